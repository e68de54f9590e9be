/*
 * Implements the large ad binding with a dirty bit set over card, ad unit and a catch-all bit.
 * setAdUnit stores the value, sets its bit, notifies observers and schedules a rebind.
 * executeBindings snapshots and clears the bits under the lock. When the ad unit or catch-all bit
 * is set, it calls Card.loadAdLarge on the root LinearLayout; the card value is not read during
 * binding.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.BR;
import com.calvetec.newsfeedsdk.model.feeds.Card;

public class ItemAdLayoutLargeBindingImpl extends ItemAdLayoutLargeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemAdLayoutLargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is mapped: index 0, the root LinearLayout, with no includes or id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemAdLayoutLargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            );
        this.adLayout.setTag(null);
        setRootTag(root);
        // Setting the catch-all bit makes the first pass load an ad even before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x6 mask in executeBindings, so a full invalidation always
                // forces a reload.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, such as the 0x4 left by the constructor, means a binding pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false; matching ids go to the typed setter, whose cast throws
        // ClassCastException on a value of the wrong type.
        boolean variableSet = true;
        if (BR.card == variableId) {
            setCard((Card) variable);
        }
        else if (BR.ad_unit == variableId) {
            setAdUnit((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCard(@Nullable Card Card) {
        this.mCard = Card;
    }

    @Override
    public void setAdUnit(@Nullable String AdUnit) {
        this.mAdUnit = AdUnit;
        synchronized(this) {
            // 0x2 is the ad_unit bit from the mapping below.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.ad_unit);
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
            // Copying and clearing under the lock lets a setter that runs mid-bind queue its
            // change for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String adUnit = mAdUnit;

        // 0x6 is ad_unit (0x2) plus the catch-all (0x4). For example, after setAdUnit 0x2 & 0x6 is
        // 0x2, so loadAdLarge runs with the new unit, even when it is null.
        if ((dirtyFlags & 0x6L) != 0) {

            Card.loadAdLarge(this.adLayout, adUnit);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): card
        flag 1 (0x2L): ad_unit
        flag 2 (0x4L): null
    flag mapping end*/
}
