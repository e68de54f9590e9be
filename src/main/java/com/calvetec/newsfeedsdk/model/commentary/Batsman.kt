/*
 * Carries one batsman's figures read by Gson from JSON, each field filled from the key its
 * SerializedName gives.
 */
package com.calvetec.newsfeedsdk.model.commentary

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Batsman {
    @SerializedName("Balls")
    @Expose
    var balls: String? = null

    @SerializedName("Batsman")
    @Expose
    var batsman: String? = null

    @SerializedName("Fours")
    @Expose
    var fours: String? = null

    /**
     * Null, not false, when the key is absent.
     */
    @SerializedName("Isonstrike")
    @Expose
    var isonstrike: Boolean? = null

    @SerializedName("Runs")
    @Expose
    var runs: String? = null

    @SerializedName("Sixes")
    @Expose
    var sixes: String? = null
}
