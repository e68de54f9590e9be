/*
 * Declares the abstract binding for the item_news_feed_small layout. Its public fields hold each
 * referenced view, and four bindable variables (buildConfig, card, listener, position) hold the
 * data the layout draws from and passes to its click handlers. The setters are abstract so the
 * concrete subclass can mark what changed and schedule a rebind, while the getters here only
 * return the stored fields. Every static inflate and bind overload funnels into ViewDataBinding
 * with this layout's id and a binding component, and the default component from DataBindingUtil is
 * used when none is given.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.BuildConfig;
import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener;
import com.calvetec.newsfeedsdk.model.feeds.Card;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views are assigned purely by constructor argument position, so a subclass must pass them in
 * exactly the declared order.
 */
public abstract class ItemNewsFeedSmallBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final AppCompatImageView ivComment;

  @NonNull
  public final AppCompatImageView ivLike;

  @NonNull
  public final AppCompatImageView ivPlatform;

  @NonNull
  public final AppCompatImageView ivPlayVideo;

  @NonNull
  public final View ivPlayVideoBg;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivWahtsApp;

  @NonNull
  public final ImageView ivYouTubeThumbnail;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final TextView newsItemCategory;

  @NonNull
  public final AppCompatImageView newsItemImage;

  @NonNull
  public final CircleImageView newsItemLogo;

  @NonNull
  public final AppCompatImageView newsItemMoreOption;

  @NonNull
  public final AppCompatTextView newsItemPostedOn;

  @NonNull
  public final TextView newsItemPublisherName;

  @NonNull
  public final AppCompatImageView newsItemShareSmall;

  @NonNull
  public final AppCompatTextView newsItemTitle;

  @NonNull
  public final AppCompatImageView newsItemWhatsappShareSmall;

  @NonNull
  public final RelativeLayout rlYoutube;

  @NonNull
  public final AppCompatTextView tvComments;

  @NonNull
  public final AppCompatTextView tvFollow;

  @NonNull
  public final AppCompatTextView tvLikes;

  @NonNull
  public final AppCompatTextView tvPublisherImage;

  /**
   * Only the subclass setters write these variables; the getters below read them back without
   * triggering any binding.
   */
  @Bindable
  protected BuildConfig mBuildConfig;

  @Bindable
  protected Card mCard;

  @Bindable
  protected PostViewsClickListener mListener;

  @Bindable
  protected Integer mPosition;

  /**
   * _localFieldCount tells the base class how many observable fields it must track; the shown
   * subclass passes 0.
   */
  protected ItemNewsFeedSmallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, View divider2, AppCompatImageView ivComment, AppCompatImageView ivLike,
      AppCompatImageView ivPlatform, AppCompatImageView ivPlayVideo, View ivPlayVideoBg,
      AppCompatImageView ivShare, AppCompatImageView ivWahtsApp, ImageView ivYouTubeThumbnail,
      LinearLayout llComment, LinearLayout llLike, TextView newsItemCategory,
      AppCompatImageView newsItemImage, CircleImageView newsItemLogo,
      AppCompatImageView newsItemMoreOption, AppCompatTextView newsItemPostedOn,
      TextView newsItemPublisherName, AppCompatImageView newsItemShareSmall,
      AppCompatTextView newsItemTitle, AppCompatImageView newsItemWhatsappShareSmall,
      RelativeLayout rlYoutube, AppCompatTextView tvComments, AppCompatTextView tvFollow,
      AppCompatTextView tvLikes, AppCompatTextView tvPublisherImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.divider2 = divider2;
    this.ivComment = ivComment;
    this.ivLike = ivLike;
    this.ivPlatform = ivPlatform;
    this.ivPlayVideo = ivPlayVideo;
    this.ivPlayVideoBg = ivPlayVideoBg;
    this.ivShare = ivShare;
    this.ivWahtsApp = ivWahtsApp;
    this.ivYouTubeThumbnail = ivYouTubeThumbnail;
    this.llComment = llComment;
    this.llLike = llLike;
    this.newsItemCategory = newsItemCategory;
    this.newsItemImage = newsItemImage;
    this.newsItemLogo = newsItemLogo;
    this.newsItemMoreOption = newsItemMoreOption;
    this.newsItemPostedOn = newsItemPostedOn;
    this.newsItemPublisherName = newsItemPublisherName;
    this.newsItemShareSmall = newsItemShareSmall;
    this.newsItemTitle = newsItemTitle;
    this.newsItemWhatsappShareSmall = newsItemWhatsappShareSmall;
    this.rlYoutube = rlYoutube;
    this.tvComments = tvComments;
    this.tvFollow = tvFollow;
    this.tvLikes = tvLikes;
    this.tvPublisherImage = tvPublisherImage;
  }

  /**
   * In the shown subclass this setter only stores the value and marks no change, so it does not by
   * itself refresh any view.
   */
  public abstract void setBuildConfig(@Nullable BuildConfig buildConfig);

  @Nullable
  public BuildConfig getBuildConfig() {
    return mBuildConfig;
  }

  /**
   * In the shown subclass, setting a card marks the card bit and schedules a rebind; the views
   * change when pending bindings execute, not during this call.
   */
  public abstract void setCard(@Nullable Card card);

  @Nullable
  public Card getCard() {
    return mCard;
  }

  /**
   * The listener is read when a click happens, so replacing it changes which handler later clicks
   * reach without redrawing any view.
   */
  public abstract void setListener(@Nullable PostViewsClickListener listener);

  @Nullable
  public PostViewsClickListener getListener() {
    return mListener;
  }

  /**
   * Position is the value handed to the listener callbacks; it is a boxed Integer and may be null.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemNewsFeedSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component; when attachToRoot is true,
    // the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewsFeedSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_news_feed_small and returns the binding created for it, typed
    // through the generic argument.
    return ViewDataBinding.<ItemNewsFeedSmallBinding>inflateInternal(inflater, R.layout.item_news_feed_small, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewsFeedSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewsFeedSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the attaching form but with no parent, so the inflated root gets no layout params
    // from a container.
    return ViewDataBinding.<ItemNewsFeedSmallBinding>inflateInternal(inflater, R.layout.item_news_feed_small, null, false, component);
  }

  @NonNull
  public static ItemNewsFeedSmallBinding bind(@NonNull View view) {
    // For a view already inflated from item_news_feed_small; it finds or creates the binding for
    // that view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewsFeedSmallBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns the base type, so this cast assumes the view really
    // came from this layout.
    return (ItemNewsFeedSmallBinding)bind(component, view, R.layout.item_news_feed_small);
  }
}
