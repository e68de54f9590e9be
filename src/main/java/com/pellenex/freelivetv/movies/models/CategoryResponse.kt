/*
 * Gson model of a paged category reply with a total count and untyped next and previous values.
 */
package com.pellenex.freelivetv.movies.models

import com.google.gson.annotations.SerializedName

data class CategoryResponse(
    @SerializedName("count")
    var count: Int,
    @SerializedName("next")
    var next: Any,
    @SerializedName("previous")
    var previous: Any,
    @SerializedName("results")
    var categories: List<Category>
)
