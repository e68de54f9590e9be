package com.calvetec.newsfeedsdk.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One ranked player. type is the tab (0 batting, 1 bowling, 2 all-rounders) and matchType the
 * position in R.array.match_type_array.
 */
data class PlayerItem(
    @Expose @SerializedName("name") var name: String? = null,
    @Expose @SerializedName("team_name") var teamName: String? = null,
    @Expose @SerializedName("points") var points: String? = null,
    @Expose @SerializedName("image") var image: String? = null,
    @Expose @SerializedName("type") var type: Int = 0,
    @Expose @SerializedName("match_type") var matchType: Int = 0
) : Serializable
