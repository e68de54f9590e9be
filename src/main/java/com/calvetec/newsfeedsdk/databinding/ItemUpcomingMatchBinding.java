package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.callbacks.MatchSelectedListener;
import com.calvetec.newsfeedsdk.model.feeds.Card;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Base binding for R.layout.item_upcoming_match. It exposes eleven views and three variables:
 * card, listener and position. Unlike the title bindings it has no view variable.
 */
public abstract class ItemUpcomingMatchBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvMain;

  @NonNull
  public final CircleImageView ivFlagOne;

  @NonNull
  public final CircleImageView ivFlagTwo;

  @NonNull
  public final AppCompatTextView tvLive;

  @NonNull
  public final AppCompatTextView tvMatchDescription;

  @NonNull
  public final AppCompatTextView tvScoreOne;

  @NonNull
  public final AppCompatTextView tvScoreTwo;

  @NonNull
  public final AppCompatTextView tvSeriesName;

  @NonNull
  public final AppCompatTextView tvTeamA;

  @NonNull
  public final AppCompatTextView tvTeamB;

  /**
   * A plain View, not a text view. Only its visibility or background can be driven through this
   * field.
   */
  @NonNull
  public final View viewLive;

  @Bindable
  protected Card mCard;

  /**
   * Unlike the title bindings, this listener is a MatchSelectedListener.
   */
  @Bindable
  protected MatchSelectedListener mListener;

  @Bindable
  protected Integer mPosition;

  /**
   * Seven text-view arguments share one type, so the compiler accepts them in any order. A
   * subclass that passes two in swapped order wires the wrong text views with no error.
   */
  protected ItemUpcomingMatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvMain, CircleImageView ivFlagOne, CircleImageView ivFlagTwo, AppCompatTextView tvLive,
      AppCompatTextView tvMatchDescription, AppCompatTextView tvScoreOne,
      AppCompatTextView tvScoreTwo, AppCompatTextView tvSeriesName, AppCompatTextView tvTeamA,
      AppCompatTextView tvTeamB, View viewLive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvMain = cvMain;
    this.ivFlagOne = ivFlagOne;
    this.ivFlagTwo = ivFlagTwo;
    this.tvLive = tvLive;
    this.tvMatchDescription = tvMatchDescription;
    this.tvScoreOne = tvScoreOne;
    this.tvScoreTwo = tvScoreTwo;
    this.tvSeriesName = tvSeriesName;
    this.tvTeamA = tvTeamA;
    this.tvTeamB = tvTeamB;
    this.viewLive = viewLive;
  }

  public abstract void setCard(@Nullable Card card);

  @Nullable
  public Card getCard() {
    return mCard;
  }

  public abstract void setListener(@Nullable MatchSelectedListener listener);

  @Nullable
  public MatchSelectedListener getListener() {
    return mListener;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemUpcomingMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. Passing a component goes through the deprecated
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated.
   *
   * @param inflater The LayoutInflater used to inflate the View
   * @param root The root ViewGroup to inflate into
   * @param attachToRoot Whether to attach to the root ViewGroup or not
   * @param bindingComponent The binding component that will be used for this binding
   */
  @Deprecated
  @NonNull
  public static ItemUpcomingMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // root supplies the layout params. The view is attached only when attachToRoot is true.
    return ViewDataBinding.<ItemUpcomingMatchBinding>inflateInternal(inflater, R.layout.item_upcoming_match, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemUpcomingMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated.
   *
   * @param inflater The LayoutInflater used to inflate the View
   * @param bindingComponent The binding component that will be used for this binding
   */
  @Deprecated
  @NonNull
  public static ItemUpcomingMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and does not attach, so the caller must add the root view.
    return ViewDataBinding.<ItemUpcomingMatchBinding>inflateInternal(inflater, R.layout.item_upcoming_match, null, false, bindingComponent);
  }

  @NonNull
  public static ItemUpcomingMatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated.
   *
   * @param view The view that the binding will be associated to
   * @param bindingComponent The binding component that will be used for this binding
   */
  @Deprecated
  @NonNull
  public static ItemUpcomingMatchBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of an inflated item_upcoming_match layout.
    return (ItemUpcomingMatchBinding)bind(bindingComponent, view, R.layout.item_upcoming_match);
  }
}
