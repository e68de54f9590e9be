/*
 * Shows a reel entry made of a background image taken from the first media url, a title, a
 * publisher name and a publisher image, and forwards taps on the root layout to a
 * ReelsClickListener with the position. Data flows from setItem through bit 0x1 into
 * executeBindings. That pass walks item, content and media list with null checks and hands the
 * results to static helpers on Item and Card. Position and listener only set bits that no view
 * depends on; the click callback reads them when a tap arrives. Dirty bits are swapped under this
 * object's monitor, so setter calls made during a pass are kept for the next one.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.BR;
import com.calvetec.newsfeedsdk.R;

public class ItemReelBindingImpl extends ItemReelBinding implements com.calvetec.newsfeedsdk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id with no expressions take slots 5 to 10; slots 0 to 4 are tagged views
        // that carry bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reelsLayout, 5);
        sViewsWithIds.put(R.id.cvProfilePic, 6);
        sViewsWithIds.put(R.id.rlImage, 7);
        sViewsWithIds.put(R.id.tvImage, 8);
        sViewsWithIds.put(R.id.reels_company_logo, 9);
        sViewsWithIds.put(R.id.reels_views, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;

    public ItemReelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 is the root layout, 1 the background, 2 the publisher image, 3 the
        // title, 4 the publisher name text, and 5 to 10 the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemReelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // mboundView0 and mboundView4 have bindings but no public field in ItemReelBinding, so
        // this class keeps its own references to them.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.publisherImage.setTag(null);
        this.reelsBg.setTag(null);
        this.reelsTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new com.calvetec.newsfeedsdk.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only bit 0x8, which runs the listener block and, being part of mask 0x9,
                // the item block too.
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
        if (BR.item == variableId) {
            setItem((com.calvetec.newsfeedsdk.model.feeds.Item) variable);
        }
        else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.calvetec.newsfeedsdk.callbacks.ReelsClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is the only setter bit inside mask 0x9, so only a new item refreshes the views.
     */
    public void setItem(@Nullable com.calvetec.newsfeedsdk.model.feeds.Item Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is outside every mask in executeBindings; the position is read only when a tap
     * arrives.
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
     * Bit 0x4 is also untested in executeBindings; the listener is read at tap time.
     */
    public void setListener(@Nullable com.calvetec.newsfeedsdk.callbacks.ReelsClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock so a setter running during the pass sets bits for
            // the next one.
            mDirtyFlags = 0;
        }
        com.calvetec.newsfeedsdk.model.feeds.Item item = mItem;
        java.lang.Integer position = mPosition;
        com.calvetec.newsfeedsdk.callbacks.ReelsClickListener listener = mListener;
        java.lang.String contentTitle = null;
        java.lang.String contentMediaList0 = null;
        java.lang.String itemPublisherName = null;
        java.lang.String itemPublisherProfilePic = null;
        com.calvetec.newsfeedsdk.model.feeds.Content itemContent = null;
        java.util.List<java.lang.String> contentMediaList = null;
        java.lang.String contentDescription = null;

        // Mask 0x9 is item (0x1) or full invalidate (0x8). Example: setPosition alone leaves 0x2,
        // and 0x2 & 0x9 is 0, so no view is touched. setItem leaves 0x1, so all four views below
        // refresh.
        if ((dirtyFlags & 0x9L) != 0) {



                // A null item leaves every value null, and those nulls are still applied to the
                // views below.
                if (item != null) {
                    // read item.publisherName
                    itemPublisherName = item.getPublisherName();
                    // read item.publisherProfilePic
                    itemPublisherProfilePic = item.getPublisherProfilePic();
                    // read item.content
                    itemContent = item.getContent();
                }


                // A null content leaves title, description and media list null while the publisher
                // fields keep their values.
                if (itemContent != null) {
                    // read item.content.mediaList
                    contentMediaList = itemContent.getMediaList();
                    // read item.content.description
                    contentDescription = itemContent.getDescription();
                    // read item.content.title
                    contentTitle = itemContent.getTitle();
                }


                // getFromList returns null for an index outside the list, so an empty media list
                // gives a null url rather than an exception.
                if (contentMediaList != null) {
                    // read item.content.mediaList[0]
                    contentMediaList0 = getFromList(contentMediaList, 0);
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on a full invalidate; the wrapper never changes afterwards.
            this.mboundView0.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemPublisherName);
            // The publisher name goes both to the text view and to the image helper, along with
            // the id of the profile picture card.
            com.calvetec.newsfeedsdk.model.feeds.Item.setImage(this.publisherImage, itemPublisherProfilePic, itemPublisherName, R.id.cvProfilePic);
            com.calvetec.newsfeedsdk.model.feeds.Item.setImage(this.reelsBg, contentMediaList0);
            // Both title and description are handed to Card.setTitle for reelsTitle; this binding
            // does not choose between them.
            com.calvetec.newsfeedsdk.model.feeds.Card.setTitle(this.reelsTitle, contentTitle, contentDescription);
        }
    }
    /**
     * Handles taps for mCallback19 using the current mPosition and mListener. A null listener
     * drops the tap, and a null position reaches onReelClicked as null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        java.lang.Integer listenerInterfaceSendPositionPosition = null;
        // position != null
        boolean javaLangObjectNullPosition = false;
        // position
        java.lang.Integer position = mPosition;
        // listener
        com.calvetec.newsfeedsdk.callbacks.ReelsClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        javaLangObjectNullPosition = (position) != (null);
        if (javaLangObjectNullPosition) {




                listenerInterfaceSendPositionPosition = (java.lang.Integer) (position);
        }
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onReelClicked(callbackArg_0, listenerInterfaceSendPositionPosition);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): position
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
}
