/*
 * Base type for bindings of the item_cricket_tab layout. It holds two views, the label tvInterest
 * and the vTab view, plus three bindable variables: the tab Item, a TabSelectedListener and an
 * Integer position. The getters return the stored fields directly, while the abstract setters are
 * left to a subclass that records a dirty bit and schedules a rebind. The static inflate and bind
 * methods create or attach a binding for this layout, and the overloads that take no component
 * pass DataBindingUtil's default component to the deprecated ones.
 */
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

public abstract class ItemCricketTabBinding extends ViewDataBinding {
  /**
   * References to views in the layout, fixed at construction; the label shows the tab's text.
   */
  @NonNull
  public final TextView tvInterest;

  @NonNull
  public final View vTab;

  /**
   * These fields are stored by the subclass setters and read back by the getters below without a
   * lock.
   */
  @Bindable
  protected Item mTab;

  @Bindable
  protected TabSelectedListener mListener;

  @Bindable
  protected Integer mPosition;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the subclass passes
   * 0.
   */
  protected ItemCricketTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvInterest, View vTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvInterest = tvInterest;
    this.vTab = vTab;
  }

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

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemCricketTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched on every call and passed to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCricketTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_cricket_tab and returns the binding created for it.
    return ViewDataBinding.<ItemCricketTabBinding>inflateInternal(inflater, R.layout.item_cricket_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCricketTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCricketTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCricketTabBinding>inflateInternal(inflater, R.layout.item_cricket_tab, null, false, component);
  }

  public static ItemCricketTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCricketTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds if the view was inflated from item_cricket_tab.
    return (ItemCricketTabBinding)bind(component, view, R.layout.item_cricket_tab);
  }
}
