package com.pellenex.freelivetv.movies.models.game.gamesScreen

import com.google.gson.annotations.SerializedName
import com.google.android.gms.ads.nativead.NativeAd

/** One row of the games tab: banners, the games list, latest streams or one game's streams. */
data class GamesResponseItem(
    @SerializedName("game_banners") var gameBanners: List<GameBanner> = listOf(),
    @SerializedName("game_page") var gamePage: List<GamePage> = listOf(),
    @SerializedName("latest_streams") var latestStreams: List<LatestStream> = listOf(),
    @SerializedName("particular_game_stream") var particularGameStream: List<ParticularGameStream> = listOf(),
    @Transient var nativeAd: NativeAd? = null,
    @Transient var currentBannerPosition: Int = 0
)
