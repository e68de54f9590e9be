/*
 * Binds one large feed card to its row layout. The setters store a Card, a PostViewsClickListener
 * and a position, set a bit in mDirtyFlags and request a rebind. executeBindings then reads the
 * card's first item to fill images, texts and counts. Click handling is kept apart from the data:
 * seven OnClickListener objects with source ids 1 to 7 are attached only on a full invalidation.
 * They route into _internalCallbackOnClick, which reads mCard, mListener and mPosition at the
 * moment of the click. mDirtyFlags is the shared state, and each read or write of it inside a
 * method happens under the instance lock.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.BR;
import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.generated.callback.OnClickListener;

/**
 * Implementing OnClickListener.Listener lets each view callback built in the constructor land in
 * _internalCallbackOnClick, tagged with its own source id.
 */
public class ItemFeedBigBindingImpl extends ItemFeedBigBinding implements com.calvetec.newsfeedsdk.generated.callback.OnClickListener.Listener {

    /**
     * A null value tells mapBindings that this layout has no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // These views have an id but no binding expression, so mapBindings finds them by id and
        // puts them in slots 18 to 27. Slots 0 to 17 hold the views found through binding tags,
        // which is why mapBindings is asked for 28 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvPublisherImage, 18);
        sViewsWithIds.put(R.id.rlYoutube, 19);
        sViewsWithIds.put(R.id.ivYouTubeThumbnail, 20);
        sViewsWithIds.put(R.id.news_item_category, 21);
        sViewsWithIds.put(R.id.news_item_share_small, 22);
        sViewsWithIds.put(R.id.news_item_whatsapp_share_small, 23);
        sViewsWithIds.put(R.id.llComment, 24);
        sViewsWithIds.put(R.id.ivComment, 25);
        sViewsWithIds.put(R.id.divider, 26);
        sViewsWithIds.put(R.id.divider2, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * This text view has no public field in the base class. It is hidden on a full invalidation
     * and carries the callback with source id 3 (report).
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback6;
    /**
     * The number in each listener field name differs from the source id it carries; the
     * constructor pairs them. For example, mCallback9 carries id 6 and mCallback10 carries id 7.
     */
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback7;

