/*
 * Binds the fragment_past_matches layout, a RelativeLayout root with a ProgressBar and the
 * RecyclerView rvPastMatches. inflate creates the tree and bind resolves both children by id. The
 * constructor runs only when both are present. If either is absent, bind throws a
 * NullPointerException built from the resource name of the first id that failed, checking
 * pbLoading before rvPastMatches.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvetec.newsfeedsdk.R;

public final class FragmentPastMatchesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvPastMatches;

  private FragmentPastMatchesBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pbLoading, @NonNull RecyclerView rvPastMatches) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.rvPastMatches = rvPastMatches;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPastMatchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPastMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root; parent only shapes its layout
    // params until the optional addView below.
    View root = inflater.inflate(R.layout.fragment_past_matches, parent, false);
    // Requesting attachment with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPastMatchesBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup exit to one shared throw, and id records which
    // view was not found.
    missingId: {
      id = R.id.pbLoading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rvPastMatches;
      RecyclerView rvPastMatches = rootView.findViewById(id);
      if (rvPastMatches == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, so the layout's top element must be that type.
      return new FragmentPastMatchesBinding((RelativeLayout) rootView, pbLoading, rvPastMatches);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
