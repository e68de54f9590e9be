package com.pellenex.freelivetv.movies.models.homie

import com.google.gson.annotations.SerializedName
import com.google.android.gms.ads.nativead.NativeAd
import com.pellenex.freelivetv.movies.models.Posts
import com.pellenex.freelivetv.movies.models.Publisher
import com.pellenex.freelivetv.movies.models.game.gamesScreen.ParticularGameStream
import com.pellenex.freelivetv.movies.models.livechannelmodel.LiveChannel
import com.pellenex.freelivetv.movies.models.music.MusicCategory
import com.pellenex.freelivetv.movies.models.newmoviserresponse.MoviesModel
import com.pellenex.freelivetv.movies.models.newmoviserresponse.SeriesModel
import com.pellenex.freelivetv.movies.models.ottuserspecific.OttMovSeriesItem
import com.pellenex.freelivetv.movies.models.ottuserspecific.UserPlatform

/** One row of the home page; the one filled part says what the row shows. */
data class HomieItem(
    @SerializedName("home_banners") var homeBanners: List<HomeBanner> = listOf(),
    @Transient var nativeAd: NativeAd? = null,
    @SerializedName("game") var game: List<ParticularGameStream> = listOf(),
    @SerializedName("movies") var movies: List<MoviesModel> = listOf(),
    @SerializedName("rating_bar") var ratingBar: Boolean = false,
    @SerializedName("cricket_card") var cricketCard: String = "",
    @SerializedName("insta_tab") var instaTab: Boolean = false,
    @SerializedName("series") var series: List<SeriesModel> = listOf(),
    @SerializedName("music_categories") var musicCategories: List<MusicCategory> = listOf(),
    @SerializedName("music_playlists") var musicPlaylists: MusicCategory = MusicCategory(),
    @SerializedName("publishers") var publishers: List<Publisher> = listOf(),
    @SerializedName("live_channels") var liveChannels: List<LiveChannel> = listOf(),
    @SerializedName("ott_platforms") var ottPlatforms: List<UserPlatform> = listOf(),
    @SerializedName("ott") var ott: List<OttMovSeriesItem> = listOf(),
    @SerializedName("latest_news") var latestNews: Posts? = null,
    var currentBannerPosition: Int = 0
)
