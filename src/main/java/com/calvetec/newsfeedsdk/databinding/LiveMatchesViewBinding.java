/*
 * Binds the live_matches_view layout to typed fields so callers do not need their own id lookups.
 * Both inflate overloads build the view tree and pass its root to bind. bind finds the seven
 * required children by id and returns one instance holding them all, with the included
 * notification layout wrapped in its own ItemNotificationBinding. If a child is absent, bind
 * throws an exception naming the first id it could not find.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvetec.newsfeedsdk.R;

public final class LiveMatchesViewBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; bind fills it by casting the view it is given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivCricketBall;

  /**
   * Built by ItemNotificationBinding.bind from the view with id layoutNoti, so the included
   * layout's children are reached through this nested binding.
   */
  @NonNull
  public final ItemNotificationBinding layoutNoti;

  @NonNull
  public final LinearLayout liveMatchLayout;

  @NonNull
  public final LinearLayout llAdLayout;

  @NonNull
  public final LinearLayout rlHeader;

  @NonNull
  public final RecyclerView rvLiveMatches;

  @NonNull
  public final AppCompatTextView viewAll;

  private LiveMatchesViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivCricketBall, @NonNull ItemNotificationBinding layoutNoti,
      @NonNull LinearLayout liveMatchLayout, @NonNull LinearLayout llAdLayout,
      @NonNull LinearLayout rlHeader, @NonNull RecyclerView rvLiveMatches,
      @NonNull AppCompatTextView viewAll) {
    this.rootView = rootView;
    this.ivCricketBall = ivCricketBall;
    this.layoutNoti = layoutNoti;
    this.liveMatchLayout = liveMatchLayout;
    this.llAdLayout = llAdLayout;
    this.rlHeader = rlHeader;
    this.rvLiveMatches = rvLiveMatches;
    this.viewAll = viewAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveMatchesViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container until the caller
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveMatchesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, and attaching is done below with addView. The parent
    // is still passed so the root's layout params can come from it. If attachToParent is true and
    // parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.live_matches_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveMatchesViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Ids are checked in a fixed order, so when several are missing the message names the
    // earliest. For example, with both rlHeader and viewAll absent it names rlHeader.
    missingId: {
      id = R.id.ivCricketBall;
      AppCompatImageView ivCricketBall = rootView.findViewById(id);
      if (ivCricketBall == null) {
        break missingId;
      }

      id = R.id.layoutNoti;
      View layoutNoti = rootView.findViewById(id);
      if (layoutNoti == null) {
        break missingId;
      }
      ItemNotificationBinding binding_layoutNoti = ItemNotificationBinding.bind(layoutNoti);

      id = R.id.liveMatchLayout;
      LinearLayout liveMatchLayout = rootView.findViewById(id);
      if (liveMatchLayout == null) {
        break missingId;
      }

      id = R.id.llAdLayout;
      LinearLayout llAdLayout = rootView.findViewById(id);
      if (llAdLayout == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      LinearLayout rlHeader = rootView.findViewById(id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rvLiveMatches;
      RecyclerView rvLiveMatches = rootView.findViewById(id);
      if (rvLiveMatches == null) {
        break missingId;
      }

      id = R.id.viewAll;
      AppCompatTextView viewAll = rootView.findViewById(id);
      if (viewAll == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, and it runs only
      // after every child was found.
      return new LiveMatchesViewBinding((LinearLayout) rootView, ivCricketBall,
          binding_layoutNoti, liveMatchLayout, llAdLayout, rlHeader, rvLiveMatches, viewAll);
    }
    // getResourceName turns the int id into its resource name, so the message shows the id as
    // declared in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
