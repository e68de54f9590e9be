package com.pellenex.freelivetv.movies.models.game.gameDetails

import com.google.gson.annotations.SerializedName
import com.pellenex.freelivetv.movies.models.game.gamesScreen.PostContent

/**
 * PostContent here is the gamesScreen one, not the models.PostContent that GameDetailsItem uses.
 */
data class RelatedStream(
    @SerializedName("key_id") var keyId: String = "",
    @SerializedName("game_name") var gameName: String = "",
    @SerializedName("platform") var platform: String = "",
    @SerializedName("stream_id") var streamId: String = "",
    @SerializedName("stream_poster_link") var streamPosterLink: String = "",
    @SerializedName("post_content") var postContent: PostContent = PostContent()
)
