/*
 * Binds one feed card to an image-post row. It takes the card's first item and reads that item's
 * content, publisher, reaction counts, comment count and video flag, then passes them to Card's
 * static binding methods and to TextViewBindingAdapter. Setters record a dirty bit and request a
 * rebind. executeBindings later takes a snapshot of the bits and refreshes only the views those
 * bits cover. Five click listeners go through _internalCallbackOnClick by source id to the
 * PostViewsClickListener in mListener. Each handler reads mListener, mPosition and, where needed,
 * mCard at click time, not at bind time. mDirtyFlags is the state shared by the setters,
 * invalidateAll, hasPendingBindings and executeBindings, and those methods guard it with the
 * instance lock.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvetec.newsfeedsdk.BR;
import com.calvetec.newsfeedsdk.R;

/**
 * Implements OnClickListener.Listener so that every clickable view can share one dispatch method,
 * _internalCallbackOnClick, which is keyed by the integer each callback was built with.
 */
public class ItemMediaImageBindingImpl extends ItemMediaImageBinding implements com.calvetec.newsfeedsdk.generated.callback.OnClickListener.Listener {

    /**
     * Null because this row has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the 27-entry bindings array that mapBindings fills. Slots 16 to 26
     * are listed here, and the constructor reads slots 0 to 15 as well.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvPublisherImage, 16);
        sViewsWithIds.put(R.id.tvFollow, 17);
        sViewsWithIds.put(R.id.rlYoutube, 18);
        sViewsWithIds.put(R.id.ivYouTubeThumbnail, 19);
        sViewsWithIds.put(R.id.news_item_category, 20);
        sViewsWithIds.put(R.id.news_item_share_small, 21);
        sViewsWithIds.put(R.id.news_item_whatsapp_share_small, 22);
        sViewsWithIds.put(R.id.llComment, 23);
        sViewsWithIds.put(R.id.ivComment, 24);
        sViewsWithIds.put(R.id.divider, 25);
        sViewsWithIds.put(R.id.divider2, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback15;
    /**
     * The numeric suffix of these fields does not match their source id. mCallback15 carries id 2
     * and mCallback14 carries id 1, so check the constructor before changing which view triggers
     * which switch case.
     */
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback18;

