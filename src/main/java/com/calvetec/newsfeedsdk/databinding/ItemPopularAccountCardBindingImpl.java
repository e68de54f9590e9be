/*
 * Feeds the items list of a Card into the RecyclerView inside the card's root host. setCard stores
 * the card, raises bit 0x1 and requests a rebind, while invalidateAll raises bit 0x2.
 * executeBindings takes and clears the bits under the lock. If either bit is set, it reads
 * card.getItems, or uses null when the card is null, and passes the result with the RecyclerView
 * to Card.setPopularAccounts.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.newsfeedsdk.BR;
import com.calvetec.newsfeedsdk.model.feeds.Card;
import com.calvetec.newsfeedsdk.model.feeds.Item;
import com.calvetec.newsfeedsdk.utils.NestedScrollableHost;

import java.util.List;

public class ItemPopularAccountCardBindingImpl extends ItemPopularAccountCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final NestedScrollableHost mboundView0;
    @NonNull
    private final RecyclerView mboundView1;

    public ItemPopularAccountCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemPopularAccountCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This passes 0 observable fields and no view references to the parent type.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (NestedScrollableHost) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 reruns the list binding even when the card has not changed.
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
        // Any other variable id is rejected with false.
        if (BR.card == variableId) {
            setCard((Card) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCard(@Nullable Card Card) {
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Card card = mCard;
        List<Item> itemsList = null;

        // Mask 0x3 covers both the card bit and the invalidate bit. For example, after the
        // constructor the flags are 0x2, so the first pass runs with mCard still null and passes a
        // null list.
        if ((dirtyFlags & 0x3L) != 0) {

                if (card != null) {
                    // read card.items
                    itemsList = card.getItems();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // setPopularAccounts receives null whenever the card is null or getItems returns null.
            Card.setPopularAccounts(this.mboundView1, itemsList);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): card
        flag 1 (0x2L): null
    flag mapping end*/
}
