/*
 * Plays one video, named by the "videoId" intent extra, in an embedded YouTube player, with an
 * optional native ad shown below it. onCreate asks for audio focus, and loadVideo attaches the
 * player listeners once focus is granted, either at once or later through the focus-change
 * listener. onReady stores the player in youTubePlayerr, and the other callbacks use it to pause,
 * resume and reseek. Fullscreen, orientation changes and picture-in-picture each switch which
 * views around the player are visible. The counter i is shared by onPause and the
 * picture-in-picture callback and decides whether a pause is applied.
 */
package com.pellenex.freelivetv.movies.ui.randompost

import android.app.Activity
import android.app.PictureInPictureParams
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.util.Rational
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView

import com.airbnb.lottie.LottieAnimationView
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
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

class RandomPostActivity : AppCompatActivity() {
    private val TAG = "RandomPostActivity"

    /**
     * Read from the required intent extra in onCreate; the `!!` there throws if the extra is
     * absent. It is loaded into the player in onReady and again in onActivityResult.
     */
    var videoId = ""
    /**
     * Assigned only in onReady. Until then, code that reads it must check isInitialized, or
     * reading it throws.
     */
    lateinit var youTubePlayerr: YouTubePlayer
    /**
     * Updated on every onCurrentSecond tick. It is the fallback start position in onActivityResult
     * when the result carries no "SEC" extra.
     */
    var currentSec: Float = 0.toFloat()
    /**
     * Created only on API 26 and later, and onUserLeaveHint uses it only behind the same version
     * check.
     */
    lateinit var pictureInPictureParamsBuilder: PictureInPictureParams.Builder
    var audioManager: AudioManager? = null
    /**
     * Counts onPause calls. While it is 0, a pause only increments it, and leaving
     * picture-in-picture sets it back to 0.
     */
    var i = 0
    lateinit var sharedPrefUtil: SpUtil
    var adUtility: AdUtility? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_random_post)
        sharedPrefUtil = SpUtil.getInstance()!!
        adUtility = (application as App).adUtilInstance
        // Content is hidden and the loading animation is shown until onVideoLoadedFraction reports
        // the first buffered data.
        findViewById<LinearLayout>(R.id.contentLayout).visibility = View.GONE
        findViewById<LottieAnimationView>(R.id.loadingView).visibility = View.VISIBLE
        videoId = intent.getStringExtra("videoId")!!

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            pictureInPictureParamsBuilder = PictureInPictureParams.Builder()
        }

        findViewById<ImageView>(R.id.backArrow).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                finish()
            }
        })
        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        val playbackAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_GAME)
            .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
            .build()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The no-argument Handler is bound to the looper of the calling thread, which is the
            // main thread in onCreate, so focus callbacks arrive on the UI thread.
            val mHandler = Handler()
            val mFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                .setAudioAttributes(playbackAttributes)
                .setAcceptsDelayedFocusGain(true)
                .setOnAudioFocusChangeListener(mOnAudioFocusChangeListener, mHandler)
                .build()
            // On API 26 and later the result can be GRANTED, FAILED or DELAYED. Delayed gain is
            // allowed by setAcceptsDelayedFocusGain above.
            val res = audioManager!!.requestAudioFocus(mFocusRequest)

            // An immediate grant starts loading the player; after a delayed grant the
            // AUDIOFOCUS_GAIN callback loads it.
            if (res != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                // The check compares only with GRANTED, so both a delayed and a failed request
                // take this branch, and neither loads the player here.
                Log.e(TAG, "onCreate:FAIL")

            } else {
                Log.e(TAG, "onCreate:YES")
                loadVideo()
            }
        } else {
            val result = audioManager!!.requestAudioFocus(
                mOnAudioFocusChangeListener,
                AudioManager.STREAM_RING,  // Request permanent focus.
                AudioManager.AUDIOFOCUS_GAIN
            )

            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                loadVideo()
            }
        }

        // Ads load only when SHOW_ADS is set. A build whose version code is above the stored live
        // version (default 51) also needs SHOW_ADS_ABOVE_LIVE_VERSION. For example, version code
        // 52 against the default 51 needs that flag, while 51 or lower loads the ad directly.
        if (sharedPrefUtil.getBoolean("SHOW_ADS", false)) {
            if (BuildConfig.VERSION_CODE > sharedPrefUtil.getInt("CURRENTLIVE_VERSION_WITH_ADS", 51)) {
                if (sharedPrefUtil.getBoolean("SHOW_ADS_ABOVE_LIVE_VERSION", false)) {
                    loadNativeBannerBig()
                }
            } else {
                loadNativeBannerBig()
            }
        }

    }

    private fun loadNativeBannerBig() {
        // The ad unit id comes from a string resource. Each successful load inflates a fresh big
        // native layout for that ad.
        val adLoader = AdLoader.Builder(this, this.getString(R.string.push_native_id))
            .forNativeAd { unifiedNativeAd ->
                val adView = layoutInflater
                    .inflate(R.layout.layout_native_ad_big, null) as NativeAdView
                populateUnifiedNativeAdView(unifiedNativeAd, adView)
                val nativeAdColors = sharedPrefUtil.getString("native_ad_colors")
                adUtility?.updateBigNativeAdcolor(adView, nativeAdColors.toString())
                // Clearing the container first keeps at most one ad view in it if the callback
                // runs again.
                findViewById<FrameLayout>(R.id.nativeAdFb).removeAllViews()
                findViewById<FrameLayout>(R.id.nativeAdFb).addView(adView)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(errorCode: LoadAdError) {
                    super.onAdFailedToLoad(errorCode)
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                }
            })
            .withNativeAdOptions(NativeAdOptions.Builder().build())
            .build()
        adLoader.loadAd(AdRequest.Builder().build())
    }


    /**
     * Binds each ad asset to its view in the layout, then hands the ad to the NativeAdView.
     * setNativeAd must come last so that the asset views registered above are known when the ad is
     * attached.
     */
    private fun populateUnifiedNativeAdView(
        nativeAd: NativeAd,
        adView: NativeAdView
    ) {
        val vungleAdIcon = adView.findViewById<ImageView>(R.id.ad_icon)
        Log.e("nativead", "ad body : " + nativeAd.body)
        val icon = nativeAd.icon
        adView.iconView = vungleAdIcon
        if (icon == null) {
            // A missing icon uses GONE and frees its space, while a missing rating below uses
            // INVISIBLE and keeps its slot in the layout.
            adView.iconView!!.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(icon.drawable)
            adView.iconView!!.visibility = View.VISIBLE
        }
        adView.starRatingView = adView.findViewById<RatingBar>(R.id.ad_stars)

        val starRating = nativeAd.starRating
        if (starRating == null) {
            adView.starRatingView!!.visibility = View.INVISIBLE
        } else {
            (adView.starRatingView as RatingBar).rating = starRating.toFloat()
            adView.starRatingView!!.visibility = View.VISIBLE
        }
        adView.headlineView = adView.findViewById<TextView>(R.id.ad_headline)
        (adView.headlineView as TextView).text = nativeAd.headline
        adView.bodyView = (adView.findViewById<TextView>(R.id.ad_body)
                )
        (adView.bodyView as TextView).text = nativeAd.body
        adView.callToActionView = adView.findViewById<Button>(R.id.ad_call_to_action)
        (adView.callToActionView as Button).text = nativeAd.callToAction
        adView.priceView = adView.findViewById<TextView>(R.id.ad_price)
        if (nativeAd.price == null) {
            adView.priceView!!.visibility = View.GONE

        } else {
            adView.priceView!!.visibility = View.VISIBLE
            (adView.priceView as TextView).text = nativeAd.price
        }

        val googleIcon = adView.findViewById<ImageView>(R.id.playAttribution)
        // The attribution image is shown only when the ad has both a price and a star rating. If
        // either is null, it is hidden.
        if (nativeAd.price != null && nativeAd.starRating != null) {
            googleIcon.setVisibility(View.VISIBLE)
        } else {
            googleIcon.setVisibility(View.GONE)
        }
        adView.setNativeAd(nativeAd)
    }

    /**
     * Reacts to focus changes for the request made in onCreate. A gain resumes playback, and a
     * transient or full loss pauses it. Duck and transient-gain events are only logged.
     */
    var mOnAudioFocusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->

        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK ->
                Log.e(TAG, "AUDIOFOCUS GAIN_TRANSIENT_MAY_DUCK")
            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT -> {
                Log.e(TAG, "AUDIOFOCUS GAIN_TRANSIENT")
            }
            AudioManager.AUDIOFOCUS_GAIN -> {
                Log.e(TAG, "AUDIOFOCUS GAIN")
                // A delayed grant can arrive before any player exists. In that case this branch
                // performs the first loadVideo, as onCreate skipped it.
                if (::youTubePlayerr.isInitialized) {
                    youTubePlayerr.play()
                } else {
                    loadVideo()
                }
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                Log.e(TAG, "AUDIOFOCUS LOSS_TRANSIENT_CAN_DUCK")
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                Log.e(TAG, "AUDIOFOCUS LOSS_TRANSIENT")

                // Focus loss pauses the player directly once it exists.
                if (::youTubePlayerr.isInitialized) youTubePlayerr.pause()
            }
            AudioManager.AUDIOFOCUS_LOSS -> {
                Log.e(TAG, "AUDIOFOCUS LOSS")
                if (::youTubePlayerr.isInitialized) youTubePlayerr.pause()
            }
            AudioManager.AUDIOFOCUS_REQUEST_FAILED -> {
                Log.e(TAG, "AUDIOFOCUS REQUEST_FAILED")
            }

            else -> {
                Log.e(TAG, "AUDIOFOCUS DEF")

            }
        }
    }

    override fun onPause() {
        // Before onReady assigns the player, reading the lateinit field throws, and the empty
        // catch absorbs it. So i only starts counting once a player exists.
        try {
            super.onPause()
            // The first pause after the player is ready is only counted, not applied.
            if (youTubePlayerr != null && i != 0) {
                Log.e(TAG, "onPause:")
                youTubePlayerr!!.pause()
            } else i++
        } catch (e: Exception) {

        }
    }

    /**
     * Attaches the player listeners, the fullscreen listener and the lifecycle observer. Each call
     * adds them again, so the focus gain branch calls it only when no player exists yet.
     */
    private fun loadVideo() {

        findViewById<YouTubePlayerView>(R.id.youtubePlayerView).addYouTubePlayerListener(object :
            AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                Log.e(TAG, "onReady:")

                youTubePlayerr = youTubePlayer
                val videoId = videoId
                // Starts the video from second 0 and plays at once, then swaps the thumbnail for
                // the player view.
                youTubePlayer.loadVideo(videoId, 0f)
                youTubePlayer.play()
                findViewById<RelativeLayout>(R.id.thumbLayout).setVisibility(View.GONE)
                findViewById<YouTubePlayerView>(R.id.youtubePlayerView).setVisibility(View.VISIBLE)

            }

            // Fires repeatedly while the video buffers. Only the first call changes anything
            // visible, because setting the same visibilities again has no effect.
            override fun onVideoLoadedFraction(
                youTubePlayer: YouTubePlayer,
                loadedFraction: Float
            ) {
                super.onVideoLoadedFraction(youTubePlayer, loadedFraction)
                Log.e(TAG, "onVideoLoadedFraction:")

                findViewById<LinearLayout>(R.id.contentLayout).setVisibility(View.VISIBLE)
                findViewById<LottieAnimationView>(R.id.loadingView).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.thumbLayout).setVisibility(View.GONE)
                findViewById<YouTubePlayerView>(R.id.youtubePlayerView).setVisibility(View.VISIBLE)

            }

            override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                super.onCurrentSecond(youTubePlayer, second)
                currentSec = second

            }


        } as YouTubePlayerListener)

        findViewById<YouTubePlayerView>(R.id.youtubePlayerView).addFullScreenListener(object :
            YouTubePlayerFullScreenListener {
            override fun onYouTubePlayerEnterFullScreen() {
                Log.e(TAG, "onYouTubePlayerEnterFullScreen: $currentSec")

                // Fullscreen forces sensor landscape, and exit forces sensor portrait. Meanwhile
                // the scroll content and the ad container are hidden or restored around the
                // player.
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE

                findViewById<NestedScrollView>(R.id.nestedScrollView).setVisibility(View.GONE)
                findViewById<FrameLayout>(R.id.nativeAdFb).setVisibility(View.GONE)
                findViewById<YouTubePlayerView>(R.id.youtubePlayerView).enterFullScreen()
            }

            override fun onYouTubePlayerExitFullScreen() {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                findViewById<NestedScrollView>(R.id.nestedScrollView).setVisibility(View.VISIBLE)
                findViewById<FrameLayout>(R.id.nativeAdFb).setVisibility(View.VISIBLE)

                findViewById<YouTubePlayerView>(R.id.youtubePlayerView).exitFullScreen()
            }
        })


        // The player view observes the activity lifecycle, so the player library receives the
        // activity's lifecycle events.
        lifecycle.addObserver(findViewById<YouTubePlayerView>(R.id.youtubePlayerView))

        // Tapping the thumbnail reveals the player view without starting playback itself.
        findViewById<RelativeLayout>(R.id.thumbLayout).setOnClickListener {
            findViewById<RelativeLayout>(R.id.thumbLayout).setVisibility(View.GONE)
            findViewById<YouTubePlayerView>(R.id.youtubePlayerView).setVisibility(View.VISIBLE)
        }

    }


    /**
     * Landscape puts the player into fullscreen and portrait takes it out. This pairs with the
     * orientation locks that the fullscreen listener sets.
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
     * For request code 100 with RESULT_OK, the video reloads from the returned "SEC" position, or
     * from currentSec if that extra is absent. The player then leaves fullscreen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                val result_a = data!!.getFloatExtra("SEC", currentSec)
                Log.e(TAG, "onYouTubePlayerEnterFullScreen: $result_a")

                youTubePlayerr.loadVideo(videoId, result_a)
                findViewById<YouTubePlayerView>(R.id.youtubePlayerView).exitFullScreen()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player view is released first, and then the focus listener gives up the audio focus
        // taken in onCreate.
        findViewById<YouTubePlayerView>(R.id.youtubePlayerView).release()
        audioManager?.abandonAudioFocus(mOnAudioFocusChangeListener)
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        if (isInPictureInPictureMode) {
            // Hide everything but the player while in picture-in-picture mode.

            findViewById<NestedScrollView>(R.id.nestedScrollView).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.thumbLayout).visibility = View.GONE
            findViewById<ImageView>(R.id.backArrow).visibility = View.GONE

        } else {
            // Resetting the counter makes the next onPause after leaving picture-in-picture a
            // counted one rather than a pause.
            i = 0
            findViewById<NestedScrollView>(R.id.nestedScrollView).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.thumbLayout).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.backArrow).visibility = View.VISIBLE

        }
    }

    /**
     * Runs when the user navigates away. On API 26 and later, outside picture-in-picture, it
     * enters picture-in-picture sized to the player.
     */
    override fun onUserLeaveHint() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !isInPictureInPictureMode) {
            // Calculate the aspect ratio of the PiP screen.

            val aspectRatio = Rational(
                findViewById<YouTubePlayerView>(R.id.youtubePlayerView).getWidth(),
                findViewById<YouTubePlayerView>(R.id.youtubePlayerView).getHeight()
            )

            // setAspectRatio stores the ratio in the builder, so the build on the next line
            // carries it.
            pictureInPictureParamsBuilder.setAspectRatio(aspectRatio).build()
            enterPictureInPictureMode(pictureInPictureParamsBuilder.build())
        }

    }

    override fun onBackPressed() {
        // Back is routed through the arrow's click listener, which calls finish.
        findViewById<ImageView>(R.id.backArrow).performClick()
    }

}
