/*
 * One bowler's row in an innings scorecard, which Gson fills from capitalised keys into nullable
 * strings.
 */
package com.calvetec.newsfeedsdk.model.scorecard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BowlingDetail {
@SerializedName("Bowler")
@Expose
var bowler: String? = null

@SerializedName("Economyrate")
@Expose
var economyrate: String? = null

/**
 * Isbowlingnow and Isbowlingtandem are string flags, so callers compare text, and an absent key
 * leaves null rather than false.
 */
@SerializedName("Isbowlingnow")
@Expose
var isbowlingnow: String? = null

@SerializedName("Isbowlingtandem")
@Expose
var isbowlingtandem: String? = null

@SerializedName("Maidens")
@Expose
var maidens: String? = null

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
