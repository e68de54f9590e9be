/*
 * Binds the cricket home layout, whose views are a loading ProgressBar, a RecyclerView of tabs and
 * a ViewPager2 feed, and exposes them as final fields. inflate creates the layout and passes its
 * root to bind. bind finds each view by id and fails with a NullPointerException that names the
 * first missing id. Callers must use getRoot to place the layout when they inflate without
 * attaching.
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
import androidx.viewpager2.widget.ViewPager2;

import com.calvetec.newsfeedsdk.R;

public final class CricketHomeViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvCricketTabs;

  @NonNull
  public final ViewPager2 vpCricketFeed;

  private CricketHomeViewBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvCricketTabs, @NonNull ViewPager2 vpCricketFeed) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.rvCricketTabs = rvCricketTabs;
    this.vpCricketFeed = vpCricketFeed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CricketHomeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CricketHomeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater pick fitting layout params, while attaching is left to addView
    // below. A true attachToParent with a null parent fails at that call.
    View root = inflater.inflate(R.layout.cricket_home_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CricketHomeViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Order of checks: pbLoading, rvCricketTabs, vpCricketFeed. id always holds the id being
    // searched, so the break reports, for example, rvCricketTabs when that is the first one
    // missing.
    missingId: {
      id = R.id.pbLoading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rvCricketTabs;
      RecyclerView rvCricketTabs = rootView.findViewById(id);
      if (rvCricketTabs == null) {
        break missingId;
      }

      id = R.id.vpCricketFeed;
      ViewPager2 vpCricketFeed = rootView.findViewById(id);
      if (vpCricketFeed == null) {
        break missingId;
      }

      return new CricketHomeViewBinding((RelativeLayout) rootView, pbLoading, rvCricketTabs,
          vpCricketFeed);
    }
    // The int id is turned into its resource name so the thrown message reads as
    // "package:id/name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
