/*
 * Binds a language row, a LinearLayout with two TextViews and a selection image, to a Language, a
 * position and a LanguageClickListener. Setters record dirty bits and request a rebind.
 * executeBindings redraws the texts and the selection only when the language changed or on a full
 * invalidation. Position and listener are read only when the row is clicked, and then one click
 * callback on the root forwards the clicked view and the current position.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvetec.newsfeedsdk.BR;

public class ItemLanguagesBindingImpl extends ItemLanguagesBinding implements com.calvetec.newsfeedsdk.generated.callback.OnClickListener.Listener {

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
    // listeners
    private final android.view.View.OnClickListener mCallback40;

    public ItemLanguagesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the bindings array: 0 is the root LinearLayout, 1 tvLanguage, 2
        // tvSample and 3 cbLangugae, matching the casts passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemLanguagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.cbLangugae.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLanguage.setTag(null);
        this.tvSample.setTag(null);
        setRootTag(root);
        // listeners
        mCallback40 = new com.calvetec.newsfeedsdk.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone triggers a full pass, because it falls inside the 0xa mask for the
                // views and also passes the 0x8 check for the click listener.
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
        // Unknown ids fall through to false, which tells the caller the variable is not part of
        // this layout.
        if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.language == variableId) {
            setLanguage((com.calvetec.newsfeedsdk.model.Language) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.calvetec.newsfeedsdk.callbacks.LanguageClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Position's bit 0x1 lies outside both masks in executeBindings, so a new position
            // redraws nothing and is only picked up at the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setLanguage(@Nullable com.calvetec.newsfeedsdk.model.Language Language) {
        this.mLanguage = Language;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.language);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.calvetec.newsfeedsdk.callbacks.LanguageClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        // Copying and clearing the flags under the lock lets setters that run during binding mark
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        boolean languageIsSelected = false;
        java.lang.String languageNativeName = null;
        com.calvetec.newsfeedsdk.model.Language language = mLanguage;
        com.calvetec.newsfeedsdk.callbacks.LanguageClickListener listener = mListener;
        java.lang.String languageLanguage = null;

        // 0xa is the language bit 0x2 plus the full-pass bit 0x8. Example: setLanguage gives 0x2,
        // and 0x2 & 0xa is nonzero, so the views update; setListener gives 0x4, and 0x4 & 0xa is
        // 0, so nothing is redrawn.
        if ((dirtyFlags & 0xaL) != 0) {



                // With a null language the defaults remain: not selected, and null text for both
                // TextViews.
                if (language != null) {
                    // read language.isSelected
                    languageIsSelected = language.isSelected();
                    // read language.nativeName
                    languageNativeName = language.getNativeName();
                    // read language.language
                    languageLanguage = language.getLanguage();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The click listener is attached on a full invalidation; since it reads mListener and
            // mPosition on each click, later changes to either need no reattachment.
            this.mboundView0.setOnClickListener(mCallback40);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            com.calvetec.newsfeedsdk.model.Language.setSelectedRadio(this.cbLangugae, languageIsSelected);
            // tvLanguage shows the value from getLanguage, and tvSample shows the native name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLanguage, languageLanguage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSample, languageNativeName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // position
        java.lang.Integer position = mPosition;
        // listener
        com.calvetec.newsfeedsdk.callbacks.LanguageClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // Both values are copied to locals before the null check, so a concurrent setter cannot
        // null the listener between check and call. Position may still be null and is passed as it
        // is, and without a listener the click is dropped.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onLanguageClicked(callbackArg_0, position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): language
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
}
