/*
 * Base type for bindings of the item_crypto_gainers layout. It exposes seven views: a LineChart,
 * the coin name and symbol labels, labels for current price, market cap and price change, and a
 * selection image. It also holds bindable Item and position variables. Its subclass fills only
 * coinName and coinSymbol from the item and leaves the other five views untouched. The static
 * inflate and bind methods create or attach a binding for this layout, and the overloads without a
 * component pass DataBindingUtil's default component on.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.model.feeds.Item;
import com.github.mikephil.charting.charts.LineChart;

public abstract class ItemCryptoGainersBinding extends ViewDataBinding {
  /**
   * Chart view from the MPAndroidChart library; no binding expression writes to it.
   */
  @NonNull
  public final LineChart chart;

  @NonNull
  public final TextView coinName;

  @NonNull
  public final TextView coinSymbol;

  /**
   * Selection image with an id but no binding expression.
   */
  @NonNull
  public final AppCompatImageView cryptoSelected;

  @NonNull
  public final TextView currPrice;

  @NonNull
  public final TextView marketCap;

  @NonNull
  public final TextView priceChange;

  /**
   * Its coin name and symbol are copied into the two labels whenever the subclass rebinds.
   */
  @Bindable
  protected Item mItem;

  /**
   * Stored for callers to read back through getPosition; no binding expression reads it.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Views arrive in the order of the fields above, and the subclass picks each one from its
   * bindings slot.
   */
  protected ItemCryptoGainersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LineChart chart, TextView coinName, TextView coinSymbol, AppCompatImageView cryptoSelected,
      TextView currPrice, TextView marketCap, TextView priceChange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.coinName = coinName;
    this.coinSymbol = coinSymbol;
    this.cryptoSelected = cryptoSelected;
    this.currPrice = currPrice;
    this.marketCap = marketCap;
    this.priceChange = priceChange;
  }

  public abstract void setItem(@Nullable Item item);

  @Nullable
  public Item getItem() {
    return mItem;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemCryptoGainersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched on every call and passed to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCryptoGainersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_crypto_gainers and returns the binding created for it.
    return ViewDataBinding.<ItemCryptoGainersBinding>inflateInternal(inflater, R.layout.item_crypto_gainers, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCryptoGainersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCryptoGainersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the row is inflated detached and gets no layout params from a
    // container.
    return ViewDataBinding.<ItemCryptoGainersBinding>inflateInternal(inflater, R.layout.item_crypto_gainers, null, false, component);
  }

  public static ItemCryptoGainersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCryptoGainersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds if the view was inflated from item_crypto_gainers.
    return (ItemCryptoGainersBinding)bind(component, view, R.layout.item_crypto_gainers);
  }
}
