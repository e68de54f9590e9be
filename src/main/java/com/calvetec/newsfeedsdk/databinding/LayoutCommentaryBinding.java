/*
 * Looks up every required view of one inflated layout a single time and keeps each as a typed,
 * non-null public field, so later code reaches them without searching the tree again. Instances
 * come only from bind, which both inflate methods call after building the tree from
 * R.layout.layout_commentary; the private constructor just stores what bind found. bind searches
 * the given root for each id in a fixed order. At the first id it cannot find, it throws a
 * NullPointerException naming that id's resource. The binding keeps no other state, and getRoot
 * returns the root RelativeLayout so it can be placed in a window or a parent.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvetec.newsfeedsdk.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds one final reference for each view the layout must contain, plus the root. bind fails
 * before construction if any lookup comes back null, so every field of a built instance is
 * non-null and never changes afterwards.
 */
public final class LayoutCommentaryBinding implements ViewBinding {
  /**
   * The view that bind was given, cast to RelativeLayout. It is kept private and exposed through
   * getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is set once, by the constructor, to the view bind found under the id
   * of the same name, so reading a field never triggers a search. This ProgressBar and pbLoading
   * come from separate ids and are separate fields.
   */
  @NonNull
  public final ProgressBar commentaryLoading;

  @NonNull
  public final CardView cvMatchSummary;

  @NonNull
  public final NestedScrollView headerView;

  /**
   * The seven CircleImageView fields use the de.hdodenhof circleimageview library class. Their
   * layout entries must be that class, or the typed assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAwardPlayerImage;

  @NonNull
  public final CircleImageView ivBatsmanAImage;

  @NonNull
  public final CircleImageView ivBatsmanBImage;

  @NonNull
  public final CircleImageView ivBowlerAImage;

  @NonNull
  public final CircleImageView ivBowlerBImage;

  @NonNull
  public final CircleImageView ivFlagOne;

  @NonNull
  public final CircleImageView ivFlagTwo;

  /**
   * Three LinearLayout containers under separate ids. The binding only holds them and adds no
   * children, so their contents are left to the caller.
   */
  @NonNull
  public final LinearLayout llAdLayout;

  @NonNull
  public final LinearLayout llAdLayout2;

  @NonNull
  public final LinearLayout llAdLayout3;

  /**
   * Typed HorizontalScrollView, not LinearLayout. The layout entry for R.id.llCommentBar must be
   * of that type, or the lookup in bind fails on the cast.
   */
  @NonNull
  public final HorizontalScrollView llCommentBar;

  @NonNull
  public final LinearLayout llPlayerOfTheMatch;

  @NonNull
  public final LinearLayout llScoreLayout;

  /**
   * The only text field typed as plain TextView rather than AppCompatTextView, so any TextView
   * subclass in the layout passes its lookup.
   */
  @NonNull
  public final TextView matchNotStarted;

  @NonNull
  public final AppCompatTextView notStartedInnings;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Six RecyclerView fields are bound here. The binding only finds them and sets no adapter or
   * layout manager, so each needs both from the caller before it shows any items.
   */
  @NonNull
  public final RecyclerView rvBall;

  @NonNull
  public final RecyclerView rvCommentaryBatsmen;

  @NonNull
  public final RecyclerView rvCommentaryBowler;

  @NonNull
  public final RecyclerView rvCommentaryComment;

  @NonNull
  public final RecyclerView rvCommentaryOver;

  @NonNull
  public final RecyclerView rvCommentaryTabs;

  @NonNull
  public final LinearLayout testInningsA;

  @NonNull
  public final LinearLayout testInningsB;

  /**
   * Every text field from here on is AppCompatTextView. Each layout entry must be that class or a
   * subclass, because bind assigns each lookup straight to that type.
   */
  @NonNull
  public final AppCompatTextView tvAwardPlayerName;

  @NonNull
  public final AppCompatTextView tvAwardType;

  @NonNull
  public final AppCompatTextView tvInnings;

  @NonNull
  public final AppCompatTextView tvLastWicket;

  @NonNull
  public final AppCompatTextView tvLive;

  @NonNull
  public final AppCompatTextView tvMatchEquation;

  @NonNull
  public final AppCompatTextView tvMatchEquationTwo;

  @NonNull
  public final AppCompatTextView tvTeamA;

