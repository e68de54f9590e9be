/*
 * Wraps the views of layout activity_crypto_details in typed fields. These are a back button, a
 * header title, a progress bar, two RecyclerViews, an EditText and the FrameLayout that follows it
 * in lookup order. inflate creates the view tree and passes it to bind. bind finds seven required
 * children by id in alphabetical order and either returns a fully filled binding or throws, naming
 * the first id it could not find. Because the constructor is private, bind is the only way to get
 * an instance.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvetec.newsfeedsdk.R;

public final class ActivityCryptoDetailsBinding implements ViewBinding {
  /**
   * Top-level view passed to bind and cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Two RecyclerView fields, under ids rvPosts and rvSearchPosts; each is checked on its own, so
   * one being present does not satisfy the other.
   */
  @NonNull
  public final RecyclerView rvPosts;

  @NonNull
  public final RecyclerView rvSearchPosts;

  /**
   * EditText under id search, separate from the FrameLayout under id searchbox that bind looks up
   * right after it.
   */
  @NonNull
  public final EditText search;

  @NonNull
  public final FrameLayout searchbox;

  /**
   * Only bind calls this, after all seven lookups succeeded, so every field is non-null.
   */
  private ActivityCryptoDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull TextView headerTitle,
      @NonNull ProgressBar pbLoading, @NonNull RecyclerView rvPosts,
      @NonNull RecyclerView rvSearchPosts, @NonNull EditText search,
      @NonNull FrameLayout searchbox) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.headerTitle = headerTitle;
    this.pbLoading = pbLoading;
    this.rvPosts = rvPosts;
    this.rvSearchPosts = rvSearchPosts;
    this.search = search;
    this.searchbox = searchbox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static ActivityCryptoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned view is the layout root, not the parent. It
   * then adds that view itself when attachToParent is true, which requires a non-null parent or
   * addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityCryptoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_crypto_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCryptoDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // Order is back_btn, headerTitle, pbLoading, rvPosts, rvSearchPosts, search, searchbox. If
    // search and searchbox are both absent, the error names search.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rvPosts;
      RecyclerView rvPosts = rootView.findViewById(id);
      if (rvPosts == null) {
        break missingId;
      }

      id = R.id.rvSearchPosts;
      RecyclerView rvSearchPosts = rootView.findViewById(id);
      if (rvSearchPosts == null) {
        break missingId;
      }

      id = R.id.search;
      // findViewById's generic result is cast to EditText here, so a view of another type under
      // this id throws ClassCastException instead of breaking out as missing.
      EditText search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchbox;
      FrameLayout searchbox = rootView.findViewById(id);
      if (searchbox == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout throws ClassCastException for any other root type, even
      // after all children were found.
      return new ActivityCryptoDetailsBinding((RelativeLayout) rootView, backBtn, headerTitle,
          pbLoading, rvPosts, rvSearchPosts, search, searchbox);
    }
    // getResourceName gives the readable name of the id recorded before the break, which the
    // message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
