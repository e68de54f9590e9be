package com.pellenex.freelivetv.movies.models

import com.google.gson.annotations.SerializedName

/** Series-level part of SeriesDetail: what the series screen shows, counts and the user's own marks. */
data class DetailsOfSeries(
    @SerializedName("series_id") var series_id: String = "",
    @SerializedName("title") var title: String = "",
    @SerializedName("description") var description: String = "",
    @SerializedName("platform") var platform: String = "",
    @SerializedName("tags") var tags: List<String> = ArrayList(),
    @SerializedName("thumbnail") var thumbnail: List<String> = ArrayList(),
    @SerializedName("upvotes_count") var upvotes_count: Int = 0,
    @SerializedName("downvotes_count") var downvotes_count: Int = 0,
    @SerializedName("self_liked") var selfLiked: Boolean = false,
    @SerializedName("self_disliked") var selfDisliked: Boolean = false,
    @SerializedName("favourite") var selfFavourite: Boolean = false
)
