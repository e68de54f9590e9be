/*
 * Gson model holding one caption string, which stays empty when the JSON key is absent.
 */
package com.pellenex.freelivetv.movies.models.game.gamesScreen

import com.google.gson.annotations.SerializedName

data class PostContent(
    @SerializedName("caption")
    var caption: String = ""
)
