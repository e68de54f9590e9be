/*
 * Holds typed references to the views of the activity_post_native_detail layout, so callers reach
 * them without repeated lookups. Either inflate overload builds the view tree from that layout and
 * hands its root to bind. bind looks up each required ID under that root in a fixed order and,
 * only if every one is found, passes them all to the private constructor. If any lookup fails,
 * bind throws a NullPointerException naming that ID. The returned object keeps each reference in a
 * final field and exposes the root through getRoot.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvetec.newsfeedsdk.R;
import com.google.android.flexbox.FlexboxLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances can only come from bind, so every field below is non-null once a binding has been
 * returned.
 */
public final class ActivityPostNativeDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and returned by getRoot; bind casts the root to
   * RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout articleEndNative;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final LinearLayout bannerAd;

  @NonNull
  public final AppCompatImageView bgImage;

  @NonNull
  public final AppCompatTextView commentCount;

  @NonNull
  public final CardView commentCountCard;

  @NonNull
  public final EditText etComment;

  /**
   * FlexboxLayout comes from the Google flexbox library and is a ViewGroup, so children are added
   * and removed as with any other container.
   */
  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final AppCompatTextView headerComments;

  @NonNull
  public final AppCompatTextView headerLike;

  @NonNull
  public final AppCompatImageView headerShare;

  /**
   * CircleImageView, used here and for userProfilePic, is an ImageView subclass from the hdodenhof
   * library, so ordinary ImageView calls work on it.
   */
  @NonNull
  public final CircleImageView ivPublisherImage;

  @NonNull
  public final LinearLayout nativeBtwArticle;

  @NonNull
  public final AppCompatTextView newsPageTitle;

  @NonNull
  public final LinearLayout nextCard;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final AppCompatTextView postDescriptionAfter;

  @NonNull
  public final AppCompatTextView postDescriptionPrev;

  @NonNull
  public final LinearLayout prevCard;

  @NonNull
  public final LinearLayout relatedPostLayout;

  @NonNull
  public final RecyclerView rvAllNativeComments;

  @NonNull
  public final RecyclerView rvAllNativeRelated;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Despite the tv prefix, tvComments, tvLikes, tvShare and tvWhatsappShare are image views, while
   * tvPublisherImage is a text view; set images or text to match the declared type, not the name.
   */
  @NonNull
  public final AppCompatImageView tvComments;

  @NonNull
  public final AppCompatTextView tvCommentsExplore;

  @NonNull
  public final AppCompatImageView tvLikes;

  @NonNull
  public final AppCompatTextView tvPublisher;

  @NonNull
  public final AppCompatTextView tvPublisherImage;

  @NonNull
  public final AppCompatImageView tvShare;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatImageView tvWhatsappShare;

  @NonNull
  public final CircleImageView userProfilePic;

  /**
   * Only bind calls this, and only after every lookup returned non-null, which keeps the NonNull
   * markers on the fields true; it just stores each reference once.
   */
  private ActivityPostNativeDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout articleEndNative, @NonNull AppCompatImageView backBtn,
      @NonNull LinearLayout bannerAd, @NonNull AppCompatImageView bgImage,
      @NonNull AppCompatTextView commentCount, @NonNull CardView commentCountCard,
      @NonNull EditText etComment, @NonNull FlexboxLayout flexboxLayout,
      @NonNull AppCompatTextView headerComments, @NonNull AppCompatTextView headerLike,
      @NonNull AppCompatImageView headerShare, @NonNull CircleImageView ivPublisherImage,
      @NonNull LinearLayout nativeBtwArticle, @NonNull AppCompatTextView newsPageTitle,
      @NonNull LinearLayout nextCard, @NonNull ProgressBar pbLoading,
      @NonNull AppCompatTextView postDescriptionAfter, @NonNull AppCompatTextView postDescriptionPrev,
      @NonNull LinearLayout prevCard, @NonNull LinearLayout relatedPostLayout,
      @NonNull RecyclerView rvAllNativeComments, @NonNull RecyclerView rvAllNativeRelated,
      @NonNull ScrollView scrollView, @NonNull AppCompatImageView tvComments,
      @NonNull AppCompatTextView tvCommentsExplore, @NonNull AppCompatImageView tvLikes,
      @NonNull AppCompatTextView tvPublisher, @NonNull AppCompatTextView tvPublisherImage,
      @NonNull AppCompatImageView tvShare, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatImageView tvWhatsappShare, @NonNull CircleImageView userProfilePic) {
    this.rootView = rootView;
    this.articleEndNative = articleEndNative;
    this.backBtn = backBtn;
    this.bannerAd = bannerAd;
    this.bgImage = bgImage;
    this.commentCount = commentCount;
    this.commentCountCard = commentCountCard;
    this.etComment = etComment;
    this.flexboxLayout = flexboxLayout;
    this.headerComments = headerComments;
    this.headerLike = headerLike;
    this.headerShare = headerShare;
    this.ivPublisherImage = ivPublisherImage;
    this.nativeBtwArticle = nativeBtwArticle;
    this.newsPageTitle = newsPageTitle;
    this.nextCard = nextCard;
    this.pbLoading = pbLoading;
    this.postDescriptionAfter = postDescriptionAfter;
    this.postDescriptionPrev = postDescriptionPrev;
    this.prevCard = prevCard;
    this.relatedPostLayout = relatedPostLayout;
    this.rvAllNativeComments = rvAllNativeComments;
    this.rvAllNativeRelated = rvAllNativeRelated;
    this.scrollView = scrollView;
    this.tvComments = tvComments;
    this.tvCommentsExplore = tvCommentsExplore;
    this.tvLikes = tvLikes;
    this.tvPublisher = tvPublisher;
    this.tvPublisherImage = tvPublisherImage;
    this.tvShare = tvShare;
    this.tvTime = tvTime;
    this.tvWhatsappShare = tvWhatsappShare;
    this.userProfilePic = userProfilePic;
  }

  /**
   * Meets the ViewBinding contract with a narrower RelativeLayout return type, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no parent-derived layout params
   * until someone adds it to a container.
   */
  @NonNull
  public static ActivityPostNativeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostNativeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that suit the parent's type.
    // attachToRoot stays false so that attaching happens only in the explicit addView below, and
    // never twice.
    View root = inflater.inflate(R.layout.activity_post_native_detail, parent, false);
    // When attachToParent is true a non-null parent must be supplied; addView appends the root as
    // the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be used on a tree inflated elsewhere; it never inflates anything itself, it only
   * searches the given root.
   */
  @NonNull
  public static ActivityPostNativeDetailBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at each step, so after a break it names the first view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labelled block. Success returns from inside the block,
    // so reaching the code after it always means a view was missing. Lookups run in the order
    // below, so if several IDs are absent only the earliest is reported.
    missingId: {
      id = R.id.articleEndNative;
      // findViewById checks rootView itself and then its descendants; if an ID appears more than
      // once, the first match in traversal order is the one bound.
      LinearLayout articleEndNative = rootView.findViewById(id);
      if (articleEndNative == null) {
        break missingId;
      }

      // The resource ID uses snake_case while the field is camelCase; the layout must declare the
      // ID name, not the field name.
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

      id = R.id.bgImage;
      AppCompatImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.commentCount;
      AppCompatTextView commentCount = rootView.findViewById(id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.commentCountCard;
      CardView commentCountCard = rootView.findViewById(id);
      if (commentCountCard == null) {
        break missingId;
      }

      // Same naming split as back_btn: the layout needs et_comment, and the field is etComment.
      id = R.id.et_comment;
      EditText etComment = rootView.findViewById(id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.flexboxLayout;
      FlexboxLayout flexboxLayout = rootView.findViewById(id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.headerComments;
      AppCompatTextView headerComments = rootView.findViewById(id);
      if (headerComments == null) {
        break missingId;
      }

      id = R.id.headerLike;
      AppCompatTextView headerLike = rootView.findViewById(id);
      if (headerLike == null) {
        break missingId;
      }

      id = R.id.headerShare;
      AppCompatImageView headerShare = rootView.findViewById(id);
      if (headerShare == null) {
        break missingId;
      }

      id = R.id.ivPublisherImage;
      CircleImageView ivPublisherImage = rootView.findViewById(id);
      if (ivPublisherImage == null) {
        break missingId;
      }

      id = R.id.nativeBtwArticle;
      LinearLayout nativeBtwArticle = rootView.findViewById(id);
      if (nativeBtwArticle == null) {
        break missingId;
      }

      id = R.id.news_page_title;
      AppCompatTextView newsPageTitle = rootView.findViewById(id);
      if (newsPageTitle == null) {
        break missingId;
      }

      id = R.id.nextCard;
      LinearLayout nextCard = rootView.findViewById(id);
      if (nextCard == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.postDescriptionAfter;
      AppCompatTextView postDescriptionAfter = rootView.findViewById(id);
      if (postDescriptionAfter == null) {
        break missingId;
      }

      id = R.id.postDescriptionPrev;
      AppCompatTextView postDescriptionPrev = rootView.findViewById(id);
      if (postDescriptionPrev == null) {
        break missingId;
      }

      id = R.id.prevCard;
      LinearLayout prevCard = rootView.findViewById(id);
      if (prevCard == null) {
        break missingId;
      }

      id = R.id.relatedPostLayout;
      LinearLayout relatedPostLayout = rootView.findViewById(id);
      if (relatedPostLayout == null) {
        break missingId;
      }

      // The two RecyclerView lookups use snake_case IDs too, and are matched by those names in the
      // layout.
      id = R.id.rv_all_native_comments;
      RecyclerView rvAllNativeComments = rootView.findViewById(id);
      if (rvAllNativeComments == null) {
        break missingId;
      }

      id = R.id.rv_all_native_related;
      RecyclerView rvAllNativeRelated = rootView.findViewById(id);
      if (rvAllNativeRelated == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvComments;
      AppCompatImageView tvComments = rootView.findViewById(id);
      if (tvComments == null) {
        break missingId;
      }

      id = R.id.tvCommentsExplore;
      AppCompatTextView tvCommentsExplore = rootView.findViewById(id);
      if (tvCommentsExplore == null) {
        break missingId;
      }

      id = R.id.tvLikes;
      AppCompatImageView tvLikes = rootView.findViewById(id);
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
      AppCompatImageView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvWhatsappShare;
      AppCompatImageView tvWhatsappShare = rootView.findViewById(id);
      if (tvWhatsappShare == null) {
        break missingId;
      }

      id = R.id.userProfilePic;
      CircleImageView userProfilePic = rootView.findViewById(id);
      if (userProfilePic == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type throws
      // ClassCastException here instead of the missing-ID error. Arguments must follow the
      // constructor's parameter order exactly, because many share a type and a swap would still
      // compile.
      return new ActivityPostNativeDetailBinding((RelativeLayout) rootView, articleEndNative,
          backBtn, bannerAd, bgImage, commentCount, commentCountCard, etComment, flexboxLayout,
          headerComments, headerLike, headerShare, ivPublisherImage, nativeBtwArticle,
          newsPageTitle, nextCard, pbLoading, postDescriptionAfter, postDescriptionPrev, prevCard,
          relatedPostLayout, rvAllNativeComments, rvAllNativeRelated, scrollView, tvComments,
          tvCommentsExplore, tvLikes, tvPublisher, tvPublisherImage, tvShare, tvTime, tvWhatsappShare,
          userProfilePic);
    }
    // Converts the numeric ID into its package:type/entry resource name so the message is
    // readable; for example, a missing back_btn yields a name ending in id/back_btn.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers get no compile-time prompt to handle a layout
    // that lacks one of these IDs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
