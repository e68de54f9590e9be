package com.pellenex.freelivetv.movies.models.game.gamesScreen

import com.google.gson.annotations.SerializedName

/**
 * Has id but no key_id, unlike the stream types. All fields default to empty.
 */
data class GameBanner(
    @SerializedName("id") var id: String = "",
    @SerializedName("game_name") var gameName: String = "",
    @SerializedName("platform") var platform: String = "",
    @SerializedName("stream_id") var streamId: String = "",
    @SerializedName("stream_poster_link") var streamPosterLink: String = ""
)
