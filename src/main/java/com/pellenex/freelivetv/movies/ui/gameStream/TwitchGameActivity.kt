/*
 * Shows one game stream: it reads the stream id, poster and platform from the launching intent and
 * asks YtGameViewModel for the game's details. The details observer fills the title and
 * description, loads the Twitch player into a WebView, lists related streams, schedules a delayed
 * Chrome Custom Tab launch and starts a native-ad refresh loop. Like and dislike taps update local
 * counters and icons, then send the vote through Repository. Two Handlers carry the delayed work:
 * mHandler holds the Custom Tab launch and adsHandler holds the ad reloads, and onDestroy clears
 * both. Back either leaves fullscreen or shows the exit interstitial and finishes.
 */
package com.pellenex.freelivetv.movies.ui.gameStream

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.RequestQueue
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pellenex.freelivetv.movies.BuildConfig
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.adapters.RelatedStreamsAdapter
import com.pellenex.freelivetv.movies.analytics.AnalyticsManager
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.helpers.Utils
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
import com.pellenex.freelivetv.movies.models.EmbedVideoPostResponse
import com.pellenex.freelivetv.movies.models.FavouriteList
import com.pellenex.freelivetv.movies.models.Movie
import com.pellenex.freelivetv.movies.models.MovieLikeDislike
import com.pellenex.freelivetv.movies.models.RemoteConfigAdsModel
import com.pellenex.freelivetv.movies.models.TokenResponse
import com.pellenex.freelivetv.movies.models.game.gameDetails.GameDetailsItem
import com.pellenex.freelivetv.movies.models.game.gameDetails.RelatedStream
import com.pellenex.freelivetv.movies.networking.ErrorType
import com.pellenex.freelivetv.movies.networking.repo.Repository
import com.pellenex.freelivetv.movies.ui.HomeActivity
import com.pellenex.freelivetv.movies.utills.updateNativeAdColor
import com.tapadoo.alerter.Alerter
import kotlinx.android.synthetic.main.activity_twitch_game.*
import me.zhanghai.android.materialratingbar.MaterialRatingBar

class TwitchGameActivity : AppCompatActivity(), IAccessTokenListener {
    /**
     * One request object reused for every vote; likeOrDislikeApi overwrites its fields before each
     * send.
     */
    var movieLikeDislike: MovieLikeDislike = MovieLikeDislike()
    /**
     * Counters shown in likeCount and disLikeCount, seeded from the first details item and then
     * changed only locally by the tap handlers.
     */
    var likesValue = 0
    var dislikesValue = 0
    /**
     * The tap handlers keep at most one of these two flags true: liking clears the dislike and
     * disliking clears the like.
     */
    var isAlreadyLiked: Boolean = false
    var isAlreadyDisliked: Boolean = false
    var isAlreadyFavourite: Boolean = false
    /**
     * Written by the layout listener in checkEllipsedOrNot and read by the viewMoreDesc click to
     * decide whether to expand or collapse.
     */
    var isEllipsized: Boolean = true
    /**
     * Starts as the intent extra and is then replaced by streamId from the first details item;
     * later it is used as the vote key, the share link path, the retry id and the Custom Tab URL.
     */
    private var gameStreamingId: String = ""
    /**
     * Set and cleared by the Alerter show and hide listeners, so repeated network errors do not
     * stack alerts while one is visible.
     */
    var isAlerterShown : Boolean = false

    lateinit var movielist: ArrayList<Movie>
    var gson = Gson()
    lateinit var movieResponse: Movie
    lateinit var tokenResponse: TokenResponse
    private lateinit var ytGameViewModel: YtGameViewModel
    private var gamePosterUrl: String = ""
    private var gameDescription: String = ""
    var requestQueue: RequestQueue? = null
    /**
     * When true, the back arrow starts HomeActivity before finishing, so the user has a screen to
     * return to.
     */
    var isFromDeepLink: Boolean = false

    /**
     * After each successful load this holds at most one ad; the previous ads are destroyed before
     * the new one is added, and onDestroy destroys whatever remains.
     */
    var mNativeAds: ArrayList<NativeAd> = arrayListOf()
    var currentSec: Float = 0.0F
    /**
     * Null until loadExitPageAd or a reload after dismissal succeeds, and set back to null when a
     * load fails.
     */
    private var mInterstitialAd: InterstitialAd? = null
    /**
     * Toggled only by the twitchFullscreen click; back presses read it to leave fullscreen before
     * leaving the screen.
     */
    var isFullscreen: Boolean = false
    private var platform: String = ""
    lateinit var gameDetailsResponseList: ArrayList<GameDetailsItem>
    lateinit var relatedStreamList: ArrayList<RelatedStream>

    lateinit var favResponse: FavouriteList


    //ad shit
    var showAds: Boolean = true
    /**
     * Delay in milliseconds between native ad reloads; onCreate replaces this default with the
     * stored "ad_refresh_timeout" value.
     */
    var adRefreshTimeout: Int = 60000
    private lateinit var adsHandler: Handler

    lateinit var cast: String
    lateinit var directors: String
    lateinit var streamAdapter: RelatedStreamsAdapter
    lateinit var sharedPrefUtil: SpUtil

