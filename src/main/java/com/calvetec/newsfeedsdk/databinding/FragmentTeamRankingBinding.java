/*
 * Binds the team-ranking layout, whose root LinearLayout is itself the only exposed view, so bind
 * does no child lookups. inflate inflates without attaching, adds the view to the parent only on
 * request, and wraps the root.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvetec.newsfeedsdk.R;

public final class FragmentTeamRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainLayout;

  private FragmentTeamRankingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainLayout) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_team_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamRankingBinding bind(@NonNull View rootView) {
    // Nothing below dereferences rootView, and casting null would not fail, so this check keeps a
    // null root from being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // mainLayout and the root are the same object, so both fields point to one LinearLayout; a
    // root of another type throws ClassCastException here.
    LinearLayout mainLayout = (LinearLayout) rootView;

    return new FragmentTeamRankingBinding((LinearLayout) rootView, mainLayout);
  }
}
