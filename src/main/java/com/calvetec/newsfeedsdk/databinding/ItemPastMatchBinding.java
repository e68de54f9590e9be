package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatTextView;

import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.model.feeds.Card;

/**
 * Binding for item_past_match, a finished match of the results list: series, both teams with their
 * scores, and the result.
 */
public abstract class ItemPastMatchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvSeriesName;

  @NonNull
  public final AppCompatTextView tvTeamA;

  @NonNull
  public final AppCompatTextView tvScoreOne;

  @NonNull
  public final AppCompatTextView tvTeamB;

  @NonNull
  public final AppCompatTextView tvScoreTwo;

  @NonNull
  public final AppCompatTextView tvMatchDescription;

  @Nullable
  protected Card mCard;

  /**
   * The subclass passes bindings[1] to bindings[6] in exactly this order. Swapping two parameters
   * would put, for example, series text into a team view.
   */
  protected ItemPastMatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvSeriesName, AppCompatTextView tvTeamA, AppCompatTextView tvScoreOne,
      AppCompatTextView tvTeamB, AppCompatTextView tvScoreTwo, AppCompatTextView tvMatchDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSeriesName = tvSeriesName;
    this.tvTeamA = tvTeamA;
    this.tvScoreOne = tvScoreOne;
    this.tvTeamB = tvTeamB;
    this.tvScoreTwo = tvScoreTwo;
    this.tvMatchDescription = tvMatchDescription;
  }

  /**
   * ItemPastMatchBindingImpl implements this. It rebinds all six text views from the card's first
   * item.
   */
  public abstract void setCard(@Nullable Card card);

  @NonNull
  public static ItemPastMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent. With attachToRoot true the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPastMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPastMatchBinding>inflateInternal(inflater, R.layout.item_past_match, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPastMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not applied here.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPastMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPastMatchBinding>inflateInternal(inflater, R.layout.item_past_match, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_past_match, or binding fails.
   */
  public static ItemPastMatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPastMatchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPastMatchBinding)bind(component, view, R.layout.item_past_match);
  }
}
