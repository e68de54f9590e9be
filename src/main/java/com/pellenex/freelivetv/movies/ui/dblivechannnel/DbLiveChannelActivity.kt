/*
 * Shows one live channel's details and plays its YouTube stream. onCreate asks the view model for
 * an access token and for the channel's post, then initListeners reacts when the parsed channel
 * arrives: it fills the header, requests audio focus and, once focus is granted, calls loadVideo.
 * loadVideo's onReady stores the player in youTubePlayerr, which the audio focus listener and
 * onActivityResult later use to pause, resume or reload. Player errors fall back to opening the
 * channel's platform link in a Custom Tab. A native ad loads only when shared preference flags
 * allow, and onDestroy gives up audio focus and releases the player.
 */
package com.pellenex.freelivetv.movies.ui.dblivechannnel

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.AudioManager.AUDIOFOCUS_GAIN
import android.media.AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
import android.media.AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK
import android.media.AudioManager.AUDIOFOCUS_LOSS
import android.media.AudioManager.AUDIOFOCUS_LOSS_TRANSIENT
import android.media.AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK
import android.media.AudioManager.AUDIOFOCUS_REQUEST_DELAYED
import android.media.AudioManager.AUDIOFOCUS_REQUEST_FAILED
import android.media.AudioManager.AUDIOFOCUS_REQUEST_GRANTED
import android.media.AudioManager.OnAudioFocusChangeListener
import android.media.AudioManager.STREAM_RING
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Layout
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.android.volley.RequestQueue
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.pellenex.freelivetv.movies.App
import com.pellenex.freelivetv.movies.BuildConfig
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.adutil.AdUtility
import com.pellenex.freelivetv.movies.helpers.CustomTabHelper
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
import com.pellenex.freelivetv.movies.models.LoginData
import com.pellenex.freelivetv.movies.models.TokenResponse
import com.pellenex.freelivetv.movies.models.livechannelmodel.LiveChannel
import com.pellenex.freelivetv.movies.networking.ErrorType
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.tapadoo.alerter.Alerter
import retrofit2.Response

