/*
 * Holds one scorecard as Gson reads it from JSON, each property bound to a JSON key by its
 * @SerializedName value and marked with @Expose for Gson's exposure filter. Lists and nested
 * objects stay null when their key is absent, so readers must null-check them.
 */
package com.calvetec.newsfeedsdk.model.scorecard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ScoreCardData {
    @Expose
    @SerializedName("Awards")
    var awards: List<Award>? = null

    @Expose
    @SerializedName("MatchStatus")
    var matchStatus: String? = null

    /**
     * The JSON key must match exactly, including its lower-case "equation".
     */
    @Expose
    @SerializedName("Matchequation")
    var matchequation: List<String>? = null

    @Expose
    @SerializedName("TeamInfo")
    var teamInfo: List<TeamInfo>? = null

    @Expose
    @SerializedName("Summary")
    var summary: List<Summary>? = null

    @Expose
    @SerializedName("Tosswonby")
    var tosswonby: String? = null

    @Expose
    @SerializedName("Toss_elected_to")
    var tossElectedTo: String? = null

    /**
     * Type, Day and Session start as empty strings instead of null, though an explicit JSON null
     * can still set them to null.
     */
    @Expose
    @SerializedName("Type")
    var type: String = ""

    @Expose
    @SerializedName("Day")
    var day: String = ""

    @Expose
    @SerializedName("Session")
    var session: String = ""

    @Expose
    @SerializedName("player_info")
    var playerInfo: List<PlayerInfo>? = null

    @Expose
    @SerializedName("Innings")
    var innings: Innings? = null

    @Expose
    @SerializedName("Award_Type")
    var awardType: List<AwardType>? = null
}
