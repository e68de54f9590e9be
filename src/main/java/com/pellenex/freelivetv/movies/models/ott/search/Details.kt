package com.pellenex.freelivetv.movies.models.ott.search

import com.google.gson.annotations.SerializedName
import com.pellenex.freelivetv.movies.models.ott.Imdb

/** Facts of an OTT search hit. */
data class Details(
    @SerializedName("imdb") var imdb: Imdb = Imdb(),
    @SerializedName("release_year") var releaseYear: Int = 0,
    @SerializedName("runtime") var runtimeDuration: Int? = 0,
    @SerializedName("object_type") var objectType: String = ""
)
