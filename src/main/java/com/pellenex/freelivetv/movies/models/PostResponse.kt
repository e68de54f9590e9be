/*
 * Gson maps a paged reply into this: a count, next and previous strings, and the posts from
 * "results".
 */
package com.pellenex.freelivetv.movies.models

import com.google.gson.annotations.SerializedName

data class PostResponse(
    @SerializedName("count")
    var count: Int,
    @SerializedName("next")
    var next: String,
    @SerializedName("previous")
    var previous: String,
    @SerializedName("results")
    var posts: List<Posts>
)
