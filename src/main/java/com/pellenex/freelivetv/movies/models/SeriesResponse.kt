/*
 * Maps one page of a series listing: a count, next and previous page strings, and the series.
 */
package com.pellenex.freelivetv.movies.models

import com.google.gson.annotations.SerializedName

data class SeriesResponse(
    @SerializedName("count")
    val count: Int,
    @SerializedName("next")
    val next: String,
    @SerializedName("previous")
    val previous: String,
    @SerializedName("results")
    val series: List<Series>
)
