/*
 * Carries the same serialized keys and nullable string fields as First, so Gson fills either from
 * the same innings summary shape.
 */
package com.calvetec.newsfeedsdk.model.livescore

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Second {
@SerializedName("allottedovers")
@Expose
var allottedovers: String? = null

@SerializedName("battingteam")
@Expose
var battingteam: String? = null

@SerializedName("bowlingteam")
@Expose
var bowlingteam: String? = null

@SerializedName("overs")
@Expose
var overs: String? = null

@SerializedName("runrate")
@Expose
var runrate: String? = null

/**
 * Runs and wickets are text, and a missing key leaves them null rather than zero.
 */
@SerializedName("runs")
@Expose
var runs: String? = null

@SerializedName("wickets")
@Expose
var wickets: String? = null
}
