package com.pellenex.freelivetv.movies.models.ott

import com.google.gson.annotations.SerializedName

/** A title of one platform in the OTT home's "popular on" row. */
data class Platform(
    @SerializedName("movie_id") var movieId: String? = null,
    @SerializedName("series_id") var seriesId: String? = null,
    @SerializedName("title") var title: String = "",
    @SerializedName("poster") var poster: String = "",
    @SerializedName("type") var type: String = "",
    @SerializedName("platform_name") var platformName: String = "",
    @SerializedName("platform_id") var platformId: String = ""
)