    lateinit var remoteConfigAdsModel: RemoteConfigAdsModel

    private val TAG = "TwitchGameActivi"
    /**
     * Guard that lets launchInChromeTab open a tab at most once per activity instance.
     */
    var chromeAlreadyLaunched = false


    //Rating Vars
    lateinit var manager: ReviewManager
    lateinit var reviewInfo: ReviewInfo
    //End of Rating

    var mInterval: Int = 4000


    /**
     * The order of steps matters: the handlers, the adapter and sharedPrefUtil are all set before
     * the view-model observers are registered, because the details observer uses every one of
     * them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_twitch_game)
        sharedPrefUtil = SpUtil.getInstance()!!
        twitchFullscreen.setOnClickListener {
            if (isFullscreen) {
                // Collapses the player to 230 dp converted to pixels; for example, at density 2.0
                // the height is 460 px.
                val height: Float = 230 * resources.displayMetrics.density

                Utils().changeLayoutParams(videoLayout, -1, height.toInt())
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                isFullscreen = !isFullscreen
            } else {
                // Passes -1 for both sizes, which equals LayoutParams.MATCH_PARENT, so the player
                // can fill the screen in landscape.
                Utils().changeLayoutParams(videoLayout, -1, -1)
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                isFullscreen = !isFullscreen
            }
        }
        Log.d("XYZ_YT: ", "YtMovieActivity")
        Log.e(TAG, "getLink: liveTv")
        movielist = ArrayList()

        // The rating card stays visible unless a rating was already submitted or "rate later" was
        // chosen; either stored flag hides it.
        if (!sharedPrefUtil.getBoolean("rating_submitted") && !sharedPrefUtil.getBoolean(
                "remove_session_rating"
            )
        ) ratingDialog.visibility = View.VISIBLE else if (ratingDialog.visibility == View.VISIBLE) ratingDialog.visibility =
            View.GONE
        ratingDialog.findViewById<TextView>(R.id.rate).setOnClickListener {
            val ratingBar = ratingDialog.findViewById<MaterialRatingBar>(R.id.rating_bar)
            val rate = ratingBar.rating
            // Only ratings of 4.5 and above start the Play in-app review, and they are logged as
            // 5; for example, 4.5 goes to review and 4.0 only shows a toast.
            if (rate >= 4.5) {
                sendFirebaseEvent("ratingPopupShown", "true", 5f)
                startInAppReviewFlow(5f)
            } else {
                sendFirebaseEvent("ratingPopupShown", "false", rate)

                Toast.makeText(this, "Thanks for the rating!", Toast.LENGTH_SHORT).show()
            }
        }

        ratingDialog.findViewById<TextView>(R.id.rate_later).setOnClickListener {
            // The stored flag keeps the card hidden on later openings as well, because the check
            // above reads it in onCreate.
            sharedPrefUtil.putBoolean("remove_session_rating", true)
            ratingDialog.visibility = View.GONE
        }


        /**
        Show Ads Or Not
         */
        try {
            // If the stored JSON is missing or cannot be parsed, the exception is swallowed,
            // showAds keeps its default of true and remoteConfigAdsModel stays uninitialized.
            val adsObjectString: String = sharedPrefUtil!!.getString("remote_config_ads")
            val type1 = object : TypeToken<RemoteConfigAdsModel>() {}.type
            remoteConfigAdsModel = gson.fromJson<RemoteConfigAdsModel>(adsObjectString, type1)
            showAds = remoteConfigAdsModel.native_rectangle_14
        } catch (e: Exception) {

        }
        // Starts the exit interstitial load early so that it may be ready when the back arrow
        // calls showInterstitialAd.
        loadExitPageAd()
        backArrow.setOnClickListener {
            // In fullscreen the first back only performs the fullscreen click to restore portrait;
            // the next back shows the interstitial and finishes.
            if (isFullscreen) {
                twitchFullscreen.performClick()
            } else {
                if (isFromDeepLink) {
                    startActivity(Intent(this, HomeActivity::class.java))
                }
                showInterstitialAd()
                finish()
            }
        }

        // Both handlers must exist before the details observer runs, because that observer
        // schedules work on mHandler and, through loadAds, on adsHandler.
        mHandler = Handler()
        adsHandler = Handler()
        // The stored values replace the field defaults of 60000 and 4000.
        adRefreshTimeout = sharedPrefUtil.getInt("ad_refresh_timeout")
        mInterval = sharedPrefUtil.getInt("youtube_timeout")

        //initialize viewModel
        ytGameViewModel = ViewModelProvider(this).get(YtGameViewModel::class.java)

        // The non-null assertions throw if the launching intent lacks any of these three extras.
        gameStreamingId = intent.getStringExtra("game_stream_id")!!
        gamePosterUrl = intent.getStringExtra("game_poster")!!
        platform = intent.getStringExtra("game_platform")!!
        isFromDeepLink = intent.getBooleanExtra("IS_FROM_DEEPLINK", false)

        val requestOptions: RequestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
        relatedStreamList = arrayListOf()

        relatedRcv.layoutManager = LinearLayoutManager(this)
        streamAdapter = RelatedStreamsAdapter(this, relatedStreamList)

        relatedRcv.adapter = streamAdapter

