package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.R;

/**
 * Binding for item_feed_videos_horizontal_card. The layout is known only from the SDK's DataBinderMapperImpl, so this
 * binding holds just its root view and no variables.
 */
public abstract class ItemFeedVideosHorizontalCardBinding extends ViewDataBinding {
  protected ItemFeedVideosHorizontalCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // _localFieldCount is the number of observable fields the subclass tracks; the implementation
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemFeedVideosHorizontalCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component; the deprecated overload takes one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedVideosHorizontalCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ItemFeedVideosHorizontalCardBinding>inflateInternal(inflater, R.layout.item_feed_videos_horizontal_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFeedVideosHorizontalCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedVideosHorizontalCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the view is neither attached nor given layout params from a container.
    return ViewDataBinding.<ItemFeedVideosHorizontalCardBinding>inflateInternal(inflater, R.layout.item_feed_videos_horizontal_card, null, false, component);
  }

  public static ItemFeedVideosHorizontalCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedVideosHorizontalCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from item_feed_videos_horizontal_card.
    return (ItemFeedVideosHorizontalCardBinding)bind(component, view, R.layout.item_feed_videos_horizontal_card);
  }
}
