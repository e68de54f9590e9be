package com.pellenex.freelivetv.movies.models

import com.google.gson.annotations.SerializedName

/**
 * packageId and osPlatform default to fixed values. keyId, userId and appVersion default to empty.
 */
data class MovieFavourite(
    @SerializedName("key_id") var keyId: String = "",
    @SerializedName("user_id") var userId: String = "",
    @SerializedName("app_version") var appVersion: String = "",
    @SerializedName("package_id") var packageId: String = "livetv.movies.freemovies.watchtv.tvshows",
    @SerializedName("os_platform") var osPlatform: String = "android"
)
