/*
 * Gson target for a paged search reply: a total count, the next and previous page strings, and the
 * list of results.
 */
package com.pellenex.freelivetv.movies.models

import com.google.gson.annotations.SerializedName

data class SearchResponse(

    @SerializedName("count")
    var count: Int,

    @SerializedName("next")
    var next: String,

    @SerializedName("previous")
    var previous: String,

    @SerializedName("results")
    var searchResults: MutableList<SearchResult>
)
