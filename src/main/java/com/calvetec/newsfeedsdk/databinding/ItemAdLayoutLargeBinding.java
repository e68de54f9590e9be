/*
 * Declares the binding contract for the large ad item layout: a single LinearLayout plus bindable
 * Card and ad unit variables. A subclass supplies the setters that drive rebinding. Static inflate
 * and bind factories resolve R.layout.item_ad_layout_large through ViewDataBinding; overloads
 * without a component use the DataBindingUtil default.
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

public abstract class ItemAdLayoutLargeBinding extends ViewDataBinding {
  /**
   * Root container of the layout, which the implementation passes to Card.loadAdLarge when it
   * rebinds.
   */
  @NonNull
  public final LinearLayout adLayout;

  /**
   * Kept for getCard; the implementation's rebinding reads only the ad unit.
   */
  @Bindable
  protected Card mCard;

  /**
   * Passed unchanged to Card.loadAdLarge on rebind; a null value is not filtered out.
   */
  @Bindable
  protected String mAdUnit;

  protected ItemAdLayoutLargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * With a non-null root and attachToRoot false, the new view still takes root's layout params but
   * is not added to it.
   */
  @NonNull
  public static ItemAdLayoutLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdLayoutLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the given layout id and returns the binding created for it, cast to
    // this type.
    return ViewDataBinding.<ItemAdLayoutLargeBinding>inflateInternal(inflater, R.layout.item_ad_layout_large, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAdLayoutLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdLayoutLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with no parent, so the view has no parent layout params until it is added
    // somewhere.
    return ViewDataBinding.<ItemAdLayoutLargeBinding>inflateInternal(inflater, R.layout.item_ad_layout_large, null, false, component);
  }

  public static ItemAdLayoutLargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdLayoutLargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_ad_layout_large for the cast on the mapped binding to hold.
    return (ItemAdLayoutLargeBinding)bind(component, view, R.layout.item_ad_layout_large);
  }
}
