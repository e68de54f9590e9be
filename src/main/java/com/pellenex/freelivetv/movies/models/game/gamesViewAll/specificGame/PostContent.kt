/*
 * Gson model for a nested post_content object holding a caption that defaults to empty.
 */
package com.pellenex.freelivetv.movies.models.game.gamesViewAll.specificGame

import com.google.gson.annotations.SerializedName

data class PostContent(
    @SerializedName("caption")
    var caption: String = ""
)
