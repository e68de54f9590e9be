package com.pellenex.freelivetv.movies.models.ott

import com.google.gson.annotations.SerializedName

/**
 * movieId and seriesId stay null when their keys are absent; text fields default to empty.
 */
data class Banner(
    @SerializedName("movie_id") var movieId: String? = null,
    @SerializedName("series_id") var seriesId: String? = null,
    @SerializedName("object_type") var objectType: String = "",
    @SerializedName("title") var title: String = "",
    @SerializedName("poster") var poster: String = "",
    @SerializedName("backdrop_image_url") var backdropImageUrl: String = ""
)
