package com.pellenex.freelivetv.movies.models.homie

import com.google.gson.annotations.SerializedName

/** A home carousel card; mode says which screen a tap opens. */
data class HomeBanner(
    @SerializedName("mode") var mode: String = "",
    @SerializedName("movie_id") var movieId: String = "",
    @SerializedName("series_id") var seriesId: String = "",
    @SerializedName("stream_id") var streamId: String = "",
    @SerializedName("title") var title: String = "",
    @SerializedName("game_name") var gameName: String = "",
    @SerializedName("platform") var platform: String = "",
    @SerializedName("poster_link") var posterLink: String = "",
    @SerializedName("backdrop") var backdrop: String = ""
)
