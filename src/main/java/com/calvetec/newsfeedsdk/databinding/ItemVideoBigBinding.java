/*
 * Declares the view fields, bindable variables and factory methods for the item_video_big layout.
 * A concrete subclass supplies the variable setters and the binding logic. The static inflate and
 * bind methods pass R.layout.item_video_big to the base class's inflateInternal or bind and cast
 * the result to this type. The view references are final and are set once by the constructor, in
 * the order the subclass passes them. Each getter returns the value last stored by its subclass
 * setter.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.calvetec.newsfeedsdk.BuildConfig;
import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.callbacks.OnViewAttachedToWindow;
import com.calvetec.newsfeedsdk.callbacks.OnViewDetachedFromWindow;
import com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener;
import com.calvetec.newsfeedsdk.callbacks.VideoPlayerListener;
import com.calvetec.newsfeedsdk.model.feeds.Card;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Callers get instances through the inflate and bind factories below rather than by calling a
 * constructor.
 */
public abstract class ItemVideoBigBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView feedCommentOption;

  @NonNull
  public final ImageView feedForwardOption;

  @NonNull
  public final ImageView feedLikeOption;

  @NonNull
  public final ImageView feedMessageOption;

  @NonNull
  public final AppCompatImageView feedPublisherLogo;

  @NonNull
  public final AppCompatTextView feedPublisherName;

  @NonNull
  public final AppCompatTextView feedTitle;

  @NonNull
  public final AppCompatImageView ivComment;

  @NonNull
  public final AppCompatImageView ivLike;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final LinearLayout llPostActions;

  @NonNull
  public final LinearLayout llYoutubeView;

  @NonNull
  public final AppCompatImageView mute;

  @NonNull
  public final PlayerView newsItemVideo;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final LinearLayout unavailable;

  @Bindable
  protected BuildConfig mBuildConfig;

  @Bindable
  protected Card mCard;

  @Bindable
  protected VideoPlayerListener mFeedListener;

  @Bindable
  protected PostViewsClickListener mListener;

  @Bindable
  protected OnViewAttachedToWindow mOnAttachedListener;

  @Bindable
  protected OnViewDetachedFromWindow mOnDetachedListener;

  @Bindable
  protected Integer mPosition;

  /**
   * The views arrive already found by the subclass, and the parameter order must match the
   * argument order at that call site. _localFieldCount is the number of observable fields the
   * binding watches.
   */
  protected ItemVideoBigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, TextView feedCommentOption, ImageView feedForwardOption,
      ImageView feedLikeOption, ImageView feedMessageOption, AppCompatImageView feedPublisherLogo,
      AppCompatTextView feedPublisherName, AppCompatTextView feedTitle, AppCompatImageView ivComment,
      AppCompatImageView ivLike, AppCompatImageView ivShare, LinearLayout llPostActions,
      LinearLayout llYoutubeView, AppCompatImageView mute, PlayerView newsItemVideo,
      TextView tvComment, LinearLayout unavailable) {
    // The base class records the component, the root view and the watched-field count before the
    // view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.feedCommentOption = feedCommentOption;
    this.feedForwardOption = feedForwardOption;
    this.feedLikeOption = feedLikeOption;
    this.feedMessageOption = feedMessageOption;
    this.feedPublisherLogo = feedPublisherLogo;
    this.feedPublisherName = feedPublisherName;
    this.feedTitle = feedTitle;
    this.ivComment = ivComment;
    this.ivLike = ivLike;
    this.ivShare = ivShare;
    this.llPostActions = llPostActions;
    this.llYoutubeView = llYoutubeView;
    this.mute = mute;
    this.newsItemVideo = newsItemVideo;
    this.tvComment = tvComment;
    this.unavailable = unavailable;
  }

  /**
   * Each setter is implemented by the subclass, which decides whether setting that variable marks
   * views dirty and schedules a rebind.
   */
  public abstract void setBuildConfig(@Nullable BuildConfig buildConfig);

  public abstract void setCard(@Nullable Card card);

  public abstract void setFeedListener(@Nullable VideoPlayerListener feedListener);

  public abstract void setListener(@Nullable PostViewsClickListener listener);

  public abstract void setOnAttachedListener(
      @Nullable OnViewAttachedToWindow onAttachedListener);

  public abstract void setOnDetachedListener(
      @Nullable OnViewDetachedFromWindow onDetachedListener);

  public abstract void setPosition(@Nullable Integer position);

  /**
   * Returns null until a setter has stored a value.
   */
  @Nullable
  public BuildConfig getBuildConfig() {
    return mBuildConfig;
  }

  @Nullable
  public Card getCard() {
    return mCard;
  }

  @Nullable
  public PostViewsClickListener getListener() {
    return mListener;
  }

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @Nullable
  public OnViewAttachedToWindow getOnAttachedListener() {
    return mOnAttachedListener;
  }

  @Nullable
  public OnViewDetachedFromWindow getOnDetachedListener() {
    return mOnDetachedListener;
  }

  @Nullable
  public VideoPlayerListener getFeedListener() {
    return mFeedListener;
  }

  @NonNull
  public static ItemVideoBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaches it only when attachToRoot is true,
    // and returns its binding; the cast holds because that binding is this type.
    return (ItemVideoBigBinding)inflateInternal(inflater, R.layout.item_video_big, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoBigBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent view, so the new view is not attached and takes no layout params
    // from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false for attach: the caller must add the returned root view to a parent
    // itself.
    return (ItemVideoBigBinding)inflateInternal(inflater, R.layout.item_video_big, null, false, component);
  }

  public static ItemVideoBigBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from item_video_big, instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoBigBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for the view, using the given layout id.
    return (ItemVideoBigBinding)bind(component, view, R.layout.item_video_big);
  }
}
