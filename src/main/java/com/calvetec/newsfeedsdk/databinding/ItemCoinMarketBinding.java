/*
 * Abstract binding for the item_coin_market layout that exposes six text views for one market row:
 * baseTarget, last, liquidityScore, marketName, trustScore and volume. It declares no bindable
 * variables, so these views are filled by whoever holds the binding rather than by binding
 * expressions. The static inflate and bind overloads either create the layout or wrap an existing
 * view. The ones without a component pass DataBindingUtil's default, and every overload finishes
 * in ViewDataBinding with the item_coin_market layout id.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.R;

public abstract class ItemCoinMarketBinding extends ViewDataBinding {
  @NonNull
  public final TextView baseTarget;

  @NonNull
  public final TextView last;

  @NonNull
  public final TextView liquidityScore;

  @NonNull
  public final TextView marketName;

  @NonNull
  public final TextView trustScore;

  @NonNull
  public final TextView volume;

  /**
   * Each view is matched by its position in this parameter list, which is not the slot order the
   * subclass reads them from, so callers must keep the argument order exact.
   */
  protected ItemCoinMarketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView baseTarget, TextView last, TextView liquidityScore, TextView marketName,
      TextView trustScore, TextView volume) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseTarget = baseTarget;
    this.last = last;
    this.liquidityScore = liquidityScore;
    this.marketName = marketName;
    this.trustScore = trustScore;
    this.volume = volume;
  }

  @NonNull
  public static ItemCoinMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCoinMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the caller adds the returned root to its parent.
    return ViewDataBinding.<ItemCoinMarketBinding>inflateInternal(inflater, R.layout.item_coin_market, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCoinMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCoinMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout parameters are applied.
    return ViewDataBinding.<ItemCoinMarketBinding>inflateInternal(inflater, R.layout.item_coin_market, null, false, component);
  }

  public static ItemCoinMarketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCoinMarketBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCoinMarketBinding)bind(component, view, R.layout.item_coin_market);
  }
}
