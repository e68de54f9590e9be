/*
 * Binds the cricket view layout, whose views are an ad container, a main container, a loading
 * ProgressBar, a tab RecyclerView and a feed ViewPager2. inflate creates the layout and passes its
 * root to bind. bind checks the five ids in order and builds the binding only when every one is
 * present. Otherwise it throws a NullPointerException that names the first absent id. The views
 * are shared with callers as final public fields set once in the private constructor.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.calvetec.newsfeedsdk.R;

public final class CricketViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * llAdLayout is required by bind even when it may hold nothing, so removing it from the layout
   * makes every bind of that layout throw.
   */
  @NonNull
  public final LinearLayout llAdLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvCricketTabs;

  @NonNull
  public final ViewPager2 vpCricketFeed;

  private CricketViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llAdLayout, @NonNull LinearLayout mainLayout,
      @NonNull ProgressBar pbLoading, @NonNull RecyclerView rvCricketTabs,
      @NonNull ViewPager2 vpCricketFeed) {
    this.rootView = rootView;
    this.llAdLayout = llAdLayout;
    this.mainLayout = mainLayout;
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
  public static CricketViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CricketViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params; addView does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cricket_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CricketViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // id is assigned before each search, so on break it still names the missing view. If
    // llAdLayout and mainLayout exist but pbLoading does not, the exception names pbLoading and
    // the two later ids are never checked.
    missingId: {
      id = R.id.llAdLayout;
      LinearLayout llAdLayout = rootView.findViewById(id);
      if (llAdLayout == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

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

      // The binding is reached only when all five lookups return non-null, so no public field here
      // is ever null.
      return new CricketViewBinding((RelativeLayout) rootView, llAdLayout, mainLayout, pbLoading,
          rvCricketTabs, vpCricketFeed);
    }
    // getResourceName gives the readable "package:id/name" form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
