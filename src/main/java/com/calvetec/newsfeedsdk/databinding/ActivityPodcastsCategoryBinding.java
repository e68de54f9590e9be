/*
 * Binds the podcast category screen's layout, which holds a header, a post list, a loading
 * indicator, an empty-list text and a banner area. inflate builds
 * R.layout.activity_podcasts_category and passes the root to bind. bind resolves six child views
 * in order and constructs the binding only when all six are found; otherwise it throws, naming the
 * first missing ID.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvetec.newsfeedsdk.R;

public final class ActivityPodcastsCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final LinearLayout bannerAd;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView noPosts;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvPosts;

  /**
   * Only bind calls this, after all six lookups have succeeded, so every field is non-null.
   */
  private ActivityPodcastsCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull LinearLayout bannerAd,
      @NonNull TextView headerTitle, @NonNull TextView noPosts, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvPosts) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bannerAd = bannerAd;
    this.headerTitle = headerTitle;
    this.noPosts = noPosts;
    this.pbLoading = pbLoading;
    this.rvPosts = rvPosts;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPodcastsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPodcastsCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the player binding, the parent is used for layout params while attaching is done
    // separately below. attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_podcasts_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPodcastsCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the error path below, where id still holds the failing ID. If
    // noPosts is missing, id is R.id.noPosts and the three lookups before it have succeeded.
    missingId: {
      // The resource ID back_btn maps to the camelCase field backBtn.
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

      id = R.id.headerTitle;
      TextView headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.noPosts;
      TextView noPosts = rootView.findViewById(id);
      if (noPosts == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rvPosts;
      RecyclerView rvPosts = rootView.findViewById(id);
      if (rvPosts == null) {
        break missingId;
      }

      // The root passed in must be a RelativeLayout, otherwise this cast throws
      // ClassCastException.
      return new ActivityPodcastsCategoryBinding((RelativeLayout) rootView, backBtn, bannerAd,
          headerTitle, noPosts, pbLoading, rvPosts);
    }
    // Converts the failing numeric ID to its package:id/entry name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
