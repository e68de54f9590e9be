/*
 * Holds typed handles to the reel layout's views and its bindable item, listener and position.
 * Static factories inflate item_reel or bind an existing view to it. The concrete subclass
 * implements the setters, and the getters return the protected fields that those setters assign.
 * The inflate and bind overloads without a component forward DataBindingUtil's default component
 * to their deprecated counterparts.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.callbacks.ReelsClickListener;
import com.calvetec.newsfeedsdk.model.feeds.Item;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemReelBinding extends ViewDataBinding {
  public final CardView cvProfilePic;

  public final CircleImageView publisherImage;

  public final AppCompatImageView reelsBg;

  public final AppCompatImageView reelsCompanyLogo;

  public final FrameLayout reelsLayout;

  public final AppCompatTextView reelsTitle;

  public final TextView reelsViews;

  public final RelativeLayout rlImage;

  public final AppCompatTextView tvImage;

  /**
   * Written by the subclass setters; getItem and the other getters read these fields back
   * directly.
   */
  @Bindable
  protected Item mItem;

  @Bindable
  protected ReelsClickListener mListener;

  @Bindable
  protected Integer mPosition;

  /**
   * Stores each located view as given; publisherImage is a CircleImageView from the
   * circleimageview library.
   */
  protected ItemReelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvProfilePic, CircleImageView publisherImage, AppCompatImageView reelsBg,
      AppCompatImageView reelsCompanyLogo, FrameLayout reelsLayout, AppCompatTextView reelsTitle,
      TextView reelsViews, RelativeLayout rlImage, AppCompatTextView tvImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvProfilePic = cvProfilePic;
    this.publisherImage = publisherImage;
    this.reelsBg = reelsBg;
    this.reelsCompanyLogo = reelsCompanyLogo;
    this.reelsLayout = reelsLayout;
    this.reelsTitle = reelsTitle;
    this.reelsViews = reelsViews;
    this.rlImage = rlImage;
    this.tvImage = tvImage;
  }

  public abstract void setItem(Item item);

  public Item getItem() {
    return mItem;
  }

  public abstract void setListener(ReelsClickListener listener);

  public ReelsClickListener getListener() {
    return mListener;
  }

  public abstract void setPosition(Integer position);

  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemReelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_reel and returns its binding, adding the view to root
    // only when attachToRoot is true.
    return ViewDataBinding.<ItemReelBinding>inflateInternal(inflater, R.layout.item_reel, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the reel view is inflated detached and without parent
    // layout params.
    return ViewDataBinding.<ItemReelBinding>inflateInternal(inflater, R.layout.item_reel, null, false, component);
  }

  public static ItemReelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReelBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view under item_reel and casts it to this type.
    return (ItemReelBinding)bind(component, view, R.layout.item_reel);
  }
}
