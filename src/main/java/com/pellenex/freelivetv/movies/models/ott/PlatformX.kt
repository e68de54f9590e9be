package com.pellenex.freelivetv.movies.models.ott

import com.google.gson.annotations.SerializedName

/** One streaming platform in the OTT home's platform row. */
data class PlatformX(
    @SerializedName("provider_id") var providerId: String = "",
    @SerializedName("platform_name") var platformName: String = "",
    @SerializedName("icon_url") var iconUrl: String = ""
)
