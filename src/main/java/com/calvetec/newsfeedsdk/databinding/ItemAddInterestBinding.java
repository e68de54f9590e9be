/*
 * Declares the binding contract for an interest item layout: a root row holding a category
 * container, an icon, a close icon and a label. It also declares bindable position, click-listener
 * and Interest variables. The subclass supplies setters that each schedule a rebind; the getters
 * return the protected fields. Static inflate and bind factories resolve
 * R.layout.item_add_interest through ViewDataBinding, using the DataBindingUtil default component
 * when none is given.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.callbacks.InterestClickListener;
import com.calvetec.newsfeedsdk.model.Interest;

public abstract class ItemAddInterestBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ImageView ivInterest;

  @NonNull
  public final LinearLayout llFeedCategory;

  @NonNull
  public final TextView tvInterest;

  /**
   * Boxed so it can be null; the implementation passes it unchanged to the listener's
   * onInterestClicked when the row is clicked.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Receives row clicks in the implementation; while it is null, clicks do nothing.
   */
  @Bindable
  protected InterestClickListener mListener;

  /**
   * Only its label is bound, into tvInterest; the icons get no values from it in the
   * implementation.
   */
  @Bindable
  protected Interest mInterest;

  /**
   * The views arrive already found by the mapping step; the implementation passes them from
   * binding slots 4, 3, 2 and 1, in that order.
   */
  protected ItemAddInterestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivClose, ImageView ivInterest, LinearLayout llFeedCategory,
      TextView tvInterest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivInterest = ivInterest;
    this.llFeedCategory = llFeedCategory;
    this.tvInterest = tvInterest;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setListener(@Nullable InterestClickListener listener);

  @Nullable
  public InterestClickListener getListener() {
    return mListener;
  }

  public abstract void setInterest(@Nullable Interest interest);

  @Nullable
  public Interest getInterest() {
    return mInterest;
  }

  @NonNull
  public static ItemAddInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root and attachToRoot behave as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAddInterestBinding>inflateInternal(inflater, R.layout.item_add_interest, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches the new view.
    return ViewDataBinding.<ItemAddInterestBinding>inflateInternal(inflater, R.layout.item_add_interest, null, false, component);
  }

  public static ItemAddInterestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddInterestBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps an existing view against item_add_interest and casts the result, so the view must come
    // from that layout.
    return (ItemAddInterestBinding)bind(component, view, R.layout.item_add_interest);
  }
}
