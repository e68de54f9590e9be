/*
 * Abstract binding for the item_coin_overview layout that exposes four text views (allTimeHigh,
 * hChange, hVolume and marketCap) and one bindable Card. getCard returns the stored field. setCard
 * is abstract, so the concrete binding can record the change and schedule a rebind. The static
 * inflate and bind overloads either create the layout or wrap an existing view. The short forms
 * supply DataBindingUtil's default component, and every overload ends in ViewDataBinding with the
 * item_coin_overview layout id.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.model.feeds.Card;

public abstract class ItemCoinOverviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView allTimeHigh;

  @NonNull
  public final TextView hChange;

  @NonNull
  public final TextView hVolume;

  @NonNull
  public final TextView marketCap;

  /**
   * Read through getCard and assigned through setCard, so that the change is flagged for the next
   * rebind.
   */
  @Bindable
  protected Card mCard;

  protected ItemCoinOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allTimeHigh, TextView hChange, TextView hVolume, TextView marketCap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allTimeHigh = allTimeHigh;
    this.hChange = hChange;
    this.hVolume = hVolume;
    this.marketCap = marketCap;
  }

  /**
   * Implementations store the card and request a rebind; writing mCard directly skips that step.
   */
  public abstract void setCard(@Nullable Card card);

  @Nullable
  public Card getCard() {
    return mCard;
  }

  @NonNull
  public static ItemCoinOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCoinOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller attaches the
    // view.
    return ViewDataBinding.<ItemCoinOverviewBinding>inflateInternal(inflater, R.layout.item_coin_overview, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCoinOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCoinOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root gets no container layout parameters until the caller adds
    // it.
    return ViewDataBinding.<ItemCoinOverviewBinding>inflateInternal(inflater, R.layout.item_coin_overview, null, false, component);
  }

  public static ItemCoinOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCoinOverviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCoinOverviewBinding)bind(component, view, R.layout.item_coin_overview);
  }
}
