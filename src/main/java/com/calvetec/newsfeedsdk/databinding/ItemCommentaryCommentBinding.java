package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.R;

/**
 * Binding for item_commentary_comment, inflated by CommentaryCommentAdapter, which binds
 * nothing into it.
 */
public abstract class ItemCommentaryCommentBinding extends ViewDataBinding {
  /**
   * No view fields: the layout is reached only through getRoot().
   */
  protected ItemCommentaryCommentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemCommentaryCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A null default component is passed through as is.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentaryCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemCommentaryCommentBinding>inflateInternal(inflater, R.layout.item_commentary_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommentaryCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentaryCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The caller adds the returned root view to a parent itself.
    return ViewDataBinding.<ItemCommentaryCommentBinding>inflateInternal(inflater, R.layout.item_commentary_comment, null, false, component);
  }

  public static ItemCommentaryCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentaryCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_commentary_comment.
    return (ItemCommentaryCommentBinding)bind(component, view, R.layout.item_commentary_comment);
  }
}
