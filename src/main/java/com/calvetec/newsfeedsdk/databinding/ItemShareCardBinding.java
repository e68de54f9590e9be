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
 * Binding for item_share_card. The layout is known only from the SDK's DataBinderMapperImpl, so this
 * binding holds just its root view and no variables.
 */
public abstract class ItemShareCardBinding extends ViewDataBinding {
  /**
   * The Impl passes a local field count of 0.
   */
  protected ItemShareCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemShareCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShareCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The result is this binding only for the item_share_card layout. attachToRoot follows
    // LayoutInflater.
    return ViewDataBinding.<ItemShareCardBinding>inflateInternal(inflater, R.layout.item_share_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShareCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShareCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the layout params of the root element are not applied.
    return ViewDataBinding.<ItemShareCardBinding>inflateInternal(inflater, R.layout.item_share_card, null, false, component);
  }

  public static ItemShareCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShareCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_share_card inflation.
    return (ItemShareCardBinding)bind(component, view, R.layout.item_share_card);
  }
}
