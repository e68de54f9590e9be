package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.newsfeedsdk.R;

/**
 * Binding for item_commentary_over: one over of the commentary, with its balls, player
 * stats and ball-by-ball lines, which CommentaryOverAdapter fills.
 */
public abstract class ItemCommentaryOverBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llScoreDetails;

  /**
   * Held like the other views; nothing in this binding changes its visibility.
   */
  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Nested lists. This binding sets no adapter or layout manager on any of the three
   * RecyclerViews.
   */
  @NonNull
  public final RecyclerView rvBallByBallCommentary;

  @NonNull
  public final RecyclerView rvBalls;

  @NonNull
  public final RecyclerView rvPlayerStats;

  @NonNull
  public final AppCompatTextView tvOver;

  /**
   * The view parameters come in the same order as bindings[1] to bindings[6] in the subclass, so
   * reordering one side without the other swaps views.
   */
  protected ItemCommentaryOverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llScoreDetails,
      ProgressBar pbLoading,
      RecyclerView rvBallByBallCommentary,
      RecyclerView rvBalls,
      RecyclerView rvPlayerStats,
      AppCompatTextView tvOver) {
    // The subclass passes 0 because no observable fields are watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.llScoreDetails = llScoreDetails;
    this.pbLoading = pbLoading;
    this.rvBallByBallCommentary = rvBallByBallCommentary;
    this.rvBalls = rvBalls;
    this.rvPlayerStats = rvPlayerStats;
    this.tvOver = tvOver;
  }

  @NonNull
  public static ItemCommentaryOverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentaryOverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the over item.
    return ViewDataBinding.<ItemCommentaryOverBinding>inflateInternal(inflater, R.layout.item_commentary_over, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommentaryOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentaryOverBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: the root's layout parameters are not resolved, and the caller attaches the view
    // itself.
    return ViewDataBinding.<ItemCommentaryOverBinding>inflateInternal(inflater, R.layout.item_commentary_over, null, false, component);
  }

  public static ItemCommentaryOverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentaryOverBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_commentary_over.
    return (ItemCommentaryOverBinding)bind(component, view, R.layout.item_commentary_over);
  }
}
