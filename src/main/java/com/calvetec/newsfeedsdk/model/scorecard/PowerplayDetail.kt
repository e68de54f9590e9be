/*
 * One powerplay entry in an innings, with Gson filling its name, overs, runs and wickets as
 * nullable strings.
 */
package com.calvetec.newsfeedsdk.model.scorecard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PowerplayDetail {
@SerializedName("Name")
@Expose
var name: String? = null

@SerializedName("Overs")
@Expose
var overs: String? = null

@SerializedName("Runs")
@Expose
var runs: String? = null

@SerializedName("Wickets")
@Expose
var wickets: String? = null
}
