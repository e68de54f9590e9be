package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener;
import com.calvetec.newsfeedsdk.model.feeds.Card;

/**
 * Base binding for R.layout.item_title with four variables: view, card, position and listener.
 * Setters are abstract, and the getters only return the stored fields.
 */
public abstract class ItemTitleBinding extends ViewDataBinding {
  @Bindable
  protected View mView;

  @Bindable
  protected Card mCard;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected PostViewsClickListener mListener;

  protected ItemTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * In ItemTitleBindingImpl this setter only stores the view. It sets no dirty bit and requests no
   * rebind.
   */
  public abstract void setView(@Nullable View view);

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
  public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent. Pass one explicitly only through the
    // deprecated overload.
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
  public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // root supplies the layout params. The view is added to root only when attachToRoot is true.
    return ViewDataBinding.<ItemTitleBinding>inflateInternal(inflater, R.layout.item_title, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ItemTitleBinding>inflateInternal(inflater, R.layout.item_title, null, false, bindingComponent);
  }

  @NonNull
  public static ItemTitleBinding bind(@NonNull View view) {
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
  public static ItemTitleBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of an inflated item_title layout, or the cast and mapping fail.
    return (ItemTitleBinding)bind(bindingComponent, view, R.layout.item_title);
  }
}
