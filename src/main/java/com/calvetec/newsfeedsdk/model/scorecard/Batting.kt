/*
 * Holds a player's batting summary as nullable strings mapped from capitalised JSON keys.
 */
package com.calvetec.newsfeedsdk.model.scorecard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Batting {
/**
 * Average and strike rate are strings, so callers parse them before comparing.
 */
@SerializedName("Average")
@Expose
var average: String? = null

@SerializedName("Runs")
@Expose
var runs: String? = null

@SerializedName("Strikerate")
@Expose
var strikerate: String? = null

@SerializedName("Style")
@Expose
var style: String? = null
}
