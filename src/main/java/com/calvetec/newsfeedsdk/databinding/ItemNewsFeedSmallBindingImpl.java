/*
 * Turns a Card into view state for item_news_feed_small and routes clicks back to a
 * PostViewsClickListener. Each setter stores a variable, sets its dirty bit and requests a rebind.
 * executeBindings then snapshots and clears the bits, walks from the card to its first item with a
 * null check at each step, and pushes the results through the Card and Item binding adapters.
 * Click listeners are created once in the constructor and attached only when the invalidate-all
 * bit is set. Each carries a numeric source id that _internalCallbackOnClick switches on, reading
 * listener, position and card when the click happens.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvetec.newsfeedsdk.BR;
import com.calvetec.newsfeedsdk.R;

/**
 * Implements the callback Listener interface so every wrapped OnClickListener can forward its
 * source id and the clicked view to _internalCallbackOnClick.
 */
public class ItemNewsFeedSmallBindingImpl extends ItemNewsFeedSmallBinding implements com.calvetec.newsfeedsdk.generated.callback.OnClickListener.Listener {

    /**
     * sIncludes stays null because this layout has no included layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression are placed by id into fixed slots 18 to 27
        // of the bindings array; slots 0 to 17 come from the views the layout tags for binding.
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
     * The root and the text view in slot 6 have no public field, so they are kept here for
     * listener wiring and visibility.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    // listeners
    private final android.view.View.OnClickListener mShareClickCallback;
    /**
     * Each callback is a single wrapper instance kept for the binding's lifetime, so a rebind
     * attaches the same objects instead of allocating new ones.
     */
    private final android.view.View.OnClickListener mReportClickCallback;
    private final android.view.View.OnClickListener mMoreOptionsClickCallback;
    private final android.view.View.OnClickListener mLikeClickCallback;
    private final android.view.View.OnClickListener mPostClickCallback;
    private final android.view.View.OnClickListener mSharePostClickCallback;
    private final android.view.View.OnClickListener mFollowClickCallback;

