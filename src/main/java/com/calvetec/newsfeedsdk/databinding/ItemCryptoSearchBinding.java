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
import com.calvetec.newsfeedsdk.adapter.CryptoSearchItem;

/**
 * Binding for item_crypto_search: holds the search result and its position that
 * CryptoSearchAdapter sets.
 */
public abstract class ItemCryptoSearchBinding extends ViewDataBinding {
  /**
   * Null until setItem is called; the subclass stores the value without copying it.
   */
  @Bindable
  protected CryptoSearchItem mItem;

  /**
   * Boxed, so it stays null until set; unboxing it unchecked throws.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * No view fields: only the root is mapped, reached through getRoot().
   */
  protected ItemCryptoSearchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the item, marks its flag, notifies BR.item and schedules a rebind.
   */
  public abstract void setItem(@Nullable CryptoSearchItem item);

  @Nullable
  public CryptoSearchItem getItem() {
    return mItem;
  }

  /**
   * Same steps as setItem, with flag 0x2 and BR.position.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemCryptoSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCryptoSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the result view.
    return ViewDataBinding.<ItemCryptoSearchBinding>inflateInternal(inflater, R.layout.item_crypto_search, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCryptoSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCryptoSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCryptoSearchBinding>inflateInternal(inflater, R.layout.item_crypto_search, null, false, component);
  }

  public static ItemCryptoSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCryptoSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_crypto_search.
    return (ItemCryptoSearchBinding)bind(component, view, R.layout.item_crypto_search);
  }
}
