/*
 * Holds one batting and bowling team pairing with nested best batsman and best bowling details,
 * all nullable when the JSON omits them.
 */
package com.calvetec.newsfeedsdk.model.scorecard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Summary {
    @Expose
    @SerializedName("Battingteam")
    var battingteam: String? = null

    @Expose
    @SerializedName("Bowlingteam")
    var bowlingteam: String? = null

    @Expose
    @SerializedName("best_batsman")
    var bestBatsman: BestBatsman? = null

    @Expose
    @SerializedName("best_bowling")
    var bestBowling: BestBowling? = null
}
