/*
 * Base binding for the video feed card layout item_feed_video. It exposes the player, seek bar,
 * playback buttons, like, comment and share controls, and the publisher header as final view
 * fields, and it holds six bindable variables: card, click listener, position, attach and detach
 * callbacks, and a BuildConfig. Getters read the protected fields directly, while the setters are
 * abstract, so a concrete subclass must store each value and schedule the rebind that applies it
 * to the views. Static inflate and bind overloads add the default component when it is not given,
 * then pass the layout id to ViewDataBinding's inflateInternal or bind.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.BuildConfig;
import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.callbacks.OnViewAttachedToWindow;
import com.calvetec.newsfeedsdk.callbacks.OnViewDetachedFromWindow;
import com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener;
import com.calvetec.newsfeedsdk.model.feeds.Card;
import com.google.android.exoplayer2.ui.PlayerView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemFeedVideoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backwardVideo;

  @NonNull
  public final TextView duration;

  @NonNull
  public final AppCompatImageView forwardVideo;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final AppCompatImageView ivComment;

  @NonNull
  public final AppCompatImageView ivLike;

  @NonNull
  public final AppCompatImageView ivPlatform;

  @NonNull
  public final AppCompatImageView ivPlayVideo;

  /**
   * Typed as plain View rather than an image view, so only generic View operations are available
   * on it.
   */
  @NonNull
  public final View ivPlayVideoBg;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivWahtsApp;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final AppCompatImageView mute;

  @NonNull
  public final CircleImageView newsItemLogo;

  @NonNull
  public final AppCompatImageView newsItemMoreOption;

  @NonNull
  public final AppCompatTextView newsItemPostedOn;

  @NonNull
  public final TextView newsItemPublisherName;

  /**
   * ExoPlayer's PlayerView, the surface the card's video is rendered into.
   */
  @NonNull
  public final PlayerView newsItemVideo;

  @NonNull
  public final LinearLayout playController;

  @NonNull
  public final AppCompatImageView playVideo;

  @NonNull
  public final AppCompatSeekBar seekbar;

  @NonNull
  public final AppCompatTextView tvComments;

  @NonNull
  public final AppCompatTextView tvFollow;

  @NonNull
  public final AppCompatTextView tvLikes;

  @NonNull
  public final AppCompatTextView tvPublisherImage;

  @NonNull
  public final LinearLayout unavailable;

  @NonNull
  public final RelativeLayout ytLayout;

  /**
   * Readable through getCard; only a subclass setter writes it, so it is null until setCard is
   * called.
   */
  @Bindable
  protected Card mCard;

  @Bindable
  protected PostViewsClickListener mListener;

  /**
   * Boxed Integer, so it may be null; callers that unbox it must check first.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected OnViewAttachedToWindow mOnAttachedListener;

  @Bindable
  protected OnViewDetachedFromWindow mOnDetachedListener;

  /**
   * Held like the other variables and exposed through getBuildConfig and the abstract
   * setBuildConfig.
   */
  @Bindable
  protected BuildConfig mBuildConfig;

  /**
   * The view arguments follow the alphabetical order of the field names. Many of them share a
   * type, so passing two of them in the wrong order still compiles but wires the wrong views.
   */
  protected ItemFeedVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backwardVideo, TextView duration, AppCompatImageView forwardVideo,
      AppCompatImageView iv, AppCompatImageView ivComment, AppCompatImageView ivLike,
      AppCompatImageView ivPlatform, AppCompatImageView ivPlayVideo, View ivPlayVideoBg,
      AppCompatImageView ivShare, AppCompatImageView ivWahtsApp, LinearLayout llComment,
      LinearLayout llLike, AppCompatImageView mute, CircleImageView newsItemLogo,
      AppCompatImageView newsItemMoreOption, AppCompatTextView newsItemPostedOn,
      TextView newsItemPublisherName, PlayerView newsItemVideo, LinearLayout playController,
      AppCompatImageView playVideo, AppCompatSeekBar seekbar, AppCompatTextView tvComments,
      AppCompatTextView tvFollow, AppCompatTextView tvLikes, AppCompatTextView tvPublisherImage,
      LinearLayout unavailable, RelativeLayout ytLayout) {
    // The base class must be constructed before any field is assigned, as Java requires; each
    // following line copies one argument into its matching final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.backwardVideo = backwardVideo;
    this.duration = duration;
    this.forwardVideo = forwardVideo;
    this.iv = iv;
    this.ivComment = ivComment;
    this.ivLike = ivLike;
    this.ivPlatform = ivPlatform;
    this.ivPlayVideo = ivPlayVideo;
    this.ivPlayVideoBg = ivPlayVideoBg;
    this.ivShare = ivShare;
    this.ivWahtsApp = ivWahtsApp;
    this.llComment = llComment;
    this.llLike = llLike;
    this.mute = mute;
    this.newsItemLogo = newsItemLogo;
    this.newsItemMoreOption = newsItemMoreOption;
    this.newsItemPostedOn = newsItemPostedOn;
    this.newsItemPublisherName = newsItemPublisherName;
    this.newsItemVideo = newsItemVideo;
    this.playController = playController;
    this.playVideo = playVideo;
    this.seekbar = seekbar;
    this.tvComments = tvComments;
    this.tvFollow = tvFollow;
    this.tvLikes = tvLikes;
    this.tvPublisherImage = tvPublisherImage;
    this.unavailable = unavailable;
    this.ytLayout = ytLayout;
  }

  @Nullable
  public BuildConfig getBuildConfig() {
    // Returns the last value stored by the subclass setter, or null if none has been set.
    return mBuildConfig;
  }

  /**
   * Implementations are expected to store the value in mBuildConfig, because the getter reads that
   * field directly.
   */
  public abstract void setBuildConfig(@Nullable BuildConfig buildConfig);

  @Nullable
  public Card getCard() {
    return mCard;
  }

  public abstract void setCard(@Nullable Card card);

  @Nullable
  public PostViewsClickListener getListener() {
    return mListener;
  }

  public abstract void setListener(@Nullable PostViewsClickListener listener);

  @Nullable
  public Integer getPosition() {
    // May return null when no position has been bound.
    return mPosition;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public OnViewAttachedToWindow getOnAttachedListener() {
    return mOnAttachedListener;
  }

  public abstract void setOnAttachedListener(@Nullable OnViewAttachedToWindow onAttachedListener);

  @Nullable
  public OnViewDetachedFromWindow getOnDetachedListener() {
    return mOnDetachedListener;
  }

  public abstract void setOnDetachedListener(@Nullable OnViewDetachedFromWindow onDetachedListener);

  @NonNull
  public static ItemFeedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same routing as the report-issue binding: the layout id selects item_feed_video, and
    // attachToRoot decides whether the view is added to root.
    return ViewDataBinding.<ItemFeedVideoBinding>inflateInternal(inflater, R.layout.item_feed_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFeedVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false leave the inflated card unattached; the caller, for example a list
    // adapter, attaches it later.
    return ViewDataBinding.<ItemFeedVideoBinding>inflateInternal(inflater, R.layout.item_feed_video, null, false, component);
  }

  public static ItemFeedVideoBinding bind(@NonNull View view) {
    // Fetches the default component and delegates to the two-argument overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_feed_video.
    return (ItemFeedVideoBinding)bind(component, view, R.layout.item_feed_video);
  }
}
