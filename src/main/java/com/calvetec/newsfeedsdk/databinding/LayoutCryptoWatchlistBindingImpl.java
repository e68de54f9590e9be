/*
 * Concrete binding for layout_crypto_watchlist. The constructor maps three views, hands the
 * allCryptoCoins container to the parent class, and marks everything dirty. setCard records the
 * card and flags the change. executeBindings then reads the card's type and items and calls
 * Card.setCryptoWatchlist with the RecyclerView. The dirty-flag word, guarded by synchronizing on
 * this, carries changes from the setter to the rebinding pass.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.BR;
import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.model.feeds.Card;

public class LayoutCryptoWatchlistBindingImpl extends LayoutCryptoWatchlistBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // allCryptoCoins is registered by id into slot 2 of the mapping array. The constructor
        // reads the root LinearLayout from slot 0 and the RecyclerView from slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.allCryptoCoins, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public LayoutCryptoWatchlistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the array mapBindings returns and matches the three slots the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutCryptoWatchlistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marking everything dirty makes the first pass call setCryptoWatchlist even if no card is
        // set, passing null items and null type.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags with 0x2 instead of adding to them. Because
                // executeBindings tests 0x3, this bit alone forces the binding to run.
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
        // Only BR.card is handled, and other ids return false. A non-Card value makes the cast
        // throw ClassCastException.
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
            // Bit 0x1 marks the card as changed. It is set under the lock shared with
            // executeBindings before requestRebind schedules the pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing besides setCard and invalidateAll schedules a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a setCard that lands mid-pass leaves its
            // bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final Card Card = mCard;
        java.lang.String cardCardType = null;
        java.util.List<com.calvetec.newsfeedsdk.model.feeds.Item> cardItems = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null card leaves both values null, and setCryptoWatchlist is still called. For
                // example, after setCard(null) the RecyclerView receives null items and a null
                // type.
                if (Card != null) {
                    // read Card.cardType
                    cardCardType = Card.getCardType();
                    // read Card.items
                    cardItems = Card.getItems();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.calvetec.newsfeedsdk.model.feeds.Card.setCryptoWatchlist(this.mboundView1, cardItems, cardCardType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): card
        flag 1 (0x2L): null
    flag mapping end*/
}
