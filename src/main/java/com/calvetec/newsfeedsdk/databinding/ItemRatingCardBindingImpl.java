/*
 * Fills the rating card heading from a string resource plus the SDK's app name, and forwards taps
 * on the rate-us view to a PostViewsClickListener together with the card position. The heading and
 * the click wrapper are applied only when the full-invalidate bit 0x10 is present, so they are
 * computed once per invalidateAll rather than on every setter call. The position and listener
 * setters mark bits and request a rebind, but no view reads those values. Instead the click
 * callback reads them when a tap arrives.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.BR;
import com.calvetec.newsfeedsdk.R;

public class ItemRatingCardBindingImpl extends ItemRatingCardBinding implements com.calvetec.newsfeedsdk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expression get fixed slots 3 to 5 in the bindings
        // array; slots 0 to 2 come from layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvRateUsSubText, 3);
        sViewsWithIds.put(R.id.ivEmoji, 4);
        sViewsWithIds.put(R.id.ratingBar, 5);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ItemRatingCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the card root, 1 and 2 are the tagged text views, and 3 to 5 are the
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemRatingCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RatingBar) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.rateUs.setTag(null);
        this.tvRateUs.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.calvetec.newsfeedsdk.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x10, the sole bit that either block of executeBindings tests.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.feedSDK == variableId) {
            setFeedSDK((com.calvetec.newsfeedsdk.FeedSdk) variable);
        }
        else if (BR.card == variableId) {
            setCard((com.calvetec.newsfeedsdk.model.feeds.Card) variable);
        }
        else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFeedSDK(@Nullable com.calvetec.newsfeedsdk.FeedSdk FeedSDK) {
        this.mFeedSDK = FeedSDK;
    }
    public void setCard(@Nullable com.calvetec.newsfeedsdk.model.feeds.Card Card) {
        this.mCard = Card;
    }
    /**
     * Bit 0x2 is never tested in executeBindings; the stored position reaches other code only
     * through the click callback.
     */
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is likewise untested in executeBindings; the listener is read at tap time.
     */
    public void setListener(@Nullable com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock so a concurrent setter's bit survives for the next
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener listener = mListener;
        java.lang.String stringFormatCompanionInstanceFeedSDKGetAppNameTvRateUsGetResourcesGetStringIdRStringEnjoying = null;

        // Example: if the enjoying string resolves to Enjoying and getAppName returns News, the
        // label becomes "Enjoying News ?". A null app name is concatenated as the text null. The
        // app name is read only here, so a later change shows up only after another invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {


                java.lang.String appName = com.calvetec.newsfeedsdk.FeedSdk.Companion.getAppName();
                // read tvRateUs.getResources().getString(R.string.enjoying) + " " + appName + " ?"
                stringFormatCompanionInstanceFeedSDKGetAppNameTvRateUsGetResourcesGetStringIdRStringEnjoying = tvRateUs.getResources().getString(R.string.enjoying) + " " + appName + " ?";
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Both the click wrapper and the heading text are applied only on a full invalidate.
            this.rateUs.setOnClickListener(mCallback2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRateUs, stringFormatCompanionInstanceFeedSDKGetAppNameTvRateUsGetResourcesGetStringIdRStringEnjoying);
        }
    }
    /**
     * Handles taps for mCallback2 using the current mPosition and mListener. A null listener drops
     * the tap, and a null position is passed to onRatingClicked as null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        java.lang.Integer listenerInterfaceSendPositionPosition = null;
        // position != null
        boolean javaLangObjectNullPosition = false;
        // position
        java.lang.Integer position = mPosition;
        // listener
        com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        javaLangObjectNullPosition = (position) != (null);
        if (javaLangObjectNullPosition) {




                listenerInterfaceSendPositionPosition = (java.lang.Integer) (position);
        }
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onRatingClicked(callbackArg_0, listenerInterfaceSendPositionPosition);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): position
        flag 3 (0x8L): listener
        flag 4 (0x10L): null
    flag mapping end*/
}
