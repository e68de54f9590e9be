package com.pellenex.freelivetv.movies.models.ott

import com.google.gson.annotations.SerializedName

/**
 * Same shape as SeriesOffer; fills MovieDetails.movieOffers from the offers key.
 */
data class MovieOffer(
    @SerializedName("platform_name") var platformName: String = "",
    @SerializedName("icon_url") var iconUrl: String = "",
    @SerializedName("url") var url: String = ""
)
