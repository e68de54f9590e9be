/*
 * Pairs one commentary entry with its team names, over and Summary, each nested object built by
 * Gson from the matching JSON key.
 */
package com.calvetec.newsfeedsdk.model.commentary

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CommenratyDatum {
    @SerializedName("BattingTeam")
    @Expose
    var battingTeam: String? = null

    @SerializedName("BowlingTeam")
    @Expose
    var bowlingTeam: String? = null

    /**
     * Null when the key is missing.
     */
    @SerializedName("Commentary")
    @Expose
    var commentary: Commentary? = null

    @SerializedName("Over")
    @Expose
    var over: String? = null

    @SerializedName("Summary")
    @Expose
    var summary: Summary? = null
}
