/*
 * Gives typed access to the personalise bottom sheet's TabLayout and its ViewPager2 page
 * container. inflate builds the view tree from the layout and passes its root to bind. bind looks
 * both views up by id and returns a binding only when both exist. A missing view ends in a
 * NullPointerException that names its resource id.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.calvetec.newsfeedsdk.R;
import com.google.android.material.tabs.TabLayout;

public final class BottomSheetPersonaliseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 vpPersonalize;

  private BottomSheetPersonaliseBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 vpPersonalize) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.vpPersonalize = vpPersonalize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPersonaliseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPersonaliseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while still not attaching gives the root layout params for that
    // container. If attachToParent is true, parent must not be null, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.bottom_sheet_personalise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPersonaliseBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The lookups run tab_layout first, then vpPersonalize, and id is updated before each search.
    // If only vpPersonalize is absent, the break leaves id at vpPersonalize and the message names
    // it.
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vpPersonalize;
      ViewPager2 vpPersonalize = rootView.findViewById(id);
      if (vpPersonalize == null) {
        break missingId;
      }

      return new BottomSheetPersonaliseBinding((LinearLayout) rootView, tabLayout, vpPersonalize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
