/*
 * Abstract binding for the item_coin_links layout that exposes its links LinearLayout and a single
 * bindable Card. getCard returns the stored field. setCard is abstract, so the concrete binding
 * can flag the change and rebind, and that rebind is where the card's links reach the layout. The
 * static inflate and bind overloads differ only in whether the caller supplies a binding
 * component. The short ones pass DataBindingUtil's default, and every overload ends in
 * ViewDataBinding with the item_coin_links layout id.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.model.feeds.Card;

public abstract class ItemCoinLinksBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linksLayout;

  @Bindable
  protected Card mCard;

  protected ItemCoinLinksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linksLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linksLayout = linksLayout;
  }

  /**
   * Callers should set the card through this method rather than through mCard, so that the links
   * layout is refilled.
   */
  public abstract void setCard(@Nullable Card card);

  @Nullable
  public Card getCard() {
    return mCard;
  }

  @NonNull
  public static ItemCoinLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCoinLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller attaches the
    // view.
    return ViewDataBinding.<ItemCoinLinksBinding>inflateInternal(inflater, R.layout.item_coin_links, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCoinLinksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCoinLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCoinLinksBinding>inflateInternal(inflater, R.layout.item_coin_links, null, false, component);
  }

  public static ItemCoinLinksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCoinLinksBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to have been inflated from item_coin_links.
    return (ItemCoinLinksBinding)bind(component, view, R.layout.item_coin_links);
  }
}
