/*
 * Wraps an inflated item_native_comment layout and keeps direct references to its four child
 * views: a circular user image and three text views. Each inflate overload creates the view
 * hierarchy and ends in bind, which finds every child by id once so callers can read the public
 * fields. The root must be a LinearLayout and every required id must be present, or bind throws
 * before any object is built.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.calvetec.newsfeedsdk.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the layout's root and children; it is built only through bind, after all four lookups have
 * succeeded.
 */
public final class ItemNativeCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivUser;

  @NonNull
  public final AppCompatTextView tvCommentText;

  @NonNull
  public final AppCompatTextView tvCommentTime;

  @NonNull
  public final AppCompatTextView tvUserName;

  private ItemNativeCommentBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivUser,
      @NonNull AppCompatTextView tvCommentText, @NonNull AppCompatTextView tvCommentTime,
      @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.ivUser = ivUser;
    this.tvCommentText = tvCommentText;
    this.tvCommentTime = tvCommentTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNativeCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNativeCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own top view, which bind needs; the
    // parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_native_comment, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNativeCommentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup break to one error path while id still holds the id
    // that was not found.
    missingId: {
      id = R.id.iv_user;
      CircleImageView ivUser = (CircleImageView) rootView.findViewById(id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.tv_comment_text;
      AppCompatTextView tvCommentText = (AppCompatTextView) rootView.findViewById(id);
      if (tvCommentText == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      AppCompatTextView tvCommentTime = (AppCompatTextView) rootView.findViewById(id);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = (AppCompatTextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a LinearLayout; any other root type fails
      // here with a ClassCastException.
      return new ItemNativeCommentBinding((LinearLayout) rootView, ivUser, tvCommentText,
          tvCommentTime, tvUserName);
    }
    // The id is turned into its resource name so the exception message identifies the missing view
    // rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
