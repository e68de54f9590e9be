/*
 * Binds one live-match card layout to a feed Card, a position, and a MatchSelectedListener.
 * Setters store a value, set a bit in mDirtyFlags, and request a rebind. executeBindings then
 * takes a snapshot of the flags and refreshes only the views whose bits are set. The card views
 * read only the first item of card.items and tolerate nulls at each step. A single click callback
 * on cvMain reads the current listener and position when the click happens and passes them on.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.BR;
import com.calvetec.newsfeedsdk.R;

/**
 * Also implements the click-callback Listener interface, so the mCallback1 wrapper can route
 * cvMain clicks back into _internalCallbackOnClick.
 */
public class ItemLiveMatchBindingImpl extends ItemLiveMatchBinding implements com.calvetec.newsfeedsdk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // viewLive and tvLive have ids but no binding expressions. They are mapped to slots 9 and
        // 10 so that mapBindings still captures them into the 11-slot array.
        sViewsWithIds.put(R.id.viewLive, 9);
        sViewsWithIds.put(R.id.tvLive, 10);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemLiveMatchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an array of 11 views, with the slot
        // numbers set by the layout's tags and by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemLiveMatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the casts ties array slots to the superclass constructor parameters, so a
        // slot index and the position of its parameter must change together. The 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[9]
            );
        // The views were located through their binding tags. Those tags are cleared here once the
        // views are held in fields.
        this.cvMain.setTag(null);
        this.ivFlagOne.setTag(null);
        this.ivFlagTwo.setTag(null);
        this.tvMatchDescription.setTag(null);
        this.tvScoreOne.setTag(null);
        this.tvScoreTwo.setTag(null);
        this.tvSeriesName.setTag(null);
        this.tvTeamA.setTag(null);
        this.tvTeamB.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.calvetec.newsfeedsdk.generated.callback.OnClickListener(this, 1);
        // Marks the initial bindings dirty so the first executeBindings pass sets the listener,
        // the width and all card-derived views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set. Because executeBindings tests the card views with the mask
                // 0x11, and 0x10 & 0x11 = 0x10 ≠ 0, a full invalidation still refreshes them
                // together with the listener and width branch.
                mDirtyFlags = 0x10L;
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
        // Returns false for unknown ids so callers can tell the variable was not applied. A value
        // of the wrong type for a known id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.card == variableId) {
            setCard((com.calvetec.newsfeedsdk.model.feeds.Card) variable);
        }
        else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.feedSDK == variableId) {
            setFeedSDK((com.calvetec.newsfeedsdk.FeedSdk) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.calvetec.newsfeedsdk.callbacks.MatchSelectedListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCard(@Nullable com.calvetec.newsfeedsdk.model.feeds.Card Card) {
        this.mCard = Card;
        synchronized(this) {
            // Bit 0x1 falls under the mask 0x11 but not under 0x10. Setting a card therefore
            // rebinds the card text and images without reattaching the click listener or width.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // No branch in executeBindings tests 0x2, so a new position changes no view. It only
            // takes effect when it is read at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    public void setFeedSDK(@Nullable com.calvetec.newsfeedsdk.FeedSdk FeedSDK) {
        // Stores the value only, with no dirty bit and no rebind. The app name used for the width
        // comes from the FeedSdk companion and not from this field.
        this.mFeedSDK = FeedSDK;
    }
    public void setListener(@Nullable com.calvetec.newsfeedsdk.callbacks.MatchSelectedListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Like 0x2, bit 0x8 is tested by no branch. The listener is picked up at click time
            // through mListener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so a change notification never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cardItemsSeriesnameCardItems0SeriesnameCardItemsCard = null;
        com.calvetec.newsfeedsdk.model.feeds.Card card = mCard;
        com.calvetec.newsfeedsdk.model.feeds.Item cardItemsCard1 = null;
        java.lang.String cardItemsTeamb_imageCardItems0Teamb_imageCardItemsCard = null;
        java.lang.String cardItemsTeama_imageCardItems0Teama_imageCardItemsCard = null;
        java.lang.Integer position = mPosition;
        java.lang.String cardItemsInn_score_2CardItems0Inn_score_2CardItemsCard = null;
        java.lang.String cardItemsInn_score_1CardItems0Inn_score_1CardItemsCard = null;
        java.util.List<com.calvetec.newsfeedsdk.model.feeds.Item> cardItems = null;
        java.lang.String cardItems0Teama = null;
        java.lang.String cardItems0Innscore4 = null;
        java.lang.String cardItems0Innscore3 = null;
        java.lang.String appNameFeedSDK = null;
        com.calvetec.newsfeedsdk.callbacks.MatchSelectedListener listener = mListener;
        java.lang.String cardItems0Teamb = null;

        // If card, its items list, or the first item is null, every derived string stays null, and
        // null is what the adapters below receive.
        if ((dirtyFlags & 0x11L) != 0) {
            if (card != null) {
                // read card.items
                cardItems = card.getItems();
            }


                if (cardItems != null) {
                    // read card.items[0]
                    cardItemsCard1 = getFromList(cardItems, 0);
                }


                if (cardItemsCard1 != null) {
                    // read card.items[0].seriesname
                    cardItemsSeriesnameCardItems0SeriesnameCardItemsCard = cardItemsCard1.getSeriesname();
                    // read card.items[0].teamb_image
                    cardItemsTeamb_imageCardItems0Teamb_imageCardItemsCard = cardItemsCard1.getTeamb_image();
                    // read card.items[0].teama_image
                    cardItemsTeama_imageCardItems0Teama_imageCardItemsCard = cardItemsCard1.getTeama_image();
                    // read card.items[0].inn_score_2
                    cardItemsInn_score_2CardItems0Inn_score_2CardItemsCard = cardItemsCard1.getInn_score_2();
                    // read card.items[0].inn_score_1
                    cardItemsInn_score_1CardItems0Inn_score_1CardItemsCard = cardItemsCard1.getInn_score_1();
                    // read card.items[0].inn_score_4
                    cardItems0Innscore4 = cardItemsCard1.getInn_score_4();
                    // read card.items[0].inn_score_3
                    cardItems0Innscore3 = cardItemsCard1.getInn_score_3();
                    // read card.items[0].teamb
                    cardItems0Teamb = cardItemsCard1.getTeamb();
                    // read card.items[0].teama
                    cardItems0Teama = cardItemsCard1.getTeama();
                }
        }
        // Read only on full invalidation, because no setter sets 0x10.
        if ((dirtyFlags & 0x10L) != 0) {
                // read FeedSdk.appName
                appNameFeedSDK = com.calvetec.newsfeedsdk.FeedSdk.Companion.getAppName();
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.cvMain.setOnClickListener(mCallback1);
            // The width is derived from the app name and applied to the card root alongside the
            // click listener.
            com.calvetec.newsfeedsdk.model.feeds.Card.setWidth(this.cvMain, appNameFeedSDK);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Team A's flag comes from teama_image and team B's from teamb_image, both from item
            // 0.
            com.calvetec.newsfeedsdk.model.feeds.Item.setImage(this.ivFlagOne, cardItemsTeama_imageCardItems0Teama_imageCardItemsCard);
            com.calvetec.newsfeedsdk.model.feeds.Item.setImage(this.ivFlagTwo, cardItemsTeamb_imageCardItems0Teamb_imageCardItemsCard);
            com.calvetec.newsfeedsdk.model.feeds.Card.setLiveMatchValue(this.tvMatchDescription, cardItemsCard1);
            // tvScoreOne combines innings scores 1 and 3, and tvScoreTwo combines 2 and 4. Each
            // team's two innings are paired in one view.
            com.calvetec.newsfeedsdk.model.feeds.Card.setMatchScore(this.tvScoreOne, cardItemsInn_score_1CardItems0Inn_score_1CardItemsCard, cardItems0Innscore3);
            com.calvetec.newsfeedsdk.model.feeds.Card.setMatchScore(this.tvScoreTwo, cardItemsInn_score_2CardItems0Inn_score_2CardItemsCard, cardItems0Innscore4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSeriesName, cardItemsSeriesnameCardItems0SeriesnameCardItemsCard);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTeamA, cardItems0Teama);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTeamB, cardItems0Teamb);
        }
    }
    /**
     * sourceId is ignored because mCallback1, created with id 1, is the only callback.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // position
        java.lang.Integer position = mPosition;
        // listener
        com.calvetec.newsfeedsdk.callbacks.MatchSelectedListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // The fields are copied into locals first, so the null check and the call use the same
        // reference even if setListener runs in between.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            // The position may be null if setPosition was never called, and it is passed through
            // unchanged.
            listener.onLiveMatchClicked(callbackArg_0, position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): card
        flag 1 (0x2L): position
        flag 3 (0x8L): listener
        flag 4 (0x10L): bindings without variables
    flag mapping end*/
}
