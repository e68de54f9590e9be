/*
 * Binds the score card layout, whose root is a ScrollView, and exposes a LinearLayout, the
 * TextViews matchNotStarted and tvMatchEquation, a ProgressBar and four ScoreInningsView slots.
 * Inflation and binding follow one path: inflate builds the tree from the layout resource and
 * hands it to bind, which finds each child by id and throws on the first that is absent. The four
 * innings views are distinct fields, each required by bind, so the layout must define all four
 * ids.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.customview.ScoreInningsView;

public final class LayoutScoreCardBinding implements ViewBinding {
  /**
   * The ScrollView at the top of the tree; getRoot returns it with its concrete type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView matchNotStarted;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ScoreInningsView tvInnings1;

  @NonNull
  public final ScoreInningsView tvInnings2;

  @NonNull
  public final ScoreInningsView tvInnings3;

  @NonNull
  public final ScoreInningsView tvInnings4;

  @NonNull
  public final TextView tvMatchEquation;

  private LayoutScoreCardBinding(@NonNull ScrollView rootView, @NonNull LinearLayout llMain,
      @NonNull TextView matchNotStarted, @NonNull ProgressBar pbLoading,
      @NonNull ScoreInningsView tvInnings1, @NonNull ScoreInningsView tvInnings2,
      @NonNull ScoreInningsView tvInnings3, @NonNull ScoreInningsView tvInnings4,
      @NonNull TextView tvMatchEquation) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.matchNotStarted = matchNotStarted;
    this.pbLoading = pbLoading;
    this.tvInnings1 = tvInnings1;
    this.tvInnings2 = tvInnings2;
    this.tvInnings3 = tvInnings3;
    this.tvInnings4 = tvInnings4;
    this.tvMatchEquation = tvMatchEquation;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScoreCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller then adds getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScoreCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve layout params. Attachment is done by addView below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_score_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScoreCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llMain;
      LinearLayout llMain = rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.matchNotStarted;
      TextView matchNotStarted = rootView.findViewById(id);
      if (matchNotStarted == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      // Innings views are looked up in order 1 to 4; if tvInnings3 is missing, the exception names
      // tvInnings3 and tvInnings4 is not checked.
      id = R.id.tvInnings1;
      ScoreInningsView tvInnings1 = rootView.findViewById(id);
      if (tvInnings1 == null) {
        break missingId;
      }

      id = R.id.tvInnings2;
      ScoreInningsView tvInnings2 = rootView.findViewById(id);
      if (tvInnings2 == null) {
        break missingId;
      }

      id = R.id.tvInnings3;
      ScoreInningsView tvInnings3 = rootView.findViewById(id);
      if (tvInnings3 == null) {
        break missingId;
      }

      id = R.id.tvInnings4;
      ScoreInningsView tvInnings4 = rootView.findViewById(id);
      if (tvInnings4 == null) {
        break missingId;
      }

      id = R.id.tvMatchEquation;
      TextView tvMatchEquation = rootView.findViewById(id);
      if (tvMatchEquation == null) {
        break missingId;
      }

      // Casting the root to ScrollView throws ClassCastException if the layout's top element is
      // another type.
      return new LayoutScoreCardBinding((ScrollView) rootView, llMain, matchNotStarted, pbLoading,
          tvInnings1, tvInnings2, tvInnings3, tvInnings4, tvMatchEquation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
