/*
 * Binds the video-unavailable layout, which exposes no child views, only its LinearLayout root.
 * inflate builds the tree and passes it to bind, which only checks for null and wraps the root.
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

public final class LayoutVideoUnavailableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutVideoUnavailableBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoUnavailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here. addView attaches when asked, and then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_video_unavailable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoUnavailableBinding bind(@NonNull View rootView) {
    // With no child lookups there is no id to report, so a null root is rejected with the message
    // rootView. A root that is not a LinearLayout fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutVideoUnavailableBinding((LinearLayout) rootView);
  }
}
