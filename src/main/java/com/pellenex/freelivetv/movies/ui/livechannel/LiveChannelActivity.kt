/*
 * Shows one live channel: it loads the channel's post through LiveChannelsViewModel, plays its
 * video in an embedded YouTube player, and lists related channels below it. onCreate requests the
 * post details and the related channels. initListeners observes each raw response, calls the view
 * model's parse step, and then uses the parsed lists. When the post arrives, loadVideo attaches
 * the player listeners, and a delayed Handler callback opens the video link in a Custom Tab unless
 * onReady cancels it first. Player errors also open the tab and report the failure, and
 * chromeAlreadyLaunched stops repeat launches unless its setter resets it.
 */
package com.pellenex.freelivetv.movies.ui.livechannel

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.RequestQueue
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.adapters.LiveChannelsVerticalAdapter
import com.pellenex.freelivetv.movies.helpers.CustomTabHelper
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
import com.pellenex.freelivetv.movies.models.EmbedVideoPostResponse
import com.pellenex.freelivetv.movies.models.TokenResponse
import com.pellenex.freelivetv.movies.models.livechannelmodel.LiveChannel
import com.pellenex.freelivetv.movies.networking.ErrorType
import com.pellenex.freelivetv.movies.ui.HomeActivity
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.tapadoo.alerter.Alerter
import kotlinx.android.synthetic.main.activity_live_channel.*

class LiveChannelActivity : AppCompatActivity(), IAccessTokenListener {


    // Holds the full related list as last emitted, which may include the current channel;
    // relatedLiveChannels is the filtered copy that the adapter shows.
    lateinit var channels: ArrayList<LiveChannel>

    lateinit var liveChannelsAdapter: LiveChannelsVerticalAdapter
    // Updated by the player's onCurrentSecond callback; onActivityResult uses it as the default
    // when the result has no "SEC" extra.
    private var currentSec = 0F
    private val TAG = "LiveChannelActivity"
    lateinit var youTubePlayerr: YouTubePlayer
    private var chromeAlreadyLaunched = false
    lateinit var sharedPrefUtil: SpUtil
    private lateinit var liveChannelsViewModel: LiveChannelsViewModel
    // Read from the required "liveChannelId" extra. It builds the post key and is compared with
    // key_id to drop this channel from the related list.
    var liveChannelId: String = ""
    private var requestQueue: RequestQueue? = null
    lateinit var tokenResponse: TokenResponse
    // Only the fullscreen and back-arrow click handlers flip this value. The back arrow reads it
    // to decide between leaving fullscreen and leaving the activity.
    var isFullscreen: Boolean = false
    var errorMsg: String = ""
    // The first layout pass of descTv sets whether viewMoreDesc is visible; every later pass only
    // changes its label.
    var isFirstTime: Boolean = true
    var isEllipsized: Boolean = true
    lateinit var liveChannel: LiveChannel

    var relatedLiveChannels = arrayListOf<LiveChannel>()

    private lateinit var mHandler: Handler

