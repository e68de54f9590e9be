package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener;
import com.calvetec.newsfeedsdk.model.feeds.Card;

/**
 * Base binding for R.layout.item_title_icon. It has the same four variables as ItemTitleBinding
 * plus two public image views, ivAdd and ivIcon.
 */
public abstract class ItemTitleIconBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivIcon;

  @Bindable
  protected View mView;

  @Bindable
  protected Card mCard;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected PostViewsClickListener mListener;

  /**
   * ivAdd and ivIcon come from the subclass's mapped binding slots. Their parameter order must
   * match what the subclass passes.
   */
  protected ItemTitleIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivAdd, AppCompatImageView ivIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdd = ivAdd;
    this.ivIcon = ivIcon;
  }

  public abstract void setView(@Nullable View view);

  /**
   * mView is stored by the subclass but never read while binding, so this only returns the value
   * that was set.
   */
  @Nullable
  public View getView() {
    return mView;
  }

  public abstract void setCard(@Nullable Card card);

  @Nullable
  public Card getCard() {
    return mCard;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setListener(@Nullable PostViewsClickListener listener);

  @Nullable
  public PostViewsClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ItemTitleIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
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
  public static ItemTitleIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // root supplies the layout params. The view is attached only when attachToRoot is true.
    return ViewDataBinding.<ItemTitleIconBinding>inflateInternal(inflater, R.layout.item_title_icon, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemTitleIconBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ItemTitleIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent and does not attach, so the caller adds the returned root.
    return ViewDataBinding.<ItemTitleIconBinding>inflateInternal(inflater, R.layout.item_title_icon, null, false, bindingComponent);
  }

  @NonNull
  public static ItemTitleIconBinding bind(@NonNull View view) {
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
  public static ItemTitleIconBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of an inflated item_title_icon layout.
    return (ItemTitleIconBinding)bind(bindingComponent, view, R.layout.item_title_icon);
  }
}
