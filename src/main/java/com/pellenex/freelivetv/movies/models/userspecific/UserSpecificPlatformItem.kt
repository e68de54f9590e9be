/*
 * Same shape as UserPlatform, but the platform name comes from JSON key name instead of
 * platform_name.
 */
package com.pellenex.freelivetv.movies.models.userspecific

import com.google.gson.annotations.SerializedName

data class UserSpecificPlatformItem(
    @SerializedName("icon_url")
    var iconUrl: String = "",
    @SerializedName("isSelected")
    var isSelected: Boolean = false,
    @SerializedName("name")
    var name: String = "",
    @SerializedName("provider_id")
    var providerId: String = ""
)
