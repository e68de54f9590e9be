package com.calvetec.newsfeedsdk.model.livescore

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The "data" object of a live-score message: the match file, its equation and the innings.
 */
class Data {
@SerializedName("filename")
@Expose
var filename: String? = null

/**
 * This key is capitalised as "Equation", unlike the lowercase keys beside it.
 */
@SerializedName("Equation")
@Expose
var equation: String? = null

@SerializedName("innings")
@Expose
var innings: Innings? = null
}
