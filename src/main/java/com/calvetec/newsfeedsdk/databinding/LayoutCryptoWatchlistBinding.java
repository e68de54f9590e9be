/*
 * Abstract data binding for layout_crypto_watchlist that exposes the allCryptoCoins container and
 * the bindable Card variable. The static inflate and bind overloads supply the default binding
 * component when none is given. They then go through ViewDataBinding with this layout's id, which
 * creates the concrete subclass. That subclass implements setCard and moves the card's data into
 * the layout's RecyclerView.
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

public abstract class LayoutCryptoWatchlistBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the subclass's view-mapping slot for R.id.allCryptoCoins. It
   * is the only named child view this class exposes.
   */
  @NonNull
  public final LinearLayout allCryptoCoins;

  /**
   * Null until setCard is called. getCard returns whatever was last set, including null.
   */
  @Bindable
  protected Card mCard;

  protected LayoutCryptoWatchlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout allCryptoCoins) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allCryptoCoins = allCryptoCoins;
  }

  public abstract void setCard(@Nullable Card card);

  @Nullable
  public Card getCard() {
    return mCard;
  }

  @NonNull
  public static LayoutCryptoWatchlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCryptoWatchlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. The overloads without a
    // component forward here with the default component.
    return ViewDataBinding.<LayoutCryptoWatchlistBinding>inflateInternal(inflater, R.layout.layout_crypto_watchlist, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCryptoWatchlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCryptoWatchlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCryptoWatchlistBinding>inflateInternal(inflater, R.layout.layout_crypto_watchlist, null, false, component);
  }

  public static LayoutCryptoWatchlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCryptoWatchlistBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding library which binding to create for the view, and the result
    // is cast to this class.
    return (LayoutCryptoWatchlistBinding)bind(component, view, R.layout.layout_crypto_watchlist);
  }
}
