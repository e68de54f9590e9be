/*
 * Shows one streaming movie's details page: header fields, a description that can be expanded, a
 * YouTube trailer carousel, and lists of offers, cast and similar titles, with native and
 * interstitial ads around them. onCreate reads the movie id from the intent, asks
 * OttMovieDetailViewModel for details, and fills the screen when the parsed result arrives through
 * LiveData. The trailer player shares trailerClips and currentTrailerPosition with the previous
 * and next buttons. mHandler holds a timer that opens the trailer in a Chrome custom tab if the
 * player is not ready within mInterval ms. adsHandler reloads the native ad every adRefreshTimeout
 * ms until onDestroy clears both handlers.
 */
package com.pellenex.freelivetv.movies.ui

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Layout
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
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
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
import com.pellenex.freelivetv.movies.adapters.ott.OttMovieDetailOfferAdapter
import com.pellenex.freelivetv.movies.adapters.ott.OttMovieDetailSimilarAdapter
import com.pellenex.freelivetv.movies.adapters.ott.OttMovieNSeriesDetailCastAdapter
import com.pellenex.freelivetv.movies.analytics.AnalyticsManager
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.models.RemoteConfigAdsModel
import com.pellenex.freelivetv.movies.models.ott.Clip
import com.pellenex.freelivetv.movies.models.ott.OttMovieDetails
import com.pellenex.freelivetv.movies.ui.moviesbygenre.SimilarOttMoviesByGenreActivity
import com.pellenex.freelivetv.movies.ui.ott.OttMovieDetailViewModel
import com.pellenex.freelivetv.movies.ui.ott.TrailerFullscreenActivity
import com.pellenex.freelivetv.movies.utills.updateNativeAdColor
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

class OttMovieDetailsActivity : AppCompatActivity() {

    val TAG = "OttMovieDetailActivity"
    lateinit var ottMovieId:String
    lateinit var ottMovieName:String
    lateinit var ottMovieIconUrl:String
    private lateinit var ottMovieDetailViewModel: OttMovieDetailViewModel
    lateinit var ottMovieDetailSimilarAdapter: OttMovieDetailSimilarAdapter
    lateinit var ottMovieDetailOfferAdapter: OttMovieDetailOfferAdapter
    lateinit var ottMovieNSeriesDetailCastAdapter: OttMovieNSeriesDetailCastAdapter
    lateinit var ottMovieDetails: OttMovieDetails
    /**
     * Heading for the similar-titles row, built first from the intent name and then from the
     * fetched title; it is also passed to the view-all screen.
     */
    var similarMovieTitle = ""
    lateinit var trailerClips:ArrayList<Clip>
    /**
     * Index into trailerClips of the trailer now playing; the previous and next buttons wrap it
     * around both ends.
     */
    var currentTrailerPosition = 0
    /**
     * Playback position in seconds, updated by onCurrentSecond, so the fullscreen screen can
     * resume from the same point.
     */
    var currentSec:Float = 0f
    var currentTrailerExternalId = ""
    var currentTrailerUrl = ""
    var currentTrailerName = ""
    /**
     * True while the last line of descTv is cut off with an ellipsis; the layout listener
     * recomputes it and the view-more click reads it to choose between expanding and collapsing.
     */
    var isEllipsized = true

