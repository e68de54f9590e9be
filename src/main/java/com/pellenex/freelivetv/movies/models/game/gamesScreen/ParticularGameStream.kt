package com.pellenex.freelivetv.movies.models.game.gamesScreen

import com.google.gson.annotations.SerializedName

/**
 * The home page's game row also uses this type. PostContent comes from this package.
 */
data class ParticularGameStream(
    @SerializedName("key_id") var keyId: String = "",
    @SerializedName("game_name") var gameName: String = "",
    @SerializedName("platform") var platform: String = "",
    @SerializedName("stream_id") var streamId: String = "",
    @SerializedName("stream_poster_link") var streamPosterLink: String = "",
    @SerializedName("post_content") var postContent: PostContent = PostContent()
)
