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
 * Binding for item_search_sticky_header. The layout is known only from the SDK's DataBinderMapperImpl, so this
 * binding holds just its root view and no variables.
 */
public abstract class ItemSearchStickyHeaderBinding extends ViewDataBinding {
  /**
   * The Impl passes 0 here, as it observes no fields of its own.
   */
  protected ItemSearchStickyHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemSearchStickyHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the component set with DataBindingUtil.setDefaultComponent, or null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchStickyHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The view must come from item_search_sticky_header for the result to be this binding.
    // attachToRoot has LayoutInflater's meaning: when false, root only supplies layout params.
    return ViewDataBinding.<ItemSearchStickyHeaderBinding>inflateInternal(inflater, R.layout.item_search_sticky_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchStickyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchStickyHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout params on the layout's root element are not applied.
    return ViewDataBinding.<ItemSearchStickyHeaderBinding>inflateInternal(inflater, R.layout.item_search_sticky_header, null, false, component);
  }

  public static ItemSearchStickyHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchStickyHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of an item_search_sticky_header inflation; any other view does
    // not yield this binding.
    return (ItemSearchStickyHeaderBinding)bind(component, view, R.layout.item_search_sticky_header);
  }
}
