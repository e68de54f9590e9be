/*
 * Wraps the comments bottom-sheet layout so that callers reach its header, back icon, nested
 * comment-input row and comment list through typed fields instead of repeated lookups. A caller
 * either inflates the layout, which passes the new root to bind, or hands an already inflated root
 * straight to bind. bind searches for each required view by id and builds the object only when
 * every one is found. Otherwise it throws, naming the first id it could not find.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvetec.newsfeedsdk.R;

public final class BottomSheetNonNativeCommentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * This field holds a binding rather than a bare view: bind wraps the found view with
   * LayoutInputCommentBinding.bind, so the input row's own children are reached through this
   * object.
   */
  @NonNull
  public final LayoutInputCommentBinding layoutInputComment;

  @NonNull
  public final RecyclerView rvAllComments;

  private BottomSheetNonNativeCommentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull AppCompatImageView ivBack,
      @NonNull LayoutInputCommentBinding layoutInputComment,
      @NonNull RecyclerView rvAllComments) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.ivBack = ivBack;
    this.layoutInputComment = layoutInputComment;
    this.rvAllComments = rvAllComments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetNonNativeCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetNonNativeCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so that the root gets layout params suited to it;
    // attaching happens separately below. With attachToParent true, parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.bottom_sheet_non_native_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetNonNativeCommentsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // id is set before each search, so a break leaves id holding the first id that was not found.
    // The order is cl_header, iv_back, layout_input_comment, rv_all_comments. For example, if only
    // iv_back is absent, the exception names iv_back and the later views are never looked up.
    missingId: {
      id = R.id.cl_header;
      ConstraintLayout clHeader = rootView.findViewById(id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_input_comment;
      View layoutInputComment = rootView.findViewById(id);
      if (layoutInputComment == null) {
        break missingId;
      }
      // The nested binding is created only after the null check above, so
      // LayoutInputCommentBinding.bind never receives null from here.
      LayoutInputCommentBinding binding_layoutInputComment = LayoutInputCommentBinding.bind(layoutInputComment);

      id = R.id.rv_all_comments;
      RecyclerView rvAllComments = rootView.findViewById(id);
      if (rvAllComments == null) {
        break missingId;
      }

      return new BottomSheetNonNativeCommentsBinding((ConstraintLayout) rootView, clHeader, ivBack,
          binding_layoutInputComment, rvAllComments);
    }
    // getResourceName turns the int id into its "package:type/entry" name, which keeps the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
