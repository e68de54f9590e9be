package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.R;

/**
 * Binding for item_player_ranking: one ranked player, which PlayerRankingAdapter fills.
 */
public abstract class ItemPlayerRankingBinding extends ViewDataBinding {
  /**
   * Public and final, so the adapter sets the image and texts directly. The subclass binds no
   * expression to these views.
   */
  @NonNull
  public final AppCompatImageView ivPlayerImage;

  @NonNull
  public final AppCompatTextView tvPlayerName;

  @NonNull
  public final AppCompatTextView tvPlayerTeam;

  @NonNull
  public final AppCompatTextView tvPoints;

  /**
   * Parameter order (image, name, team, points) must match bindings[1] to bindings[4] in the
   * subclass. The first argument is the only image view.
   */
  protected ItemPlayerRankingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivPlayerImage,
      AppCompatTextView tvPlayerName,
      AppCompatTextView tvPlayerTeam,
      AppCompatTextView tvPoints) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlayerImage = ivPlayerImage;
    this.tvPlayerName = tvPlayerName;
    this.tvPlayerTeam = tvPlayerTeam;
    this.tvPoints = tvPoints;
  }

  @NonNull
  public static ItemPlayerRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent. With attachToRoot true the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlayerRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPlayerRankingBinding>inflateInternal(inflater, R.layout.item_player_ranking, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlayerRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not applied here.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlayerRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPlayerRankingBinding>inflateInternal(inflater, R.layout.item_player_ranking, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_player_ranking, or binding fails.
   */
  public static ItemPlayerRankingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlayerRankingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPlayerRankingBinding)bind(component, view, R.layout.item_player_ranking);
  }
}
