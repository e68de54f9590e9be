/*
 * Holds a Gson-mapped search response that groups matching movies, posts, publishers and series
 * into four separate lists.
 */
package com.pellenex.freelivetv.movies.models

import com.google.gson.annotations.SerializedName

data class SearchResult(
    @SerializedName("movies")
    var movies: List<Movie>,

    @SerializedName("posts")
    var posts: List<Posts>,

    @SerializedName("publishers")
    var publishers: List<Publisher>,

    @SerializedName("series")
    var series: List<Series>
)
