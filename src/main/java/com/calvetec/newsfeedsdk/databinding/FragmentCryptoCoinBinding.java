/*
 * Binds the fragment_crypto_coin layout to typed fields: the RelativeLayout root, pbLoading and
 * rvPosts. Inflation and binding form one path: inflate produces the tree, and bind verifies that
 * both children exist before the constructor stores them. Because the fields are final, a binding
 * is tied to one inflated tree; a fresh tree needs a fresh binding.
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

public final class FragmentCryptoCoinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvPosts;

  private FragmentCryptoCoinBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pbLoading, @NonNull RecyclerView rvPosts) {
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
  public static FragmentCryptoCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCryptoCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root; a non-null parent contributes
    // only layout params until the manual addView below.
    View root = inflater.inflate(R.layout.fragment_crypto_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCryptoCoinBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup jumps past the return to the throw, carrying the id of that view; e.g. missing
    // rvPosts alone reports rvPosts.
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

      // Needs the root of the passed view to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new FragmentCryptoCoinBinding((RelativeLayout) rootView, pbLoading, rvPosts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
