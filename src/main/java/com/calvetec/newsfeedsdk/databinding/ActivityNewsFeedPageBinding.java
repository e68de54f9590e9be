/*
 * Gives typed access to the views of the activity_news_feed_page layout so that callers do not
 * need their own ID lookups. A caller gets an instance in one of two ways: through inflate, which
 * inflates the layout and hands its root to bind, or by calling bind directly on a root that is
 * already inflated. bind is the only path to the private constructor. It looks up every required
 * view by ID and either builds the binding from all of them or throws, naming the first ID it
 * could not find, so no instance ever holds a missing view. getRoot hands back the outer
 * RelativeLayout, and layoutVideoError exposes a nested binding rather than a raw view.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.calvetec.newsfeedsdk.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import de.hdodenhof.circleimageview.CircleImageView;

import im.delight.android.webview.AdvancedWebView;

/**
 * Holds one final reference for each required view. Every reference is assigned once in the
 * constructor and never changes afterwards, so a caller can read any field without a null check
 * for as long as it keeps the binding.
 */
public final class ActivityNewsFeedPageBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as RelativeLayout rather
   * than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionsBar;

  @NonNull
  public final LinearLayout bannerAd;

  @NonNull
  public final AppCompatImageView closeButtonIcon;

  @NonNull
  public final FrameLayout detailsCloseButton;

  /**
   * Declared as plain View because bind looks it up without a narrower type, and the same is true
   * of divider3; any view class in the layout satisfies it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider3;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final CircleImageView ivPublisherImage;

  @NonNull
  public final AppCompatImageView ivPublisherSource;

  /**
   * Holds a nested binding over the error layout rather than a view; bind finds that layout's
   * container here and passes it to LayoutVideoUnavailableBinding.bind, so the nested class
   * decides how its own children are resolved.
   */
  @NonNull
  public final LayoutVideoUnavailableBinding layoutVideoError;

  @NonNull
  public final LinearLayout llComments;

  @NonNull
  public final LinearLayout llStats;

  @NonNull
  public final LinearLayout llTopBar;

  @NonNull
  public final FrameLayout mainFrame;

  @NonNull
  public final AppCompatTextView newsItemStats;

  @NonNull
  public final TextView newsPageCategory;

  @NonNull
  public final TextView newsPageComments;

  @NonNull
  public final ImageView newsPageImage;

  @NonNull
  public final ImageView newsPageLogo;

  @NonNull
  public final AppCompatImageView newsPageMoreOption;

  @NonNull
  public final TextView newsPagePostedOn;

  @NonNull
  public final TextView newsPagePublisherName;

  @NonNull
  public final ScrollView newsPageScrollView;

  @NonNull
  public final TextView newsPageStats;

  @NonNull
  public final TextView newsPageTitle;

  /**
   * This field, newsPageWebView and videoView are three separate playback or display surfaces: a
   * YouTubePlayerView, an AdvancedWebView and an ExoPlayer PlayerView. bind requires all three to
   * exist in the layout, even though each is a distinct view.
   */
  @NonNull
  public final YouTubePlayerView newsPageVideoYoutube;

  @NonNull
  public final AdvancedWebView newsPageWebView;

  @NonNull
  public final LinearLayout nextCard;

  @NonNull
  public final LinearLayout prevCard;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout relatedPost;

  @NonNull
  public final TextView relatedPostDescription;

  @NonNull
  public final ImageView relatedPostImage;

  @NonNull
  public final TextView relatedPostText;

  @NonNull
  public final LinearLayout relatedVideo;

  @NonNull
  public final ImageView relatedVideoImage;

  @NonNull
  public final TextView relatedVideoText;

  @NonNull
  public final AppCompatTextView tvComments;

  @NonNull
  public final AppCompatTextView tvLikes;

  @NonNull
  public final AppCompatTextView tvPublisher;

  @NonNull
  public final AppCompatTextView tvPublisherImage;

  @NonNull
  public final AppCompatTextView tvShare;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvWhatsappShare;

  @NonNull
  public final PlayerView videoView;

  /**
   * Private, so every instance has passed bind's checks first. The parameter order matches the
   * field order and the call at the end of bind, so adding or removing a view means changing the
   * field, the parameter, the assignment and that call together.
   */
  private ActivityNewsFeedPageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionsBar, @NonNull LinearLayout bannerAd,
      @NonNull AppCompatImageView closeButtonIcon, @NonNull FrameLayout detailsCloseButton,
      @NonNull View divider, @NonNull View divider3, @NonNull AppCompatImageView ivBack,
      @NonNull CircleImageView ivPublisherImage, @NonNull AppCompatImageView ivPublisherSource,
      @NonNull LayoutVideoUnavailableBinding layoutVideoError, @NonNull LinearLayout llComments,
      @NonNull LinearLayout llStats, @NonNull LinearLayout llTopBar,
      @NonNull FrameLayout mainFrame, @NonNull AppCompatTextView newsItemStats,
      @NonNull TextView newsPageCategory, @NonNull TextView newsPageComments,
      @NonNull ImageView newsPageImage, @NonNull ImageView newsPageLogo,
      @NonNull AppCompatImageView newsPageMoreOption, @NonNull TextView newsPagePostedOn,
      @NonNull TextView newsPagePublisherName, @NonNull ScrollView newsPageScrollView,
      @NonNull TextView newsPageStats, @NonNull TextView newsPageTitle,
      @NonNull YouTubePlayerView newsPageVideoYoutube, @NonNull AdvancedWebView newsPageWebView,
      @NonNull LinearLayout nextCard, @NonNull LinearLayout prevCard,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout relatedPost,
      @NonNull TextView relatedPostDescription, @NonNull ImageView relatedPostImage,
      @NonNull TextView relatedPostText, @NonNull LinearLayout relatedVideo,
      @NonNull ImageView relatedVideoImage, @NonNull TextView relatedVideoText,
      @NonNull AppCompatTextView tvComments, @NonNull AppCompatTextView tvLikes,
      @NonNull AppCompatTextView tvPublisher, @NonNull AppCompatTextView tvPublisherImage,
      @NonNull AppCompatTextView tvShare, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvWhatsappShare, @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.actionsBar = actionsBar;
    this.bannerAd = bannerAd;
    this.closeButtonIcon = closeButtonIcon;
    this.detailsCloseButton = detailsCloseButton;
    this.divider = divider;
    this.divider3 = divider3;
    this.ivBack = ivBack;
    this.ivPublisherImage = ivPublisherImage;
    this.ivPublisherSource = ivPublisherSource;
    this.layoutVideoError = layoutVideoError;
    this.llComments = llComments;
    this.llStats = llStats;
    this.llTopBar = llTopBar;
    this.mainFrame = mainFrame;
    this.newsItemStats = newsItemStats;
    this.newsPageCategory = newsPageCategory;
    this.newsPageComments = newsPageComments;
    this.newsPageImage = newsPageImage;
    this.newsPageLogo = newsPageLogo;
    this.newsPageMoreOption = newsPageMoreOption;
    this.newsPagePostedOn = newsPagePostedOn;
    this.newsPagePublisherName = newsPagePublisherName;
    this.newsPageScrollView = newsPageScrollView;
    this.newsPageStats = newsPageStats;
    this.newsPageTitle = newsPageTitle;
    this.newsPageVideoYoutube = newsPageVideoYoutube;
    this.newsPageWebView = newsPageWebView;
    this.nextCard = nextCard;
    this.prevCard = prevCard;
    this.progressBar = progressBar;
    this.relatedPost = relatedPost;
    this.relatedPostDescription = relatedPostDescription;
    this.relatedPostImage = relatedPostImage;
    this.relatedPostText = relatedPostText;
    this.relatedVideo = relatedVideo;
    this.relatedVideoImage = relatedVideoImage;
    this.relatedVideoText = relatedVideoText;
    this.tvComments = tvComments;
    this.tvLikes = tvLikes;
    this.tvPublisher = tvPublisher;
    this.tvPublisherImage = tvPublisherImage;
    this.tvShare = tvShare;
    this.tvTime = tvTime;
    this.tvWhatsappShare = tvWhatsappShare;
    this.videoView = videoView;
  }

  /**
   * Returns the same object that bind received and cast, so it is the inflated layout's own top
   * view and not any parent it was later added to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout attributes are not turned into LayoutParams
   * for any container, because LayoutInflater needs a parent to do that. Use the three-argument
   * form when the future container is known.
   */
  @NonNull
  public static ActivityNewsFeedPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsFeedPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below. With attach set to true,
    // LayoutInflater would return the parent instead of the layout root, and bind would then
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_news_feed_page, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it directly. When parent is null, this path throws NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate forms end here, so inflation and direct binding share the same checks and the
    // same failure message.
    return bind(root);
  }

  /**
   * Each call performs fresh lookups and caches nothing. findViewById searches rootView and all of
   * its descendants, so a view found anywhere under the root counts. The root itself must also be
   * a RelativeLayout because of the cast before construction.
   */
  @NonNull
  public static ActivityNewsFeedPageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Labeled block. Each failed lookup breaks out with id still holding the ID it just tried, and
    // the code after the block turns that ID into the error. A full pass returns from inside the
    // block and never reaches the throw.
    missingId: {
      // Lookups run in the order written here, and that order decides which ID is reported. For
      // example, if both progressBar and tvLikes are absent, the break happens at progressBar and
      // tvLikes is never checked.
      id = R.id.actions_bar;
      LinearLayout actionsBar = rootView.findViewById(id);
      if (actionsBar == null) {
        break missingId;
      }

      id = R.id.bannerAd;
      LinearLayout bannerAd = rootView.findViewById(id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.close_button_icon;
      AppCompatImageView closeButtonIcon = rootView.findViewById(id);
      if (closeButtonIcon == null) {
        break missingId;
      }

      id = R.id.details_close_button;
      FrameLayout detailsCloseButton = rootView.findViewById(id);
      if (detailsCloseButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivPublisherImage;
      CircleImageView ivPublisherImage = rootView.findViewById(id);
      if (ivPublisherImage == null) {
        break missingId;
      }

      id = R.id.ivPublisherSource;
      AppCompatImageView ivPublisherSource = rootView.findViewById(id);
      if (ivPublisherSource == null) {
        break missingId;
      }

      id = R.id.layout_video_error;
      // Fetched as plain View because its contents are handled by the nested binding, not by this
      // class.
      View layoutVideoError = rootView.findViewById(id);
      if (layoutVideoError == null) {
        break missingId;
      }
      // The nested bind runs right after the null check and before the remaining lookups. If it
      // throws, that exception leaves this method in place of the message built below, and later
      // IDs go unchecked.
      LayoutVideoUnavailableBinding binding_layoutVideoError = LayoutVideoUnavailableBinding.bind(layoutVideoError);

      id = R.id.llComments;
      LinearLayout llComments = rootView.findViewById(id);
      if (llComments == null) {
        break missingId;
      }

      id = R.id.llStats;
      LinearLayout llStats = rootView.findViewById(id);
      if (llStats == null) {
        break missingId;
      }

      id = R.id.llTopBar;
      LinearLayout llTopBar = rootView.findViewById(id);
      if (llTopBar == null) {
        break missingId;
      }

      id = R.id.main_frame;
      FrameLayout mainFrame = rootView.findViewById(id);
      if (mainFrame == null) {
        break missingId;
      }

      id = R.id.news_item_stats;
      AppCompatTextView newsItemStats = rootView.findViewById(id);
      if (newsItemStats == null) {
        break missingId;
      }

      id = R.id.news_page_category;
      TextView newsPageCategory = rootView.findViewById(id);
      if (newsPageCategory == null) {
        break missingId;
      }

      id = R.id.news_page_comments;
      TextView newsPageComments = rootView.findViewById(id);
      if (newsPageComments == null) {
        break missingId;
      }

      id = R.id.news_page_image;
      ImageView newsPageImage = rootView.findViewById(id);
      if (newsPageImage == null) {
        break missingId;
      }

      id = R.id.news_page_logo;
      ImageView newsPageLogo = rootView.findViewById(id);
      if (newsPageLogo == null) {
        break missingId;
      }

      id = R.id.news_page_more_option;
      AppCompatImageView newsPageMoreOption = rootView.findViewById(id);
      if (newsPageMoreOption == null) {
        break missingId;
      }

      id = R.id.news_page_posted_on;
      TextView newsPagePostedOn = rootView.findViewById(id);
      if (newsPagePostedOn == null) {
        break missingId;
      }

      id = R.id.news_page_publisher_name;
      TextView newsPagePublisherName = rootView.findViewById(id);
      if (newsPagePublisherName == null) {
        break missingId;
      }

      id = R.id.news_page_scroll_view;
      ScrollView newsPageScrollView = rootView.findViewById(id);
      if (newsPageScrollView == null) {
        break missingId;
      }

      id = R.id.news_page_stats;
      TextView newsPageStats = rootView.findViewById(id);
      if (newsPageStats == null) {
        break missingId;
      }

      id = R.id.news_page_title;
      TextView newsPageTitle = rootView.findViewById(id);
      if (newsPageTitle == null) {
        break missingId;
      }

      // A YouTubePlayerView found here only confirms the view exists; binding it does not set up
      // or start any player.
      id = R.id.news_page_video_youtube;
      YouTubePlayerView newsPageVideoYoutube = rootView.findViewById(id);
      if (newsPageVideoYoutube == null) {
        break missingId;
      }

      id = R.id.news_page_web_view;
      AdvancedWebView newsPageWebView = rootView.findViewById(id);
      if (newsPageWebView == null) {
        break missingId;
      }

      id = R.id.nextCard;
      LinearLayout nextCard = rootView.findViewById(id);
      if (nextCard == null) {
        break missingId;
      }

      id = R.id.prevCard;
      LinearLayout prevCard = rootView.findViewById(id);
      if (prevCard == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.relatedPost;
      LinearLayout relatedPost = rootView.findViewById(id);
      if (relatedPost == null) {
        break missingId;
      }

      id = R.id.relatedPostDescription;
      TextView relatedPostDescription = rootView.findViewById(id);
      if (relatedPostDescription == null) {
        break missingId;
      }

      id = R.id.relatedPostImage;
      ImageView relatedPostImage = rootView.findViewById(id);
      if (relatedPostImage == null) {
        break missingId;
      }

      id = R.id.relatedPostText;
      TextView relatedPostText = rootView.findViewById(id);
      if (relatedPostText == null) {
        break missingId;
      }

      id = R.id.relatedVideo;
      LinearLayout relatedVideo = rootView.findViewById(id);
      if (relatedVideo == null) {
        break missingId;
      }

      id = R.id.relatedVideoImage;
      ImageView relatedVideoImage = rootView.findViewById(id);
      if (relatedVideoImage == null) {
        break missingId;
      }

      id = R.id.relatedVideoText;
      TextView relatedVideoText = rootView.findViewById(id);
      if (relatedVideoText == null) {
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

      id = R.id.tvPublisher;
      AppCompatTextView tvPublisher = rootView.findViewById(id);
      if (tvPublisher == null) {
        break missingId;
      }

      id = R.id.tvPublisherImage;
      AppCompatTextView tvPublisherImage = rootView.findViewById(id);
      if (tvPublisherImage == null) {
        break missingId;
      }

      id = R.id.tvShare;
      AppCompatTextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvWhatsappShare;
      AppCompatTextView tvWhatsappShare = rootView.findViewById(id);
      if (tvWhatsappShare == null) {
        break missingId;
      }

      // Last required lookup. Reaching the line after this check means every field below is
      // non-null.
      id = R.id.video_view;
      PlayerView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The cast is reached only after all lookups succeed. A root that is not a RelativeLayout
      // therefore fails here with ClassCastException, even when every ID is present.
      return new ActivityNewsFeedPageBinding((RelativeLayout) rootView, actionsBar, bannerAd,
          closeButtonIcon, detailsCloseButton, divider, divider3, ivBack, ivPublisherImage,
          ivPublisherSource, binding_layoutVideoError, llComments, llStats, llTopBar, mainFrame,
          newsItemStats, newsPageCategory, newsPageComments, newsPageImage, newsPageLogo,
          newsPageMoreOption, newsPagePostedOn, newsPagePublisherName, newsPageScrollView,
          newsPageStats, newsPageTitle, newsPageVideoYoutube, newsPageWebView, nextCard, prevCard,
          progressBar, relatedPost, relatedPostDescription, relatedPostImage, relatedPostText,
          relatedVideo, relatedVideoImage, relatedVideoText, tvComments, tvLikes, tvPublisher,
          tvPublisherImage, tvShare, tvTime, tvWhatsappShare, videoView);
    }
    // Runs only on the failure path. getResourceName returns the full package:type/entry form, so
    // a missing bannerAd gives a message ending in ":id/bannerAd".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller can never receive a partly filled binding. The
    // exception carries the first missing view's name as found by the ordered lookups above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
