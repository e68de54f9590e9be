/*
 * Binds one feed card to a podcast row. It takes the first item of the card and reads the title,
 * description, duration and publisher from that item, plus the URL of the first image in the first
 * image group. Setters mark dirty bits and request a rebind. executeBindings applies text and
 * image only when the card bit or the full-invalidation bit is set, and it attaches the three
 * click listeners only on full invalidation. Clicks go through _internalCallbackOnClick to the
 * PostViewsClickListener, and the handlers read mListener, mPosition and mCard at click time.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvetec.newsfeedsdk.BR;
import com.calvetec.newsfeedsdk.R;

public class ItemMediaPodcastBindingImpl extends ItemMediaPodcastBinding implements com.calvetec.newsfeedsdk.generated.callback.OnClickListener.Listener {

    /**
     * Null because the podcast row includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 8, 9 and 10 of the 11-entry bindings array become podcastLoading, playIcon and
     * playText in the super call. Slots 0 to 7 are read in the constructor as well.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.podcastLoading, 8);
        sViewsWithIds.put(R.id.playIcon, 9);
        sViewsWithIds.put(R.id.playText, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback43;
    /**
     * Field suffixes do not match source ids: mCallback41 is id 1, mCallback42 is id 2 and
     * mCallback43 is id 3.
     */
    private final android.view.View.OnClickListener mCallback42;
    private final android.view.View.OnClickListener mCallback41;

    public ItemMediaPodcastBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root once and fills 11 slots, which the private
        // constructor casts into view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemMediaPodcastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor: playIcon, playText, podcastImage,
        // podcastLoading. Slot 2 therefore becomes podcastImage even though it is not in
        // sViewsWithIds.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.podcastImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new com.calvetec.newsfeedsdk.generated.callback.OnClickListener(this, 3);
        // The callbacks are created before invalidateAll so that the first bind pass has listeners
        // to attach.
        mCallback42 = new com.calvetec.newsfeedsdk.generated.callback.OnClickListener(this, 2);
        mCallback41 = new com.calvetec.newsfeedsdk.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 alone triggers both the listener branch (mask 0x10) and the content
                // branch (mask 0x11).
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the position and listener bits that no view
            // depends on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.card == variableId) {
            setCard((com.calvetec.newsfeedsdk.model.feeds.Card) variable);
        }
        else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener) variable);
        }
        else if (BR.buildConfig == variableId) {
            setBuildConfig((com.calvetec.newsfeedsdk.BuildConfig) variable);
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setBuildConfig(@Nullable com.calvetec.newsfeedsdk.BuildConfig BuildConfig) {
        this.mBuildConfig = BuildConfig;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means bits set by a concurrent setter survive until
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calvetec.newsfeedsdk.model.feeds.Card card = mCard;
        com.calvetec.newsfeedsdk.model.feeds.ContentImage contentImagesGet0 = null;
        java.lang.Integer position = mPosition;
        java.lang.String contentImagesGet0Url = null;
        java.lang.String publisherName = null;
        com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener listener = mListener;
        java.lang.String contentDuration = null;
        java.util.List<java.util.List<com.calvetec.newsfeedsdk.model.feeds.ContentImage>> contentImages = null;
        java.util.List<com.calvetec.newsfeedsdk.model.feeds.ContentImage> contentImagesGet = null;
        java.lang.String contentTitle = null;
        com.calvetec.newsfeedsdk.model.feeds.Content content = null;
        java.lang.String contentDescription = null;
        com.calvetec.newsfeedsdk.model.feeds.Item cardValue = null;
        java.util.List<com.calvetec.newsfeedsdk.model.feeds.Item> cardItems = null;

        // Runs only when the card changed (0x1) or all was invalidated (0x10). A null anywhere in
        // the chain leaves the later values null.
        if ((dirtyFlags & 0x11L) != 0) {



                if (card != null) {
                    // read card.items
                    cardItems = card.getItems();
                }


                if (cardItems != null) {
                    // read card.items.get(0)
                    cardValue = getFromList(cardItems, 0);
                }


                if (cardValue != null) {
                    // read card.items.get(0).getContent()
                    content = cardValue.getContent();
                    // read card.items.get(0).getPublisherName()
                    publisherName = cardValue.getPublisherName();
                }


                if (content != null) {
                    // read card.items.get(0).getContent().getDuration()
                    contentDuration = content.getDuration();
                    // read card.items.get(0).getContent().getDescription()
                    contentDescription = content.getDescription();
                    // read card.items.get(0).getContent().getImages()
                    contentImages = content.getImages();
                    // read card.items.get(0).getContent().getTitle()
                    contentTitle = content.getTitle();
                }


                // The images field is a list of lists. The URL comes from element 0 of group 0, so
                // an empty outer or inner list gives loadImage a null URL.
                if (contentImages != null) {
                    // read card.items.get(0).getContent().getImages().get(0)
                    contentImagesGet = getFromList(contentImages, 0);
                }


                if (contentImagesGet != null) {
                    // read card.items.get(0).getContent().getImages().get(0).get(0)
                    contentImagesGet0 = getFromList(contentImagesGet, 0);
                }


                if (contentImagesGet0 != null) {
                    // read card.items.get(0).getContent().getImages().get(0).get(0).getUrl()
                    contentImagesGet0Url = contentImagesGet0.getUrl();
                }
        }
        // The one-time setup runs only on full invalidation, so a setCard call does not reattach
        // listeners.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView1.setOnClickListener(mCallback41);
            this.mboundView6.setOnClickListener(mCallback42);
            // The constant false argument means this call cannot vary with the card and is applied
            // only on full invalidation.
            com.calvetec.newsfeedsdk.model.feeds.Item.setVisibility(this.mboundView7, false);
            this.mboundView7.setOnClickListener(mCallback43);
        }
        // Both branches can run in the same pass. On the first pass, bit 0x10 matches both masks.
        if ((dirtyFlags & 0x11L) != 0) {

            // Card.setTitle receives both title and description and decides what the title view
            // shows.
            com.calvetec.newsfeedsdk.model.feeds.Card.setTitle(this.mboundView3, contentTitle, contentDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, contentDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, publisherName);
            // Passing a null URL is possible when the card has no images.
            com.calvetec.newsfeedsdk.model.feeds.Card.loadImage(this.podcastImage, contentImagesGet0Url);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // listener callback
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // card
                com.calvetec.newsfeedsdk.model.feeds.Card card = mCard;
                // mPosition
                java.lang.Integer position = mPosition;

                // With no listener set, the click does nothing.
                listenerJavaLangObjectNull = (mListener) != (null);
                if (listenerJavaLangObjectNull) {




                    // card and position are snapshots taken at click time and may be null if the
                    // setters were never called.
                    mListener.onPodcastClicked(callbackArg_0, position, card);
                }
                break;
            }
            case 2: {
                // listener callback
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // card
                com.calvetec.newsfeedsdk.model.feeds.Card card = mCard;
                // mPosition
                java.lang.Integer position = mPosition;

                listenerJavaLangObjectNull = (mListener) != (null);
                if (listenerJavaLangObjectNull) {




                    mListener.onPodcastPlayButtonClicked(callbackArg_0, position, card);
                }
                break;
            }
            case 3: {
                // listener callback
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // card
                com.calvetec.newsfeedsdk.model.feeds.Card card = mCard;
                // mPosition
                java.lang.Integer position = mPosition;

                listenerJavaLangObjectNull = (mListener) != (null);
                if (listenerJavaLangObjectNull) {




                    // The fixed "podcasts" argument tells the listener which content type the
                    // report concerns; the other two cases pass no such tag.
                    mListener.onReportClicked(callbackArg_0, position, card, "podcasts");
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): card
        flag 1 (0x2L): position
        flag 2 (0x4L): listener
        flag 3 (0x8L): buildConfig
        flag 4 (0x10L): null
    flag mapping end*/
}
