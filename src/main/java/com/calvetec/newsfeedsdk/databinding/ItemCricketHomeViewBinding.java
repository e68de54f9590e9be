/*
 * Creates bindings for the item_cricket_home_view layout, either by inflating the layout or by
 * attaching to a view that is already inflated. The inflate overloads that take no component fetch
 * DataBindingUtil's default component and pass it on to the deprecated overloads, which give the
 * layout id to inflateInternal. bind follows the same path through ViewDataBinding's bind. The
 * class declares no view fields or variables.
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

public abstract class ItemCricketHomeViewBinding extends ViewDataBinding {

  @NonNull
  public static ItemCricketHomeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater's rule: when it is true the new view is added to root,
    // and root also supplies the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCricketHomeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCricketHomeViewBinding>inflateInternal(inflater, R.layout.item_cricket_home_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCricketHomeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCricketHomeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the view is inflated detached and gets no layout params from a
    // container.
    return ViewDataBinding.<ItemCricketHomeViewBinding>inflateInternal(inflater, R.layout.item_cricket_home_view, null, false, component);
  }

  public static ItemCricketHomeViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCricketHomeViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds if the view was inflated from item_cricket_home_view.
    return (ItemCricketHomeViewBinding)bind(component, view, R.layout.item_cricket_home_view);
  }

  protected ItemCricketHomeViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
