/*
 * Binds a layout whose root view is itself a CommentaryView, so no child lookups are done. inflate
 * creates the layout and passes its root to bind, which only checks it for null and casts it.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.customview.CommentaryView;

public final class FragmentCommentartyBinding implements ViewBinding {
  @NonNull
  private final CommentaryView rootView;

  /**
   * Refers to the same object as rootView, since bind passes the one cast root as both arguments.
   */
  @NonNull
  public final CommentaryView commentaryView;

  private FragmentCommentartyBinding(@NonNull CommentaryView rootView,
      @NonNull CommentaryView commentaryView) {
    this.rootView = rootView;
    this.commentaryView = commentaryView;
  }

  @Override
  @NonNull
  public CommentaryView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentartyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params; attaching happens through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_commentarty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentartyBinding bind(@NonNull View rootView) {
    // The explicit null check gives a clear NullPointerException even though the parameter is
    // marked NonNull. A non-null root that is not a CommentaryView instead fails at the cast below
    // with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CommentaryView commentaryView = (CommentaryView) rootView;

    return new FragmentCommentartyBinding((CommentaryView) rootView, commentaryView);
  }
}
