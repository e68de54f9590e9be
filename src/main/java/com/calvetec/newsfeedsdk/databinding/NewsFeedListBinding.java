/*
 * Binds the news_feed_list layout, whose root is a DrawerLayout, to typed fields. The fields are a
 * ViewPager2, a RecyclerView, a ProgressBar, a NavigationView, a RelativeLayout and two image
 * views. Either inflate overload produces the tree and calls bind. bind casts the root first and
 * then finds seven child ids in turn. It returns a binding when all of them exist, or throws
 * NullPointerException naming the first missing id.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.calvetec.newsfeedsdk.R;
import com.google.android.material.navigation.NavigationView;

public final class NewsFeedListBinding implements ViewBinding {
  /**
   * Same instance as drawerLayout; getRoot returns it.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Taken from a cast of the root rather than an id search, so it is the root itself.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivPersonalize;

  @NonNull
  public final RelativeLayout llInterests;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvInterests;

  @NonNull
  public final ViewPager2 vpFeed;

  /**
   * Private; only bind constructs instances, and only after each lookup succeeded.
   */
  private NewsFeedListBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull AppCompatImageView ivAdd, @NonNull AppCompatImageView ivPersonalize,
      @NonNull RelativeLayout llInterests, @NonNull NavigationView navigationView,
      @NonNull ProgressBar pbLoading, @NonNull RecyclerView rvInterests,
      @NonNull ViewPager2 vpFeed) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.ivAdd = ivAdd;
    this.ivPersonalize = ivPersonalize;
    this.llInterests = llInterests;
    this.navigationView = navigationView;
    this.pbLoading = pbLoading;
    this.rvInterests = rvInterests;
    this.vpFeed = vpFeed;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFeedListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller adds the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFeedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflate call so the returned view is the layout root that bind
    // expects, not the parent; addView attaches it afterwards. attachToParent true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.news_feed_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFeedListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a DrawerLayout throws
      // ClassCastException immediately, even when all its children are present.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // Ids are searched in this order, so with both pbLoading and vpFeed absent, the message
      // names pbLoading.
      id = R.id.ivAdd;
      AppCompatImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivPersonalize;
      AppCompatImageView ivPersonalize = rootView.findViewById(id);
      if (ivPersonalize == null) {
        break missingId;
      }

      id = R.id.llInterests;
      RelativeLayout llInterests = rootView.findViewById(id);
      if (llInterests == null) {
        break missingId;
      }

      id = R.id.navigationView;
      NavigationView navigationView = rootView.findViewById(id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rvInterests;
      RecyclerView rvInterests = rootView.findViewById(id);
      if (rvInterests == null) {
        break missingId;
      }

      id = R.id.vpFeed;
      ViewPager2 vpFeed = rootView.findViewById(id);
      if (vpFeed == null) {
        break missingId;
      }

      return new NewsFeedListBinding((DrawerLayout) rootView, drawerLayout, ivAdd, ivPersonalize,
          llInterests, navigationView, pbLoading, rvInterests, vpFeed);
    }
    // Turns the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
