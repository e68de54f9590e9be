/*
 * Shows the details page for one series whose id, name and optional icon arrive as intent extras,
 * and fills it from OttSeriesDetailViewModel in two steps: one observer reacts to the raw API
 * response by asking the view model to parse it, and a second observer receives the parsed
 * OttSeriesDetails and fills the text, trailer player, three horizontal lists and ads. Trailers
 * play in an embedded YouTube player that cycles through the series' clips with wrap-around
 * previous/next buttons. A delayed runnable on mHandler opens the current clip's page in a Chrome
 * custom tab if the player is not ready within the "youtube_timeout" preference, and onReady
 * cancels it. Native ads reload through adsHandler after every load or failure, and an
 * interstitial is shown on one player state and then requested again. onDestroy releases the
 * player, clears both handlers and destroys every native ad held.
 */
package com.pellenex.freelivetv.movies.ui

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pellenex.freelivetv.movies.BuildConfig
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.adapters.ott.OttMovieNSeriesDetailCastAdapter
import com.pellenex.freelivetv.movies.adapters.ott.OttSeriesDetailOfferAdapter
import com.pellenex.freelivetv.movies.adapters.ott.OttSeriesDetailSimilarAdapter
import com.pellenex.freelivetv.movies.analytics.AnalyticsManager
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.models.RemoteConfigAdsModel
import com.pellenex.freelivetv.movies.models.ott.Clip
import com.pellenex.freelivetv.movies.models.ott.OttSeriesDetails
import com.pellenex.freelivetv.movies.ui.moviesbygenre.SimilarOttSeriesByGenreActivity
import com.pellenex.freelivetv.movies.ui.ott.OttSeriesDetailViewModel
import com.pellenex.freelivetv.movies.utills.updateNativeAdColor
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

class OttSeriesDetailsActivity : AppCompatActivity() {

    val TAG = "OttSeriesDetailActivity"
    /**
     * Read from the "ott_series_id" extra; it must be set before checkOttPlatformResponse runs,
     * and it is also handed to the similar-series adapter.
     */
    lateinit var ottSeriesId: String
    lateinit var ottSeriesName: String
    /**
     * Stays uninitialized when the icon extra is missing; getIntentDataAndSetupUi checks
     * ::ottSeriesIconUrl.isInitialized before using it.
     */
    lateinit var ottSeriesIconUrl: String
    /**
     * Assigned only by the parsed-details observer, so setupOttUIfromResponse must run after that
     * assignment.
     */
    lateinit var ottSeriesDetails: OttSeriesDetails
    private lateinit var ottSeriesDetailViewModel: OttSeriesDetailViewModel
    lateinit var ottSeriesDetailOfferAdapter: OttSeriesDetailOfferAdapter
    lateinit var ottMovieNSeriesDetailCastAdapter: OttMovieNSeriesDetailCastAdapter
    lateinit var ottSeriesDetailSimilarAdapter: OttSeriesDetailSimilarAdapter
    /**
     * Starts as "Similar like <name from intent>" and is replaced by the response title once
     * details arrive; it is passed to the view-all screen.
     */
    var similarSeriesTitle = ""
    /**
     * Filled with the response genres and sent to SimilarOttSeriesByGenreActivity as
     * ArrayList.toString(), for example "[Drama, Crime]".
     */
    lateinit var similarSeriesGenresList: ArrayList<String>
    /**
     * Holds the YouTube video id (externalId) of the first clip. It stays empty until
     * setupYtPlayerView runs, and while it is empty the previous/next clicks do nothing.
     */
    var currentTrailerUrl = ""

    var currentTrailerName = ""
    lateinit var trailerClips: ArrayList<Clip>
    /**
     * Index into trailerClips; playPreviousTrailer and playNextTrailer keep it in 0..size-1 by
     * wrapping.
     */
    var currentTrailerPosition = 0
    var isAlerterShown = false
    var errorMsg = ""
    /**
     * Guards launchInChromeTab so the custom tab opens at most once per activity instance, whether
     * the timer or a player error triggers it.
     */
    var chromeAlreadyLaunched = false

