package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.callbacks.InterestClickListener;
import com.calvetec.newsfeedsdk.model.Interest;

/**
 * Binding for item_choose_interest: one label view plus three nullable variables, the interest,
 * the click listener and the item position.
 */
public abstract class ItemChooseInterestBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvInterest;

  /**
   * These fields are read directly by the concrete class. Change them only through the setters,
   * which also mark them dirty and request a rebind.
   */
  @Bindable
  protected Interest mInterest;

  @Bindable
  protected InterestClickListener mListener;

  @Bindable
  protected Integer mPosition;

  protected ItemChooseInterestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvInterest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvInterest = tvInterest;
  }

  /**
   * Passing null clears the label text on the next bind.
   */
  public abstract void setInterest(@Nullable Interest interest);

  @Nullable
  public Interest getInterest() {
    return mInterest;
  }

  /**
   * With a null listener, clicks on the row are ignored.
   */
  public abstract void setListener(@Nullable InterestClickListener listener);

  @Nullable
  public InterestClickListener getListener() {
    return mListener;
  }

  /**
   * The type is boxed so null is allowed. A click passes whatever value is stored when the click
   * happens, including null.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemChooseInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChooseInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChooseInterestBinding>inflateInternal(inflater, R.layout.item_choose_interest, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChooseInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChooseInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChooseInterestBinding>inflateInternal(inflater, R.layout.item_choose_interest, null, false, component);
  }

  public static ItemChooseInterestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChooseInterestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_choose_interest.
    return (ItemChooseInterestBinding)bind(component, view, R.layout.item_choose_interest);
  }
}
