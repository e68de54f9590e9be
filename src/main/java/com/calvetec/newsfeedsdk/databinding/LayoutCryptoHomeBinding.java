/*
 * Gives typed access to the views of layout_crypto_home. inflate builds the tree, adds it to the
 * parent only on request, and passes the root to bind. bind finds the loading ProgressBar and the
 * posts RecyclerView by id and wraps them with the root LinearLayout. All fields are final, so a
 * binding never points at different views after it is built.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvetec.newsfeedsdk.R;

public final class LayoutCryptoHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvPosts;

  private LayoutCryptoHomeBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvPosts) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.rvPosts = rvPosts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCryptoHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCryptoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root for bind, while the parent still
    // supplies layout params. If attachToParent is true with a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_crypto_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCryptoHomeBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a miss reports the right view. For example, a layout
    // lacking rvPosts finds pbLoading, breaks with id still set to R.id.rvPosts, and the message
    // ends with that resource name. The root is cast to LinearLayout without a check.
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

      return new LayoutCryptoHomeBinding((LinearLayout) rootView, pbLoading, rvPosts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
