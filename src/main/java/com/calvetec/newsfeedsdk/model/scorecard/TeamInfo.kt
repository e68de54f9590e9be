/*
 * Maps one team entry's id, short name, full name and image from JSON; every field is a nullable
 * string.
 */
package com.calvetec.newsfeedsdk.model.scorecard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TeamInfo {
    @Expose
    @SerializedName("team_id")
    var teamId: String? = null

    @Expose
    @SerializedName("team_short_name")
    var teamShortName: String? = null

    @Expose
    @SerializedName("team_full_name")
    var teamFullName: String? = null

    @Expose
    @SerializedName("team_image")
    var teamImage: String? = null
}
