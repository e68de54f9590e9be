/*
 * Binds a Card to a LinearLayout holding two text views. The first text view shows the id of the
 * card's first item. The second shows the card's side text, is hidden when that text is null, and
 * reports taps to a PostViewsClickListener. setCard, setPosition and setListener each set their
 * own dirty bit and request a rebind, while setView only stores its value. Only the card affects
 * what executeBindings draws. Position and listener are read from the fields at tap time in
 * _internalCallbackOnClick. The click wrapper with source id 1 is built in the constructor and
 * attached during the first pass started by invalidateAll.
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
 * Implementing OnClickListener.Listener lets the shared click wrapper route taps on the side text
 * back into _internalCallbackOnClick.
 */
public class ItemTitleBindingImpl extends ItemTitleBinding implements com.calvetec.newsfeedsdk.generated.callback.OnClickListener.Listener {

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
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback46;

    public ItemTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Count 3 makes bindings[0..2] hold the root layout and the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback46 = new com.calvetec.newsfeedsdk.generated.callback.OnClickListener(this, 1);
        // Has to follow the creation of mCallback46, since the first pass attaches that listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls in both the 0x11 text mask and the 0x10 listener mask. A full
                // invalidate therefore refreshes the text and attaches the click listener, while a
                // later setCard (0x1) only refreshes the text.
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
     * Routes each BR id to its setter; an id not listed here returns false.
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
            // No block in executeBindings tests 0x2, so a new position redraws nothing. It only
            // changes what the next tap reports.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    public void setListener(@Nullable com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // As with position, 0x4 is not tested in executeBindings; the listener is read only
            // when a tap happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setView(@Nullable android.view.View View) {
        // Sets no dirty bit and sends no notification, so changing the view never triggers a
        // rebind.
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
            // Copies and clears the flags under the lock, so a setter racing with this pass
            // re-flags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calvetec.newsfeedsdk.model.feeds.Card card = mCard;
        java.lang.Integer position = mPosition;
        com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener listener = mListener;
        String cardSideText = null;
        java.util.List<com.calvetec.newsfeedsdk.model.feeds.Item> cardItems = null;
        int boundView2SideTextVISIBLEBoundView2SideTextGONE = 0;
        boolean cardSideTextEqualsNull = false;
        java.lang.String itemsPositionId = null;
        com.calvetec.newsfeedsdk.model.feeds.Item items = null;

        // Mask 0x11 is the card bit plus the invalidate bit. Example: after only setPosition,
        // flags are 0x2, and 0x2 & 0x11 = 0, so the whole block and the view updates are skipped.
        if ((dirtyFlags & 0x11L) != 0) {



                if (card != null) {
                    // read card.sideText
                    cardSideText = card.getSideText();
                    // read card.items
                    cardItems = card.getItems();
                }


                // read card.sideText == null
                cardSideTextEqualsNull = (cardSideText) == (null);
            // Records the branch of the null test as 0x40 (null) or 0x20 (not null), in the local
            // copy only; mDirtyFlags is unaffected.
            if((dirtyFlags & 0x11L) != 0) {
                if(cardSideTextEqualsNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


            // read card.sideText == null ? View.GONE : View.VISIBLE
            boundView2SideTextVISIBLEBoundView2SideTextGONE = ((cardSideTextEqualsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


            // read card.items[0]
            if (cardItems != null) {
                // The library helper returns null for an index past the end, so an empty item list
                // leaves items null instead of throwing.
                items = getFromList(cardItems, 0);
            }


            // read card.items[0].id
            if (items != null) {
                // A null card, a null or empty item list, or a null first item all leave
                // itemsPositionId null, and the first text view is then given null.
                itemsPositionId = items.getId();
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemsPositionId);
            // Example: sideText "More" gives VISIBLE; null gives GONE, and the setText below still
            // runs with null.
            this.mboundView2.setVisibility(boundView2SideTextVISIBLEBoundView2SideTextGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, cardSideText);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Guarded by the invalidate bit alone, so the listener is attached once per
            // invalidateAll rather than on every card change.
            this.mboundView2.setOnClickListener(mCallback46);
        }
    }

    /**
     * sourceId is not checked because only one source, id 1, is wired to this handler. Fields are
     * read fresh, so a tap sees the latest position and listener even if no bind pass has run
     * since they were set.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.calvetec.newsfeedsdk.model.feeds.Card card = mCard;
        java.lang.Integer position = mPosition;
        com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {





            // With a null listener the tap does nothing. Position and card may still be null here
            // and are passed through unchanged.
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
