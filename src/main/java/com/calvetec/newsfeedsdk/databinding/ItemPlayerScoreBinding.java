package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.R;

/**
 * Binding for item_player_score, with the views and variables that
 * ItemPlayerScoreBindingImpl binds.
 */
public abstract class ItemPlayerScoreBinding extends ViewDataBinding {
  /**
   * Public and final. The name and stats texts are written by whoever holds the binding.
   */
  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvStats;

  /**
   * The order is name, then stats. A subclass passing its bindings slots must follow it.
   */
  protected ItemPlayerScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvName,
      AppCompatTextView tvStats) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvStats = tvStats;
  }

  @NonNull
  public static ItemPlayerScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent. With attachToRoot true the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlayerScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPlayerScoreBinding>inflateInternal(inflater, R.layout.item_player_score, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlayerScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not applied here.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlayerScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPlayerScoreBinding>inflateInternal(inflater, R.layout.item_player_score, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_player_score, or binding fails.
   */
  public static ItemPlayerScoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlayerScoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPlayerScoreBinding)bind(component, view, R.layout.item_player_score);
  }
}
