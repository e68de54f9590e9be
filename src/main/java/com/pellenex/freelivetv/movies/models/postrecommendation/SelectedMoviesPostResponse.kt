package com.pellenex.freelivetv.movies.models.postrecommendation

import com.google.gson.annotations.SerializedName

/** Body of POST ott-recommendation-response. */
data class SelectedMoviesPostResponse(
    @SerializedName("id") var id: String = "",
    @SerializedName("user_id") var userId: String = "",
    @SerializedName("country_code") var countryCode: String = "",
    @SerializedName("responses") var respons: List<MovieSelectedResponse> = listOf(),
    @SerializedName("app_version") var appVersion: String = "",
    @SerializedName("package_id") var packageId: String = "livetv.movies.freemovies.watchtv.tvshows",
    @SerializedName("os_platform") var osPlatform: String = "android"
)
