/*
 * Wraps the activity_feeds layout, a LinearLayout root holding the posts list, a progress overlay,
 * an empty-state text, a banner container and a header with back button and title. inflate creates
 * the tree and always routes it through bind. bind resolves the eight children by ID before
 * building the object, so a layout missing any of them fails at bind time rather than on first use
 * of a field. Callers then read the public final fields and use getRoot as the content view.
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

/**
 * Holds no state beyond the view references, so one instance per inflated tree is enough, and
 * rebinding the same root yields equivalent references.
 */
public final class ActivityFeedsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  /**
   * A plain LinearLayout typed field; whatever is shown inside it is added at runtime by the code
   * that uses this binding.
   */
  @NonNull
  public final LinearLayout bannerAd;

  @NonNull
  public final TextView noPosts;

  @NonNull
  public final LinearLayout postsLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  private ActivityFeedsBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView backBtn,
      @NonNull LinearLayout bannerAd, @NonNull TextView noPosts,
      @NonNull LinearLayout postsLayout, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout progressLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bannerAd = bannerAd;
    this.noPosts = noPosts;
    this.postsLayout = postsLayout;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedsBinding inflate(@NonNull LayoutInflater inflater) {
    // Used when the caller attaches the root itself; without a parent, the root's layout_width and
    // layout_height are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always deferred to the addView below; a true attachToParent with a null parent
    // fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_feeds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id still holding that view's ID.
    int id;
    missingId: {
      // Several IDs differ from the field names: back_btn feeds backBtn and recycler_view feeds
      // recyclerView, so renaming a field does not change which ID is looked up.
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

      id = R.id.noPosts;
      TextView noPosts = rootView.findViewById(id);
      if (noPosts == null) {
        break missingId;
      }

      id = R.id.postsLayout;
      LinearLayout postsLayout = rootView.findViewById(id);
      if (postsLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      RelativeLayout progressLayout = rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top element is any other type throws
      // ClassCastException here even though every child was found.
      return new ActivityFeedsBinding((LinearLayout) rootView, backBtn, bannerAd, noPosts,
          postsLayout, progressBar, progressLayout, recyclerView, title);
    }
    // id still holds the ID of the first failed lookup; for a tree lacking both noPosts and title,
    // only noPosts is reported, because the block exits at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