    public ItemNewsFeedSmallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an array of 28 slots, matching the
        // highest index, 27, used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ItemNewsFeedSmallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, so none is tracked; argument order must match the base
        // constructor, for example slot 26 is divider and slot 25 is ivComment.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.view.View) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (android.widget.RelativeLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            );
        // Clearing each tag removes the marker used to locate the view while mapping, leaving the
        // tag free for other use.
        this.ivLike.setTag(null);
        this.ivPlatform.setTag(null);
        this.ivPlayVideo.setTag(null);
        this.ivPlayVideoBg.setTag(null);
        this.ivShare.setTag(null);
        this.ivWahtsApp.setTag(null);
        this.llLike.setTag(null);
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
        // setRootTag links the root view back to this binding, so a later bind on the same view
        // can find it.
        setRootTag(root);
        // listeners
        mShareClickCallback = new com.calvetec.newsfeedsdk.generated.callback.OnClickListener(this, 7);
        // Together with the share callback above (id 7), the source ids are 1 post, 2 follow, 3
        // report, 4 more options, 5 like and 6 share post; they must match the cases in
        // _internalCallbackOnClick.
        mReportClickCallback = new com.calvetec.newsfeedsdk.generated.callback.OnClickListener(this, 3);
        mMoreOptionsClickCallback = new com.calvetec.newsfeedsdk.generated.callback.OnClickListener(this, 4);
        mLikeClickCallback = new com.calvetec.newsfeedsdk.generated.callback.OnClickListener(this, 5);
        mPostClickCallback = new com.calvetec.newsfeedsdk.generated.callback.OnClickListener(this, 1);
        mSharePostClickCallback = new com.calvetec.newsfeedsdk.generated.callback.OnClickListener(this, 6);
        mFollowClickCallback = new com.calvetec.newsfeedsdk.generated.callback.OnClickListener(this, 2);
        // Runs last so the first executeBindings finds every callback already built; it replaces
        // the initial all-ones flag value with the invalidate-all bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment replaces pending bits instead of ORing them; 0x10 alone is enough
                // because both update blocks test it, for example 0x10 & 0x11 is nonzero.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the listener and position bits that
            // executeBindings does not test.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare, so callers can tell the
        // value was ignored.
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
            // The cast means a non-Integer value given for position throws ClassCastException.
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCard(@Nullable com.calvetec.newsfeedsdk.model.feeds.Card Card) {
        this.mCard = Card;
        synchronized(this) {
            // Bit 0x1 is what makes executeBindings re-read the card and refresh every data-driven
            // view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }
    public void setListener(@Nullable com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 gates no view update; the new listener takes effect because click handlers
            // read mListener when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setBuildConfig(@Nullable com.calvetec.newsfeedsdk.BuildConfig BuildConfig) {
        // Only stores the value: no dirty bit, change notification or rebind follows, and
        // executeBindings never reads it.
        this.mBuildConfig = BuildConfig;
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Like the listener bit, 0x8 gates no view update; click handlers read mPosition
            // directly.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since this binding tracks no observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared together under the lock, so a setter that runs during this
        // pass marks its bit again for the next pass and the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at defaults that stand for missing data: 0 for counts, null for strings and
        // objects, false for flags.
        boolean androidxDatabindingViewDataBindingSafeUnboxFollowingPublisherBooleanFalse = false;
        int ReactionsCountLoveCount = 0;
        int ReactionsCountAngryCount = 0;
        java.lang.String ItemPublisherProfilePic = null;
        java.util.List<java.lang.String> ContentMediaListINT0 = null;
        java.lang.String ContentMediaListINT0String = null;
        java.lang.Boolean ItemIsVideo = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemIsVideo = false;
        java.lang.String ContentDescription = null;
        java.lang.String ItemContentTitle = null;
        int ReactionsCountSadCount = 0;
        java.lang.String ItemPublishedOn = null;
        java.lang.Integer ItemAppComments = null;
        boolean ItemPublishedOnNull = false;
        java.lang.String ItemPublishedOnText = null;
        com.calvetec.newsfeedsdk.model.feeds.Content Content = null;
        java.lang.String ItemAppCommentsString = null;
        int ReactionsCountWowCount = 0;
        // The variables are read once into locals, so the whole pass works from one card even if a
        // setter runs at the same time.
        com.calvetec.newsfeedsdk.model.feeds.Card Card = mCard;
        int ReactionsCountLikeCount = 0;
        int ReactionsCountLaughCount = 0;
        java.lang.String ItemIsReacted = null;
        com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener Listener = mListener;
        com.calvetec.newsfeedsdk.model.feeds.Item ItemFromListCardItemsINT0 = null;
        java.util.List<com.calvetec.newsfeedsdk.model.feeds.Item> CardItems = null;
        java.lang.Integer Position = mPosition;
        java.lang.Boolean ItemIsFollowingPublisher = null;
        java.lang.String ItemPublisherName = null;
        java.lang.String ItemPlatform = null;
        com.calvetec.newsfeedsdk.model.feeds.Item.ReactionsCount ItemReactionsCount = null;

        // Runs when the card changed or everything was invalidated; a change to only the listener
        // or position skips it.
        if ((dirtyFlags & 0x11L) != 0) {



                // Only the first entry of the card's item list drives this layout; later items are
                // not read here.
                if (Card != null) {
                    // read Card.items
                    CardItems = Card.getItems();
                }


                // getFromList yields null when index 0 is out of range, so an empty items list
                // leaves every derived value at its default.
                if (CardItems != null) {
                    // read CardItems[0]
                    ItemFromListCardItemsINT0 = getFromList(CardItems, 0);
                }


                // Reads every item field in one place; a null item skips all of them.
                if (ItemFromListCardItemsINT0 != null) {
                    // read ItemFromListCardItemsINT0.reactionsCount
                    ItemReactionsCount = ItemFromListCardItemsINT0.getReactionsCount();
                    // read ItemFromListCardItemsINT0.publisherProfilePic
                    ItemPublisherProfilePic = ItemFromListCardItemsINT0.getPublisherProfilePic();
                    // read ItemFromListCardItemsINT0.platform
                    ItemPlatform = ItemFromListCardItemsINT0.getPlatform();
                    // read ItemFromListCardItemsINT0.isReacted
                    ItemIsReacted = ItemFromListCardItemsINT0.isReacted();
                    // read ItemFromListCardItemsINT0.content
                    Content = ItemFromListCardItemsINT0.getContent();
                    // read ItemFromListCardItemsINT0.appComments
                    ItemAppComments = ItemFromListCardItemsINT0.getAppComments();
                    // read ItemFromListCardItemsINT0.isFollowingPublisher
                    ItemIsFollowingPublisher = ItemFromListCardItemsINT0.isFollowingPublisher();
                    // read ItemFromListCardItemsINT0.isVideo
                    ItemIsVideo = ItemFromListCardItemsINT0.isVideo();
                    // read ItemFromListCardItemsINT0.publisherName
                    ItemPublisherName = ItemFromListCardItemsINT0.getPublisherName();
                    // read ItemFromListCardItemsINT0.publishedOn
                    ItemPublishedOn = ItemFromListCardItemsINT0.getPublishedOn();
                }


                // Missing reaction counts leave all six totals at 0, so setPostLikes receives
                // zeros rather than a null object.
                if (ItemReactionsCount != null) {
                    // read ItemFromListCardItemsINT0.reactionsCount.likeCount
                    ReactionsCountLikeCount = ItemReactionsCount.getLikeCount();
                    // read ItemFromListCardItemsINT0.reactionsCount.sadCount
                    ReactionsCountSadCount = ItemReactionsCount.getSadCount();
                    // read ItemFromListCardItemsINT0.reactionsCount.laughCount
                    ReactionsCountLaughCount = ItemReactionsCount.getLaughCount();
                    // read ItemFromListCardItemsINT0.reactionsCount.loveCount
                    ReactionsCountLoveCount = ItemReactionsCount.getLoveCount();
                    // read ItemFromListCardItemsINT0.reactionsCount.angryCount
                    ReactionsCountAngryCount = ItemReactionsCount.getAngryCount();
                    // read ItemFromListCardItemsINT0.reactionsCount.wowCount
                    ReactionsCountWowCount = ItemReactionsCount.getWowCount();
                }


                // Without content, the title, description and media list stay null, and the image
                // and title adapters receive nulls.
                if (Content != null) {
                    // read ItemFromListCardItemsINT0.content.mediaList
                    ContentMediaListINT0 = Content.getMediaList();
                    // read ItemFromListCardItemsINT0.content.description
                    ContentDescription = Content.getDescription();
                    // read ItemFromListCardItemsINT0.content.title
                    ItemContentTitle = Content.getTitle();
                }


                // The comment count is shown as its decimal string, for example 12 becomes "12"; a
                // null count leaves the text null.
                if (ItemAppComments != null) {
                    // read ItemFromListCardItemsINT0.appComments.toString()
                    ItemAppCommentsString = ItemAppComments.toString();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(ItemFromListCardItemsINT0.isFollowingPublisher)
                androidxDatabindingViewDataBindingSafeUnboxFollowingPublisherBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(ItemIsFollowingPublisher);
                // read androidx.databinding.ViewDataBinding.safeUnbox(ItemFromListCardItemsINT0.isVideo)
                androidxDatabindingViewDataBindingSafeUnboxItemIsVideo = androidx.databinding.ViewDataBinding.safeUnbox(ItemIsVideo);
                // read ItemFromListCardItemsINT0.publishedOn == null
                ItemPublishedOnNull = (ItemPublishedOn) == (null);
            // The safeUnbox calls above turn a null isFollowingPublisher or isVideo into false.
            // The two bits set here only record, in the local copy, which side of the publishedOn
            // choice applies; they are never written back to mDirtyFlags.
            if((dirtyFlags & 0x11L) != 0) {
                if(ItemPublishedOnNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // getFromList gives null for an empty mediaList, so the image binds null.
                if (ContentMediaListINT0 != null) {
                    // read ItemFromListCardItemsINT0.content.mediaList[0]
                    ContentMediaListINT0String = getFromList(ContentMediaListINT0, 0);
                }
            // read ItemFromListCardItemsINT0.publishedOn == null ? "" : ItemFromListCardItemsINT0.publishedOn
            ItemPublishedOnText = ((ItemPublishedOnNull) ? ("") : (ItemPublishedOn));
        }

        // Applies all data-driven view state together; each adapter receives the defaults when the
        // card or its first item is missing.
        if ((dirtyFlags & 0x11L) != 0) {

            // isReacted is a String and is passed to setLiked unchanged.
            com.calvetec.newsfeedsdk.model.feeds.Card.setLiked(this.ivLike, ItemIsReacted);
            com.calvetec.newsfeedsdk.model.feeds.Card.setPlatform(this.ivPlatform, ItemPlatform);
            // ivPlayVideo and ivPlayVideoBg receive the same isVideo flag and platform, so both
            // get identical input from setYoutubeView.
            com.calvetec.newsfeedsdk.model.feeds.Card.setYoutubeView(this.ivPlayVideo, androidxDatabindingViewDataBindingSafeUnboxItemIsVideo, ItemPlatform);
            com.calvetec.newsfeedsdk.model.feeds.Card.setYoutubeView(this.ivPlayVideoBg, androidxDatabindingViewDataBindingSafeUnboxItemIsVideo, ItemPlatform);
            com.calvetec.newsfeedsdk.model.feeds.Card.loadImage(this.newsItemImage, ContentMediaListINT0String);
            // Unlike the media image, the logo call also passes tvPublisherImage's id and the
            // publisher name to the four-argument loadImage.
            com.calvetec.newsfeedsdk.model.feeds.Card.loadImage(this.newsItemLogo, ItemPublisherProfilePic, R.id.tvPublisherImage, ItemPublisherName);
            // A missing publishedOn reaches setFormattedTime as "" rather than null.
            com.calvetec.newsfeedsdk.model.feeds.Card.setFormattedTime(this.newsItemPostedOn, ItemPublishedOnText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newsItemPublisherName, ItemPublisherName);
            com.calvetec.newsfeedsdk.model.feeds.Card.setTitle(this.newsItemTitle, ItemContentTitle, ContentDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvComments, ItemAppCommentsString);
            com.calvetec.newsfeedsdk.model.feeds.Card.setFollowing(this.tvFollow, androidxDatabindingViewDataBindingSafeUnboxFollowingPublisherBooleanFalse);
            // The counts are passed in the order like, angry, laugh, love, sad, wow, which differs
            // from the order they were read, so the adapter's parameter order must match this
            // call.
            com.calvetec.newsfeedsdk.model.feeds.Card.setPostLikes(this.tvLikes, ReactionsCountLikeCount, ReactionsCountAngryCount, ReactionsCountLaughCount, ReactionsCountLoveCount, ReactionsCountSadCount, ReactionsCountWowCount);
        }
        // Listener wiring and fixed visibility are applied only on invalidate-all, which the
        // constructor triggers once; setting the card or listener does not rewire clicks.
        if ((dirtyFlags & 0x10L) != 0) {

            this.ivShare.setOnClickListener(mSharePostClickCallback);
            this.ivWahtsApp.setOnClickListener(mShareClickCallback);
            this.llLike.setOnClickListener(mLikeClickCallback);
            // A click on the root layout that no child view handles goes to id 1.
            this.mboundView0.setOnClickListener(mPostClickCallback);
            // The slot-6 text view gets false and tvFollow gets true through Item.setVisibility,
            // whatever the card holds.
            com.calvetec.newsfeedsdk.model.feeds.Item.setVisibility(this.mboundView6, false);
            this.mboundView6.setOnClickListener(mReportClickCallback);
            this.newsItemMoreOption.setOnClickListener(mMoreOptionsClickCallback);
            this.tvFollow.setOnClickListener(mFollowClickCallback);
            com.calvetec.newsfeedsdk.model.feeds.Item.setVisibility(this.tvFollow, true);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mListener, mPosition and mCard into locals before use and does nothing
        // if the listener is null; position is passed on as a possibly null Integer.
        switch(sourceId) {
            // Root click: onPostClicked receives the view and the position.
            case 1: {
                // localize variables for thread safety
                // listener._handler.position
                java.lang.Integer PositionINTPosition = null;
                // listener
                com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener Listener = mListener;
                // listener != null
                boolean ListenerAndroidxDatabindingViewDataBindingBoolean0 = false;
                // listener._handler.position
                java.lang.Integer Position = mPosition;



                // read listener._handler.position
                PositionINTPosition = ((java.lang.Integer)Position);
                // read listener != null
                ListenerAndroidxDatabindingViewDataBindingBoolean0 = Listener != null;


                // param listener != null
                if (ListenerAndroidxDatabindingViewDataBindingBoolean0) {
                    // call listener._handler.onPostClicked(callbackArg.0, listener._handler.position)
                    Listener.onPostClicked(callbackArg_0, PositionINTPosition);
                }
                break;
            }
            // Follow click from tvFollow: onFollowClicked receives the view and the position.
            case 2: {
                // localize variables for thread safety
                // listener._handler.position
                java.lang.Integer Position = mPosition;
                // listener
                com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener Listener = mListener;
                // listener._handler.position
                java.lang.Integer PositionINTPositionInt = null;
                // listener != null
                boolean ListenerAndroidxDatabindingViewDataBindingBoolean0 = false;



                // read listener._handler.position
                PositionINTPositionInt = ((java.lang.Integer)Position);
                // read listener != null
                ListenerAndroidxDatabindingViewDataBindingBoolean0 = Listener != null;


                // param listener != null
                if (ListenerAndroidxDatabindingViewDataBindingBoolean0) {
                    // call listener._handler.onFollowClicked(callbackArg.0, listener._handler.position)
                    Listener.onFollowClicked(callbackArg_0, PositionINTPositionInt);
                }
                break;
            }
            // Report click from the slot-6 text view: onReportClicked receives the position, the
            // card and an empty string.
            case 3: {
                // localize variables for thread safety
                // listener._handler.card
                com.calvetec.newsfeedsdk.model.feeds.Card Card = mCard;
                // listener
                com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener Listener = mListener;
                // listener._handler.position
                java.lang.Integer Position = mPosition;



                // param listener
                if (Listener != null) {
                    // call listener._handler.onReportClicked(callbackArg.0, listener._handler.position, listener._handler.card, "")
                    Listener.onReportClicked(callbackArg_0, Position, Card, "");
                }
                break;
            }
            // More-options click: onMoreOptionsClicked receives only the view and the position.
            case 4: {
                // localize variables for thread safety
                // listener._handler.position
                java.lang.Integer Position = mPosition;
                // listener
                com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener Listener = mListener;



                // param listener
                if (Listener != null) {
                    // call listener._handler.onMoreOptionsClicked(callbackArg.0, listener._handler.position)
                    Listener.onMoreOptionsClicked(callbackArg_0, Position);
                }
                break;
            }
            // Like click from llLike: onLikeClicked receives the position and the current mCard,
            // so the handler sees the card as it is now, not as it was last bound.
            case 5: {
                // localize variables for thread safety
                // listener
                com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener Listener = mListener;
                // listener != null
                boolean ListenerAndroidxDatabindingViewDataBindingBoolean0 = false;
                // listener._handler.card
                com.calvetec.newsfeedsdk.model.feeds.Card Card = mCard;
                // listener._handler.position
                java.lang.Integer Position = mPosition;



                // read listener != null
                ListenerAndroidxDatabindingViewDataBindingBoolean0 = Listener != null;

                // param listener != null
                if (ListenerAndroidxDatabindingViewDataBindingBoolean0) {
                    // call listener._handler.onLikeClicked(callbackArg.0, listener._handler.position, listener._handler.card)
                    Listener.onLikeClicked(callbackArg_0, Position, Card);
                }
                break;
            }
            // Share click from ivShare: onSharePost is called with false as its last argument.
            case 6: {
                // localize variables for thread safety
                // listener
                com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener Listener = mListener;
                // listener._handler.card
                com.calvetec.newsfeedsdk.model.feeds.Card Card = mCard;
                // listener._handler.position
                java.lang.Integer Position = mPosition;



                // param listener
                if (Listener != null) {
                    // call listener._handler.onSharePost(callbackArg.0, listener._handler.position, listener._handler.card, false)
                    Listener.onSharePost(callbackArg_0, Position, Card, false);
                }
                break;
            }
            // Share click from ivWahtsApp: the same onSharePost call, but with true, which is the
            // only difference from case 6.
            case 7: {
                // localize variables for thread safety
                // listener
                com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener Listener = mListener;
                // listener != null
                boolean ListenerAndroidxDatabindingViewDataBindingBoolean0 = false;
                // listener._handler.card
                com.calvetec.newsfeedsdk.model.feeds.Card Card = mCard;
                // listener._handler.position
                java.lang.Integer Position = mPosition;



                // read listener != null
                ListenerAndroidxDatabindingViewDataBindingBoolean0 = Listener != null;

                // param listener != null
                if (ListenerAndroidxDatabindingViewDataBindingBoolean0) {
                    // call listener._handler.onSharePost(callbackArg.0, listener._handler.position, listener._handler.card, true)
                    Listener.onSharePost(callbackArg_0, Position, Card, true);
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
        flag 3 (0x8L): position
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): publishedOn != null
        flag 6 (0x40L): publishedOn == null
    flag mapping end*/
}
