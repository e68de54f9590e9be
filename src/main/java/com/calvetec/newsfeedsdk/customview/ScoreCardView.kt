/*
 * Renders a cricket scorecard by inflating layout_score_card into this LinearLayout and filling up
 * to four ScoreInningsView rows: four for a match whose type is "test" and two otherwise. setData
 * must be called first. It caches the child views and the ScoreCardData, works out from the toss
 * winner and the toss choice which team batted first, and passes each row its innings data, label,
 * team image and a flag for the latest started innings. Later, updateData takes raw live-score
 * JSON and applies it on the activity's UI thread, but only when the payload's filename equals the
 * fileName stored by setData. Exceptions are caught and printed throughout rather than passed to
 * the caller.
 */
package com.calvetec.newsfeedsdk.customview

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.calvetec.newsfeedsdk.FeedSdk
import com.calvetec.newsfeedsdk.R
import com.calvetec.newsfeedsdk.model.scorecard.ScoreCardData
import com.calvetec.newsfeedsdk.utils.requestFeedAd

import java.util.Locale

import org.json.JSONObject

/**
 * All four constructors store their arguments and then call initView, so the layout is inflated
 * however the view is created.
 */
class ScoreCardView : LinearLayout {

    private var styleAttr: Int = 0
    /**
     * Assigned only by initView; if inflation throws, it stays uninitialised, and the first access
     * in setData throws inside setData's outer try, so nothing is bound.
     */
    private lateinit var view: View
    /**
     * Kept so that updateData can later read the match type, day and session.
     */
    private var scoreCardData: ScoreCardData? = null
    /**
     * Key compared with the "filename" field of each live update so that updates meant for other
     * matches are ignored.
     */
    var fileName = ""
    private var pbLoading: ProgressBar? = null
    private var llMain: LinearLayout? = null
    /**
     * Looked up in setData; until then these are null and every ?. call on them in updateData does
     * nothing.
     */
    private var innings1: ScoreInningsView? = null
    private var innings2: ScoreInningsView? = null
    private var innings3: ScoreInningsView? = null
    private var innings4: ScoreInningsView? = null
    private lateinit var mContext: Context

    private var attrs: AttributeSet? = null

    private var defStyleAttr: Int = 0

    private var defStyleRes: Int = 0

    /**
     * Readable from outside but only assigned inside setData.
     */
    var tvMatchEquation: AppCompatTextView? = null
        private set

