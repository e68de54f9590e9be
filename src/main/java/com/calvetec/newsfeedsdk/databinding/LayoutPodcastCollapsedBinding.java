/*
 * Wraps the collapsed podcast layout's view tree in one object that holds typed references to its
 * root and nine views, so callers reach them without repeated lookups. Either inflate overload
 * creates the tree from the layout resource and hands it to bind, and bind can also wrap a tree
 * inflated elsewhere. bind looks up each required child by id and throws on the first one that is
 * absent, so a binding is only built when every field is filled. All references are final and set
 * once in the private constructor.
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

public final class LayoutPodcastCollapsedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageView backward;

  @NonNull
  public final ImageView forward;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView play;

  /**
   * Not looked up by id: bind stores the root view itself here, so this field and getRoot return
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout podcastMainLayout;

  @NonNull
  public final TextView publisherName;

  @NonNull
  public final TextView title;

  private LayoutPodcastCollapsedBinding(@NonNull LinearLayout rootView, @NonNull ImageView appIcon,
      @NonNull TextView appName, @NonNull ImageView backward, @NonNull ImageView forward,
      @NonNull ImageView image, @NonNull ImageView play, @NonNull LinearLayout podcastMainLayout,
      @NonNull TextView publisherName, @NonNull TextView title) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.backward = backward;
    this.forward = forward;
    this.image = image;
    this.play = play;
    this.podcastMainLayout = podcastMainLayout;
    this.publisherName = publisherName;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPodcastCollapsedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPodcastCollapsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root even when attaching is asked
    // for. The parent only supplies layout params, and attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_podcast_collapsed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPodcastCollapsedBinding bind(@NonNull View rootView) {
    // Set before every lookup so that after a break it still holds the first missing id; e.g. if
    // forward is absent, appIcon, appName and backward were found and the message names
    // R.id.forward.
    int id;
    missingId: {
      id = R.id.appIcon;
      ImageView appIcon = rootView.findViewById(id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.appName;
      TextView appName = rootView.findViewById(id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.backward;
      ImageView backward = rootView.findViewById(id);
      if (backward == null) {
        break missingId;
      }

      id = R.id.forward;
      ImageView forward = rootView.findViewById(id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, before publisherName and
      // title are checked.
      LinearLayout podcastMainLayout = (LinearLayout) rootView;

      id = R.id.publisherName;
      TextView publisherName = rootView.findViewById(id);
      if (publisherName == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new LayoutPodcastCollapsedBinding((LinearLayout) rootView, appIcon, appName, backward,
          forward, image, play, podcastMainLayout, publisherName, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