    /**
     * Assigned in onReady; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mYoutubePlayer: YouTubePlayer
    lateinit var sharedPrefUtil: SpUtil

    val gson = Gson()
    /**
     * Set and cleared by checkForCueStatus from successive state ordinals.
     */
    var buffering: Boolean = false
    /**
     * Delay in milliseconds before the Chrome fallback; onCreate replaces the 4000 default with
     * the "youtube_timeout" preference.
     */
    var mInterval = 4000 //ms
    /**
     * Carries only the Chrome fallback runnable, so clearing every message on it cancels just that
     * fallback.
     */
    private lateinit var mHandler: Handler

    //ads
    var mInterstitialAd: InterstitialAd? = null
    private lateinit var adsHandler: Handler
    /**
     * Every native ad delivered is appended here, but the ad slot always shows element 0; all of
     * them are destroyed and the list is cleared in onDestroy.
     */
    var mNativeAds = ArrayList<NativeAd>()
    /**
     * Both flags default to true and are overwritten from the remote-config JSON; if reading or
     * parsing throws, they keep true.
     */
    var showAds = true
    var showInterstitialAds = true
    /**
     * Delay in milliseconds between native ad reloads, taken from the "ad_refresh_timeout"
     * preference in onCreate.
     */
    var adRefreshTimeout = 60000
    lateinit var remoteConfigAdsModel: RemoteConfigAdsModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ott_series_details)

        // The !! turns a null singleton into a NullPointerException at startup.
        sharedPrefUtil = SpUtil.getInstance()!!

        adsHandler = Handler()
        adRefreshTimeout = sharedPrefUtil.getInt("ad_refresh_timeout")
        try {
            val json = sharedPrefUtil.getString("remote_config_ads")
            val type = object : TypeToken<RemoteConfigAdsModel>() {}.type //create type object
            // The TypeToken supplies the full generic type to Gson. Any exception here is caught
            // below, leaving remoteConfigAdsModel uninitialized and the ad flags at their
            // defaults.
            remoteConfigAdsModel = gson.fromJson(json, type)
            showAds = remoteConfigAdsModel.native_rectangle_10
            showInterstitialAds = remoteConfigAdsModel.interstitial_11
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mHandler = Handler()
        mInterval = sharedPrefUtil.getInt("youtube_timeout")
        // The loading animation stays visible until the parsed-details observer hides it.
        findViewById<LottieAnimationView>(R.id.loadingView).visibility = View.VISIBLE

        // Both lists are created before the observers are registered, because the observer
        // callbacks write to them.
        trailerClips = ArrayList()
        similarSeriesGenresList = ArrayList()


        ottSeriesDetailViewModel =
            ViewModelProvider(this).get(OttSeriesDetailViewModel::class.java)

        // Order matters: getIntentDataAndSetupUi assigns ottSeriesId, which
        // checkOttPlatformResponse reads immediately to start the fetch.
        getIntentDataAndSetupUi()
        checkOttPlatformResponse()

        findViewById<ImageView>(R.id.fullScreen).setOnClickListener {
            findViewById<YouTubePlayerView>(R.id.ottTrailerYtPlayerView).toggleFullScreen()
        }

        findViewById<ImageView>(R.id.previousTrailer).setOnClickListener {
            if (currentTrailerUrl.isNotEmpty()) {
                playPreviousTrailer()
            }
        }
        findViewById<ImageView>(R.id.nextTrailer).setOnClickListener {
            if (currentTrailerUrl.isNotEmpty()) {
                playNextTrailer()
            }
        }
        // Logs an analytics event, then opens the genre list screen with the genre string and the
        // title built for this series; any failure to start it is only printed.
        findViewById<TextView>(R.id.ottSeriesSimilarViewAll).setOnClickListener {
            val bundle = Bundle()
            bundle.putString("section_name", "similar_titles")
            bundle.putString("OTT_Detail", "View_All")
            AnalyticsManager.logEvent("OTT_Detail", bundle, false)
            try {
                val genreNamePassString = similarSeriesGenresList.toString()
                val intent = Intent(
                    this,
                    SimilarOttSeriesByGenreActivity::class.java
                )
                intent.putExtra("ott_genre_name", genreNamePassString)
                intent.putExtra("similar_series_title", similarSeriesTitle)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        findViewById<ImageView>(R.id.backArrow).setOnClickListener { onBackPressed() }
        // Preloads an interstitial so one may be ready when the player reaches the state that
        // shows it.
        if (showInterstitialAds) loadInterstitialAd()

        // Registers a layout listener that sets isEllipsized and the label of the view-more
        // control after the description is measured.
        checkEllipsedOrNot()
        // Toggles between the full description and a three-line description cut with an ending
        // ellipsis, then re-checks. After expanding, the text is no longer cut, so the listener
        // sets isEllipsized to false and the next click collapses it.
        findViewById<TextView>(R.id.viewMoreDesc).setOnClickListener {
            if (isEllipsized) {
                findViewById<TextView>(R.id.descTv).maxLines = Integer.MAX_VALUE
                findViewById<TextView>(R.id.descTv).ellipsize = null
                checkEllipsedOrNot()
            } else {
                findViewById<TextView>(R.id.descTv).maxLines = 3
                findViewById<TextView>(R.id.descTv).ellipsize = TextUtils.TruncateAt.END
                checkEllipsedOrNot()
            }
        }
    }

    /**
     * Starts true so that a click before the first measurement expands the text.
     */
    var isEllipsized = true
    fun checkEllipsedOrNot() {
        val vto: ViewTreeObserver = findViewById<TextView>(R.id.descTv).viewTreeObserver
        vto.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
            val layout = findViewById<TextView>(R.id.descTv).layout
            if (layout != null) {
                val lines: Int = layout.lineCount
                if (lines > 0) {
                    val ellipsisCount: Int = layout.getEllipsisCount(lines - 1)
                    isEllipsized = ellipsisCount > 0
                }
                if (isEllipsized) {
                    findViewById<TextView>(R.id.viewMoreDesc).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.viewMoreDesc).text = getString(R.string.view_more)
                } else {
                    findViewById<TextView>(R.id.viewMoreDesc).text = getString(R.string.show_less)
                }
            } else {
                Log.e(TAG, "checkEllipsedOrNot: NULL")
            }
        })
    }

    private fun playPreviousTrailer() {
        // Wraps backwards: with 3 clips, position 0 becomes 2. This is reached only after
        // currentTrailerUrl is set, which happens only when clips[0] exists, so size - 1 is never
        // negative here.
        if (currentTrailerPosition == 0) {
            currentTrailerPosition = trailerClips.size - 1
            currentTrailerName = trailerClips[currentTrailerPosition].name
            playTrailer(currentTrailerPosition)
        } else {
            currentTrailerPosition -= 1
            currentTrailerName = trailerClips[currentTrailerPosition].name
            playTrailer(currentTrailerPosition)
        }
    }

    private fun playNextTrailer() {
        // Wraps forwards: with 3 clips, position 2 becomes 0; otherwise the position moves up by
        // one.
        if (currentTrailerPosition == trailerClips.size - 1) {
            currentTrailerPosition = 0
            currentTrailerName = trailerClips[currentTrailerPosition].name
            playTrailer(currentTrailerPosition)
        } else {
            currentTrailerPosition += 1
            currentTrailerName = trailerClips[currentTrailerPosition].name
            playTrailer(currentTrailerPosition)
        }
    }

    private fun playTrailer(trailerPosition: Int) {
        // Starts the clip at 0 seconds by its externalId. currentTrailerUrl is not changed here,
        // since the button guards only need it to be non-empty.
        mYoutubePlayer.loadVideo(
            trailerClips[trailerPosition].externalId,
            0F
        )
        findViewById<TextView>(R.id.ottSeriesTrailersTV).text = currentTrailerName
        val bundle = Bundle()
        bundle.putString("section_name", "Trailer")
        bundle.putString("OTT_Detail", "viewTrailer")

        AnalyticsManager.logEvent("OTT_Detail", bundle, false)
    }

    private fun checkOttPlatformResponse() {
        // Starts the request. The first observer only triggers parsing, and the parsed value
        // arrives through the second observer; both are tied to this activity's lifecycle.
        ottSeriesDetailViewModel.getOttSeriesDetailsOf(ottSeriesId)
        ottSeriesDetailViewModel.getOttSeriesDetailApiResponse()
            .observe(this, Observer { response ->
                ottSeriesDetailViewModel.parseOttSeriesDetailResponse()
            })
        ottSeriesDetailViewModel.getOttSeriesDetailResponse()
            .observe(this, Observer { ottSeriesDetails ->
                this.ottSeriesDetails = ottSeriesDetails
                findViewById<TextView>(R.id.descTv).text =
                    this.ottSeriesDetails.seriesDetails.shortDescription

                findViewById<LottieAnimationView>(R.id.loadingView).visibility = View.GONE
                setupOttUIfromResponse()
                // Any exception here, for example an empty genres list making genres[0] throw,
                // stops the remaining header fields but not the trailer and list setup below.
                try {
                    findViewById<TextView>(R.id.ottType).text =
                        "Web Series"
                    findViewById<TextView>(R.id.ottYear).text =
                        ottSeriesDetails.seriesDetails.originalReleaseYear.toString()
                    findViewById<TextView>(R.id.ottDuration).visibility = View.GONE
                    findViewById<View>(R.id.viewDiff2).visibility = View.GONE
                    // Shows the IMDb value over ten, for example 7.8 becomes "7.8/10".
                    findViewById<TextView>(R.id.ottRating).text =
                        "${ottSeriesDetails.seriesDetails.imdb.ratingValue}/10"

                    // Joins at most two genres: ["Drama", "Crime", "Thriller"] shows
                    // "Drama/Crime", and ["Drama"] shows "Drama".
                    findViewById<TextView>(R.id.ottGenre).text =
                        if (ottSeriesDetails.seriesDetails.genres.size > 1) {
                            "${ottSeriesDetails.seriesDetails.genres[0]}/${ottSeriesDetails.seriesDetails.genres[1]}"
                        } else {
                            ottSeriesDetails.seriesDetails.genres[0]
                        }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // The fallback timer is scheduled only when clips exist. With no clips, clips[0]
                // throws, and the catch hides the trailer section but still fills the genres,
                // lists and ads.
                try {
                    trailerClips = ottSeriesDetails.seriesDetails.clips
                    // Scheduled before the player is set up, so the timer runs from the moment
                    // details arrive until onReady cancels it.
                    launchChromeIfYoutubeNotPlayed()
                    findViewById<LinearLayout>(R.id.ottSeriesTrailersLayout).visibility =
                        View.VISIBLE
                    val sampleClip = ottSeriesDetails.seriesDetails.clips[0]
                    setupYtPlayerView(sampleClip)
                    this.similarSeriesGenresList.addAll(ottSeriesDetails.seriesDetails.genres)
                    findViewById<TextView>(R.id.ottSeriesSimilarViewAll).visibility = View.VISIBLE
                    setupRecyclerViews(ottSeriesDetails)
                    loadAds()
                } catch (e: Exception) {
                    e.printStackTrace()
                    findViewById<LinearLayout>(R.id.ottSeriesTrailersLayout).visibility =
                        View.GONE
                    this.similarSeriesGenresList.addAll(ottSeriesDetails.seriesDetails.genres)
                    findViewById<TextView>(R.id.ottSeriesSimilarViewAll).visibility = View.VISIBLE
                    setupRecyclerViews(ottSeriesDetails)
                    loadAds()
                }
            })
    }

    private fun setupOttUIfromResponse() {
        try {
            // The response poster replaces the icon loaded from the intent, and a failed load is
            // only printed.
            if (ottSeriesDetails.seriesDetails.poster != null)
                Glide.with(this).load(ottSeriesDetails.seriesDetails.poster)
                    .into(findViewById<ImageView>(R.id.ottPlatformIcon))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        findViewById<TextView>(R.id.ottPlatformName).text = ottSeriesDetails.seriesDetails.title
        // Overwrites the intent-based title so that the view-all screen receives the title from
        // the response.
        this.similarSeriesTitle = "Similar like ${ottSeriesDetails.seriesDetails.title}"
        findViewById<TextView>(R.id.ottSeriesSimilarTV).text = this.similarSeriesTitle
    }

    private fun launchChromeIfYoutubeNotPlayed() {
        try {
            // For example, with "youtube_timeout" at 4000 the custom tab opens 4 seconds after
            // details arrive unless onReady or an earlier launch has already removed this
            // runnable.
            if (trailerClips.isNotEmpty()) mHandler.postDelayed({
                removeHandlerCallbacks()
                launchInChromeTab()
            }, mInterval.toLong())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun removeHandlerCallbacks() {
        // A null token removes every pending runnable and message on mHandler.
        mHandler.removeCallbacksAndMessages(null)
    }

    private fun setupYtPlayerView(clip: Clip) {
        // Player setup always starts from clip 0, whatever position was used before.
        currentTrailerUrl = clip.externalId
        currentTrailerPosition = 0
        currentTrailerName = trailerClips[currentTrailerPosition].name
        findViewById<TextView>(R.id.ottSeriesTrailersTV).text = currentTrailerName
        findViewById<YouTubePlayerView>(R.id.ottTrailerYtPlayerView).addYouTubePlayerListener(
            object : AbstractYouTubePlayerListener() {
                // Once the player is ready: the player is stored, the Chrome fallback is
                // cancelled, the navigation buttons appear, the current video loads and plays, and
                // the thumbnail is swapped for the player view.
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    Log.e(TAG, "onReady:")
                    mYoutubePlayer = youTubePlayer
                    findViewById<ImageView>(R.id.fullScreen).visibility = View.GONE
                    removeHandlerCallbacks()
                    findViewById<ImageView>(R.id.previousTrailer).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.nextTrailer).visibility = View.VISIBLE
                    onVideoId(youTubePlayer, currentTrailerUrl)
                    Log.d("XYZ_YT_UrlReady: ", currentTrailerUrl)
                    mYoutubePlayer.loadVideo(currentTrailerUrl, 0F)
                    youTubePlayer.play()
                    findViewById<RelativeLayout>(R.id.thumbLayout).visibility = View.GONE
                    findViewById<YouTubePlayerView>(R.id.ottTrailerYtPlayerView).visibility =
                        View.VISIBLE
                }

                override fun onVideoLoadedFraction(
                    youTubePlayer: YouTubePlayer,
                    loadedFraction: Float
                ) {
                    super.onVideoLoadedFraction(youTubePlayer, loadedFraction)
                    Log.e(TAG, "onVideoLoadedFraction:")
                }

                override fun onCurrentSecond(
                    youTubePlayer: YouTubePlayer, second: Float
                ) {
                    super.onCurrentSecond(youTubePlayer, second)
                }

                override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
                    super.onError(youTubePlayer, error)
                    // A player error opens the clip page instead; chromeAlreadyLaunched keeps this
                    // from happening twice.
                    launchInChromeTab()
                }

                override fun onStateChange(
                    youTubePlayer: YouTubePlayer,
                    state: PlayerConstants.PlayerState
                ) {
                    super.onStateChange(youTubePlayer, state)
                    Log.e(
                        TAG, "ytSeriesonStateChange: ${state.name}:${state.ordinal}"
                    )
                    // The state is matched by its position in PlayerConstants.PlayerState, so
                    // reordering that enum changes which state shows the interstitial. An
                    // InterstitialAd can only be shown once, so a new one is requested right after
                    // each show, under the same rules as the first one. When nothing has loaded,
                    // mInterstitialAd is null and nothing is shown.
                    if (state.ordinal == 2) {
                        mInterstitialAd?.show(this@OttSeriesDetailsActivity)
                        if (showInterstitialAds) loadInterstitialAd()
                    }
                    // Every state change is also passed on, with the clip position at that moment,
                    // so the replay check can follow the sequence of states.
                    checkForCueStatus(
                        state.ordinal,
                        currentTrailerPosition
                    )
                }
            })

        findViewById<YouTubePlayerView>(R.id.ottTrailerYtPlayerView).addFullScreenListener(
            object : YouTubePlayerFullScreenListener {
                override fun onYouTubePlayerEnterFullScreen() {
                    // Entering or leaving full screen also locks the orientation to sensor
                    // landscape or sensor portrait to match.
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    findViewById<YouTubePlayerView>(R.id.ottTrailerYtPlayerView).enterFullScreen()
                }

                override fun onYouTubePlayerExitFullScreen() {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                    findViewById<YouTubePlayerView>(R.id.ottTrailerYtPlayerView).exitFullScreen()
                }
            })

        // Registers the player view as a lifecycle observer so it receives this activity's
        // lifecycle events.
        lifecycle.addObserver(findViewById<YouTubePlayerView>(R.id.ottTrailerYtPlayerView))

    }

    /**
     * Runs only for orientation changes the activity handles itself instead of being recreated;
     * rotating to landscape enters full screen, and any other orientation exits it.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            findViewById<YouTubePlayerView>(R.id.ottTrailerYtPlayerView).enterFullScreen()
        } else {
            findViewById<YouTubePlayerView>(R.id.ottTrailerYtPlayerView).exitFullScreen()
        }
    }

    fun launchInChromeTab() {
        if (!chromeAlreadyLaunched) {
            // The flag is set before launching, so a launch that fails is not retried later.
            chromeAlreadyLaunched = true
            // Cancels the pending timer so a player error and the timer cannot both trigger a
            // launch.
            removeHandlerCallbacks()
            val builder = CustomTabsIntent.Builder()
            builder.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary))
            builder.setShowTitle(true)
            builder.setStartAnimations(
                this, android.R.anim.fade_in, android.R.anim.fade_out
            )
            builder.setExitAnimations(
                this, android.R.anim.fade_in, android.R.anim.fade_out
            )
            val customTabsIntent: CustomTabsIntent = builder.build()
            try {
                // Pinning the package makes the launch fail with an exception when that browser is
                // missing; the catch only prints it. An out-of-range clip index is caught the same
                // way.
                customTabsIntent.intent.setPackage("com.android.chrome")
                // The tab opens the web page of the clip now playing; currentTrailerUrl is its video id.
                customTabsIntent.launchUrl(this, Uri.parse(trailerClips[currentTrailerPosition].url))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Builds three horizontal lists: offers, credits and similar series. The similar adapter also
     * receives this series' id.
     */
    private fun setupRecyclerViews(ottSeriesDetails: OttSeriesDetails) {
        findViewById<RecyclerView>(R.id.ottSeriesOffersParentRcv).layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.HORIZONTAL, false
        )
        findViewById<RecyclerView>(R.id.ottSeriesDetCastRcv).layoutManager =
            LinearLayoutManager(
                this, LinearLayoutManager.HORIZONTAL, false
            )
        findViewById<RecyclerView>(R.id.ottSimilarSeriesiesRcv).layoutManager =
            LinearLayoutManager(
                this, LinearLayoutManager.HORIZONTAL, false
            )
        ottSeriesDetailOfferAdapter = OttSeriesDetailOfferAdapter(
            this, ottSeriesDetails.seriesDetails.seriesOffers
        )

        ottMovieNSeriesDetailCastAdapter = OttMovieNSeriesDetailCastAdapter(
            this, ottSeriesDetails.seriesDetails.credits
        )

        ottSeriesDetailSimilarAdapter = OttSeriesDetailSimilarAdapter(
            this, ottSeriesDetails.similarSeries, ottSeriesId
        )
        findViewById<RecyclerView>(R.id.ottSeriesOffersParentRcv).adapter =
            ottSeriesDetailOfferAdapter
        findViewById<RecyclerView>(R.id.ottSeriesDetCastRcv).adapter = ottMovieNSeriesDetailCastAdapter
        findViewById<RecyclerView>(R.id.ottSimilarSeriesiesRcv).adapter =
        ottSeriesDetailSimilarAdapter
    }

    private fun getIntentDataAndSetupUi() {
        // The id and name extras are required; a missing one throws NullPointerException through
        // !! and the activity fails to start.
        ottSeriesId = intent.getStringExtra("ott_series_id")!!
        ottSeriesName = intent.getStringExtra("ott_series_name")!!
        try {
            // A missing icon extra is caught here, so the isInitialized check below skips the
            // image load.
            ottSeriesIconUrl = intent.getStringExtra("ott_series_icon_url")!!
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (::ottSeriesIconUrl.isInitialized) {
            Glide.with(this).load(ottSeriesIconUrl)
                .into(findViewById<ImageView>(R.id.ottPlatformIcon))
        }
        findViewById<TextView>(R.id.ottPlatformName).text = ottSeriesName
        this.similarSeriesTitle = "Similar like $ottSeriesName"
        findViewById<TextView>(R.id.ottSeriesSimilarTV).text = this.similarSeriesTitle
    }

    // Replays the clip when the player cues it right after buffering.
    private fun checkForCueStatus(
        ordinalCueStatus: Int, clipPosition: Int
    ) {
        // Ordinal 5 arms the flag, ordinals 2, 3 and 4 clear it, and ordinal 6 while armed replays
        // the clip. For example, the sequence 5 then 6 replays, and 5, 3, 6 does not. A replay
        // does not clear the flag.
        if (ordinalCueStatus == 5) buffering = true
        if (ordinalCueStatus == 2 || ordinalCueStatus == 3 || ordinalCueStatus == 4) buffering = false
        if (ordinalCueStatus == 6 && buffering) {
            Log.e("onStateChange__", "play")
            playTrailer(clipPosition)
        }
    }

    /**
     * Builds a loader whose two callbacks each schedule the next reload through refreshAds. The
     * reload chain therefore starts only if loadAd is actually called below.
     */
    private fun loadAds() {
        val adLoader =
            AdLoader.Builder(this, getString(R.string.push_native_id)).forNativeAd { ad: NativeAd ->
                if (isDestroyed) {
                    ad.destroy()
                    return@forNativeAd
                }
                mNativeAds.add(ad)
                refreshAds()
                // The slot may be absent from the layout; when it exists, it shows the first ad in
                // mNativeAds and then applies colors from the "native_ad_colors" preference.
                if (findViewById<View>(R.id.homeUnifiedNative1) != null) {
                    findViewById<View>(R.id.homeUnifiedNative1).visibility = View.VISIBLE
                    val nativeAd: NativeAd = mNativeAds[0]
                    val adView: NativeAdView =
                        findViewById<View>(R.id.homeUnifiedNative1).findViewById<NativeAdView>(R.id.ad_view)
                    populateNativeAdView(nativeAd, adView)
                    val nativeAdColorsJson =
                        sharedPrefUtil.getString("native_ad_colors");
                    val nativeAdView1: NativeAdView =
                        findViewById<View>(R.id.homeUnifiedNative1).findViewById<NativeAdView>(R.id.ad_view)
                    updateNativeAdColor(nativeAdView1, nativeAdColorsJson.toString())
                }
            }.withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(p0: LoadAdError) {
                    // A failure also schedules a retry after adRefreshTimeout, and it hides the
                    // slot.
                    refreshAds()
                    Log.d("858__", p0.toString());
                    if (findViewById<View>(R.id.homeUnifiedNative1) != null) {
                        findViewById<View>(R.id.homeUnifiedNative1).visibility = View.GONE
                    }
                }

            }).withNativeAdOptions(
                NativeAdOptions.Builder().build()
            ).build()


        if (showAds) {
            // Builds newer than the stored live version load ads only when
            // "SHOW_ADS_ABOVE_LIVE_VERSION" is true, and other builds always load. For example,
            // with VERSION_CODE 60 and a stored value of 55 the flag is needed, and with a stored
            // value of 60 the ad loads.
            if (BuildConfig.VERSION_CODE > sharedPrefUtil.getInt(
                    "CURRENTLIVE_VERSION_WITH_ADS",
                    51
                )
            ) {
                if (sharedPrefUtil.getBoolean("SHOW_ADS_ABOVE_LIVE_VERSION", false)) {
                    adLoader.loadAd(AdRequest.Builder().build())
                }
            } else {
                adLoader.loadAd(AdRequest.Builder().build())
            }
        }
    }

    /**
     * Registers the asset views and fills them; the icon, body and call to action are hidden when
     * the ad lacks them. setNativeAd comes last, after every asset view is set.
     */
    private fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
        adView.iconView = adView.findViewById(livetv.movies.freemovies.watchtv.tvshows.R.id.ad_icon)
        adView.headlineView = adView.findViewById(livetv.movies.freemovies.watchtv.tvshows.R.id.ad_headline)
        adView.bodyView = adView.findViewById(livetv.movies.freemovies.watchtv.tvshows.R.id.ad_body)
        adView.callToActionView = adView.findViewById(livetv.movies.freemovies.watchtv.tvshows.R.id.ad_call_to_action)

        // Set the text view's text.
        (adView.headlineView as TextView).text = nativeAd.headline
        adView.headlineView?.visibility = View.VISIBLE

        val nativeAdIcon = nativeAd.icon
        if (nativeAdIcon != null) {
            adView.iconView?.visibility = View.VISIBLE
            (adView.iconView as ImageView).setImageDrawable(nativeAdIcon.drawable)
        } else {
            adView.iconView?.visibility = View.GONE
        }

        if (nativeAd.body != null) {
            adView.bodyView?.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        } else {
            adView.bodyView?.visibility = View.GONE
        }

        if (nativeAd.callToAction != null) {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as TextView).text = nativeAd.callToAction
        } else {
            adView.callToActionView?.visibility = View.GONE
        }
        adView.setNativeAd(nativeAd)
    }

    /**
     * Loads asynchronously: mInterstitialAd keeps its previous value until a callback stores the
     * new ad or sets it to null. The "SHOW_ADS" preference and the same version check as loadAds
     * decide whether a request is made at all.
     */
    fun loadInterstitialAd() {
        val adRequest = AdRequest.Builder().build()
        if (sharedPrefUtil.getBoolean("SHOW_ADS", false)) {
            if (BuildConfig.VERSION_CODE > sharedPrefUtil.getInt(
                    "CURRENTLIVE_VERSION_WITH_ADS",
                    51
                )
            ) {
                if (sharedPrefUtil.getBoolean("SHOW_ADS_ABOVE_LIVE_VERSION", false)) {
                    InterstitialAd.load(this, getString(R.string.main_exit_id), adRequest,
                        object : InterstitialAdLoadCallback() {
                            override fun onAdLoaded(p0: InterstitialAd) {
                                super.onAdLoaded(p0)
                                mInterstitialAd = p0
                            }

                            override fun onAdFailedToLoad(p0: LoadAdError) {
                                super.onAdFailedToLoad(p0)
                                mInterstitialAd = null
                            }
                        })
                }
            } else {
                InterstitialAd.load(this, getString(R.string.main_exit_id), adRequest,
                    object : InterstitialAdLoadCallback() {
                        override fun onAdLoaded(p0: InterstitialAd) {
                            super.onAdLoaded(p0)
                            mInterstitialAd = p0
                        }

                        override fun onAdFailedToLoad(p0: LoadAdError) {
                            super.onAdFailedToLoad(p0)
                            mInterstitialAd = null
                        }
                    })
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing both handlers stops a pending Chrome launch or ad reload from running after
        // destroy; loaded native ads are then destroyed and dropped.
        findViewById<YouTubePlayerView>(R.id.ottTrailerYtPlayerView).release()
        removeHandlerCallbacks()
        removeAdHandlerCallbacks()
        for (ad in mNativeAds) ad.destroy()
        mNativeAds.clear()
    }

    private fun refreshAds() {
        // For example, with adRefreshTimeout at 60000 the next loadAds runs one minute after this
        // call; after destroy nothing is scheduled.
        if (isDestroyed) return
        adsHandler.postDelayed({ loadAds() }, adRefreshTimeout.toLong())
    }

    private fun removeAdHandlerCallbacks() {
        adsHandler.removeCallbacksAndMessages(null);
    }
}
