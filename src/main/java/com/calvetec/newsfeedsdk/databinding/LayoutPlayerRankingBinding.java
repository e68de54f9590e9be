/*
 * Gives callers direct references to the six named views of layout_player_ranking under its
 * LinearLayout root. inflate builds the tree, adds it to the parent only when asked, and hands the
 * root to bind. bind resolves every view by id in a fixed order and stops at the first that is
 * absent. All fields are final and set once, so the binding keeps pointing at the same views for
 * its lifetime.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.calvetec.newsfeedsdk.R;
import com.google.android.material.tabs.TabLayout;

public final class LayoutPlayerRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivCricketBall;

  @NonNull
  public final LinearLayout llAdLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Spinner type;

  @NonNull
  public final LinearLayout upperAdLayout;

  @NonNull
  public final ViewPager2 vpRankings;

  private LayoutPlayerRankingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivCricketBall, @NonNull LinearLayout llAdLayout,
      @NonNull TabLayout tabLayout, @NonNull Spinner type, @NonNull LinearLayout upperAdLayout,
      @NonNull ViewPager2 vpRankings) {
    this.rootView = rootView;
    this.ivCricketBall = ivCricketBall;
    this.llAdLayout = llAdLayout;
    this.tabLayout = tabLayout;
    this.type = type;
    this.upperAdLayout = upperAdLayout;
    this.vpRankings = vpRankings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayerRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayerRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root for bind, while the parent still
    // supplies layout params. If attachToParent is true with a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_player_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlayerRankingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go ivCricketBall, llAdLayout, tab_layout, type, upperAdLayout, vpRankings, and id is
    // updated before each. For example, if upperAdLayout is missing, the first four are found, id
    // is left at R.id.upperAdLayout, and the thrown message names that resource while vpRankings
    // is never searched.
    missingId: {
      id = R.id.ivCricketBall;
      AppCompatImageView ivCricketBall = rootView.findViewById(id);
      if (ivCricketBall == null) {
        break missingId;
      }

      id = R.id.llAdLayout;
      LinearLayout llAdLayout = rootView.findViewById(id);
      if (llAdLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // Here the resource id is tab_layout while the field is tabLayout, so the lookup depends on
      // the id as written in the layout, not on the field name.
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.type;
      Spinner type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      id = R.id.upperAdLayout;
      LinearLayout upperAdLayout = rootView.findViewById(id);
      if (upperAdLayout == null) {
        break missingId;
      }

      id = R.id.vpRankings;
      ViewPager2 vpRankings = rootView.findViewById(id);
      if (vpRankings == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check. A root of another type throws
      // ClassCastException only after all six lookups succeed.
      return new LayoutPlayerRankingBinding((LinearLayout) rootView, ivCricketBall, llAdLayout,
          tabLayout, type, upperAdLayout, vpRankings);
    }
    // getResourceName turns the numeric id into its full resource name for the message. This line
    // is reached only through a break, so id always holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
