/*
 * Top-level live-score response, where Gson places the "data" object into a Data instance.
 */
package com.calvetec.newsfeedsdk.model.livescore

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LiveScoreData {

@SerializedName("data")
@Expose
var data: Data? = null
}
