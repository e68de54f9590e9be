/*
 * Declares the binding for the hashtag row layout. It exposes the FlexboxLayout and a bindable
 * Card and leaves setCard to the subclass. Its static inflate and bind entry points all resolve
 * R.layout.item_feed_hashtags through ViewDataBinding.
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
import com.calvetec.newsfeedsdk.model.feeds.Card;
import com.google.android.flexbox.FlexboxLayout;

public abstract class ItemFeedHashtagsBinding extends ViewDataBinding {
  @NonNull
  public final FlexboxLayout flexboxLayout;

  /**
   * Read by getCard. It is written only by the subclass setter, which also schedules the rebind.
   */
  @Bindable
  protected Card mCard;

  /**
   * The subclass passes the FlexboxLayout it found in the layout, and 0 as the observable field
   * count.
   */
  protected ItemFeedHashtagsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlexboxLayout flexboxLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flexboxLayout = flexboxLayout;
  }

  public abstract void setCard(@Nullable Card card);

  @Nullable
  public Card getCard() {
    return mCard;
  }

  /**
   * The overloads without a component fall back to DataBindingUtil's default component and
   * delegate to the deprecated overloads.
   */
  @NonNull
  public static ItemFeedHashtagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_feed_hashtags, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemFeedHashtagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_feed_hashtags and returns the binding built for that layout.
    return ViewDataBinding.<ItemFeedHashtagsBinding>inflateInternal(inflater, R.layout.item_feed_hashtags, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFeedHashtagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_feed_hashtags, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemFeedHashtagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFeedHashtagsBinding>inflateInternal(inflater, R.layout.item_feed_hashtags, null, false, component);
  }

  /**
   * Binds a view that was already inflated. The cast in the delegate assumes the view came from
   * item_feed_hashtags.
   */
  public static ItemFeedHashtagsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemFeedHashtagsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFeedHashtagsBinding)bind(component, view, R.layout.item_feed_hashtags);
  }
}
