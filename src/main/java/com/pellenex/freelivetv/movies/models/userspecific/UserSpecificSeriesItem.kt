package com.pellenex.freelivetv.movies.models.userspecific

import com.google.gson.annotations.SerializedName

/**
 * ratingValue is a Double here, unlike the string in Imdb; it is 0.0 when absent.
 */
data class UserSpecificSeriesItem(
    @SerializedName("icon_urls")
    var iconUrls: List<String> = listOf(),
    @SerializedName("media_id")
    var mediaId: String = "",
    @SerializedName("poster")
    var poster: String = "",
    @SerializedName("rating_value")
    var ratingValue: Double = 0.0,
    @SerializedName("similar")
    var similar: List<Similar> = listOf(),
    @SerializedName("title")
    var title: String = ""
)
