/*
 * Wraps an inflated notification layout whose root is a LinearLayout, giving typed, non-null
 * access to its sixteen child views. Callers either inflate the layout through an inflate method
 * or pass an already inflated view to bind, and both paths end in bind, which looks each view up
 * by id in a fixed order. The first lookup that returns null stops the search, and bind throws
 * with the name of that id. A successful call therefore yields a binding with every field set, and
 * the fields cannot change after construction.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvetec.newsfeedsdk.R;

public final class NotificationLiveMatchCollapsedViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the passed view to LinearLayout, so a
   * layout whose top element is another type fails with a ClassCastException after every child
   * lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView dot;

  @NonNull
  public final TextView equation;

  @NonNull
  public final LinearLayout firstTeamLayout;

  @NonNull
  public final ImageView firstTeamLogo;

  @NonNull
  public final TextView firstTeamName;

  @NonNull
  public final TextView firstTeamOvers;

  @NonNull
  public final TextView firstTeamScore;

  @NonNull
  public final TextView ivLive;

  @NonNull
  public final LinearLayout secondTeamLayout;

  @NonNull
  public final ImageView secondTeamLogo;

  @NonNull
  public final TextView secondTeamName;

  @NonNull
  public final TextView secondTeamOvers;

  @NonNull
  public final TextView secondTeamScore;

  @NonNull
  public final TextView tourName;

  /**
   * Private, so bind is the only place that builds an instance, and it does so only after all
   * sixteen lookups have found a view.
   */
  private NotificationLiveMatchCollapsedViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView appLogo, @NonNull TextView appName, @NonNull TextView dot,
      @NonNull TextView equation, @NonNull LinearLayout firstTeamLayout,
      @NonNull ImageView firstTeamLogo, @NonNull TextView firstTeamName,
      @NonNull TextView firstTeamOvers, @NonNull TextView firstTeamScore, @NonNull TextView ivLive,
      @NonNull LinearLayout secondTeamLayout, @NonNull ImageView secondTeamLogo,
      @NonNull TextView secondTeamName, @NonNull TextView secondTeamOvers,
      @NonNull TextView secondTeamScore, @NonNull TextView tourName) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.appName = appName;
    this.dot = dot;
    this.equation = equation;
    this.firstTeamLayout = firstTeamLayout;
    this.firstTeamLogo = firstTeamLogo;
    this.firstTeamName = firstTeamName;
    this.firstTeamOvers = firstTeamOvers;
    this.firstTeamScore = firstTeamScore;
    this.ivLive = ivLive;
    this.secondTeamLayout = secondTeamLayout;
    this.secondTeamLogo = secondTeamLogo;
    this.secondTeamName = secondTeamName;
    this.secondTeamOvers = secondTeamOvers;
    this.secondTeamScore = secondTeamScore;
    this.tourName = tourName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no parent to resolve the root's layout parameters
   * against, and the view comes back detached.
   */
  @NonNull
  public static NotificationLiveMatchCollapsedViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationLiveMatchCollapsedViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but it still receives the parent so it can build
    // matching layout parameters; attaching is done by hand below, before bind runs.
    View root = inflater.inflate(R.layout.notification_live_match_collapsed_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches rootView and its descendants. A view found under an id but of another
   * type raises a ClassCastException at the assignment instead of taking the missing-view path.
   */
  @NonNull
  public static NotificationLiveMatchCollapsedViewBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return, so the code after it runs only when a
    // lookup failed. For example, if appLogo is found but appName is not, id still holds
    // R.id.appName and the message names that view.
    missingId: {
      id = R.id.appLogo;
      ImageView appLogo = rootView.findViewById(id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.appName;
      TextView appName = rootView.findViewById(id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.dot;
      TextView dot = rootView.findViewById(id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.equation;
      TextView equation = rootView.findViewById(id);
      if (equation == null) {
        break missingId;
      }

      id = R.id.firstTeamLayout;
      LinearLayout firstTeamLayout = rootView.findViewById(id);
      if (firstTeamLayout == null) {
        break missingId;
      }

      id = R.id.firstTeamLogo;
      ImageView firstTeamLogo = rootView.findViewById(id);
      if (firstTeamLogo == null) {
        break missingId;
      }

      id = R.id.firstTeamName;
      TextView firstTeamName = rootView.findViewById(id);
      if (firstTeamName == null) {
        break missingId;
      }

      id = R.id.firstTeamOvers;
      TextView firstTeamOvers = rootView.findViewById(id);
      if (firstTeamOvers == null) {
        break missingId;
      }

      id = R.id.firstTeamScore;
      TextView firstTeamScore = rootView.findViewById(id);
      if (firstTeamScore == null) {
        break missingId;
      }

      id = R.id.ivLive;
      TextView ivLive = rootView.findViewById(id);
      if (ivLive == null) {
        break missingId;
      }

      id = R.id.secondTeamLayout;
      LinearLayout secondTeamLayout = rootView.findViewById(id);
      if (secondTeamLayout == null) {
        break missingId;
      }

      id = R.id.secondTeamLogo;
      ImageView secondTeamLogo = rootView.findViewById(id);
      if (secondTeamLogo == null) {
        break missingId;
      }

      id = R.id.secondTeamName;
      TextView secondTeamName = rootView.findViewById(id);
      if (secondTeamName == null) {
        break missingId;
      }

      id = R.id.secondTeamOvers;
      TextView secondTeamOvers = rootView.findViewById(id);
      if (secondTeamOvers == null) {
        break missingId;
      }

      id = R.id.secondTeamScore;
      TextView secondTeamScore = rootView.findViewById(id);
      if (secondTeamScore == null) {
        break missingId;
      }

      id = R.id.tourName;
      TextView tourName = rootView.findViewById(id);
      if (tourName == null) {
        break missingId;
      }

      // Reached only when all sixteen views were found; they are passed in the same order as the
      // constructor's parameters.
      return new NotificationLiveMatchCollapsedViewBinding((LinearLayout) rootView, appLogo,
          appName, dot, equation, firstTeamLayout, firstTeamLogo, firstTeamName, firstTeamOvers,
          firstTeamScore, ivLive, secondTeamLayout, secondTeamLogo, secondTeamName, secondTeamOvers,
          secondTeamScore, tourName);
    }
    // This turns the numeric id into its full name, for example
    // "com.calvetec.newsfeedsdk:id/tourName".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
