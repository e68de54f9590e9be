package com.pellenex.freelivetv.movies.ui.gameStream

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.gson.Gson
import com.pellenex.freelivetv.movies.BuildConfig
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.adapters.RelatedStreamsAdapter
import com.pellenex.freelivetv.movies.analytics.AnalyticsManager
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
import com.pellenex.freelivetv.movies.models.EmbedVideoPostResponse
import com.pellenex.freelivetv.movies.models.MovieLikeDislike
import com.pellenex.freelivetv.movies.models.RemoteConfigAdsModel
import com.pellenex.freelivetv.movies.models.game.gameDetails.GameDetailsItem
import com.pellenex.freelivetv.movies.models.game.gameDetails.RelatedStream
import com.pellenex.freelivetv.movies.networking.ErrorType
import com.pellenex.freelivetv.movies.networking.repo.Repository
import com.pellenex.freelivetv.movies.ui.HomeActivity
import com.pellenex.freelivetv.movies.utills.updateNativeAdColor
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener
import com.tapadoo.alerter.Alerter
import kotlinx.android.synthetic.main.activity_yt_game.*

/**
 * A YouTube game stream (extras game_stream_id, game_poster, game_platform; IS_FROM_DEEPLINK),
 * the YouTube counterpart of TwitchGameActivity: the stream in the app's YouTube player, related
 * streams, like/dislike, share, a native ad and the exit interstitial. When the player is not
 * ready within youtube_timeout ms, or fails, the stream opens in a Chrome tab and the broken
 * embed is reported.
 */
class YtGameActivity2 : AppCompatActivity(), IAccessTokenListener {
    // Tag for this screen's Log calls.
    private val TAG = "YtGameActivity2"
    private lateinit var ytGameViewModel: YtGameViewModel
    lateinit var sharedPrefUtil: SpUtil
    var mInterstitialAd: InterstitialAd? = null
    var movieLikeDislike: MovieLikeDislike = MovieLikeDislike()

