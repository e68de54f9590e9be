/*
 * Wraps the views of the fragment_cricket layout so callers reach them through typed fields
 * instead of repeated id lookups. Either inflate overload builds the view tree and passes it to
 * bind. bind finds each required child by id, casts it to its widget type and hands all of them to
 * the private constructor. bind can also be called directly on a tree inflated elsewhere. All
 * fields are final and set once, and getRoot returns the top LinearLayout, which is the view to
 * give the fragment.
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
import androidx.viewpager2.widget.ViewPager2;

import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.customview.LiveMatchesView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class FragmentCricketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Same object as rootView: bind casts the root itself instead of looking it up, so this view can
   * never be the one reported missing.
   */
  @NonNull
  public final LinearLayout clParent;

  /**
   * Nested binding for the included notification layout, built by passing the view that carries
   * the layoutNoti id to ItemNotificationBinding.bind.
   */
  @NonNull
  public final ItemNotificationBinding layoutNoti;

  @NonNull
  public final LiveMatchesView liveMatchesView;

  @NonNull
  public final LinearLayout llAdLayout;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvCricketTabs;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final ViewPager2 vpCricketFeed;

  private FragmentCricketBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adLayout,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout clParent,
      @NonNull ItemNotificationBinding layoutNoti, @NonNull LiveMatchesView liveMatchesView,
      @NonNull LinearLayout llAdLayout, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvCricketTabs, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull ViewPager2 vpCricketFeed) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.appBar = appBar;
    this.clParent = clParent;
    this.layoutNoti = layoutNoti;
    this.liveMatchesView = liveMatchesView;
    this.llAdLayout = llAdLayout;
    this.pbLoading = pbLoading;
    this.rvCricketTabs = rvCricketTabs;
    this.toolbarLayout = toolbarLayout;
    this.vpCricketFeed = vpCricketFeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCricketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCricketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root rather than the parent, while a
    // non-null parent still supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_cricket, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCricketBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before checking the result. A null breaks out of this block, so the
    // code after it reports the first missing id in lookup order. For example, a tree lacking both
    // pbLoading and vpCricketFeed fails naming pbLoading.
    missingId: {
      id = R.id.adLayout;
      LinearLayout adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      // The root passed in must itself be a LinearLayout, or this cast throws ClassCastException.
      LinearLayout clParent = (LinearLayout) rootView;

      id = R.id.layoutNoti;
      View layoutNoti = rootView.findViewById(id);
      if (layoutNoti == null) {
        break missingId;
      }
      ItemNotificationBinding binding_layoutNoti = ItemNotificationBinding.bind(layoutNoti);

      id = R.id.liveMatchesView;
      LiveMatchesView liveMatchesView = rootView.findViewById(id);
      if (liveMatchesView == null) {
        break missingId;
      }

      id = R.id.llAdLayout;
      LinearLayout llAdLayout = rootView.findViewById(id);
      if (llAdLayout == null) {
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

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.vpCricketFeed;
      ViewPager2 vpCricketFeed = rootView.findViewById(id);
      if (vpCricketFeed == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new FragmentCricketBinding((LinearLayout) rootView, adLayout, appBar, clParent,
          binding_layoutNoti, liveMatchesView, llAdLayout, pbLoading, rvCricketTabs, toolbarLayout,
          vpCricketFeed);
    }
    // getResourceName gives the full package:type/entry name, so the message shows a readable id
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