    /**
     * mapBindings walks the inflated root once and fills a 27-slot array, one slot per bound view,
     * which the private constructor then splits into fields.
     */
    public ItemMediaImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 as the local field count because no observable fields are watched, which is why
     * onFieldChange handles nothing. Each bindings slot is cast to the exact view type that the
     * superclass constructor expects.
     */
    private ItemMediaImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (android.widget.RelativeLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            );
        // Clears the tag of each bound view after mapping.
        this.ivLike.setTag(null);
        this.ivPlatform.setTag(null);
        this.ivPlayVideo.setTag(null);
        this.ivPlayVideoBg.setTag(null);
        this.ivShare.setTag(null);
        this.ivWahtsApp.setTag(null);
        this.llLike.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newsItemImage.setTag(null);
        this.newsItemLogo.setTag(null);
        this.newsItemMoreOption.setTag(null);
        this.newsItemPostedOn.setTag(null);
        this.newsItemPublisherName.setTag(null);
        this.newsItemTitle.setTag(null);
        this.tvComments.setTag(null);
        this.tvLikes.setTag(null);
        // Attaches this binding to the root view so that it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback15 = new com.calvetec.newsfeedsdk.generated.callback.OnClickListener(this, 2);
        mCallback16 = new com.calvetec.newsfeedsdk.generated.callback.OnClickListener(this, 3);
        mCallback17 = new com.calvetec.newsfeedsdk.generated.callback.OnClickListener(this, 4);
        // The callbacks must exist before invalidateAll runs, because the first executeBindings
        // pass attaches them to views.
        mCallback14 = new com.calvetec.newsfeedsdk.generated.callback.OnClickListener(this, 1);
        mCallback18 = new com.calvetec.newsfeedsdk.generated.callback.OnClickListener(this, 5);
        // Schedules the first bind pass. Without this call no view would receive data or click
        // listeners until a setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The full-invalidation bit 0x8 alone is enough, because
                // the card branch tests mask 0x9, which includes 0x8. This also replaces the
                // all-ones value that mDirtyFlags starts with.
                mDirtyFlags = 0x8L;
        }
        // Queues executeBindings instead of running it now, so several setter calls in a row
        // collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the listener and position bits that
            // executeBindings never applies to views.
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
        else if (BR.listener == variableId) {
            setListener((com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener) variable);
        }
        else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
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
    public void setListener(@Nullable com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A setter that runs during this pass
        // then marks new bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calvetec.newsfeedsdk.model.feeds.Card card = mCard;
        com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener listener = mListener;
        int reactionCountAngry = 0;
        int reactionCountLoves = 0;
        int reactionCountHappy = 0;
        java.lang.String appCommentsString = null;
        java.lang.String title = null;
        int reactionCountSad = 0;
        java.lang.String description = null;
        int reactionCountWow = 0;
        java.lang.String reacted = null;
        java.lang.String platform = null;
        int reactionCountLike = 0;
        java.lang.String mediaListGet0 = null;
        java.lang.String publisherProfilePic = null;
        boolean isVideo = false;
        java.lang.String publisherName = null;
        java.lang.String publishedOnToString = null;
        java.lang.Integer position = mPosition;
        com.calvetec.newsfeedsdk.model.feeds.Content CardContent = null;
        com.calvetec.newsfeedsdk.model.feeds.Item Cardvalue = null;
        java.util.List<java.lang.String> CardContentMediaList = null;
        java.util.List<com.calvetec.newsfeedsdk.model.feeds.Item> CardItems = null;
        com.calvetec.newsfeedsdk.model.feeds.Item.ReactionsCount ReactionsCount = null;
        java.lang.Integer CardvalueAppComments = null;
        java.lang.Boolean CardvalueIsVideo = null;

        // Mask 0x9 means the card changed (0x1) or everything was invalidated (0x8). Only then is
        // the card chain read again.
        if ((dirtyFlags & 0x9L) != 0) {



                // Each step of the card to items to first item chain is guarded. A null at any
                // step leaves the later values at their defaults of null, 0 and false.
                if (card != null) {
                    // read card.items
                    CardItems = card.getItems();
                }


                if (CardItems != null) {
                    // read card.items.get(0)
                    Cardvalue = getFromList(CardItems, 0);
                }


                if (Cardvalue != null) {
                    // read card.items.get(0).getReactionsCount()
                    ReactionsCount = Cardvalue.getReactionsCount();
                    // read card.items.get(0).getPublisherProfilePic()
                    publisherProfilePic = Cardvalue.getPublisherProfilePic();
                    // read card.items.get(0).getPlatform()
                    platform = Cardvalue.getPlatform();
                    // read card.items.get(0).isReacted()
                    reacted = Cardvalue.isReacted();
                    // read card.items.get(0).getContent()
                    CardContent = Cardvalue.getContent();
                    // read card.items.get(0).getAppComments()
                    CardvalueAppComments = Cardvalue.getAppComments();
                    // read card.items.get(0).isVideo()
                    CardvalueIsVideo = Cardvalue.isVideo();
                    // read card.items.get(0).getPublisherName()
                    publisherName = Cardvalue.getPublisherName();
                    // read card.items.get(0).getPublishedOn
                    publishedOnToString = Cardvalue.getPublishedOn();
                }


                // If the item has no ReactionsCount, all six counts stay 0, so setPostLikes
                // receives six zeros rather than a null.
                if (ReactionsCount != null) {
                    // read card.items.get(0).getReactionsCount().getLikeCount()
                    reactionCountLike = ReactionsCount.getLikeCount();
                    // read card.items.get(0).getReactionsCount().getSadCount()
                    reactionCountSad = ReactionsCount.getSadCount();
                    // read card.items.get(0).getReactionsCount().getLaughCount()
                    reactionCountHappy = ReactionsCount.getLaughCount();
                    // read card.items.get(0).getReactionsCount().getLoveCount()
                    reactionCountLoves = ReactionsCount.getLoveCount();
                    // read card.items.get(0).getReactionsCount().getAngryCount()
                    reactionCountAngry = ReactionsCount.getAngryCount();
                    // read card.items.get(0).getReactionsCount().getWowCount()
                    reactionCountWow = ReactionsCount.getWowCount();
                }


                if (CardContent != null) {
                    // read card.items.get(0).getContent().getMediaList()
                    CardContentMediaList = CardContent.getMediaList();
                    // read card.items.get(0).getContent().getDescription()
                    description = CardContent.getDescription();
                    // read card.items.get(0).getContent().getTitle()
                    title = CardContent.getTitle();
                }


                // A null comment count leaves the comments text null instead of the string "null".
                if (CardvalueAppComments != null) {
                    // read card.items.get(0).getAppComments().toString()
                    appCommentsString = CardvalueAppComments.toString();
                }
                // read card.items.get(0).isVideo()
                isVideo = androidx.databinding.ViewDataBinding.safeUnbox(CardvalueIsVideo);


                // Only the first media entry is shown. An empty or null media list gives loadImage
                // a null URL.
                if (CardContentMediaList != null) {
                    // read card.items.get(0).getContent().getMediaList().get(0)
                    mediaListGet0 = getFromList(CardContentMediaList, 0);
                }
        }
        // Same mask as above, so the values just read are always applied together. For example, a
        // card with an empty items list binds null text, zero likes and isVideo false to every
        // view here.
        if ((dirtyFlags & 0x9L) != 0) {

            com.calvetec.newsfeedsdk.model.feeds.Card.setLiked(this.ivLike, reacted);
            com.calvetec.newsfeedsdk.model.feeds.Card.setPlatform(this.ivPlatform, platform);
            // Both play views get the same isVideo and platform arguments, so they are shown or
            // hidden together by the same rule in Card.setYoutubeView.
            com.calvetec.newsfeedsdk.model.feeds.Card.setYoutubeView(this.ivPlayVideo, isVideo, platform);
            com.calvetec.newsfeedsdk.model.feeds.Card.setYoutubeView(this.ivPlayVideoBg, isVideo, platform);
            com.calvetec.newsfeedsdk.model.feeds.Card.loadImage(this.newsItemImage, mediaListGet0);
            // This loadImage overload also receives R.id.tvPublisherImage and the publisher name
            // along with the picture URL.
            com.calvetec.newsfeedsdk.model.feeds.Card.loadImage(this.newsItemLogo, publisherProfilePic, R.id.tvPublisherImage, publisherName);
            com.calvetec.newsfeedsdk.model.feeds.Card.setFormattedTime(this.newsItemPostedOn, publishedOnToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newsItemPublisherName, publisherName);
            // Receives both title and description, so Card.setTitle decides what text the title
            // view shows.
            com.calvetec.newsfeedsdk.model.feeds.Card.setTitle(this.newsItemTitle, title, description);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvComments, appCommentsString);
            // The six counts are passed separately, and Card.setPostLikes derives the shown like
            // text from them.
            com.calvetec.newsfeedsdk.model.feeds.Card.setPostLikes(this.tvLikes, reactionCountLike, reactionCountAngry, reactionCountHappy, reactionCountLoves, reactionCountSad, reactionCountWow);
        }
        // Click listeners are attached only on full invalidation (0x8). A setCard call does not
        // reattach them, and it does not need to, since the callbacks live as long as this
        // binding.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivShare.setOnClickListener(mCallback17);
            this.ivWahtsApp.setOnClickListener(mCallback18);
            this.llLike.setOnClickListener(mCallback16);
            // A tap anywhere on the root row that is not consumed by a child view goes through
            // source id 1, which is the post click.
            this.mboundView0.setOnClickListener(mCallback14);
            this.newsItemMoreOption.setOnClickListener(mCallback15);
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

                // When no listener is set, the click is ignored silently.
                listenerJavaLangObjectNull = (mListener) != (null);
                if (listenerJavaLangObjectNull) {



                    // mPosition is passed as a possibly null Integer, so the listener must handle
                    // a row whose position was never set.
                    mListener.onPostClicked(callbackArg_0, mPosition);
                }
                break;
            }
            case 2: {
                // listener callback
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (mListener) != (null);
                if (listenerJavaLangObjectNull) {



                    mListener.onMoreOptionsClicked(callbackArg_0, mPosition);
                }
                break;
            }
            // The like handler also passes the current card, read at click time, so it reflects
            // the latest setCard even if no bind pass has run since.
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




                    mListener.onLikeClicked(callbackArg_0, position, card);
                }
                break;
            }
            case 4: {
                // listener callback
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // card
                com.calvetec.newsfeedsdk.model.feeds.Card card = mCard;
                // mPosition
                java.lang.Integer position = mPosition;

                listenerJavaLangObjectNull = (mListener) != (null);
                if (listenerJavaLangObjectNull) {




                    // The final false marks the plain share button, as opposed to case 5, which
                    // passes true for the WhatsApp button with the same other arguments.
                    mListener.onSharePost(callbackArg_0, position, card, false);
                }
                break;
            }
            case 5: {
                // listener callback
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // card
                com.calvetec.newsfeedsdk.model.feeds.Card card = mCard;
                // mPosition
                java.lang.Integer position = mPosition;

                listenerJavaLangObjectNull = (mListener) != (null);
                if (listenerJavaLangObjectNull) {




                    // true here is the only difference from case 4, and it distinguishes the
                    // WhatsApp share view from the general share view.
                    mListener.onSharePost(callbackArg_0, position, card, true);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): card
        flag 1 (0x2L): listener
        flag 2 (0x4L): position
        flag 3 (0x8L): null
    flag mapping end*/
}
