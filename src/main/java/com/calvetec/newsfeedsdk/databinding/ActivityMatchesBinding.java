/*
 * Gives typed access to the views of the activity_matches layout. These are a header with back,
 * refresh, share and WhatsApp share icons, a title, the matches list with a loader and an
 * empty-state text, and a banner container. Both inflate overloads inflate the layout and pass the
 * root to bind. bind checks the eleven required children one after another and either returns a
 * fully populated instance or throws naming the first missing ID. The instance keeps only
 * references, so reading its fields never searches the tree again.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvetec.newsfeedsdk.R;

/**
 * Fields line up one-to-one with the constructor parameters; adding a view to the layout means
 * adding a field, a parameter and a lookup step in bind.
 */
public final class ActivityMatchesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Three of the four header icons, plus backBtn, are plain image views; click handling is
   * attached by the caller, not here.
   */
  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final LinearLayout bannerAd;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout matchesLayout;

  @NonNull
  public final TextView noMatches;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView refresh;

  @NonNull
  public final AppCompatImageView share;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatImageView whatsappShare;

  private ActivityMatchesBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull LinearLayout bannerAd,
      @NonNull LinearLayout headerLayout, @NonNull LinearLayout matchesLayout,
      @NonNull TextView noMatches, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatImageView refresh,
      @NonNull AppCompatImageView share, @NonNull TextView title,
      @NonNull AppCompatImageView whatsappShare) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bannerAd = bannerAd;
    this.headerLayout = headerLayout;
    this.matchesLayout = matchesLayout;
    this.noMatches = noMatches;
    this.pbLoading = pbLoading;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.share = share;
    this.title = title;
    this.whatsappShare = whatsappShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, leaving the returned root
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it; attaching
    // waits for the check below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_matches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchesBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id still holding that view's ID.
    int id;
    missingId: {
      // back_btn, bannerAd, recycler_view and title share their IDs with the activity_feeds
      // layout; this is harmless because findViewById searches only within the given root.
      id = R.id.back_btn;
      AppCompatImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bannerAd;
      LinearLayout bannerAd = rootView.findViewById(id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.matchesLayout;
      LinearLayout matchesLayout = rootView.findViewById(id);
      if (matchesLayout == null) {
        break missingId;
      }

      id = R.id.noMatches;
      TextView noMatches = rootView.findViewById(id);
      if (noMatches == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      AppCompatImageView refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatImageView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Last of the eleven lookups; if only this one failed, id holds R.id.whatsappShare and every
      // earlier view found is discarded.
      id = R.id.whatsappShare;
      AppCompatImageView whatsappShare = rootView.findViewById(id);
      if (whatsappShare == null) {
        break missingId;
      }

      // Building the object happens only after all lookups pass; the cast requires the layout's
      // root element to be a LinearLayout.
      return new ActivityMatchesBinding((LinearLayout) rootView, backBtn, bannerAd, headerLayout,
          matchesLayout, noMatches, pbLoading, recyclerView, refresh, share, title, whatsappShare);
    }
    // Converts the failing numeric ID to its resource name, such as one ending in id/refresh, so
    // the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
