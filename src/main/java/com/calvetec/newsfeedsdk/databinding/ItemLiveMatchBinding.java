/*
 * Abstract data binding class for the item_live_match layout, giving typed access to its card
 * container, two circular flag images, the live views and the text views for series, teams, scores
 * and match description. It also holds four bindable variables: the Card, the FeedSdk instance, a
 * MatchSelectedListener and the row position. Their setters are abstract, so a subclass decides
 * how a change is rebound. The static inflate and bind methods pass item_live_match to the
 * ViewDataBinding machinery and cast the result to this type.
 */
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

import com.calvetec.newsfeedsdk.FeedSdk;
import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.callbacks.MatchSelectedListener;
import com.calvetec.newsfeedsdk.model.feeds.Card;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemLiveMatchBinding extends ViewDataBinding {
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
   * viewLive is typed as a plain View, so any view class placed in the layout under that id fits
   * this field.
   */
  @NonNull
  public final View viewLive;

  /**
   * These are read through the getters, each of which returns null until its setter has run.
   */
  @Bindable
  protected Card mCard;

  @Bindable
  protected FeedSdk mFeedSDK;

  @Bindable
  protected MatchSelectedListener mListener;

  @Bindable
  protected Integer mPosition;

  /**
   * Views are taken by position, in alphabetical order of their field names. Swapping two
   * AppCompatTextView arguments would still compile but would bind the wrong views.
   */
  protected ItemLiveMatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvMain, CircleImageView ivFlagOne, CircleImageView ivFlagTwo,
      AppCompatTextView tvLive, AppCompatTextView tvMatchDescription, AppCompatTextView tvScoreOne,
      AppCompatTextView tvScoreTwo, AppCompatTextView tvSeriesName, AppCompatTextView tvTeamA,
      AppCompatTextView tvTeamB, View viewLive) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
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

  public abstract void setCard(@Nullable Card Card);

  @Nullable
  public Card getCard() {
    return mCard;
  }

  public abstract void setFeedSDK(@Nullable FeedSdk FeedSDK);

  @Nullable
  public FeedSdk getFeedSDK() {
    return mFeedSDK;
  }

  public abstract void setListener(@Nullable MatchSelectedListener Listener);

  @Nullable
  public MatchSelectedListener getListener() {
    return mListener;
  }

  public abstract void setPosition(@Nullable Integer Position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemLiveMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component argument, the default component from DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to the given parent.
    return (ItemLiveMatchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_live_match, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLiveMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view itself.
    return (ItemLiveMatchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_live_match, null, false, component);
  }

  public static ItemLiveMatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveMatchBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_live_match layout for this cast to hold.
    return (ItemLiveMatchBinding)bind(component, view, R.layout.item_live_match);
  }
}
