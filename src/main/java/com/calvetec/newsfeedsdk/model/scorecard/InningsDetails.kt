/*
 * Full scorecard for one innings, built by Gson from batting and bowling rows, fall of wickets,
 * powerplays and a Scores summary.
 */
package com.calvetec.newsfeedsdk.model.scorecard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class InningsDetails {
/**
 * Each list stays null, not empty, when its key is missing, so callers null-check before
 * iterating.
 */
@SerializedName("BattingDetails")
@Expose
var battingDetails: List<BattingDetail>? = null

@SerializedName("Battingteam")
@Expose
var battingteam: String? = null

@SerializedName("BowlingDetails")
@Expose
var bowlingDetails: List<BowlingDetail>? = null

@SerializedName("Bowlingteam")
@Expose
var bowlingteam: String? = null

@SerializedName("FallOfWickets")
@Expose
var fallOfWickets: List<FallOfWicket>? = null

@SerializedName("PowerplayDetails")
@Expose
var powerplayDetails: List<PowerplayDetail>? = null

@SerializedName("Scores")
@Expose
var scores: Scores? = null
}
