package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.R;

/**
 * Binding for item_crypto_tab. The layout is known only from the SDK's DataBinderMapperImpl, so this
 * binding holds just its root view and no variables.
 */
public abstract class ItemCryptoTabBinding extends ViewDataBinding {
  /**
   * No view fields: only the root is reachable, through getRoot().
   */
  protected ItemCryptoTabBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemCryptoTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCryptoTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ItemCryptoTabBinding>inflateInternal(inflater, R.layout.item_crypto_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCryptoTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCryptoTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: the caller must attach the returned view itself.
    return ViewDataBinding.<ItemCryptoTabBinding>inflateInternal(inflater, R.layout.item_crypto_tab, null, false, component);
  }

  public static ItemCryptoTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCryptoTabBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_crypto_tab.
    return (ItemCryptoTabBinding)bind(component, view, R.layout.item_crypto_tab);
  }
}
