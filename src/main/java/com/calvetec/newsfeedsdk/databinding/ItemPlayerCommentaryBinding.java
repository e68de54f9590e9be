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
 * Binding for item_player_commentary: one batsman row, which CommentaryPlayerAdapter fills.
 */
public abstract class ItemPlayerCommentaryBinding extends ViewDataBinding {
  /**
   * Public and final, so the adapter writes each row's text directly. The subclass binds no
   * expression to these views.
   */
  @NonNull
  public final AppCompatTextView tvPlayerBalls;

  @NonNull
  public final AppCompatTextView tvPlayerFours;

  @NonNull
  public final AppCompatTextView tvPlayerName;

  @NonNull
  public final AppCompatTextView tvPlayerScore;

  @NonNull
  public final AppCompatTextView tvPlayerSixes;

  @NonNull
  public final AppCompatTextView tvPlayerStrikeRate;

  /**
   * Parameter order (balls, fours, name, score, sixes, strike rate) follows the id names
   * alphabetically. It must match bindings[1] to bindings[6] in the subclass.
   */
  protected ItemPlayerCommentaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvPlayerBalls,
      AppCompatTextView tvPlayerFours,
      AppCompatTextView tvPlayerName,
      AppCompatTextView tvPlayerScore,
      AppCompatTextView tvPlayerSixes,
      AppCompatTextView tvPlayerStrikeRate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPlayerBalls = tvPlayerBalls;
    this.tvPlayerFours = tvPlayerFours;
    this.tvPlayerName = tvPlayerName;
    this.tvPlayerScore = tvPlayerScore;
    this.tvPlayerSixes = tvPlayerSixes;
    this.tvPlayerStrikeRate = tvPlayerStrikeRate;
  }

  @NonNull
  public static ItemPlayerCommentaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent. With attachToRoot true the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlayerCommentaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPlayerCommentaryBinding>inflateInternal(inflater, R.layout.item_player_commentary, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlayerCommentaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not applied here.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlayerCommentaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPlayerCommentaryBinding>inflateInternal(inflater, R.layout.item_player_commentary, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_player_commentary, or binding fails.
   */
  public static ItemPlayerCommentaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlayerCommentaryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPlayerCommentaryBinding)bind(component, view, R.layout.item_player_commentary);
  }
}
