/*
 * Wraps the fragment_player_ranking layout, a LinearLayout root whose single required child is the
 * RecyclerView rvPlayersRanking. inflate builds the tree and passes it to bind. bind finds the
 * list by id and returns a binding holding it with the root. If the id is absent, bind throws a
 * NullPointerException naming it.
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

public final class FragmentPlayerRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPlayersRanking;

  private FragmentPlayerRankingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPlayersRanking) {
    this.rootView = rootView;
    this.rvPlayersRanking = rvPlayersRanking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root itself; attaching is done by hand below and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_player_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerRankingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search covers the root and every descendant, so the list is found at any nesting
      // depth.
      id = R.id.rvPlayersRanking;
      RecyclerView rvPlayersRanking = rootView.findViewById(id);
      if (rvPlayersRanking == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException.
      return new FragmentPlayerRankingBinding((LinearLayout) rootView, rvPlayersRanking);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
