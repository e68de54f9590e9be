/*
 * Holds one commentary entry's text and its ball, boundary and wicket flags, read by Gson from
 * JSON.
 */
package com.calvetec.newsfeedsdk.model.commentary

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Commentary {
    @SerializedName("Commentary")
    @Expose
    var commentary: String? = null

    /**
     * Each flag is null when its key is absent.
     */
    @SerializedName("Isball")
    @Expose
    var isball: Boolean? = null

    @SerializedName("Isboundary")
    @Expose
    var isboundary: Boolean? = null

    @SerializedName("Iswicket")
    @Expose
    var iswicket: Boolean? = null

    @SerializedName("Over")
    @Expose
    var over: String? = null

    @SerializedName("Runs")
    @Expose
    var runs: String? = null
}
