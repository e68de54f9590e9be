package com.pellenex.freelivetv.movies.models.elasticSearch

import com.google.gson.annotations.SerializedName
import com.pellenex.freelivetv.movies.models.ott.search.Details

/** One search hit; mode says what it is (movies, series, posts, games, music ...). */
data class ElasticSearchSubListItem(
    @SerializedName("mode") var mode: String = "",
    @SerializedName("movie_id") var movieId: String = "",
    @SerializedName("series_id") var seriesId: String = "",
    @SerializedName("title") var title: String = "",
    @SerializedName("poster") var poster: String = "",
    @SerializedName("thumbnail") var thumbnail: String = "",
    @SerializedName("platform") var platform: String = "",
    @SerializedName("caption") var caption: String = "",
    @SerializedName("category_JSON") var categoryJSON: List<String> = listOf(),
    @SerializedName("key_id") var keyId: String = "",
    @SerializedName("stream_id") var streamId: String = "",
    @SerializedName("playlist_id") var playlistId: String = "",
    @SerializedName("details") var details: Details = Details(),
    @SerializedName("offers") var offers: List<Any> = listOf()
)
