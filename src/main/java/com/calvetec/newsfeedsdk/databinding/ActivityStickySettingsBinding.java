/*
 * Gives typed access to the thirty-two views of the activity_sticky_settings layout: header and
 * footer containers, a tab strip with a ViewPager2, and five tile containers with names and icons.
 * Both inflate overloads inflate that layout and pass its root to bind, the only route to the
 * private constructor. bind checks each id in a fixed order. It either returns a binding with
 * every field set or throws naming the first id it cannot find. The fields are final, so a binding
 * always refers to the one tree it was built from.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.calvetec.newsfeedsdk.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityStickySettingsBinding implements ViewBinding {
  /**
   * Root view, typed as RelativeLayout because bind casts its argument to that type; exposed only
   * via getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView closeNotificationBar;

  @NonNull
  public final FrameLayout footerLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout notificationLayout;

  @NonNull
  public final TextView save;

  @NonNull
  public final FrameLayout searchIconFrame;

  /**
   * searchIconFrame and searchIconUrl use the same FrameLayout-plus-ImageView pairing as the
   * numbered tile icon fields below.
   */
  @NonNull
  public final ImageView searchIconUrl;

  @NonNull
  public final ImageView settings;

  /**
   * tabLayout and vpTabs are only looked up here; nothing in this class links the tabs to the
   * pager, so any such linking must be set up by the caller.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * Tile containers and names run from index 0 to 4, while icon frames and icon views run from 1
   * to 4, so tile0 has no icon field of its own.
   */
  @NonNull
  public final LinearLayout tile0;

  @NonNull
  public final LinearLayout tile1;

  @NonNull
  public final LinearLayout tile2;

  @NonNull
  public final LinearLayout tile3;

  @NonNull
  public final LinearLayout tile4;

  @NonNull
  public final FrameLayout tileIconFrame1;

  @NonNull
  public final FrameLayout tileIconFrame2;

  @NonNull
  public final FrameLayout tileIconFrame3;

  @NonNull
  public final FrameLayout tileIconFrame4;

  @NonNull
  public final ImageView tileIconUrl1;

  @NonNull
  public final ImageView tileIconUrl2;

  @NonNull
  public final ImageView tileIconUrl3;

  @NonNull
  public final ImageView tileIconUrl4;

  @NonNull
  public final TextView tileName0;

  @NonNull
  public final TextView tileName1;

  @NonNull
  public final TextView tileName2;

  @NonNull
  public final TextView tileName3;

  @NonNull
  public final TextView tileName4;

  @NonNull
  public final LinearLayout tiles;

  @NonNull
  public final ImageView turnOffIcon;

  @NonNull
  public final TextView turnOffText;

  @NonNull
  public final ViewPager2 vpTabs;

  /**
   * Private; bind has already checked every argument for null, so the assignments here need no
   * checks and each public field is non-null for the life of the binding.
   */
  private ActivityStickySettingsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull TextView closeNotificationBar, @NonNull FrameLayout footerLayout,
      @NonNull LinearLayout headerLayout, @NonNull LinearLayout notificationLayout,
      @NonNull TextView save, @NonNull FrameLayout searchIconFrame,
      @NonNull ImageView searchIconUrl, @NonNull ImageView settings, @NonNull TabLayout tabLayout,
      @NonNull LinearLayout tile0, @NonNull LinearLayout tile1, @NonNull LinearLayout tile2,
      @NonNull LinearLayout tile3, @NonNull LinearLayout tile4,
      @NonNull FrameLayout tileIconFrame1, @NonNull FrameLayout tileIconFrame2,
      @NonNull FrameLayout tileIconFrame3, @NonNull FrameLayout tileIconFrame4,
      @NonNull ImageView tileIconUrl1, @NonNull ImageView tileIconUrl2,
      @NonNull ImageView tileIconUrl3, @NonNull ImageView tileIconUrl4, @NonNull TextView tileName0,
      @NonNull TextView tileName1, @NonNull TextView tileName2, @NonNull TextView tileName3,
      @NonNull TextView tileName4, @NonNull LinearLayout tiles, @NonNull ImageView turnOffIcon,
      @NonNull TextView turnOffText, @NonNull ViewPager2 vpTabs) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.closeNotificationBar = closeNotificationBar;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.notificationLayout = notificationLayout;
    this.save = save;
    this.searchIconFrame = searchIconFrame;
    this.searchIconUrl = searchIconUrl;
    this.settings = settings;
    this.tabLayout = tabLayout;
    this.tile0 = tile0;
    this.tile1 = tile1;
    this.tile2 = tile2;
    this.tile3 = tile3;
    this.tile4 = tile4;
    this.tileIconFrame1 = tileIconFrame1;
    this.tileIconFrame2 = tileIconFrame2;
    this.tileIconFrame3 = tileIconFrame3;
    this.tileIconFrame4 = tileIconFrame4;
    this.tileIconUrl1 = tileIconUrl1;
    this.tileIconUrl2 = tileIconUrl2;
    this.tileIconUrl3 = tileIconUrl3;
    this.tileIconUrl4 = tileIconUrl4;
    this.tileName0 = tileName0;
    this.tileName1 = tileName1;
    this.tileName2 = tileName2;
    this.tileName3 = tileName3;
    this.tileName4 = tileName4;
    this.tiles = tiles;
    this.turnOffIcon = turnOffIcon;
    this.turnOffText = turnOffText;
    this.vpTabs = vpTabs;
  }

  /**
   * Returns the view given to bind; after inflate with attachToParent true, this root is already a
   * child of parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStickySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStickySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent only supplies layout params,
    // and the returned view is the layout's own top view, which bind needs for its lookups and
    // cast.
    View root = inflater.inflate(R.layout.activity_sticky_settings, parent, false);
    // With attachToParent true the caller must supply a non-null parent, because addView is
    // invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all thirty-two ids, not only on trees made by inflate;
   * the view itself must be a RelativeLayout.
   */
  @NonNull
  public static ActivityStickySettingsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    // Any null lookup breaks out of this labeled block to the throw after it; falling through to
    // the return requires all thirty-two lookups to succeed.
    missingId: {
      // Snake-case layout ids map to camelCase fields, as back_btn to backBtn. The lookup uses the
      // R.id constant, so renaming a field alone does not change which view is found.
      id = R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.close_notification_bar;
      TextView closeNotificationBar = rootView.findViewById(id);
      if (closeNotificationBar == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      FrameLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.notificationLayout;
      LinearLayout notificationLayout = rootView.findViewById(id);
      if (notificationLayout == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.searchIconFrame;
      FrameLayout searchIconFrame = rootView.findViewById(id);
      if (searchIconFrame == null) {
        break missingId;
      }

      id = R.id.searchIconUrl;
      ImageView searchIconUrl = rootView.findViewById(id);
      if (searchIconUrl == null) {
        break missingId;
      }

      id = R.id.settings;
      ImageView settings = rootView.findViewById(id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // The five tile lookups come before any icon or name lookup, so if tile3 and tileName0 are
      // both missing, the error names tile3.
      id = R.id.tile0;
      LinearLayout tile0 = rootView.findViewById(id);
      if (tile0 == null) {
        break missingId;
      }

      id = R.id.tile1;
      LinearLayout tile1 = rootView.findViewById(id);
      if (tile1 == null) {
        break missingId;
      }

      id = R.id.tile2;
      LinearLayout tile2 = rootView.findViewById(id);
      if (tile2 == null) {
        break missingId;
      }

      id = R.id.tile3;
      LinearLayout tile3 = rootView.findViewById(id);
      if (tile3 == null) {
        break missingId;
      }

      id = R.id.tile4;
      LinearLayout tile4 = rootView.findViewById(id);
      if (tile4 == null) {
        break missingId;
      }

      id = R.id.tileIconFrame1;
      FrameLayout tileIconFrame1 = rootView.findViewById(id);
      if (tileIconFrame1 == null) {
        break missingId;
      }

      id = R.id.tileIconFrame2;
      FrameLayout tileIconFrame2 = rootView.findViewById(id);
      if (tileIconFrame2 == null) {
        break missingId;
      }

      id = R.id.tileIconFrame3;
      FrameLayout tileIconFrame3 = rootView.findViewById(id);
      if (tileIconFrame3 == null) {
        break missingId;
      }

      id = R.id.tileIconFrame4;
      FrameLayout tileIconFrame4 = rootView.findViewById(id);
      if (tileIconFrame4 == null) {
        break missingId;
      }

      id = R.id.tileIconUrl1;
      ImageView tileIconUrl1 = rootView.findViewById(id);
      if (tileIconUrl1 == null) {
        break missingId;
      }

      id = R.id.tileIconUrl2;
      ImageView tileIconUrl2 = rootView.findViewById(id);
      if (tileIconUrl2 == null) {
        break missingId;
      }

      id = R.id.tileIconUrl3;
      ImageView tileIconUrl3 = rootView.findViewById(id);
      if (tileIconUrl3 == null) {
        break missingId;
      }

      id = R.id.tileIconUrl4;
      ImageView tileIconUrl4 = rootView.findViewById(id);
      if (tileIconUrl4 == null) {
        break missingId;
      }

      id = R.id.tileName0;
      TextView tileName0 = rootView.findViewById(id);
      if (tileName0 == null) {
        break missingId;
      }

      id = R.id.tileName1;
      TextView tileName1 = rootView.findViewById(id);
      if (tileName1 == null) {
        break missingId;
      }

      id = R.id.tileName2;
      TextView tileName2 = rootView.findViewById(id);
      if (tileName2 == null) {
        break missingId;
      }

      id = R.id.tileName3;
      TextView tileName3 = rootView.findViewById(id);
      if (tileName3 == null) {
        break missingId;
      }

      id = R.id.tileName4;
      TextView tileName4 = rootView.findViewById(id);
      if (tileName4 == null) {
        break missingId;
      }

      id = R.id.tiles;
      LinearLayout tiles = rootView.findViewById(id);
      if (tiles == null) {
        break missingId;
      }

      id = R.id.turn_off_icon;
      ImageView turnOffIcon = rootView.findViewById(id);
      if (turnOffIcon == null) {
        break missingId;
      }

      id = R.id.turn_off_text;
      TextView turnOffText = rootView.findViewById(id);
      if (turnOffText == null) {
        break missingId;
      }

      id = R.id.vpTabs;
      ViewPager2 vpTabs = rootView.findViewById(id);
      if (vpTabs == null) {
        break missingId;
      }

      // All locals are non-null here; the cast to RelativeLayout can still throw
      // ClassCastException if the root is some other view type.
      return new ActivityStickySettingsBinding((RelativeLayout) rootView, backBtn,
          closeNotificationBar, footerLayout, headerLayout, notificationLayout, save,
          searchIconFrame, searchIconUrl, settings, tabLayout, tile0, tile1, tile2, tile3, tile4,
          tileIconFrame1, tileIconFrame2, tileIconFrame3, tileIconFrame4, tileIconUrl1, tileIconUrl2,
          tileIconUrl3, tileIconUrl4, tileName0, tileName1, tileName2, tileName3, tileName4, tiles,
          turnOffIcon, turnOffText, vpTabs);
    }
    // id holds the first id whose lookup failed, because each failing check exits before id is
    // reassigned; getResourceName turns it into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so inflate and bind declare no exceptions and
    // callers see the failure at binding time rather than on later field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
