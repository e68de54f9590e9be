/*
 * Defines the podcast row binding that callers work with. It exposes the four views that need
 * direct access as public fields and holds four bindable variables: card, position, listener and
 * build config. The setters are abstract, so the concrete subclass decides how a new value marks
 * the row for rebinding. The static inflate and bind methods create or attach a binding for the
 * item_media_podcast layout, using the default DataBindingComponent unless one is given.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.BuildConfig;
import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener;
import com.calvetec.newsfeedsdk.model.feeds.Card;

public abstract class ItemMediaPodcastBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView playIcon;

  @NonNull
  public final TextView playText;

  @NonNull
  public final AppCompatImageView podcastImage;

  @NonNull
  public final ProgressBar podcastLoading;

  @Bindable
  protected Card mCard;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected PostViewsClickListener mListener;

  @Bindable
  protected BuildConfig mBuildConfig;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches. The
   * four views come from the bindings array that the subclass maps.
   */
  protected ItemMediaPodcastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView playIcon, TextView playText, AppCompatImageView podcastImage,
      ProgressBar podcastLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playIcon = playIcon;
    this.playText = playText;
    this.podcastImage = podcastImage;
    this.podcastLoading = podcastLoading;
  }

  /**
   * Implementations decide whether setting the card schedules a rebind. The getter only returns
   * the stored field.
   */
  public abstract void setCard(@Nullable Card card);

  @Nullable
  public Card getCard() {
    return mCard;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setListener(@Nullable PostViewsClickListener listener);

  @Nullable
  public PostViewsClickListener getListener() {
    return mListener;
  }

  public abstract void setBuildConfig(@Nullable BuildConfig buildConfig);

  @Nullable
  public BuildConfig getBuildConfig() {
    return mBuildConfig;
  }

  /**
   * Uses the default component from DataBindingUtil so that callers without a custom
   * DataBindingComponent need not pass one.
   */
  @NonNull
  public static ItemMediaPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMediaPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_media_podcast into root according to attachToRoot and returns
    // the binding for it.
    return ViewDataBinding.<ItemMediaPodcastBinding>inflateInternal(inflater, R.layout.item_media_podcast, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMediaPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMediaPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<ItemMediaPodcastBinding>inflateInternal(inflater, R.layout.item_media_podcast, null, false, component);
  }

  public static ItemMediaPodcastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMediaPodcastBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_media_podcast, since that is the layout id
    // passed to the lookup.
    return (ItemMediaPodcastBinding)bind(component, view, R.layout.item_media_podcast);
  }
}
