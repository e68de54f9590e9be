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
import com.calvetec.newsfeedsdk.callbacks.LanguageCardClickListener;
import com.calvetec.newsfeedsdk.model.feeds.Card;

/**
 * Binding for item_language_card, with the views and variables that
 * ItemLanguageCardBindingImpl binds.
 */
public abstract class ItemLanguageCardBinding extends ViewDataBinding {
  @Bindable
  protected Card mCard;

  @Bindable
  protected LanguageCardClickListener mListener;

  protected ItemLanguageCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The generated subclass implements this. This class only holds the value that getCard returns.
   */
  public abstract void setCard(@Nullable Card card);

  @Nullable
  public Card getCard() {
    return mCard;
  }

  public abstract void setListener(@Nullable LanguageCardClickListener listener);

  @Nullable
  public LanguageCardClickListener getListener() {
    return mListener;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot true the view is added to root.
   */
  @NonNull
  public static ItemLanguageCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLanguageCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes the result to item_language_card. Inflating that layout must produce
    // this binding type, or the cast fails.
    return ViewDataBinding.<ItemLanguageCardBinding>inflateInternal(inflater, R.layout.item_language_card, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root's layout params are not applied until the caller adds the view
   * somewhere.
   */
  @NonNull
  public static ItemLanguageCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLanguageCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemLanguageCardBinding>inflateInternal(inflater, R.layout.item_language_card, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_language_card. Binding a view from another
   * layout fails.
   */
  public static ItemLanguageCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLanguageCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLanguageCardBinding)bind(component, view, R.layout.item_language_card);
  }
}