    private var gameStreamingId = ""
    private var gamePosterUrl = ""
    private var platform = ""
    private var platformVideoLink = ""
    var isFromDeepLink = false
    var likesValue = 0
    var dislikesValue = 0
    var isAlreadyLiked = false
    var isAlreadyDisliked = false
    var isEllipsized = true
    var isAlerterShown = false
    var isFullscreen = false
    // Set by the first Chrome launch, so the timeout and onError together open at most one tab for
    // this screen.
    var chromeAlreadyLaunched = false
    // The last playback second the player reported, logged as timeWatched when the screen is
    // destroyed.
    var currentSec = 0F
    var errorMsg = ""
    var showAds = true
    var mInterval = 4000
    private lateinit var mHandler: Handler
    lateinit var gameDetailsResponseList: ArrayList<GameDetailsItem>
    lateinit var relatedStreamList: ArrayList<RelatedStream>
    lateinit var streamAdapter: RelatedStreamsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_yt_game)
        sharedPrefUtil = SpUtil.getInstance()!!
        mHandler = Handler(Looper.getMainLooper())
        // Zero or a negative stored value keeps the 4000 ms default, so the player always gets
        // some time before the Chrome fallback.
        if (sharedPrefUtil.getInt("youtube_timeout") > 0) mInterval = sharedPrefUtil.getInt("youtube_timeout")

        // Missing or unparsable remote config keeps showAds at true.
        try {
            val remoteConfigAdsModel: RemoteConfigAdsModel = Gson().fromJson(
                sharedPrefUtil.getString("remote_config_ads"),
                YtGameRemoteConfigType().type
            )
            showAds = remoteConfigAdsModel.native_rectangle_14
        } catch (e: Exception) {
        }
        // Started before anything else so an exit ad may be loaded by the time back is pressed.
        // The result is stored in mInterstitialAd by YtGameInterstitialLoadCallback.
        loadExitPageAd()

        ytGameViewModel = ViewModelProvider(this).get(YtGameViewModel::class.java)
        gameStreamingId = intent.getStringExtra("game_stream_id") ?: ""
        gamePosterUrl = intent.getStringExtra("game_poster") ?: ""
        platform = intent.getStringExtra("game_platform") ?: ""
        isFromDeepLink = intent.getBooleanExtra("IS_FROM_DEEPLINK", false)

        // While fullscreen, back leaves fullscreen; otherwise a deep-link launch opens
        // HomeActivity first, then the interstitial shows and the screen finishes.
        backArrow.setOnClickListener {
            if (isFullscreen) {
                ytPlayerView.exitFullScreen()
            } else {
                if (isFromDeepLink) startActivity(Intent(this, HomeActivity::class.java))
                showInterstitialAd()
                finish()
            }
        }

        Glide.with(this)
            .load(gamePosterUrl)
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
            .into(thumbnailIv)
        sourceIv.setImageResource(R.drawable.plat_youtube)
        // The poster stays in front until the player reports ready or the user taps it.
        ytPlayerView.visibility = View.GONE
        thumbLayout.visibility = View.VISIBLE
        // Lets the player view follow this activity's lifecycle.
        lifecycle.addObserver(ytPlayerView)

        relatedStreamList = arrayListOf()
        relatedRcv.layoutManager = LinearLayoutManager(this)
        streamAdapter = RelatedStreamsAdapter(this, relatedStreamList)
        relatedRcv.adapter = streamAdapter

        // Two steps: the raw response arrives first and is then parsed into gameDetailsResponse.
        ytGameViewModel.getGameDetails(gameStreamingId)
        ytGameViewModel.gameDetailsApiResponse.observe(this) {
            ytGameViewModel.parseGameDetailsResponse()
        }
        ytGameViewModel.gameDetailsResponse.observe(this) {
            gameDetailsResponseList = it
            // With no details the poster stays up, and like, dislike and share do nothing, because
            // they check this list.
            if (gameDetailsResponseList.isEmpty()) return@observe
            val details = gameDetailsResponseList[0]
            // The server's stream id replaces the intent's. It is the keyId for votes and the path
            // of the share link.
            gameStreamingId = details.streamId
            // Must be set before setupYtPlayer below. An empty link turns the Chrome fallback into
            // a no-op.
            platformVideoLink = details.postContent.platformVideoLink
            titleTv.text = details.gameName
            if (details.postContent.description.isNotEmpty()) {
                descTv.visibility = View.VISIBLE
                descTv.text = details.postContent.description
            }
            // Cleared and refilled in place because the adapter holds this same list instance.
            relatedStreamList.clear()
            relatedStreamList.addAll(details.relatedStreams)
            relatedStreamsTv.visibility = if (relatedStreamList.isEmpty()) View.INVISIBLE else View.VISIBLE
            streamAdapter.notifyDataSetChanged()
            likesValue = details.upvotesCount
            dislikesValue = details.downvotesCount
            updateLikeDislikeUI()
            // The player is set up only after details arrive, since both the video id and the
            // fallback link come from them.
            setupYtPlayer(details.postContent.shortcode)
            loadAds()
        }
        ytGameViewModel.errorResponse.observe(this) { error ->
            errorMsg = error
            if (errorMsg.isNotEmpty()) {
                // This exact message starts an access-token request instead of showing a toast.
                if (errorMsg == "Unauthorized request") {
                    ytGameViewModel.getAccessToken(this)
                } else {
                    Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show()
                }
            }
        }
        ytGameViewModel.mutableErrorType.observe(this) { errorType ->
            if (errorType == ErrorType.NETWORK && !isAlerterShown) {
                Alerter.create(this)
                    .setTitle("Internet not available")
                    .setText("Click here to retry")
                    .setBackgroundColorRes(R.color.colorPrimaryDark)
                    .setOnClickListener { recreate() }
                    .setDuration(10000)
                    .setOnShowListener { isAlerterShown = true }
                    .setOnHideListener { isAlerterShown = false }
                    .show()
            }
        }

        likeLayout.setOnClickListener { likeLayoutClicked(true) }
        disLikeLayout.setOnClickListener { likeLayoutClicked(false) }
        shareLayout.setOnClickListener { shareThisStream() }
        // Tapping the poster shows the player even if it has not reported ready yet.
        thumbLayout.setOnClickListener {
            thumbLayout.visibility = View.GONE
            ytPlayerView.visibility = View.VISIBLE
        }
        // Registers a layout listener that sets isEllipsized from the laid-out text and picks the
        // toggle's label.
        checkEllipsedOrNot()
        viewMoreDesc.setOnClickListener {
            // Ellipsized text is expanded to all lines. Otherwise it is collapsed back to three
            // lines with an end ellipsis.
            if (isEllipsized) {
                descTv.maxLines = Int.MAX_VALUE
                descTv.ellipsize = null
            } else {
                descTv.maxLines = 3
                descTv.ellipsize = TextUtils.TruncateAt.END
            }
            // isEllipsized is only known after the text is laid out again, so the check is
            // re-armed after each toggle.
            checkEllipsedOrNot()
        }
    }

    /** The stream's YouTube id is the post's shortcode, else the link's "v" parameter. */
    private fun setupYtPlayer(shortcode: String) {
        val videoId = if (shortcode.isNotEmpty()) shortcode
        else try {
            Uri.parse(platformVideoLink).getQueryParameter("v") ?: Uri.parse(platformVideoLink).lastPathSegment ?: ""
        } catch (e: Exception) {
            ""
        }
        // Chrome fallback: cancelled once the player reports ready.
        mHandler.postDelayed({ launchInChromeTab() }, mInterval.toLong())
        ytPlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                // Clears every pending callback on mHandler. The only one it is given is the
                // Chrome fallback.
                mHandler.removeCallbacksAndMessages(null)
                thumbLayout.visibility = View.GONE
                ytPlayerView.visibility = View.VISIBLE
                // Playback always starts at 0 seconds.
                youTubePlayer.loadVideo(videoId, 0f)
            }

            override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                currentSec = second
            }

            override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
                Log.e(TAG, "onError: ${error.name}")
                // The broken embed is reported first, then the link opens in Chrome. The launch
                // guard keeps it to one tab even if the timeout also fires.
                sendEmbedErrorData(videoId)
                launchInChromeTab()
            }
        })
        ytPlayerView.addFullScreenListener(object : YouTubePlayerFullScreenListener {
            override fun onYouTubePlayerEnterFullScreen() {
                isFullscreen = true
                // Landscape is forced while fullscreen and portrait after. The details are hidden
                // so the player fills the screen.
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                detailsLayout.visibility = View.GONE
            }

            override fun onYouTubePlayerExitFullScreen() {
                isFullscreen = false
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                detailsLayout.visibility = View.VISIBLE
            }
        })
    }

    // Reports a video that failed to embed. The id is sent as "youtube_<id>", for example
    // "youtube_abc123", under the "games" category.
    fun sendEmbedErrorData(videoId: String) {
        val embedModelObject = EmbedVideoPostResponse(
            "1.2.42",
            "android",
            "livetv.movies.freemovies.watchtv.tvshows",
            "youtube_$videoId",
            "games",
            sharedPrefUtil.getString("USER_ID", "")
        )
        ytGameViewModel.postEmbeddedVideoData(embedModelObject)
        ytGameViewModel.postEmbedVideoApiResponse.observe(this) {
            ytGameViewModel.parseEmbedVideoResponse()
        }
    }

    /** Same three states as TwitchGameActivity: move the vote across, undo it, or add it. */
    private fun likeLayoutClicked(isLike: Boolean) {
        // Votes need the loaded details: the stream id for the request and the game name for
        // logging.
        if (!this::gameDetailsResponseList.isInitialized || gameDetailsResponseList.isEmpty()) return
        // The request goes out first. The counts on screen change locally and are not read back
        // from the response. For example, 10 likes and 2 dislikes while disliked, then tap like:
        // 11 and 1.
        likeOrDislikeApi(isLike)
        if (isLike) {
            if (isAlreadyDisliked) {
                dislikesValue--; likesValue++; isAlreadyDisliked = false; isAlreadyLiked = true
                logSocial("like")
            } else if (isAlreadyLiked) {
                // Undoing a vote only lowers the count and is not logged.
                likesValue--; isAlreadyLiked = false
            } else {
                likesValue++; isAlreadyLiked = true
                logSocial("like")
            }
        } else {
            if (isAlreadyLiked) {
                likesValue--; dislikesValue++; isAlreadyLiked = false; isAlreadyDisliked = true
                logSocial("dislike")
            } else if (isAlreadyDisliked) {
                dislikesValue--; isAlreadyDisliked = false
            } else {
                dislikesValue++; isAlreadyDisliked = true
                logSocial("dislike")
            }
        }
        updateLikeDislikeUI()
    }

    // The request's result is not used. The counts on screen come from likeLayoutClicked.
    fun likeOrDislikeApi(isLiked: Boolean) {
        movieLikeDislike.userId = sharedPrefUtil.getString("USER_ID")
        movieLikeDislike.appVersion = sharedPrefUtil.getString("APPVERSION")
        movieLikeDislike.keyId = gameStreamingId
        movieLikeDislike.packageId = "livetv.movies.freemovies.watchtv.tvshows"
        movieLikeDislike.osPlatform = "android"
        (if (isLiked) Repository.movieLike(ytGameViewModel, movieLikeDislike)
        else Repository.movieDislike(ytGameViewModel, movieLikeDislike)).observe(this) {}
    }

    private fun updateLikeDislikeUI() {
        likeCount.text = likesValue.toString()
        disLikeCount.text = dislikesValue.toString()
        likeIv.setImageDrawable(
            ContextCompat.getDrawable(this, if (isAlreadyLiked) R.drawable.ic_thumb_up_active else R.drawable.ic_thumb_up)
        )
        disLikeIv.setImageDrawable(
            ContextCompat.getDrawable(this, if (isAlreadyDisliked) R.drawable.ic_thumb_down_active else R.drawable.ic_thumb_down)
        )
    }

    private fun logSocial(clickType: String) {
        val bundle = Bundle()
        bundle.putString("mediaType", "games")
        // Reads the first details item. Every caller has already checked that the list is not
        // empty.
        bundle.putString("titleId", gameDetailsResponseList[0].gameName)
        bundle.putString("imgLink", gameDetailsResponseList[0].gamePosterLink)
        bundle.putString("section", "social")
        bundle.putString("click_type", clickType)
        AnalyticsManager.logEvent("videoPlayer", bundle, logAdGfp = false)
    }

    private fun shareThisStream() {
        if (!this::gameDetailsResponseList.isInitialized || gameDetailsResponseList.isEmpty()) return
        logSocial("share")
        // Each build flavor shares links under its own dynamic-link domain.
        val domain = when (BuildConfig.FLAVOR) {
            "oldMovies" -> "https://links-a.example"
            "regionalMovies" -> "https://links-b.example"
            else -> "https://links-c.example"
        }
        FirebaseDynamicLinks.getInstance().createDynamicLink()
            .setLink(Uri.parse("https://www.media-site.example/movie/${gameStreamingId}"))
            .setDomainUriPrefix(domain)
            .setAndroidParameters(
                DynamicLink.AndroidParameters.Builder("livetv.movies.freemovies.watchtv.tvshows").build()
            )
            .setNavigationInfoParameters(
                DynamicLink.NavigationInfoParameters.Builder().setForcedRedirectEnabled(true).build()
            )
            .buildShortDynamicLink()
            .addOnSuccessListener { shareStream(it.shortLink.toString()) }
            .addOnFailureListener { Log.e(TAG, "getLink:" + it.message) }
    }

    private fun shareStream(url: String) {
        val share = Intent()
        share.action = Intent.ACTION_SEND
        share.type = "text/plain"
        share.putExtra(
            Intent.EXTRA_TEXT,
            getString(R.string.share_pt1) + " " + gameDetailsResponseList[0].gameName + " " +
                    getString(R.string.share_pt2) + " " + url
        )
        startActivity(Intent.createChooser(share, "Share with"))
    }

    /** Opens the stream's link once; the timeout and onError together launch at most one tab. */
    fun launchInChromeTab() {
        // The flag is set before launching, so a launch that throws still counts and is never
        // retried.
        if (chromeAlreadyLaunched || platformVideoLink.isEmpty()) return
        chromeAlreadyLaunched = true
        // Cancels the pending timeout when called from onError.
        mHandler.removeCallbacksAndMessages(null)
        try {
            val builder = CustomTabsIntent.Builder()
            builder.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary))
            builder.setShowTitle(true)
            builder.setStartAnimations(this, android.R.anim.fade_in, android.R.anim.fade_out)
            builder.setExitAnimations(this, android.R.anim.fade_in, android.R.anim.fade_out)
            val customTabsIntent = builder.build()
            // Limited to Chrome. Without it installed, launchUrl throws, the exception is caught
            // below, and nothing opens.
            customTabsIntent.intent.setPackage("com.android.chrome")
            customTabsIntent.launchUrl(this, Uri.parse(platformVideoLink))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun checkEllipsedOrNot() {
        // Runs on every layout pass of the view tree, not just once.
        descTv.viewTreeObserver.addOnGlobalLayoutListener {
            val layout = descTv.layout
            if (layout != null) {
                val lines = layout.lineCount
                // A truncated last line means the text is cut off. With zero lines, the previous
                // value is kept.
                if (lines > 0) isEllipsized = layout.getEllipsisCount(lines - 1) > 0
                if (isEllipsized) {
                    viewMoreDesc.visibility = View.VISIBLE
                    viewMoreDesc.text = getString(R.string.view_more)
                } else {
                    // Visibility is not touched here. The toggle is only ever made visible in the
                    // branch above.
                    viewMoreDesc.text = getString(R.string.show_less)
                }
            }
        }
    }

    /** Native ad under the player, gated like TwitchGameActivity's (remote config and live version). */
    private fun loadAds() {
        if (!showAds) return
        val builder = AdLoader.Builder(this, getString(R.string.medium_native_id))
        builder.forNativeAd { nativeAd ->
            val container = findViewById<View>(R.id.homeUnifiedNative1)
            container.visibility = View.VISIBLE
            val adView = container.findViewById<NativeAdView>(R.id.ad_view)
            populateNativeAdView(nativeAd, adView)
            updateNativeAdColor(adView, sharedPrefUtil.getString("native_ad_colors"))
        }
        builder.withNativeAdOptions(NativeAdOptions.Builder().build())
        builder.withAdListener(YtGameAdListener())
        val adLoader = builder.build()
        // Builds newer than the live version load the ad only if SHOW_ADS_ABOVE_LIVE_VERSION is
        // set. For example, with the default 51, version 52 needs the flag and 51 always loads.
        if (BuildConfig.VERSION_CODE > sharedPrefUtil.getInt("CURRENTLIVE_VERSION_WITH_ADS", 51)) {
            if (sharedPrefUtil.getBoolean("SHOW_ADS_ABOVE_LIVE_VERSION", false)) {
                adLoader.loadAd(AdRequest.Builder().build())
            }
        } else {
            adLoader.loadAd(AdRequest.Builder().build())
        }
    }

    private fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
        adView.iconView = adView.findViewById<View>(R.id.ad_icon)
        adView.headlineView = adView.findViewById<View>(R.id.ad_headline)
        adView.bodyView = adView.findViewById<View>(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        // The layout must hold a MediaView at ad_media, or this cast throws.
        adView.mediaView = adView.findViewById<View>(R.id.ad_media) as MediaView
        (adView.headlineView as TextView).text = nativeAd.headline
        nativeAd.icon?.let {
            adView.iconView?.visibility = View.VISIBLE
            (adView.iconView as ImageView).setImageDrawable(it.drawable)
        } ?: run { adView.iconView?.visibility = View.GONE }
        nativeAd.mediaContent?.let {
            adView.mediaView?.visibility = View.VISIBLE
            adView.mediaView!!.mediaContent = it
        } ?: run { adView.mediaView?.visibility = View.GONE }
        nativeAd.body?.let {
            adView.bodyView?.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = it
        } ?: run { adView.bodyView?.visibility = View.GONE }
        nativeAd.callToAction?.let {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as TextView).text = it
        } ?: run { adView.callToActionView?.visibility = View.GONE }
        // Called after every asset view is registered and filled, so the SDK tracks clicks on
        // those views.
        adView.setNativeAd(nativeAd)
    }

    /** Shows the loaded exit ad; once dismissed, the next one is loaded. */
    private fun showInterstitialAd() {
        // With no ad loaded, both calls are skipped and back simply finishes.
        mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                InterstitialAd.load(
                    this@YtGameActivity2,
                    getString(R.string.page_exit_inter_id),
                    AdRequest.Builder().build(),
                    YtGameInterstitialLoadCallback(this@YtGameActivity2)
                )
            }
        }
        mInterstitialAd?.show(this)
    }

    /** Same gates as TwitchGameActivity: SHOW_ADS, then the live-version check. */
    private fun loadExitPageAd() {
        // With no stored SHOW_ADS, no exit ad is loaded.
        if (!sharedPrefUtil.getBoolean("SHOW_ADS", false)) return
        if (BuildConfig.VERSION_CODE > sharedPrefUtil.getInt("CURRENTLIVE_VERSION_WITH_ADS", 51) &&
            !sharedPrefUtil.getBoolean("SHOW_ADS_ABOVE_LIVE_VERSION", false)
        ) return
        InterstitialAd.load(
            this,
            getString(R.string.page_exit_inter_id),
            AdRequest.Builder().build(),
            YtGameInterstitialLoadCallback(this)
        )
    }

    override fun observeAccessTokenResponse() {
    }

    override fun onBackPressed() {
        // Routed through the back arrow so leaving fullscreen and the deep-link return to
        // HomeActivity work the same for both.
        backArrow.performClick()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a pending Chrome fallback so no tab opens after this screen is gone.
        mHandler.removeCallbacksAndMessages(null)
        if (this::gameDetailsResponseList.isInitialized && gameDetailsResponseList.isNotEmpty()) {
            val bundle = Bundle()
            bundle.putString("mediaType", "movie")
            // The float as text, for example "37.5".
            bundle.putString("timeWatched", "$currentSec")
            bundle.putString("titleId", gameDetailsResponseList[0].gameName)
            bundle.putString("imgLink", gameDetailsResponseList[0].gamePosterLink)
            AnalyticsManager.logEvent("videoPlayer", bundle, logAdGfp = false)
        }
    }
}
