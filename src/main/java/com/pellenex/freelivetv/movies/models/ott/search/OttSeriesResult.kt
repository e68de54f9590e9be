package com.pellenex.freelivetv.movies.models.ott.search

import com.google.gson.annotations.SerializedName

/**
 * offers is List<Any>, so Gson fills it with generic maps, lists or numbers, not typed objects.
 */
data class OttSeriesResult(
    @SerializedName("series_id") var seriesId: String = "",
    @SerializedName("title") var title: String = "",
    @SerializedName("poster") var poster: String = "",
    @SerializedName("details") var details: Details = Details(),
    @SerializedName("offers") var offers: List<Any> = listOf(),
    @SerializedName("genre_list") var genreList: List<String> = listOf()
)
