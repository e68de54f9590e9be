package com.pellenex.freelivetv.movies.models.game.gamesScreen

import com.google.gson.annotations.SerializedName

/**
 * Carries both id and key_id, and each defaults to empty.
 */
data class GamePage(
    @SerializedName("id") var id: String = "",
    @SerializedName("key_id") var keyId: String = "",
    @SerializedName("game_name") var gameName: String = "",
    @SerializedName("icon_link") var iconLink: String = ""
)
