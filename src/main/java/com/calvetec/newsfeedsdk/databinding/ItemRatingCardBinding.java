/*
 * Declares the typed view handles and bindable inputs of the rating card layout, plus static
 * factories that inflate or bind it. The concrete subclass supplies the setters, and the getters
 * return the protected fields those setters write. Each inflate and bind overload without a
 * component passes DataBindingUtil's default component to the overload that takes one, so each
 * operation ends in a single call path.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.FeedSdk;
import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener;
import com.calvetec.newsfeedsdk.model.feeds.Card;

public abstract class ItemRatingCardBinding extends ViewDataBinding {
  public final AppCompatImageView ivEmoji;

  public final TextView rateUs;

  public final RatingBar ratingBar;

  public final AppCompatTextView tvRateUs;

  public final AppCompatTextView tvRateUsSubText;

  /**
   * The bindable fields are assigned only by subclass setters and read back by the getters below;
   * this class never writes them.
   */
  @Bindable
  protected FeedSdk mFeedSDK;

  @Bindable
  protected Card mCard;

  @Bindable
  protected PostViewsClickListener mListener;

  @Bindable
  protected Integer mPosition;

  /**
   * Receives views already located for the layout; _localFieldCount is the number of observable
   * fields the subclass tracks.
   */
  protected ItemRatingCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivEmoji, TextView rateUs, RatingBar ratingBar, AppCompatTextView tvRateUs,
      AppCompatTextView tvRateUsSubText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmoji = ivEmoji;
    this.rateUs = rateUs;
    this.ratingBar = ratingBar;
    this.tvRateUs = tvRateUs;
    this.tvRateUsSubText = tvRateUsSubText;
  }

  public abstract void setFeedSDK(FeedSdk feedSDK);

  public FeedSdk getFeedSDK() {
    return mFeedSDK;
  }

  public abstract void setCard(Card card);

  public Card getCard() {
    return mCard;
  }

  public abstract void setListener(PostViewsClickListener listener);

  public PostViewsClickListener getListener() {
    return mListener;
  }

  public abstract void setPosition(Integer position);

  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemRatingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRatingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_rating_card and returns the binding created for it.
    // When attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<ItemRatingCardBinding>inflateInternal(inflater, R.layout.item_rating_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRatingCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRatingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the card is inflated detached and without parent layout
    // params.
    return ViewDataBinding.<ItemRatingCardBinding>inflateInternal(inflater, R.layout.item_rating_card, null, false, component);
  }

  public static ItemRatingCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRatingCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks ViewDataBinding for the binding of an already inflated view under this layout id and
    // casts it to this type.
    return (ItemRatingCardBinding)bind(component, view, R.layout.item_rating_card);
  }
}
