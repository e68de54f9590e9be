/*
 * Binds a Card to a row with two image views and two text views, all filled from the card's first
 * item and side text. ivAdd gets Card.checkIsInterest with that item's id, and ivIcon gets
 * Item.setImage with its link. The first text view shows the id. The second shows the card's side
 * text, is hidden when that text is null, and sends taps to a PostViewsClickListener. The setters
 * for card, position and listener each set a dirty bit and request a rebind, but only the card bit
 * and the invalidate bit lead executeBindings to redraw. Position and listener are read from the
 * fields when the side text is tapped.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.BR;

/**
 * Implementing OnClickListener.Listener lets the click wrapper created in the constructor call
 * back into _internalCallbackOnClick.
 */
public class ItemTitleIconBindingImpl extends ItemTitleIconBinding implements com.calvetec.newsfeedsdk.generated.callback.OnClickListener.Listener {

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
    private final LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback63;

    public ItemTitleIconBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Count 5 makes bindings[0..4] hold the views. Index 4 becomes ivAdd and index 1 becomes
        // ivIcon in the superclass, and indices 0, 2 and 3 are kept here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemTitleIconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // The superclass has already stored ivAdd and ivIcon, so their tags can be cleared through
        // those fields.
        this.ivAdd.setTag(null);
        this.ivIcon.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback63 = new com.calvetec.newsfeedsdk.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback63 exists, because the first pass attaches it to mboundView3.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls in both the 0x11 mask, which refreshes the images and text, and the
                // 0x10 mask, which attaches the click listener, so one invalidate does both.
                mDirtyFlags = 0x10L;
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

    /**
     * Dispatches by BR id; an unrecognized id leaves every field unchanged and returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.card == variableId) {
            setCard((com.calvetec.newsfeedsdk.model.feeds.Card) variable);
        }
        else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener) variable);
        }
        else if (BR.view == variableId) {
            setView((android.view.View) variable);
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
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // executeBindings never tests 0x2, so a new position redraws nothing and only changes
            // what the next tap reports.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    public void setListener(@Nullable com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Like position, bit 0x4 is not checked when binding; the listener is looked up only
            // at tap time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setView(@Nullable android.view.View View) {
        // Stores the view without a dirty bit or notification, so it never causes a rebind.
        this.mView = View;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass
            // re-flags for the next pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calvetec.newsfeedsdk.model.feeds.Card card = mCard;
        java.lang.Integer position = mPosition;
        com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener listener = mListener;
        String cardSideText = null;
        java.util.List<com.calvetec.newsfeedsdk.model.feeds.Item> cardItems = null;
        int boundView3SideTextVISIBLEBoundView3SideTextGONE = 0;
        boolean cardSideTextEqualsNull = false;
        java.lang.String itemsPositionId = null;
        com.calvetec.newsfeedsdk.model.feeds.Item items = null;
        java.lang.String itemsPositionLink = null;

        // Mask 0x11 is the card bit plus the invalidate bit. Example: after setListener alone,
        // flags are 0x4, and 0x4 & 0x11 = 0, so neither image nor text is touched.
        if ((dirtyFlags & 0x11L) != 0) {



                if (card != null) {
                    // read card.sideText
                    cardSideText = card.getSideText();
                    // read card.items
                    cardItems = card.getItems();
                }


                // read card.sideText == null
                cardSideTextEqualsNull = (cardSideText) == (null);
            // Marks 0x40 for a null side text and 0x20 otherwise, in the local copy only; the
            // field is unchanged.
            if((dirtyFlags & 0x11L) != 0) {
                if(cardSideTextEqualsNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


            // read card.sideText == null ? View.GONE : View.VISIBLE
            boundView3SideTextVISIBLEBoundView3SideTextGONE = ((cardSideTextEqualsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


            // read card.items[0]
            if (cardItems != null) {
                // The library helper yields null for an index past the end, so an empty list gives
                // a null first item rather than an exception.
                items = getFromList(cardItems, 0);
            }


            // read card.items[0].id
            if (items != null) {
                // The id and the link below come from the same first item. If the card, list or
                // item is null, both stay null.
                itemsPositionId = items.getId();
            }


            // read card.items[0].link
            if (items != null) {
                itemsPositionLink = items.getLink();
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Both image helpers are handed values that may be null, for example when the card has
            // no items.
            com.calvetec.newsfeedsdk.model.feeds.Card.checkIsInterest(this.ivAdd, itemsPositionId);
            com.calvetec.newsfeedsdk.model.feeds.Item.setImage(this.ivIcon, itemsPositionLink);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemsPositionId);
            // Example: sideText "See all" makes mboundView3 VISIBLE; a null side text makes it
            // GONE, and setText still runs with null.
            this.mboundView3.setVisibility(boundView3SideTextVISIBLEBoundView3SideTextGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, cardSideText);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on a full invalidate, not on each card change, since the same
            // mCallback63 instance serves every card.
            this.mboundView3.setOnClickListener(mCallback63);
        }
    }

    /**
     * Only source id 1 reaches this handler, so sourceId is not checked. Card, position and
     * listener are read at tap time, so the latest setter values are used.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.calvetec.newsfeedsdk.model.feeds.Card card = mCard;
        java.lang.Integer position = mPosition;
        com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {





            // A null listener turns the tap into a no-op. A null position or card is passed as is.
            listener.onSideTextClicked(callbackArg_0, position, card);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): card
        flag 1 (0x2L): position
        flag 2 (0x4L): listener
        flag 4 (0x10L): null
        flag 5 (0x20L): card.sideText != null
        flag 6 (0x40L): card.sideText == null
    flag mapping end*/
}
