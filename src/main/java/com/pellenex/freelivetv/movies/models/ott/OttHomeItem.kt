package com.pellenex.freelivetv.movies.models.ott

import com.google.android.gms.ads.nativead.NativeAd
import com.google.gson.annotations.SerializedName
import com.pellenex.freelivetv.movies.models.ottuserspecific.UserPlatform
import com.pellenex.freelivetv.movies.models.userspecific.UserSpecificMovieItem
import com.pellenex.freelivetv.movies.models.userspecific.UserSpecificSeriesItem

/**
 * One row of the OTT home. The screen builds its own rows passing null for the user lists it
 * leaves out; they read as empty lists.
 */
class OttHomeItem(
    banners: List<Banner> = listOf(),
    platform: List<Platform> = listOf(),
    platforms: List<PlatformX> = listOf(),
    popularMovies: List<PlatformGenre> = listOf(),
    popularSeries: List<PlatformGenre> = listOf(),
    @Transient var nativeAd: NativeAd? = null,
    var ratingBar: Boolean = false,
    var loginTab: Boolean = false,
    var searchTab: Boolean = false,
    userPlatforms: List<UserPlatform>? = null,
    userMovies: List<UserSpecificMovieItem>? = null,
    userSeries: List<UserSpecificSeriesItem>? = null,
    var currentBannerPosition: Int = 0
) {
    @SerializedName("banners") var banners: List<Banner> = banners
    @SerializedName("platform") var platform: List<Platform> = platform
    @SerializedName("platforms") var platforms: List<PlatformX> = platforms
    @SerializedName("popular_movies") var popularMovies: List<PlatformGenre> = popularMovies
    @SerializedName("popular_series") var popularSeries: List<PlatformGenre> = popularSeries
    /**
     * A null argument is stored as an empty list; for example, userPlatforms = null gives
     * listOf().
     */
    @SerializedName("user_platforms") var userPlatforms: List<UserPlatform> = userPlatforms ?: listOf()
    @SerializedName("user_movies") var userMovies: List<UserSpecificMovieItem> = userMovies ?: listOf()
    @SerializedName("user_series") var userSeries: List<UserSpecificSeriesItem> = userSeries ?: listOf()
}
