/*
 * Binds one interest entry to a row made of an image, a background container and a label, and
 * forwards taps on the row to an InterestClickListener along with the row position. Each setter
 * stores its value, sets its bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits and updates only the views whose inputs changed. Taps do not go through
 * executeBindings: the click callback reads the current listener and position when the tap
 * happens. mDirtyFlags is guarded by this object's monitor because setters and the binding pass
 * may run on different threads.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.BR;

/**
 * Acts as the target of mCallback23, so row clicks arrive in _internalCallbackOnClick.
 */
public class ItemPreferenceBindingImpl extends ItemPreferenceBinding implements com.calvetec.newsfeedsdk.generated.callback.OnClickListener.Listener {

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
    private final android.widget.LinearLayout mboundView0;
    /**
     * The single click wrapper, with source id 1, created once in the constructor and attached to
     * the root layout on the first full binding pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback23;

    public ItemPreferenceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array, indexes 0 to 3. With no includes and no id map,
        // every slot is found through the layout's binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPreferenceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the layout tags that mapBindings used to locate each bound view.
        this.ivInterest.setTag(null);
        this.llFeedCategory.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvInterest.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new com.calvetec.newsfeedsdk.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so only bit 0x8 remains. That bit drives the listener
                // block and, because it is part of mask 0xa, the interest block as well.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even a position or listener bit that changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller can tell that this layout does not declare the
        // variable. A value of the wrong type fails the cast.
        boolean variableSet = true;
        if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.interest == variableId) {
            setInterest((com.calvetec.newsfeedsdk.model.Interest) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.calvetec.newsfeedsdk.callbacks.InterestClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Position has no view of its own. Its bit 0x1 lies outside both masks tested in
     * executeBindings, so the new value matters only when a tap reads it.
     */
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    public void setInterest(@Nullable com.calvetec.newsfeedsdk.model.Interest Interest) {
        this.mInterest = Interest;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.interest);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is also outside both masks; the listener is read only at tap time.
     */
    public void setListener(@Nullable com.calvetec.newsfeedsdk.callbacks.InterestClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the base constructor received a local field
        // count of 0, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A setter that runs after this point sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        com.calvetec.newsfeedsdk.model.Interest interest = mInterest;
        com.calvetec.newsfeedsdk.callbacks.InterestClickListener listener = mListener;
        boolean isSelected = false;
        java.lang.String interestLabel = null;
        com.calvetec.newsfeedsdk.model.Thumbnail interestThumbnails = null;
        java.lang.String interestThumbnailsXxxhdpi = null;

        // Mask 0xa is interest (0x2) or a full invalidate (0x8). Example: after only setInterest,
        // dirtyFlags is 0x2, and 0x2 & 0xa is 0x2, so the views refresh. Meanwhile 0x2 & 0x8 is 0,
        // so the click listener is not set again.
        if ((dirtyFlags & 0xaL) != 0) {



                // read interest != null ? interest.selected : false
                isSelected = (interest) != (null) ? interest.isSelected() : false;
                // read interest != null ? interest.thumbnails : null
                interestThumbnails = (interest) != (null) ? interest.getThumbnails() : null;
                // read interest != null ? interest.label : null
                interestLabel = (interest) != (null) ? interest.getLabel() : null;


                // A null interest leaves isSelected false and the label and image url null, and
                // those defaults are still pushed to the views below.
                if (interestThumbnails != null) {
                    // read interest.thumbnails.xxxhdpi
                    interestThumbnailsXxxhdpi = interestThumbnails.getXxxhdpi();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on a full invalidate; the wrapper object never changes, so later
            // passes need not touch it.
            this.mboundView0.setOnClickListener(mCallback23);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The same isSelected value drives the image, the container background and the label
            // styling, which keeps all three in step.
            com.calvetec.newsfeedsdk.model.Interest.loadImage(this.ivInterest, interestThumbnailsXxxhdpi, isSelected);
            com.calvetec.newsfeedsdk.model.Interest.setBackgroundView(this.llFeedCategory, isSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInterest, interestLabel);
            com.calvetec.newsfeedsdk.model.Interest.setSelectedText(this.tvInterest, isSelected);
        }
    }
    /**
     * Handles taps for mCallback23; sourceId is not checked because only one callback exists. A
     * position set after the last pass still takes effect. A null listener drops the tap, and a
     * null position is passed on as null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        java.lang.Integer listenerInterfaceSendPositionPosition = null;
        // position != null
        boolean javaLangObjectNullPosition = false;
        // position
        java.lang.Integer position = mPosition;
        // listener
        com.calvetec.newsfeedsdk.callbacks.InterestClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        javaLangObjectNullPosition = (position) != (null);
        if (javaLangObjectNullPosition) {




                listenerInterfaceSendPositionPosition = (java.lang.Integer) (position);
        }
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onInterestClicked(callbackArg_0, listenerInterfaceSendPositionPosition);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): interest
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
}
