/*
 * Concrete binding for layout_crypto_gainers that pushes a Card's data into the layout's
 * RecyclerView. The constructor maps the root and the RecyclerView and marks everything dirty.
 * setCard stores the card, sets a dirty bit and requests a rebind, and executeBindings later reads
 * the card's type and items and passes them with the RecyclerView to Card.setCryptoItems. The
 * dirty-flag word, guarded by synchronizing on this, is the state shared between the setter and
 * the rebinding pass.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.BR;
import com.calvetec.newsfeedsdk.model.feeds.Card;

public class LayoutCryptoGainersBindingImpl extends LayoutCryptoGainersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public LayoutCryptoGainersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 sizes the array mapBindings returns: slot 0 holds the root LinearLayout and
        // slot 1 the RecyclerView. No includes and no extra id map are used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutCryptoGainersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marking everything dirty makes the first pass bind even if no card is ever set, so
        // setCryptoItems runs once with null items and type.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x2 instead of OR-ing it in, replacing any pending bits. Because
                // executeBindings tests the mask 0x3, this bit alone forces a full bind.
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
        // Only BR.card is accepted, and any other id returns false. A value that is not a Card
        // makes the cast throw ClassCastException.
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
            // Bit 0x1 marks the card as changed. It is set under the lock before requestRebind so
            // the scheduled pass sees it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are tracked and a field change never
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the same lock the setters use. A setCard
            // arriving during this pass therefore sets a fresh bit and gets its own rebind instead
            // of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final Card Card = mCard;
        java.lang.String cardCardType = null;
        java.util.List<com.calvetec.newsfeedsdk.model.feeds.Item> cardItems = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null card leaves both values null, and setCryptoItems is still called. For
                // example, after setCard(null) the RecyclerView is handed a null list and a null
                // type.
                if (Card != null) {
                    // read Card.cardType
                    cardCardType = Card.getCardType();
                    // read Card.items
                    cardItems = Card.getItems();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.calvetec.newsfeedsdk.model.feeds.Card.setCryptoItems(this.mboundView1, cardItems, cardCardType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): card
        flag 1 (0x2L): null
    flag mapping end*/
}
