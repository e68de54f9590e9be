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
 * Binding for item_commentary_ball_by_ball: the ball number and its commentary line, which
 * BallByBallAdapter fills.
 */
public abstract class ItemCommentaryBallByBallBinding extends ViewDataBinding {
  /**
   * Taken from the view with id tvBallNumber and set only in the constructor, so it is never null
   * on a binding built from this layout.
   */
  @NonNull
  public final AppCompatTextView tvBallNumber;

  @NonNull
  public final AppCompatTextView tvCommentary;

  /**
   * The subclass passes 0 for _localFieldCount because it watches no observable fields.
   */
  protected ItemCommentaryBallByBallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvBallNumber,
      AppCompatTextView tvCommentary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBallNumber = tvBallNumber;
    this.tvCommentary = tvCommentary;
  }

  @NonNull
  public static ItemCommentaryBallByBallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() may return null when no default component was set;
    // null is accepted here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentaryBallByBallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommentaryBallByBallBinding>inflateInternal(inflater, R.layout.item_commentary_ball_by_ball, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommentaryBallByBallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentaryBallByBallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the root's layout parameters are not resolved, and the caller
    // must add the returned view itself.
    return ViewDataBinding.<ItemCommentaryBallByBallBinding>inflateInternal(inflater, R.layout.item_commentary_ball_by_ball, null, false, component);
  }

  public static ItemCommentaryBallByBallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentaryBallByBallBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_commentary_ball_by_ball.
    return (ItemCommentaryBallByBallBinding)bind(component, view, R.layout.item_commentary_ball_by_ball);
  }
}
