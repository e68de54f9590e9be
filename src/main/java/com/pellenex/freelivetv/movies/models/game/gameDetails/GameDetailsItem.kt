package com.pellenex.freelivetv.movies.models.game.gameDetails

import com.google.gson.annotations.SerializedName
import com.pellenex.freelivetv.movies.models.PostContent

/** One stream with its details and the other streams of the same game. */
data class GameDetailsItem(
    @SerializedName("key_id") var keyId: String = "",
    @SerializedName("stream_id") var streamId: String = "",
    @SerializedName("game_name") var gameName: String = "",
    @SerializedName("platform") var platform: String = "",
    @SerializedName("game_poster_link") var gamePosterLink: String = "",
    @SerializedName("post_content") var postContent: PostContent = PostContent(),
    @SerializedName("upvotes_count") var upvotesCount: Int = 0,
    @SerializedName("downvotes_count") var downvotesCount: Int = 0,
    @SerializedName("related_streams") var relatedStreams: List<RelatedStream> = listOf()
)
