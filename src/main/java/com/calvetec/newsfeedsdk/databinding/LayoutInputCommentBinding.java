/*
 * Gives typed access to the views of layout_input_comment. inflate builds the tree, adds it to the
 * parent only on request, and passes the root to bind. bind finds the comment EditText, the send
 * icon, the comment container and the overlay view by id and pairs them with the root
 * ConstraintLayout. rlCommentParent is not looked up but is the root itself, so it and getRoot
 * return the same object.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvetec.newsfeedsdk.R;

public final class LayoutInputCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final AppCompatImageView ivSend;

  @NonNull
  public final LinearLayout llComment;

  /**
   * The same object as rootView, reached under a second name. Both come from the single cast of
   * the root in bind.
   */
  @NonNull
  public final ConstraintLayout rlCommentParent;

  @NonNull
  public final View viewOverlay;

  private LayoutInputCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etComment, @NonNull AppCompatImageView ivSend,
      @NonNull LinearLayout llComment, @NonNull ConstraintLayout rlCommentParent,
      @NonNull View viewOverlay) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.ivSend = ivSend;
    this.llComment = llComment;
    this.rlCommentParent = rlCommentParent;
    this.viewOverlay = viewOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root for bind, and the parent only
    // supplies layout params. If attachToParent is true with a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_input_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputCommentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order et_comment, ivSend, ll_comment, view_overlay, and id is updated
    // before each one. The first missing view stops the rest, and its id is the one named in the
    // exception.
    missingId: {
      id = R.id.et_comment;
      EditText etComment = rootView.findViewById(id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.ivSend;
      AppCompatImageView ivSend = rootView.findViewById(id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      // There is no lookup here because the parent is the root itself. If the root is not a
      // ConstraintLayout, this cast throws ClassCastException rather than the missing-view
      // exception.
      ConstraintLayout rlCommentParent = (ConstraintLayout) rootView;

      id = R.id.view_overlay;
      View viewOverlay = rootView.findViewById(id);
      if (viewOverlay == null) {
        break missingId;
      }

      return new LayoutInputCommentBinding((ConstraintLayout) rootView, etComment, ivSend,
          llComment, rlCommentParent, viewOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
