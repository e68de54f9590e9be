/*
 * Carries one bowler's figures as Gson reads them from JSON; every value stays a string.
 */
package com.calvetec.newsfeedsdk.model.commentary

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Bowler {
    @SerializedName("Bowler")
    @Expose
    var bowler: String? = null

    @SerializedName("Maidens")
    @Expose
    var maidens: String? = null

    /**
     * Overs is text; parse it before any arithmetic.
     */
    @SerializedName("Overs")
    @Expose
    var overs: String? = null

    @SerializedName("Runs")
    @Expose
    var runs: String? = null

    @SerializedName("Wickets")
    @Expose
    var wickets: String? = null
}
