/*
 * Declares the data-binding contract for the ad item layout: one LinearLayout plus two bindable
 * variables, a Card and an ad unit string. A subclass supplies the concrete setters, which mark
 * the variables dirty and schedule a rebind; the getters here return the protected fields. The
 * inflate and bind factories resolve R.layout.item_ad_layout through ViewDataBinding. Overloads
 * without a component use the DataBindingUtil default component.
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

public abstract class ItemAdLayoutBinding extends ViewDataBinding {
  /**
   * Root container of the layout, which the implementation passes to Card.loadAd when it rebinds.
   */
  @NonNull
  public final LinearLayout adLayout;

  /**
   * Read by the implementation when rebinding; only the id of the first entry in its items list is
   * used.
   */
  @Bindable
  protected Card mCard;

  /**
   * Passed as is to Card.loadAd on rebind, so a null unit reaches that call unchanged.
   */
  @Bindable
  protected String mAdUnit;

  protected ItemAdLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
  }

  public abstract void setCard(@Nullable Card card);

  @Nullable
  public Card getCard() {
    return mCard;
  }

  public abstract void setAdUnit(@Nullable String adUnit);

  @Nullable
  public String getAdUnit() {
    return mAdUnit;
  }

  /**
   * Forwards to the four-argument form with the default component; attachToRoot adds the new view
   * to root, as LayoutInflater.inflate does.
   */
  @NonNull
  public static ItemAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAdLayoutBinding>inflateInternal(inflater, R.layout.item_ad_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the view has no parent layout params until it
    // is added somewhere.
    return ViewDataBinding.<ItemAdLayoutBinding>inflateInternal(inflater, R.layout.item_ad_layout, null, false, component);
  }

  public static ItemAdLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps an already-inflated view against the item_ad_layout id and casts the result, so the
    // view must come from that layout.
    return (ItemAdLayoutBinding)bind(component, view, R.layout.item_ad_layout);
  }
}
