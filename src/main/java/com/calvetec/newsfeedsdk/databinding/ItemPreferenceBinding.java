/*
 * Declares the views and bindable variables of the interest preference item layout. The views are
 * an icon, a text and their container, and the variables are an Interest, an InterestClickListener
 * and a boxed position. The setters are abstract, so a subclass stores the values, while the
 * getters here read the protected fields back. Every static inflate and bind overload uses
 * item_preference and fills in DataBindingUtil's default component when none is passed.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.callbacks.InterestClickListener;
import com.calvetec.newsfeedsdk.model.Interest;

public abstract class ItemPreferenceBinding extends ViewDataBinding {
  /**
   * These final view handles are assigned once in the constructor from the subclass's view mapping
   * and are read directly by callers.
   */
  public final AppCompatImageView ivInterest;

  public final LinearLayout llFeedCategory;

  public final AppCompatTextView tvInterest;

  /**
   * getInterest returns this field exactly as stored. It stays null until a value is set.
   */
  @Bindable
  protected Interest mInterest;

  @Bindable
  protected InterestClickListener mListener;

  /**
   * The position is a boxed Integer, so it can be null instead of defaulting to 0.
   */
  @Bindable
  protected Integer mPosition;

  protected ItemPreferenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivInterest, LinearLayout llFeedCategory, AppCompatTextView tvInterest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivInterest = ivInterest;
    this.llFeedCategory = llFeedCategory;
    this.tvInterest = tvInterest;
  }

  public abstract void setInterest(@Nullable Interest interest);

  @Nullable
  public Interest getInterest() {
    return mInterest;
  }

  public abstract void setListener(@Nullable InterestClickListener listener);

  @Nullable
  public InterestClickListener getListener() {
    return mListener;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component. When attachToRoot is
    // true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPreferenceBinding>inflateInternal(inflater, R.layout.item_preference, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and without attaching, so the caller must add the view to a
    // container itself.
    return ViewDataBinding.<ItemPreferenceBinding>inflateInternal(inflater, R.layout.item_preference, null, false, component);
  }

  public static ItemPreferenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPreferenceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_preference.
    return (ItemPreferenceBinding)bind(component, view, R.layout.item_preference);
  }
}
