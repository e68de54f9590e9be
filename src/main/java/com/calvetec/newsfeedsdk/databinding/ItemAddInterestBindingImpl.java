/*
 * Implements the interest item binding: it maps the layout's five views, keeps a dirty bit per
 * variable plus a catch-all bit, and rebinds only what changed. Setters store a value, set its
 * bit, notify observers and request a rebind. executeBindings snapshots and clears the bits,
 * attaches the click callback to the root row and sets the interest label. Clicks arrive in
 * _internalCallbackOnClick, which reads the listener and position at click time rather than at
 * bind time.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.BR;
import com.calvetec.newsfeedsdk.R;

public class ItemAddInterestBindingImpl extends ItemAddInterestBinding implements com.calvetec.newsfeedsdk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but carry no binding get the fixed slots 2, 3 and 4; slots 0 and 1
        // go to the bound root and label.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_feed_category, 2);
        sViewsWithIds.put(R.id.ivInterest, 3);
        sViewsWithIds.put(R.id.ivClose, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback45;

    public ItemAddInterestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array: root, label, category container, icon and close
        // icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemAddInterestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The root row is kept in a private field because it carries the click binding but is not
        // exposed publicly.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvInterest.setTag(null);
        setRootTag(root);
        // listeners
        mCallback45 = new com.calvetec.newsfeedsdk.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the catch-all bit; it makes the next pass both attach the click listener
                // and set the label.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, such as the 0x8 left by the constructor's invalidateAll, means a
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
        // Unknown ids return false; a value of the wrong type throws ClassCastException in the
        // typed setter's cast.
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
            // No binding expression reads bit 0x1; the click handler reads mPosition directly each
            // time it runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable com.calvetec.newsfeedsdk.callbacks.InterestClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 triggers no view update either; the listener is looked up when a click
            // arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setInterest(@Nullable com.calvetec.newsfeedsdk.model.Interest Interest) {
        this.mInterest = Interest;
        synchronized(this) {
            // 0x4 falls inside the 0xc mask, so a new interest refreshes the label.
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
            // Copying and clearing under the lock means a setter that runs during binding sets
            // bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        com.calvetec.newsfeedsdk.callbacks.InterestClickListener listener = mListener;
        com.calvetec.newsfeedsdk.model.Interest interest = mInterest;
        java.lang.String interestLabel = null;

        // 0xc is interest (0x4) plus the catch-all (0x8). For example, after setInterest
        // dirtyFlags is 0x4, and 0x4 & 0xc is 0x4, so the label is read.
        if ((dirtyFlags & 0xcL) != 0) {



                // A null interest leaves interestLabel null, and tvInterest is then set with null.
                if (interest != null) {
                    // read interest.label
                    interestLabel = interest.getLabel();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Done only on the catch-all bit: the callback object never changes, so it is attached
            // once per full invalidation rather than on every variable change.
            this.mboundView0.setOnClickListener(mCallback45);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // one, so repeated binds with the same label leave the view untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInterest, interestLabel);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener != null
        boolean listenerJavaLangObjectNull1 = false;
        // position
        java.lang.Integer position = mPosition;
        // listener
        com.calvetec.newsfeedsdk.callbacks.InterestClickListener listener = mListener;



        listenerJavaLangObjectNull = (listener) != (null);
        listenerJavaLangObjectNull1 = listenerJavaLangObjectNull;
        // A null listener makes the click a no-op; position may be null and is passed on as is.
        if (listenerJavaLangObjectNull1) {

            // sourceId is not checked because 1 is the only callback id this binding creates.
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
