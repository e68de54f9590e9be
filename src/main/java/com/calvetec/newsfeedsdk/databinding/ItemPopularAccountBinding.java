/*
 * Holds the view handles and bindable variables for the popular-account item layout. The variables
 * are an item, a click listener and an adapter position: a subclass setter stores each one, and
 * the getters here read it back. Every static inflate and bind overload resolves to the
 * item_popular_account layout. The overloads without a component pass DataBindingUtil's default
 * component, and the result is cast to this type.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.callbacks.PopularAccountClickListener;
import com.calvetec.newsfeedsdk.model.feeds.Item;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemPopularAccountBinding extends ViewDataBinding {
  /**
   * These public final view references are assigned once in the constructor from the mapped view
   * array, so callers read them directly instead of searching the view tree.
   */
  public final CardView cvProfilePic;

  public final AppCompatTextView explorePopularAccountFollow;

  public final CircleImageView explorePopularPic;

  public final TextView explorePopularTitle;

  public final ProgressBar popularAccountsProgressBar;

  public final RelativeLayout rlImage;

  public final AppCompatTextView tvImage;

  /**
   * getItem returns this field exactly as stored. It stays null until a value is set.
   */
  @Bindable
  protected Item mItem;

  @Bindable
  protected PopularAccountClickListener mListener;

  /**
   * The position is a boxed Integer, so it can be null instead of defaulting to 0.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The subclass in this
   * package passes 0.
   */
  protected ItemPopularAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvProfilePic, AppCompatTextView explorePopularAccountFollow,
      CircleImageView explorePopularPic, TextView explorePopularTitle,
      ProgressBar popularAccountsProgressBar, RelativeLayout rlImage, AppCompatTextView tvImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvProfilePic = cvProfilePic;
    this.explorePopularAccountFollow = explorePopularAccountFollow;
    this.explorePopularPic = explorePopularPic;
    this.explorePopularTitle = explorePopularTitle;
    this.popularAccountsProgressBar = popularAccountsProgressBar;
    this.rlImage = rlImage;
    this.tvImage = tvImage;
  }

  public abstract void setItem(@Nullable Item item);

  @Nullable
  public Item getItem() {
    return mItem;
  }

  public abstract void setListener(@Nullable PopularAccountClickListener listener);

  @Nullable
  public PopularAccountClickListener getListener() {
    return mListener;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemPopularAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPopularAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPopularAccountBinding>inflateInternal(inflater, R.layout.item_popular_account, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPopularAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPopularAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and without attaching, so the caller has to add the returned
    // view to a container itself.
    return ViewDataBinding.<ItemPopularAccountBinding>inflateInternal(inflater, R.layout.item_popular_account, null, false, component);
  }

  public static ItemPopularAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPopularAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_popular_account.
    return (ItemPopularAccountBinding)bind(component, view, R.layout.item_popular_account);
  }
}
