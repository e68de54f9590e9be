package com.pellenex.freelivetv.movies.models.ott

import com.google.gson.annotations.SerializedName

/** An OTT title in a genre or platform list. */
data class PlatformGenre(
    @SerializedName("movie_id") var movieId: String? = null,
    @SerializedName("series_id") var seriesId: String? = null,
    @SerializedName("title") var title: String = "",
    @SerializedName("poster") var poster: String = "",
    @SerializedName("genre_name") var genreName: String = "",
    @SerializedName("icon_url") var iconUrl: List<String> = listOf(),
    @SerializedName("thumbnail_large") var largeThumbnail: String = "",
    @SerializedName("thumbnail_small") var thumbnailSmall: String = "",
    @SerializedName("platform") var platform: String = "",
    @SerializedName("tags") var tags: List<String> = listOf(),
    @SerializedName("genres") var genres: List<String> = listOf()
)
