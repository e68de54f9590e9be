package com.pellenex.freelivetv.movies.models.ott

import com.google.gson.annotations.SerializedName

/** A trailer of an OTT title. */
data class Clip(
    @SerializedName("external_id") var externalId: String = "",
    @SerializedName("url") var url: String = "",
    @SerializedName("name") var name: String = ""
)
