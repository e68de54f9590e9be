/*
 * Binds the activity_reels layout: a RelativeLayout root holding the bannerAd container and the
 * rvReels list. inflate builds the tree and hands it to bind. bind looks up both IDs in order and
 * throws a NullPointerException naming the first one missing.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvetec.newsfeedsdk.R;

public final class ActivityReelsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bannerAd;

  @NonNull
  public final RecyclerView rvReels;

  private ActivityReelsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bannerAd,
      @NonNull RecyclerView rvReels) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.rvReels = rvReels;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is left to the addView call below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReelsBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks here, so falling past the block means an ID was missing; bannerAd is
    // checked first and is the one reported if both are absent.
    missingId: {
      id = R.id.bannerAd;
      LinearLayout bannerAd = rootView.findViewById(id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.rvReels;
      RecyclerView rvReels = rootView.findViewById(id);
      if (rvReels == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other type throws ClassCastException.
      return new ActivityReelsBinding((RelativeLayout) rootView, bannerAd, rvReels);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
