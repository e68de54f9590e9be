/*
 * Gives typed access to two LinearLayout views of the bottom_sheet_feed_menu layout, whose root is
 * also a LinearLayout. inflate builds the layout and passes its root to bind. bind returns a
 * binding only if both ids are found and otherwise throws naming the missing one.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvetec.newsfeedsdk.R;

public final class BottomSheetFeedMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContactPublisher;

  @NonNull
  public final LinearLayout llReportPost;

  private BottomSheetFeedMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContactPublisher, @NonNull LinearLayout llReportPost) {
    this.rootView = rootView;
    this.llContactPublisher = llContactPublisher;
    this.llReportPost = llReportPost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFeedMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFeedMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; attachment happens in the next step, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_feed_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFeedMenuBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    // llContactPublisher is checked first, so if both ids are missing the message names
    // llContactPublisher.
    missingId: {
      id = R.id.llContactPublisher;
      LinearLayout llContactPublisher = rootView.findViewById(id);
      if (llContactPublisher == null) {
        break missingId;
      }

      id = R.id.llReportPost;
      LinearLayout llReportPost = rootView.findViewById(id);
      if (llReportPost == null) {
        break missingId;
      }

      // Reached only with both views found; the cast throws ClassCastException if rootView is not
      // a LinearLayout.
      return new BottomSheetFeedMenuBinding((LinearLayout) rootView, llContactPublisher,
          llReportPost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
