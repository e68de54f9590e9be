package com.pellenex.freelivetv.movies.models.game.gamesViewAll.latestGames

import com.google.gson.annotations.SerializedName
import com.pellenex.freelivetv.movies.models.game.gamesViewAll.specificGame.PostContent

/**
 * PostContent comes from gamesViewAll.specificGame, not gamesScreen. This item has no game_name.
 */
data class LatestStreamViewAllItem(
    @SerializedName("key_id") var keyId: String = "",
    @SerializedName("platform") var platform: String = "",
    @SerializedName("post_content") var postContent: PostContent = PostContent(),
    @SerializedName("stream_id") var streamId: String = "",
    @SerializedName("stream_poster_link") var streamPosterLink: String = ""
)
