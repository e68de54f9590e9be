/*
 * Parcelable container of favourites, grouped into movie, series, post and publisher lists read
 * from matching JSON keys.
 */
package com.pellenex.freelivetv.movies.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parceling code, so every element type must be one it can write; each
 * list starts empty and stays mutable.
 */
@Parcelize
data class FavouriteList(
    @SerializedName("movies")
    var movies: MutableList<Movie> = mutableListOf(),
    @SerializedName("series")
    var series: MutableList<Series> = mutableListOf(),
    @SerializedName("posts")
    var posts: MutableList<Posts> = mutableListOf(),
    @SerializedName("publishers")
    var publishers: MutableList<Publisher> = mutableListOf()
) : Parcelable
