/*
 * Abstract binding for the item_ball layout that holds its single score text view and offers
 * static factories to inflate that layout or wrap a view that is already inflated. The short
 * overloads pass DataBindingUtil's default binding component to the overloads that take a
 * component. Those hand the item_ball layout id to ViewDataBinding, which returns the binding
 * instance. The class declares no bindable variables, so the score text is set by whoever holds
 * the binding.
 */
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

public abstract class ItemBallBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvScore;

  /**
   * Only stores the text view passed in by the subclass; the local field count goes straight to
   * ViewDataBinding.
   */
  protected ItemBallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvScore = tvScore;
  }

  @NonNull
  public static ItemBallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned view to a parent itself.
    return ViewDataBinding.<ItemBallBinding>inflateInternal(inflater, R.layout.item_ball, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no container layout parameters until the caller
    // adds it somewhere.
    return ViewDataBinding.<ItemBallBinding>inflateInternal(inflater, R.layout.item_ball, null, false, component);
  }

  public static ItemBallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBallBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to have been inflated from the item_ball layout.
    return (ItemBallBinding)bind(component, view, R.layout.item_ball);
  }
}
