/*
 * Declares the data-binding contract for a row layout that holds one PlayerRankingView and a Card
 * variable. The static inflate and bind overloads all route to ViewDataBinding's inflateInternal
 * or bind with the row layout id. The concrete subclass decides how a new card reaches the view.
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
import com.calvetec.newsfeedsdk.customview.PlayerRankingView;
import com.calvetec.newsfeedsdk.model.feeds.Card;

public abstract class RowPlayerRankingViewBinding extends ViewDataBinding {
  @NonNull
  public final PlayerRankingView prView;

  /**
   * Written by setCard in the subclass, and null until a card is set.
   */
  @Bindable
  protected Card mCard;

  protected RowPlayerRankingViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayerRankingView prView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.prView = prView;
  }

  /**
   * The implementation shown stores the card and schedules a rebind instead of updating prView
   * directly.
   */
  public abstract void setCard(@Nullable Card card);

  @Nullable
  public Card getCard() {
    return mCard;
  }

  /**
   * The overloads that are not deprecated supply DataBindingUtil's default component, so callers
   * need not pass one.
   */
  @NonNull
  public static RowPlayerRankingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowPlayerRankingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPlayerRankingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the return type, and the layout id tells ViewDataBinding which
    // resource to inflate.
    return ViewDataBinding.<RowPlayerRankingViewBinding>inflateInternal(inflater, R.layout.row_player_ranking_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RowPlayerRankingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowPlayerRankingViewBinding>inflateInternal(inflater, R.layout.row_player_ranking_view, null, false, component);
  }

  public static RowPlayerRankingViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowPlayerRankingViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowPlayerRankingViewBinding)bind(component, view, R.layout.row_player_ranking_view);
  }
}
