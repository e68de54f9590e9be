/*
 * Holds a player's bowling summary, with Gson filling average, economy rate, style and wickets as
 * nullable strings.
 */
package com.calvetec.newsfeedsdk.model.scorecard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Bowling {
@SerializedName("Average")
@Expose
var average: String? = null

@SerializedName("Economyrate")
@Expose
var economyrate: String? = null

@SerializedName("Style")
@Expose
var style: String? = null

@SerializedName("Wickets")
@Expose
var wickets: String? = null
}
