/*
 * Wraps the views of layout activity_details_score_card in typed fields. These are a back button,
 * two LinearLayouts, refresh and share icons, a TabLayout, a title and a ViewPager2. inflate
 * creates the view tree, attaches it only when asked, and passes it to bind. bind looks up nine
 * required children by id in alphabetical order and stops at the first absent one, throwing with
 * its resource name. When all are found, the private constructor stores them, so every field of an
 * instance is non-null and set once.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.calvetec.newsfeedsdk.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityDetailsScoreCardBinding implements ViewBinding {
  /**
   * Root view given to bind and cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  /**
   * A LinearLayout required just like headerLayout; bind fails if either is missing.
   */
  @NonNull
  public final LinearLayout bannerAd;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final AppCompatImageView refresh;

  @NonNull
  public final AppCompatImageView share;

  /**
   * TabLayout from the Material components library, found under id tab_layout; the field name is
   * its camelCase form.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager2 vpCommentary;

  /**
   * Last of the nine lookups, so it is reported only when all eight earlier ids were found.
   */
  @NonNull
  public final AppCompatImageView whatsappShare;

  /**
   * Private; reached only from bind once all nine lookups returned non-null views.
   */
  private ActivityDetailsScoreCardBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull LinearLayout bannerAd,
      @NonNull LinearLayout headerLayout, @NonNull AppCompatImageView refresh,
      @NonNull AppCompatImageView share, @NonNull TabLayout tabLayout, @NonNull TextView title,
      @NonNull ViewPager2 vpCommentary, @NonNull AppCompatImageView whatsappShare) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bannerAd = bannerAd;
    this.headerLayout = headerLayout;
    this.refresh = refresh;
    this.share = share;
    this.tabLayout = tabLayout;
    this.title = title;
    this.vpCommentary = vpCommentary;
    this.whatsappShare = whatsappShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static ActivityDetailsScoreCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that root is the layout itself, then adds it to parent
   * when attachToParent is true. In that case parent must be non-null or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityDetailsScoreCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_details_score_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailsScoreCardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // Order is back_btn, bannerAd, headerLayout, refresh, share, tab_layout, title, vpCommentary,
    // whatsappShare. With refresh and title both absent, id stops at refresh and the error names
    // it.
    missingId: {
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

      id = R.id.headerLayout;
      LinearLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.refresh;
      AppCompatImageView refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatImageView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // findViewById searches rootView and its descendants, and its generic result is cast to
      // TabLayout on assignment; a view of another type under this id throws ClassCastException
      // rather than a missing-view error.
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vpCommentary;
      ViewPager2 vpCommentary = rootView.findViewById(id);
      if (vpCommentary == null) {
        break missingId;
      }

      id = R.id.whatsappShare;
      AppCompatImageView whatsappShare = rootView.findViewById(id);
      if (whatsappShare == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException for a root of another type, even when
      // all nine children exist.
      return new ActivityDetailsScoreCardBinding((LinearLayout) rootView, backBtn, bannerAd,
          headerLayout, refresh, share, tabLayout, title, vpCommentary, whatsappShare);
    }
    // getResourceName converts the id kept from the failed lookup into its readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
