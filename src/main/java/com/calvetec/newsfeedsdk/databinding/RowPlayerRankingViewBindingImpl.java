/*
 * Implements the row binding by recording card changes as bit flags and copying the card's items
 * into the PlayerRankingView when bindings run. setCard and invalidateAll set flags and request a
 * rebind. executeBindings then takes and clears those flags under a lock and, if either bit is
 * set, passes the items to Card.setPlayerRankingView. Locking on this object keeps flag writes
 * from the setters and the read-and-clear in executeBindings from interleaving.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvetec.newsfeedsdk.BR;

public class RowPlayerRankingViewBindingImpl extends RowPlayerRankingViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RowPlayerRankingViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for two slots: index 0 is the root LinearLayout and index 1 is the
        // PlayerRankingView passed to the parent constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RowPlayerRankingViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.calvetec.newsfeedsdk.customview.PlayerRankingView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.prView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind pushes the current card, even a null one,
        // into the view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id is ignored and reported as not set by returning false.
        if (BR.card == variableId) {
            setCard((com.calvetec.newsfeedsdk.model.feeds.Card) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCard(@Nullable com.calvetec.newsfeedsdk.model.feeds.Card Card) {
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed up is 0), so there is
        // nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.calvetec.newsfeedsdk.model.feeds.Item> card0Items = null;
        com.calvetec.newsfeedsdk.model.feeds.Card card = mCard;

        // After setCard alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the items are read;
        // after invalidateAll, 0x2 passes the same test. A null card leaves card0Items null, and
        // the view then receives null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (card != null) {
                    // read card.items
                    card0Items = card.getItems();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.calvetec.newsfeedsdk.model.feeds.Card.setPlayerRankingView(this.prView, card0Items);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): card
        flag 1 (0x2L): null
    flag mapping end*/
}
