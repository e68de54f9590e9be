package com.pellenex.freelivetv.movies.models.postrecommendation

import com.google.gson.annotations.SerializedName

/** The user's answer (Love, Like, Skip or Dislike) to one title. */
data class MovieSelectedResponse(
    @SerializedName("country_media_id") var countryMediaId: String = "",
    @SerializedName("response") var response: String = ""
)
