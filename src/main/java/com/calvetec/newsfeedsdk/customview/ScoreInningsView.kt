/*
 * Renders one cricket innings as a collapsible scorecard card inside a vertical LinearLayout. The
 * constructors inflate the card layout and look up the did-not-bat and ad views. setData then
 * finds the remaining views and fills the header with the team name, flag, score and overs. When
 * innings data is present it also builds the batsmen, bowlers, fall-of-wickets and powerplay
 * tables row by row and wires the arrow to expand or collapse them. updateData later rewrites only
 * the header score and overs from a JSON object, so it has a visible effect only after setData has
 * assigned those header views.
 */
package com.calvetec.newsfeedsdk.customview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.calvetec.newsfeedsdk.FeedSdk
import com.calvetec.newsfeedsdk.R
import com.calvetec.newsfeedsdk.model.scorecard.InningsDetails
import com.calvetec.newsfeedsdk.utils.getPx
import com.calvetec.newsfeedsdk.utils.requestFeedAd
import com.bumptech.glide.Glide

import de.hdodenhof.circleimageview.CircleImageView

import org.json.JSONObject

@SuppressLint("SetTextI18n")
class ScoreInningsView : LinearLayout {
    private var attrs: AttributeSet? = null
    private var defStyleAttr = 0
    private var defStyleRes = 0
    private var styleAttr = 0
    /**
     * The inflated layout root, assigned in initView. If inflation threw there, the first read in
     * setData throws UninitializedPropertyAccessException, and setData's outer catch swallows it.
     */
    private lateinit var view: View
    /**
     * The details section holding the tables. Its visibility is what the arrow toggles, so the
     * card counts as expanded exactly when this is VISIBLE.
     */
    private var team: LinearLayout? = null
    private var llMain: LinearLayout? = null
    /**
     * Container that receives the native feed ad in setData. It is public and stays null if
     * initView failed.
     */
    var llAdLayout: LinearLayout? = null
    /**
     * Header text views are public and remain null until setData looks them up. Because of the
     * safe calls, updateData has no visible effect before that.
     */
    var tvTeam: AppCompatTextView? = null
    private var tvDidNotBat: AppCompatTextView? = null
    private var tvDidNotBatLayout: LinearLayout? = null
    var tvTeamScore: AppCompatTextView? = null
    var tvTeamOvers: AppCompatTextView? = null
    private var batsmanTable: TableLayout? = null
    private var bowlerTable: TableLayout? = null
    private var fallOfWicketsTable: TableLayout? = null
    private var powerPlayTable: TableLayout? = null
    /**
     * Comma-separated names of batsmen with no runs or balls, appended in addBatsmanList and shown
     * in the did-not-bat section when non-empty. It starts empty.
     */
    private var didNotBat: String = ""


    /**
     * Every constructor stores the context in mContext before calling initView, because initView
     * inflates with mContext and reading the lateinit before assignment would throw.
     */
    constructor(context: Context) : super(context) {
        mContext = context
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
        this.attrs = attrs
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mContext = context
        this.attrs = attrs
        this.defStyleAttr = defStyleAttr
        initView()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        mContext = context
        this.attrs = attrs
        this.defStyleAttr = defStyleAttr
        this.defStyleRes = defStyleRes
        initView()
    }

    /**
     * Must be assigned before initView and the table builders run. All child views created in this
     * class use it as their context.
     */
    private lateinit var mContext: Context

