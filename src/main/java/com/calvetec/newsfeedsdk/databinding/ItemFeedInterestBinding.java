/*
 * Declares the binding for an interest row. It holds a bindable Item, leaves setItem to the
 * subclass and exposes no views as fields. Its static inflate and bind entry points resolve
 * R.layout.item_feed_interest through ViewDataBinding.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.model.feeds.Item;

public abstract class ItemFeedInterestBinding extends ViewDataBinding {

  /**
   * Read by getItem. Only the subclass setter writes it and schedules the rebind.
   */
  @Bindable
  protected Item mItem;

  /**
   * Takes no view arguments because the layout gives no view a public field here.
   */
  protected ItemFeedInterestBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable Item item);

  @Nullable
  public Item getItem() {
    return mItem;
  }

  /**
   * The overloads without a component use DataBindingUtil's default component and delegate to the
   * deprecated overloads.
   */
  @NonNull
  public static ItemFeedInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_feed_interest, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemFeedInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFeedInterestBinding>inflateInternal(inflater, R.layout.item_feed_interest, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFeedInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_feed_interest, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemFeedInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFeedInterestBinding>inflateInternal(inflater, R.layout.item_feed_interest, null, false, component);
  }

  /**
   * The cast in the delegate assumes the view was inflated from item_feed_interest.
   */
  public static ItemFeedInterestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemFeedInterestBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFeedInterestBinding)bind(component, view, R.layout.item_feed_interest);
  }
}
