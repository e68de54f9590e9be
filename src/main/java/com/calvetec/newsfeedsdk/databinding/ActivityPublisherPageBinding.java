/*
 * Gives typed access to the views of the activity_publisher_page layout, whose root is a
 * LinearLayout. The inflate overloads build that layout and pass its root to bind. bind looks up
 * all twenty-four required IDs in a fixed order and either constructs the binding from them or
 * throws a NullPointerException naming the first ID it could not find. Afterwards each view is
 * reached through a final field, and the root through getRoot.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvetec.newsfeedsdk.R;

/**
 * Objects exist only through bind, so every public field is non-null after construction.
 */
public final class ActivityPublisherPageBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout, so the layout's top element must be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final LinearLayout bannerAd;

  /**
   * Plain TextView rather than the AppCompat subclass, so the field type limits calls to
   * TextView's API.
   */
  @NonNull
  public final TextView followBtn;

  @NonNull
  public final TextView followers;

  @NonNull
  public final AppCompatImageView moreBtn;

  @NonNull
  public final TextView noPosts;

  @NonNull
  public final AppCompatImageView profileBackBtn;

  @NonNull
  public final TextView profileFollowBtn;

  @NonNull
  public final TextView profileFollowers;

  @NonNull
  public final LinearLayout profileLayout;

  /**
   * This screen has three separate ProgressBar fields and a RelativeLayout named publishProgress;
   * each is a distinct view with its own ID, so showing one does not affect the others.
   */
  @NonNull
  public final ProgressBar profileLayoutProgressBar;

  @NonNull
  public final AppCompatImageView profileMoreBtn;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final LinearLayout profileOnlyLayout;

  @NonNull
  public final ProgressBar profileOnlyLayoutProgressBar;

  /**
   * Declared as a plain ImageView, as is publishProfilePic, while profilePublisherImage and
   * publisherImage below are text views despite their names.
   */
  @NonNull
  public final ImageView profilePic;

  @NonNull
  public final AppCompatTextView profilePublisherImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout publishLayout;

  @NonNull
  public final RecyclerView publishPageRecycler;

  @NonNull
  public final TextView publishProfileName;

  @NonNull
  public final ImageView publishProfilePic;

  /**
   * A RelativeLayout, not a ProgressBar, so it is shown or hidden as a container and has no
   * progress value of its own.
   */
  @NonNull
  public final RelativeLayout publishProgress;

  @NonNull
  public final AppCompatTextView publisherImage;

  /**
   * Private; bind calls it only after all lookups succeed, and it stores each reference unchanged.
   */
  private ActivityPublisherPageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull LinearLayout bannerAd, @NonNull TextView followBtn,
      @NonNull TextView followers, @NonNull AppCompatImageView moreBtn, @NonNull TextView noPosts,
      @NonNull AppCompatImageView profileBackBtn, @NonNull TextView profileFollowBtn,
      @NonNull TextView profileFollowers, @NonNull LinearLayout profileLayout,
      @NonNull ProgressBar profileLayoutProgressBar, @NonNull AppCompatImageView profileMoreBtn,
      @NonNull TextView profileName, @NonNull LinearLayout profileOnlyLayout,
      @NonNull ProgressBar profileOnlyLayoutProgressBar, @NonNull ImageView profilePic,
      @NonNull AppCompatTextView profilePublisherImage, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout publishLayout, @NonNull RecyclerView publishPageRecycler,
      @NonNull TextView publishProfileName, @NonNull ImageView publishProfilePic,
      @NonNull RelativeLayout publishProgress, @NonNull AppCompatTextView publisherImage) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bannerAd = bannerAd;
    this.followBtn = followBtn;
    this.followers = followers;
    this.moreBtn = moreBtn;
    this.noPosts = noPosts;
    this.profileBackBtn = profileBackBtn;
    this.profileFollowBtn = profileFollowBtn;
    this.profileFollowers = profileFollowers;
    this.profileLayout = profileLayout;
    this.profileLayoutProgressBar = profileLayoutProgressBar;
    this.profileMoreBtn = profileMoreBtn;
    this.profileName = profileName;
    this.profileOnlyLayout = profileOnlyLayout;
    this.profileOnlyLayoutProgressBar = profileOnlyLayoutProgressBar;
    this.profilePic = profilePic;
    this.profilePublisherImage = profilePublisherImage;
    this.progressBar = progressBar;
    this.publishLayout = publishLayout;
    this.publishPageRecycler = publishPageRecycler;
    this.publishProfileName = publishProfileName;
    this.publishProfilePic = publishProfilePic;
    this.publishProgress = publishProgress;
    this.publisherImage = publisherImage;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the returned root has no parent-specific layout params until it is
   * added to a container.
   */
  @NonNull
  public static ActivityPublisherPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublisherPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build matching layout params, while the false flag
    // leaves attaching to the addView call below so the view is added at most once.
    View root = inflater.inflate(R.layout.activity_publisher_page, parent, false);
    // A true flag requires a non-null parent; the root is appended as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any existing tree that contains the required IDs, not only one built by inflate.
   */
  @NonNull
  public static ActivityPublisherPageBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup so the error after the block can name the first missing
    // view.
    int id;
    // A null lookup breaks out here; a full success returns from inside, so the code after this
    // block runs only when an ID is missing. Earlier lookups win when several IDs are absent.
    missingId: {
      // Same resource ID name as the back button in the post detail binding; each binding resolves
      // it only within its own root.
      id = R.id.back_btn;
      AppCompatImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bannerAd;
      LinearLayout bannerAd = rootView.findViewById(id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.follow_btn;
      TextView followBtn = rootView.findViewById(id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.followers;
      TextView followers = rootView.findViewById(id);
      if (followers == null) {
        break missingId;
      }

      id = R.id.more_btn;
      AppCompatImageView moreBtn = rootView.findViewById(id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.noPosts;
      TextView noPosts = rootView.findViewById(id);
      if (noPosts == null) {
        break missingId;
      }

      id = R.id.profile_back_btn;
      AppCompatImageView profileBackBtn = rootView.findViewById(id);
      if (profileBackBtn == null) {
        break missingId;
      }

      id = R.id.profile_follow_btn;
      TextView profileFollowBtn = rootView.findViewById(id);
      if (profileFollowBtn == null) {
        break missingId;
      }

      id = R.id.profile_followers;
      TextView profileFollowers = rootView.findViewById(id);
      if (profileFollowers == null) {
        break missingId;
      }

      id = R.id.profile_layout;
      LinearLayout profileLayout = rootView.findViewById(id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.profile_layout_progressBar;
      ProgressBar profileLayoutProgressBar = rootView.findViewById(id);
      if (profileLayoutProgressBar == null) {
        break missingId;
      }

      id = R.id.profile_more_btn;
      AppCompatImageView profileMoreBtn = rootView.findViewById(id);
      if (profileMoreBtn == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextView profileName = rootView.findViewById(id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.profile_only_layout;
      LinearLayout profileOnlyLayout = rootView.findViewById(id);
      if (profileOnlyLayout == null) {
        break missingId;
      }

      id = R.id.profile_only_layout_progressBar;
      ProgressBar profileOnlyLayoutProgressBar = rootView.findViewById(id);
      if (profileOnlyLayoutProgressBar == null) {
        break missingId;
      }

      id = R.id.profile_pic;
      ImageView profilePic = rootView.findViewById(id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.profilePublisherImage;
      AppCompatTextView profilePublisherImage = rootView.findViewById(id);
      if (profilePublisherImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.publish_layout;
      LinearLayout publishLayout = rootView.findViewById(id);
      if (publishLayout == null) {
        break missingId;
      }

      id = R.id.publish_page_recycler;
      RecyclerView publishPageRecycler = rootView.findViewById(id);
      if (publishPageRecycler == null) {
        break missingId;
      }

      id = R.id.publish_profile_name;
      TextView publishProfileName = rootView.findViewById(id);
      if (publishProfileName == null) {
        break missingId;
      }

      id = R.id.publish_profile_pic;
      ImageView publishProfilePic = rootView.findViewById(id);
      if (publishProfilePic == null) {
        break missingId;
      }

      id = R.id.publish_progress;
      RelativeLayout publishProgress = rootView.findViewById(id);
      if (publishProgress == null) {
        break missingId;
      }

      id = R.id.publisherImage;
      AppCompatTextView publisherImage = rootView.findViewById(id);
      if (publisherImage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or a ClassCastException is
      // thrown. Arguments must follow the constructor order, since many are TextView or
      // ProgressBar and a swap would still compile.
      return new ActivityPublisherPageBinding((LinearLayout) rootView, backBtn, bannerAd,
          followBtn, followers, moreBtn, noPosts, profileBackBtn, profileFollowBtn,
          profileFollowers, profileLayout, profileLayoutProgressBar, profileMoreBtn, profileName,
          profileOnlyLayout, profileOnlyLayoutProgressBar, profilePic, profilePublisherImage,
          progressBar, publishLayout, publishPageRecycler, publishProfileName, publishProfilePic,
          publishProgress, publisherImage);
    }
    // Resolves the numeric ID to its package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout that lacks an ID fails at run time with this message rather than at
    // compile time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
