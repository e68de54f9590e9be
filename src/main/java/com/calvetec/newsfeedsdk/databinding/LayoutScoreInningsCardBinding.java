/*
 * Binds the score innings card layout: a LinearLayout root with fourteen required children. These
 * are four TableLayouts, four nested LinearLayouts, the images arrow and ivFlag, and the TextViews
 * tvTeam, tvTeamOvers, tvTeamScore and tvDidNotBat. inflate builds the tree from the layout
 * resource and hands it to bind, and bind is also usable on a tree inflated elsewhere. bind
 * resolves the fourteen ids in the order the fields are declared and throws on the first miss, so
 * every public field of a returned binding is non-null. The references are final and handed to
 * callers as they are; the binding does no work beyond holding them.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.calvetec.newsfeedsdk.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutScoreInningsCardBinding implements ViewBinding {
  /**
   * Unlike mainLayout and team, this LinearLayout is not looked up: it is the view passed to bind,
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView arrow;

  /**
   * The four TableLayout fields are only references; this class never adds or clears rows.
   */
  @NonNull
  public final TableLayout batsmanTable;

  @NonNull
  public final TableLayout bowlersTable;

  @NonNull
  public final TableLayout fallOfWicketsTable;

  /**
   * If the element with id ivFlag is another view class, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView ivFlag;

  @NonNull
  public final LinearLayout llAdLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TableLayout powerPlayTable;

  @NonNull
  public final LinearLayout team;

  @NonNull
  public final TextView tvDidNotBat;

  @NonNull
  public final LinearLayout tvDidNotBatLayout;

  @NonNull
  public final TextView tvTeam;

  @NonNull
  public final TextView tvTeamOvers;

  @NonNull
  public final TextView tvTeamScore;

  private LayoutScoreInningsCardBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView arrow, @NonNull TableLayout batsmanTable,
      @NonNull TableLayout bowlersTable, @NonNull TableLayout fallOfWicketsTable,
      @NonNull CircleImageView ivFlag, @NonNull LinearLayout llAdLayout,
      @NonNull LinearLayout mainLayout, @NonNull TableLayout powerPlayTable,
      @NonNull LinearLayout team, @NonNull TextView tvDidNotBat,
      @NonNull LinearLayout tvDidNotBatLayout, @NonNull TextView tvTeam,
      @NonNull TextView tvTeamOvers, @NonNull TextView tvTeamScore) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.batsmanTable = batsmanTable;
    this.bowlersTable = bowlersTable;
    this.fallOfWicketsTable = fallOfWicketsTable;
    this.ivFlag = ivFlag;
    this.llAdLayout = llAdLayout;
    this.mainLayout = mainLayout;
    this.powerPlayTable = powerPlayTable;
    this.team = team;
    this.tvDidNotBat = tvDidNotBat;
    this.tvDidNotBatLayout = tvDidNotBatLayout;
    this.tvTeam = tvTeam;
    this.tvTeamOvers = tvTeamOvers;
    this.tvTeamScore = tvTeamScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScoreInningsCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent and attaches nothing; the caller adds getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScoreInningsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the card root. A supplied parent only shapes
    // the layout params, and attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.layout_score_innings_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScoreInningsCardBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it holds the first missing id; e.g.
    // with every view present except tvDidNotBatLayout, ten lookups succeed and the message names
    // tvDidNotBatLayout.
    missingId: {
      id = R.id.arrow;
      AppCompatImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.batsmanTable;
      TableLayout batsmanTable = rootView.findViewById(id);
      if (batsmanTable == null) {
        break missingId;
      }

      id = R.id.bowlersTable;
      TableLayout bowlersTable = rootView.findViewById(id);
      if (bowlersTable == null) {
        break missingId;
      }

      id = R.id.fallOfWicketsTable;
      TableLayout fallOfWicketsTable = rootView.findViewById(id);
      if (fallOfWicketsTable == null) {
        break missingId;
      }

      id = R.id.ivFlag;
      CircleImageView ivFlag = rootView.findViewById(id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.llAdLayout;
      LinearLayout llAdLayout = rootView.findViewById(id);
      if (llAdLayout == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.powerPlayTable;
      TableLayout powerPlayTable = rootView.findViewById(id);
      if (powerPlayTable == null) {
        break missingId;
      }

      id = R.id.team;
      LinearLayout team = rootView.findViewById(id);
      if (team == null) {
        break missingId;
      }

      id = R.id.tvDidNotBat;
      TextView tvDidNotBat = rootView.findViewById(id);
      if (tvDidNotBat == null) {
        break missingId;
      }

      id = R.id.tvDidNotBatLayout;
      LinearLayout tvDidNotBatLayout = rootView.findViewById(id);
      if (tvDidNotBatLayout == null) {
        break missingId;
      }

      id = R.id.tvTeam;
      TextView tvTeam = rootView.findViewById(id);
      if (tvTeam == null) {
        break missingId;
      }

      id = R.id.tvTeamOvers;
      TextView tvTeamOvers = rootView.findViewById(id);
      if (tvTeamOvers == null) {
        break missingId;
      }

      id = R.id.tvTeamScore;
      TextView tvTeamScore = rootView.findViewById(id);
      if (tvTeamScore == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The root is then cast to LinearLayout,
      // which throws ClassCastException for any other root type.
      return new LayoutScoreInningsCardBinding((LinearLayout) rootView, arrow, batsmanTable,
          bowlersTable, fallOfWicketsTable, ivFlag, llAdLayout, mainLayout, powerPlayTable, team,
          tvDidNotBat, tvDidNotBatLayout, tvTeam, tvTeamOvers, tvTeamScore);
    }
    // getResourceName yields the package-qualified name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