        // The request result arrives as a raw response; the first observer asks the view model to
        // parse it, and the parsed list then reaches the gameDetailsResponse observer below.
        ytGameViewModel.getGameDetails(gameStreamingId)
        ytGameViewModel.gameDetailsApiResponse.observe(this, {
            ytGameViewModel.parseGameDetailsResponse()
        })
        // All screen state comes from the first item only; an empty list leaves the screen
        // unfilled and starts no ads.
        ytGameViewModel.gameDetailsResponse.observe(this, {
            gameDetailsResponseList = it
            if (gameDetailsResponseList.isNotEmpty()) {
                Log.d("XYZ__90: ", gameDetailsResponseList.toString())
                // From here on the id from the response, not the one from the intent, is used by
                // votes, sharing, retry and the Custom Tab.
                gameStreamingId = gameDetailsResponseList[0].streamId
                gameDescription = gameDetailsResponseList[0].postContent.description
                titleTv.text = gameDetailsResponseList[0].gameName
                if (gameDescription.isNotEmpty()) {
                    descTv.visibility = View.VISIBLE
                    descTv.text = gameDescription
                }
                // Schedules the delayed Custom Tab before the WebView load, and uses the id
                // updated just above.
                launchChromeIfYoutubeNotPlayed()
                loadTwitchVideo(gameDetailsResponseList[0].postContent.platformVideoLink)

                // Appends into the same list the adapter was built with, so setupRelatedStreams
                // only needs to notify the adapter.
                relatedStreamList.addAll(gameDetailsResponseList[0].relatedStreams)
                // INVISIBLE rather than GONE keeps the header's space in the layout.
                if (relatedStreamList.isEmpty()) {
                    relatedStreamsTv.visibility = View.INVISIBLE
                }
                setupRelatedStreams()
                sourceIv.setImageResource(R.drawable.ic_twitch)
                //set likes value and dislike value here
                likesValue = gameDetailsResponseList[0].upvotesCount
                dislikesValue = gameDetailsResponseList[0].downvotesCount
                setMovieDetails()

                //loading  ads here
                loadAds()
            }
        })

        ytGameViewModel.loadData()
        // Only the exact text "Unauthorized request" requests a new token, with this activity as
        // the listener; any other non-empty message is shown as a long toast.
        ytGameViewModel.errorResponse.observe(this, { error ->
            errorMsg = error
            if (errorMsg.isNotEmpty()) {
                if (errorMsg.equals("Unauthorized request")) {
                    ytGameViewModel.getAccessToken(this)
                } else {
                    Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show()
                }
            }
        })

        likeLayout.setOnClickListener {
            likeLayoutClicked()
        }

        disLikeLayout.setOnClickListener {
            dislikeLayoutClicked()
        }

        // Registers the layout listener before any click, so the "View more" label reflects the
        // first layout of the description.
        checkEllipsedOrNot()
        viewMoreDesc.setOnClickListener {
            // Expanding removes the line limit and the ellipsis; collapsing restores 3 lines with
            // an end ellipsis; each branch registers the listener again to update the label.
            if (isEllipsized) {
                descTv.maxLines = Integer.MAX_VALUE
                descTv.ellipsize = null
                checkEllipsedOrNot()
            } else {
                descTv.maxLines = 3
                descTv.ellipsize = TextUtils.TruncateAt.END
                checkEllipsedOrNot()
            }

        }

