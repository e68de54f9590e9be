/*
 * Gives typed entry points for the item_live_matches_view layout, which declares no variables and
 * exposes no views. Each inflate overload resolves to inflateInternal with that layout, and each
 * bind overload resolves to bind with it. The overloads without a component argument supply
 * DataBindingUtil's default component.
 */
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
 * The concrete class returned at runtime is ItemLiveMatchesViewBindingImpl, which handles the
 * flags and binding passes.
 */
public abstract class ItemLiveMatchesViewBinding extends ViewDataBinding {

  protected ItemLiveMatchesViewBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount
        );
  }
  @Deprecated
  @NonNull
  public static ItemLiveMatchesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. When it is false, root only
    // supplies layout parameters.
    return (ItemLiveMatchesViewBinding)ViewDataBinding.<ItemLiveMatchesViewBinding>inflateInternal(inflater, R.layout.item_live_matches_view, root, attachToRoot, component);
  }
  @NonNull
  public static ItemLiveMatchesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemLiveMatchesViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout's root layout parameters are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemLiveMatchesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemLiveMatchesViewBinding)ViewDataBinding.<ItemLiveMatchesViewBinding>inflateInternal(inflater, R.layout.item_live_matches_view, null, false, component);
  }
  @NonNull
  @Deprecated
  public static ItemLiveMatchesViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an item_live_matches_view inflation.
    return (ItemLiveMatchesViewBinding)bind(component, view, R.layout.item_live_matches_view);
  }
  @NonNull
  public static ItemLiveMatchesViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
