package com.pellenex.freelivetv.movies.models.ottuserspecific

import com.google.gson.annotations.SerializedName

/**
 * Serves movies and series alike under mediaId; objectType keeps the server's type string.
 */
data class OttMovSeriesItem(
    @SerializedName("media_id") var mediaId: String = "",
    @SerializedName("title") var title: String = "",
    @SerializedName("poster") var poster: String = "",
    @SerializedName("icon_urls") var iconUrls: List<String> = listOf(),
    @SerializedName("genres") var genres: List<String> = listOf(),
    @SerializedName("object_type") var objectType: String = ""
)
