/*
 * Concrete binding for item_coin_links that fills the links layout from the links of the first
 * item in the bound card. setCard sets bit 0x1 and requests a rebind. executeBindings walks from
 * the card to its item list, to item 0 and then to that item's links, stopping at the first null.
 * It passes the result, which may be null, to Card.setCryptoLinks together with the layout. The
 * constructor's invalidateAll sets bit 0x2, so the first rebind runs even before a card is set and
 * passes null links.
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
import com.calvetec.newsfeedsdk.model.feeds.Item;

import java.util.List;

public class ItemCoinLinksBindingImpl extends ItemCoinLinksBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemCoinLinksBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root LinearLayout is itself the links layout, so slot 0 becomes
        // linksLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemCoinLinksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            );
        this.linksLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 stands for no variable and lies inside mask 0x3, so a full rebind recomputes
                // the links from whatever card is stored, including null.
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
        // Only BR.card is accepted; any other id returns false.
        if (BR.card == variableId) {
            setCard((com.calvetec.newsfeedsdk.model.feeds.Card) variable);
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps a setCard call made during the
            // rebind from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Card card = mCard;
        Item.Links coinLinks = null;
        List<Item> cardItemsCoinLinks = null;
        Item cardItemsCoinLinksIntegerGetItemCoinLinks = null;

        // Mask 0x3 covers the card bit and the full-rebind bit, so either one recomputes the
        // links; with flags 0, nothing is read or set.
        if ((dirtyFlags & 0x3L) != 0) {

                if (card != null) {
                    // read card.items
                    cardItemsCoinLinks = card.getItems();
                }
                if (cardItemsCoinLinks != null) {
                    // read card.items[0]
                    cardItemsCoinLinksIntegerGetItemCoinLinks = getFromList(cardItemsCoinLinks, 0);
                }
                if (cardItemsCoinLinksIntegerGetItemCoinLinks != null) {
                    // read card.items[0].links
                    coinLinks = cardItemsCoinLinksIntegerGetItemCoinLinks.getLinks();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Receives null links whenever the card, its items, the first item or that item's
            // links are missing.
            com.calvetec.newsfeedsdk.model.feeds.Card.setCryptoLinks(this.linksLayout, coinLinks);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): card
        flag 1 (0x2L): null
    flag mapping end*/
}
