/*
 * Binds one tab Item to a card whose label shows the tab's value. The tab's selected flag picks
 * the label's colours: white text on purple_500 when selected, black text on
 * cricket_commentary_color otherwise. Each setter stores a variable, ORs a bit into mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the same lock and
 * updates only the views whose inputs changed. A click on the card reaches
 * _internalCallbackOnClick through mCallback3, which hands the clicked view and the current
 * position to the listener; the full-refresh bit 0x8 is what attaches that click listener.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.calvetec.newsfeedsdk.BR;
import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.callbacks.TabSelectedListener;
import com.calvetec.newsfeedsdk.generated.callback.OnClickListener;
import com.calvetec.newsfeedsdk.model.feeds.Item;

public class ItemCommentaryTabBindingImpl extends ItemCommentaryTabBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final CardView mboundView0;
    @Nullable
    private final View.OnClickListener mCallback3;
            /**
             * Starts with every bit set; the constructor's invalidateAll replaces this with 0x8
             * before any binding pass runs.
             */
            private long mDirtyFlags = -1L;
                public ItemCommentaryTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of views mapBindings fills: index 0 is the root CardView and index 1
        // the label passed to the superclass as tvInterest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
        private ItemCommentaryTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.mboundView0 = (CardView) bindings[0];
        // Clearing the tags that mapBindings read leaves both views' tags free for other code.
        this.mboundView0.setTag(null);
        this.tvInterest.setTag(null);
        setRootTag(root);
        // Source id 1 comes back as sourceId in _internalCallbackOnClick; this layout has one
        // callback, so that method does not check it.
        mCallback3 = new OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings sets the text, the colours and the
        // click listener even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because 0x8 already covers every view and older
                // pending bits add nothing.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a setter or invalidateAll has recorded a change that
            // executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id falls through to variableSet = false, so the caller can tell that this
        // layout has no such variable.
        if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else if (BR.tab == variableId) {
            setTab((Item) variable);
        }
        else if (BR.listener == variableId) {
            setListener((TabSelectedListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is outside the 0xa mask in executeBindings, so a new position changes no view; it
     * takes effect at the next click, when _internalCallbackOnClick reads mPosition.
     */
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is inside the 0xa mask, so any new tab, including null, rebinds the label text and
     * both colours.
     */
    public void setTab(@Nullable Item Tab) {
        this.mTab = Tab;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.tab);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is outside the 0xa mask, so no view is updated; the new listener is picked up when
     * the next click reads mListener.
     */
    public void setListener(@Nullable TabSelectedListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no variable is observed field by field, so changes inside an Item
        // never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter that runs during this pass leaves a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        Item tab = mTab;
        TabSelectedListener listener = mListener;

        // 0xa means tab (0x2) or full refresh (0x8). Example: after invalidateAll, 0x8 & 0xa =
        // 0x8, so this branch runs even while tab is still null.
        if ((dirtyFlags & 0xaL) != 0) {



                // read tab != null
                boolean tabJavaLangObjectNull = false;
                // read tab.value
                java.lang.String tabValue = null;
                // read tab.selected
                boolean tabSelected = false;

                tabJavaLangObjectNull = (tab) != (null);
            // A null tab leaves tabValue null and tabSelected false, so the label is cleared and
            // drawn in the unselected colours.
            if (tabJavaLangObjectNull) {


                tabValue = tab.getValue();
                tabSelected = tab.getSelected();
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(tabJavaLangObjectNull) {
                        if(tabSelected) {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                        }
                }
            }

            // read tabSelected ? @color/white : @color/black
            int tvInterestAndroidColorTabSelectedWhiteAndroidColorBlack = 0;
            // read tabSelected ? @color/purple_500 : @color/cricket_commentary_color
            int tvInterestAndroidColorTabSelectedPurple_500AndroidColorCricketCommentaryColor = 0;
            // read getColorFromResource(tvInterest, tabSelected ? @color/white : @color/black)
            int tvInterestTabSelectedAndroidColorWhiteAndroidColorBlackTvInterestGetColorFromResource = 0;
            // read getColorFromResource(tvInterest, tabSelected ? @color/purple_500 : @color/cricket_commentary_color)
            int tvInterestTabSelectedColorPurple_500AndroidColorCricketCommentaryColorTvInterestGetColorFromResource = 0;

            // Example: getSelected() true gives white text on a purple_500 background; false gives
            // black text on cricket_commentary_color.
            tvInterestAndroidColorTabSelectedWhiteAndroidColorBlack = ((tabSelected) ? (R.color.white) : (R.color.black));
            tvInterestAndroidColorTabSelectedPurple_500AndroidColorCricketCommentaryColor = ((tabSelected) ? (R.color.purple_500) : (R.color.cricket_commentary_color));

            // getColorFromResource turns the colour resource id into a colour int, using the
            // label's context.
            tvInterestTabSelectedAndroidColorWhiteAndroidColorBlackTvInterestGetColorFromResource = getColorFromResource(tvInterest, tvInterestAndroidColorTabSelectedWhiteAndroidColorBlack);
            tvInterestTabSelectedColorPurple_500AndroidColorCricketCommentaryColorTvInterestGetColorFromResource = getColorFromResource(tvInterest, tvInterestAndroidColorTabSelectedPurple_500AndroidColorCricketCommentaryColor);
        // Only a full refresh attaches the click listener; this check sits inside the 0xa branch,
        // which 0x8 always enters.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The background colour int is wrapped in a ColorDrawable before it is set on the
            // label.
            ViewBindingAdapter.setBackground(this.tvInterest, Converters.convertColorToDrawable(tvInterestTabSelectedColorPurple_500AndroidColorCricketCommentaryColorTvInterestGetColorFromResource));
            TextViewBindingAdapter.setText(this.tvInterest, tabValue);
            this.tvInterest.setTextColor(tvInterestTabSelectedAndroidColorWhiteAndroidColorBlackTvInterestGetColorFromResource);
        }
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // position
        java.lang.Integer position = mPosition;
        // listener
        TabSelectedListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // A click that arrives before any listener is set is dropped; position is passed exactly
        // as stored and may be null.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {



            listener.onTabClicked(callbackArg_0, position);
        }
    }
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): tab
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
}
