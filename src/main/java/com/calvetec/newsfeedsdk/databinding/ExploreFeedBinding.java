/*
 * Binds the explore feed layout, whose two views are a loading ProgressBar and a RecyclerView,
 * both required. inflate creates the view tree from the layout and passes its root to bind. bind
 * looks up both ids and builds the binding only if both exist. Otherwise it throws a
 * NullPointerException that names the missing id.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvetec.newsfeedsdk.R;

public final class ExploreFeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvExplore;

  private ExploreFeedBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvExplore) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.rvExplore = rvExplore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExploreFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExploreFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; addView below attaches it and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.explore_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExploreFeedBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Checks pbLoading, then rvExplore, setting id first each time. If pbLoading is absent, the
    // break happens before rvExplore is searched and the message names pbLoading.
    missingId: {
      id = R.id.pbLoading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rvExplore;
      RecyclerView rvExplore = rootView.findViewById(id);
      if (rvExplore == null) {
        break missingId;
      }

      return new ExploreFeedBinding((LinearLayout) rootView, pbLoading, rvExplore);
    }
    // getResourceName turns the numeric id into the "package:id/name" text used in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
