/*
 * Binds a language card layout, a LinearLayout holding a RecyclerView, to a Card and a
 * LanguageCardClickListener through AndroidX data binding. Each setter stores its variable, sets
 * its dirty bit and requests a rebind. executeBindings later consumes those bits, attaches the two
 * click callbacks on a full pass, and hands the card's items and the listener to
 * Card.setLanguageCard for the RecyclerView. Clicks on either view return through
 * _internalCallbackOnClick, which reads the listener at click time, so a listener set after
 * binding still gets clicks.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvetec.newsfeedsdk.BR;

public class ItemLanguageCardBindingImpl extends ItemLanguageCardBinding implements com.calvetec.newsfeedsdk.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts and no id-only views, so mapBindings collects just the two
     * tagged views.
     */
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
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback20;

    public ItemLanguageCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 sizes the bindings array: index 0 holds the root LinearLayout and index 1
        // the RecyclerView, which the private constructor casts in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemLanguageCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag used to find the view during mapping is cleared once the view is captured,
        // leaving the view's tag unset.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.calvetec.newsfeedsdk.generated.callback.OnClickListener(this, 2);
        mCallback20 = new com.calvetec.newsfeedsdk.generated.callback.OnClickListener(this, 1);
        // The field initializer sets every dirty bit, but invalidateAll then replaces them with
        // 0x4 before the first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x4 is enough for a full pass, because 0x4 falls inside the 0x7
                // mask that rebinds the items and also triggers attaching the click listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit that is still set means executeBindings has not run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller can tell that the variable does not belong to
        // this layout.
        boolean variableSet = true;
        if (BR.card == variableId) {
            setCard((com.calvetec.newsfeedsdk.model.feeds.Card) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.calvetec.newsfeedsdk.callbacks.LanguageCardClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCard(@Nullable com.calvetec.newsfeedsdk.model.feeds.Card Card) {
        this.mCard = Card;
        synchronized(this) {
            // Bit 0x1 marks the card; on its own it rebinds the items but does not reattach the
            // click listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.calvetec.newsfeedsdk.callbacks.LanguageCardClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during binding
        // sets fresh bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calvetec.newsfeedsdk.model.feeds.Card card = mCard;
        java.util.List<com.calvetec.newsfeedsdk.model.feeds.Item> cardItems1 = null;
        com.calvetec.newsfeedsdk.callbacks.LanguageCardClickListener listener = mListener;

        // A change to the card, the listener or a full invalidation (any bit of 0x7) re-reads the
        // items; with a null card, cardItems1 stays null and that null is passed on.
        if ((dirtyFlags & 0x7L) != 0) {



                if (card != null) {
                    // read card.items
                    cardItems1 = card.getItems();
                }
        }
        // Click listeners are attached only on a full invalidation, because the callbacks look up
        // mListener at click time and need no rebinding when it changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback20);
            this.mboundView1.setOnClickListener(mCallback21);
        }
        // Example: setListener alone gives flags 0x2, and 0x2 & 0x7 is nonzero, so setLanguageCard
        // runs again with the same items and the new listener.
        if ((dirtyFlags & 0x7L) != 0) {

            com.calvetec.newsfeedsdk.model.feeds.Card.setLanguageCard(this.mboundView1, cardItems1, listener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both sources call the same listener method with the clicked view, so the listener can
        // tell the root and the RecyclerView apart only by that view.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener
                com.calvetec.newsfeedsdk.callbacks.LanguageCardClickListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                // mListener is copied to a local before the check so that a concurrent
                // setListener(null) cannot null it between check and call; with no listener the
                // click is dropped.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onLanguageCardClicked(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener
                com.calvetec.newsfeedsdk.callbacks.LanguageCardClickListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onLanguageCardClicked(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): card
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
