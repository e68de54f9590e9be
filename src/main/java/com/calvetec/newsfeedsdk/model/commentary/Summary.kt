/*
 * Holds a summary read by Gson from JSON: lists of Batsman and Bowler entries plus over, runs,
 * score and wickets kept as strings.
 */
package com.calvetec.newsfeedsdk.model.commentary

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Summary {
    /**
     * The lists may be null, so check them before reading an entry.
     */
    @SerializedName("Batsmen")
    @Expose
    var batsmen: List<Batsman>? = null

    /**
     * Despite the singular key, this is a list of Bowler entries.
     */
    @SerializedName("Bowler")
    @Expose
    var bowler: List<Bowler>? = null

    @SerializedName("Over")
    @Expose
    var over: String? = null

    @SerializedName("Runs")
    @Expose
    var runs: String? = null


    @SerializedName("Score")
    @Expose
    var score: String? = null


    @SerializedName("Wickets")
    @Expose
    var wickets: String? = null
}
