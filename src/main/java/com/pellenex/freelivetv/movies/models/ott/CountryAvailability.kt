package com.pellenex.freelivetv.movies.models.ott

import com.google.gson.annotations.SerializedName

/**
 * available is false when the key is missing.
 */
data class CountryAvailability(
    @SerializedName("country") var country: String = "",
    @SerializedName("available") var available: Boolean = false
)