class DbLiveChannelActivity : AppCompatActivity(), IAccessTokenListener {
    var isFromDeepLink: Boolean = false
    /**
     * Read from the "liveChannelId" intent extra in onCreate and used to build the post key passed
     * to getPostDetails.
     */
    var liveChannelId: String = ""
    /**
     * Assigned only by the postList observer. onReady, launchInChromeTab and onActivityResult read
     * it, so they must run after a channel has arrived or they throw
     * UninitializedPropertyAccessException.
     */
    lateinit var liveChannel: LiveChannel
    private val TAG: String = "DbLiveChannelActivity"
    private lateinit var liveChannelsViewModel: DbLiveChannelsViewModel
    lateinit var tokenResponse: TokenResponse
    lateinit var sharedPrefUtil: SpUtil
    private val customTabHelper = CustomTabHelper()
    /**
     * Set and cleared by the alerter's show and hide listeners, so a repeated NETWORK error while
     * the banner is visible does not stack a second banner.
     */
    var isAlerterShown: Boolean = false
    var errorMsg: String = ""
    /**
     * Whether the description's last visible line is truncated. checkEllipsedOrNot recomputes it
     * on each layout pass, and the view-more click handler reads it to choose between expanding
     * and collapsing.
     */
    var isEllipsized: Boolean = true
    /**
     * True until the first global-layout pass of descTv. That pass decides whether view-more is
     * visible at all, and later passes only swap its label.
     */
    var isFirstTime = true
    var audioManager: AudioManager? = null
    /**
     * Kept so onDestroy can abandon the same request on API 26 and above. It stays null on older
     * API levels, where the listener itself is passed to abandonAudioFocus.
     */
    private var audioFocusRequest: AudioFocusRequest? = null
    /**
     * On GAIN it resumes the stored player if onReady has already run, otherwise it starts
     * loadVideo. That second path is what begins playback when a delayed focus grant finally
     * arrives.
     */
    var mOnAudioFocusChangeListener: OnAudioFocusChangeListener =
        OnAudioFocusChangeListener { focusChange: Int ->
            when (focusChange) {
                AUDIOFOCUS_GAIN -> {
                    Log.e(TAG, "AUDIOFOCUS GAIN")
                    if (::youTubePlayerr.isInitialized) {
                        youTubePlayerr.play()
                    } else {
                        loadVideo()
                    }
                }
                // Ducking, transient gains and other codes are only logged, so the player keeps
                // playing at its current volume.
                AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> Log.e(TAG, "AUDIOFOCUS LOSS_TRANSIENT_CAN_DUCK")

                // Permanent and transient loss both pause the player. Only a later
                // AUDIOFOCUS_GAIN resumes, either through play() or by loading the video.
                AUDIOFOCUS_LOSS -> {
                    Log.e(TAG, "AUDIOFOCUS LOSS")
                    if (::youTubePlayerr.isInitialized) youTubePlayerr.pause()
                }
                AUDIOFOCUS_LOSS_TRANSIENT -> {
                    Log.e(TAG, "AUDIOFOCUS LOSS_TRANSIENT")
                    if (::youTubePlayerr.isInitialized) youTubePlayerr.pause()
                }
                AUDIOFOCUS_GAIN_TRANSIENT -> Log.e(TAG, "AUDIOFOCUS GAIN_TRANSIENT")

                AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK -> Log.e(
                    TAG,
                    "AUDIOFOCUS GAIN_TRANSIENT_MAY_DUCK"
                )
                AUDIOFOCUS_REQUEST_FAILED -> Log.e(TAG, "AUDIOFOCUS REQUEST_FAILED")

                else -> Log.e(TAG, "AUDIOFOCUS DEF")

            }
        }
    /**
     * Set only inside loadVideo's onReady, so code that may run earlier checks
     * ::youTubePlayerr.isInitialized first.
     */
    lateinit var youTubePlayerr: YouTubePlayer
    /**
     * Updated on every onCurrentSecond tick. It is the fallback start position in onActivityResult
     * when the result has no "SEC" extra.
     */
    var currentSec = 0f
    var requestQueue: RequestQueue? = null
    /**
     * Taken from the App instance and may be null, so loadNativeBannerBig checks it before
     * recoloring the ad.
     */
    var adUtility: AdUtility? = null
    /**
     * The observers are registered after getAccessToken is called. LiveData hands its latest value
     * to a new observer once the activity is started, so a token that arrives in between is still
     * seen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_db_live_channel)
        // The !! throws a NullPointerException when the extra is missing, so the activity cannot
        // start without a channel id.
        liveChannelId = intent.getStringExtra("liveChannelId")!!
        sharedPrefUtil = SpUtil.getInstance()!!
        adUtility = (application as App).getAdUtilInstance()
        findViewById<ImageView>(R.id.backArrow).setOnClickListener(View.OnClickListener { finish() })
        liveChannelsViewModel =
            ViewModelProvider(this).get(DbLiveChannelsViewModel::class.java)
        val loginData = LoginData()
        loginData.password = "YOUR_PASSWORD"
        loginData.username = "demo_user"
        //show loader
        findViewById<LottieAnimationView>(R.id.loadingView).visibility = View.VISIBLE
        liveChannelsViewModel.getAccessToken(loginData, this)

        // Each new token response overwrites the stored TOKEN and REFRESH_TOKEN preferences with
        // its access and refresh values.
        liveChannelsViewModel.tokenResponse.observe(this, Observer { tokenResponse ->
            this.tokenResponse = tokenResponse
            sharedPrefUtil.putString("TOKEN", tokenResponse.access)
            sharedPrefUtil.putString("REFRESH_TOKEN", tokenResponse.refresh)
        })

        liveChannelsViewModel.errorResponse.observe(this, Observer { msg ->
            errorMsg = msg
            if (errorMsg.isNullOrEmpty()) {
            } else {
            }
        })

        // Only NETWORK errors show a banner. It stays for 10,000 ms, and tapping it repeats
        // getAccessToken with the same login data.
        liveChannelsViewModel.mutableErrorType
            .observe(this, Observer<ErrorType> { errorType: ErrorType ->
                if (errorType === ErrorType.NETWORK) {
                    if (!isAlerterShown) {
                        Alerter.create(this)
                            .setTitle("Internet not available")
                            .setText("Click here to retry")
                            .setBackgroundColorRes(R.color.colorPrimaryDark)
                            .setOnClickListener(View.OnClickListener {
                                liveChannelsViewModel.getAccessToken(
                                    loginData,
                                    this@DbLiveChannelActivity
                                )
                            })
                            .setDuration((10 * 1000).toLong())
                            .setOnShowListener { isAlerterShown = true }
                            .setDuration((10 * 1000).toLong())
                            .setOnHideListener { isAlerterShown = false }
                            .show()
                    }
                }

            })
        // The post key is the id with a prefix. For example, id "42" requests "live_channels_42".
        liveChannelsViewModel.getPostDetails("live_channels_"+liveChannelId)
        initListeners()

        // SHOW_ADS must be true (default false). If VERSION_CODE is above
        // CURRENTLIVE_VERSION_WITH_ADS (default 51), SHOW_ADS_ABOVE_LIVE_VERSION must also be
        // true. For example, with a stored value of 55, version 60 needs the second flag while
        // version 50 loads the ad directly.
        if (sharedPrefUtil.getBoolean("SHOW_ADS", false)) {
                if (BuildConfig.VERSION_CODE > sharedPrefUtil.getInt(
                        "CURRENTLIVE_VERSION_WITH_ADS",
                        51
                    )
                ) {
                    if (sharedPrefUtil.getBoolean("SHOW_ADS_ABOVE_LIVE_VERSION", false)) {
                        loadNativeBannerBig()
                    }
                } else {
                    loadNativeBannerBig()
                }
        }
    }

    /**
     * Sets up a two-stage flow. Each raw post response makes the view model parse it, and the
     * postList observer renders the resulting channel and then starts audio focus and playback.
     */
    fun initListeners() {

        // Parse the post response whenever it arrives.
        val nesObserver = Observer<Response<*>> { res ->
            liveChannelsViewModel.parsePostResponse()

        }

        // Observe the LiveData, passing in this activity as the LifecycleOwner and the observer.
        liveChannelsViewModel.postApiResponse.observe(this, nesObserver)


        // Each emission repeats the whole block: rendering, registering another layout listener,
        // requesting audio focus and possibly calling loadVideo again.
        liveChannelsViewModel.postList.observe(this, Observer { list ->
                liveChannel = list
                findViewById<LottieAnimationView>(R.id.loadingView).visibility = View.GONE
                if (::liveChannel.isInitialized) {
                    Log.e(TAG, "initListeners: NE")
                    findViewById<LinearLayout>(R.id.contentLayout).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.emptyTv).visibility = View.GONE
                    // DiskCacheStrategy.ALL keeps both the source image and the resized result on
                    // disk, so reopening the channel can skip the network.
                    val requestOptions = RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                    Glide.with(this@DbLiveChannelActivity)
                        .load(liveChannel.publisher_profile_pic)
                        .apply(requestOptions).into(findViewById<ImageView>(R.id.thumbnailIv))
                    findViewById<TextView>(R.id.titleTv).text =
                        liveChannel.publisher_name
                    findViewById<TextView>(R.id.descTv).text =
                        liveChannel.publisher_desc
                    // Registered after the text is set, so the first layout pass measures the new
                    // description.
                    checkEllipsedOrNot()
                    // The click only changes maxLines and ellipsize. The relayout then fires the
                    // global layout listener, which recomputes isEllipsized and relabels the
                    // button. Collapsing restores 3 lines with an end ellipsis.
                    findViewById<TextView>(R.id.viewMoreDesc).setOnClickListener {
                            if (isEllipsized) {
                                (findViewById<TextView>(R.id.descTv)).setMaxLines(Int.MAX_VALUE)
                                (findViewById<TextView>(R.id.descTv)).setEllipsize(null)
                            } else {
                                (findViewById<TextView>(R.id.descTv)).setMaxLines(3)
                                (findViewById<TextView>(R.id.descTv)).setEllipsize(
                                    TextUtils.TruncateAt.END
                                )
                            }

                    }
                    audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
                    val playbackAttributes = AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_GAME)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                        .build()
                    // On API 26 and above, a transient-gain request that accepts delayed gain is
                    // used. Focus callbacks go to a Handler built on the main thread, so the
                    // listener can touch views and the player.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val handler = Handler()
                        val focusRequest =
                            AudioFocusRequest.Builder(AUDIOFOCUS_GAIN_TRANSIENT)
                                .setAudioAttributes(playbackAttributes)
                                .setAcceptsDelayedFocusGain(true)
                                .setOnAudioFocusChangeListener(mOnAudioFocusChangeListener, handler)
                                .build()
                        audioFocusRequest = focusRequest
                        // The result is GRANTED, FAILED or DELAYED. Only GRANTED starts playback
                        // here, and the "FAIL" log below also covers DELAYED.
                        val res: Int = audioManager!!.requestAudioFocus(focusRequest)
                        // On DELAYED, setAcceptsDelayedFocusGain(true) is set, so when focus
                        // arrives later the listener gets AUDIOFOCUS_GAIN and loads the video.
                        if (res == AUDIOFOCUS_REQUEST_GRANTED) {
                            Log.e(TAG, "onCreate:YES")
                            loadVideo()
                        } else {
                            Log.e(TAG, "onCreate:FAIL")
                        }
                    } else {
                        // Older API levels use the legacy call with STREAM_RING and permanent
                        // gain. Playback starts only if focus is granted at once.
                        val res: Int = audioManager!!.requestAudioFocus(
                            mOnAudioFocusChangeListener, STREAM_RING, AUDIOFOCUS_GAIN
                        )
                        if (res == AUDIOFOCUS_REQUEST_GRANTED) {
                            loadVideo()
                        }
                    }
                } else {
                    Log.e(TAG, "initListeners: E")
                    findViewById<LinearLayout>(R.id.contentLayout).visibility = View.GONE
                    findViewById<TextView>(R.id.emptyTv).visibility = View.VISIBLE
                }



        })
    }

    /**
     * Adds a global layout listener that is never removed, so it runs on every layout pass of
     * descTv, and each call adds one more listener.
     */
    fun checkEllipsedOrNot() {
        findViewById<TextView>(R.id.descTv).viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
            val layout: Layout? = findViewById<TextView>(R.id.descTv).getLayout()
            if (layout != null) {
                val lines: Int = layout.getLineCount()
                // A truncated description shows an ellipsis on its last laid-out line. With 3 max
                // lines and text needing 5, line index 2 has an ellipsis count above 0, so
                // isEllipsized becomes true. When there are no lines, the previous value is kept.
                if (lines > 0) if (layout.getEllipsisCount(lines - 1) > 0) isEllipsized =
                    true else isEllipsized = false
                if (isFirstTime) {
                 if (isEllipsized)  findViewById<TextView>(R.id.viewMoreDesc).setVisibility(View.VISIBLE) else findViewById<TextView>(R.id.viewMoreDesc).setVisibility(
                     View.GONE
                 );
                } else {
                    // After expanding, no line is ellipsized, so the label becomes "Show less".
                    // After collapsing, it becomes "View more".
                    if (isEllipsized) {

                        findViewById<TextView>(R.id.viewMoreDesc).setText("View more");
                    } else {

                        findViewById<TextView>(R.id.viewMoreDesc).setText("Show less");
                    }
                }
            } else {
                Log.e(TAG, "checkEllipsedOrNot: NULL")
            }
            // Cleared even when the layout was null, so a null first pass skips the visibility
            // decision.
            isFirstTime = false
        });




    }

    /**
     * Each call adds new player and fullscreen listeners to the view. The view initializes the
     * player and calls onReady, which loads the channel's shortcode from 0 seconds and starts
     * playback.
     */
    private fun loadVideo() {

        findViewById<YouTubePlayerView>(R.id.youtubePlayerView).addYouTubePlayerListener(object :
            AbstractYouTubePlayerListener() {

            override fun onReady(youTubePlayer: YouTubePlayer) {
                Log.e(TAG, "onReady:")
                youTubePlayerr = youTubePlayer
                youTubePlayer.loadVideo(liveChannel.post_content.shortcode, 0f)
                youTubePlayer.play()
                // The thumbnail is swapped for the player both here and on each load-progress
                // callback, so the player becomes visible even if onReady's swap is missed.
                findViewById<RelativeLayout>(R.id.thumbLayout).visibility = View.GONE
                findViewById<YouTubePlayerView>(R.id.youtubePlayerView).visibility = View.VISIBLE
            }

            override fun onVideoLoadedFraction(
                youTubePlayer: YouTubePlayer,
                loadedFraction: Float
            ) {
                super.onVideoLoadedFraction(youTubePlayer, loadedFraction)
                Log.e(TAG, "onVideoLoadedFraction:")
                findViewById<RelativeLayout>(R.id.thumbLayout).visibility = View.GONE
                findViewById<YouTubePlayerView>(R.id.youtubePlayerView).visibility = View.VISIBLE
            }

            // Any player error, whatever its kind, sends the user to the platform link in a Custom
            // Tab instead.
            override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
                super.onError(youTubePlayer, error)
                Log.e(TAG, "onError: " + error.name)
                launchInChromeTab()
            }

            override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                super.onCurrentSecond(youTubePlayer, second)
                currentSec = second
            }

        })
        findViewById<YouTubePlayerView>(R.id.youtubePlayerView).addFullScreenListener(object :
            YouTubePlayerFullScreenListener {
            // Locks to sensor landscape and hides the scrolling details so the player fills the
            // screen. Exiting reverses both steps with sensor portrait.
            override fun onYouTubePlayerEnterFullScreen() {
                Log.e(TAG, "onYouTubePlayerEnterFullScreen: " + currentSec)
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
                findViewById<NestedScrollView>(R.id.nestedScrollView).visibility = View.GONE
                findViewById<YouTubePlayerView>(R.id.youtubePlayerView).enterFullScreen()

            }

            override fun onYouTubePlayerExitFullScreen() {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
                findViewById<NestedScrollView>(R.id.nestedScrollView).visibility = View.VISIBLE
                findViewById<YouTubePlayerView>(R.id.youtubePlayerView).exitFullScreen()
            }
        })
        // As a lifecycle observer, the player view follows the activity's lifecycle, while
        // onDestroy still calls release explicitly.
        lifecycle.addObserver(findViewById<YouTubePlayerView>(R.id.youtubePlayerView))

        // Tapping the thumbnail only swaps visibility and does not start playback itself.
        findViewById<RelativeLayout>(R.id.thumbLayout).setOnClickListener {
            findViewById<RelativeLayout>(R.id.thumbLayout).visibility = View.GONE;
            findViewById<YouTubePlayerView>(R.id.youtubePlayerView).visibility = View.VISIBLE
        }
    }

    /**
     * Left empty because the token is received through the tokenResponse LiveData observer in
     * onCreate.
     */
    override fun observeAccessTokenResponse() {

    }

    /**
     * Builds a Custom Tab with the primary toolbar color, the page title and fade animations in
     * both directions.
     */
    fun launchInChromeTab() {

        val builder = CustomTabsIntent.Builder()
        builder.setToolbarColor(ContextCompat.getColor(this@DbLiveChannelActivity, R.color.colorPrimary))
        builder.setShowTitle(true)
        builder.setStartAnimations(
            this,
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
        builder.setExitAnimations(
            this,
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
        val customBuilder = builder.build()
        // Opens the link only when the helper returns a Custom Tabs browser package. When it
        // returns null, nothing opens and there is no other fallback.
        val packageName =
            customTabHelper.getPackageNameToUse(this, liveChannel.post_content.platform_videoLink)

        // Only open when a browser that supports Custom Tabs is installed
        if (packageName != null) {
            customBuilder.intent.setPackage(packageName)
            customBuilder.launchUrl(
                this,
                Uri.parse(liveChannel.post_content.platform_videoLink)
            )
        }
    }

    /**
     * Requests one native ad with the push_native_id unit. On success it inflates the big layout,
     * fills it, applies the stored native_ad_colors and puts it in nativeAdFb. The failure and
     * click callbacks only call super, so a failed load leaves the container as it was.
     */
    private fun loadNativeBannerBig() {
        val builder = AdLoader.Builder(
            this,
            getString(R.string.push_native_id)
        )
        builder.forNativeAd { unifiedNativeAd ->
            val adView = layoutInflater
                .inflate(R.layout.layout_native_ad_big, null) as NativeAdView
            populateUnifiedNativeAdView(unifiedNativeAd, adView)
            val nativeAdColor = sharedPrefUtil.getString("native_ad_colors")
            if (adUtility != null) {
                adUtility!!.updateBigNativeAdcolor(adView, nativeAdColor.toString())
            }
            // The container is cleared first so only the newest ad is shown.
            findViewById<FrameLayout>(R.id.nativeAdFb).removeAllViews()
            findViewById<FrameLayout>(R.id.nativeAdFb).addView(adView)
        }
        val adLoader = builder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                super.onAdFailedToLoad(error)
            }

            override fun onAdClicked() {
                super.onAdClicked()
            }
        })
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .build()
            )
            .build()
        adLoader.loadAd(AdRequest.Builder().build())
    }


    /**
     * Each asset view is registered with the NativeAdView and filled before setNativeAd, so the
     * SDK can track clicks and impressions on them. A missing icon or price is set to GONE, while
     * a missing rating is INVISIBLE and keeps its space.
     */
    private fun populateUnifiedNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
        adView.setIconView(adView.findViewById(R.id.ad_icon))
        Log.e("nativead", "ad body : " + nativeAd.body)
        if (nativeAd.icon == null) {
            adView.iconView?.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(nativeAd.icon!!.drawable)
            adView.iconView?.visibility = View.VISIBLE
        }
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        if (nativeAd.starRating == null) {
            adView.starRatingView?.visibility = View.INVISIBLE
        } else {
            (adView.starRatingView as RatingBar).rating = nativeAd.starRating!!
                .toFloat()
            adView.starRatingView?.visibility = View.VISIBLE
        }
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        (adView.headlineView as TextView).text = nativeAd.headline
        //ad description
        adView.bodyView = adView.findViewById(R.id.ad_body)
        (adView.bodyView as TextView).text = nativeAd.body
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        (adView.callToActionView as Button).text = nativeAd.callToAction
        adView.priceView = adView.findViewById(R.id.ad_price)
        if (nativeAd.price == null) {
            adView.priceView?.visibility = View.GONE
        } else {
            adView.priceView?.visibility = View.VISIBLE
            (adView.priceView as TextView).text = nativeAd.price
        }
        val playAttribution: ImageView = adView.findViewById(R.id.playAttribution)
        // The attribution image shows only when both a price and a star rating are present.
        if (nativeAd.price != null && nativeAd.starRating != null) {
            playAttribution.visibility = View.VISIBLE
        } else {
            playAttribution.visibility = View.GONE
        }
        adView.setNativeAd(nativeAd)
    }

    /**
     * Landscape enters fullscreen and any other orientation exits it. This only runs when the
     * activity handles orientation changes itself rather than being recreated.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            findViewById<YouTubePlayerView>(R.id.youtubePlayerView).enterFullScreen()
        } else {
            findViewById<YouTubePlayerView>(R.id.youtubePlayerView).exitFullScreen()
        }
    }

    /**
     * For request code 100 with RESULT_OK, the video reloads at the "SEC" extra, falling back to
     * currentSec. For example, SEC 42.5 resumes at 42.5 seconds. The data!! throws if the result
     * has no intent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                val sec = data!!.getFloatExtra("SEC", currentSec)
                Log.e(TAG, "onYouTubePlayerEnterFullScreen: " + sec)
                youTubePlayerr.loadVideo(
                    liveChannel.post_content.shortcode,
                    sec
                )
                findViewById<YouTubePlayerView>(R.id.youtubePlayerView).exitFullScreen()
            }
        }
    }
    /**
     * Back presses go through the back arrow's click listener, which calls finish().
     */
    override fun onBackPressed() {
        findViewById<ImageView>(R.id.backArrow).performClick()

    }
    /**
     * Abandons focus with the call matching how it was requested. On API 26 and above this happens
     * only if a request was built.
     */
    override  fun onDestroy() {
        super.onDestroy()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioFocusRequest?.let { audioManager?.abandonAudioFocusRequest(it) }
        } else {
            audioManager?.abandonAudioFocus(mOnAudioFocusChangeListener)
        }
        findViewById<YouTubePlayerView>(R.id.youtubePlayerView).release()
    }
}
