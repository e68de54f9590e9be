/*
 * Binds a cricket tab Item to a label and an indicator view inside a LinearLayout. The label shows
 * the item's value in cricket_feed_title when selected or cricket_feed_grey otherwise, and
 * Item.tabVisibility uses the selected flag to set vTab. Each setter records a dirty bit and
 * requests a rebind. executeBindings takes and clears the bits under the lock and touches views
 * only for a changed tab (0x1) or a full refresh (0x8). Clicks on the root reach
 * _internalCallbackOnClick through mCallback47, which passes the clicked view and the current
 * position to the listener.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvetec.newsfeedsdk.BR;
import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.callbacks.TabSelectedListener;
import com.calvetec.newsfeedsdk.generated.callback.OnClickListener;
import com.calvetec.newsfeedsdk.model.feeds.Item;

public class ItemCricketTabBindingImpl extends ItemCricketTabBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback47;
            private long mDirtyFlags = -1L;
                public ItemCricketTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root LinearLayout at 0, the label at 1 and vTab at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
        private ItemCricketTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (View) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvInterest.setTag(null);
        // Clears the tags that mapBindings used to find these views, so they are free for other
        // code.
        this.vTab.setTag(null);
        setRootTag(root);
        // Source id 1 is handed back as sourceId on click; this layout has one callback, so the
        // value is not checked.
        mCallback47 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; it also drives the first bind from the constructor.
                mDirtyFlags = 8L;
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
        // An unknown id leaves variableSet false, which tells the caller that this layout has no
        // such variable.
        if (BR.tab == variableId) {
            setTab((Item) variable);
        }
        else if (BR.position == variableId) {
            setPosition((Integer) variable);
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
     * Here tab is bit 0x1 and position is 0x2, the reverse of the commentary tab binding, so masks
     * must not be copied between the two classes.
     */
    public void setTab(@Nullable Item Tab) {
        this.mTab = Tab;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.tab);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is outside the 0x9 mask, so no view changes; the value is read when a click arrives.
     */
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is outside the 0x9 mask, so no view changes; the new listener is used from the next
     * click on.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock keeps any bit set during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Item tab = mTab;
        java.lang.Integer position = mPosition;
        TabSelectedListener listener = mListener;

        // 0x9 means tab (0x1) or full refresh (0x8); a setPosition alone (0x2) skips the whole
        // block.
        if ((dirtyFlags & 0x9L) != 0) {



                // read tab != null
                boolean tabJavaLangObjectNull = false;
                // read tab.value
                java.lang.String tabValue = null;
                // read tab.selected
                boolean tabSelected = false;

                tabJavaLangObjectNull = (tab) != (null);
            // A null tab leaves the text null and tabSelected false, so it is drawn as an
            // unselected tab.
            if (tabJavaLangObjectNull) {


                tabValue = tab.getValue();
                tabSelected = tab.getSelected();
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(tabJavaLangObjectNull) {
                        if(tabSelected) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                }
            }

            // read tabSelected ? @color/cricket_feed_title : @color/cricket_feed_grey
            int tvInterestAndroidColorTabSelectedCricketFeedTitleAndroidColorCricketFeedGrey = 0;
            // read getColorFromResource(tvInterest, tabSelected ? @color/cricket_feed_title : @color/cricket_feed_grey)
            int tvInterestTabSelectedColorCricketFeedTitleAndroidColorCricketFeedGreyTvInterestGetColorFromResource = 0;

            // Example: a selected tab resolves to cricket_feed_title; an unselected or null tab
            // resolves to cricket_feed_grey.
            tvInterestAndroidColorTabSelectedCricketFeedTitleAndroidColorCricketFeedGrey = ((tabSelected) ? (R.color.cricket_feed_title) : (R.color.cricket_feed_grey));

            tvInterestTabSelectedColorCricketFeedTitleAndroidColorCricketFeedGreyTvInterestGetColorFromResource = getColorFromResource(tvInterest, tvInterestAndroidColorTabSelectedCricketFeedTitleAndroidColorCricketFeedGrey);
        if ((dirtyFlags & 0x8L) != 0) {

            // Only a full refresh attaches the click listener; this check sits inside the 0x9
            // branch, which 0x8 always enters.
            this.mboundView0.setOnClickListener(mCallback47);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.tvInterest, tabValue);
            this.tvInterest.setTextColor(tvInterestTabSelectedColorCricketFeedTitleAndroidColorCricketFeedGreyTvInterestGetColorFromResource);
            // Item.tabVisibility receives vTab and the selected flag; with a null tab it receives
            // false.
            Item.tabVisibility(this.vTab, tabSelected);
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



        // A click that arrives before any listener is set is ignored; position is passed as stored
        // and may be null.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {



            listener.onTabClicked(callbackArg_0, position);
        }
    }
    /* flag mapping
        flag 0 (0x1L): tab
        flag 1 (0x2L): position
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
}
