/*
 * Gson model for a best bowling figure that gives bowler, image, overs, runs and wickets as
 * nullable strings.
 */
package com.calvetec.newsfeedsdk.model.scorecard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BestBowling {
@SerializedName("Bowler")
@Expose
var bowler: String? = null

@SerializedName("Overs")
@Expose
var overs: String? = null

@SerializedName("Player_Image")
@Expose
var playerImage: String? = null

@SerializedName("Runs")
@Expose
var runs: String? = null

@SerializedName("Wickets")
@Expose
var wickets: String? = null
}
