/*
 * Gson model for a top batsman entry holding name, image, runs and balls as nullable strings.
 */
package com.calvetec.newsfeedsdk.model.scorecard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BestBatsman {
@SerializedName("Balls")
@Expose
var balls: String? = null

@SerializedName("Batsman")
@Expose
var batsman: String? = null

@SerializedName("Player_Image")
@Expose
var playerImage: String? = null

@SerializedName("Runs")
@Expose
var runs: String? = null
}