    var llAdLayout: LinearLayout? = null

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
        context, attrs, defStyleAttr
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
     * Inflating with this view as the root adds the layout's children to this view and returns the
     * root, so later lookups through view search this view's own children.
     */
    private fun initView() {
        try {
            view = inflate(mContext, R.layout.layout_score_card, this)
            llAdLayout = findViewById(R.id.llAdLayout)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the loading bar's replacement content, picks the rows to show, then binds them; each
     * later step depends on the views found at the start of the try block.
     */
    fun setData(
        scoreCardData: ScoreCardData,
        type: String,
        fileName: String,
        postSource: String
    ) {
        this.scoreCardData = scoreCardData
        this.fileName = fileName
        Log.d("TAG", "setData: $scoreCardData")
        // The comparison ignores case, so a type of "TEST" or "Test" also selects the four-row
        // layout.
        val testMatch = scoreCardData.type!!.lowercase(Locale.ROOT) == "test"
        try {
            pbLoading = view.findViewById(R.id.pbLoading)
            llMain = view.findViewById(R.id.llMain)
            innings1 = view.findViewById(R.id.tvInnings1)
            innings2 = view.findViewById(R.id.tvInnings2)
            innings3 = view.findViewById(R.id.tvInnings3)
            innings4 = view.findViewById(R.id.tvInnings4)
            // GONE rather than INVISIBLE, so in a two-innings match the hidden rows take up no
            // space.
            if (testMatch) {
                innings3?.visibility = View.VISIBLE
                innings4?.visibility = View.VISIBLE
            } else {
                innings3?.visibility = View.GONE
                innings4?.visibility = View.GONE
            }
            pbLoading?.visibility = View.GONE
            llMain?.visibility = View.VISIBLE
            val matchEquation: AppCompatTextView = view.findViewById(R.id.tvMatchEquation)
            tvMatchEquation = matchEquation
            val matchNotStarted: TextView = view.findViewById(R.id.matchNotStarted)

            // When there is no first innings, the whole score area is hidden and only the
            // not-started message shows.
            if (scoreCardData.innings != null && scoreCardData.innings?.first != null) {
                llMain?.visibility = View.VISIBLE
                matchNotStarted.visibility = View.GONE
            } else {
                llMain?.visibility = View.GONE
                pbLoading?.visibility = View.GONE
                matchNotStarted.visibility = View.VISIBLE
            }

            // Set to true when the block below throws, for example on a null matchequation or
            // empty teamInfo. This skips all innings binding, because winningTeam and team1 may
            // then be incomplete.
            var eqMatch = false
            var winningTeam = 0
            var team1 = false
            try {
                if (scoreCardData.matchequation!!.isNotEmpty()) {
                    tvMatchEquation!!.text = scoreCardData.matchequation!![0]
                } else {
                    tvMatchEquation!!.visibility = View.GONE
                }

                // index of the latest innings that has started
                if (testMatch) {
                    // Example: in a test with first, second and third innings present and fourth
                    // null, winningTeam becomes 2, so only innings3 gets the true flag. If second
                    // is null, it stays 0 and the first row is flagged.
                    if (scoreCardData.innings?.second != null) {
                        if (scoreCardData.innings?.third == null) {
                            winningTeam = 1
                        } else if (scoreCardData.innings?.fourth == null) {
                            winningTeam = 2
                        } else {
                            winningTeam = 3
                        }
                    }
                } else {
                    if (scoreCardData.innings?.second != null) {
                        winningTeam = 1
                    }
                }
                // True when the toss was won by the team at index 0 of teamInfo.
                team1 = (scoreCardData.tosswonby == scoreCardData.teamInfo!![0].teamId)
            }catch (e:Exception){
                e.printStackTrace()
                eqMatch = true
            }

            if(!eqMatch){
                try {
                    // Team 0 winning the toss and choosing to field, or team 1 winning and
                    // choosing to bat, both mean teamInfo[1] batted first. Every other case,
                    // including a toss winner that matches neither team or a choice other than
                    // "field" or "bat", treats teamInfo[0] as batting first.
                    if ((team1
                                && (scoreCardData.tossElectedTo == "field"))
                        || (scoreCardData.tosswonby == scoreCardData.teamInfo!![1].teamId
                                && (scoreCardData.tossElectedTo == "bat"))
                    ) {
                        if (testMatch) {
                            // Batting order alternates across the four rows: the first batting
                            // side takes rows 1 and 3 and the other side takes rows 2 and 4. Each
                            // row's second argument is true only when its index equals
                            // winningTeam.
                            innings1?.setData(
                                scoreCardData.innings?.first,
                                (winningTeam == 0),
                                scoreCardData.teamInfo!![1].teamFullName + " 1st Inns",
                                scoreCardData.teamInfo!![1].teamImage!!
                            )
                            innings2?.setData(
                                scoreCardData.innings?.second,
                                (winningTeam == 1),
                                scoreCardData.teamInfo!![0].teamFullName + " 1st Inns",
                                scoreCardData.teamInfo!![0].teamImage!!
                            )
                            innings3?.setData(
                                scoreCardData.innings?.third,
                                (winningTeam == 2),
                                scoreCardData.teamInfo!![1].teamFullName + " 2nd Inns",
                                scoreCardData.teamInfo!![1].teamImage!!
                            )
                            innings4?.setData(
                                scoreCardData.innings?.fourth,
                                (winningTeam == 3),
                                scoreCardData.teamInfo!![0].teamFullName + " 2nd Inns",
                                scoreCardData.teamInfo!![0].teamImage!!
                            )
                        } else {
                            // Limited-overs rows use the plain team name, with no innings suffix.
                            innings1?.setData(
                                scoreCardData.innings?.first,
                                (winningTeam == 0),
                                scoreCardData.teamInfo!![1].teamFullName,
                                scoreCardData.teamInfo!![1].teamImage!!
                            )
                            innings2?.setData(
                                scoreCardData.innings?.second,
                                (winningTeam == 1),
                                scoreCardData.teamInfo!![0].teamFullName,
                                scoreCardData.teamInfo!![0].teamImage!!
                            )
                        }
                    } else {
                        // Mirror of the branch above, with teamInfo[0] batting first in rows 1 and
                        // 3.
                        if (testMatch) {
                            innings1?.setData(
                                scoreCardData.innings?.first,
                                (winningTeam == 0),
                                scoreCardData.teamInfo!![0].teamFullName + " 1st Inns",
                                scoreCardData.teamInfo!![0].teamImage!!
                            )
                            innings2?.setData(
                                scoreCardData.innings?.second,
                                (winningTeam == 1),
                                scoreCardData.teamInfo!![1].teamFullName + " 1st Inns",
                                scoreCardData.teamInfo!![1].teamImage!!
                            )
                            innings3?.setData(
                                scoreCardData.innings?.third,
                                (winningTeam == 2),
                                scoreCardData.teamInfo!![0].teamFullName + " 2nd Inns",
                                scoreCardData.teamInfo!![0].teamImage!!
                            )
                            innings4?.setData(
                                scoreCardData.innings?.fourth,
                                (winningTeam == 3),
                                scoreCardData.teamInfo!![1].teamFullName + " 2nd Inns",
                                scoreCardData.teamInfo!![1].teamImage!!
                            )
                        } else {
                            innings1?.setData(
                                scoreCardData.innings?.first,
                                (winningTeam == 0),
                                scoreCardData.teamInfo!![0].teamFullName,
                                scoreCardData.teamInfo!![0].teamImage!!
                            )
                            innings2?.setData(
                                scoreCardData.innings?.second,
                                (winningTeam == 1),
                                scoreCardData.teamInfo!![1].teamFullName,
                                scoreCardData.teamInfo!![1].teamImage!!
                            )
                        }
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }

            }
            // The ad is requested only when the SDK flag is set; the scorecard ad id is passed as
            // an interpolated string.
            if (FeedSdk.showAds) {
                llAdLayout!!.requestFeedAd(R.layout.native_ad_feed, "${FeedSdk.mAdsModel?.ad_id_scorecard}")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Expects a JSON string whose "data" value is itself parsed as a JSON object holding
     * "filename", "Equation" and "Innings". If the context is not an Activity, the cast throws,
     * the outer catch prints it, and nothing changes.
     */
    fun updateData(liveScoreData: String) {
        try {
            (context as Activity).runOnUiThread {
                try {
                    // Runs inside runOnUiThread, so view changes are made on the UI thread even
                    // when the update arrives on another thread.
                    val rawData = JSONObject(liveScoreData)
                    val jsonObject = JSONObject(rawData["data"].toString())
                    if (fileName == jsonObject.getString("filename")) {
                        try {
                            val type = scoreCardData?.type?.lowercase()
                            // For tests, the day and session come from the ScoreCardData cached by
                            // setData, not from the live payload, so they show the values from the
                            // last setData call.
                            if (type == "test") {
                                // getString throws when "Equation" is missing; the catch below
                                // then falls back to optString, which gives an empty string for a
                                // missing key.
                                if (jsonObject.getString("Equation").isNullOrEmpty()) {
                                    tvMatchEquation?.text = getDayString(
                                        scoreCardData!!.day,
                                        scoreCardData!!.session
                                    )
                                } else {
                                    // Example: day "3", session "2" and Equation "needs 120 runs"
                                    // give "Day 3: 2nd Session - needs 120 runs".
                                    tvMatchEquation?.text =
                                        "${
                                            getDayString(
                                                scoreCardData!!.day,
                                                scoreCardData!!.session
                                            )
                                        } - ${
                                            jsonObject.getString("Equation")
                                        }"
                                }
                            } else {
                                tvMatchEquation?.text =
                                    jsonObject.getString("Equation")
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            tvMatchEquation?.text =
                                jsonObject.optString("Equation")
                        }
                        // A missing "Innings" key throws here and is caught by the outer handler,
                        // so the equation text is updated but no row is.
                        val jsonObject2 = JSONObject(jsonObject["Innings"].toString())
                        // Only the innings present in the payload are forwarded, so rows with no
                        // entry keep their earlier values.
                        if (jsonObject2.has("First")) {
                            innings1?.updateData(
                                JSONObject(
                                    jsonObject2["First"].toString()
                                )
                            )
                        }
                        if (jsonObject2.has("Second")) {
                            innings2?.updateData(
                                JSONObject(
                                    jsonObject2["Second"].toString()
                                )
                            )
                        }
                        if (jsonObject2.has("Third")) {
                            innings3?.updateData(
                                JSONObject(
                                    jsonObject2["Third"].toString()
                                )
                            )
                        }
                        if (jsonObject2.has("Fourth")) {
                            innings4?.updateData(
                                JSONObject(
                                    jsonObject2["Fourth"].toString()
                                )
                            )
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
     * Builds a label from the two parts and leaves out any part that is empty. Example: day "2"
     * with an empty session gives "Day 2: " with its trailing space, and an empty day with session
     * "4" gives "4th Session".
     */
    private fun getDayString(day:String, session:String) : String {
        var dayString = ""
        if(day.isNotEmpty()){
            dayString += "Day $day: "
        }
        if(session.isNotEmpty()){
            // Sessions "1" to "3" get their own ordinal suffix, and any other value gets "th"
            // added to it.
            dayString += when(session){
                "1" -> "1st Session"
                "2" -> "2nd Session"
                "3" -> "3rd Session"
                else -> "${session}th Session"
            }
        }
        return dayString
    }
}
