/*
 * Wraps the views of layout activity_add_interests in typed fields. inflate builds the view tree
 * without attaching it, adds it to a parent only if asked, then hands it to bind. bind looks up
 * four required children by id in a fixed order and either builds the binding or throws at the
 * first one absent. The constructor is private, so every instance comes from bind, and its fields
 * are set once and never reassigned.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvetec.newsfeedsdk.R;

public final class ActivityAddInterestsBinding implements ViewBinding {
  /**
   * Top-level view given to bind and cast to RelativeLayout there; getRoot returns this same
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rvAllInterests;

  @NonNull
  public final RecyclerView rvSelectedInterests;

  private ActivityAddInterestsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull AppCompatImageView ivClose,
      @NonNull RecyclerView rvAllInterests, @NonNull RecyclerView rvSelectedInterests) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClose = ivClose;
    this.rvAllInterests = rvAllInterests;
    this.rvSelectedInterests = rvSelectedInterests;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent.
   */
  @NonNull
  public static ActivityAddInterestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so the returned view is the layout root rather than
   * the parent, then adds it by hand. parent must be non-null when attachToParent is true, or
   * addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityAddInterestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_interests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddInterestsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.etSearch;
      // findViewById checks rootView itself and then its descendants, and its generic result is
      // cast on assignment: a view of another type under this id throws ClassCastException here
      // instead of reaching the null break.
      AppCompatEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvAllInterests;
      RecyclerView rvAllInterests = rootView.findViewById(id);
      if (rvAllInterests == null) {
        break missingId;
      }

      id = R.id.rvSelectedInterests;
      RecyclerView rvSelectedInterests = rootView.findViewById(id);
      if (rvSelectedInterests == null) {
        break missingId;
      }

      return new ActivityAddInterestsBinding((RelativeLayout) rootView, etSearch, ivClose,
          rvAllInterests, rvSelectedInterests);
    }
    // Reached only through a break. getResourceName turns the int id into a readable name, for
    // example one of the form package:id/ivClose when ivClose was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
