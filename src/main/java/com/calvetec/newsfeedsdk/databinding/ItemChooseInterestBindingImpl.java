/*
 * Concrete binding for item_choose_interest that shows an interest's label and forwards taps on
 * the row to a listener, together with the row position. Each setter stores its value, sets its
 * own dirty bit and requests a rebind. executeBindings later takes and clears the bits under the
 * lock and only updates views whose inputs changed. The click handler on the root layout is one
 * object created in the constructor and attached during the first full rebind. It reads the
 * listener and position when the tap happens, so changing either of them updates no view.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.BR;
import com.calvetec.newsfeedsdk.callbacks.InterestClickListener;
import com.calvetec.newsfeedsdk.model.Interest;

public class ItemChooseInterestBindingImpl extends ItemChooseInterestBinding implements com.calvetec.newsfeedsdk.generated.callback.OnClickListener.Listener {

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
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback24;

    public ItemChooseInterestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 is the root RelativeLayout and slot 1 is the interest text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemChooseInterestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvInterest.setTag(null);
        setRootTag(root);
        // listeners
        mCallback24 = new com.calvetec.newsfeedsdk.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 stands for no variable; it triggers the click-listener step, and also the
                // label step, because the label mask 0xc includes 0x8.
                mDirtyFlags = 0x8L;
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
        // Ids come from BR; an id this layout does not declare returns false, so callers can tell
        // the variable was not taken.
        if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.calvetec.newsfeedsdk.callbacks.InterestClickListener) variable);
        }
        else if (BR.interest == variableId) {
            setInterest((com.calvetec.newsfeedsdk.model.Interest) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x1 lies outside every mask executeBindings checks, so a new position changes no
            // view; it is read only when a click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable InterestClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 also triggers no view update, because the click callback reads mListener
            // itself.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setInterest(@Nullable Interest Interest) {
        this.mInterest = Interest;
        synchronized(this) {
            // Bit 0x4 falls inside mask 0xc, so the label is read again and pushed to the text
            // view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.interest);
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
            // Copying and clearing under the lock means a setter called during the rebind marks
            // new work instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        com.calvetec.newsfeedsdk.callbacks.InterestClickListener listener = mListener;
        com.calvetec.newsfeedsdk.model.Interest interest = mInterest;
        java.lang.String interestLabel = null;
        // Mask 0xc covers the interest bit and the full-rebind bit. After setInterest alone the
        // flags are 0x4, and 0x4 & 0xc is nonzero, so the label is read; after setPosition alone
        // they are 0x1 and this block is skipped.
        if ((dirtyFlags & 0xcL) != 0) {

            // A null interest leaves interestLabel null, which clears the text view's text.
            if (interest != null) {
                // read interest.label
                interestLabel = interest.getLabel();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full rebind, because mCallback24 is the same object for the life
            // of the binding.
            this.mboundView0.setOnClickListener(mCallback24);
        }
        // Uses the label computed by the block above with the same mask, so the two 0xc checks
        // must change together.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInterest, interestLabel);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener.onInterestClicked(callbackArg_0, position)
        java.lang.Integer position = mPosition;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener.onInterestClicked(callbackArg_0, position)
        com.calvetec.newsfeedsdk.callbacks.InterestClickListener listener = mListener;
        // listener != null
        listenerJavaLangObjectNull = (listener) != (null);
        // Taps before a listener is set are ignored; position may still be null and is passed
        // along as it is.
        if (listenerJavaLangObjectNull) {
            listener.onInterestClicked(callbackArg_0, position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): listener
        flag 2 (0x4L): interest
        flag 3 (0x8L): null
    flag mapping end*/
}
