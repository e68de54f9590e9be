package com.pellenex.freelivetv.movies.models.recommendation

import com.google.gson.annotations.SerializedName

/**
 * isSelected is serialized under its camel-case name, unlike the snake-case keys.
 */
data class GenreNameListItem(
    @SerializedName("genre_name") var genreName: String = "",
    @SerializedName("isSelected") var isSelected: Boolean = false
)
