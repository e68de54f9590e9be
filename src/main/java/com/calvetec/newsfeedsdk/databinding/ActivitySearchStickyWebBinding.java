/*
 * Gives typed access to the views in the activity_search_sticky_web layout, so callers reach each
 * widget through a final field instead of repeated id lookups. Both inflate overloads build the
 * view tree from that layout and hand its root to bind, which is the only caller of the private
 * constructor. bind looks up twenty-seven ids in a fixed order. It either returns an instance with
 * every field set or throws on the first id it cannot find. The fields are never reassigned, so
 * one binding stays tied to the single tree it was built from.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.utils.ExpandableGridView;
import com.google.android.material.appbar.AppBarLayout;

import im.delight.android.webview.AdvancedWebView;

public final class ActivitySearchStickyWebBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed as RelativeLayout because bind casts the view it receives to
   * that type; callers reach it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ScrollView appInfo;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final LinearLayout changeSource;

  @NonNull
  public final ExpandableGridView gridOptions;

  @NonNull
  public final LinearLayout historyLl;

  @NonNull
  public final ProgressBar historyPbar;

  @NonNull
  public final AppCompatImageView homeButton;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ConstraintLayout recentSearchCl;

  @NonNull
  public final EditText search;

  @NonNull
  public final FrameLayout searchbox;

  @NonNull
  public final LinearLayout socialLayout;

  @NonNull
  public final AppCompatImageView sourceDropdown;

  @NonNull
  public final AppCompatImageView sourceLogo;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout trendingCl;

  /**
   * Bound to R.id.trending_cl, a separate id from R.id.trendingCl used for trendingCl, so the two
   * fields hold different views.
   */
  @NonNull
  public final ConstraintLayout trendingCl1;

  @NonNull
  public final LinearLayout trendingLl;

  @NonNull
  public final ProgressBar trendingPbar;

  /**
   * Typed as plain View, so bind accepts any widget carrying this id; the same holds for view3.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final AdvancedWebView webview;

  /**
   * Private, so instances come only from bind, which has already rejected any null lookup; the
   * constructor stores its arguments without checking them again.
   */
  private ActivitySearchStickyWebBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adContainer, @NonNull AppBarLayout appBar, @NonNull ScrollView appInfo,
      @NonNull TextView appTitle, @NonNull LinearLayout changeSource,
      @NonNull ExpandableGridView gridOptions, @NonNull LinearLayout historyLl,
      @NonNull ProgressBar historyPbar, @NonNull AppCompatImageView homeButton,
      @NonNull ProgressBar progress, @NonNull ConstraintLayout recentSearchCl,
      @NonNull EditText search, @NonNull FrameLayout searchbox, @NonNull LinearLayout socialLayout,
      @NonNull AppCompatImageView sourceDropdown, @NonNull AppCompatImageView sourceLogo,
      @NonNull Spinner spinner, @NonNull TextView textView13, @NonNull TextView textView14,
      @NonNull Toolbar toolbar, @NonNull LinearLayout trendingCl,
      @NonNull ConstraintLayout trendingCl1, @NonNull LinearLayout trendingLl,
      @NonNull ProgressBar trendingPbar, @NonNull View view2, @NonNull View view3,
      @NonNull AdvancedWebView webview) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.appBar = appBar;
    this.appInfo = appInfo;
    this.appTitle = appTitle;
    this.changeSource = changeSource;
    this.gridOptions = gridOptions;
    this.historyLl = historyLl;
    this.historyPbar = historyPbar;
    this.homeButton = homeButton;
    this.progress = progress;
    this.recentSearchCl = recentSearchCl;
    this.search = search;
    this.searchbox = searchbox;
    this.socialLayout = socialLayout;
    this.sourceDropdown = sourceDropdown;
    this.sourceLogo = sourceLogo;
    this.spinner = spinner;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.toolbar = toolbar;
    this.trendingCl = trendingCl;
    this.trendingCl1 = trendingCl1;
    this.trendingLl = trendingLl;
    this.trendingPbar = trendingPbar;
    this.view2 = view2;
    this.view3 = view3;
    this.webview = webview;
  }

  /**
   * Returns the same view that bind was given, so for an inflated binding this is the layout's top
   * view, which the attach step may already have placed inside parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a parent and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivitySearchStickyWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchStickyWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // for that parent while still returning the layout's own top view, not parent; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_search_sticky_web, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere: every id must be present somewhere under rootView,
   * and rootView itself must be a RelativeLayout.
   */
  @NonNull
  public static ActivitySearchStickyWebBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    // A failed lookup breaks out of this block, skipping the return and landing on the throw
    // below; the return is reached only when all twenty-seven lookups succeed.
    missingId: {
      id = R.id.adContainer;
      // findViewById searches rootView and its descendants, so the views may sit at any depth; the
      // order of these checks decides which id is reported when several are missing.
      LinearLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.appInfo;
      ScrollView appInfo = rootView.findViewById(id);
      if (appInfo == null) {
        break missingId;
      }

      id = R.id.appTitle;
      TextView appTitle = rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.changeSource;
      LinearLayout changeSource = rootView.findViewById(id);
      if (changeSource == null) {
        break missingId;
      }

      id = R.id.grid_options;
      ExpandableGridView gridOptions = rootView.findViewById(id);
      if (gridOptions == null) {
        break missingId;
      }

      id = R.id.history_ll;
      LinearLayout historyLl = rootView.findViewById(id);
      if (historyLl == null) {
        break missingId;
      }

      id = R.id.history_pbar;
      ProgressBar historyPbar = rootView.findViewById(id);
      if (historyPbar == null) {
        break missingId;
      }

      id = R.id.homeButton;
      AppCompatImageView homeButton = rootView.findViewById(id);
      if (homeButton == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recent_search_cl;
      ConstraintLayout recentSearchCl = rootView.findViewById(id);
      if (recentSearchCl == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchbox;
      FrameLayout searchbox = rootView.findViewById(id);
      if (searchbox == null) {
        break missingId;
      }

      id = R.id.socialLayout;
      LinearLayout socialLayout = rootView.findViewById(id);
      if (socialLayout == null) {
        break missingId;
      }

      id = R.id.sourceDropdown;
      AppCompatImageView sourceDropdown = rootView.findViewById(id);
      if (sourceDropdown == null) {
        break missingId;
      }

      id = R.id.source_logo;
      AppCompatImageView sourceLogo = rootView.findViewById(id);
      if (sourceLogo == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = rootView.findViewById(id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = rootView.findViewById(id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.trendingCl;
      LinearLayout trendingCl = rootView.findViewById(id);
      if (trendingCl == null) {
        break missingId;
      }

      id = R.id.trending_cl;
      ConstraintLayout trendingCl1 = rootView.findViewById(id);
      if (trendingCl1 == null) {
        break missingId;
      }

      id = R.id.trending_ll;
      LinearLayout trendingLl = rootView.findViewById(id);
      if (trendingLl == null) {
        break missingId;
      }

      id = R.id.trending_pbar;
      ProgressBar trendingPbar = rootView.findViewById(id);
      if (trendingPbar == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.webview;
      AdvancedWebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // Reached only with every local non-null; the cast still throws ClassCastException if
      // rootView is not a RelativeLayout, even though all ids were found.
      return new ActivitySearchStickyWebBinding((RelativeLayout) rootView, adContainer, appBar,
          appInfo, appTitle, changeSource, gridOptions, historyLl, historyPbar, homeButton,
          progress, recentSearchCl, search, searchbox, socialLayout, sourceDropdown, sourceLogo,
          spinner, textView13, textView14, toolbar, trendingCl, trendingCl1, trendingLl,
          trendingPbar, view2, view3, webview);
    }
    // id still holds the value set just before the failing check, so the message names the first
    // missing view in lookup order; for example, if search and webview are both absent, it names
    // search.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/entry name, so the message ends in something
    // like <package>:id/search rather than a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