  @NonNull
  public final AppCompatTextView tvTeamABatsman;

  @NonNull
  public final AppCompatTextView tvTeamABatsmanBalls;

  @NonNull
  public final AppCompatTextView tvTeamABatsmanScore;

  @NonNull
  public final AppCompatTextView tvTeamABowler;

  @NonNull
  public final AppCompatTextView tvTeamABowlerOvers;

  @NonNull
  public final AppCompatTextView tvTeamABowlerStats;

  @NonNull
  public final AppCompatTextView tvTeamAOvers;

  @NonNull
  public final AppCompatTextView tvTeamAOversTwo;

  @NonNull
  public final AppCompatTextView tvTeamAScore;

  @NonNull
  public final AppCompatTextView tvTeamAScoreTwo;

  @NonNull
  public final AppCompatTextView tvTeamATestOvers;

  @NonNull
  public final AppCompatTextView tvTeamATestScore;

  @NonNull
  public final AppCompatTextView tvTeamATwo;

  @NonNull
  public final AppCompatTextView tvTeamB;

  @NonNull
  public final AppCompatTextView tvTeamBBatsman;

  @NonNull
  public final AppCompatTextView tvTeamBBatsmanBalls;

  @NonNull
  public final AppCompatTextView tvTeamBBatsmanScore;

  @NonNull
  public final AppCompatTextView tvTeamBBowler;

  @NonNull
  public final AppCompatTextView tvTeamBBowlerOvers;

  @NonNull
  public final AppCompatTextView tvTeamBBowlerStats;

  @NonNull
  public final AppCompatTextView tvTeamBOvers;

  @NonNull
  public final AppCompatTextView tvTeamBOversTwo;

  @NonNull
  public final AppCompatTextView tvTeamBScore;

  @NonNull
  public final AppCompatTextView tvTeamBScoreTwo;

  @NonNull
  public final AppCompatTextView tvTeamBTestOvers;

  @NonNull
  public final AppCompatTextView tvTeamBTestScore;

  @NonNull
  public final AppCompatTextView tvTeamBTwo;

  /**
   * Typed as plain View, so bind accepts any widget under R.id.viewLive, and callers get only View
   * methods unless they cast.
   */
  @NonNull
  public final View viewLive;

