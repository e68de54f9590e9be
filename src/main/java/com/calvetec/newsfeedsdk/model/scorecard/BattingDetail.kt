/*
 * One batsman's row in an innings scorecard, deserialized by Gson. Each field is a nullable
 * string, including the counts and the batting and on-strike flags.
 */
package com.calvetec.newsfeedsdk.model.scorecard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BattingDetail {
@SerializedName("Balls")
@Expose
var balls: String? = null

@SerializedName("Batsman")
@Expose
var batsman: String? = null

@SerializedName("Dismissal")
@Expose
var dismissal: String? = null

@SerializedName("Fours")
@Expose
var fours: String? = null

@SerializedName("Howout")
@Expose
var howout: String? = null

/**
 * Isbatting and Isonstrike are flags held as strings, so callers compare the text rather than test
 * a Boolean, and an absent key gives null.
 */
@SerializedName("Isbatting")
@Expose
var isbatting: String? = null

@SerializedName("Isonstrike")
@Expose
var isonstrike: String? = null

@SerializedName("Player_Image")
@Expose
var playerImage: String? = null

@SerializedName("Runs")
@Expose
var runs: String? = null

@SerializedName("Sixes")
@Expose
var sixes: String? = null

@SerializedName("Strikerate")
@Expose
var strikerate: String? = null
}
