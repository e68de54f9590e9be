/*
 * Gson maps one innings summary of a live-score payload onto these nullable string fields by their
 * serialized keys.
 */
package com.calvetec.newsfeedsdk.model.livescore

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class First {
@SerializedName("allottedovers")
@Expose
var allottedovers: String? = null

@SerializedName("battingteam")
@Expose
var battingteam: String? = null

@SerializedName("bowlingteam")
@Expose
var bowlingteam: String? = null

/**
 * Overs, run rate and runs are held as text, so callers parse them before doing arithmetic.
 */
@SerializedName("overs")
@Expose
var overs: String? = null

@SerializedName("runrate")
@Expose
var runrate: String? = null

@SerializedName("runs")
@Expose
var runs: String? = null

@SerializedName("wickets")
@Expose
var wickets: String? = null
}
