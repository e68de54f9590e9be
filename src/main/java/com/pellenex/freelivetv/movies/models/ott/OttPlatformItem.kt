package com.pellenex.freelivetv.movies.models.ott

import com.google.gson.annotations.SerializedName

/** One genre row of a platform's page (ott-home with a platform id). */
data class OttPlatformItem(
    @SerializedName("platform_genre") var platformGenre: List<PlatformGenre> = listOf()
)