    // Fallback delay in milliseconds. onCreate replaces this default with the stored
    // "youtube_timeout" value.
    var mInterval = 4000
    // Counts skipped onPause calls; the first onPause only increments it and does not pause the
    // player.
    var i: Int = 0
    var audioManager: AudioManager?=null
    // Set by the alert's show listener and cleared by its hide listener, so repeated network
    // errors do not stack alerts.
    var isAlerterShown: Boolean = false
    var isFromDeepLink: Boolean=false
    private var customTabHelper: CustomTabHelper = CustomTabHelper()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_channel)
        sharedPrefUtil = SpUtil.getInstance()!!
        mHandler = Handler()
        mInterval = sharedPrefUtil.getInt("youtube_timeout")


        findViewById<ImageView>(R.id.backArrow).setOnClickListener {
            // While in fullscreen, a press only leaves fullscreen. Otherwise it pauses the player
            // if it is ready, opens HomeActivity for deep-link launches, and finishes.
            if (isFullscreen) {
                youtubePlayerView.toggleFullScreen()
                isFullscreen = !isFullscreen
            } else {
                try {
                    // youTubePlayerr is assigned only in onReady, and reading an unassigned
                    // lateinit property throws, so this check guards the pause.
                    if (this::youTubePlayerr.isInitialized) {
                        if (youTubePlayerr != null) {
                            youTubePlayerr?.pause()
                        }
                    }
                }catch (e: Exception){}


                // A deep-link launch may have nothing behind it in the back stack, so HomeActivity
                // is started before finishing.
                if (isFromDeepLink) {
                    val intent = Intent(this, HomeActivity::class.java)
                    startActivity(intent)
                }
                finish()
            }
        }

        findViewById<ImageView>(R.id.fullScreen).setOnClickListener {
            isFullscreen = !isFullscreen
            youtubePlayerView.toggleFullScreen()
        }
        // The !! makes a missing extra throw at once; the rest of the activity depends on this id.
        liveChannelId = intent.getStringExtra("liveChannelId")!!
        liveChannelsViewModel = ViewModelProvider(this).get(LiveChannelsViewModel::class.java)
        // The post key is the id with a prefix, for example id "7" gives "live_channels_7".
        liveChannelsViewModel.getPostDetails("live_channels_${liveChannelId}")
        liveChannelsViewModel.getRelatedChannels()

        initListeners()

        var intent: Intent=getIntent()
        isFromDeepLink=intent.getBooleanExtra("IS_FROM_DEEPLINK",false)

        findViewById<RecyclerView>(R.id.relatedRcv).layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        // Each token response is saved to shared preferences under "TOKEN" and "REFRESH_TOKEN" for
        // later requests.
        liveChannelsViewModel.tokenResponse.observe(this, { tokenResponse ->
            Log.e(TAG, "onCreate:TOKEN RESPONSE")
            Log.e(TAG, "onCreate:")
            this.tokenResponse = tokenResponse
            sharedPrefUtil.putString("TOKEN", this.tokenResponse.access)
            sharedPrefUtil.putString("REFRESH_TOKEN", this.tokenResponse.refresh)

            Log.e(TAG, "onCreate:")

        })
        liveChannelsViewModel.errorResponse.observe(this, { errMsg ->
            errorMsg = errMsg
            if (errorMsg.isNotEmpty()) {
                // Messages equal to "Unauthorized request" are not shown; any other non-empty
                // message appears as a long Toast.
                if (errorMsg != "Unauthorized request") {
                    Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show()
                }
            }
        })

        liveChannelsViewModel.mutableErrorType.observe(this, {
            // Only ErrorType.NETWORK raises the 10-second alert, and only when no alert is
            // currently showing.
            if (it == ErrorType.NETWORK) {
                if (!isAlerterShown) {
                    Alerter.create(this)
                        .setTitle("Internet not available")
                        .setText("Click here to retry")
                        .setBackgroundColorRes(R.color.colorPrimaryDark)
                        .setOnClickListener {
                        }
                        .setDuration(10000L)
                        .setOnShowListener {
                            isAlerterShown = true
                        }
                        .setDuration(10000L)
                        .setOnHideListener {
                            isAlerterShown = false
                        }
                        .show()
                }

            }
        })



        // Expands the description to unlimited lines, or collapses it to three lines with an end
        // ellipsis. isEllipsized is not changed here; the layout listener in checkEllipsedOrNot
        // recomputes it on the next pass.
        findViewById<TextView>(R.id.viewMoreDesc).setOnClickListener {
            if (isEllipsized) {
                descTv.maxLines = Int.MAX_VALUE
                descTv.ellipsize = null
            } else {
                descTv.maxLines = 3
                descTv.ellipsize = TextUtils.TruncateAt.END
            }
        }
    }


    // Falls back to a Chrome tab if the player is not ready within mInterval ms
    private fun launchChromeIfYoutubeNotPlayed() {
        // The fallback is scheduled only when there is a shortcode. onReady or onDestroy removes
        // the pending runnable through removeHandlerCallbacks.
        if(liveChannel.post_content.shortcode.length > 0) {
                mHandler.postDelayed({
                    launchInChromeTab()
                }, mInterval.toLong())
        }
    }

    private fun removeHandlerCallbacks() {
        // A null token removes every pending callback and message on mHandler, which includes the
        // delayed fallback.
        mHandler.removeCallbacksAndMessages(null)
    }

    fun checkEllipsedOrNot() {
        // The listener stays attached and runs on each global layout pass, so it follows every
        // expand and collapse.
        descTv.viewTreeObserver.addOnGlobalLayoutListener {
            val layout = descTv.layout
            if (layout != null) {
                val lines = layout.lineCount
                if (lines > 0)
                // if below assertion is true, text is ellipsed, else not
                    isEllipsized = layout.getEllipsisCount(lines - 1) > 0


                // On the first pass, viewMoreDesc shows only when the text is cut. On later passes
                // the label shows "View more" while cut and "Show less" while expanded.
                if (isFirstTime)
                    if (isEllipsized)
                        findViewById<TextView>(R.id.viewMoreDesc).visibility = View.VISIBLE
                    else findViewById<TextView>(R.id.viewMoreDesc).visibility = View.GONE
                else {
                    if (isEllipsized)
                        findViewById<TextView>(R.id.viewMoreDesc).text = "View more"
                    else findViewById<TextView>(R.id.viewMoreDesc).text = "Show less"
                }
            } else {
                Log.e(TAG, "checkEllipsedOrNot: NULL")
            }
            // This is cleared even when layout was null, so later passes always take the label
            // branch.
            isFirstTime = false
        }
    }

    override fun onPause() {

        try{
        super.onPause()
        // Exceptions from the whole block, including super.onPause, are caught and ignored.
        if(this::youTubePlayerr.isInitialized && youTubePlayerr!=null && i!=0){
             Log.e(TAG, "onPause:", )
             youTubePlayerr.pause()
        }
        else i++
        }catch (e: Exception){

        }
    }

    // The body is empty; token responses are handled by the tokenResponse observer in onCreate.
    override fun observeAccessTokenResponse() {
    }
    fun getCurrentSec(): Float {
        return currentSec
    }

    fun setCurrentSec(currentSec: Float) {
        this.currentSec = currentSec
    }

    fun getRequestQueue(): RequestQueue? {
        return requestQueue
    }

    fun setRequestQueue(requestQueue: RequestQueue?) {
        this.requestQueue = requestQueue
    }

    private fun loadVideo() {
        // onReady stores the player, shows the fullscreen button, cancels the browser fallback,
        // starts the shortcode at second 0, and swaps the thumbnail for the player.
        youtubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                Log.e(TAG, "onReady:")
                youTubePlayerr = youTubePlayer
                findViewById<ImageView>(R.id.fullScreen).visibility = View.VISIBLE
                // This cancel is the only thing that stops the fallback. If onReady arrives later
                // than mInterval, the tab has already opened.
                removeHandlerCallbacks()
                youTubePlayer.loadVideo(liveChannel.post_content.shortcode, 0F)
                youTubePlayer.play()
                thumbLayout.visibility = View.GONE
                youtubePlayerView.visibility = View.VISIBLE
            }


            override fun onVideoLoadedFraction(
                youTubePlayer: YouTubePlayer,
                loadedFraction: Float
            ) {
                super.onVideoLoadedFraction(youTubePlayer, loadedFraction)
                Log.e(TAG, "onVideoLoadedFraction:")
                thumbLayout.visibility = View.GONE
                youtubePlayerView.visibility = View.VISIBLE

            }

            override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                super.onCurrentSecond(youTubePlayer, second)

                currentSec = second
            }

            override fun onError(
                youTubePlayer: YouTubePlayer,
                error: PlayerConstants.PlayerError
            ) {
                super.onError(youTubePlayer, error)
                Log.e(TAG, "onError: ${error.name}")
                // Errors open the tab, which chromeAlreadyLaunched guards, and post an embed-error
                // report.
                launchInChromeTab()
                sendEmbedErrorData()
            }

        })
        youtubePlayerView.addFullScreenListener(object : YouTubePlayerFullScreenListener {

            override fun onYouTubePlayerEnterFullScreen() {
                Log.e(TAG, "onYouTubePlayerEnterFullScreen: ${getCurrentSec()}")
                // Entering fullscreen locks the screen to sensor landscape and hides the scrolling
                // content; exiting restores sensor portrait and shows the content again.
                this@LiveChannelActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                findViewById<NestedScrollView>(R.id.nestedScrollView).visibility = View.GONE
                youtubePlayerView.enterFullScreen()


            }

            override fun onYouTubePlayerExitFullScreen() {
                this@LiveChannelActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                findViewById<NestedScrollView>(R.id.nestedScrollView).visibility = View.VISIBLE
                youtubePlayerView.exitFullScreen()
            }
        })
        // Registering the view as a lifecycle observer lets the player follow the activity's
        // lifecycle events.
        lifecycle.addObserver(youtubePlayerView)
        thumbLayout.setOnClickListener {
            thumbLayout.visibility = View.GONE
            youtubePlayerView.visibility = View.VISIBLE
        }
    }

    private fun sendEmbedErrorData() {
        // For example, key_id "42" gives "youtube_42".
        val platformVidId = "youtube_" + liveChannel.key_id
        val embedVideoPostResponse = EmbedVideoPostResponse(
            version_name = "1.2.42",
            platform = "android",
            source_package_name = "livetv.movies.freemovies.watchtv.tvshows",
            platform_videoId = platformVidId,
            category = "live_channels",
            user_id = sharedPrefUtil.getString("USER_ID", "")!!
        )
        liveChannelsViewModel.postEmbeddedVideoData(embedVideoPostResponse)
        // The raw post response triggers parseEmbedVideoResponse, and the parsed result is only
        // logged.
        liveChannelsViewModel.postEmbedVideoApiResponse.observe(this, {
            liveChannelsViewModel.parseEmbedVideoResponse()
        })
        liveChannelsViewModel.postEmbedVideoResponse
            .observe(this, {
                Log.d("/v3", it)
            })
    }

    fun getChromeAlreadyLaunched(): Boolean {
        return chromeAlreadyLaunched
    }

    fun setChromeAlreadyLaunched(chromeAlreadyLaunched: Boolean) {
        this.chromeAlreadyLaunched = chromeAlreadyLaunched
    }

    fun launchInChromeTab() {
        // The flag is set before building the tab, so a launch that fails still blocks later
        // attempts.
        if (!chromeAlreadyLaunched) {
            chromeAlreadyLaunched = true
            val builder = CustomTabsIntent.Builder()
            builder.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary))
            builder.setShowTitle(true)
            builder.setStartAnimations(this, android.R.anim.fade_in, android.R.anim.fade_out)
            builder.setExitAnimations(this, android.R.anim.fade_in, android.R.anim.fade_out)
            val customBuilder = builder.build()
            Log.e(TAG, "likeOrDislikeApi: ${liveChannel.post_content.platform_videoLink}")
            customTabHelper.getPackageNameToUse(
                this,
                liveChannel.post_content.platform_videoLink
            )
            try {
                // The intent is pinned to one browser package. If that package cannot handle the
                // intent, launchUrl throws, and the empty catch ignores the error.
                customBuilder.intent.setPackage("com.android.chrome")
                customBuilder.launchUrl(this, Uri.parse(liveChannel.post_content.platform_videoLink))

            } catch (e: Exception) {
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape enters the player's fullscreen; any other orientation exits it.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            youtubePlayerView.enterFullScreen()
        } else {
            youtubePlayerView.exitFullScreen()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on request code 100 with RESULT_OK. It needs non-null data and a ready
        // youTubePlayerr, otherwise the !! or the lateinit read throws. It then restarts the
        // shortcode at the returned second.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            val currentSec = data!!.getFloatExtra("SEC", this.currentSec)
            Log.e(TAG, "onYouTubePlayerEnterFullScreen: ${currentSec}")

            youTubePlayerr.loadVideo(liveChannel.post_content.shortcode, currentSec)
            youtubePlayerView.exitFullScreen()
        }
    }

    override fun onDestroy() {
        // Releases the player and drops any pending fallback so the tab cannot open after
        // destruction.
        super.onDestroy()
        youtubePlayerView.release()
        removeHandlerCallbacks()

    }

    override fun onBackPressed() {
        // Back presses go through the back arrow's handler, so the fullscreen and deep-link rules
        // apply to both.
        findViewById<ImageView>(R.id.backArrow).performClick()
    }
    fun initListeners() {
        // Each response follows two steps: the raw response triggers the parse, and the parsed
        // LiveData drives the UI.
        liveChannelsViewModel.relatedPostApiResponse.observe(this, {
            liveChannelsViewModel.parseRelatedChannelsResponse()
        })
        liveChannelsViewModel.relatedChannelsList.observe(this, {
            Log.d("1487__1", "${it.toString()}")
            channels = it
            // The list is rebuilt on each emission and leaves out the current channel. For
            // example, keys [A, B, C] with liveChannelId B give [A, C]; a new adapter is then
            // attached.
            if (relatedLiveChannels.isNotEmpty())
                relatedLiveChannels.clear()
            channels.forEach {
                if (liveChannelId != it.key_id) {
                    relatedLiveChannels.add(it)

                }
            }
            liveChannelsAdapter =
                LiveChannelsVerticalAdapter(
                    this,
                    relatedLiveChannels
                )
            findViewById<RecyclerView>(R.id.relatedRcv).adapter =
                liveChannelsAdapter
        })
        liveChannelsViewModel.postApiResponse.observe(this, {
            liveChannelsViewModel.parsePostResponse()

        })

        liveChannelsViewModel.postList.observe(this, {
            // Only the first post is used; an empty list throws IndexOutOfBoundsException. The
            // video setup and fallback timer start before the header views are filled.
            liveChannel = it[0]
            loadVideo()
            launchChromeIfYoutubeNotPlayed()
            Log.d("1487__2", "${it.toString()}")

            if(liveChannel != null) {
                Log.e(TAG, "initListeners: NE", )
                // The publisher picture fills thumbnailIv and is cached on disk for both source
                // and transformed data.
                Glide.with(this)
                    .load(liveChannel.publisher_profile_pic)
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(thumbnailIv)


                titleTv.text = liveChannel.publisher_name
                descTv.text = liveChannel.publisher_desc
                // This is called after the new text is set, so the next layout pass measures that
                // text.
                checkEllipsedOrNot()

                // This replaces the viewMoreDesc click listener set in onCreate with one that
                // behaves the same way.
                findViewById<TextView>(R.id.viewMoreDesc).setOnClickListener {
                    if (isEllipsized) {
                        descTv.maxLines = Int.MAX_VALUE
                        descTv.ellipsize = null
                    } else {
                        descTv.maxLines = 3
                        descTv.ellipsize = TextUtils.TruncateAt.END
                    }
                }
            }
            else{
                Log.e(TAG, "initListeners: E", )
            }
        })

    }
}
