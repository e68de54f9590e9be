/*
 * A custom LinearLayout that shows a cricket match's scorecard header, the current batsmen and
 * bowlers, and ball-by-ball commentary for one innings at a time. setData must run first, because
 * it stores the ScoreCardData, file name and post source and looks up the child views that every
 * later call writes to. It then fills team scores, best performers, awards and the match equation,
 * picks the latest innings present, and builds innings tabs. The tabs and setData both go through
 * setCommentary, which works out the last completed over and hands the request to getScorecard
 * with a SetCommentaryResponseListener. updateData applies JSON live-score pushes on the UI
 * thread, but only when their filename matches the one given to setData.
 */
package com.calvetec.newsfeedsdk.customview

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.content.Context

import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calvetec.newsfeedsdk.FeedSdk
import com.calvetec.newsfeedsdk.R
import com.calvetec.newsfeedsdk.adapter.CommentaryOverAdapter
import com.calvetec.newsfeedsdk.adapter.CommentaryPlayerAdapter
import com.calvetec.newsfeedsdk.adapter.CommentaryTabsAdapter
import com.calvetec.newsfeedsdk.apicalls.getScorecard
import com.calvetec.newsfeedsdk.callbacks.TabSelectedListener
import com.calvetec.newsfeedsdk.model.BattingDetailModel
import com.calvetec.newsfeedsdk.model.CommentaryModel
import com.calvetec.newsfeedsdk.model.feeds.Item
import com.calvetec.newsfeedsdk.model.scorecard.BattingDetail
import com.calvetec.newsfeedsdk.model.scorecard.BowlingDetail
import com.calvetec.newsfeedsdk.model.scorecard.FallOfWicket
import com.calvetec.newsfeedsdk.model.scorecard.ScoreCardData
import com.calvetec.newsfeedsdk.utils.requestFeedAd
import com.bumptech.glide.Glide

import de.hdodenhof.circleimageview.CircleImageView

import java.util.Locale

import org.json.JSONObject

class CommentaryView : LinearLayout {

    /**
     * Set by initView in every constructor. Because inflate is given this as its root, it returns
     * this layout itself, so view.findViewById and plain findViewById search the same tree.
     */
    private lateinit var view: View
    private var innings = 0
    /**
     * Stored by setData and read with !! by the tab listener and updateData. Before setData it is
     * null, so a tab tap throws inside the listener's try and is only printed.
     */
    private var scoreCardData: ScoreCardData? = null

    /**
     * These view references stay null until setData looks them up, so writes to them with ?. do
     * nothing before then. The "Two" views repeat the first and second innings text in a second
     * score area, and the Test views hold the third and fourth innings. updateData writes only the
     * views without "Two".
     */
    var tvTeamA: AppCompatTextView? = null
    var tvTeamB: AppCompatTextView? = null
    var tvTeamATwo: AppCompatTextView? = null
    var tvTeamBTwo: AppCompatTextView? = null
    var tvTeamATestScore: AppCompatTextView? = null
    var tvTeamBTestScore: AppCompatTextView? = null
    var tvTeamATestOvers: AppCompatTextView? = null
    var tvTeamBTestOvers: AppCompatTextView? = null
    var tvTeamAScore: AppCompatTextView? = null
    var tvTeamAScoreTwo: AppCompatTextView? = null
    var tvTeamBScore: AppCompatTextView? = null
    var tvTeamBScoreTwo: AppCompatTextView? = null
    var tvTeamAOvers: AppCompatTextView? = null
    var tvTeamAOversTwo: AppCompatTextView? = null
    var tvTeamBOvers: AppCompatTextView? = null
    var tvTeamBOversTwo: AppCompatTextView? = null
    var testInningsA: LinearLayout? = null
    var testInningsB: LinearLayout? = null
    var tvLastWicket: AppCompatTextView? = null
    var tvInnings: AppCompatTextView? = null

    /**
     * The three lists hold the batsmen at the crease, the bowlers now bowling, and the
     * over-by-over commentary.
     */
    var rvCommentaryBatsmen: RecyclerView? = null
    var rvCommentaryBowler: RecyclerView? = null
    var commentaryLoading: ProgressBar? = null
    var rvCommentaryOver: RecyclerView? = null
    var notStartedInnings: AppCompatTextView? = null
    var llScoreLayout: LinearLayout? = null

    /**
     * lateinit, so reading it before something assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var commentaryOverAdapter: CommentaryOverAdapter
    var tvMatchEquation: AppCompatTextView? = null
    var llAdLayout: LinearLayout? = null
    var llAdLayout2: LinearLayout? = null
    var llAdLayout3: LinearLayout? = null

    /**
     * Compared with the "filename" of each live-score payload in updateData, and passed to
     * getScorecard to name the match.
     */
    var fileName: String = ""
    /**
     * Replaced with a new empty list at the start of every setCommentary call.
     */
    var oversList: ArrayList<CommentaryModel> = arrayListOf()
    var postSource: String = ""

