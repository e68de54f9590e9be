/*
 * Abstract data binding for layout_crypto_gainers that holds the bindable Card variable and
 * provides the static factories. Each inflate and bind overload supplies the default binding
 * component when none is given. It then calls ViewDataBinding with this layout's id, and that call
 * yields the concrete subclass. setCard is left to the subclass, which stores the card and
 * schedules a rebind that feeds the card into the layout.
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

public abstract class LayoutCryptoGainersBinding extends ViewDataBinding {
  /**
   * Written only through the subclass's setCard and read by getCard and by the rebinding pass. It
   * stays null until a card is set.
   */
  @Bindable
  protected Card mCard;

  protected LayoutCryptoGainersBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCard(@Nullable Card card);

  @Nullable
  public Card getCard() {
    return mCard;
  }

  @NonNull
  public static LayoutCryptoGainersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCryptoGainersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. The overloads without a
    // component forward here with the default component.
    return ViewDataBinding.<LayoutCryptoGainersBinding>inflateInternal(inflater, R.layout.layout_crypto_gainers, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCryptoGainersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCryptoGainersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCryptoGainersBinding>inflateInternal(inflater, R.layout.layout_crypto_gainers, null, false, component);
  }

  public static LayoutCryptoGainersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCryptoGainersBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding library which binding to create for the view, and the result
    // is cast to this class.
    return (LayoutCryptoGainersBinding)bind(component, view, R.layout.layout_crypto_gainers);
  }
}
