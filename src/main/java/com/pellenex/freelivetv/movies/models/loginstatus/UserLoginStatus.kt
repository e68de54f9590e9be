/*
 * Holds four boolean flags that Gson reads from snake_case JSON keys.
 */
package com.pellenex.freelivetv.movies.models.loginstatus

import com.google.gson.annotations.SerializedName

/**
 * All-default parameters give a no-arg constructor, so missing keys stay false.
 */
data class UserLoginStatus(
    @SerializedName("genres_selected") var genresSelected: Boolean = false,
    @SerializedName("languages") var languages: Boolean = false,
    @SerializedName("ott_selected") var ottSelected: Boolean = false,
    @SerializedName("responses") var responses: Boolean = false
)
