/*
 * Binds a big video feed item: the publisher logo and name, the title, the like state, the video
 * player, a visibility toggle for the animation, and seven click targets. Setters for card,
 * listener, feedListener and position set dirty bits (0x1, 0x8, 0x20, 0x40), and invalidateAll
 * sets the full-rebind bit 0x80. executeBindings takes and clears those bits under the lock, reads
 * the first item of the card once, then updates only the view groups whose masks match. Each click
 * wrapper carries a numeric id and calls back into _internalCallbackOnClick. That method reads the
 * listener, card and position at the moment of the click and forwards them to the listener.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.BR;
import com.calvetec.newsfeedsdk.R;

/**
 * Implementing the callback Listener lets all seven click wrappers share one method,
 * _internalCallbackOnClick, which tells them apart by the id each one carries.
 */
public class ItemVideoBigBindingImpl extends ItemVideoBigBinding implements com.calvetec.newsfeedsdk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The nine id-only views take slots 10 to 18; slots 0 to 9 hold the views whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.unavailable, 10);
        sViewsWithIds.put(R.id.mute, 11);
        sViewsWithIds.put(R.id.llYoutubeView, 12);
        sViewsWithIds.put(R.id.feed_comment_option, 13);
        sViewsWithIds.put(R.id.feed_like_option, 14);
        sViewsWithIds.put(R.id.feed_message_option, 15);
        sViewsWithIds.put(R.id.feed_forward_option, 16);
        sViewsWithIds.put(R.id.tvComment, 17);
        sViewsWithIds.put(R.id.ivComment, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The slot 9 image has no public field, so it is kept here; it receives click id 7, which
     * reports the post.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback27;
    /**
     * The number in a callback's name does not match the id it carries: mCallback30 carries id 6
     * (share) and mCallback25 carries id 1 (title).
     */
    private final android.view.View.OnClickListener mCallback30;
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback31;
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback29;
    private final android.view.View.OnClickListener mCallback26;

    public ItemVideoBigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the highest slot used (18) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ItemVideoBigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order fixes which slot fills each field: for example, slot 1 is the
        // PlayerView newsItemVideo, slot 5 is llPostActions and slot 8 is animationView.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[10]
            );
        this.animationView.setTag(null);
        this.feedPublisherLogo.setTag(null);
        this.feedPublisherName.setTag(null);
        this.feedTitle.setTag(null);
        this.ivLike.setTag(null);
        this.ivShare.setTag(null);
        this.llPostActions.setTag(null);
        // The root ConstraintLayout and the slot 9 image have no field in the base class, so they
        // are read from the array here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.newsItemVideo.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.calvetec.newsfeedsdk.generated.callback.OnClickListener(this, 3);
        mCallback30 = new com.calvetec.newsfeedsdk.generated.callback.OnClickListener(this, 6);
        mCallback28 = new com.calvetec.newsfeedsdk.generated.callback.OnClickListener(this, 4);
        mCallback31 = new com.calvetec.newsfeedsdk.generated.callback.OnClickListener(this, 7);
        mCallback25 = new com.calvetec.newsfeedsdk.generated.callback.OnClickListener(this, 1);
        mCallback29 = new com.calvetec.newsfeedsdk.generated.callback.OnClickListener(this, 5);
        mCallback26 = new com.calvetec.newsfeedsdk.generated.callback.OnClickListener(this, 2);
        // Runs after every callback field is assigned, so the first bind pass, which always has
        // bit 0x80, attaches listeners that are not null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 appears in all four masks used in executeBindings (0xe1, 0x81, 0xc0 and
                // 0x80), so this bit alone refreshes every view and attaches the click listeners.
                mDirtyFlags = 0x80L;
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
        // Returns false for a variable id this layout does not declare; a wrong object type for a
        // known id throws ClassCastException at the cast.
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
        else if (BR.feedListener == variableId) {
            setFeedListener((com.calvetec.newsfeedsdk.callbacks.VideoPlayerListener) variable);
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
            // Bit 0x1 matches masks 0x81 and 0xe1, so a new card refreshes the publisher, title,
            // like state and video, but not the animation visibility (mask 0xc0).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }
    @Override
    public void setOnDetachedListener(@Nullable com.calvetec.newsfeedsdk.callbacks.OnViewDetachedFromWindow OnDetachedListener) {
        // Only stored: neither executeBindings nor any click path reads the detached or attached
        // listener, or buildConfig.
        this.mOnDetachedListener = OnDetachedListener;
    }
    @Override
    public void setOnAttachedListener(@Nullable com.calvetec.newsfeedsdk.callbacks.OnViewAttachedToWindow OnAttachedListener) {
        this.mOnAttachedListener = OnAttachedListener;
    }
    @Override
    public void setListener(@Nullable com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x8 matches no mask in executeBindings. Clicks read mListener when they fire, so
            // a new listener takes effect on the next click without a rebind.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setBuildConfig(@Nullable com.calvetec.newsfeedsdk.BuildConfig BuildConfig) {
        this.mBuildConfig = BuildConfig;
    }
    @Override
    public void setFeedListener(@Nullable com.calvetec.newsfeedsdk.callbacks.VideoPlayerListener FeedListener) {
        this.mFeedListener = FeedListener;
        synchronized(this) {
            // Bit 0x20 is only in mask 0xe1, so a new feed listener re-reads the item and only
            // re-runs the setBigVideoUrl call.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.feedListener);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x40 is in masks 0xe1 and 0xc0, so a new position re-runs the video setup and
            // the animation visibility.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags inside one lock means a setter that runs during this pass
        // sets new bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calvetec.newsfeedsdk.model.feeds.Card card = mCard;
        com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener listener = mListener;
        java.lang.Integer position = mPosition;
        com.calvetec.newsfeedsdk.callbacks.VideoPlayerListener feedListener = mFeedListener;
        java.lang.String cardListItemsPublisherProfilePic = null;
        java.lang.String cardListItemsIsReacted = null;
        java.lang.String contentShortCode = null;
        int androidxDatabindingViewDataBindingSafeUnboxPosition = 0;
        boolean contentShortCodeJavaLangObjectNull = false;
        java.lang.String cardListItemsPlatform = null;
        java.lang.String cardListItemsPublisherName = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxPositionEquals0 = false;
        int animationViewVisibility = 0;
        java.lang.String cardListItemsContentMediaList_0 = null;
        java.util.List<com.calvetec.newsfeedsdk.model.feeds.Item> cardListItems = null;
        java.lang.String cardListItemsContentDescription = null;
        java.util.List<java.lang.String> cardListItemsContentMediaList = null;
        com.calvetec.newsfeedsdk.model.feeds.Item cardListItem = null;
        com.calvetec.newsfeedsdk.model.feeds.Content cardListItemsContent = null;
        java.lang.String cardListItemsContentTitle = null;

        // 0xe1 is 0x80 | 0x40 | 0x20 | 0x1. For example, setPosition alone gives 0x40, and 0x40 &
        // 0xe1 != 0, so the item chain is read again.
        if ((dirtyFlags & 0xe1L) != 0) {

                if (card != null) {
                    // read card.items
                    cardListItems = card.getItems();
                }
            // safeUnbox turns a null position into 0, so a null position is treated as the first
            // position.
            androidxDatabindingViewDataBindingSafeUnboxPosition = safeUnbox(position);
                // getFromList returns null for an empty list, which leaves every item value null.
                if (cardListItems != null) {
                    // read card.items[0]
                    cardListItem = getFromList(cardListItems, 0);
                }


            // Publisher and reaction values are needed only for a card change or a full rebind
            // (0x81), so a change to position or feedListener alone skips them.
            if ((dirtyFlags & 0x81L) != 0) {

                    if (cardListItem != null) {
                        // read item.publisherProfilePic
                        cardListItemsPublisherProfilePic = cardListItem.getPublisherProfilePic();
                        // read item.isReacted()
                        cardListItemsIsReacted = cardListItem.isReacted();
                        // read item.publisherName
                        cardListItemsPublisherName = cardListItem.getPublisherName();
                    }
            }

                if (cardListItem != null) {
                    // read item.platform
                    cardListItemsPlatform = cardListItem.getPlatform();
                    // read item.content
                    cardListItemsContent = cardListItem.getContent();
                }

                // Missing content leaves both the media list and the short code null.
                if (cardListItemsContent != null) {
                    // read item.content.mediaList
                    cardListItemsContentMediaList = cardListItemsContent.getMediaList();
                    // read item.content.shortCode
                    contentShortCode = cardListItemsContent.getShortCode();
                }

                // read item.content.mediaList.get(0)
                cardListItemsContentMediaList_0 = ((cardListItemsContentMediaList != null) ? (getFromList(cardListItemsContentMediaList, 0)) : (null));

                // read item.content.shortCode == null
                contentShortCodeJavaLangObjectNull = (contentShortCode) == (null);
                // A null short code, including the case where content is missing, is replaced
                // below by an empty string, so setBigVideoUrl never receives null for it.
                if(contentShortCodeJavaLangObjectNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }

                // read (item.content.shortCode == null) ? "" : item.content.shortCode
                contentShortCode = ((contentShortCodeJavaLangObjectNull) ? ("") : (contentShortCode));

            // Title and description feed only feedTitle, which is updated under the same 0x81
            // mask.
            if ((dirtyFlags & 0x81L) != 0) {

                    if (cardListItemsContent != null) {
                        // read item.content.description
                        cardListItemsContentDescription = cardListItemsContent.getDescription();
                        // read item.content.title
                        cardListItemsContentTitle = cardListItemsContent.getTitle();
                    }
            }

            // Visibility depends only on position, so it is computed for a position change or a
            // full rebind (0xc0).
            if ((dirtyFlags & 0xc0L) != 0) {

                    // read position == 0
                    androidxDatabindingViewDataBindingSafeUnboxPositionEquals0 = (androidxDatabindingViewDataBindingSafeUnboxPosition) == (0);
                    // Example: position null unboxes to 0, which is VISIBLE; position 3 is GONE.
                    if(androidxDatabindingViewDataBindingSafeUnboxPositionEquals0) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }

                    // read (position == 0) ? View.VISIBLE : View.GONE
                    animationViewVisibility = ((androidxDatabindingViewDataBindingSafeUnboxPositionEquals0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Uses the same mask as the computation above, so the visibility is only set when it has
        // been computed.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.animationView.setVisibility(animationViewVisibility);
        }
        // Click listeners are attached only on a full rebind. The callbacks are final and read
        // their data at click time, so they never need to be attached again.
        if ((dirtyFlags & 0x80L) != 0) {
            this.feedPublisherLogo.setOnClickListener(mCallback26);
            this.feedPublisherName.setOnClickListener(mCallback27);
            this.feedTitle.setOnClickListener(mCallback25);
            this.ivLike.setOnClickListener(mCallback29);
            this.ivShare.setOnClickListener(mCallback30);
            this.llPostActions.setOnClickListener(mCallback28);
            // Item.setVisibility is given false for the slot 9 image only on a full rebind.
            com.calvetec.newsfeedsdk.model.feeds.Item.setVisibility(this.mboundView9, false);
            this.mboundView9.setOnClickListener(mCallback31);
        }
        // When the card, its items or its content are null, these views receive null values.
        if ((dirtyFlags & 0x81L) != 0) {
            com.calvetec.newsfeedsdk.model.feeds.Item.setImage(this.feedPublisherLogo, cardListItemsPublisherProfilePic);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feedPublisherName, cardListItemsPublisherName);
            // Card.setTitle receives both the title and the description, to fill the single
            // feedTitle view.
            com.calvetec.newsfeedsdk.model.feeds.Card.setTitle(this.feedTitle, cardListItemsContentTitle, cardListItemsContentDescription);
            com.calvetec.newsfeedsdk.model.feeds.Card.setLikedVideo(this.ivLike, cardListItemsIsReacted);
        }
        if ((dirtyFlags & 0xe1L) != 0) {
            // setBigVideoUrl receives the first media entry (null if there is none), the short
            // code (never null here), the platform, the unboxed position and the current feed
            // listener.
            com.calvetec.newsfeedsdk.model.feeds.Card.setBigVideoUrl(this.newsItemVideo, cardListItemsContentMediaList_0, contentShortCode, cardListItemsPlatform, androidxDatabindingViewDataBindingSafeUnboxPosition, feedListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean listenerJavaLangObjectNull = false;
        boolean listenerJavaLangObjectNull1 = false;
        java.lang.Integer position = null;
        com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener listener = null;
        com.calvetec.newsfeedsdk.model.feeds.Card card = null;
        boolean listenerJavaLangObjectNull2 = false;
        boolean listenerJavaLangObjectNull3 = false;
        boolean listenerJavaLangObjectNull4 = false;
        boolean listenerJavaLangObjectNull5 = false;
        boolean listenerJavaLangObjectNull7 = false;

        // sourceId is the id given to each callback in the constructor. Ids 1 to 4 (title, logo,
        // publisher name, post actions) call onPostClicked; 5 (ivLike) calls onLikeClicked; 6
        // (ivShare) calls onSharePost with false; 7 (slot 9 image) calls onReportClicked with an
        // empty string. Any other id does nothing.
        switch (sourceId) {
            case 1: {
                // These fields are read when the click happens, so they hold the latest values
                // set, not the ones from the last bind; position is passed boxed and may be null.
                position = mPosition;
                // listener
                listener = mListener;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);

                // With no listener set, the click is ignored.
                if (listenerJavaLangObjectNull) {
                    listener.onPostClicked(callbackArg_0, position);
                }
                break;
            }
            case 2: {
                position = mPosition;
                // listener
                listener = mListener;
                // listener != null
                listenerJavaLangObjectNull7 = (listener) != (null);

                if (listenerJavaLangObjectNull7) {
                    listener.onPostClicked(callbackArg_0, position);
                }
                break;
            }
            case 3: {
                position = mPosition;
                // listener
                listener = mListener;
                // listener != null
                listenerJavaLangObjectNull5 = (listener) != (null);

                if (listenerJavaLangObjectNull5) {
                    listener.onPostClicked(callbackArg_0, position);
                }
                break;
            }
            case 4: {
                position = mPosition;
                // listener
                listener = mListener;
                // listener != null
                listenerJavaLangObjectNull3 = (listener) != (null);

                if (listenerJavaLangObjectNull3) {
                    listener.onPostClicked(callbackArg_0, position);
                }
                break;
            }
            case 5: {
                // The card is passed as it is and may be null if none has been set.
                card = mCard;
                position = mPosition;
                // listener
                listener = mListener;
                // listener != null
                listenerJavaLangObjectNull1 = (listener) != (null);

                if (listenerJavaLangObjectNull1) {
                    listener.onLikeClicked(callbackArg_0, position, card);
                }
                break;
            }
            case 6: {
                card = mCard;
                position = mPosition;
                // listener
                listener = mListener;
                // listener != null
                listenerJavaLangObjectNull4 = (listener) != (null);

                if (listenerJavaLangObjectNull4) {
                    listener.onSharePost(callbackArg_0, position, card, false);
                }
                break;
            }
            case 7: {
                card = mCard;
                position = mPosition;
                // listener
                listener = mListener;
                // listener != null
                listenerJavaLangObjectNull2 = (listener) != (null);

                if (listenerJavaLangObjectNull2) {
                    listener.onReportClicked(callbackArg_0, position, card, "");
                }
                break;
            }
        }
    }

    /**
     * No observable fields are registered (the watched-field count is 0), so no field change can
     * require a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
