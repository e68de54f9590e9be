/*
 * Holds one streaming platform read by Gson from snake_case JSON keys, except isSelected, whose
 * key is camelCase; missing keys keep the empty defaults.
 */
package com.pellenex.freelivetv.movies.models.ottuserspecific

import com.google.gson.annotations.SerializedName

data class UserPlatform(
    @SerializedName("icon_url")
    var iconUrl: String = "",
    @SerializedName("isSelected")
    var isSelected: Boolean = false,
    @SerializedName("platform_name")
    var platformName: String = "",
    @SerializedName("provider_id")
    var providerId: String = ""
)
