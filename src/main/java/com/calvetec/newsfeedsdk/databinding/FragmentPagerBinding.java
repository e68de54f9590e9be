/*
 * Gives typed access to the fragment_pager layout, made of a RelativeLayout root, a ProgressBar
 * and a RecyclerView of posts. inflate builds the tree and hands it to bind. bind fetches both
 * children by id, stopping at the first one absent, and wraps them with the root. The binding
 * keeps final references only, so it reflects exactly the tree it was bound to.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvetec.newsfeedsdk.R;

public final class FragmentPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvPosts;

  private FragmentPagerBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvPosts) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.rvPosts = rvPosts;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root, not the parent, and still applies the parent's
    // layout params when a parent is given.
    View root = inflater.inflate(R.layout.fragment_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPagerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id still set to the view that was not found, which is
    // what the message reports.
    missingId: {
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

      // The root of the passed tree must be a RelativeLayout, otherwise ClassCastException.
      return new FragmentPagerBinding((RelativeLayout) rootView, pbLoading, rvPosts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
