/*
 * Gson model of one item that maps snake_case JSON keys onto Kotlin properties, each keeping its
 * empty default when its key is absent.
 */
package com.pellenex.freelivetv.movies.models.game.gamesViewAll.specificGame

import com.google.gson.annotations.SerializedName

data class SpecificGameViewAllItem(
    @SerializedName("key_id")
    var keyId: String = "",
    @SerializedName("platform")
    var platform: String = "",
    @SerializedName("post_content")
    var postContent: PostContent = PostContent(),
    @SerializedName("stream_id")
    var streamId: String = "",
    @SerializedName("stream_poster_link")
    var streamPosterLink: String = ""
)
