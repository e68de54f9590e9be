package com.pellenex.freelivetv.movies.models.ottuserspecific

import com.google.gson.annotations.SerializedName
import com.pellenex.freelivetv.movies.models.userspecific.UserSpecificMovieItem
import com.pellenex.freelivetv.movies.models.userspecific.UserSpecificSeriesItem

/**
 * Same user_* keys as OttHomeItem, here with non-null defaults, so missing keys read as empty
 * lists.
 */
data class UserSpecificRecommendation(
    @SerializedName("user_movies") var userMovies: List<UserSpecificMovieItem> = listOf(),
    @SerializedName("user_platforms") var userPlatforms: List<UserPlatform> = listOf(),
    @SerializedName("user_series") var userSeries: List<UserSpecificSeriesItem> = listOf()
)
