/*
 * Binds the podcast player screen's layout to typed view references. The two inflate overloads
 * build the view tree from R.layout.activity_podcast_player and hand its root to bind. bind looks
 * up 26 child views by ID in a fixed order and passes them, with the root, to the private
 * constructor. The first ID that matches no view stops the lookup and raises an exception naming
 * that ID, so any instance that is returned holds a view in every field. All references are final,
 * and the root is reached only through getRoot.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvetec.newsfeedsdk.R;

public final class ActivityPodcastPlayerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot so that the return type can be the concrete
   * RelativeLayout; bind casts the view it receives to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field below is filled from the view whose ID matches it in bind. Some
   * resource IDs are snake_case while the fields are camelCase, for example item_image and
   * itemImage.
   */
  @NonNull
  public final AppCompatImageView backward;

  @NonNull
  public final LinearLayout bannerAd;

  @NonNull
  public final ScrollView contentLayout;

  @NonNull
  public final AppCompatImageView forward;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final CardView imageCard;

  @NonNull
  public final AppCompatImageView itemImage;

  @NonNull
  public final AppCompatTextView itemTitle;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivDownload;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final AppCompatImageView play;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView publisher;

  @NonNull
  public final LinearLayout reactLayout;

  @NonNull
  public final AppCompatImageView report;

  @NonNull
  public final AppCompatSeekBar seekbar;

  @NonNull
  public final AppCompatTextView tvComments;

  @NonNull
  public final AppCompatTextView tvLikes;

  @NonNull
  public final AppCompatImageView tvShare;

  @NonNull
  public final AppCompatImageView tvWhatsAppShare;

  @NonNull
  public final TextView txtvLength;

  @NonNull
  public final TextView txtvPosition;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup has returned non-null.
   */
  private ActivityPodcastPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backward, @NonNull LinearLayout bannerAd,
      @NonNull ScrollView contentLayout, @NonNull AppCompatImageView forward,
      @NonNull RelativeLayout headerLayout, @NonNull CardView imageCard,
      @NonNull AppCompatImageView itemImage, @NonNull AppCompatTextView itemTitle,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivDownload,
      @NonNull LinearLayout llComment, @NonNull LinearLayout llLike,
      @NonNull ConstraintLayout mainLayout, @NonNull ProgressBar pbLoading,
      @NonNull AppCompatImageView play, @NonNull ProgressBar progressBar,
      @NonNull TextView publisher, @NonNull LinearLayout reactLayout,
      @NonNull AppCompatImageView report, @NonNull AppCompatSeekBar seekbar,
      @NonNull AppCompatTextView tvComments, @NonNull AppCompatTextView tvLikes,
      @NonNull AppCompatImageView tvShare, @NonNull AppCompatImageView tvWhatsAppShare,
      @NonNull TextView txtvLength, @NonNull TextView txtvPosition) {
    this.rootView = rootView;
    this.backward = backward;
    this.bannerAd = bannerAd;
    this.contentLayout = contentLayout;
    this.forward = forward;
    this.headerLayout = headerLayout;
    this.imageCard = imageCard;
    this.itemImage = itemImage;
    this.itemTitle = itemTitle;
    this.ivClose = ivClose;
    this.ivDownload = ivDownload;
    this.llComment = llComment;
    this.llLike = llLike;
    this.mainLayout = mainLayout;
    this.pbLoading = pbLoading;
    this.play = play;
    this.progressBar = progressBar;
    this.publisher = publisher;
    this.reactLayout = reactLayout;
    this.report = report;
    this.seekbar = seekbar;
    this.tvComments = tvComments;
    this.tvLikes = tvLikes;
    this.tvShare = tvShare;
    this.tvWhatsAppShare = tvWhatsAppShare;
    this.txtvLength = txtvLength;
    this.txtvPosition = txtvPosition;
  }

  /**
   * Returns the same root view that was passed to bind. Callers such as an activity would pass it
   * to setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityPodcastPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPodcastPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true. The parent is still used
    // to build the root's layout params, and attaching is done separately below so that this
    // method returns the root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_podcast_player, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPodcastPlayerBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. When a lookup fails and control breaks out of the
    // block, it still holds the failing ID, which the error message then reports.
    int id;
    // A labelled block stands in for a goto. Any failed lookup breaks to the code after the block,
    // so one error path serves all 26 views instead of a throw after each lookup.
    missingId: {
      id = R.id.backward;
      // findViewById searches rootView and its descendants and returns null when no view carries
      // the ID. A view with the ID but a different class would fail at this assignment with a
      // ClassCastException, not with the missing-view error.
      AppCompatImageView backward = rootView.findViewById(id);
      if (backward == null) {
        break missingId;
      }

      id = R.id.bannerAd;
      LinearLayout bannerAd = rootView.findViewById(id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ScrollView contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.forward;
      AppCompatImageView forward = rootView.findViewById(id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      RelativeLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.imageCard;
      CardView imageCard = rootView.findViewById(id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.item_image;
      AppCompatImageView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      // Lookups run in declaration order, so only the first missing view is reported. If
      // item_title is absent but the seven lookups before it succeed, id equals R.id.item_title
      // when the block is left.
      id = R.id.item_title;
      AppCompatTextView itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      AppCompatImageView ivDownload = rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.llComment;
      LinearLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.llLike;
      LinearLayout llLike = rootView.findViewById(id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.play;
      AppCompatImageView play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.publisher;
      TextView publisher = rootView.findViewById(id);
      if (publisher == null) {
        break missingId;
      }

      id = R.id.reactLayout;
      LinearLayout reactLayout = rootView.findViewById(id);
      if (reactLayout == null) {
        break missingId;
      }

      id = R.id.report;
      AppCompatImageView report = rootView.findViewById(id);
      if (report == null) {
        break missingId;
      }

      id = R.id.seekbar;
      AppCompatSeekBar seekbar = rootView.findViewById(id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tvComments;
      AppCompatTextView tvComments = rootView.findViewById(id);
      if (tvComments == null) {
        break missingId;
      }

      id = R.id.tvLikes;
      AppCompatTextView tvLikes = rootView.findViewById(id);
      if (tvLikes == null) {
        break missingId;
      }

      id = R.id.tvShare;
      AppCompatImageView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvWhatsAppShare;
      AppCompatImageView tvWhatsAppShare = rootView.findViewById(id);
      if (tvWhatsAppShare == null) {
        break missingId;
      }

      id = R.id.txtvLength;
      TextView txtvLength = rootView.findViewById(id);
      if (txtvLength == null) {
        break missingId;
      }

      id = R.id.txtvPosition;
      TextView txtvPosition = rootView.findViewById(id);
      if (txtvPosition == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned non-null. The cast requires the root to be a
      // RelativeLayout, and any other root type throws ClassCastException here.
      return new ActivityPodcastPlayerBinding((RelativeLayout) rootView, backward, bannerAd,
          contentLayout, forward, headerLayout, imageCard, itemImage, itemTitle, ivClose,
          ivDownload, llComment, llLike, mainLayout, pbLoading, play, progressBar, publisher,
          reactLayout, report, seekbar, tvComments, tvLikes, tvShare, tvWhatsAppShare, txtvLength,
          txtvPosition);
    }
    // Turns the numeric ID into a readable name of the form package:id/entry, for example
    // package:id/item_title in the case above. This is used only for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers that catch it see the same
    // type as a null dereference would raise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