    var errorMsg: String = ""
    /**
     * Set when the player reports state ordinal 5 and cleared on ordinals 2, 3 and 4;
     * checkForCueStatus reads it to decide whether to restart the trailer.
     */
    var buffering: Boolean = false
    val gson: Gson = Gson()
    lateinit var sharedPrefUtil: SpUtil
    private lateinit var adsHandler: Handler
    lateinit var mYoutubePlayer: YouTubePlayer
    lateinit var similarMoviesGenresList:ArrayList<String>
    var isAlerterShown = false
    /**
     * Lets launchInChromeTab open the custom tab at most once per activity instance, even though
     * both the timer and the player error callback call it.
     */
    var chromeAlreadyLaunched = false
    private lateinit var mHandler: Handler
    /**
     * Milliseconds the player has to become ready before the Chrome fallback runs; onCreate
     * replaces it with the stored youtube_timeout value.
     */
    var mInterval = 4000
    lateinit var remoteConfigAdsModel: RemoteConfigAdsModel
    /**
     * Native ads still owned by this screen; loadAds empties it before adding each new ad, and
     * onDestroy destroys whatever is left.
     */
    var mNativeAds: ArrayList<NativeAd> = ArrayList<NativeAd>()
    /**
     * Both ad switches start as true and stay true if the remote config JSON cannot be read or
     * parsed.
     */
    var showAds = true
    var showInterstitialAds = true
    var mInterstitialAd: InterstitialAd? = null
    /**
     * Delay in milliseconds between native ad reloads; onCreate overwrites it with the stored
     * ad_refresh_timeout value.
     */
    var adRefreshTimeout = 60000

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ott_movie_details)

        // The !! means onCreate throws if the preferences singleton is not available.
        sharedPrefUtil = SpUtil.getInstance()!!
        adsHandler = Handler()
        adRefreshTimeout = sharedPrefUtil.getInt("ad_refresh_timeout")

        // The remote config is stored as a JSON string; any exception here leaves showAds and
        // showInterstitialAds at their defaults.
        try {
            val remoteConfigModel = sharedPrefUtil.getString("remote_config_ads")
            val remConfigModelType =
                object : TypeToken<RemoteConfigAdsModel>() {}.type
            remoteConfigAdsModel = gson.fromJson(remoteConfigModel, remConfigModelType)
            showAds = remoteConfigAdsModel.native_rectangle_10
            showInterstitialAds = remoteConfigAdsModel.interstitial_11
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        mHandler = Handler()
        mInterval = sharedPrefUtil.getInt("youtube_timeout")

        // The loading animation stays visible until the parsed details arrive in
        // checkOttPlatformResponse.
        findViewById<LottieAnimationView>(R.id.loadingView).visibility = View.VISIBLE
        trailerClips = ArrayList<Clip>()
        similarMoviesGenresList = ArrayList<String>()
        ottMovieDetailViewModel =
            ViewModelProvider(this).get(OttMovieDetailViewModel::class.java)

        // Must run before checkOttPlatformResponse because it assigns ottMovieId, which the view
        // model request needs.
        getIntentDataAndSetupUi()

        checkOttPlatformResponse()

        // Hands the current trailer id, second and URL to the fullscreen screen so it can continue
        // the same clip.
        findViewById<ImageView>(R.id.fullScreen).setOnClickListener { view ->
            Intent(this, TrailerFullscreenActivity::class.java).also {
                it.putExtra("current_trailer_id", currentTrailerExternalId)
                it.putExtra("current_time", currentSec)
                it.putExtra("current_trailer_url", currentTrailerUrl)
                startActivity(it)
            }
        }

        // currentTrailerExternalId is empty until setupYtPlayerView runs, so clicks before a
        // trailer exists do nothing; these buttons are made visible only in onReady.
        findViewById<ImageView>(R.id.previousTrailer).setOnClickListener {
            if (currentTrailerExternalId.isNotEmpty()){
                playPreviousTrailer()
            }
        }
        findViewById<ImageView>(R.id.nextTrailer).setOnClickListener {
            if (currentTrailerExternalId.isNotEmpty()){
                playNextTrailer()
            }
        }

        findViewById<TextView>(R.id.ottMovSimilarViewAll).setOnClickListener {

            val params = Bundle()
            params.putString("section_name", "similar_titles")
            params.putString("OTT_Detail", "View_All")
            AnalyticsManager.logEvent("OTT_Detail", params, false)

            try {
                // ArrayList.toString joins the genres in brackets, for example ["Drama", "Crime"]
                // becomes "[Drama, Crime]", and that whole string is sent as ott_genre_name.
                var similarMovies = similarMoviesGenresList.toString()
                val intent = Intent(this, SimilarOttMoviesByGenreActivity::class.java)
                intent.putExtra("ott_genre_name", similarMovies)
                intent.putExtra("similar_movie_title", similarMovieTitle)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        findViewById<ImageView>(R.id.backArrow).setOnClickListener {
            onBackPressed()
        }

        // The interstitial is loaded up front so it is ready to show when the player reports state
        // ordinal 2.
        if(showInterstitialAds)
        loadInterstitialAd()

        // Decides the initial view-more label once descTv has been laid out.
        checkEllipsedOrNot()

        // Expanding removes the line limit and the ellipsis; collapsing returns to 3 lines with an
        // ellipsis at the end. The label is then refreshed by another layout check.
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
     * Reads the laid-out text instead of the string length, because only the Layout knows whether
     * the last visible line was truncated.
     */
    fun checkEllipsedOrNot() {
        val vto: ViewTreeObserver = findViewById<TextView>(R.id.descTv).viewTreeObserver
        // The listener runs after layout passes, when TextView.layout is no longer null, which is
        // why the check is deferred instead of done at once.
        vto.addOnGlobalLayoutListener {
            val layout: Layout? = findViewById<TextView>(R.id.descTv).layout
            if (layout != null) {
                val lines = layout.lineCount
                // getEllipsisCount on the last line is above zero only when text was cut; with
                // zero lines isEllipsized keeps its previous value.
                if (lines > 0) isEllipsized =
                    layout.getEllipsisCount(lines - 1) > 0
                if (isEllipsized) {
                    findViewById<TextView>(R.id.viewMoreDesc).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.viewMoreDesc).text = getString(R.string.view_more)
                } else {
                    findViewById<TextView>(R.id.viewMoreDesc).text = getString(R.string.show_less)
                }
            } else {
                Log.e(TAG, "checkEllipsedOrNot: NULL")
            }
        }
    }

    /**
     * Moves back one trailer with wraparound: with 3 clips, position 0 goes to 2 and position 2
     * goes to 1.
     */
    private fun playPreviousTrailer() {
        if (currentTrailerPosition == 0){
            currentTrailerPosition = trailerClips.size -1
            currentTrailerName = trailerClips[currentTrailerPosition].name
            playTrailer(currentTrailerPosition)
        }else{
            currentTrailerPosition--
            currentTrailerName = trailerClips[currentTrailerPosition].name
            playTrailer(currentTrailerPosition)
        }
    }

    private fun playNextTrailer() {
        // Moves forward one trailer with wraparound: with 3 clips, position 2 goes back to 0 and
        // position 0 goes to 1.
        if (currentTrailerPosition == trailerClips.size -1){
            currentTrailerPosition = 0
            currentTrailerName = trailerClips[currentTrailerPosition].name
            playTrailer(currentTrailerPosition)
        }else{
            currentTrailerPosition++
            currentTrailerName = trailerClips[currentTrailerPosition].name
            playTrailer(currentTrailerPosition)
        }
    }

    /**
     * Callers must set currentTrailerName first, since this method writes it to the title view and
     * does not read the clip name itself.
     */
    private fun playTrailer(trailerPosition: Int) {
        currentTrailerUrl = trailerClips[trailerPosition].url
        // Starts the chosen clip from second 0 and updates currentTrailerUrl so the Chrome
        // fallback and fullscreen screen use the same clip.
        mYoutubePlayer.loadVideo(trailerClips[trailerPosition].externalId,0f)
        findViewById<TextView>(R.id.ottMovTrailersTV).setText(currentTrailerName)

        val params = Bundle()
        params.putString("section_name", "Trailer")
        params.putString("OTT_Detail", "viewTrailer")
        AnalyticsManager.logEvent("OTT_Detail", params, false)
    }

    /**
     * Starts the details request, then chains two observers: a raw API response triggers parsing,
     * and the parsed OttMovieDetails fills the screen.
     */
    private fun checkOttPlatformResponse() {
        ottMovieDetailViewModel.getOttMovieDetailsOf(ottMovieId)
        ottMovieDetailViewModel.ottMovieDetailApiResponse.observe(this, Observer {
            ottMovieDetailViewModel.parseOttPlatformResponse()
        })
        // Each emission of parsed details runs the whole UI setup; the loading animation is hidden
        // as soon as data arrives.
        ottMovieDetailViewModel.ottMovieDetailResponse.observe(this, Observer {
            ottMovieDetails = it
            findViewById<TextView>(R.id.descTv).setText(ottMovieDetails.movieDetails.shortDescription)
            findViewById<LottieAnimationView>(R.id.loadingView).visibility = View.GONE
            setupOttUIfromResponse()
            // Header fields share one try, so one missing value, such as an empty genres list
            // making get(0) throw, skips all the fields after it.
            try {

                findViewById<TextView>(R.id.ottType).setText("Movie")
                findViewById<TextView>(R.id.ottYear)
                    .setText("${ottMovieDetails.movieDetails.originalReleaseYear}")
                findViewById<TextView>(R.id.ottDuration)
                    .setText("${ottMovieDetails.movieDetails.runtime} mins")
                findViewById<TextView>(R.id.ottRating)
                    .setText("${ottMovieDetails.movieDetails.imdb.ratingValue}/10")
                // Shows at most two genres: ["Drama", "Crime", "Thriller"] displays "Drama/Crime"
                // and ["Drama"] displays "Drama".
                if (ottMovieDetails.movieDetails.genres.size > 1) {
                    findViewById<TextView>(R.id.ottGenre)
                        .setText("${ottMovieDetails.movieDetails.genres.get(0)}" + "/${ottMovieDetails.movieDetails.genres.get(1)}")
                } else {
                    findViewById<TextView>(R.id.ottGenre)
                        .setText("${ottMovieDetails.movieDetails.genres.get(0)}")
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
            // If the clip list is empty, get(0) below throws, and the catch hides the trailer
            // section but still sets up the lists, the similar genres and the ads.
            try {
                trailerClips = ottMovieDetails.movieDetails.clips
                // Starts the Chrome fallback timer before the player is built; onReady cancels it
                // if the player gets ready in time.
                launchChromeIfYoutubeNotPlayed()
                findViewById<LinearLayout>(R.id.ottMovTrailersLayout).visibility = View.VISIBLE
                setupYtPlayerView(ottMovieDetails.movieDetails.clips.get(0))
                similarMoviesGenresList.addAll(ottMovieDetails.movieDetails.genres)
                findViewById<TextView>(R.id.ottMovSimilarViewAll).visibility = View.VISIBLE
                setupRecyclerViews(ottMovieDetails)
                loadAds()

            } catch (e: Exception) {
                e.printStackTrace()
                findViewById<LinearLayout>(R.id.ottMovTrailersLayout).visibility = View.GONE
                similarMoviesGenresList.addAll(ottMovieDetails.movieDetails.genres)
                findViewById<TextView>(R.id.ottMovSimilarViewAll).visibility = View.VISIBLE
                setupRecyclerViews(ottMovieDetails)
                loadAds()
            }
        })
    }

    /**
     * Replaces the name and icon taken from the intent with the title and poster from the fetched
     * details.
     */
    private fun setupOttUIfromResponse() {
        try {
            if (ottMovieDetails.movieDetails.poster != null) {
                Glide.with(this).load(ottMovieDetails.movieDetails.poster)
                    .into(findViewById<ImageView>(R.id.ottPlatformIcon))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The similar-titles heading is rebuilt here so it matches the fetched title rather than
        // the intent name.
        findViewById<TextView>(R.id.ottPlatformName).setText(ottMovieDetails.movieDetails.title)
        similarMovieTitle = "Similar like ${ottMovieDetails.movieDetails.title}"
        findViewById<TextView>(R.id.ottMovSimilarTV).setText(similarMovieTitle)
    }

    /**
     * Posts one delayed task that opens the current trailer in a Chrome custom tab after mInterval
     * ms; with no clips nothing is scheduled.
     */
    private fun launchChromeIfYoutubeNotPlayed() {
        try {

            // An empty trailer list means there is nothing to fall back to, so no timer is posted.
            if (trailerClips != null && !trailerClips.isEmpty()) {
                mHandler.postDelayed(Runnable {
                    removeHandlerCallbacks()
                    launchInChromeTab()
                }, mInterval.toLong())
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun removeHandlerCallbacks() {
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Always starts at clip 0 and resets currentTrailerPosition, then wires the player callbacks,
     * the fullscreen rotation and lifecycle binding.
     */
    private fun setupYtPlayerView(clip: Clip) {
        //get yt videoId;
        currentTrailerExternalId = clip.externalId
        currentTrailerUrl = clip.url
        currentTrailerPosition = 0
        currentTrailerName = trailerClips[currentTrailerPosition].name
        findViewById<TextView>(R.id.ottMovTrailersTV).setText(currentTrailerName)

        findViewById<YouTubePlayerView>(R.id.ottTrailerYtPlayerView).addYouTubePlayerListener(
            object :
                AbstractYouTubePlayerListener() {

                // onReady is the first point where the YouTubePlayer exists, so mYoutubePlayer is
                // set here before any button can call playTrailer.
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    Log.e(TAG, "onReady:")
                    mYoutubePlayer = youTubePlayer
                    findViewById<ImageView>(R.id.fullScreen).visibility = View.VISIBLE
                    // The player became ready, so the pending Chrome fallback is cancelled.
                    removeHandlerCallbacks()
                    findViewById<ImageView>(R.id.previousTrailer).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.nextTrailer).visibility = View.VISIBLE
                    onVideoId(youTubePlayer, currentTrailerExternalId)
                    Log.d("XYZ_YT_UrlReady: ", currentTrailerExternalId)

                    // Loads the current trailer from second 0, then hides the thumbnail layout and
                    // shows the player view.
                    mYoutubePlayer.loadVideo(currentTrailerExternalId, 0.0F)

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

                // Keeps currentSec current so the fullscreen button can pass the exact resume
                // point.
                override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                    super.onCurrentSecond(youTubePlayer, second)
                    currentSec = second
                }

                // Any player error sends the user to the trailer URL in a Chrome tab, subject to
                // the one-launch guard.
                override fun onError(
                    youTubePlayer: YouTubePlayer,
                    error: PlayerConstants.PlayerError
                ) {
                    super.onError(youTubePlayer, error)
                    launchInChromeTab()
                }

                override fun onStateChange(
                    youTubePlayer: YouTubePlayer,
                    state: PlayerConstants.PlayerState
                ) {
                    Log.e(TAG, "ytMovonStateChange: " + state.name + ":" + state.ordinal)
                    super.onStateChange(youTubePlayer, state)
                    // State ordinal 2 shows a loaded interstitial, if there is one; after it is
                    // dismissed another one is loaded into mInterstitialAd for the next time.
                    if (state.ordinal == 2) {
                        if (mInterstitialAd != null) {
                            mInterstitialAd?.show(this@OttMovieDetailsActivity)
                        }

                        mInterstitialAd?.setFullScreenContentCallback(object :
                            FullScreenContentCallback() {
                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                // Called when ad fails to show.
                                super.onAdFailedToShowFullScreenContent(adError)
                            }

                            override fun onAdShowedFullScreenContent() {
                                super.onAdShowedFullScreenContent()
                            }

                            // Loading again on dismissal means each shown interstitial is
                            // replaced; a failed load leaves mInterstitialAd null, so later shows
                            // are skipped.
                            override fun onAdDismissedFullScreenContent() {
                                InterstitialAd.load(
                                    this@OttMovieDetailsActivity,
                                    getString(R.string.main_exit_id),
                                    AdRequest.Builder().build(),
                                    object : InterstitialAdLoadCallback() {
                                        override fun onAdLoaded(interstitialAd: InterstitialAd) {
                                            super.onAdLoaded(interstitialAd)
                                            mInterstitialAd = interstitialAd
                                        }

                                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                            super.onAdFailedToLoad(loadAdError)
                                            mInterstitialAd = null
                                        }
                                    })
                            }
                        })
                    }
                    // Every state change, including ordinal 2, also updates the buffering flag
                    // used for auto-restart.
                    checkForCueStatus(state.ordinal, currentTrailerPosition)
                }
            })
        // Entering fullscreen forces landscape and leaving it forces portrait, and the player view
        // follows the rotation.
        findViewById<YouTubePlayerView>(R.id.ottTrailerYtPlayerView).addFullScreenListener(object :
            YouTubePlayerFullScreenListener {
            override fun onYouTubePlayerEnterFullScreen() {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
                findViewById<YouTubePlayerView>(R.id.ottTrailerYtPlayerView).enterFullScreen()
            }

            override fun onYouTubePlayerExitFullScreen() {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
                findViewById<YouTubePlayerView>(R.id.ottTrailerYtPlayerView).exitFullScreen()
            }
        })
        // Ties the player view to the activity lifecycle so it reacts to pause and destroy events.
        lifecycle.addObserver(findViewById<YouTubePlayerView>(R.id.ottTrailerYtPlayerView))
    }

    /**
     * Keeps the player's fullscreen mode in step with the device orientation when the activity
     * handles the rotation itself.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            findViewById<YouTubePlayerView>(R.id.ottTrailerYtPlayerView).enterFullScreen()
        } else {
            findViewById<YouTubePlayerView>(R.id.ottTrailerYtPlayerView).exitFullScreen()

        }
    }

    /**
     * Opens currentTrailerUrl in a custom tab with the app's primary color, the page title shown
     * and fade animations in both directions.
     */
    fun launchInChromeTab() {
        // Once set, the flag is never cleared, so later timer runs or player errors on this screen
        // do nothing.
        if (!chromeAlreadyLaunched) {
            chromeAlreadyLaunched = true
            removeHandlerCallbacks()
            val builder = CustomTabsIntent.Builder()
            builder.setToolbarColor(ContextCompat.getColor(this,
                R.color.colorPrimary))
            builder.setShowTitle(true)
            builder.setStartAnimations(this, android.R.anim.fade_in, android.R.anim.fade_out)
            builder.setExitAnimations(this, android.R.anim.fade_in, android.R.anim.fade_out)
            val customBuilder = builder.build()
            try {
                // Restricting the intent to the Chrome package makes launchUrl throw if Chrome
                // cannot handle it; that exception is caught and only logged.
                customBuilder.intent.setPackage("com.android.chrome")
                customBuilder.launchUrl(this, Uri.parse(currentTrailerUrl))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Builds three horizontal lists for offers, cast credits and similar movies from one
     * OttMovieDetails object.
     */
    private fun setupRecyclerViews(ottMovieDetails: OttMovieDetails) {
        findViewById<RecyclerView>(R.id.ottMovOffersParentRcv).layoutManager =
            LinearLayoutManager(
                this,
                LinearLayoutManager.HORIZONTAL, false
            )
        findViewById<RecyclerView>(R.id.ottMovDetCastRcv).layoutManager =
            LinearLayoutManager(
                this,
                LinearLayoutManager.HORIZONTAL, false
            )
        findViewById<RecyclerView>(R.id.ottSimilarMoviesRcv).layoutManager =
            LinearLayoutManager(
                this,
                LinearLayoutManager.HORIZONTAL, false
            )

        ottMovieDetailOfferAdapter =
            OttMovieDetailOfferAdapter(this, ottMovieDetails.movieDetails.movieOffers)
        ottMovieNSeriesDetailCastAdapter = OttMovieNSeriesDetailCastAdapter(
            this,
            ottMovieDetails.movieDetails.credits
        )
        // The similar adapter also receives the current movie id.
        ottMovieDetailSimilarAdapter = OttMovieDetailSimilarAdapter(this,ottMovieDetails.similarMovies, ottMovieId)
        findViewById<RecyclerView>(R.id.ottMovOffersParentRcv).adapter = ottMovieDetailOfferAdapter
        findViewById<RecyclerView>(R.id.ottMovDetCastRcv).adapter =
            ottMovieNSeriesDetailCastAdapter
        findViewById<RecyclerView>(R.id.ottSimilarMoviesRcv).adapter = ottMovieDetailSimilarAdapter
    }

    /**
     * Reads the launch extras and shows the name and icon at once, before the network details
     * arrive.
     */
    private fun getIntentDataAndSetupUi() {
        // Movie id and name are required: if either extra is missing, !! throws and onCreate
        // fails.
        ottMovieId = intent.getStringExtra("ott_movie_id")!!
        ottMovieName = intent.getStringExtra("ott_movie_name")!!
        try {
            // The icon URL is optional; when the extra is missing the exception is caught and the
            // property stays uninitialized.
            ottMovieIconUrl = intent.getStringExtra("ott_movie_icon_url")!!
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // The isInitialized check guards against that missing icon case, so Glide is called only
        // with a URL that was actually read.
        if (::ottMovieIconUrl.isInitialized) {
            Glide.with(this).load(ottMovieIconUrl)
                .into(findViewById<ImageView>(R.id.ottPlatformIcon))
        }
        findViewById<TextView>(R.id.ottPlatformName).setText(ottMovieName)
        similarMovieTitle = "Similar like "+ottMovieName
        findViewById<TextView>(R.id.ottMovSimilarTV).setText(similarMovieTitle)
    }

    /**
     * Restarts the current trailer when a state ordinal 6 comes after a state ordinal 5 with no
     * ordinal 2, 3 or 4 in between.
     */
    private fun checkForCueStatus(stateNo: Int, trailerId: Int) {
        // Example: states 5 then 6 call playTrailer(currentTrailerPosition); states 5, 3, 6 do
        // nothing, because 3 clears the flag.
        if (stateNo == 5) {
            buffering = true
        }

        if (stateNo == 2 || stateNo == 3 || stateNo == 4) {
            buffering = false
        }

        // The trailerId parameter is the index into trailerClips, which is passed in as
        // currentTrailerPosition.
        if (stateNo == 6 && buffering) {
            Log.e("onStateChange__", "play")
            playTrailer(trailerId)
        }
    }

    /**
     * Releases the player, cancels the Chrome fallback and ad reload tasks, and destroys the held
     * native ads so none run after the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        findViewById<YouTubePlayerView>(R.id.ottTrailerYtPlayerView).release()
        removeHandlerCallbacks()
        removeAdHandlerCallbacks()
        mNativeAds.forEach { it.destroy() }
    }

    /**
     * Each loaded ad and each failure schedules another loadAds after adRefreshTimeout ms, so
     * loading repeats until onDestroy clears adsHandler. Each new ad destroys and replaces the
     * previous ones in mNativeAds, and mNativeAds[0], the latest one received, is bound to the view.
     */
    private fun loadAds() {

        // The ad unit id comes from a string resource; the loaded ad goes into the
        // homeUnifiedNative1 container.
        val builder = AdLoader.Builder(this, getString(R.string.push_native_id))
            .forNativeAd { ad: NativeAd ->

                mNativeAds.forEach { it.destroy() }
                // After the clear and add, mNativeAds holds exactly one ad, so index 0 below is
                // always the one just received.
                mNativeAds.clear()
                mNativeAds.add(ad)
                refreshAds()
                // The container may be missing from the layout, so the ad is bound only when it is
                // found.
                if (findViewById<View>(R.id.homeUnifiedNative1) != null) {
                    findViewById<View>(R.id.homeUnifiedNative1).visibility = View.VISIBLE

                    val adToPopulate = mNativeAds[0]
                    val adView =
                        findViewById<View>(R.id.homeUnifiedNative1).findViewById<NativeAdView>(R.id.ad_view)
                    populateNativeAdView(adToPopulate, adView)

                    // Colors come from the stored native_ad_colors value and are applied after the
                    // ad view is filled.
                    val colorsArray = sharedPrefUtil.getString("native_ad_colors")
                    updateNativeAdColor(findViewById<View>(R.id.homeUnifiedNative1)
                        .findViewById(R.id.ad_view), colorsArray.toString())
                }

            }
            .withAdListener(object : AdListener() {
                // On failure the container is hidden, and a retry is still scheduled through
                // refreshAds.
                override fun onAdFailedToLoad(errorCode: LoadAdError) {
                    refreshAds()
                    Log.d("858__", errorCode.toString())
                    // Handle the failure by logging, altering the UI, and so on.
                    if (findViewById<View>(R.id.homeUnifiedNative1) != null) {
                        findViewById<View>(R.id.homeUnifiedNative1).visibility = View.GONE
                    }
                }
            })
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    // Methods in the NativeAdOptions.Builder class can be
                    // used here to specify individual options settings.
                    .build()
            )
            .build()

        // Example: with version code 60 and a stored live version of 55, the build counts as newer
        // and loads only when SHOW_ADS_ABOVE_LIVE_VERSION is true; at 55 or below it always loads.
        if (showAds) {
            // The 51 is passed as the second argument of getInt for this key.
            if (BuildConfig.VERSION_CODE > sharedPrefUtil.getInt("CURRENTLIVE_VERSION_WITH_ADS", 51)) {
                if(sharedPrefUtil.getBoolean(
                        "SHOW_ADS_ABOVE_LIVE_VERSION", false))
                builder.loadAd(AdRequest.Builder().build())
            } else {
                builder.loadAd(AdRequest.Builder().build())
            }
        }
    }

    /**
     * Maps the ad's headline, icon, body and call-to-action to the views inside adView, hiding any
     * view whose asset is null.
     */
    private fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {

        // Asset views are registered before setNativeAd so the ads SDK knows which views belong to
        // the ad.
        adView.iconView = adView.findViewById(livetv.movies.freemovies.watchtv.tvshows.R.id.ad_icon)
        adView.headlineView = adView.findViewById(livetv.movies.freemovies.watchtv.tvshows.R.id.ad_headline)
        adView.bodyView = adView.findViewById(livetv.movies.freemovies.watchtv.tvshows.R.id.ad_body)
        adView.callToActionView = adView.findViewById(livetv.movies.freemovies.watchtv.tvshows.R.id.ad_call_to_action)

        (adView.headlineView as TextView).text = nativeAd.headline
        adView.headlineView?.visibility = View.VISIBLE

        val icon: NativeAd.Image? = nativeAd.icon

        // The icon is optional in a native ad, so its view is hidden when the ad has no icon.
        if (icon != null) {
            adView.iconView?.visibility = View.VISIBLE
            (adView.iconView as ImageView).setImageDrawable(icon!!.drawable)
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

        // Called last, after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd)

    }

    /**
     * Loads one interstitial into mInterstitialAd, with a failed load setting it to null; the
     * version gate is the same one loadAds uses.
     */
    fun loadInterstitialAd() {
        var adRequest = AdRequest.Builder().build()
        // Nothing loads unless SHOW_ADS is true, on top of the showInterstitialAds check in
        // onCreate.
        if (sharedPrefUtil.getBoolean("SHOW_ADS", false)){

            // A build newer than the stored live version loads only when
            // SHOW_ADS_ABOVE_LIVE_VERSION is true; other builds load without that flag.
            if (BuildConfig.VERSION_CODE > sharedPrefUtil.getInt("CURRENTLIVE_VERSION_WITH_ADS", 51)){
                if (sharedPrefUtil.getBoolean("SHOW_ADS_ABOVE_LIVE_VERSION", false)){
                    InterstitialAd.load(
                        this@OttMovieDetailsActivity,
                        getString(R.string.main_exit_id),
                        adRequest,
                        object : InterstitialAdLoadCallback() {
                            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                                super.onAdLoaded(interstitialAd)
                                mInterstitialAd = interstitialAd
                            }

                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                super.onAdFailedToLoad(loadAdError)
                                mInterstitialAd = null
                            }
                        })
                }
            }else{
                InterstitialAd.load(
                    this@OttMovieDetailsActivity,
                    getString(R.string.main_exit_id),
                    adRequest,
                    object : InterstitialAdLoadCallback() {
                        override fun onAdLoaded(interstitialAd: InterstitialAd) {
                            super.onAdLoaded(interstitialAd)
                            mInterstitialAd = interstitialAd
                        }

                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            super.onAdFailedToLoad(loadAdError)
                            mInterstitialAd = null
                        }
                    })
            }
        }
    }

    /**
     * Each call adds a separate delayed task; removeAdHandlerCallbacks clears every pending one at
     * once.
     */
    private fun refreshAds(){
        adsHandler.postDelayed(Runnable { loadAds() }, adRefreshTimeout.toLong())
    }

    /**
     * Passing null removes every callback and message on adsHandler, not just one runnable.
     */
    private fun removeAdHandlerCallbacks() {
        adsHandler.removeCallbacksAndMessages(null)
    }

}