  /**
   * Private, so bind is the only way to build an instance, and bind has already checked every
   * argument. Parameters follow the field order, and this list must stay aligned with the call in
   * bind whenever a view is added or removed.
   */
  private LayoutCommentaryBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar commentaryLoading, @NonNull CardView cvMatchSummary,
      @NonNull NestedScrollView headerView, @NonNull CircleImageView ivAwardPlayerImage,
      @NonNull CircleImageView ivBatsmanAImage, @NonNull CircleImageView ivBatsmanBImage,
      @NonNull CircleImageView ivBowlerAImage, @NonNull CircleImageView ivBowlerBImage,
      @NonNull CircleImageView ivFlagOne, @NonNull CircleImageView ivFlagTwo,
      @NonNull LinearLayout llAdLayout, @NonNull LinearLayout llAdLayout2,
      @NonNull LinearLayout llAdLayout3, @NonNull HorizontalScrollView llCommentBar,
      @NonNull LinearLayout llPlayerOfTheMatch, @NonNull LinearLayout llScoreLayout,
      @NonNull TextView matchNotStarted, @NonNull AppCompatTextView notStartedInnings,
      @NonNull ProgressBar pbLoading, @NonNull RecyclerView rvBall,
      @NonNull RecyclerView rvCommentaryBatsmen, @NonNull RecyclerView rvCommentaryBowler,
      @NonNull RecyclerView rvCommentaryComment, @NonNull RecyclerView rvCommentaryOver,
      @NonNull RecyclerView rvCommentaryTabs, @NonNull LinearLayout testInningsA,
      @NonNull LinearLayout testInningsB, @NonNull AppCompatTextView tvAwardPlayerName,
      @NonNull AppCompatTextView tvAwardType, @NonNull AppCompatTextView tvInnings,
      @NonNull AppCompatTextView tvLastWicket, @NonNull AppCompatTextView tvLive,
      @NonNull AppCompatTextView tvMatchEquation, @NonNull AppCompatTextView tvMatchEquationTwo,
      @NonNull AppCompatTextView tvTeamA, @NonNull AppCompatTextView tvTeamABatsman,
      @NonNull AppCompatTextView tvTeamABatsmanBalls, @NonNull AppCompatTextView tvTeamABatsmanScore,
      @NonNull AppCompatTextView tvTeamABowler, @NonNull AppCompatTextView tvTeamABowlerOvers,
      @NonNull AppCompatTextView tvTeamABowlerStats, @NonNull AppCompatTextView tvTeamAOvers,
      @NonNull AppCompatTextView tvTeamAOversTwo, @NonNull AppCompatTextView tvTeamAScore,
      @NonNull AppCompatTextView tvTeamAScoreTwo, @NonNull AppCompatTextView tvTeamATestOvers,
      @NonNull AppCompatTextView tvTeamATestScore, @NonNull AppCompatTextView tvTeamATwo,
      @NonNull AppCompatTextView tvTeamB, @NonNull AppCompatTextView tvTeamBBatsman,
      @NonNull AppCompatTextView tvTeamBBatsmanBalls, @NonNull AppCompatTextView tvTeamBBatsmanScore,
      @NonNull AppCompatTextView tvTeamBBowler, @NonNull AppCompatTextView tvTeamBBowlerOvers,
      @NonNull AppCompatTextView tvTeamBBowlerStats, @NonNull AppCompatTextView tvTeamBOvers,
      @NonNull AppCompatTextView tvTeamBOversTwo, @NonNull AppCompatTextView tvTeamBScore,
      @NonNull AppCompatTextView tvTeamBScoreTwo, @NonNull AppCompatTextView tvTeamBTestOvers,
      @NonNull AppCompatTextView tvTeamBTestScore, @NonNull AppCompatTextView tvTeamBTwo,
      @NonNull View viewLive) {
    // Plain stores with no checks. The non-null promise rests entirely on bind having tested each
    // value before calling.
    this.rootView = rootView;
    this.commentaryLoading = commentaryLoading;
    this.cvMatchSummary = cvMatchSummary;
    this.headerView = headerView;
    this.ivAwardPlayerImage = ivAwardPlayerImage;
    this.ivBatsmanAImage = ivBatsmanAImage;
    this.ivBatsmanBImage = ivBatsmanBImage;
    this.ivBowlerAImage = ivBowlerAImage;
    this.ivBowlerBImage = ivBowlerBImage;
    this.ivFlagOne = ivFlagOne;
    this.ivFlagTwo = ivFlagTwo;
    this.llAdLayout = llAdLayout;
    this.llAdLayout2 = llAdLayout2;
    this.llAdLayout3 = llAdLayout3;
    this.llCommentBar = llCommentBar;
    this.llPlayerOfTheMatch = llPlayerOfTheMatch;
    this.llScoreLayout = llScoreLayout;
    this.matchNotStarted = matchNotStarted;
    this.notStartedInnings = notStartedInnings;
    this.pbLoading = pbLoading;
    this.rvBall = rvBall;
    this.rvCommentaryBatsmen = rvCommentaryBatsmen;
    this.rvCommentaryBowler = rvCommentaryBowler;
    this.rvCommentaryComment = rvCommentaryComment;
    this.rvCommentaryOver = rvCommentaryOver;
    this.rvCommentaryTabs = rvCommentaryTabs;
    this.testInningsA = testInningsA;
    this.testInningsB = testInningsB;
    this.tvAwardPlayerName = tvAwardPlayerName;
    this.tvAwardType = tvAwardType;
    this.tvInnings = tvInnings;
    this.tvLastWicket = tvLastWicket;
    this.tvLive = tvLive;
    this.tvMatchEquation = tvMatchEquation;
    this.tvMatchEquationTwo = tvMatchEquationTwo;
    this.tvTeamA = tvTeamA;
    this.tvTeamABatsman = tvTeamABatsman;
    this.tvTeamABatsmanBalls = tvTeamABatsmanBalls;
    this.tvTeamABatsmanScore = tvTeamABatsmanScore;
    this.tvTeamABowler = tvTeamABowler;
    this.tvTeamABowlerOvers = tvTeamABowlerOvers;
    this.tvTeamABowlerStats = tvTeamABowlerStats;
    this.tvTeamAOvers = tvTeamAOvers;
    this.tvTeamAOversTwo = tvTeamAOversTwo;
    this.tvTeamAScore = tvTeamAScore;
    this.tvTeamAScoreTwo = tvTeamAScoreTwo;
    this.tvTeamATestOvers = tvTeamATestOvers;
    this.tvTeamATestScore = tvTeamATestScore;
    this.tvTeamATwo = tvTeamATwo;
    this.tvTeamB = tvTeamB;
    this.tvTeamBBatsman = tvTeamBBatsman;
    this.tvTeamBBatsmanBalls = tvTeamBBatsmanBalls;
    this.tvTeamBBatsmanScore = tvTeamBBatsmanScore;
    this.tvTeamBBowler = tvTeamBBowler;
    this.tvTeamBBowlerOvers = tvTeamBBowlerOvers;
    this.tvTeamBBowlerStats = tvTeamBBowlerStats;
    this.tvTeamBOvers = tvTeamBOvers;
    this.tvTeamBOversTwo = tvTeamBOversTwo;
    this.tvTeamBScore = tvTeamBScore;
    this.tvTeamBScoreTwo = tvTeamBScoreTwo;
    this.tvTeamBTestOvers = tvTeamBTestOvers;
    this.tvTeamBTestScore = tvTeamBTestScore;
    this.tvTeamBTwo = tvTeamBTwo;
    this.viewLive = viewLive;
  }

  /**
   * Returns the same RelativeLayout on every call. It is the view passed to bind, so after inflate
   * with attachToParent true it is already a child of that parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching. Since attachToParent is
   * false, the null parent is never dereferenced. Without a parent, the root's layout_ attributes
   * get no matching LayoutParams until the caller adds getRoot to a container.
   */
  @NonNull
  public static LayoutCommentaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, since addView is called on
   * it directly. When it is false, parent may be null and only guides how the root's LayoutParams
   * are built.
   */
  @NonNull
  public static LayoutCommentaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but always false for attaching. LayoutInflater then builds LayoutParams
    // suited to the parent's type but returns the layout root itself rather than the parent. bind
    // needs that root, so attaching is done by hand just below.
    View root = inflater.inflate(R.layout.layout_commentary, parent, false);
    // The root is added before bind runs, so if bind then throws for a missing view, the root is
    // already a child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing or wrongly typed view surfaces here as an exception from bind, after inflation
    // itself has succeeded.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one built by inflate. rootView must be a RelativeLayout, and
   * every listed id must be found on it or among its descendants.
   */
  @NonNull
  public static LayoutCommentaryBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    // The labeled block lets each failed lookup jump straight past the constructor call to the
    // error code, while the found views stay local. id is declared outside the block so its last
    // value survives the jump.
    missingId: {
      // id is updated before each search so that, on a break, it names exactly the lookup that
      // failed. Because the order is fixed, when several views are missing only the earliest one
      // in this sequence is reported.
      id = R.id.commentaryLoading;
      // findViewById checks rootView itself and then its descendants. The generic result is cast
      // to the local's type at assignment, so an entry of the wrong class throws
      // ClassCastException here and never reaches the null check.
      ProgressBar commentaryLoading = rootView.findViewById(id);
      if (commentaryLoading == null) {
        break missingId;
      }

      id = R.id.cvMatchSummary;
      CardView cvMatchSummary = rootView.findViewById(id);
      if (cvMatchSummary == null) {
        break missingId;
      }

      id = R.id.headerView;
      NestedScrollView headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.ivAwardPlayerImage;
      CircleImageView ivAwardPlayerImage = rootView.findViewById(id);
      if (ivAwardPlayerImage == null) {
        break missingId;
      }

      id = R.id.ivBatsmanAImage;
      CircleImageView ivBatsmanAImage = rootView.findViewById(id);
      if (ivBatsmanAImage == null) {
        break missingId;
      }

      id = R.id.ivBatsmanBImage;
      CircleImageView ivBatsmanBImage = rootView.findViewById(id);
      if (ivBatsmanBImage == null) {
        break missingId;
      }

      id = R.id.ivBowlerAImage;
      CircleImageView ivBowlerAImage = rootView.findViewById(id);
      if (ivBowlerAImage == null) {
        break missingId;
      }

      id = R.id.ivBowlerBImage;
      CircleImageView ivBowlerBImage = rootView.findViewById(id);
      if (ivBowlerBImage == null) {
        break missingId;
      }

      id = R.id.ivFlagOne;
      CircleImageView ivFlagOne = rootView.findViewById(id);
      if (ivFlagOne == null) {
        break missingId;
      }

      id = R.id.ivFlagTwo;
      CircleImageView ivFlagTwo = rootView.findViewById(id);
      if (ivFlagTwo == null) {
        break missingId;
      }

      id = R.id.llAdLayout;
      LinearLayout llAdLayout = rootView.findViewById(id);
      if (llAdLayout == null) {
        break missingId;
      }

      id = R.id.llAdLayout2;
      LinearLayout llAdLayout2 = rootView.findViewById(id);
      if (llAdLayout2 == null) {
        break missingId;
      }

      id = R.id.llAdLayout3;
      LinearLayout llAdLayout3 = rootView.findViewById(id);
      if (llAdLayout3 == null) {
        break missingId;
      }

      id = R.id.llCommentBar;
      HorizontalScrollView llCommentBar = rootView.findViewById(id);
      if (llCommentBar == null) {
        break missingId;
      }

      id = R.id.llPlayerOfTheMatch;
      LinearLayout llPlayerOfTheMatch = rootView.findViewById(id);
      if (llPlayerOfTheMatch == null) {
        break missingId;
      }

      id = R.id.llScoreLayout;
      LinearLayout llScoreLayout = rootView.findViewById(id);
      if (llScoreLayout == null) {
        break missingId;
      }

      id = R.id.matchNotStarted;
      // Declared as TextView, so this lookup accepts an AppCompatTextView as well. The
      // AppCompatTextView lookups around it are stricter and reject a plain TextView with a
      // ClassCastException.
      TextView matchNotStarted = rootView.findViewById(id);
      if (matchNotStarted == null) {
        break missingId;
      }

      id = R.id.notStartedInnings;
      AppCompatTextView notStartedInnings = rootView.findViewById(id);
      if (notStartedInnings == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      // Each RecyclerView lookup fails the same two ways: a missing id breaks out with that id,
      // and a non-RecyclerView entry throws on the cast.
      id = R.id.rvBall;
      RecyclerView rvBall = rootView.findViewById(id);
      if (rvBall == null) {
        break missingId;
      }

      id = R.id.rvCommentaryBatsmen;
      RecyclerView rvCommentaryBatsmen = rootView.findViewById(id);
      if (rvCommentaryBatsmen == null) {
        break missingId;
      }

      id = R.id.rvCommentaryBowler;
      RecyclerView rvCommentaryBowler = rootView.findViewById(id);
      if (rvCommentaryBowler == null) {
        break missingId;
      }

      id = R.id.rvCommentaryComment;
      RecyclerView rvCommentaryComment = rootView.findViewById(id);
      if (rvCommentaryComment == null) {
        break missingId;
      }

      id = R.id.rvCommentaryOver;
      RecyclerView rvCommentaryOver = rootView.findViewById(id);
      if (rvCommentaryOver == null) {
        break missingId;
      }

      id = R.id.rvCommentaryTabs;
      RecyclerView rvCommentaryTabs = rootView.findViewById(id);
      if (rvCommentaryTabs == null) {
        break missingId;
      }

      id = R.id.testInningsA;
      LinearLayout testInningsA = rootView.findViewById(id);
      if (testInningsA == null) {
        break missingId;
      }

      id = R.id.testInningsB;
      LinearLayout testInningsB = rootView.findViewById(id);
      if (testInningsB == null) {
        break missingId;
      }

      id = R.id.tvAwardPlayerName;
      AppCompatTextView tvAwardPlayerName = rootView.findViewById(id);
      if (tvAwardPlayerName == null) {
        break missingId;
      }

      id = R.id.tvAwardType;
      AppCompatTextView tvAwardType = rootView.findViewById(id);
      if (tvAwardType == null) {
        break missingId;
      }

      id = R.id.tvInnings;
      AppCompatTextView tvInnings = rootView.findViewById(id);
      if (tvInnings == null) {
        break missingId;
      }

      id = R.id.tvLastWicket;
      AppCompatTextView tvLastWicket = rootView.findViewById(id);
      if (tvLastWicket == null) {
        break missingId;
      }

      id = R.id.tvLive;
      AppCompatTextView tvLive = rootView.findViewById(id);
      if (tvLive == null) {
        break missingId;
      }

      id = R.id.tvMatchEquation;
      AppCompatTextView tvMatchEquation = rootView.findViewById(id);
      if (tvMatchEquation == null) {
        break missingId;
      }

      id = R.id.tvMatchEquationTwo;
      AppCompatTextView tvMatchEquationTwo = rootView.findViewById(id);
      if (tvMatchEquationTwo == null) {
        break missingId;
      }

      id = R.id.tvTeamA;
      AppCompatTextView tvTeamA = rootView.findViewById(id);
      if (tvTeamA == null) {
        break missingId;
      }

      id = R.id.tvTeamABatsman;
      AppCompatTextView tvTeamABatsman = rootView.findViewById(id);
      if (tvTeamABatsman == null) {
        break missingId;
      }

      id = R.id.tvTeamABatsmanBalls;
      AppCompatTextView tvTeamABatsmanBalls = rootView.findViewById(id);
      if (tvTeamABatsmanBalls == null) {
        break missingId;
      }

      id = R.id.tvTeamABatsmanScore;
      AppCompatTextView tvTeamABatsmanScore = rootView.findViewById(id);
      if (tvTeamABatsmanScore == null) {
        break missingId;
      }

      id = R.id.tvTeamABowler;
      AppCompatTextView tvTeamABowler = rootView.findViewById(id);
      if (tvTeamABowler == null) {
        break missingId;
      }

      id = R.id.tvTeamABowlerOvers;
      AppCompatTextView tvTeamABowlerOvers = rootView.findViewById(id);
      if (tvTeamABowlerOvers == null) {
        break missingId;
      }

      id = R.id.tvTeamABowlerStats;
      AppCompatTextView tvTeamABowlerStats = rootView.findViewById(id);
      if (tvTeamABowlerStats == null) {
        break missingId;
      }

      id = R.id.tvTeamAOvers;
      AppCompatTextView tvTeamAOvers = rootView.findViewById(id);
      if (tvTeamAOvers == null) {
        break missingId;
      }

      id = R.id.tvTeamAOversTwo;
      AppCompatTextView tvTeamAOversTwo = rootView.findViewById(id);
      if (tvTeamAOversTwo == null) {
        break missingId;
      }

      id = R.id.tvTeamAScore;
      AppCompatTextView tvTeamAScore = rootView.findViewById(id);
      if (tvTeamAScore == null) {
        break missingId;
      }

      id = R.id.tvTeamAScoreTwo;
      AppCompatTextView tvTeamAScoreTwo = rootView.findViewById(id);
      if (tvTeamAScoreTwo == null) {
        break missingId;
      }

      id = R.id.tvTeamATestOvers;
      AppCompatTextView tvTeamATestOvers = rootView.findViewById(id);
      if (tvTeamATestOvers == null) {
        break missingId;
      }

      id = R.id.tvTeamATestScore;
      AppCompatTextView tvTeamATestScore = rootView.findViewById(id);
      if (tvTeamATestScore == null) {
        break missingId;
      }

      id = R.id.tvTeamATwo;
      AppCompatTextView tvTeamATwo = rootView.findViewById(id);
      if (tvTeamATwo == null) {
        break missingId;
      }

      id = R.id.tvTeamB;
      AppCompatTextView tvTeamB = rootView.findViewById(id);
      if (tvTeamB == null) {
        break missingId;
      }

      id = R.id.tvTeamBBatsman;
      AppCompatTextView tvTeamBBatsman = rootView.findViewById(id);
      if (tvTeamBBatsman == null) {
        break missingId;
      }

      id = R.id.tvTeamBBatsmanBalls;
      AppCompatTextView tvTeamBBatsmanBalls = rootView.findViewById(id);
      if (tvTeamBBatsmanBalls == null) {
        break missingId;
      }

      id = R.id.tvTeamBBatsmanScore;
      AppCompatTextView tvTeamBBatsmanScore = rootView.findViewById(id);
      if (tvTeamBBatsmanScore == null) {
        break missingId;
      }

      id = R.id.tvTeamBBowler;
      AppCompatTextView tvTeamBBowler = rootView.findViewById(id);
      if (tvTeamBBowler == null) {
        break missingId;
      }

      id = R.id.tvTeamBBowlerOvers;
      AppCompatTextView tvTeamBBowlerOvers = rootView.findViewById(id);
      if (tvTeamBBowlerOvers == null) {
        break missingId;
      }

      id = R.id.tvTeamBBowlerStats;
      AppCompatTextView tvTeamBBowlerStats = rootView.findViewById(id);
      if (tvTeamBBowlerStats == null) {
        break missingId;
      }

      id = R.id.tvTeamBOvers;
      AppCompatTextView tvTeamBOvers = rootView.findViewById(id);
      if (tvTeamBOvers == null) {
        break missingId;
      }

      id = R.id.tvTeamBOversTwo;
      AppCompatTextView tvTeamBOversTwo = rootView.findViewById(id);
      if (tvTeamBOversTwo == null) {
        break missingId;
      }

      id = R.id.tvTeamBScore;
      AppCompatTextView tvTeamBScore = rootView.findViewById(id);
      if (tvTeamBScore == null) {
        break missingId;
      }

      id = R.id.tvTeamBScoreTwo;
      AppCompatTextView tvTeamBScoreTwo = rootView.findViewById(id);
      if (tvTeamBScoreTwo == null) {
        break missingId;
      }

      id = R.id.tvTeamBTestOvers;
      AppCompatTextView tvTeamBTestOvers = rootView.findViewById(id);
      if (tvTeamBTestOvers == null) {
        break missingId;
      }

      id = R.id.tvTeamBTestScore;
      AppCompatTextView tvTeamBTestScore = rootView.findViewById(id);
      if (tvTeamBTestScore == null) {
        break missingId;
      }

      id = R.id.tvTeamBTwo;
      AppCompatTextView tvTeamBTwo = rootView.findViewById(id);
      if (tvTeamBTwo == null) {
        break missingId;
      }

      id = R.id.viewLive;
      // Any View subclass passes this lookup, so only absence makes it fail. As the last lookup,
      // it is reached only when all the others succeeded.
      View viewLive = rootView.findViewById(id);
      if (viewLive == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root's RelativeLayout cast is checked here,
      // after all child lookups, so a wrong root type throws ClassCastException even when every
      // child view is present.
      return new LayoutCommentaryBinding((RelativeLayout) rootView, commentaryLoading, cvMatchSummary,
          headerView, ivAwardPlayerImage, ivBatsmanAImage, ivBatsmanBImage, ivBowlerAImage,
          ivBowlerBImage, ivFlagOne, ivFlagTwo, llAdLayout, llAdLayout2, llAdLayout3, llCommentBar,
          llPlayerOfTheMatch, llScoreLayout, matchNotStarted, notStartedInnings, pbLoading, rvBall,
          rvCommentaryBatsmen, rvCommentaryBowler, rvCommentaryComment, rvCommentaryOver,
          rvCommentaryTabs, testInningsA, testInningsB, tvAwardPlayerName, tvAwardType, tvInnings,
          tvLastWicket, tvLive, tvMatchEquation, tvMatchEquationTwo, tvTeamA, tvTeamABatsman,
          tvTeamABatsmanBalls, tvTeamABatsmanScore, tvTeamABowler, tvTeamABowlerOvers,
          tvTeamABowlerStats, tvTeamAOvers, tvTeamAOversTwo, tvTeamAScore, tvTeamAScoreTwo,
          tvTeamATestOvers, tvTeamATestScore, tvTeamATwo, tvTeamB, tvTeamBBatsman,
          tvTeamBBatsmanBalls, tvTeamBBatsmanScore, tvTeamBBowler, tvTeamBBowlerOvers,
          tvTeamBBowlerStats, tvTeamBOvers, tvTeamBOversTwo, tvTeamBScore, tvTeamBScoreTwo,
          tvTeamBTestOvers, tvTeamBTestScore, tvTeamBTwo, viewLive);
    }
    // Reached only through a break, so id holds the first missing id in lookup order.
    // getResourceName turns it into a full name: for example, if tvLive is absent and every
    // earlier view exists, the name has the form package:id/tvLive.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so inflate and bind declare no exception and callers must
    // catch it themselves to survive a mismatched layout. The message is the fixed prefix followed
    // by the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
