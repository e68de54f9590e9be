package com.pellenex.freelivetv.movies.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Gson sets fields by reflection, so an explicit JSON null lands in these non-null properties.
 * Defaults cover only missing keys. Several JSON names differ from the property names, e.g.
 * poster_link fills posterUrl.
 */
@Parcelize
data class Series(
    @SerializedName("series_id") var series_id: String = "",
    @SerializedName("genres") var genres: List<String> = ArrayList(),
    @SerializedName("title") var title: String = "",
    @SerializedName("description") var description: String = "",
    @SerializedName("series_url") var series_url: String = "",
    @SerializedName("tags") var tags: List<String> = ArrayList(),
    @SerializedName("thumbnail") var thumbnail: List<String> = ArrayList(),
    @SerializedName("platform") var platform: String = "",
    @SerializedName("poster_link") var posterUrl: String = "",
    @SerializedName("thumbnail_small") var thumbnailSmall: String = "",
    @SerializedName("thumbnail_large") var largeThumbnail: String = "",
    @SerializedName("upvotes_count") var upvotescount: Int = 0,
    @SerializedName("downvotes_count") var downvotescount: Int = 0,
    @SerializedName("self_liked") var selfLiked: Boolean = false,
    @SerializedName("self_disliked") var selfDisliked: Boolean = false,
    @SerializedName("favourite") var selfFavourite: Boolean = false
) : Parcelable
