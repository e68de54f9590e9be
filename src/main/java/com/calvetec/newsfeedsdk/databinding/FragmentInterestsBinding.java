/*
 * Binds the fragment_interests layout: a FrameLayout root holding a save button, a ProgressBar,
 * two RecyclerViews for interests and languages, and an intro text view. Both inflate overloads
 * end in bind. bind looks up all five children by id in a fixed order and passes them to the
 * private constructor only when every lookup succeeds. The first missing child stops the lookups,
 * and its resource name goes into the thrown exception message.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvetec.newsfeedsdk.R;

public final class FragmentInterestsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvInterests;

  @NonNull
  public final RecyclerView rvLanguages;

  @NonNull
  public final AppCompatTextView tvIntro;

  /**
   * Parameter order matches the call in bind; the two RecyclerView arguments share a type, so
   * swapping them would still compile but wire the lists to the wrong fields.
   */
  private FragmentInterestsBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton btnSave,
      @NonNull ProgressBar pbLoading, @NonNull RecyclerView rvInterests,
      @NonNull RecyclerView rvLanguages, @NonNull AppCompatTextView tvIntro) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.pbLoading = pbLoading;
    this.rvInterests = rvInterests;
    this.rvLanguages = rvLanguages;
    this.tvIntro = tvIntro;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInterestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInterestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false; the parent, if any, only
    // provides layout params until addView below.
    View root = inflater.inflate(R.layout.fragment_interests, parent, false);
    // attachToParent true with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInterestsBinding bind(@NonNull View rootView) {
    int id;
    // The order here is btnSave, pbLoading, rvInterests, rvLanguages, tvIntro, so a tree lacking
    // both rvLanguages and tvIntro is reported as missing rvLanguages.
    missingId: {
      id = R.id.btnSave;
      AppCompatButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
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

      id = R.id.rvLanguages;
      RecyclerView rvLanguages = rootView.findViewById(id);
      if (rvLanguages == null) {
        break missingId;
      }

      id = R.id.tvIntro;
      AppCompatTextView tvIntro = rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      // Reached only after all five lookups returned views; the root must be a FrameLayout or the
      // cast throws.
      return new FragmentInterestsBinding((FrameLayout) rootView, btnSave, pbLoading, rvInterests,
          rvLanguages, tvIntro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
