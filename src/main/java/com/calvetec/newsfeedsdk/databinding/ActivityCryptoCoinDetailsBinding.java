/*
 * Wraps the views of layout activity_crypto_coin_details in typed fields, which cover a line
 * chart, a collapsing app bar, two RecyclerViews, a ViewPager2 and two progress bars. inflate
 * creates the view tree without attaching it, optionally adds it to a parent, and passes it to
 * bind. bind checks sixteen required children one after another, keeping the id of each lookup in
 * a single variable. The first null leaves the labelled block and becomes an exception naming that
 * id; otherwise every field is filled through the private constructor.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.calvetec.newsfeedsdk.R;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivityCryptoCoinDetailsBinding implements ViewBinding {
  /**
   * Top-level view handed to bind and cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under id app_bar. The snake_case ids app_bar, back_btn and toolbar_layout map to the
   * camelCase fields appBar, backBtn and toolbarLayout.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final LinearLayout chartLayout;

  @NonNull
  public final TextView coinId;

  @NonNull
  public final AppCompatImageView coinImage;

  @NonNull
  public final AppCompatImageView cryptoSelected;

  @NonNull
  public final TextView currPrice;

  @NonNull
  public final CoordinatorLayout mainLayout;

  /**
   * One of two ProgressBar fields, told apart only by their ids pbLoading and vpLoading; bind
   * requires both.
   */
  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView percentChange;

  @NonNull
  public final RecyclerView rvCryptoTabs;

  @NonNull
  public final RecyclerView rvGraphTabs;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final ViewPager2 vpCryptoFeed;

  @NonNull
  public final ProgressBar vpLoading;

  /**
   * Private, and called only by bind after every lookup returned non-null, so no field of a built
   * binding is null.
   */
  private ActivityCryptoCoinDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull AppCompatImageView backBtn, @NonNull LineChart chart,
      @NonNull LinearLayout chartLayout, @NonNull TextView coinId,
      @NonNull AppCompatImageView coinImage, @NonNull AppCompatImageView cryptoSelected,
      @NonNull TextView currPrice, @NonNull CoordinatorLayout mainLayout,
      @NonNull ProgressBar pbLoading, @NonNull TextView percentChange,
      @NonNull RecyclerView rvCryptoTabs, @NonNull RecyclerView rvGraphTabs,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull ViewPager2 vpCryptoFeed,
      @NonNull ProgressBar vpLoading) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backBtn = backBtn;
    this.chart = chart;
    this.chartLayout = chartLayout;
    this.coinId = coinId;
    this.coinImage = coinImage;
    this.cryptoSelected = cryptoSelected;
    this.currPrice = currPrice;
    this.mainLayout = mainLayout;
    this.pbLoading = pbLoading;
    this.percentChange = percentChange;
    this.rvCryptoTabs = rvCryptoTabs;
    this.rvGraphTabs = rvGraphTabs;
    this.toolbarLayout = toolbarLayout;
    this.vpCryptoFeed = vpCryptoFeed;
    this.vpLoading = vpLoading;
  }

  /**
   * Narrows the View type that ViewBinding declares to LinearLayout, so callers get the layout
   * type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attachToParent false; the root then gets no layout params from a
   * parent.
   */
  @NonNull
  public static ActivityCryptoCoinDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false as attachToRoot so inflate returns the layout root itself, then attaches it by
   * hand. When attachToParent is true, parent must be non-null or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityCryptoCoinDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_crypto_coin_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCryptoCoinDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // Lookups run in alphabetical order of id name. With both chart and vpLoading absent, id is
    // left at chart's value and the error names chart, not vpLoading.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.back_btn;
      AppCompatImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.chart;
      // The generic result of findViewById is cast to LineChart on assignment, so a view of
      // another type under this id throws ClassCastException here rather than breaking out as
      // missing.
      LineChart chart = rootView.findViewById(id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.chartLayout;
      LinearLayout chartLayout = rootView.findViewById(id);
      if (chartLayout == null) {
        break missingId;
      }

      id = R.id.coinId;
      TextView coinId = rootView.findViewById(id);
      if (coinId == null) {
        break missingId;
      }

      id = R.id.coinImage;
      AppCompatImageView coinImage = rootView.findViewById(id);
      if (coinImage == null) {
        break missingId;
      }

      id = R.id.cryptoSelected;
      AppCompatImageView cryptoSelected = rootView.findViewById(id);
      if (cryptoSelected == null) {
        break missingId;
      }

      id = R.id.currPrice;
      TextView currPrice = rootView.findViewById(id);
      if (currPrice == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      CoordinatorLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.percentChange;
      TextView percentChange = rootView.findViewById(id);
      if (percentChange == null) {
        break missingId;
      }

      id = R.id.rvCryptoTabs;
      RecyclerView rvCryptoTabs = rootView.findViewById(id);
      if (rvCryptoTabs == null) {
        break missingId;
      }

      id = R.id.rvGraphTabs;
      RecyclerView rvGraphTabs = rootView.findViewById(id);
      if (rvGraphTabs == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.vpCryptoFeed;
      ViewPager2 vpCryptoFeed = rootView.findViewById(id);
      if (vpCryptoFeed == null) {
        break missingId;
      }

      id = R.id.vpLoading;
      ProgressBar vpLoading = rootView.findViewById(id);
      if (vpLoading == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of another type throws ClassCastException even when
      // all sixteen children exist.
      return new ActivityCryptoCoinDetailsBinding((LinearLayout) rootView, appBar, backBtn, chart,
          chartLayout, coinId, coinImage, cryptoSelected, currPrice, mainLayout, pbLoading,
          percentChange, rvCryptoTabs, rvGraphTabs, toolbarLayout, vpCryptoFeed, vpLoading);
    }
    // Only reached by a break. getResourceName turns the last id assigned into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
