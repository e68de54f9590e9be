/*
 * Binds a Card to a single TableLayout root. setCard stores the card, sets dirty bit 0x1 and
 * requests a rebind. executeBindings then reads the card's type and item list and passes them,
 * with the table, to Card.setPointsTableItems. The dirty flags are guarded by synchronizing on
 * this and are the only state shared between the setter and executeBindings. Bit 0x2 is the
 * force-everything bit set by invalidateAll.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.BR;

public class ItemTableTitleBindingImpl extends ItemTableTitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final TableLayout mboundView0;

    public ItemTableTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects one view (count 1) into bindings[0], the root table. Both static
        // tables are null, so no included layouts and no id-only views are looked up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemTableTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (TableLayout) bindings[0];
        // Clears the view's tag once the view has been captured from bindings[0].
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must run last, after mboundView0 is assigned, because the first bind pass writes to it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any older bits are replaced by 0x2. That bit falls
                // inside the 0x3 mask in executeBindings, so the table is filled on the first pass
                // even if no card has been set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x2 left by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.card belongs to this binding; any other id returns false so the caller can tell
        // the variable was not taken.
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
            // The bit must be set before requestRebind below, or the scheduled pass could find no
            // dirty bits and skip the table.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. A setCard that lands during this
            // pass then re-flags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calvetec.newsfeedsdk.model.feeds.Card card = mCard;
        String cardType = null;
        java.util.List<com.calvetec.newsfeedsdk.model.feeds.Item> cardItems = null;

        // Mask 0x3 covers the card bit and the invalidate bit. Example: after setCard alone, flags
        // are 0x1, and 0x1 & 0x3 = 1, so the card is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null card, both cardType and cardItems stay null and are passed to
                // setPointsTableItems as null.
                if (card != null) {
                    // read card.cardType
                    cardType = card.getCardType();
                    // read card.items
                    cardItems = card.getItems();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.calvetec.newsfeedsdk.model.feeds.Card.setPointsTableItems(this.mboundView0, cardItems, cardType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): card
        flag 1 (0x2L): null
    flag mapping end*/
}
