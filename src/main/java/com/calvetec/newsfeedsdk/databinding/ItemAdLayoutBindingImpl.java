/*
 * Implements the ad item binding by tracking changed variables in a bit set and, on rebind,
 * loading an ad into the root LinearLayout. Setters store a value, set its dirty bit, notify
 * observers and request a rebind. executeBindings snapshots and clears the bits under the lock,
 * reads the first item's id from the card and calls Card.loadAd with the ad unit. The root is the
 * only mapped view, and no observable fields are watched.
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

public class ItemAdLayoutBindingImpl extends ItemAdLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemAdLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns a one-slot array whose index 0 is the root
        // LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemAdLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            );
        this.adLayout.setTag(null);
        // setRootTag stores this binding on the root so a later bind of the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with bit 2 (0x4), the catch-all bit; the 0x7 mask in
                // executeBindings covers it, so the ad is loaded again.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, such as the 0x4 left by the constructor's invalidateAll, means a
            // binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than card or ad_unit, so callers know the variable is not
        // part of this layout; a value of the wrong type throws ClassCastException in the typed
        // setter's cast.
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
        synchronized(this) {
            // Bit 0x1 marks the card; it is set under the same lock that executeBindings uses to
            // read and clear the bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }

    @Override
    public void setAdUnit(@Nullable String AdUnit) {
        this.mAdUnit = AdUnit;
        synchronized(this) {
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
            // Copying and zeroing the flags together means a setter that runs during binding sets
            // bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Card card = mCard;
        java.lang.String adUnit = mAdUnit;
        java.lang.String cardAdIds0AdId = null;
        java.util.List<com.calvetec.newsfeedsdk.model.feeds.Item> cardItems = null;
        com.calvetec.newsfeedsdk.model.feeds.Item cardAdIds = null;
        java.lang.Integer cardAdIdsIndex = null;

        // 0x7 covers card, ad_unit and the catch-all bit together, so a change to any of them
        // reads the card and reloads the ad.
        if ((dirtyFlags & 0x7L) != 0) {



                // A null card or a null items list leaves cardAdIds0AdId null, and loadAd is still
                // called with that null.
                if (card != null) {
                    // read card.items
                    cardItems = card.getItems();
                }
                if (cardItems != null) {
                    // read getFromList(card.items, 0)
                    cardAdIdsIndex =  0;
                    // getFromList returns null instead of throwing when index 0 is out of range;
                    // an empty items list therefore gives a null ad id.
                    cardAdIds = getFromList(cardItems, cardAdIdsIndex);


                    if (cardAdIds != null) {
                        // read getFromList(card.items, 0).id
                        cardAdIds0AdId = cardAdIds.getId();
                    }
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Static call on Card, and both arguments may be null. For example, after setAdUnit
            // alone dirtyFlags is 0x2, 0x2 & 0x7 is nonzero, so the ad is reloaded with the
            // current card's id.
            Card.loadAd(this.adLayout, adUnit, cardAdIds0AdId);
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