    /**
     * mapBindings walks the root view and fills a 28-slot array, and the private constructor then
     * casts each slot to its view type.
     */
    public ItemFeedBigBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ItemFeedBigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the order of the base class constructor's parameters, not slot order,
        // so the slot numbers here and the ids in sViewsWithIds must change together if the layout
        // changes.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (android.widget.RelativeLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            );
        // Clears the tag each bound view carried from the layout, once mapBindings has used it to
        // place the view in the array.
        this.ivLike.setTag(null);
        this.ivPlatform.setTag(null);
        this.ivPlayVideo.setTag(null);
        this.ivPlayVideoBg.setTag(null);
        this.ivShare.setTag(null);
        this.ivWahtsApp.setTag(null);
        this.llLike.setTag(null);
        // The root row and the untitled text view are kept in private fields because the base
        // class exposes no field for them.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.newsItemImage.setTag(null);
        this.newsItemLogo.setTag(null);
        this.newsItemMoreOption.setTag(null);
        this.newsItemPostedOn.setTag(null);
        this.newsItemPublisherName.setTag(null);
        this.newsItemTitle.setTag(null);
        this.tvComments.setTag(null);
        this.tvFollow.setTag(null);
        this.tvLikes.setTag(null);
        // Ties the root view to this binding so the binding can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 3);
        mCallback9 = new OnClickListener(this, 6);
        mCallback5 = new OnClickListener(this, 2);
        mCallback8 = new OnClickListener(this, 5);
        mCallback4 = new OnClickListener(this, 1);
        mCallback10 = new OnClickListener(this, 7);
        mCallback7 = new OnClickListener(this, 4);
        // Schedules the first pass. Its bit covers both the card data block and the listener
        // block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces every bit with 0x10, including the all-ones start value of the field. Both
        // masks in executeBindings contain 0x10, so a full invalidation reapplies card data,
        // listeners and fixed visibilities.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set. This includes the listener and position bits, which
     * change no view when bound.
     */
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
     * Routes a BR id to its typed setter. An unknown id returns false and touches nothing. A value
     * of the wrong type fails in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.card == variableId) {
            setCard((com.calvetec.newsfeedsdk.model.feeds.Card) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener) variable);
        }
        else if (BR.buildConfig == variableId) {
            setBuildConfig((com.calvetec.newsfeedsdk.BuildConfig) variable);
        }
        else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is the only setter bit that executeBindings reacts to with view updates. Calling
     * setCard is the way to make new card data appear.
     */
    @Override
    public void setCard(@Nullable com.calvetec.newsfeedsdk.model.feeds.Card Card) {
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }
    /**
     * Bit 0x2 updates no view. The listener is read from the field only when a click arrives.
     */
    @Override
    public void setListener(@Nullable com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    /**
     * Only stores the field. No dirty bit, notification or rebind follows, and executeBindings
     * never reads mBuildConfig.
     */
    @Override
    public void setBuildConfig(@Nullable com.calvetec.newsfeedsdk.BuildConfig BuildConfig) {
        this.mBuildConfig = BuildConfig;
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Example: setPosition(3) alone leaves dirtyFlags at 0x8. Because 0x8 & 0x11 = 0 and 0x8 &
        // 0x10 = 0, no view changes, but later clicks report position 3.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    /**
     * No observable fields are watched. Changes made inside a Card after it is set stay invisible
     * until setCard is called again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying the bits and clearing them under the lock means a setter that runs during
        // binding sets a fresh bit. That bit triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals once. Every derived local starts at null, false or 0,
        // and it keeps that default whenever a link in the chain below is missing.
        com.calvetec.newsfeedsdk.model.feeds.Card card = mCard;
        com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener listener = mListener;
        java.lang.Integer position = mPosition;
        java.lang.String cardIsLiked = null;
        java.lang.String cardPlatform = null;
        boolean cardIsVideo = false;
        java.lang.Boolean itemIsVideo = null;
        int reactionsCountLikeCount = 0;
        java.util.List<com.calvetec.newsfeedsdk.model.feeds.Item> cardItems = null;
        java.lang.String cardItemsGetCardPublisherProfilePic = null;
        com.calvetec.newsfeedsdk.model.feeds.Item itemsGetFromListCardCardItems0 = null;
        java.util.List<java.lang.String> contentMediaList = null;
        java.lang.String contentTitle = null;
        java.lang.String contentDescription = null;
        com.calvetec.newsfeedsdk.model.feeds.Item.ReactionsCount reactionsCount = null;
        int reactionsCountSadCount = 0;
        java.lang.Boolean itemIsFollowingPublisher = null;
        int reactionsCountLaughCount = 0;
        int reactionsCountLoveCount = 0;
        com.calvetec.newsfeedsdk.model.feeds.Content content = null;
        int reactionsCountAngryCount = 0;
        int reactionsCountWowCount = 0;
        java.lang.Integer itemsGetFromListCardCardItems0AppComments = null;
        java.lang.String itemsGetFromListCardCardItems0GetAppCommentsToString = null;
        boolean cardItemIsFollowingPublisher = false;
        java.lang.String contentMediaListGet0 = null;
        java.lang.String itemsGetFromListCardCardItems0PublishedOn = null;
        java.lang.String itemsGetFromListCardCardItems0PublisherName = null;

        // Mask 0x11 is the card bit plus the full-invalidation bit. After the constructor, 0x10 &
        // 0x11 = 0x10, so the card is read even while it is still null.
        if ((dirtyFlags & 0x11L) != 0) {



                if (card != null) {
                    // read card.items
                    cardItems = card.getItems();
                }


                // Only item 0 of the card is shown. getFromList returns null for an empty list, so
                // a null card, null items or empty items all leave the item null, and every value
                // read from it keeps its default.
                if (cardItems != null) {
                    // read getFromList(card.items, 0)
                    itemsGetFromListCardCardItems0 = getFromList(cardItems, 0);
                }
                if (itemsGetFromListCardCardItems0 != null) {
                    // read getFromList(card.items, 0).reactionsCount
                    reactionsCount = itemsGetFromListCardCardItems0.getReactionsCount();
                    // read getFromList(card.items, 0).publisherProfilePic
                    cardItemsGetCardPublisherProfilePic = itemsGetFromListCardCardItems0.getPublisherProfilePic();
                    // read getFromList(card.items, 0).platform
                    cardPlatform = itemsGetFromListCardCardItems0.getPlatform();
                    // read getFromList(card.items, 0).isReacted
                    cardIsLiked = itemsGetFromListCardCardItems0.isReacted();
                    // read getFromList(card.items, 0).content
                    content = itemsGetFromListCardCardItems0.getContent();
                    // read getFromList(card.items, 0).appComments
                    itemsGetFromListCardCardItems0AppComments = itemsGetFromListCardCardItems0.getAppComments();
                    // read getFromList(card.items, 0).isFollowingPublisher
                    itemIsFollowingPublisher = itemsGetFromListCardCardItems0.isFollowingPublisher();
                    // read getFromList(card.items, 0).isVideo
                    itemIsVideo = itemsGetFromListCardCardItems0.isVideo();
                    // read getFromList(card.items, 0).publisherName
                    itemsGetFromListCardCardItems0PublisherName = itemsGetFromListCardCardItems0.getPublisherName();
                    // read getFromList(card.items, 0).publishedOn
                    itemsGetFromListCardCardItems0PublishedOn = itemsGetFromListCardCardItems0.getPublishedOn();
                }


                // If reactionsCount is null, all six counts stay 0.
                if (reactionsCount != null) {
                    // read getFromList(card.items, 0).reactionsCount.likeCount
                    reactionsCountLikeCount = reactionsCount.getLikeCount();
                    // read getFromList(card.items, 0).reactionsCount.sadCount
                    reactionsCountSadCount = reactionsCount.getSadCount();
                    // read getFromList(card.items, 0).reactionsCount.laughCount
                    reactionsCountLaughCount = reactionsCount.getLaughCount();
                    // read getFromList(card.items, 0).reactionsCount.loveCount
                    reactionsCountLoveCount = reactionsCount.getLoveCount();
                    // read getFromList(card.items, 0).reactionsCount.angryCount
                    reactionsCountAngryCount = reactionsCount.getAngryCount();
                    // read getFromList(card.items, 0).reactionsCount.wowCount
                    reactionsCountWowCount = reactionsCount.getWowCount();
                }


                if (content != null) {
                    // read getFromList(card.items, 0).content.mediaList
                    contentMediaList = content.getMediaList();
                    // read getFromList(card.items, 0).content.description
                    contentDescription = content.getDescription();
                    // read getFromList(card.items, 0).content.title
                    contentTitle = content.getTitle();
                }
                // A null comment count leaves the comment text null instead of the string "null".
                if (itemsGetFromListCardCardItems0AppComments != null) {
                    // read getFromList(card.items, 0).appComments.toString()
                    itemsGetFromListCardCardItems0GetAppCommentsToString = itemsGetFromListCardCardItems0AppComments.toString();
                }
                // read getFromList(card.items, 0).isFollowingPublisher.booleanValue()
                cardItemIsFollowingPublisher = androidx.databinding.ViewDataBinding.safeUnbox(itemIsFollowingPublisher);
                // read getFromList(card.items, 0).isVideo.booleanValue()
                cardIsVideo = androidx.databinding.ViewDataBinding.safeUnbox(itemIsVideo);


                // The first media entry becomes the main image. A null or empty media list passes
                // null to loadImage.
                if (contentMediaList != null) {
                    // read getFromList(card.items, 0).content.mediaList.get(0)
                    contentMediaListGet0 = getFromList(contentMediaList, 0);
                }
        }
        // The same mask as the read block applies, so views are written only when fresh values
        // were computed.
        if ((dirtyFlags & 0x11L) != 0) {

            com.calvetec.newsfeedsdk.model.feeds.Card.setLiked(this.ivLike, cardIsLiked);
            com.calvetec.newsfeedsdk.model.feeds.Card.setPlatform(this.ivPlatform, cardPlatform);
            // The play icon and its background get the same isVideo and platform pair, so they are
            // shown or hidden together.
            com.calvetec.newsfeedsdk.model.feeds.Card.setYoutubeView(this.ivPlayVideo, cardIsVideo, cardPlatform);
            com.calvetec.newsfeedsdk.model.feeds.Card.setYoutubeView(this.ivPlayVideoBg, cardIsVideo, cardPlatform);
            com.calvetec.newsfeedsdk.model.feeds.Card.loadImage(this.newsItemImage, contentMediaListGet0);
            // Besides the profile picture value, the logo call passes the id of tvPublisherImage
            // and the publisher name to the adapter.
            com.calvetec.newsfeedsdk.model.feeds.Card.loadImage(this.newsItemLogo, cardItemsGetCardPublisherProfilePic, R.id.tvPublisherImage, itemsGetFromListCardCardItems0PublisherName);
            com.calvetec.newsfeedsdk.model.feeds.Card.setFormattedTime(this.newsItemPostedOn, itemsGetFromListCardCardItems0PublishedOn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newsItemPublisherName, itemsGetFromListCardCardItems0PublisherName);
            // The title adapter receives both the title and the description of the item's content.
            com.calvetec.newsfeedsdk.model.feeds.Card.setTitle(this.newsItemTitle, contentTitle, contentDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvComments, itemsGetFromListCardCardItems0GetAppCommentsToString);
            com.calvetec.newsfeedsdk.model.feeds.Card.setFollowing(this.tvFollow, cardItemIsFollowingPublisher);
            // The counts are passed in the order like, angry, laugh, love, sad, wow. This is not
            // the order they were read in, and it must match the parameter order of setPostLikes.
            com.calvetec.newsfeedsdk.model.feeds.Card.setPostLikes(this.tvLikes, reactionsCountLikeCount, reactionsCountAngryCount, reactionsCountLaughCount, reactionsCountLoveCount, reactionsCountSadCount, reactionsCountWowCount);
        }
        // Only invalidateAll sets bit 0x10. Listeners and fixed visibilities are therefore set
        // once per full invalidation and are not repeated on each card change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.ivShare.setOnClickListener(mCallback9);
            this.ivWahtsApp.setOnClickListener(mCallback10);
            this.llLike.setOnClickListener(mCallback8);
            this.mboundView0.setOnClickListener(mCallback4);
            // These visibilities are constant: the untitled text view is hidden and tvFollow is
            // shown, whatever the card holds.
            com.calvetec.newsfeedsdk.model.feeds.Item.setVisibility(this.mboundView6, false);
            this.mboundView6.setOnClickListener(mCallback6);
            this.newsItemMoreOption.setOnClickListener(mCallback7);
            this.tvFollow.setOnClickListener(mCallback5);
            com.calvetec.newsfeedsdk.model.feeds.Item.setVisibility(this.tvFollow, true);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 1 comes from a click on the root row.
            case 1: {
                java.lang.Integer position = mPosition;
                com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener listener = mListener;
                boolean listenerOnPostClickedPositionJavaLangObjectNull = false;



                listenerOnPostClickedPositionJavaLangObjectNull = (listener) != (null);
                if (listenerOnPostClickedPositionJavaLangObjectNull) {


                    listener.onPostClicked(callbackArg_0, position);
                }
                break;
            }
            // Id 6 comes from ivShare and passes false to onSharePost. Id 7 from ivWahtsApp passes
            // true to the same method.
            case 6: {
                com.calvetec.newsfeedsdk.model.feeds.Card card = mCard;
                java.lang.Integer position = mPosition;
                com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener listener = mListener;
                boolean listenerOnSharePostPositionCardFalseJavaLangObjectNull = false;



                listenerOnSharePostPositionCardFalseJavaLangObjectNull = (listener) != (null);
                if (listenerOnSharePostPositionCardFalseJavaLangObjectNull) {


                    listener.onSharePost(callbackArg_0, position, card, false);
                }
                break;
            }
            // Id 2 comes from tvFollow.
            case 2: {
                java.lang.Integer position = mPosition;
                com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener listener = mListener;
                boolean listenerOnFollowClickedPositionJavaLangObjectNull = false;



                listenerOnFollowClickedPositionJavaLangObjectNull = (listener) != (null);
                if (listenerOnFollowClickedPositionJavaLangObjectNull) {


                    listener.onFollowClicked(callbackArg_0, position);
                }
                break;
            }
            // Id 5 comes from llLike and passes the current card along with the position.
            case 5: {
                com.calvetec.newsfeedsdk.model.feeds.Card card = mCard;
                java.lang.Integer position = mPosition;
                com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener listener = mListener;
                boolean listenerOnLikeClickedPositionCardJavaLangObjectNull = false;



                listenerOnLikeClickedPositionCardJavaLangObjectNull = (listener) != (null);
                if (listenerOnLikeClickedPositionCardJavaLangObjectNull) {


                    listener.onLikeClicked(callbackArg_0, position, card);
                }
                break;
            }
            // Id 4 comes from newsItemMoreOption.
            case 4: {
                java.lang.Integer position = mPosition;
                com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener listener = mListener;
                boolean listenerOnMoreOptionsClickedPositionJavaLangObjectNull = false;



                listenerOnMoreOptionsClickedPositionJavaLangObjectNull = (listener) != (null);
                if (listenerOnMoreOptionsClickedPositionJavaLangObjectNull) {


                    listener.onMoreOptionsClicked(callbackArg_0, position);
                }
                break;
            }
            // Id 3 comes from the untitled text view, which executeBindings hides.
            case 3: {
                com.calvetec.newsfeedsdk.model.feeds.Card card = mCard;
                java.lang.Integer position = mPosition;
                com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener listener = mListener;
                boolean listenerOnReportClickedPositionCardJavaLangObjectNull = false;



                listenerOnReportClickedPositionCardJavaLangObjectNull = (listener) != (null);
                if (listenerOnReportClickedPositionCardJavaLangObjectNull) {


                    listener.onReportClicked(callbackArg_0, position, card, "");
                }
                break;
            }
            // Id 7 comes from ivWahtsApp.
            case 7: {
                com.calvetec.newsfeedsdk.model.feeds.Card card = mCard;
                java.lang.Integer position = mPosition;
                com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener listener = mListener;
                boolean listenerOnSharePostPositionCardTrueJavaLangObjectNull = false;



                listenerOnSharePostPositionCardTrueJavaLangObjectNull = (listener) != (null);
                if (listenerOnSharePostPositionCardTrueJavaLangObjectNull) {


                    listener.onSharePost(callbackArg_0, position, card, true);
                }
                break;
            }
        }
    }
    /**
     * Bits: 0x1 card, 0x2 listener, 0x4 buildConfig (never set), 0x8 position, 0x10 full
     * invalidation. The all-ones start value is overwritten by invalidateAll in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): card
        flag 1 (0x2L): listener
        flag 2 (0x4L): buildConfig
        flag 3 (0x8L): position
        flag 4 (0x10L): null
    flag mapping end*/
}
