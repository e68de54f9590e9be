package com.pellenex.freelivetv.movies.models.recommendation

import com.google.gson.annotations.SerializedName

/**
 * isSelected is serialized under its camel-case name, unlike the snake-case keys.
 */
data class PlatformListItem(
    @SerializedName("name") var name: String = "",
    @SerializedName("icon_url") var iconUrl: String = "",
    @SerializedName("provider_id") var providerId: String = "",
    @SerializedName("isSelected") var isSelected: Boolean = false
)
