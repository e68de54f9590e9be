/*
 * Binds one video feed card's layout to a Card, using only the card's first item for the
 * publisher, posting time, reactions, comment count, platform, follow state and video URL, and
 * routes nine clickable views to a PostViewsClickListener. Each setter stores its variable, sets
 * its bit in mDirtyFlags under the object lock and requests a rebind. executeBindings later takes
 * and clears those bits and re-applies only the view groups whose mask matches. Click listeners
 * are built in the constructor and attached only on the initial pass, and every click reads the
 * current card, position and listener when it happens. The attach and detach listeners and the
 * position are handed to the video view together whenever any of them changes, or on the initial
 * pass.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.BR;
import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.model.feeds.Card;
import com.calvetec.newsfeedsdk.model.feeds.Item;

/**
 * Also acts as the target of its own click callbacks: each OnClickListener created here calls back
 * into _internalCallbackOnClick with the number it was built with.
 */
public class ItemFeedVideoBindingImpl extends ItemFeedVideoBinding implements com.calvetec.newsfeedsdk.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 18 to 30 of the bindings array, so mapBindings can find views
        // that are looked up by id instead of by a binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvPublisherImage, 18);
        sViewsWithIds.put(R.id.mute, 19);
        sViewsWithIds.put(R.id.playController, 20);
        sViewsWithIds.put(R.id.playVideo, 21);
        sViewsWithIds.put(R.id.duration, 22);
        sViewsWithIds.put(R.id.backwardVideo, 23);
        sViewsWithIds.put(R.id.forwardVideo, 24);
        sViewsWithIds.put(R.id.seekbar, 25);
        sViewsWithIds.put(R.id.iv, 26);
        sViewsWithIds.put(R.id.iv_play_video_bg, 27);
        sViewsWithIds.put(R.id.iv_play_video, 28);
        sViewsWithIds.put(R.id.unavailable, 29);
        sViewsWithIds.put(R.id.ivComment, 30);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;
    @Nullable
    private final android.view.View.OnClickListener mCallback57;
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback58;
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;
    // dirty flags: 0x1 card, 0x2 onDetachedListener, 0x4 onAttachedListener,
    // 0x8 listener, 0x20 position, 0x40 initial (static) bindings
    private long mDirtyFlags = -1L;

    public ItemFeedVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 31-slot array, indices 0 to 30, that the private constructor indexes. Slots 0 to
        // 17 are the views with binding expressions, and slots 18 to 30 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ItemFeedVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the views to the superclass in the order of its constructor parameters, and
        // declares 0 observed local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (android.view.View) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[9]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[10]
            );
        // Each view that carries a binding expression gets its tag reset to null once it has been
        // captured into a field.
        this.ivLike.setTag(null);
        this.ivPlatform.setTag(null);
        this.ivShare.setTag(null);
        this.ivWahtsApp.setTag(null);
        this.llComment.setTag(null);
        this.llLike.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.newsItemLogo.setTag(null);
        this.newsItemMoreOption.setTag(null);
        this.newsItemPostedOn.setTag(null);
        this.newsItemPublisherName.setTag(null);
        this.newsItemVideo.setTag(null);
        this.tvComments.setTag(null);
        this.tvFollow.setTag(null);
        this.tvLikes.setTag(null);
        this.ytLayout.setTag(null);
        // Associates this binding with the root view so the root can be mapped back to it.
        setRootTag(root);
        // listeners
        mCallback59 = new com.calvetec.newsfeedsdk.generated.callback.OnClickListener(this, 9);
        // The second argument is the sourceId that _internalCallbackOnClick switches on. The field
        // numbers 51 to 59 line up with ids 1 to 9, so mCallback55 is id 5 and goes to ytLayout.
        mCallback55 = new com.calvetec.newsfeedsdk.generated.callback.OnClickListener(this, 5);
        mCallback56 = new com.calvetec.newsfeedsdk.generated.callback.OnClickListener(this, 6);
        mCallback51 = new com.calvetec.newsfeedsdk.generated.callback.OnClickListener(this, 1);
        mCallback57 = new com.calvetec.newsfeedsdk.generated.callback.OnClickListener(this, 7);
        mCallback52 = new com.calvetec.newsfeedsdk.generated.callback.OnClickListener(this, 2);
        mCallback58 = new com.calvetec.newsfeedsdk.generated.callback.OnClickListener(this, 8);
        mCallback54 = new com.calvetec.newsfeedsdk.generated.callback.OnClickListener(this, 4);
        mCallback53 = new com.calvetec.newsfeedsdk.generated.callback.OnClickListener(this, 3);
        // Replaces the initial all-ones flag value with the initial-pass bit and schedules the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced. That loses nothing,
                // because both masks tested in executeBindings (0x41 and 0x66) include 0x40, so
                // this one bit re-runs every group.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including 0x8 from setListener, even though
            // executeBindings applies nothing for that bit alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout doesn't declare, so the caller can tell the variable
        // was not taken. A value of the wrong type fails at the cast with a ClassCastException.
        boolean variableSet = true;
        if (BR.card == variableId) {
            setCard((com.calvetec.newsfeedsdk.model.feeds.Card) variable);
        }
        else if (BR.onDetachedListener == variableId) {
            setOnDetachedListener((com.calvetec.newsfeedsdk.callbacks.OnViewDetachedFromWindow) variable);
        }
        else if (BR.onAttachedListener == variableId) {
            setOnAttachedListener((com.calvetec.newsfeedsdk.callbacks.OnViewAttachedToWindow) variable);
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

    public void setCard(@Nullable com.calvetec.newsfeedsdk.model.feeds.Card Card) {
        // Stores the field before flagging, so the executeBindings that the rebind triggers reads
        // the new card. Bit 0x1 is only in the 0x41 mask, so only the card-derived views are
        // re-applied.
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }
    public void setOnDetachedListener(@Nullable com.calvetec.newsfeedsdk.callbacks.OnViewDetachedFromWindow OnDetachedListener) {
        this.mOnDetachedListener = OnDetachedListener;
        synchronized(this) {
            // Bit 0x2 is in the 0x66 mask, so a new detach listener is re-sent to the video view
            // together with the attach listener and the position.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onDetachedListener);
        super.requestRebind();
    }
    public void setOnAttachedListener(@Nullable com.calvetec.newsfeedsdk.callbacks.OnViewAttachedToWindow OnAttachedListener) {
        this.mOnAttachedListener = OnAttachedListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onAttachedListener);
        super.requestRebind();
    }
    public void setListener(@Nullable com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener Listener) {
        // Bit 0x8 appears in neither mask, so setting only the listener re-applies no view. Clicks
        // still reach the new listener because _internalCallbackOnClick reads mListener each time.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setBuildConfig(@Nullable com.calvetec.newsfeedsdk.BuildConfig BuildConfig) {
        this.mBuildConfig = BuildConfig;
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x20 is in the 0x66 mask only. A position change re-sends it with both window
            // listeners, but leaves the card text and images alone.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and clears them in one locked step. A setter that runs during
        // this pass sets fresh bits and gets a pass of its own instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields into locals so the whole pass works from one set of values, even if a
        // setter replaces a field meanwhile.
        com.calvetec.newsfeedsdk.model.feeds.Card card = mCard;
        com.calvetec.newsfeedsdk.callbacks.OnViewDetachedFromWindow onDetachedListener = mOnDetachedListener;
        com.calvetec.newsfeedsdk.callbacks.OnViewAttachedToWindow onAttachedListener = mOnAttachedListener;
        com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener listener = mListener;
        java.lang.Integer position = mPosition;

        // These defaults are what reaches the views when any link in the card to item chain is
        // null: 0 for counts, null for strings and false for the follow flag.
        int positionUnboxed = 0;
        int reactionsCountWowCount = 0;
        java.lang.String itemPublisherName = null;
        java.lang.String itemPublishedOn = null;
        int reactionsCountLikeCount = 0;
        java.lang.String itemPublisherProfilePic = null;
        java.lang.String itemReacted = null;
        java.lang.String contentMediaList0 = null;
        java.util.List<java.lang.String> contentMediaList = null;
        java.lang.String itemAppCommentsString = null;
        int reactionsCountAngryCount = 0;
        com.calvetec.newsfeedsdk.model.feeds.Content itemContent = null;
        java.lang.String itemPostId = null;
        java.lang.Integer itemAppComments = null;
        boolean itemIsFollowingPublisherBoolean = false;
        int reactionsCountSadCount = 0;
        java.lang.String itemPlatform = null;
        com.calvetec.newsfeedsdk.model.feeds.Item.ReactionsCount itemReactionsCount = null;
        java.lang.Boolean itemIsFollowingPublisher = null;
        int reactionsCountLaughCount = 0;
        java.util.List<com.calvetec.newsfeedsdk.model.feeds.Item> cardItems = null;
        int reactionsCountLoveCount = 0;
        com.calvetec.newsfeedsdk.model.feeds.Item cardItemsItem0 = null;

        // Card changed (0x1) or initial pass (0x40).
        if ((dirtyFlags & 0x41L) != 0) {



                    // Each read is guarded, so a null at any level stops the chain. For example, a
                    // card whose items list holds a null first element leaves every string null
                    // and every count 0.
                    if (card != null) {
                        // read card.items
                        cardItems = card.getItems();
                    }


                    if (cardItems != null) {
                        // read card.items[0]
                        cardItemsItem0 = getFromList(cardItems, 0);
                    }


                    // Only element 0 of the items list is read, so any further items in the card
                    // are never bound here.
                    if (cardItemsItem0 != null) {
                        // read item.reactionsCount
                        itemReactionsCount = cardItemsItem0.getReactionsCount();
                        // read item.publisherProfilePic
                        itemPublisherProfilePic = cardItemsItem0.getPublisherProfilePic();
                        // read item.platform
                        itemPlatform = cardItemsItem0.getPlatform();
                        // read item.isReacted
                        itemReacted = cardItemsItem0.isReacted();
                        // read item.content
                        itemContent = cardItemsItem0.getContent();
                        // read item.appComments
                        itemAppComments = cardItemsItem0.getAppComments();
                        // read item.postId
                        itemPostId = cardItemsItem0.getPostId();
                        // read item.isFollowingPublisher
                        itemIsFollowingPublisher = cardItemsItem0.isFollowingPublisher();
                        // read item.publisherName
                        itemPublisherName = cardItemsItem0.getPublisherName();
                        // read item.publishedOn
                        itemPublishedOn = cardItemsItem0.getPublishedOn();
                    }


                    // With no reactionsCount object, all six counts stay 0 and setPostLikes
                    // receives six zeros.
                    if (itemReactionsCount != null) {
                        // read item.reactionsCount.likeCount
                        reactionsCountLikeCount = itemReactionsCount.getLikeCount();
                        // read item.reactionsCount.sadCount
                        reactionsCountSadCount = itemReactionsCount.getSadCount();
                        // read item.reactionsCount.laughCount
                        reactionsCountLaughCount = itemReactionsCount.getLaughCount();
                        // read item.reactionsCount.loveCount
                        reactionsCountLoveCount = itemReactionsCount.getLoveCount();
                        // read item.reactionsCount.angryCount
                        reactionsCountAngryCount = itemReactionsCount.getAngryCount();
                        // read item.reactionsCount.wowCount
                        reactionsCountWowCount = itemReactionsCount.getWowCount();
                    }


                    if (itemContent != null) {
                        // read item.content.mediaList
                        contentMediaList = itemContent.getMediaList();
                    }


                    // A comment count of 12 becomes the text "12". A null count leaves the string
                    // null, and tvComments is given null text.
                    if (itemAppComments != null) {
                        // read item.appComments.toString()
                        itemAppCommentsString = itemAppComments.toString();
                    }
                    // read ViewDataBinding.safeUnbox(item.isFollowingPublisher)
                    itemIsFollowingPublisherBoolean = ViewDataBinding.safeUnbox(itemIsFollowingPublisher);


                    // getFromList returns null for an index out of range, so an empty mediaList
                    // leaves the first URL null.
                    if (contentMediaList != null) {
                        // read item.content.mediaList[0]
                        contentMediaList0 = getFromList(contentMediaList, 0);
                    }
        }
        // 0x66 covers the initial pass (0x40), position (0x20), the attach listener (0x4) and the
        // detach listener (0x2). The card (0x1) and click listener (0x8) bits are left out.
        if ((dirtyFlags & 0x66L) != 0) {

                // read safeUnbox(position)
                positionUnboxed = ViewDataBinding.safeUnbox(position);
        }

        // Same card-or-initial mask as the read block above, so the views are only written when
        // their values have just been recomputed.
        if ((dirtyFlags & 0x41L) != 0) {

            Card.setLiked(this.ivLike, itemReacted);
            Card.setPlatform(this.ivPlatform, itemPlatform);
            // Passes the resource id of tvPublisherImage and the publisher name along with the
            // picture URL to the Card adapter.
            Card.loadImage(this.newsItemLogo, itemPublisherProfilePic, R.id.tvPublisherImage, itemPublisherName);
            Card.setFormattedTime(this.newsItemPostedOn, itemPublishedOn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newsItemPublisherName, itemPublisherName);
            // Passes the resource ids of unavailable, ytLayout, mute and playController, plus the
            // post id, to the Card adapter along with the first media URL.
            Card.setVideoUrl(this.newsItemVideo, contentMediaList0, R.id.unavailable, R.id.ytLayout, R.id.mute, R.id.playController, itemPostId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvComments, itemAppCommentsString);
            Card.setFollowing(this.tvFollow, itemIsFollowingPublisherBoolean);
            Card.setPostLikes(this.tvLikes, reactionsCountLikeCount, reactionsCountAngryCount, reactionsCountLaughCount, reactionsCountLoveCount, reactionsCountSadCount, reactionsCountWowCount);
        }
        // Runs only on the initial pass. The listeners don't need re-attaching later, because each
        // callback reads the current card, position and listener at click time.
        if ((dirtyFlags & 0x40L) != 0) {

            this.ivShare.setOnClickListener(mCallback58);
            this.ivWahtsApp.setOnClickListener(mCallback59);
            this.llComment.setOnClickListener(mCallback57);
            this.llLike.setOnClickListener(mCallback56);
            this.mboundView1.setOnClickListener(mCallback51);
            // Fixed visibility arguments, false for mboundView7 and true for tvFollow, applied
            // once and never driven by the card.
            Item.setVisibility(this.mboundView7, false);
            this.mboundView7.setOnClickListener(mCallback53);
            this.newsItemMoreOption.setOnClickListener(mCallback54);
            this.tvFollow.setOnClickListener(mCallback52);
            Item.setVisibility(this.tvFollow, true);
            this.ytLayout.setOnClickListener(mCallback55);
        }
        // Hands both window listeners and the unboxed position to the video view in one call, so a
        // change to any one of the three re-sends all of them.
        if ((dirtyFlags & 0x66L) != 0) {

            Card.setListener(this.newsItemVideo, onDetachedListener, onAttachedListener, positionUnboxed);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Maps source ids to views. 1 is mboundView1, 2 tvFollow, 3 mboundView7, 4
        // newsItemMoreOption, 5 ytLayout, 6 llLike, 7 llComment, 8 ivShare and 9 ivWahtsApp.
        switch(sourceId) {
            case 1: {
                java.lang.Integer mPosition = this.mPosition;
                com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener mListener = this.mListener;
                // A click while no listener is set is dropped. The position is passed boxed and is
                // null if setPosition was never called.
                if (mListener != null) {
                    mListener.onPostClicked(callbackArg_0, mPosition);
                }
                break;
            }
            // Clicking tvFollow.
            case 2: {
                java.lang.Integer mPosition = this.mPosition;
                com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener mListener = this.mListener;
                if (mListener != null) {
                    mListener.onFollowClicked(callbackArg_0, mPosition);
                }
                break;
            }
            // Clicking mboundView7 reports the post, passing the card and an empty string as the
            // last argument.
            case 3: {
                com.calvetec.newsfeedsdk.model.feeds.Card mCard = this.mCard;
                java.lang.Integer mPosition = this.mPosition;
                com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener mListener = this.mListener;
                if (mListener != null) {
                    mListener.onReportClicked(callbackArg_0, mPosition, mCard, "");
                }
                break;
            }
            // Clicking newsItemMoreOption.
            case 4: {
                java.lang.Integer mPosition = this.mPosition;
                com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener mListener = this.mListener;
                if (mListener != null) {
                    mListener.onMoreOptionsClicked(callbackArg_0, mPosition);
                }
                break;
            }
            // Clicking ytLayout opens the post, the same call as ids 1 and 7.
            case 5: {
                java.lang.Integer mPosition = this.mPosition;
                com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener mListener = this.mListener;
                if (mListener != null) {
                    mListener.onPostClicked(callbackArg_0, mPosition);
                }
                break;
            }
            // Clicking llLike passes the whole card along with the position.
            case 6: {
                com.calvetec.newsfeedsdk.model.feeds.Card mCard = this.mCard;
                java.lang.Integer mPosition = this.mPosition;
                com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener mListener = this.mListener;
                if (mListener != null) {
                    mListener.onLikeClicked(callbackArg_0, mPosition, mCard);
                }
                break;
            }
            // Clicking llComment also goes to onPostClicked, not to a comment-specific callback.
            case 7: {
                java.lang.Integer mPosition = this.mPosition;
                com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener mListener = this.mListener;
                if (mListener != null) {
                    mListener.onPostClicked(callbackArg_0, mPosition);
                }
                break;
            }
            // Clicking ivShare.
            case 8: {
                com.calvetec.newsfeedsdk.model.feeds.Card mCard = this.mCard;
                java.lang.Integer mPosition = this.mPosition;
                com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener mListener = this.mListener;
                if (mListener != null) {
                    // share without WhatsApp
                    mListener.onSharePost(callbackArg_0, mPosition, mCard, false);
                }
                break;
            }
            // Clicking ivWahtsApp differs from id 8 only in the boolean it passes.
            case 9: {
                com.calvetec.newsfeedsdk.model.feeds.Card mCard = this.mCard;
                java.lang.Integer mPosition = this.mPosition;
                com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener mListener = this.mListener;
                if (mListener != null) {
                    // share via WhatsApp
                    mListener.onSharePost(callbackArg_0, mPosition, mCard, true);
                }
                break;
            }
        }
    }

}