    /**
     * Maps tab position 0 to 3 onto innings 1 to 4 and reloads commentary with that innings' overs
     * and allotted overs. For example, tapping position 2 reads the third innings and calls
     * setCommentary(3, ...).
     */
    private var commentaryTabListener = object : TabSelectedListener {
        override fun onTabClicked(v: View, position: Int) {
            // Positions outside 0..3 have no innings to map to and are ignored.
            if (position < 0 || position > 3) return
            try {
                val inningData = when (position) {
                    // If the chosen innings is missing, inningData is null and overs arrive as
                    // null. setCommentary then fails its overs!! inside its own try, so nothing is
                    // requested.
                    0 -> scoreCardData!!.innings?.first
                    1 -> scoreCardData!!.innings?.second
                    2 -> scoreCardData!!.innings?.third
                    else -> scoreCardData!!.innings?.fourth
                }
                setCommentary(
                    position + 1,
                    scoreCardData!!,
                    postSource,
                    inningData?.scores?.overs,
                    inningData?.scores?.allottedOvers
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }


    /**
     * Every constructor inflates the layout, so the view is usable whether it is created in code
     * or from XML.
     */
    constructor(context: Context?) : super(context) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    private fun initView() {
        view = inflate(context, R.layout.layout_commentary, this)
    }

    /**
     * Fills the whole layout from one scorecard. Ads and match status come first, then the header
     * and the live-innings lists, Test rows, awards, flags, best performers, equation, team scores
     * and finally the innings tabs with the initial commentary load. Most sections sit in their
     * own try, so one missing field blanks only that section. The type!! and awardType!! reads are
     * outside any try.
     */
    @SuppressLint("SetTextI18n")
    fun setData(
        scoreCardData: ScoreCardData,
        matchType: String,
        fileName: String,
        postSource: String
    ) {
        this.scoreCardData = scoreCardData
        this.fileName = fileName
        this.postSource = postSource
        rvCommentaryBatsmen = view.findViewById(R.id.rvCommentaryBatsmen)
        rvCommentaryBowler = view.findViewById(R.id.rvCommentaryBowler)
        rvCommentaryOver = view.findViewById(R.id.rvCommentaryOver)
        commentaryLoading = view.findViewById(R.id.commentaryLoading)

        // Turns off nested scrolling for the over list, so it does not take part in nested scroll
        // dispatch with a scrolling parent.
        rvCommentaryOver?.isNestedScrollingEnabled = false


        llAdLayout = findViewById(R.id.llAdLayout)
        llAdLayout2 = findViewById(R.id.llAdLayout2)
        llAdLayout3 = findViewById(R.id.llAdLayout3)
        // Case-insensitive, so "Test" or "TEST" both count. type must be non-null here.
        val isTestMatch = (scoreCardData.type!!.lowercase(Locale.ROOT)) == "test"
        // The live-score ad goes into the third ad slot whenever ads are enabled. If mAdsModel is
        // null, the id passed is the string "null", because a nullable's toString gives that.
        if (FeedSdk.showAds)
            requestFeedAd(
                llAdLayout3!!,
                R.layout.native_ad_feed_small,
                FeedSdk.mAdsModel?.ad_id_live_score.toString()
            )
        val list = ArrayList<String>()
        list.add("")
        list.add("")
        list.add("")
        list.add("")
        list.add("")
        list.add("")

        this.scoreCardData = scoreCardData

        val headerView: NestedScrollView = view.findViewById(R.id.headerView)

        headerView.visibility = VISIBLE

        llScoreLayout = view.findViewById(R.id.llScoreLayout)
        val pbLoading: ProgressBar = view.findViewById(R.id.pbLoading)
        val viewLive: View = view.findViewById(R.id.viewLive)
        val tvLive: AppCompatTextView = view.findViewById(R.id.tvLive)
        tvInnings = view.findViewById(R.id.tvInnings)

        pbLoading.visibility = GONE

        // Completed matches hide the live batsmen/bowlers panel and the innings label, and turn
        // the live badge into a green "COMPLETED". Test matches also hide the summary card, while
        // other formats get the commentary ad. Ongoing matches show the innings label, hide the
        // summary card and get the commentary ad.
        if (matchType == "past_matches") {
            llScoreLayout?.visibility = GONE


            // backgroundTintList exists only from API 21, so older devices keep the badge's
            // default tint.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                viewLive.backgroundTintList = ContextCompat.getColorStateList(
                    context,
                    R.color.gnt_dark_green
                )
            tvLive.text = "COMPLETED"
            tvLive.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.gnt_dark_green
                )
            )

            tvInnings?.visibility = GONE

            if (isTestMatch) {
                view.findViewById<CardView>(R.id.cvMatchSummary).visibility = GONE
            } else {
                if (FeedSdk.showAds)
                    requestFeedAd(
                        llAdLayout!!,
                        R.layout.native_ad_feed_small,
                        FeedSdk.mAdsModel?.ad_id_commentary.toString()
                    )
            }

        } else {
            if (FeedSdk.showAds)
                requestFeedAd(
                    llAdLayout!!,
                    R.layout.native_ad_feed_small,
                    FeedSdk.mAdsModel?.ad_id_commentary.toString()
                )
            tvInnings?.visibility = VISIBLE
            view.findViewById<CardView>(R.id.cvMatchSummary).visibility = GONE
        }

        tvMatchEquation = view.findViewById(R.id.tvMatchEquation)

        notStartedInnings = view.findViewById(R.id.notStartedInnings)

        val tvMatchEquationTwo: AppCompatTextView = view.findViewById(R.id.tvMatchEquationTwo)
        tvTeamA = view.findViewById(R.id.tvTeamA)
        tvTeamB = view.findViewById(R.id.tvTeamB)
        tvTeamAScore = view.findViewById(R.id.tvTeamAScore)
        tvTeamBScore = view.findViewById(R.id.tvTeamBScore)
        tvTeamAOvers = view.findViewById(R.id.tvTeamAOvers)
        tvTeamBOvers = view.findViewById(R.id.tvTeamBOvers)
        testInningsA = view.findViewById(R.id.testInningsA)
        testInningsB = view.findViewById(R.id.testInningsB)
        tvTeamATestScore = view.findViewById(R.id.tvTeamATestScore)
        tvTeamBTestScore = view.findViewById(R.id.tvTeamBTestScore)
        tvTeamATestOvers = view.findViewById(R.id.tvTeamATestOvers)
        tvTeamBTestOvers = view.findViewById(R.id.tvTeamBTestOvers)
        tvTeamATwo = view.findViewById(R.id.tvTeamATwo)
        tvTeamBTwo = view.findViewById(R.id.tvTeamBTwo)
        tvTeamAScoreTwo = view.findViewById(R.id.tvTeamAScoreTwo)
        tvTeamBScoreTwo = view.findViewById(R.id.tvTeamBScoreTwo)
        tvTeamAOversTwo = view.findViewById(R.id.tvTeamAOversTwo)
        tvTeamBOversTwo = view.findViewById(R.id.tvTeamBOversTwo)
        val tvTeamABatsman: AppCompatTextView = view.findViewById(R.id.tvTeamABatsman)
        val tvTeamABatsmanScore: AppCompatTextView = view.findViewById(R.id.tvTeamABatsmanScore)
        val tvTeamABatsmanBalls: AppCompatTextView = view.findViewById(R.id.tvTeamABatsmanBalls)
        val tvTeamBBatsman: AppCompatTextView = view.findViewById(R.id.tvTeamBBatsman)
        val tvTeamBBatsmanScore: AppCompatTextView = view.findViewById(R.id.tvTeamBBatsmanScore)
        val tvTeamBBatsmanBalls: AppCompatTextView = view.findViewById(R.id.tvTeamBBatsmanBalls)
        val tvTeamABowler: AppCompatTextView = view.findViewById(R.id.tvTeamABowler)
        val tvTeamABowlerStats: AppCompatTextView = view.findViewById(R.id.tvTeamABowlerStats)
        val tvTeamABowlerOvers: AppCompatTextView = view.findViewById(R.id.tvTeamABowlerOvers)
        val tvTeamBBowler: AppCompatTextView = view.findViewById(R.id.tvTeamBBowler)
        val tvTeamBBowlerStats: AppCompatTextView = view.findViewById(R.id.tvTeamBBowlerStats)
        val tvTeamBBowlerOvers: AppCompatTextView = view.findViewById(R.id.tvTeamBBowlerOvers)
        val ivFlagOne: CircleImageView = view.findViewById(R.id.ivFlagOne)
        val ivFlagTwo: CircleImageView = view.findViewById(R.id.ivFlagTwo)
        val ivBatsmanAImage: CircleImageView = view.findViewById(R.id.ivBatsmanAImage)
        val ivBatsmanImage: CircleImageView = view.findViewById(R.id.ivBatsmanBImage)
        val ivBwlerAImage: CircleImageView = view.findViewById(R.id.ivBowlerAImage)
        val ivBowlerBImage: CircleImageView = view.findViewById(R.id.ivBowlerBImage)
        val ivAwardPlayerImage: CircleImageView = view.findViewById(R.id.ivAwardPlayerImage)
        val tvAwardPlayerName: AppCompatTextView = view.findViewById(R.id.tvAwardPlayerName)
        val tvAwardType: AppCompatTextView = view.findViewById(R.id.tvAwardType)
        tvLastWicket = view.findViewById(R.id.tvLastWicket)
        val matchNotStarted: TextView = view.findViewById(R.id.matchNotStarted)


        // The header appears only if the first or second innings exists. A scorecard with only
        // later innings, or none, shows the "not started" message instead.
        if (scoreCardData.innings != null &&
            (scoreCardData.innings!!.first != null || scoreCardData.innings!!.second != null)
        ) {
            headerView.visibility = VISIBLE
            matchNotStarted.visibility = GONE
        } else {
            headerView.visibility = GONE
            pbLoading.visibility = GONE
            matchNotStarted.visibility = VISIBLE
        }

        // Checks from the fourth innings downwards, so the label and the batsmen/bowlers panel
        // always show the latest innings present. For example, with first and second present, the
        // label reads "2nd Inns" and the second innings' lists are used.
        if (scoreCardData.innings?.fourth != null) {
            tvInnings?.text = "4th Inns"
            setScoreLayout(
                scoreCardData.innings!!.fourth!!.fallOfWickets,
                scoreCardData.innings!!.fourth!!.battingDetails,
                scoreCardData.innings!!.fourth!!.bowlingDetails
            )
        } else if (scoreCardData.innings?.third != null) {
            tvInnings?.text = "3rd Inns"
            setScoreLayout(
                scoreCardData.innings!!.third!!.fallOfWickets,
                scoreCardData.innings!!.third!!.battingDetails,
                scoreCardData.innings!!.third!!.bowlingDetails
            )
        } else if (scoreCardData.innings?.second != null) {
            tvInnings?.text = "2nd Inns"
            setScoreLayout(
                scoreCardData.innings!!.second!!.fallOfWickets,
                scoreCardData.innings!!.second!!.battingDetails,
                scoreCardData.innings!!.second!!.bowlingDetails
            )
        } else if (scoreCardData.innings?.first != null) {
            tvInnings?.text = "1st Inns"
            setScoreLayout(
                scoreCardData.innings!!.first!!.fallOfWickets,
                scoreCardData.innings!!.first!!.battingDetails,
                scoreCardData.innings!!.first!!.bowlingDetails
            )
        } else {
            // With no innings at all there is nobody at the crease, so the panel is hidden.
            llScoreLayout?.visibility = GONE
        }
        checkTestMatch(scoreCardData)

        // Only the first award is shown. Its awardType id is looked up in the awardType list to
        // get a display name. If several entries match, the last one wins; if none match, the
        // layout's own text stays.
        if (!scoreCardData.awards.isNullOrEmpty()) {
            val awardId = scoreCardData.awards!![0].awardType
            for (award in scoreCardData.awardType!!) {
                if (award.id == awardId) {
                    tvAwardType.text = award.name
                }
            }
            tvAwardPlayerName.text = scoreCardData.awards!![0].playerName
            Glide.with(context).load(scoreCardData.awards!![0].playerImage)
                .placeholder(R.drawable.ic_user)
                .error(R.drawable.ic_user)
                .into(ivAwardPlayerImage)
        } else
            view.findViewById<LinearLayout>(R.id.llPlayerOfTheMatch).visibility = GONE

        try {
            // Decides which team batted first from the toss winner and the elected choice.
            val tosWonBy = scoreCardData.tosswonby
            val choseTo = scoreCardData.tossElectedTo

            val flagOneIndex: Int
            val flagTwoIndex: Int

            // The first flag shows the team that batted first
            if ((tosWonBy == scoreCardData.teamInfo!![0].teamId) == (choseTo == "field")) {
                // Example: team 0 wins the toss and elects to field, so true == true gives flags
                // 1,0 and team 1 (which batted) comes first. If team 1 wins and fields, false ==
                // true gives 0,1. Any choice other than "field" is treated as batting.
                flagOneIndex = 1
                flagTwoIndex = 0
            } else {
                flagOneIndex = 0
                flagTwoIndex = 1
            }

            // Glide shows the placeholder while loading and the same flag icon if the image fails
            // or the URL is null.
            Glide.with(context).load(scoreCardData.teamInfo!![flagOneIndex].teamImage)
                .placeholder(R.drawable.ic_flag)
                .error(R.drawable.ic_flag)
                .into(ivFlagOne)

            Glide.with(context).load(scoreCardData.teamInfo!![flagTwoIndex].teamImage)
                .placeholder(R.drawable.ic_flag)
                .error(R.drawable.ic_flag)
                .into(ivFlagTwo)

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Each best-performer block has its own try, so a null summary or one with fewer than two
        // entries blanks only the affected views. Row "A" pairs summary[0]'s best batsman with
        // summary[1]'s best bowler, and row "B" pairs summary[1]'s best batsman with summary[0]'s
        // best bowler.
        try {
            Glide.with(context).load(
                scoreCardData.summary!![0].bestBatsman?.playerImage
            )
                .placeholder(R.drawable.ic_user)
                .error(R.drawable.ic_user)
                .into(ivBatsmanAImage)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            Glide.with(context).load(
                scoreCardData.summary!![1].bestBatsman?.playerImage
            )
                .placeholder(R.drawable.ic_user)
                .error(R.drawable.ic_user)
                .into(ivBatsmanImage)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            Glide.with(context).load(
                scoreCardData.summary!![1].bestBowling?.playerImage
            )
                .placeholder(R.drawable.ic_user)
                .error(R.drawable.ic_user)
                .into(ivBwlerAImage)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            Glide.with(context).load(
                scoreCardData.summary!![0].bestBowling?.playerImage
            )
                .placeholder(R.drawable.ic_user)
                .error(R.drawable.ic_user)
                .into(ivBowlerBImage)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val bestBatsmanATeamA = scoreCardData.summary!![0].bestBatsman
            tvTeamABatsman.text = bestBatsmanATeamA?.batsman
            tvTeamABatsmanScore.text = bestBatsmanATeamA?.runs
            tvTeamABatsmanBalls.text = "(" + bestBatsmanATeamA?.balls + ")"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val bestBowlerATeamA = scoreCardData.summary!![1].bestBowling
            tvTeamABowler.text = bestBowlerATeamA?.bowler
            // Shown as runs/wickets, so 32 runs and 3 wickets reads "32/3", followed by overs in
            // brackets.
            tvTeamABowlerStats.text =
                "${bestBowlerATeamA?.runs}/${scoreCardData.summary!![1].bestBowling?.wickets}"
            tvTeamABowlerOvers.text = "(" + scoreCardData.summary!![1].bestBowling?.overs + ")"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val bestBatsmanATeamB = scoreCardData.summary!![1].bestBatsman
            tvTeamBBatsman.text = bestBatsmanATeamB?.batsman
            tvTeamBBatsmanScore.text = bestBatsmanATeamB?.runs
            tvTeamBBatsmanBalls.text = "(" + bestBatsmanATeamB?.balls + ")"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val bestBowlerATeamB = scoreCardData.summary!![0].bestBowling
            tvTeamBBowler.text = bestBowlerATeamB?.bowler
            tvTeamBBowlerStats.text =
                "${scoreCardData.summary!![0].bestBowling?.runs}/${scoreCardData.summary!![0].bestBowling?.wickets}"
            tvTeamBBowlerOvers.text = "(" + scoreCardData.summary!![0].bestBowling?.overs + ")"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // Test matches prefix the day and session. Day "2", session "3" and equation "needs
            // 120" give "Day 2: 3rd Session - needs 120". Other formats show only the first
            // equation entry. If matchequation is null, the !! throws and both equation views keep
            // their previous text.
            if (isTestMatch) {
                val matchEquation = scoreCardData.matchequation
                if (matchEquation.isNullOrEmpty()) {
                    tvMatchEquation?.text = getDayString(
                        scoreCardData.day,
                        scoreCardData.session
                    )
                } else {
                    tvMatchEquation?.text = getDayString(
                        scoreCardData.day,
                        scoreCardData.session
                    ) + " - " + matchEquation[0]
                }

            } else tvMatchEquation?.text = scoreCardData.matchequation!![0]
            tvMatchEquationTwo.text = scoreCardData.matchequation!![0]
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // The first innings sets both team names: its batting team is shown as team A and its
            // bowling team as team B. Its runs/wickets and overs fill team A's score in both score
            // areas.
            val teamABattingTeamA = scoreCardData.innings?.first
            tvTeamA?.text = teamABattingTeamA?.battingteam
            tvTeamB?.text = teamABattingTeamA?.bowlingteam
            tvTeamAScore?.text =
                "${teamABattingTeamA?.scores?.runs}/${teamABattingTeamA?.scores?.wickets}"
            tvTeamAOvers?.text = "(" + teamABattingTeamA?.scores?.overs + ")"
            tvTeamATwo?.text = teamABattingTeamA?.battingteam
            tvTeamBTwo?.text = teamABattingTeamA?.bowlingteam
            tvTeamAScoreTwo?.text =
                "${teamABattingTeamA?.scores?.runs}/${teamABattingTeamA?.scores?.wickets}"
            tvTeamAOversTwo?.text = "(" + teamABattingTeamA?.scores?.overs + ")"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // The !! reads make any missing second-innings score field throw. The catch then
            // leaves team B's score views with their earlier text instead of showing partial
            // values.
            val teamABattingTeamB = scoreCardData.innings?.second
            tvTeamBScore?.text =
                "${teamABattingTeamB?.scores?.runs!!}/${teamABattingTeamB?.scores?.wickets!!}"
            tvTeamBOvers?.text = "(" + teamABattingTeamB?.scores?.overs!! + ")"
            tvTeamBScoreTwo?.text =
                "${teamABattingTeamB?.scores?.runs!!}/${teamABattingTeamB?.scores?.wickets!!}"
            tvTeamBOversTwo?.text = "(" + teamABattingTeamB?.scores?.overs!! + ")"
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // Builds one tab per innings up to the latest present, selects the last one, and loads its
        // commentary. For example, if the third innings exists, the tabs are 1st/2nd/3rd, "3rd
        // Inns" is selected, and setCommentary(3, ...) runs. Tabs depend only on the latest
        // innings, so a fourth innings always yields four tabs. With no innings, no adapter is set
        // and no commentary is requested.
        val rvCommentaryTabs: RecyclerView = view.findViewById(R.id.rvCommentaryTabs)
        rvCommentaryTabs.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val commentaryTabs: ArrayList<Item> = arrayListOf<Item>()
        if (scoreCardData.innings?.fourth != null) {
            commentaryTabs.add(Item(value = "1st Inns"))
            commentaryTabs.add(Item(value = "2nd Inns"))
            commentaryTabs.add(Item(value = "3rd Inns"))
            commentaryTabs.add(Item(value = "4th Inns", selected = true))
            rvCommentaryTabs.adapter = CommentaryTabsAdapter(
                commentaryTabs,
                commentaryTabListener
            )
            setCommentary(
                4,
                scoreCardData,
                postSource,
                scoreCardData.innings?.fourth?.scores?.overs,
                scoreCardData.innings?.fourth?.scores?.allottedOvers
            )
        } else if (scoreCardData.innings?.third != null) {
            commentaryTabs.add(Item(value = "1st Inns"))
            commentaryTabs.add(Item(value = "2nd Inns"))
            commentaryTabs.add(Item(value = "3rd Inns", selected = true))
            rvCommentaryTabs.adapter = CommentaryTabsAdapter(
                commentaryTabs,
                commentaryTabListener
            )
            setCommentary(
                3,
                scoreCardData,
                postSource,
                scoreCardData.innings?.third?.scores?.overs,
                scoreCardData.innings?.third?.scores?.allottedOvers
            )
        } else if (scoreCardData.innings?.second != null) {
            commentaryTabs.add(Item(value = "1st Inns"))
            commentaryTabs.add(Item(value = "2nd Inns", selected = true))
            rvCommentaryTabs.adapter = CommentaryTabsAdapter(
                commentaryTabs,
                commentaryTabListener
            )
            setCommentary(
                2,
                scoreCardData,
                postSource,
                scoreCardData.innings?.second?.scores?.overs,
                scoreCardData.innings?.second?.scores?.allottedOvers
            )
        } else if (scoreCardData.innings?.first != null) {
            commentaryTabs.add(Item(value = "1st Inns", selected = true))
            rvCommentaryTabs.adapter = CommentaryTabsAdapter(
                commentaryTabs,
                commentaryTabListener
            )
            setCommentary(
                1,
                scoreCardData,
                postSource,
                scoreCardData.innings?.first?.scores?.overs,
                scoreCardData.innings?.first?.scores?.allottedOvers
            )
        }
    }

    /**
     * Expects a payload like {"data": {"filename", "Equation", "Innings": {"First".."Fourth":
     * {"Runs", "Wickets", "Overs"}}}}. The context must be an Activity; otherwise the cast throws,
     * the outer catch prints it and nothing changes.
     */
    fun updateData(liveScoreData: String) {
        try {
            (context as Activity).runOnUiThread {
                try {
                val masterObject = JSONObject(liveScoreData)
                // Re-parsing the value's string form accepts "data" both as a nested object and as
                // a string holding JSON.
                val data = JSONObject(masterObject.get("data").toString())
                // Pushes for other matches are ignored, so several of these views can share one
                // live feed.
                if (fileName == data.getString("filename")) {
                    // If the Test formatting fails, this falls back to the raw equation. If
                    // "Equation" is absent, the fallback's getString throws too, so the exception
                    // reaches the outer catch and none of the innings scores below are updated.
                    try {
                        if (scoreCardData?.type?.lowercase(Locale.ROOT) == "test") {
                            if (data.getString("Equation")
                                    .isNullOrEmpty()
                            ) {
                                tvMatchEquation?.text = getDayString(
                                    scoreCardData!!.day,
                                    scoreCardData!!.session
                                )
                            } else {
                                tvMatchEquation?.text = getDayString(
                                    scoreCardData!!.day,
                                    scoreCardData!!.session
                                ) + " - " + data.getString(
                                    "Equation"
                                )
                            }
                        } else
                            tvMatchEquation?.text = data.getString("Equation")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        tvMatchEquation?.text = data.getString("Equation")
                    }

                    // Only innings present in the payload are rewritten, and visibility of the
                    // Test rows is left as setData set it. Overs get an " ov" suffix here, so
                    // "12.3" becomes "(12.3 ov)".
                    val inningsObject = JSONObject(data.get("Innings").toString())
                    if (inningsObject.has("First")) {
                        val first = JSONObject(inningsObject.get("First").toString())
                        tvTeamAScore?.text = first.getString("Runs") + "/" + first.getString(
                            "Wickets"
                        )
                        tvTeamAOvers?.text = "(" + first.getString("Overs") + " ov)"
                    }

                    if (inningsObject.has("Second")) {
                        val second = JSONObject(inningsObject.get("Second").toString())
                        tvTeamBScore?.text = second.getString("Runs") + "/" + second.getString(
                            "Wickets"
                        )
                        tvTeamBOvers?.text = "(" + second.getString("Overs") + " ov)"
                    }

                    if (inningsObject.has("Third")) {
                        val third = JSONObject(inningsObject.get("Third").toString())
                        tvTeamATestScore?.text =
                            "&" + third.getString("Runs") + "/" + third.getString(
                                "Wickets"
                            )
                        tvTeamATestOvers?.text = "(" + third.getString("Overs") + " ov)"
                    }
                    if (inningsObject.has("Fourth")) {
                        val fourth = JSONObject(inningsObject.get("Fourth").toString())
                        tvTeamBTestScore?.text =
                            fourth.getString("Runs") + "/" + fourth.getString(
                                "Wickets"
                            )
                        tvTeamBTestOvers?.text = "(" + fourth.getString("Overs") + " ov)"
                    }
                }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fills the panel for the innings setData chose. It shows the batsman of the last fall of
     * wicket, lists batsmen whose isbatting is "true" and bowlers whose isbowlingnow is "true"
     * (both case-insensitive), and hides the panel if either list is empty. A null list throws,
     * and the catch stops any later steps.
     */
    @SuppressLint("SetTextI18n")
    private fun setScoreLayout(
        fallOfWickets: List<FallOfWicket>?,
        battingDetails: List<BattingDetail>?,
        bowlingDetails: List<BowlingDetail>?
    ) {
        try {
            // reversed().firstOrNull() is the list's last wicket. An empty list leaves the
            // previous text.
            fallOfWickets!!.reversed().firstOrNull()?.let { tvLastWicket?.text = it.batsman }
            val batsmanList = java.util.ArrayList<BattingDetailModel>()
            for (i in battingDetails!!) {
                if (i.isbatting?.lowercase(Locale.ROOT) == "true") {
                    batsmanList.add(
                        BattingDetailModel(
                            i.batsman.toString(),
                            i.runs.toString(),
                            i.balls.toString(),
                            i.fours.toString(),
                            i.sixes.toString(),
                            i.strikerate.toString(),
                            false
                        )
                    )
                }
            }
            val batsmanAdapter = CommentaryPlayerAdapter(batsmanList)
            rvCommentaryBatsmen?.layoutManager = LinearLayoutManager(context)
            rvCommentaryBatsmen?.adapter = batsmanAdapter

            val bowlerList = java.util.ArrayList<BattingDetailModel>()
            for (i in bowlingDetails!!) {
                if (i.isbowlingnow?.lowercase(Locale.getDefault()) == "true") {
                    // Bowler figures reuse the batsman model. Overs, maidens, runs, wickets and
                    // economy rate go into the positions that hold runs, balls, fours, sixes and
                    // strike rate for batsmen.
                    bowlerList.add(
                        BattingDetailModel(
                            i.bowler.toString(),
                            i.overs.toString(),
                            i.maidens.toString(),
                            i.runs.toString(),
                            i.wickets.toString(),
                            i.economyrate.toString(),
                            false
                        )
                    )
                }
            }
            val bowlerAdapter = CommentaryPlayerAdapter(bowlerList)
            rvCommentaryBowler?.layoutManager = LinearLayoutManager(context)
            rvCommentaryBowler?.adapter = bowlerAdapter
            // The panel is shown only when there is at least one batsman and one bowler to list.
            if (batsmanList.isEmpty() || bowlerList.isEmpty()) {
                llScoreLayout?.visibility = GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the second-innings rows only for Test matches. Team A's row appears once a third
     * innings exists, for example "& 245/8" with "(70.2)", and team B's row appears once a fourth
     * innings also exists. A null type or missing fourth-innings score throws and is only printed.
     */
    private fun checkTestMatch(scoreCardData: ScoreCardData) {
        try {
            if (scoreCardData.type!!.lowercase(Locale.ROOT) == "test" && scoreCardData.innings != null) {
                if (scoreCardData.innings?.third != null) {
                    testInningsA?.visibility = VISIBLE
                    tvTeamATestScore?.text =
                        "& ${scoreCardData.innings?.third?.scores?.runs}/${scoreCardData.innings?.third?.scores?.wickets}"
                    tvTeamATestOvers?.text = "(" + scoreCardData.innings?.third?.scores?.overs + ")"

                    if (scoreCardData.innings?.fourth != null) {
                        testInningsB?.visibility = VISIBLE

                        tvTeamBTestScore?.text =
                            "${scoreCardData.innings?.fourth?.scores?.runs!!}/" +
                                    "${scoreCardData.innings?.fourth?.scores?.wickets!!}"
                        tvTeamBTestOvers?.text =
                            "(" + scoreCardData.innings?.fourth?.scores?.overs!! + ")"
                    } else {
                        testInningsB?.visibility = GONE
                    }
                } else {
                    testInningsA?.visibility = GONE
                    testInningsB?.visibility = GONE
                }
            } else {
                testInningsA?.visibility = GONE
                testInningsB?.visibility = GONE
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Computes which over to request for the given innings and starts the commentary load through
     * getScorecard. The response is delivered to a SetCommentaryResponseListener that is given
     * this view, the innings and the post source.
     */
    @SuppressLint("SetTextI18n")
    private fun setCommentary(
        innings: Int,
        scoreCardData: ScoreCardData,
        postSource: String,
        overs: String?,
        allottedOvers: String?
    ) {
        try {
            oversList = ArrayList()

            // Shows the loading indicator and hides both the list and the not-started message
            // while the request is pending.
            notStartedInnings?.visibility = GONE
            rvCommentaryOver?.visibility = GONE
            commentaryLoading?.visibility = VISIBLE

            // Last over to load: the previous one when the innings is complete or the over count is whole
            val ranOvers: Int = if (
                (!TextUtils.isEmpty(
                    scoreCardData.innings?.second?.scores?.allottedOvers
                )) && overs?.toFloat()?.toInt() == allottedOvers?.toFloat()?.toInt()
            )
                // The emptiness check reads the second innings' allotted overs whatever innings is
                // requested. Example: overs "20", allotted "20" → 19.
                overs!!.toFloat().toInt() - 1
            else {
                // A partial over counts as the current over; a whole count steps back one. For
                // example, "14.3" gives 14 and "15" gives 14. "0" gives -1. Non-numeric or null
                // overs throw and are caught, so no request is made.
                if (overs!!.toFloat() % 1 != 0f)
                    overs.toFloat().toInt()
                else
                    overs.toFloat().toInt() - 1
            }
            // The same innings and over are passed both to the listener and as request arguments,
            // so the response can be matched to what was asked.
            getScorecard(
                SetCommentaryResponseListener(
                    ranOvers, this, innings, postSource
                ),
                fileName,
                "commentary",
                postSource,
                innings,
                ranOvers
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Either part may be empty. For example, day "3" with session "" gives "Day 3: ", day "" with
     * session "2" gives "2nd Session", and session "4" gives "4th Session".
     */
    private fun getDayString(day: String, session: String): String {
        var dayString = ""
        if (day.isNotEmpty())
            dayString = "Day $day: "
        if (session.isNotEmpty()) {
            val sessionString = when (session) {
                "1" -> {
                    "1st Session"
                }
                "2" -> {
                    "2nd Session"
                }
                "3" -> {
                    "3rd Session"
                }
                else -> {
                    "${session}th Session"
                }
            }
            dayString += sessionString
        }
        return dayString
    }

    /**
     * Kotlin runs property initializers before any secondary constructor body, so
     * CommentaryViewOnClick receives this before initView has inflated the layout.
     */
    var onClick = CommentaryViewOnClick(this)

}
