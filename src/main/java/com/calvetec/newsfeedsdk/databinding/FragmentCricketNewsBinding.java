/*
 * Gives typed access to the fragment_cricket_news layout, whose only required child is the
 * RecyclerView rvCricketFeed. inflate builds the tree and passes it to bind. bind looks the list
 * up by id, casts the root to LinearLayout and wraps both. A tree without the list makes bind
 * throw an exception naming that id.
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

public final class FragmentCricketNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCricketFeed;

  private FragmentCricketNewsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCricketFeed) {
    this.rootView = rootView;
    this.rvCricketFeed = rvCricketFeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCricketNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCricketNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; attaching happens below when requested, and
    // in that case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_cricket_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCricketNewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup searches the root and all its descendants, so the list may sit at any depth.
      id = R.id.rvCricketFeed;
      RecyclerView rvCricketFeed = rootView.findViewById(id);
      if (rvCricketFeed == null) {
        break missingId;
      }

      // Requires the root of the passed tree to be a LinearLayout, otherwise ClassCastException.
      return new FragmentCricketNewsBinding((LinearLayout) rootView, rvCricketFeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
