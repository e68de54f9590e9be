/*
 * Binds the upcoming-matches layout: a RelativeLayout root holding an included notification
 * layout, a progress bar and a RecyclerView. inflate creates the view tree unattached, attaches it
 * only on request and delegates to bind. bind resolves the three children in a fixed order and
 * wraps the included view in its own ItemNotificationBinding. It throws, naming the first id it
 * cannot find.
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

public final class FragmentUpcomingMatchesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the included layout, so that layout's own views are reached through this
   * field rather than directly.
   */
  @NonNull
  public final ItemNotificationBinding layoutNoti;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvUpcomingMatches;

  private FragmentUpcomingMatchesBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemNotificationBinding layoutNoti, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvUpcomingMatches) {
    this.rootView = rootView;
    this.layoutNoti = layoutNoti;
    this.pbLoading = pbLoading;
    this.rvUpcomingMatches = rvUpcomingMatches;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpcomingMatchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpcomingMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_upcoming_matches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpcomingMatchesBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the error names layoutNoti
      // first, then pbLoading, then rvUpcomingMatches.
      id = R.id.layoutNoti;
      View layoutNoti = rootView.findViewById(id);
      if (layoutNoti == null) {
        break missingId;
      }
      // The included layout is bound before the remaining lookups, so any exception its bind
      // throws surfaces before pbLoading and rvUpcomingMatches are checked.
      ItemNotificationBinding binding_layoutNoti = ItemNotificationBinding.bind(layoutNoti);

      id = R.id.pbLoading;
      ProgressBar pbLoading = (ProgressBar) rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rvUpcomingMatches;
      RecyclerView rvUpcomingMatches = (RecyclerView) rootView.findViewById(id);
      if (rvUpcomingMatches == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; binding a view whose root has another type throws
      // ClassCastException.
      return new FragmentUpcomingMatchesBinding((RelativeLayout) rootView, binding_layoutNoti,
          pbLoading, rvUpcomingMatches);
    }
    // id still holds the id whose lookup failed, for example R.id.pbLoading if the progress bar
    // was absent; getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
