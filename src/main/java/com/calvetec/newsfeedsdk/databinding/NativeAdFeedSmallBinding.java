/*
 * Gives typed access to the native_ad_feed_small layout, rooted at a NativeAdView, through final
 * fields for its ad asset views. Both inflate overloads inflate that layout and pass its root to
 * bind. bind searches for ten child ids one after another and builds the binding from the found
 * views plus the root cast to NativeAdView. If an id is not found, it throws NullPointerException
 * naming the first such id.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvetec.newsfeedsdk.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdFeedSmallBinding implements ViewBinding {
  /**
   * The inflated or supplied root; the adView field points to this same object.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView adAdvertiserText;

  @NonNull
  public final TextView adAttribution;

  @NonNull
  public final TextView adBodyText;

  @NonNull
  public final Button adCallToActionButton;

  @NonNull
  public final TextView adHeadlines;

  @NonNull
  public final ImageView adIcons;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final TextView adPriceText;

  @NonNull
  public final RatingBar adStarsBar;

  @NonNull
  public final TextView adStoreText;

  /**
   * Filled by casting the root in bind, not by an id search, so it is identical to what getRoot()
   * returns.
   */
  @NonNull
  public final NativeAdView adView;

  /**
   * Reached only from bind, after each view argument was checked non-null.
   */
  private NativeAdFeedSmallBinding(@NonNull NativeAdView rootView,
      @NonNull TextView adAdvertiserText, @NonNull TextView adAttribution,
      @NonNull TextView adBodyText, @NonNull Button adCallToActionButton,
      @NonNull TextView adHeadlines, @NonNull ImageView adIcons, @NonNull MediaView adMedia,
      @NonNull TextView adPriceText, @NonNull RatingBar adStarsBar, @NonNull TextView adStoreText,
      @NonNull NativeAdView adView) {
    this.rootView = rootView;
    this.adAdvertiserText = adAdvertiserText;
    this.adAttribution = adAttribution;
    this.adBodyText = adBodyText;
    this.adCallToActionButton = adCallToActionButton;
    this.adHeadlines = adHeadlines;
    this.adIcons = adIcons;
    this.adMedia = adMedia;
    this.adPriceText = adPriceText;
    this.adStarsBar = adStarsBar;
    this.adStoreText = adStoreText;
    this.adView = adView;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdFeedSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdFeedSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment uses addView instead of the inflater flag, because an attaching inflater returns
    // the parent and bind must receive the layout's own root. Passing true for attachToParent
    // requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.native_ad_feed_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdFeedSmallBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Search order decides which id is reported: if ad_headlines and ad_icons are both absent, the
    // message names ad_headlines.
    missingId: {
      id = R.id.ad_advertiser_text;
      TextView adAdvertiserText = rootView.findViewById(id);
      if (adAdvertiserText == null) {
        break missingId;
      }

      id = R.id.ad_attribution;
      TextView adAttribution = rootView.findViewById(id);
      if (adAttribution == null) {
        break missingId;
      }

      id = R.id.ad_body_text;
      TextView adBodyText = rootView.findViewById(id);
      if (adBodyText == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action_button;
      Button adCallToActionButton = rootView.findViewById(id);
      if (adCallToActionButton == null) {
        break missingId;
      }

      id = R.id.ad_headlines;
      TextView adHeadlines = rootView.findViewById(id);
      if (adHeadlines == null) {
        break missingId;
      }

      id = R.id.ad_icons;
      ImageView adIcons = rootView.findViewById(id);
      if (adIcons == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = rootView.findViewById(id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ad_price_text;
      TextView adPriceText = rootView.findViewById(id);
      if (adPriceText == null) {
        break missingId;
      }

      id = R.id.ad_stars_bar;
      RatingBar adStarsBar = rootView.findViewById(id);
      if (adStarsBar == null) {
        break missingId;
      }

      id = R.id.ad_store_text;
      TextView adStoreText = rootView.findViewById(id);
      if (adStoreText == null) {
        break missingId;
      }

      // Reached only when every child was found. A root that is not a NativeAdView throws
      // ClassCastException here instead of the missing-view error.
      NativeAdView adView = (NativeAdView) rootView;

      return new NativeAdFeedSmallBinding((NativeAdView) rootView, adAdvertiserText, adAttribution,
          adBodyText, adCallToActionButton, adHeadlines, adIcons, adMedia, adPriceText, adStarsBar,
          adStoreText, adView);
    }
    // Resolves the int id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
