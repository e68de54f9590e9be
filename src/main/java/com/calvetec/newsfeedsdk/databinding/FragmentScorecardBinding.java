/*
 * Binds the fragment_scorecard layout, whose root is itself a ScoreCardView, so no child is looked
 * up. inflate builds the tree and calls bind. bind only rejects null and casts the root, and
 * rootView and scoreCardView end up as the same object.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.customview.ScoreCardView;

public final class FragmentScorecardBinding implements ViewBinding {
  @NonNull
  private final ScoreCardView rootView;

  @NonNull
  public final ScoreCardView scoreCardView;

  private FragmentScorecardBinding(@NonNull ScoreCardView rootView,
      @NonNull ScoreCardView scoreCardView) {
    this.rootView = rootView;
    this.scoreCardView = scoreCardView;
  }

  @Override
  @NonNull
  public ScoreCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScorecardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScorecardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_scorecard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScorecardBinding bind(@NonNull View rootView) {
    // A null argument fails here with a NullPointerException naming rootView, before any cast is
    // attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the passed view is not a ScoreCardView, so the layout's top
    // element must be one.
    ScoreCardView scoreCardView = (ScoreCardView) rootView;

    return new FragmentScorecardBinding((ScoreCardView) rootView, scoreCardView);
  }
}