        shareLayout.setOnClickListener {
            shareThisMovie()
        }
        // Only NETWORK errors raise the alert, and only while none is showing.
        ytGameViewModel.mutableErrorType.observe(this, { errorType ->
            if (errorType == ErrorType.NETWORK && !isAlerterShown) {
                Alerter.create(this)
                    .setTitle("Internet not available")
                    .setText("Click here to retry")
                    .setBackgroundColorRes(R.color.colorPrimaryDark)
                    .setOnClickListener {
                        // Tapping the alert repeats the details request with the current id, which
                        // goes through the same observers.
                        ytGameViewModel.getGameDetails(gameStreamingId)
                    }
                    .setDuration(10000)
                    .setOnShowListener {
                       isAlerterShown = true
                    }
                    .setDuration(10000)
                    .setOnHideListener {
                        isAlerterShown = false
                    }
                    .show()
            }
        })
    }

    /**
     * Builds the Twitch player URL from the channel name and a parent value and loads it in the
     * embedded WebView.
     */
    private fun loadTwitchVideo(platformVideoLink: String) {
        val parentUrl="localhost"
    val twitchUrl="https://player.twitch.tv/?channel=${getVideoId(platformVideoLink)}&parent=${parentUrl}"




        val twitchWebView = findViewById<WebView>(R.id.twitch_player_web)

        twitchWebView.apply {
            webChromeClient = WebChromeClient()
            // JavaScript must be on for the embedded player; the wide viewport and overview mode
            // fit the page to the view's width.
            settings?.let {
                it.javaScriptEnabled = true
                it.useWideViewPort = true
                it.loadWithOverviewMode = true
                it.setDefaultZoom(WebSettings.ZoomDensity.FAR);
                // Reports a desktop browser user agent instead of the WebView default.
                it.userAgentString =
                    "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/37.0.2049.0 Safari/537.36"

            }
            loadUrl(twitchUrl)
        }
    }

    // The channel name follows the fixed-length prefix of the platform video link
    private fun getVideoId(gameStreamingId: String): String {
// Drops the first 22 characters; a link shorter than that makes substring throw
// StringIndexOutOfBoundsException.
return gameStreamingId.substring(22)
    }


    /**
     * The first argument is used as the bundle key; for example, ("ratingPopupShown", "false",
     * 3.0f) logs ratingPopupShown=false and ratingPopupRated="3.0".
     */
    private fun sendFirebaseEvent(ratingPopupStatus: String, status: String, rating: Float) {
        val bundle = Bundle()
        bundle.putString(ratingPopupStatus, status)
        bundle.putString("ratingPopupRated", rating.toString())
        AnalyticsManager.logEvent("Rating", bundle, true)
    }

    private fun shareThisMovie() {
        // Without details there is no title for the analytics event or the share text, so nothing
        // happens.
        if (!this::gameDetailsResponseList.isInitialized || gameDetailsResponseList.isEmpty()) return
        val bundle = Bundle()
        bundle.putString("mediaType", "games")
        bundle.putString("titleId", gameDetailsResponseList[0].gameName)
        bundle.putString("imgLink", gameDetailsResponseList[0].gamePosterLink)
        bundle.putString("section", "social")
        bundle.putString("click_type", "share")


        AnalyticsManager.logEvent("videoPlayer", bundle, logAdGfp = false)

        Log.e(TAG, "getLink:" + BuildConfig.FLAVOR)
        // The three flavor branches differ only in the domain prefix; each one builds a short
        // dynamic link for the current gameStreamingId.
        if (BuildConfig.FLAVOR == "oldMovies") {
            FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse("https://www.media-site.example/movie/${gameStreamingId}"))
                .setDomainUriPrefix("https://links-a.example")
                .setAndroidParameters(
                    DynamicLink.AndroidParameters.Builder("livetv.movies.freemovies.watchtv.tvshows")
                        .build()
                )
                .setNavigationInfoParameters(
                    DynamicLink.NavigationInfoParameters.Builder().setForcedRedirectEnabled(true)
                        .build()
                ).buildShortDynamicLink().addOnSuccessListener {
                    // On success the short link is appended to the share text; on failure the
                    // error is only logged and no share sheet opens.
                    val referralLink = it.shortLink
                    Log.e(TAG, "getLink:" + it.shortLink)
                    shareMovie(referralLink.toString())
                }.addOnFailureListener {
                    Log.e(TAG, "getLink:" + it.message)

                }
        } else if (BuildConfig.FLAVOR == "regionalMovies") {
            FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse("https://www.media-site.example/movie/${gameStreamingId}"))
                .setDomainUriPrefix("https://links-b.example")
                .setAndroidParameters(
                    DynamicLink.AndroidParameters.Builder("livetv.movies.freemovies.watchtv.tvshows")
                        .build()
                )

                .setNavigationInfoParameters(
                    DynamicLink.NavigationInfoParameters.Builder().setForcedRedirectEnabled(true)
                        .build()
                ).buildShortDynamicLink().addOnSuccessListener {
                    val referralLink = it.shortLink
                    Log.e(TAG, "getLink:" + it.shortLink)
                    shareMovie(referralLink.toString())
                }.addOnFailureListener {
                    Log.e(TAG, "getLink:" + it.message)

                }
        } else {
            FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse("https://www.media-site.example/movie/${gameStreamingId}"))
                .setDomainUriPrefix("https://links-c.example")
                .setAndroidParameters(
                    DynamicLink.AndroidParameters.Builder("livetv.movies.freemovies.watchtv.tvshows")
                        .build()
                )
                .setNavigationInfoParameters(
                    DynamicLink.NavigationInfoParameters.Builder().setForcedRedirectEnabled(true)
                        .build()
                ).buildShortDynamicLink().addOnSuccessListener {
                    val referralLink = it.shortLink
                    Log.e(TAG, "getLink:" + it.shortLink)
                    shareMovie(referralLink.toString())
                }.addOnFailureListener {
                    Log.e(TAG, "getLink:" + it.message)

                }
        }


    }

    /**
     * Toggles the dislike vote. It returns early until details have loaded, because the analytics
     * bundle reads the first details item.
     */
    private fun dislikeLayoutClicked() {
        if (!this::gameDetailsResponseList.isInitialized || gameDetailsResponseList.isEmpty()) return
        // The API call is sent before the local state changes, and it is sent even when the tap
        // removes an existing dislike.
        likeOrDislikeApi(false)

        // Switching from a like moves one vote; for example, with 10 likes and 3 dislikes the
        // counts become 9 and 4.
        if (isAlreadyLiked) {
            //analytics here
            val bundle = Bundle()
            bundle.putString("mediaType", "movie")
            bundle.putString("titleId", gameDetailsResponseList[0].gameName)
            bundle.putString("imgLink", gameDetailsResponseList[0].gamePosterLink)
            bundle.putString("section", "social")
            bundle.putString("click_type", "dislike")


            AnalyticsManager.logEvent("videoPlayer", bundle, logAdGfp = false)
            likesValue--
            isAlreadyLiked = false
            dislikesValue++
            isAlreadyDisliked = true
            disLikeCount.text = dislikesValue.toString()
            likeCount.text = likesValue.toString()

            disLikeIv.setImageDrawable(resources.getDrawable(R.drawable.ic_thumb_down_active))
            likeIv.setImageDrawable(resources.getDrawable(R.drawable.ic_thumb_up))
        } else if (isAlreadyDisliked) {
            dislikesValue--
            isAlreadyDisliked = false
            disLikeCount.text = dislikesValue.toString()

            disLikeIv.setImageDrawable(resources.getDrawable(R.drawable.ic_thumb_down))
        } else {
            val bundle = Bundle()
            bundle.putString("mediaType", "movie")
            bundle.putString("titleId", gameDetailsResponseList[0].gameName)
            bundle.putString("imgLink", gameDetailsResponseList[0].gamePosterLink)
            bundle.putString("section", "social")
            bundle.putString("click_type", "dislike")


            AnalyticsManager.logEvent("videoPlayer", bundle, logAdGfp = false)
            dislikesValue++
            isAlreadyDisliked = true
            disLikeCount.text = dislikesValue.toString()

            disLikeIv.setImageDrawable(resources.getDrawable(R.drawable.ic_thumb_down_active))
        }
    }

    /**
     * Mirror of dislikeLayoutClicked for the thumbs-up, with the same early return and the same
     * API-call-first order.
     */
    private fun likeLayoutClicked() {
        if (!this::gameDetailsResponseList.isInitialized || gameDetailsResponseList.isEmpty()) return
        likeOrDislikeApi(true)
        if (isAlreadyDisliked) {
            val bundle = Bundle()
            bundle.putString("mediaType", "movie")
            bundle.putString("titleId", gameDetailsResponseList[0].gameName)
            bundle.putString("imgLink", gameDetailsResponseList[0].gamePosterLink)
            bundle.putString("section", "social")
            bundle.putString("click_type", "like")


            AnalyticsManager.logEvent("videoPlayer", bundle, logAdGfp = false)
            // Switching from a dislike moves one vote; for example, 10 likes and 4 dislikes become
            // 11 and 3.
            dislikesValue--
            isAlreadyDisliked = false
            likesValue++
            isAlreadyLiked = true
            likeCount.text = likesValue.toString()
            disLikeCount.text = dislikesValue.toString()

            disLikeIv.setImageDrawable(resources.getDrawable(R.drawable.ic_thumb_down))
            likeIv.setImageDrawable(resources.getDrawable(R.drawable.ic_thumb_up_active))
        } else if (isAlreadyLiked) {
            likesValue--
            isAlreadyLiked = false
            likeCount.text = likesValue.toString()

            likeIv.setImageDrawable(resources.getDrawable(R.drawable.ic_thumb_up))
        } else {
            val bundle = Bundle()
            bundle.putString("mediaType", "movie")
            bundle.putString("titleId", gameDetailsResponseList[0].gameName)
            bundle.putString("imgLink", gameDetailsResponseList[0].gamePosterLink)
            bundle.putString("section", "social")
            bundle.putString("click_type", "like")


            AnalyticsManager.logEvent("videoPlayer", bundle, logAdGfp = false)
            likesValue++
            isAlreadyLiked = true
            likeCount.text = likesValue.toString()

            likeIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_thumb_up_active))
        }
    }


    /**
     * Every load result, success or failure, calls refreshAds, which schedules the next loadAds
     * after adRefreshTimeout. The cycle only stops when onDestroy clears adsHandler. Each loaded
     * ad replaces the previous one in mNativeAds, which is destroyed, and the view shows it.
     */
    private fun loadAds() {
        val builder: AdLoader.Builder =
            AdLoader.Builder(this, getString(R.string.medium_native_id))
        // Runs for each ad that loads.
        builder.forNativeAd { nativeAd ->
            mNativeAds.forEach { it.destroy() }
            mNativeAds.clear()
            mNativeAds.add(nativeAd)
            // The next reload is scheduled before rendering, so the cycle continues even if this
            // layout lacks the ad container.
            refreshAds()
            // The container lookup is checked for null, so a layout without it only skips the
            // display.
            if (findViewById<View>(R.id.homeUnifiedNative1) != null) {
                findViewById<View>(R.id.homeUnifiedNative1).visibility = View.VISIBLE
                val nativeAd: NativeAd = mNativeAds[0]
                val adView =
                    findViewById<View>(R.id.homeUnifiedNative1).findViewById<com.google.android.gms.ads.nativead.NativeAdView>(
                        R.id.ad_view
                    )
                populateNativeAdView(nativeAd, adView)
                // Applies the stored colour mode to the same ad view that was just populated.
                val nativeMode: String = sharedPrefUtil!!.getString("native_ad_colors")
                updateNativeAdColor(
                    findViewById<View>(R.id.homeUnifiedNative1)
                        .findViewById<NativeAdView>(R.id.ad_view), "$nativeMode"
                )
            }
        }

        val adOptions: NativeAdOptions =
            NativeAdOptions.Builder()
                .build()

        builder.withNativeAdOptions(adOptions)

        builder.withAdListener(object : AdListener() {
            // A failed load also schedules the next attempt and hides the container.
            override fun onAdFailedToLoad(adError: LoadAdError) {
                refreshAds()
                Log.d("858__", adError.toString())
                if (findViewById<View>(R.id.homeUnifiedNative1) != null) {
                    findViewById<View>(R.id.homeUnifiedNative1).visibility = View.GONE
                }
            }
        })


        val adLoader: AdLoader? = builder.build()

        // The stored version (51 if unset) gates the load; for example, with a stored version of
        // 55, a build with version code 60 loads only when SHOW_ADS_ABOVE_LIVE_VERSION is true,
        // while a build with version code 50 always loads.
        if (showAds) {
            if (BuildConfig.VERSION_CODE > sharedPrefUtil.getInt("CURRENTLIVE_VERSION_WITH_ADS", 51)) {
                if (sharedPrefUtil.getBoolean("SHOW_ADS_ABOVE_LIVE_VERSION", false)) {
                    adLoader?.loadAd(AdRequest.Builder().build())
                }
            } else {
                adLoader?.loadAd(AdRequest.Builder().build())
            }
        }

    }

    /**
     * Binds the layout's asset views to the NativeAdView and then fills them from the ad.
     */
    private fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
        adView.iconView = adView.findViewById<View>(R.id.ad_icon)
        adView.headlineView = adView.findViewById<View>(R.id.ad_headline)
        adView.bodyView = adView.findViewById<View>(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        // The cast assumes the ad_media view is a MediaView.
        adView.mediaView = adView.findViewById<View>(R.id.ad_media) as MediaView
        (adView.headlineView as TextView).text = nativeAd.headline
        adView.headlineView?.visibility = View.VISIBLE


        // Each optional asset (icon, media, body, call to action) is shown when the ad supplies it
        // and hidden with GONE when it is null.
        nativeAd.icon?.let {
            adView.iconView?.visibility = View.VISIBLE
            (adView.iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
        } ?: run {
            adView.iconView?.visibility = View.GONE
        }

        nativeAd.mediaContent?.let {
            adView.mediaView?.visibility = View.VISIBLE
            adView.mediaView!!.mediaContent = nativeAd.mediaContent
        } ?: run {
            adView.mediaView?.visibility = View.GONE
        }

        nativeAd.body?.let {
            adView.bodyView?.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body

        } ?: run {
            adView.bodyView?.visibility = View.GONE
        }

        nativeAd.callToAction?.let {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as TextView).text = nativeAd.callToAction
        } ?: run {
            adView.callToActionView?.visibility = View.GONE
        }
        // Registers the ad after its asset views are set, so the SDK can associate the ad with
        // those views.
        adView.setNativeAd(nativeAd)
    }

    private fun updateLikeDislikeAndFavUI(movie: Movie) {
        isAlreadyLiked = movie.selfLiked
        isAlreadyDisliked = movie.selfDisliked
        isAlreadyFavourite = movie.selfFavourite

        if (movie.selfLiked) {
            likeIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_thumb_up_active))
        } else if (movie.selfDisliked) {
            disLikeIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_thumb_down_active))

        } else {
            likeIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_thumb_up))
            disLikeIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_thumb_down))

        }

        if (movie.selfFavourite) {
            favIv.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.favourite_icon_active
                )
            )
        } else {
            favIv.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.favourite_icon_inactive
                )
            )
            favIv.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.favourite_icon_inactive
                )
            )
        }
    }

    var errorMsg: String = ""

    /**
     * Schedules one Custom Tab launch mInterval milliseconds later, for example 4 seconds when the
     * stored value is 4000; an empty id schedules nothing.
     */
    private fun launchChromeIfYoutubeNotPlayed() {
        if (gameStreamingId.isNotEmpty()) {
            mHandler.postDelayed({
                launchInChromeTab()
            }, (mInterval).toLong())
        }

    }

    private fun removeHandlerCallbacks() {
        // Passing null removes every pending callback and message on mHandler, which includes a
        // Custom Tab launch that has not run yet.
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Sets the description text even when it is empty, and leaves descTv's visibility as it is.
     */
    private fun setMovieDetails() {
        descTv.text = gameDetailsResponseList[0].postContent.description
    }

    private lateinit var mHandler: Handler

    /**
     * Each call adds a listener that runs on every layout pass and reads whether the description's
     * last visible line is ellipsized.
     */
    fun checkEllipsedOrNot() {
        descTv.viewTreeObserver.addOnGlobalLayoutListener {
            val l = descTv.layout
            if (l != null) {
                val lines = l.lineCount
                // The else belongs to the inner if, so when the layout has zero lines isEllipsized
                // keeps its previous value.
                if (lines > 0) if (l.getEllipsisCount(lines - 1) > 0) isEllipsized = true
                else isEllipsized = false

                // The "Show less" branch changes only the label, not the visibility.
                if (isEllipsized) {
                    viewMoreDesc.visibility = View.VISIBLE
                    viewMoreDesc.text = "View more"
                } else viewMoreDesc.text = "Show less"
            } else Log.e(TAG, "checkEllipsedOrNot: NULL")
        }


    }

    /**
     * The chromeAlreadyLaunched flag and the cleared mHandler callbacks together ensure the tab
     * opens at most once, even if the method is reached again.
     */
    fun launchInChromeTab() {
        if (!chromeAlreadyLaunched) {
            chromeAlreadyLaunched = true
            removeHandlerCallbacks()
            val builder = CustomTabsIntent.Builder()
            builder.setToolbarColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorPrimary
                )
            )
            builder.setShowTitle(true)
            builder.setStartAnimations(this, android.R.anim.fade_in, android.R.anim.fade_out)
            builder.setExitAnimations(this, android.R.anim.fade_in, android.R.anim.fade_out)
            val customTabsIntent = builder.build()
            try {
                // Pinning the Chrome package makes launchUrl throw when Chrome is missing; the
                // catch only logs the exception, so nothing opens.
                customTabsIntent.intent.setPackage("com.android.chrome")
                customTabsIntent.launchUrl(this, Uri.parse(gameStreamingId))
            } catch (e: Exception) {
                Log.e(TAG, "likeOrDislikeApi: "+e.message )
                e.printStackTrace()
            }
        }

    }

    /**
     * For request code 100 with RESULT_OK, this reads "SEC" (falling back to currentSec) and only
     * logs it together with the id.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                val sec: Float = data!!.getFloatExtra("SEC", currentSec)
                Log.e(TAG, "onYouTubePlayerEnterFullScreen: ${sec}")
                Log.d("XYZ_YT_youReady: ", gameStreamingId)
            }
        }
    }

    private fun getPercentage(currentSec: Float, movieDuration: Int): String {
        var result: String = "0"

        try {
            result = ((currentSec / movieDuration) * 100).toString()
        } catch (e: Exception) {
        }
        return result

    }

    /**
     * Clearing both handlers stops the pending Custom Tab launch and the ad reload loop, both of
     * which post work to this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        removeHandlerCallbacks()
        removeAdHandlerCallbacks()
        mNativeAds.forEach { it.destroy() }
        mNativeAds.clear()
        // If the list is initialized but empty, the index access throws and the catch only prints
        // the stack trace, so no event is logged.
        if (this::gameDetailsResponseList.isInitialized) {
            try {
                val bundle = Bundle()
                bundle.putString("mediaType", "movie")
                bundle.putString("timeWatched", "$currentSec")
                bundle.putString(
                    "titleId",
                    gameDetailsResponseList[0].gameName
                )
                bundle.putString(
                    "imgLink",
                    gameDetailsResponseList[0].gamePosterLink
                )
                AnalyticsManager.logEvent("videoPlayer", bundle, logAdGfp = false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Fills movieLikeDislike from stored user data and the current gameStreamingId, then sends it
     * as a like or a dislike. Both branches set the same fields.
     */
    fun likeOrDislikeApi(isLiked: Boolean) {
        // The LiveData returned by Repository gets an empty observer bound to this activity; the
        // response itself is not read here.
        if (isLiked) {
            movieLikeDislike.userId = sharedPrefUtil!!.getString("USER_ID")
            movieLikeDislike.appVersion = sharedPrefUtil!!.getString("APPVERSION")
            movieLikeDislike.keyId = gameStreamingId
            movieLikeDislike.packageId = "livetv.movies.freemovies.watchtv.tvshows"
            movieLikeDislike.osPlatform = "android"
        } else {
            movieLikeDislike.userId = sharedPrefUtil!!.getString("USER_ID")
            movieLikeDislike.appVersion = sharedPrefUtil!!.getString("APPVERSION")
            movieLikeDislike.keyId = gameStreamingId
            movieLikeDislike.packageId = "livetv.movies.freemovies.watchtv.tvshows"
            movieLikeDislike.osPlatform = "android"
        }
        (if (isLiked) Repository.movieLike(ytGameViewModel, movieLikeDislike)
        else Repository.movieDislike(ytGameViewModel, movieLikeDislike)).observe(this) {}
    }

    /**
     * Builds a plain-text share message and opens the system chooser; only shareThisMovie calls
     * it, after its details guard has passed.
     */
    private fun shareMovie(url: String) {
        // The app name comes from the build flavor, with the app_name string resource as the
        // fallback.
        val appName = if (BuildConfig.FLAVOR == "oldMovies") {
            "OldMovies"
        } else if (BuildConfig.FLAVOR == "regionalMovies") {
            "BharatMovies"
        } else {
            getString(R.string.app_name)
        }
        val share = Intent()
        share.action = Intent.ACTION_SEND
        share.type = "text/plain"
        val dynamicPt1 = getString(R.string.share_pt1)
        val dynamicPt2 = getString(R.string.share_pt2)
        // For example, with game "X", flavor app name "OldMovies" and short link L, the body is
        // share_pt1 + " X on OldMovies app for free now : " + L.
        var body: String =
            dynamicPt1 + " " + gameDetailsResponseList[0].gameName + " on " + appName + " app for free now : "
        body += url
        share.putExtra(Intent.EXTRA_TEXT, body)
        startActivity(Intent.createChooser(share, "Share with"))
    }


    /**
     * Only notifies the adapter, because relatedStreamList is the list the adapter already holds.
     */
    fun setupRelatedStreams() {
        streamAdapter.notifyDataSetChanged()
    }

    /**
     * Callback from IAccessTokenListener; it takes no action in this activity after a token
     * request.
     */
    override fun observeAccessTokenResponse() {
    }

    /**
     * Sends system back through the back arrow's logic, so fullscreen exit, deep-link return and
     * the interstitial apply to both.
     */
    override fun onBackPressed() {
        backArrow.performClick()
    }

    /**
     * Ads ui
     */

    private fun refreshAds() {
        // Posts one delayed loadAds; each load result posts the next one, which forms the refresh
        // loop.
        adsHandler.postDelayed({
            loadAds()
        }, adRefreshTimeout.toLong())
    }

    private fun removeAdHandlerCallbacks() {
        adsHandler.removeCallbacksAndMessages(null)
    }

    /**
     * End of Ads Ui
     */


    private fun startInAppReviewFlow(rate: Float) {
        // Requests review info first; the review flow is launched only if that request succeeds.
        manager = ReviewManagerFactory.create(this)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                reviewInfo = task.result
                val flow = manager.launchReviewFlow(this@TwitchGameActivity, reviewInfo)
                // The completion listener also runs when no review dialog appears, so the stored
                // "rating_submitted" flag hides the card from then on either way.
                flow.addOnCompleteListener {
                    sharedPrefUtil.putBoolean("rating_submitted", true)
                    sendFirebaseEvent("ratingPopupCompleted", "true", rate)
                    ratingDialog.visibility = View.GONE
                    Toast.makeText(this, "Rating submitted successfully.", Toast.LENGTH_SHORT)
                        .show()
                }
            } else {
                Toast.makeText(
                    this,
                    "Something went wrong. Please try again later.",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Posts the current gameStreamingId with the stored user id (empty if absent); each call
     * registers both observers again.
     */
    fun sendEmbedErrorData() {
        val movieUrl = gameStreamingId
        val userId = sharedPrefUtil.getString("USER_ID", "")!!
        val embedModelObject = EmbedVideoPostResponse(
            "1.2.42",
            "android",
            "livetv.movies.freemovies.watchtv.tvshows",
            movieUrl,
            "movies",
            userId
        )


        ytGameViewModel.postEmbeddedVideoData(embedModelObject)
        ytGameViewModel.postEmbedVideoApiResponse.observe(this, {
            ytGameViewModel.parseEmbedVideoResponse()
        })
        ytGameViewModel.postEmbedVideoResponse.observe(this, {
            Log.d("/v3", it)

        })

    }

    /**
     * Shows the loaded interstitial, if any, then sets a callback that loads a new one once the
     * shown ad is dismissed.
     */
    private fun showInterstitialAd() {
        mInterstitialAd?.let {
            if (mInterstitialAd != null) {
                mInterstitialAd?.show(this)
            }
        }

        mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                super.onAdFailedToShowFullScreenContent(p0)

            }

            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()


            }

            override fun onAdDismissedFullScreenContent() {

                // The reload replaces mInterstitialAd on success and clears it on failure, using
                // the same callbacks as loadExitPageAd.
                InterstitialAd.load(
                    this@TwitchGameActivity,
                    getString(R.string.page_exit_inter_id),
                    AdRequest.Builder().build(),
                    object : InterstitialAdLoadCallback() {
                        override fun onAdLoaded(ad: InterstitialAd) {
                            super.onAdLoaded(ad)
                            mInterstitialAd = ad
                        }

                        override fun onAdFailedToLoad(p0: LoadAdError) {
                            super.onAdFailedToLoad(p0)
                            mInterstitialAd = null
                        }
                    })
            }
        }

    }

    /**
     * Loads the exit interstitial only when the stored SHOW_ADS flag is true; it then uses the
     * same version gate as loadAds, and the showAds field plays no part here.
     */
    private fun loadExitPageAd() {

        val adRequest = AdRequest.Builder().build()
        Log.d("hsd",": AdCalled")
        if (sharedPrefUtil.getBoolean("SHOW_ADS", false)) {
            if (BuildConfig.VERSION_CODE > sharedPrefUtil.getInt(
                    "CURRENTLIVE_VERSION_WITH_ADS",
                    51
                )
            ) {
                if (sharedPrefUtil.getBoolean("SHOW_ADS_ABOVE_LIVE_VERSION", false)) {
                    InterstitialAd.load(
                        this,
                        getString(R.string.page_exit_inter_id),
                        adRequest,
                        object : InterstitialAdLoadCallback() {
                            override fun onAdLoaded(ad: InterstitialAd) {
                                super.onAdLoaded(ad)
                                mInterstitialAd = ad
                            }

                            override fun onAdFailedToLoad(p0: LoadAdError) {
                                super.onAdFailedToLoad(p0)
                                mInterstitialAd = null
                            }
                        })
                }
            } else {
                InterstitialAd.load(
                    this,
                    getString(R.string.page_exit_inter_id),
                    adRequest,
                    object : InterstitialAdLoadCallback() {
                        override fun onAdLoaded(ad: InterstitialAd) {
                            super.onAdLoaded(ad)
                            mInterstitialAd = ad
                        }

                        override fun onAdFailedToLoad(p0: LoadAdError) {
                            super.onAdFailedToLoad(p0)
                            mInterstitialAd = null
                        }
                    })
            }
        }


    }





}
