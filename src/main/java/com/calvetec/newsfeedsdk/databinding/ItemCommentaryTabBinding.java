package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.callbacks.TabSelectedListener;
import com.calvetec.newsfeedsdk.model.feeds.Item;

/**
 * Binding for item_commentary_tab, with the views and variables that
 * ItemCommentaryTabBindingImpl binds.
 */
public abstract class ItemCommentaryTabBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvInterest;

  /**
   * Boxed, so it is null until a position is set; unboxing it without a check throws.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Null until a tab item is set.
   */
  @Bindable
  protected Item mTab;

  /**
   * Null until a listener is set; nothing in this class calls it.
   */
  @Bindable
  protected TabSelectedListener mListener;

  /**
   * Only tvInterest comes from the layout; the three variables start null.
   */
  protected ItemCommentaryTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvInterest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvInterest = tvInterest;
  }

  /**
   * Abstract so the subclass handles the change; getPosition only reads mPosition back.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  /**
   * The getter returns whatever the subclass last stored, which may be null.
   */
  public abstract void setTab(@Nullable Item tab);

  @Nullable
  public Item getTab() {
    return mTab;
  }

  public abstract void setListener(@Nullable TabSelectedListener listener);

  @Nullable
  public TabSelectedListener getListener() {
    return mListener;
  }

  @NonNull
  public static ItemCommentaryTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentaryTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the tab view.
    return ViewDataBinding.<ItemCommentaryTabBinding>inflateInternal(inflater, R.layout.item_commentary_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommentaryTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentaryTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCommentaryTabBinding>inflateInternal(inflater, R.layout.item_commentary_tab, null, false, component);
  }

  public static ItemCommentaryTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentaryTabBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_commentary_tab.
    return (ItemCommentaryTabBinding)bind(component, view, R.layout.item_commentary_tab);
  }
}