    /**
     * Inflating with this as the root attaches the card layout directly under this LinearLayout.
     * Any exception is only printed, so construction never fails here; the affected fields are
     * simply left unset or null.
     */
    private fun initView() {
        try {
            view = inflate(mContext, R.layout.layout_score_innings_card, this)
            tvDidNotBat =
                findViewById(R.id.tvDidNotBat)
            tvDidNotBatLayout =
                findViewById(R.id.tvDidNotBatLayout)
            llAdLayout =
                findViewById(R.id.llAdLayout)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Looks up the remaining views on every call, then sets the header. A null inningsData leaves
     * a header-only card. Otherwise the call applies the expanded or collapsed styling, wires the
     * toggle, builds the four tables and optionally requests an ad. Each table build has its own
     * try, so a failure in one table does not stop the others.
     */
    fun setData(
        inningsData: InningsDetails?,
        isCurrentPlaying: Boolean,
        teamName: String? = "",
        teamImage: String
    ) {
        Log.d("TAG", "setInningsData: $inningsData $isCurrentPlaying $teamName")
        try {
            team = view.findViewById(R.id.team)
            batsmanTable = view.findViewById(R.id.batsmanTable)
            bowlerTable = view.findViewById(R.id.bowlersTable)
            fallOfWicketsTable = view.findViewById(R.id.fallOfWicketsTable)
            powerPlayTable = view.findViewById(R.id.powerPlayTable)
            llMain = view.findViewById(R.id.mainLayout)
            val arrow: ImageView = view.findViewById(R.id.arrow)
            val ivFlag: CircleImageView = view.findViewById(R.id.ivFlag)
            tvTeam = view.findViewById(R.id.tvTeam)
            tvTeamScore = view.findViewById(R.id.tvTeamScore)
            tvTeamOvers = view.findViewById(R.id.tvTeamOvers)
            try {
                tvTeam?.text = teamName
                // Glide shows ic_flag while the image loads and also when it fails. An unusable
                // teamImage therefore still leaves a flag drawn.
                Glide.with(context)
                    .load(teamImage)
                    .placeholder(R.drawable.ic_flag)
                    .error(R.drawable.ic_flag)
                    .into(ivFlag)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // With no innings data there is nothing to expand, so both the arrow and the details
            // section are hidden and only the name and flag remain.
            if (inningsData == null) {
                arrow.visibility = GONE
                team?.visibility = GONE
            } else {
                arrow.visibility = VISIBLE
                try {
                    // Builds "runs/wickets", for example runs 145 and wickets 6 give "145/6".
                    // Overs 20.0 shows as "(20.0)". If scores is null, each toString() call yields
                    // "null", so the text becomes "null/null".
                    tvTeamScore?.text =
                        (inningsData.scores?.runs).toString() + "/" + inningsData.scores?.wickets.toString()
                    tvTeamOvers?.text = "(${inningsData.scores?.overs.toString()})"
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The innings in progress opens expanded with a dark background, white text and an
                // up arrow. Any other innings starts collapsed with a light background, title and
                // grey colours, and a down arrow.
                if (isCurrentPlaying) {
                    team?.visibility = VISIBLE
                    llMain?.setBackgroundColor(Color.parseColor("#233E56"))
                    tvTeam?.setTextColor(ContextCompat.getColor(context, R.color.white))
                    tvTeamOvers?.setTextColor(Color.parseColor("#80FFFFFF"))
                    tvTeamScore?.setTextColor(ContextCompat.getColor(context, R.color.white))
                    arrow.setImageResource(R.drawable.ic_up_arrow)
                } else {
                    team?.visibility = GONE
                    llMain?.setOnClickListener {
                        arrow.performClick()
                    }
                    llMain?.setBackgroundColor(Color.parseColor("#F7FBFF"))
                    tvTeam?.setTextColor(ContextCompat.getColor(context, R.color.cricket_feed_title))
                    tvTeamOvers?.setTextColor(ContextCompat.getColor(context, R.color.cricket_feed_grey))
                    tvTeamScore?.setTextColor(ContextCompat.getColor(context, R.color.cricket_feed_title))
                    arrow.setImageResource(R.drawable.ic_down_arrow)
                }

                // Each tap adds 180 degrees and flips the details section. Starting at 0, the
                // first tap gives 180 and the second gives 360, so the drawn arrow always points
                // the way matching the new state.
                arrow.setOnClickListener {
                    arrow.rotation = arrow.rotation + (180f)
                    if (team?.visibility == GONE) {
                        team?.visibility = VISIBLE
                    } else {
                        team?.visibility = GONE
                    }
                }
                // A tap anywhere on the header is forwarded to the arrow, so the whole header row
                // toggles the details the same way.
                llMain?.setOnClickListener {
                    arrow.performClick()
                }
                try {
                    // The !! throws NullPointerException when the table id is missing from the
                    // layout. The enclosing catch only prints it, and the remaining tables are
                    // still built.
                    addBatsmanList(inningsData, batsmanTable!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                try {
                    addBowlersList(inningsData, bowlerTable!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                try {
                    addfallOfWicketsList(inningsData, fallOfWicketsTable!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    addPowerPlayList(inningsData, powerPlayTable!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // An ad is requested only when FeedSdk.showAds is set. The scorecard ad id from
                // FeedSdk.mAdsModel is passed as a string together with the native_ad_feed layout.
                if (FeedSdk.showAds)
                    llAdLayout!!.requestFeedAd(
                        R.layout.native_ad_feed,
                        (FeedSdk.mAdsModel?.ad_id_scorecard ?: null).toString()
                    )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Refreshes just the header from a JSON object with string-readable keys Runs, Wickets and
     * Overs. For example, {"Runs":"98","Wickets":"3","Overs":"12.4"} gives "98/3" and "(12.4 ov)".
     * A missing key makes getString throw JSONException, which is printed. Any text already set
     * before the failing key stays as set.
     */
    fun updateData(inningsData: JSONObject) {
        try {
            tvTeamScore?.text =
                inningsData.getString("Runs") + "/" + inningsData.getString("Wickets")
            tvTeamOvers?.text = "(" + inningsData.getString("Overs") + " ov)"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun addBatsmanList(inningsData: InningsDetails, batsmanTable: TableLayout) {
        val battingDetails = inningsData.battingDetails ?: return
        val row = TableRow(mContext)
        val lp: TableRow.LayoutParams =
            TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT
            )
        // One LayoutParams instance, with vertical margins, is shared by every data row of this
        // table.
        lp.setMargins(0, 10.getPx(), 0, 10.getPx())
        val tv1 = TextView(mContext)
        tv1.text = "BATSMEN"
        tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
        tv1.typeface = Typeface.DEFAULT_BOLD
        tv1.setTextColor(ContextCompat.getColor(mContext, R.color.cricket_feed_grey));
        row.addView(tv1)
        val tv2 = TextView(mContext)
        tv2.text = "R"
        tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
        tv2.typeface = Typeface.DEFAULT_BOLD
        tv2.setTextColor(ContextCompat.getColor(mContext, R.color.cricket_feed_grey));
        row.addView(tv2)
        val tv3 = TextView(mContext)
        tv3.text = "B"
        tv3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
        tv3.typeface = Typeface.DEFAULT_BOLD
        tv3.setTextColor(ContextCompat.getColor(mContext, R.color.cricket_feed_grey));
        row.addView(tv3)
        val tv4 = TextView(mContext)
        tv4.text = "4s"
        tv4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
        tv4.typeface = Typeface.DEFAULT_BOLD
        tv4.setTextColor(ContextCompat.getColor(mContext, R.color.cricket_feed_grey));
        row.addView(tv4)
        val tv5 = TextView(mContext)
        tv5.text = "6s"
        tv5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
        tv5.typeface = Typeface.DEFAULT_BOLD
        tv5.setTextColor(ContextCompat.getColor(mContext, R.color.cricket_feed_grey));
        row.addView(tv5)
        val tv6 = TextView(mContext)
        tv6.text = "SR"
        tv6.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
        tv6.typeface = Typeface.DEFAULT_BOLD
        tv6.setTextColor(ContextCompat.getColor(mContext, R.color.cricket_feed_grey));
        row.addView(tv6)
        row.setBackgroundResource(R.drawable.bg_border_scorecard)
        row.setPadding(10.getPx(), 15.getPx(), 10.getPx(), 15.getPx())
        batsmanTable.addView(row)
        for (batsman in battingDetails) {
            // Batsmen without runs or balls are collected into the "did not bat" list
            if (batsman.runs.isNullOrEmpty() || batsman.balls.isNullOrEmpty()) {
                // The first name is taken as is and later names are appended after ", ". Two such
                // batsmen, A and then B, give "A, B".
                if (didNotBat.isEmpty())
                    didNotBat = batsman.batsman.toString()
                else
                    didNotBat += ", " + batsman.batsman
            } else {
                val tr = TableRow(mContext)
                val layout = LinearLayout(mContext)
                layout.orientation = LinearLayout.VERTICAL
                val nameView = TextView(mContext)
                nameView.text = batsman.batsman
                nameView.setTextColor(Color.parseColor("#0084FF"))
                layout.addView(nameView)
                val info = TextView(mContext)
                info.text = batsman.howout
                info.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10F)
                info.setTextColor(ContextCompat.getColor(mContext, R.color.cricket_feed_title));
                layout.addView(info)
                tr.addView(layout)
                val tData1 = TextView(mContext)
                tData1.text = batsman.runs
                tData1.setTypeface(Typeface.DEFAULT_BOLD)
                tData1.gravity = Gravity.START
                tData1.setTextColor(ContextCompat.getColor(mContext, R.color.cricket_feed_title));
                tr.addView(tData1)
                val tData2 = TextView(mContext)
                tData2.text = batsman.balls
                tData2.gravity = Gravity.START
                tData2.setTextColor(ContextCompat.getColor(mContext, R.color.cricket_feed_title));
                tr.addView(tData2)
                val tData3 = TextView(mContext)
                tData3.text = batsman.fours
                tData3.gravity = Gravity.START
                tData3.setTextColor(ContextCompat.getColor(mContext, R.color.cricket_feed_title));
                tr.addView(tData3)
                val tData4 = TextView(mContext)
                tData4.text = batsman.sixes
                tData4.gravity = Gravity.START
                tData4.setTextColor(ContextCompat.getColor(mContext, R.color.cricket_feed_title));
                tr.addView(tData4)
                val tData5 = TextView(mContext)
                tData5.text = batsman.strikerate
                tData5.gravity = Gravity.START
                tData5.setTextColor(ContextCompat.getColor(mContext, R.color.cricket_feed_title));
                tr.addView(tData5)
                batsmanTable.addView(tr)
                // Layout params are assigned after addView. They replace whatever params the table
                // gave the row when it was added.
                tr.layoutParams = lp
                tr.setPadding(10.getPx(), 0, 10.getPx(), 0)

                val lineView = View(context)
                // Inside this LinearLayout subclass, LayoutParams resolves to
                // LinearLayout.LayoutParams. The height 1 is in raw pixels, giving a full-width
                // one-pixel divider under each row.
                val lparams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    1
                )
                lineView.layoutParams = lparams
                lineView.setBackgroundColor(Color.parseColor("#E8F1FB"))
                lineView.setPadding(10.getPx(), 0, 10.getPx(), 0)
                batsmanTable.addView(lineView)
            }
        }

        // Shows the did-not-bat section only when at least one name was collected. Otherwise the
        // section is hidden.
        if (didNotBat.isNotEmpty()) {
            tvDidNotBatLayout?.visibility = View.VISIBLE
            tvDidNotBat?.text = didNotBat
        } else {
            tvDidNotBatLayout?.visibility = View.GONE
        }

    }

    /**
     * Returns with no header when bowlingDetails is null. A non-null list, even an empty one, gets
     * the six-column header. Each bowler then adds a row with name, overs, maidens, runs, wickets
     * and economy, plus a one-pixel divider.
     */
    private fun addBowlersList(inningsData: InningsDetails, bowlerTable: TableLayout) {
        val bowlingDetails = inningsData.bowlingDetails ?: return
        val row = TableRow(mContext)
        val lp: TableRow.LayoutParams =
            TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT
            )
        lp.setMargins(0, 10.getPx(), 0, 10.getPx())
        val tv1 = TextView(mContext)
        tv1.text = "BOWLER"
        tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
        tv1.typeface = Typeface.DEFAULT_BOLD
        tv1.setTextColor(ContextCompat.getColor(mContext, R.color.cricket_feed_grey));
        row.addView(tv1)
        val tv2 = TextView(mContext)
        tv2.text = "O"
        tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
        tv2.typeface = Typeface.DEFAULT_BOLD
        tv2.setTextColor(ContextCompat.getColor(mContext, R.color.cricket_feed_grey));
        row.addView(tv2)
        val tv3 = TextView(mContext)
        tv3.text = "M"
        tv3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
        tv3.typeface = Typeface.DEFAULT_BOLD
        tv3.setTextColor(ContextCompat.getColor(mContext, R.color.cricket_feed_grey));
        row.addView(tv3)
        val tv4 = TextView(mContext)
        tv4.text = "R"
        tv4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
        tv4.typeface = Typeface.DEFAULT_BOLD
        tv4.setTextColor(ContextCompat.getColor(mContext, R.color.cricket_feed_grey));
        row.addView(tv4)
        val tv5 = TextView(mContext)
        tv5.text = "W"
        tv5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
        tv5.typeface = Typeface.DEFAULT_BOLD
        tv5.setTextColor(ContextCompat.getColor(mContext, R.color.cricket_feed_grey));
        row.addView(tv5)
        val tv6 = TextView(mContext)
        tv6.text = "Eco"
        tv6.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
        tv6.typeface = Typeface.DEFAULT_BOLD
        tv6.setTextColor(ContextCompat.getColor(mContext, R.color.cricket_feed_grey));
        row.addView(tv6)
        row.setBackgroundResource(R.drawable.bg_border_scorecard)
        row.setPadding(10.getPx(), 15.getPx(), 10.getPx(), 15.getPx())
        bowlerTable.addView(row)
        for (bowler in bowlingDetails) {
            val tr = TableRow(mContext)
            val bowlerName = TextView(mContext)
            bowlerName.text = bowler.bowler
            bowlerName.setTextColor(Color.parseColor("#0084FF"))
            tr.addView(bowlerName)
            val tData1 = TextView(mContext)
            tData1.text = bowler.overs
            tData1.gravity = Gravity.START
            tData1.setTypeface(Typeface.DEFAULT_BOLD)
            tData1.setTextColor(ContextCompat.getColor(mContext, R.color.cricket_feed_title));
            tr.addView(tData1)
            val tData2 = TextView(mContext)
            tData2.text = bowler.maidens
            tData2.gravity = Gravity.START
            tData2.setTextColor(ContextCompat.getColor(mContext, R.color.cricket_feed_title));
            tr.addView(tData2)
            val tData3 = TextView(mContext)
            tData3.text = bowler.runs
            tData3.gravity = Gravity.START
            tData3.setTextColor(ContextCompat.getColor(mContext, R.color.cricket_feed_title));
            tr.addView(tData3)
            val tData4 = TextView(mContext)
            tData4.text = bowler.wickets
            tData4.gravity = Gravity.START
            tData4.setTextColor(ContextCompat.getColor(mContext, R.color.cricket_feed_title));
            tr.addView(tData4)
            val tData5 = TextView(mContext)
            tData5.text = bowler.economyrate
            tData5.gravity = Gravity.START
            tData5.setTextColor(ContextCompat.getColor(mContext, R.color.cricket_feed_title));
            tr.addView(tData5)
            bowlerTable.addView(tr)
            tr.layoutParams = lp
            tr.setPadding(10.getPx(), 0, 10.getPx(), 0)

            val lineView = View(context)
            val lparams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                1
            )
            lineView.layoutParams = lparams
            lineView.setBackgroundColor(Color.parseColor("#E8F1FB"))
            lineView.setPadding(10.getPx(), 0, 10.getPx(), 0)
            // This padding call comes after the earlier setPadding on the same row. It is the last
            // one applied, and its values are raw pixels.
            tr.setPadding(30, 0, 30, 0)
            bowlerTable.addView(lineView)
        }
    }

    /**
     * Returns with no header when fallOfWickets is null. Otherwise it adds a three-column header
     * and, for each wicket, the batsman, the score paired with the wicket number, and the overs,
     * each row followed by a divider.
     */
    private fun addfallOfWicketsList(inningsData: InningsDetails, fallOfWicketsTable: TableLayout) {
        val fallOfWickets = inningsData.fallOfWickets ?: return
        val row = TableRow(mContext)
        val lp: TableRow.LayoutParams =
            TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT
            )
        lp.setMargins(0, 10.getPx(), 0, 10.getPx())
        val tv1 = TextView(mContext)
        tv1.text = "FALL OF WICKETS"
        tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
        tv1.typeface = Typeface.DEFAULT_BOLD
        tv1.setTextColor(ContextCompat.getColor(mContext, R.color.cricket_feed_grey));
        row.addView(tv1)
        val tv2 = TextView(mContext)
        tv2.text = "SCORE"
        tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
        tv2.typeface = Typeface.DEFAULT_BOLD
        tv2.setTextColor(ContextCompat.getColor(mContext, R.color.cricket_feed_grey));
        row.addView(tv2)
        val tv3 = TextView(mContext)
        tv3.text = "OVERS"
        tv3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
        tv3.typeface = Typeface.DEFAULT_BOLD
        tv3.setTextColor(ContextCompat.getColor(mContext, R.color.cricket_feed_grey));
        row.addView(tv3)
        row.setBackgroundResource(R.drawable.bg_border_scorecard)
        row.setPadding(10.getPx(), 15.getPx(), 10.getPx(), 15.getPx())
        fallOfWicketsTable.addView(row)
        for (wicket in fallOfWickets) {
            val tr = TableRow(mContext)
            val batsmanName = TextView(mContext)
            batsmanName.text = wicket.batsman
            batsmanName.setTextColor(Color.parseColor("#0084FF"))
            tr.addView(batsmanName)
            val tData1 = TextView(mContext)
            // Joins the score and the wicket number with a slash. Score "52" and wicketNo "2" give
            // "52/2", the team total when that wicket fell.
            tData1.text = wicket.score + "/" + wicket.wicketNo
            tData1.setTypeface(Typeface.DEFAULT_BOLD)
            tData1.gravity = Gravity.START
            tData1.setTextColor(ContextCompat.getColor(mContext, R.color.cricket_feed_title));
            tr.addView(tData1)
            val tData2 = TextView(mContext)
            tData2.text = wicket.overs
            tData2.gravity = Gravity.START
            tData2.setTextColor(ContextCompat.getColor(mContext, R.color.cricket_feed_title));
            tr.addView(tData2)
            fallOfWicketsTable.addView(tr)
            tr.layoutParams = lp
            tr.setPadding(10.getPx(), 0, 10.getPx(), 0)

            val lineView = View(context)
            val lparams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                1
            )
            lineView.layoutParams = lparams
            lineView.setBackgroundColor(Color.parseColor("#E8F1FB"))
            lineView.setPadding(10.getPx(), 0, 10.getPx(), 0)
            fallOfWicketsTable.addView(lineView)
        }
    }

    /**
     * Unlike the other builders, this one also returns on an empty list, so no POWERPLAY header
     * appears without at least one entry. Each entry adds a row with its name, overs and runs,
     * followed by a divider. The function is public, but inside the class it is called only from
     * setData.
     */
    fun addPowerPlayList(inningsData: InningsDetails, powerplayTable: TableLayout) {
        val powerPlayDetails = inningsData.powerplayDetails

        if (powerPlayDetails == null || powerPlayDetails.isEmpty())
            return
        val row = TableRow(mContext)
        val lp: TableRow.LayoutParams =
            TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT
            )
        lp.setMargins(0, 10.getPx(), 0, 10.getPx())
        val tv1 = TextView(mContext)
        tv1.text = "POWERPLAY"
        tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
        tv1.typeface = Typeface.DEFAULT_BOLD
        tv1.setTextColor(ContextCompat.getColor(mContext, R.color.cricket_feed_grey));
        row.addView(tv1)
        val tv2 = TextView(mContext)
        tv2.text = "OVER"
        tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
        tv2.typeface = Typeface.DEFAULT_BOLD
        tv2.setTextColor(ContextCompat.getColor(mContext, R.color.cricket_feed_grey));
        row.addView(tv2)
        val tv3 = TextView(mContext)
        tv3.text = "RUN"
        tv3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
        tv3.typeface = Typeface.DEFAULT_BOLD
        tv3.setTextColor(ContextCompat.getColor(mContext, R.color.cricket_feed_grey));
        row.addView(tv3)
        row.setBackgroundResource(R.drawable.bg_border_scorecard)
        row.setPadding(10.getPx(), 15.getPx(), 10.getPx(), 15.getPx())
        powerplayTable.addView(row)
        // The list is read from the property again here instead of using the local
        // powerPlayDetails checked above.
        for (powerplay in inningsData.powerplayDetails!!) {
            val tr = TableRow(mContext)

            val name = TextView(mContext)
            name.text = powerplay.name
            name.setTextColor(Color.parseColor("#0084FF"))
            tr.addView(name)

            val tData1 = TextView(mContext)
            tData1.text = powerplay?.overs
            tData1.gravity = Gravity.START
            tData1.setTypeface(Typeface.DEFAULT_BOLD)
            tData1.setTextColor(ContextCompat.getColor(mContext, R.color.cricket_feed_title));
            tr.addView(tData1)

            val tData2 = TextView(mContext)
            tData2.text = powerplay?.runs
            tData2.gravity = Gravity.START
            tData2.setTextColor(ContextCompat.getColor(mContext, R.color.cricket_feed_title));
            tr.addView(tData2)

            powerplayTable.addView(tr)

            tr.layoutParams = lp
            tr.setPadding(10.getPx(), 0, 10.getPx(), 0)

            val lineView = View(context)
            val lparams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                1
            )
            lineView.layoutParams = lparams
            lineView.setBackgroundColor(Color.parseColor("#E8F1FB"))
            lineView.setPadding(10.getPx(), 0, 10.getPx(), 0)
            powerplayTable.addView(lineView)
        }
    }

}
