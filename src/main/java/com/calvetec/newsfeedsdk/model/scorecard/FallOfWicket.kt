/*
 * Records one dismissal with the batsman and the score and overs at that point. Only the wicket
 * number is a nullable Int.
 */
package com.calvetec.newsfeedsdk.model.scorecard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FallOfWicket {
@SerializedName("Batsman")
@Expose
var batsman: String? = null

@SerializedName("Overs")
@Expose
var overs: String? = null

@SerializedName("Score")
@Expose
var score: String? = null

@SerializedName("Wicket_No")
@Expose
var wicketNo: Int? = null
}
