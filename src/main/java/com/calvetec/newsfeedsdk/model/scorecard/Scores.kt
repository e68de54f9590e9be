/*
 * Holds one score line of overs, runs, wickets, allotted overs and run rate, all kept as raw
 * strings, so callers parse any numbers themselves and handle null.
 */
package com.calvetec.newsfeedsdk.model.scorecard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Scores {
    @Expose
    @SerializedName("Overs")
    var overs: String? = null

    @Expose
    @SerializedName("Runs")
    var runs: String? = null

    @Expose
    @SerializedName("Wickets")
    var wickets: String? = null

    @Expose
    @SerializedName("AllottedOvers")
    var allottedOvers: String? = null

    @Expose
    @SerializedName("Runrate")
    var runrate: String? = null

    @Expose
    @SerializedName("Player_Image")
    var playerImage : String? = null
}
