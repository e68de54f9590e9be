/*
 * Gson wrapper whose "first" key deserializes into a First summary, left null if absent.
 */
package com.calvetec.newsfeedsdk.model.livescore

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Innings {
@SerializedName("first")
@Expose
var first: First? = null
}
