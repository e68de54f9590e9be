/*
 * Binds the sticky-icons layout, whose root is a LinearLayout holding one RecyclerView, to typed
 * fields. The inflate overloads inflate the layout without attaching it, add it to the parent only
 * when asked, then hand the root to bind. bind looks up the list by id and fails fast, naming the
 * resource, when it is absent.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvetec.newsfeedsdk.R;

public final class FragmentStickyIconsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvIcons;

  private FragmentStickyIconsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvIcons) {
    this.rootView = rootView;
    this.rvIcons = rvIcons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStickyIconsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStickyIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attach, so the parent's layout params are applied but the
    // view is added at most once, below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sticky_icons, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; the one-argument inflate passes
      // null with false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStickyIconsBinding bind(@NonNull View rootView) {

    int id;
    // A failed lookup breaks out of this labeled block with id still holding the missing id, so
    // the code after the block can report which view was absent.
    missingId: {
      id = R.id.rvIcons;
      RecyclerView rvIcons = (RecyclerView) rootView.findViewById(id);
      if (rvIcons == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's LinearLayout root; a root of any other type
      // throws ClassCastException.
      return new FragmentStickyIconsBinding((LinearLayout) rootView, rvIcons);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
