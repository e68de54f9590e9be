/*
 * Declares the typed view references and bindable variables for the item_media_image layout: a
 * card, a click listener for post actions, and a list position. The concrete subclass receives
 * each view from the inflated tree through the constructor. It also implements the abstract
 * setters, which store into the protected fields that the getters return. Static inflate and bind
 * overloads tie this type to R.layout.item_media_image and fill in DataBindingUtil's default
 * component when none is given.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener;
import com.calvetec.newsfeedsdk.model.feeds.Card;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Callers program against this abstract type, while inflateInternal and bind return the layout's
 * concrete subclass.
 */
public abstract class ItemMediaImageBinding extends ViewDataBinding {

  // variables
  @Bindable
  protected Card mCard;
  @Bindable
  protected PostViewsClickListener mListener;
  @Bindable
  protected Integer mPosition;
  @NonNull
  public final View divider;
  @NonNull
  public final View divider2;
  @NonNull
  public final AppCompatImageView ivComment;
  @NonNull
  public final AppCompatImageView ivLike;
  @NonNull
  public final AppCompatImageView ivPlatform;
  @NonNull
  public final AppCompatImageView ivPlayVideo;
  @NonNull
  public final View ivPlayVideoBg;
  @NonNull
  public final AppCompatImageView ivShare;
  @NonNull
  public final AppCompatImageView ivWahtsApp;
  @NonNull
  public final ImageView ivYouTubeThumbnail;
  @NonNull
  public final LinearLayout llComment;
  @NonNull
  public final LinearLayout llLike;
  @NonNull
  public final TextView newsItemCategory;
  @NonNull
  public final AppCompatImageView newsItemImage;
  @NonNull
  public final CircleImageView newsItemLogo;
  @NonNull
  public final AppCompatImageView newsItemMoreOption;
  @NonNull
  public final AppCompatTextView newsItemPostedOn;
  @NonNull
  public final TextView newsItemPublisherName;
  @NonNull
  public final AppCompatImageView newsItemShareSmall;
  @NonNull
  public final AppCompatTextView newsItemTitle;
  @NonNull
  public final AppCompatImageView newsItemWhatsappShareSmall;
  @NonNull
  public final RelativeLayout rlYoutube;
  @NonNull
  public final AppCompatTextView tvComments;
  @NonNull
  public final AppCompatTextView tvFollow;
  @NonNull
  public final AppCompatTextView tvLikes;
  @NonNull
  public final AppCompatTextView tvPublisherImage;

  /**
   * The parameter order must match the order in which the subclass passes views from its binding
   * array. Swapping two parameters of the same type would compile, yet bind the wrong views.
   */
  protected ItemMediaImageBinding(Object _bindingComponent, View _root, int _localFieldCount
      , View divider, View divider2, AppCompatImageView ivComment, AppCompatImageView ivLike,
      AppCompatImageView ivPlatform, AppCompatImageView ivPlayVideo, View ivPlayVideoBg,
      AppCompatImageView ivShare, AppCompatImageView ivWahtsApp, ImageView ivYouTubeThumbnail,
      LinearLayout llComment, LinearLayout llLike, TextView newsItemCategory,
      AppCompatImageView newsItemImage, CircleImageView newsItemLogo,
      AppCompatImageView newsItemMoreOption, AppCompatTextView newsItemPostedOn,
      TextView newsItemPublisherName, AppCompatImageView newsItemShareSmall,
      AppCompatTextView newsItemTitle, AppCompatImageView newsItemWhatsappShareSmall,
      RelativeLayout rlYoutube, AppCompatTextView tvComments, AppCompatTextView tvFollow,
      AppCompatTextView tvLikes, AppCompatTextView tvPublisherImage) {
    super(_bindingComponent, _root, _localFieldCount
        );
    this.divider = divider;
    this.divider2 = divider2;
    this.ivComment = ivComment;
    this.ivLike = ivLike;
    this.ivPlatform = ivPlatform;
    this.ivPlayVideo = ivPlayVideo;
    this.ivPlayVideoBg = ivPlayVideoBg;
    this.ivShare = ivShare;
    this.ivWahtsApp = ivWahtsApp;
    this.ivYouTubeThumbnail = ivYouTubeThumbnail;
    this.llComment = llComment;
    this.llLike = llLike;
    this.newsItemCategory = newsItemCategory;
    this.newsItemImage = newsItemImage;
    this.newsItemLogo = newsItemLogo;
    this.newsItemMoreOption = newsItemMoreOption;
    this.newsItemPostedOn = newsItemPostedOn;
    this.newsItemPublisherName = newsItemPublisherName;
    this.newsItemShareSmall = newsItemShareSmall;
    this.newsItemTitle = newsItemTitle;
    this.newsItemWhatsappShareSmall = newsItemWhatsappShareSmall;
    this.rlYoutube = rlYoutube;
    this.tvComments = tvComments;
    this.tvFollow = tvFollow;
    this.tvLikes = tvLikes;
    this.tvPublisherImage = tvPublisherImage;
  }
  /**
   * Implemented by the subclass, which stores into mCard and schedules a rebind. Calling the
   * getter alone changes no view.
   */
  public abstract void setCard(@Nullable Card Card);
  @Nullable
  public Card getCard() {
    return mCard;
  }
  /**
   * Implemented by the subclass together with the listener field that the click handlers read.
   */
  public abstract void setListener(@Nullable PostViewsClickListener Listener);
  @Nullable
  public PostViewsClickListener getListener() {
    return mListener;
  }
  /**
   * Implemented by the subclass. getPosition then returns the stored boxed value, which may be
   * null.
   */
  public abstract void setPosition(@Nullable Integer Position);
  @Nullable
  public Integer getPosition() {
    return mPosition;
  }
  @Deprecated
  @NonNull
  public static ItemMediaImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the view is added to root. Otherwise root is used only for layout
    // parameters.
    return (ItemMediaImageBinding)ViewDataBinding.<ItemMediaImageBinding>inflateInternal(inflater, R.layout.item_media_image, root, attachToRoot, component);
  }
  @NonNull
  public static ItemMediaImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemMediaImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout's root layout parameters are not resolved against
    // any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemMediaImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemMediaImageBinding)ViewDataBinding.<ItemMediaImageBinding>inflateInternal(inflater, R.layout.item_media_image, null, false, component);
  }
  @NonNull
  @Deprecated
  public static ItemMediaImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an item_media_image inflation so that the layout id matches
    // the binding.
    return (ItemMediaImageBinding)bind(component, view, R.layout.item_media_image);
  }
  @NonNull
  public static ItemMediaImageBinding bind(@NonNull View view) {
    // Uses the default component, which is whatever DataBindingUtil currently holds.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
