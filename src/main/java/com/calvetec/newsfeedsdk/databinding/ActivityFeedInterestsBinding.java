/*
 * Wraps the views of layout activity_feed_interests in typed fields. These are a proceed button, a
 * back icon, two progress bars, a RecyclerView and two text views. inflate builds the view tree
 * without attaching it, optionally adds it to a parent, and hands it to bind. bind looks up seven
 * required children by id in a fixed order and either returns a binding with all of them set or
 * throws at the first missing id. The private constructor means bind is the only way to make an
 * instance.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvetec.newsfeedsdk.R;

public final class ActivityFeedInterestsBinding implements ViewBinding {
  /**
   * Top-level view given to bind and cast to RelativeLayout; getRoot returns this object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnProceed;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Two ProgressBar fields under the nearly identical ids pbLoader and pbLoading. bind checks
   * pbLoader first, so it is the one reported when both are missing.
   */
  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvInterests;

  /**
   * Two AppCompatTextView fields; tvSubTitle is looked up before tvTitle, and each must be
   * present.
   */
  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Called only from bind after every lookup succeeded, so no field is null.
   */
  private ActivityFeedInterestsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnProceed, @NonNull AppCompatImageView ivBack,
      @NonNull ProgressBar pbLoader, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvInterests, @NonNull AppCompatTextView tvSubTitle,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.ivBack = ivBack;
    this.pbLoader = pbLoader;
    this.pbLoading = pbLoading;
    this.rvInterests = rvInterests;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and attachToParent false; the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static ActivityFeedInterestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes attachToRoot false so inflate returns the layout root, then adds it by hand when
   * attachToParent is true. A null parent in that case makes addView throw a NullPointerException.
   */
  @NonNull
  public static ActivityFeedInterestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feed_interests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedInterestsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // Lookups run btnProceed, ivBack, pbLoader, pbLoading, rvInterests, tvSubTitle, tvTitle. The
    // id variable keeps the last one tried, so with both ivBack and tvTitle absent the error names
    // ivBack.
    missingId: {
      id = R.id.btnProceed;
      // The generic result of findViewById is cast to AppCompatButton on assignment, so a view of
      // another type under this id throws ClassCastException instead of reaching the null check.
      AppCompatButton btnProceed = rootView.findViewById(id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pbLoader;
      ProgressBar pbLoader = rootView.findViewById(id);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rvInterests;
      RecyclerView rvInterests = rootView.findViewById(id);
      if (rvInterests == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      AppCompatTextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; any other root type throws ClassCastException even when
      // all seven children were found.
      return new ActivityFeedInterestsBinding((RelativeLayout) rootView, btnProceed, ivBack,
          pbLoader, pbLoading, rvInterests, tvSubTitle, tvTitle);
    }
    // Reached only via a break. getResourceName turns the saved int id into its resource name,
    // which the NullPointerException message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
