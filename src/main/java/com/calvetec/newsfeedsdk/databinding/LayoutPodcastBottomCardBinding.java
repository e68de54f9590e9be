/*
 * Gives typed access to the views of layout_podcast_bottom_card. inflate builds the tree, adds it
 * to a parent only on request, and passes the root to bind. bind looks up six child views by id
 * and wraps them with the root LinearLayout. podcastMainLayout is not looked up but is the root
 * itself, so it and getRoot return the same object. A missing child stops bind with a
 * NullPointerException naming that view's resource.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvetec.newsfeedsdk.R;

public final class LayoutPodcastBottomCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView podcastBottomBackward;

  @NonNull
  public final ImageView podcastBottomForward;

  @NonNull
  public final ImageView podcastBottomImage;

  @NonNull
  public final ImageView podcastBottomPlay;

  @NonNull
  public final TextView podcastBottomPublisherName;

  @NonNull
  public final TextView podcastBottomTitle;

  /**
   * The same object as rootView, produced by the cast of the root in bind rather than by an id
   * lookup.
   */
  @NonNull
  public final LinearLayout podcastMainLayout;

  private LayoutPodcastBottomCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView podcastBottomBackward, @NonNull ImageView podcastBottomForward,
      @NonNull ImageView podcastBottomImage, @NonNull ImageView podcastBottomPlay,
      @NonNull TextView podcastBottomPublisherName, @NonNull TextView podcastBottomTitle,
      @NonNull LinearLayout podcastMainLayout) {
    this.rootView = rootView;
    this.podcastBottomBackward = podcastBottomBackward;
    this.podcastBottomForward = podcastBottomForward;
    this.podcastBottomImage = podcastBottomImage;
    this.podcastBottomPlay = podcastBottomPlay;
    this.podcastBottomPublisherName = podcastBottomPublisherName;
    this.podcastBottomTitle = podcastBottomTitle;
    this.podcastMainLayout = podcastMainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPodcastBottomCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPodcastBottomCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root for bind, and the parent only
    // supplies layout params. If attachToParent is true with a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_podcast_bottom_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPodcastBottomCardBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, in the order backward, forward, image, play, publisher name,
    // title. For example, if podcastBottomPlay is missing, the first three are found, id stays at
    // R.id.podcastBottomPlay, and the block exits, so the message names that view and the
    // publisher and title lookups never run.
    missingId: {
      id = R.id.podcastBottomBackward;
      ImageView podcastBottomBackward = rootView.findViewById(id);
      if (podcastBottomBackward == null) {
        break missingId;
      }

      id = R.id.podcastBottomForward;
      ImageView podcastBottomForward = rootView.findViewById(id);
      if (podcastBottomForward == null) {
        break missingId;
      }

      id = R.id.podcastBottomImage;
      ImageView podcastBottomImage = rootView.findViewById(id);
      if (podcastBottomImage == null) {
        break missingId;
      }

      id = R.id.podcastBottomPlay;
      ImageView podcastBottomPlay = rootView.findViewById(id);
      if (podcastBottomPlay == null) {
        break missingId;
      }

      id = R.id.podcastBottomPublisherName;
      TextView podcastBottomPublisherName = rootView.findViewById(id);
      if (podcastBottomPublisherName == null) {
        break missingId;
      }

      id = R.id.podcastBottomTitle;
      TextView podcastBottomTitle = rootView.findViewById(id);
      if (podcastBottomTitle == null) {
        break missingId;
      }

      // The root doubles as podcastMainLayout without a lookup. If the root is not a LinearLayout,
      // this cast throws ClassCastException instead of the missing-view exception.
      LinearLayout podcastMainLayout = (LinearLayout) rootView;

      return new LayoutPodcastBottomCardBinding((LinearLayout) rootView, podcastBottomBackward,
          podcastBottomForward, podcastBottomImage, podcastBottomPlay, podcastBottomPublisherName,
          podcastBottomTitle, podcastMainLayout);
    }
    // getResourceName converts the numeric id into its full resource name for the message. This is
    // reached only through a break, so id always names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
