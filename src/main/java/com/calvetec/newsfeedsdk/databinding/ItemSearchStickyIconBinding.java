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
 * Binding for item_search_sticky_icon. The layout is known only from the SDK's DataBinderMapperImpl, so this
 * binding holds just its root view and no variables.
 */
public abstract class ItemSearchStickyIconBinding extends ViewDataBinding {
  /**
   * The Impl passes 0, since this binding watches no observable fields.
   */
  protected ItemSearchStickyIconBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemSearchStickyIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is whatever DataBindingUtil.setDefaultComponent last set, else null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchStickyIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_search_sticky_icon. With attachToRoot false, root only lends its layout
    // params.
    return ViewDataBinding.<ItemSearchStickyIconBinding>inflateInternal(inflater, R.layout.item_search_sticky_icon, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchStickyIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchStickyIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the layout params of the layout's root element are dropped.
    return ViewDataBinding.<ItemSearchStickyIconBinding>inflateInternal(inflater, R.layout.item_search_sticky_icon, null, false, component);
  }

  public static ItemSearchStickyIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchStickyIconBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root view of an item_search_sticky_icon inflation.
    return (ItemSearchStickyIconBinding)bind(component, view, R.layout.item_search_sticky_icon);
  }
}
