/*
 * Declares the binding for the popular-account card layout, which has one bindable variable, a
 * Card. A subclass setter stores the card and getCard returns it. Every static inflate and bind
 * overload uses item_popular_account_card and fills in DataBindingUtil's default component when
 * none is given.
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

public abstract class ItemPopularAccountCardBinding extends ViewDataBinding {
  /**
   * getCard returns this field exactly as stored. It stays null until a value is set.
   */
  @Bindable
  protected Card mCard;

  /**
   * No view references are passed, because this type exposes no views as public fields.
   */
  protected ItemPopularAccountCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCard(@Nullable Card card);

  @Nullable
  public Card getCard() {
    return mCard;
  }

  @NonNull
  public static ItemPopularAccountCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPopularAccountCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPopularAccountCardBinding>inflateInternal(inflater, R.layout.item_popular_account_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPopularAccountCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPopularAccountCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and without attaching, so the caller adds the root view to a
    // container itself.
    return ViewDataBinding.<ItemPopularAccountCardBinding>inflateInternal(inflater, R.layout.item_popular_account_card, null, false, component);
  }

  public static ItemPopularAccountCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPopularAccountCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of an item_popular_account_card inflation.
    return (ItemPopularAccountCardBinding)bind(component, view, R.layout.item_popular_account_card);
  }
}
