/*
 * Shows one interest from an Item: an image from the item's xxxhdpi thumbnail and a text from its
 * interest string. setItem stores the item and sets dirty bit 0x1. executeBindings copies and
 * clears the bits under the lock, reads the item with null guards and hands the two values to
 * Item.setImage and TextViewBindingAdapter.setText. The constructor's invalidateAll call ensures
 * one pass happens before any item is set.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.BR;

public class ItemFeedInterestBindingImpl extends ItemFeedInterestBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No view is found by id alone. The three slots hold the root (0), the image (1) and the
        // text (2).
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public ItemFeedInterestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * After casting, each view's layout tag is cleared once mapBindings has used it to fill the
     * array.
     */
    private ItemFeedInterestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, which the 0x3 mask covers, so the first pass runs and binds
                // null values when no item is set yet.
                mDirtyFlags = 0x2L;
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
     * Only BR.item is accepted. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.calvetec.newsfeedsdk.model.feeds.Item) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.calvetec.newsfeedsdk.model.feeds.Item Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so changes inside an Item show only after setItem is
        // called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calvetec.newsfeedsdk.model.feeds.Item item = mItem;
        java.lang.String itemInterest = null;
        com.calvetec.newsfeedsdk.model.Thumbnail itemThumbnails = null;
        java.lang.String itemThumbnailsGetXxxhdpi = null;

        // Example: setItem gives 0x1 & 0x3 = 0x1, so both views are refreshed. A null item leaves
        // both values null, and null thumbnails leave only the image value null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.thumbnails
                    itemThumbnails = item.getThumbnails();
                    // read item.interest
                    itemInterest = item.getInterest();
                }


                if (itemThumbnails != null) {
                    // read item.thumbnails.xxxhdpi
                    itemThumbnailsGetXxxhdpi = itemThumbnails.getXxxhdpi();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.calvetec.newsfeedsdk.model.feeds.Item.setImage(this.mboundView1, itemThumbnailsGetXxxhdpi);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemInterest);
        }
    }
    /**
     * Bit 0x1 is the item and bit 0x2 is the full invalidation. The all-ones start value is
     * replaced in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
