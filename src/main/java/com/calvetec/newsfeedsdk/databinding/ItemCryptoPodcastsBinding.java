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
 * Binding for item_crypto_podcasts. The layout is known only from the SDK's DataBinderMapperImpl, so this
 * binding holds just its root view and no variables.
 */
public abstract class ItemCryptoPodcastsBinding extends ViewDataBinding {
  /**
   * No view fields: only the root is reachable, through getRoot().
   */
  protected ItemCryptoPodcastsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemCryptoPodcastsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCryptoPodcastsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemCryptoPodcastsBinding>inflateInternal(inflater, R.layout.item_crypto_podcasts, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCryptoPodcastsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCryptoPodcastsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attach: the caller adds the returned view itself.
    return ViewDataBinding.<ItemCryptoPodcastsBinding>inflateInternal(inflater, R.layout.item_crypto_podcasts, null, false, component);
  }

  public static ItemCryptoPodcastsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCryptoPodcastsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_crypto_podcasts.
    return (ItemCryptoPodcastsBinding)bind(component, view, R.layout.item_crypto_podcasts);
  }
}
