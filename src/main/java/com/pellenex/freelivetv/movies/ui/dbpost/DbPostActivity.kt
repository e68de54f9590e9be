/*
 * Shows one post, identified by the "postId" intent extra. It first requests an access token and
 * the post details through DbPostViewModel, then LiveData observers chain the steps: a raw
 * response triggers parsing, and the parsed post fills the screen, sets up favourites and sharing,
 * and requests related posts from the post's category. Playback starts only once audio focus is
 * granted: loadVideo() attaches listeners to youtubePlayerView, and onReady loads the post's
 * shortcode. A delayed task posted on mHandler in onCreate opens the post's platform link in a
 * custom tab if the player is not ready within mInterval milliseconds; onReady, launchInChromeTab
 * and onDestroy cancel it through removeHandlerCallbacks().
 */
package com.pellenex.freelivetv.movies.ui.dbpost

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.RequestQueue
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.adapters.HorizontalPostsAdapter
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
import com.pellenex.freelivetv.movies.models.LoginData
import com.pellenex.freelivetv.movies.models.Posts
import com.pellenex.freelivetv.movies.models.TokenResponse
import com.pellenex.freelivetv.movies.networking.ErrorType
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener
import com.tapadoo.alerter.Alerter
import kotlinx.android.synthetic.main.activity_db_post.*

class DbPostActivity : AppCompatActivity(), IAccessTokenListener {
    private val TAG = "DbPostActivity"
    // Filled from the intent in onCreate; an empty value keeps launchChromeIfYoutubeNotPlayed()
    // from scheduling the timeout task.
    var postId = ""
    lateinit var sharedPrefUtil: SpUtil
    private lateinit var dbPostViewModel: DbPostViewModel
    var errorMsg = ""
    lateinit var tokenResponse: TokenResponse
    // Assigned only in onReady; the focus listener and onPause check
    // ::youTubePlayerr.isInitialized before use, while onActivityResult uses it directly.
    lateinit var youTubePlayerr : YouTubePlayer
    // Updated by onCurrentSecond and used as the fallback position when a result for request 100
    // carries no "SEC" extra.
    var currentSec = 0F
    lateinit var post : Posts
    // Flipped together with each toggleFullScreen() call, so the back arrow knows whether to leave
    // fullscreen or finish the activity.
    var isFullscreen = false
    lateinit var horizontalPostsAdapter: HorizontalPostsAdapter

    // True while the last visible description line is cut off; set by the layout listener in
    // checkEllipsedOrNot and read by the view-more click.
    var isEllipsized: Boolean = true
    // Cleared after the first layout pass, so later passes change the button label instead of its
    // visibility.
    var isFirstTime: Boolean = true

    // Index into post.categoryJSON: 0 on the first post emission, so related posts come from the
    // first category; afterwards it holds the last index.
    var catCount=0
    // Shared by reference with horizontalPostsAdapter; it is appended in place and the adapter
    // notified, so it must not be reassigned without rebuilding the adapter.
    lateinit var relatedPosts : ArrayList<Posts>

    //Youtube video timeout
    var mInterval = 4000
    // Holds only the custom-tab timeout task, so removeCallbacksAndMessages(null) cancels exactly
    // that.
    private lateinit var mHandler: Handler
    // Keeps a second network alert from being shown while one is already visible.
    var isAlerterShown = false
    // Makes launchInChromeTab one-shot, because both the timeout and a player error can call it.
    var chromeAlreadyLaunched: Boolean = false
    // Stays 0 until the first onPause, which never pauses the player; once it is non-zero, later
    // pauses stop an existing player.
    var i = 0
    var isFromDeepLink = false

    var requestQueue: RequestQueue?=null
    lateinit var postList : Posts
    // Null until the post arrives, which is why onDestroy reaches it through a safe call.
    var audioManager: AudioManager? = null

    // Transient or full focus loss pauses the player once it exists. Regaining focus resumes an
    // existing player, or builds one with loadVideo() if onReady has not yet run.
    var mOnAudioFocusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        when (focusChange) {
            // Only logged; the player is not paused for a duckable loss.
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                Log.e(TAG, "AUDIOFOCUS LOSS_TRANSIENT_CAN_DUCK")
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                Log.e(TAG, "AUDIOFOCUS LOSS_TRANSIENT")
                if (::youTubePlayerr.isInitialized) youTubePlayerr.pause()
            }
            AudioManager.AUDIOFOCUS_LOSS -> {
                Log.e(TAG, "AUDIOFOCUS LOSS")
                if (::youTubePlayerr.isInitialized) youTubePlayerr.pause()
            }
            // Calling loadVideo() here depends on post being set, which holds because focus is
            // only requested after the post has arrived.
            AudioManager.AUDIOFOCUS_GAIN -> run {
                Log.e(TAG, "AUDIOFOCUS GAIN")
                if (::youTubePlayerr.isInitialized) {
                    if (youTubePlayerr != null) {
                        youTubePlayerr?.play()

                    } else {
                        loadVideo()
                    }
                } else {
                    loadVideo()
                }

            }
            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT -> {
                Log.e(TAG, "AUDIOFOCUS GAIN_TRANSIENT")
            }
            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK -> Log.e(TAG, "AUDIOFOCUS GAIN_TRANSIENT_MAY_DUCK")
            AudioManager.AUDIOFOCUS_REQUEST_FAILED -> {
                Log.e(TAG, "AUDIOFOCUS REQUEST_FAILED")
            }
            else -> Log.e(TAG, "AUDIOFOCUS DEF")
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_db_post)

        // The activity needs the extra; a launch without "postId" throws here.
        postId = intent.getStringExtra("postId")!!

        sharedPrefUtil = SpUtil.getInstance()!!

        mHandler = Handler()

        // Replaces the 4000 default with the stored "youtube_timeout"; if 6000 is stored, the tab
        // opens 6 seconds after this point unless onReady runs first.
        mInterval = sharedPrefUtil.getInt("youtube_timeout")

        // In fullscreen the arrow only leaves fullscreen; otherwise it closes the screen.
        backArrow.setOnClickListener({
            if(isFullscreen){
                youtubePlayerView.toggleFullScreen()
                isFullscreen = !isFullscreen
            }else{
                finish()
            }
        })

        fullScreen.setOnClickListener({
            isFullscreen = !isFullscreen
            youtubePlayerView.toggleFullScreen()
        })
        // Scheduled before the post is fetched, so the countdown includes the network time for the
        // details.
        launchChromeIfYoutubeNotPlayed()
        dbPostViewModel = ViewModelProvider(this).get(DbPostViewModel::class.java)
        var loginData = LoginData()
        loginData.password = "PASSWORD_PLACEHOLDER"
        loginData.username = "demo_user"
        // Stays visible until postList emits, whether or not a post was found.
        loadingView.visibility = View.VISIBLE
        dbPostViewModel.getAccessToken(loginData, this)

        // Stores both tokens in preferences under "TOKEN" and "REFRESH_TOKEN", where other
        // requests read them.
        dbPostViewModel.tokenResponse.observe(this, Observer {
            tokenResponse = it
            sharedPrefUtil.putString("TOKEN", tokenResponse.access)
            sharedPrefUtil.putString("REFRESH_TOKEN", tokenResponse.refresh)
        })

        // Only keeps the message; nothing is shown to the user.
        dbPostViewModel.errorResponse.observe(this, Observer {
            errorMsg = it
            if (errorMsg?.isNullOrEmpty() == false) {
            }
        })

        // On a network error the alert offers a retry that repeats the token request with the same
        // loginData; its show and hide listeners keep isAlerterShown in step.
        dbPostViewModel.mutableErrorType.observe(this, androidx.lifecycle.Observer {
            if (it == ErrorType.NETWORK) {
                if (!isAlerterShown) {
                    Alerter.create(this)
                        .setTitle("Internet not available")
                        .setText("Click here to retry")
                        .setBackgroundColorRes(R.color.colorPrimaryDark)
                        .setOnClickListener { dbPostViewModel.getAccessToken(loginData, this) }
                        .setDuration(10000)
                        .setOnShowListener { isAlerterShown = true }
                        .setDuration(10000)
                        .setOnHideListener { isAlerterShown = false }
                        .show()
                }
            }
        })

        // The key is "posts_" plus the id, e.g. postId "42" gives "posts_42"; it is sent right
        // after the token request and does not wait for it.
        dbPostViewModel.getPostDetails("posts_$postId")

        // Observers are added after the requests; LiveData still hands the latest value to an
        // observer when it becomes active, so an early result is not lost.
        initListeners()
    }

    fun initListeners() {
        // A raw response only triggers parsing; the parsed post comes back through postList.
        dbPostViewModel.postApiResponse.observe(this, androidx.lifecycle.Observer {
            dbPostViewModel.parsePostResponse()
        })

        dbPostViewModel.postList.observe(this,androidx.lifecycle.Observer {
            postList = it
            loadingView.visibility = View.GONE
            if(postList!=null){
                Log.e(TAG, "initListeners: NE", )
                contentLayout.visibility = View.VISIBLE
                emptyTv.visibility = View.GONE

                post = postList

                // Each click asks the database through isFav, so the icon and toast follow the
                // stored state rather than a local flag.
                favLayout.setOnClickListener({
                    var context = this
                    if(dbPostViewModel.isFav(context,post.keyId)){

                        dbPostViewModel.removeFromDb(context,post.keyId)
                        favIv.setImageDrawable(resources.getDrawable(R.drawable.favourite_icon_inactive))
                        Toast.makeText(context,"Removed from favourites",Toast.LENGTH_LONG).show()
                    }else{
                        dbPostViewModel.addToDb(context,post)
                        favIv.setImageDrawable(resources.getDrawable(R.drawable.favourite_icon_active))
                        Toast.makeText(context,"Added to favourites",Toast.LENGTH_LONG).show()
                    }
                })

                // Builds a short dynamic link to the post's keyId; only a successful build opens
                // the share sheet, and a failure is just logged.
                shareLayout.setOnClickListener {


                        FirebaseDynamicLinks.getInstance()
                            .createDynamicLink()
                            .setLink(Uri.parse("https://www.streamapp.example/post/" + post.keyId))
                            .setDomainUriPrefix("https://links.streamapp.example")
                            .setAndroidParameters(
                                DynamicLink.AndroidParameters.Builder("livetv.movies.freemovies.watchtv.tvshows")
                                    .build()
                            )
                            .setNavigationInfoParameters(
                                DynamicLink.NavigationInfoParameters.Builder()
                                    .setForcedRedirectEnabled(true)
                                    .build()
                            )
                            .buildShortDynamicLink()
                            .addOnSuccessListener {
                                val shortLink: Uri? = it.shortLink
                                Log.e(TAG, "getLink:$shortLink")
                                shareMovie(shortLink.toString())
                            }
                            .addOnFailureListener {
                                Log.e(TAG, "getLink:" + it.message)
                            }

                }
                // Adds a layout listener before the description text is set, so it measures the
                // text on later layout passes.
                checkEllipsedOrNot()
                // Only changes maxLines and ellipsize; the next layout pass recomputes
                // isEllipsized and the label through checkEllipsedOrNot.
                viewMoreDesc.setOnClickListener({
                    if (isEllipsized) {
                        descTv.maxLines = Integer.MAX_VALUE
                        descTv.ellipsize = null
                    } else {
                        descTv.maxLines = 3
                        descTv.ellipsize = TextUtils.TruncateAt.END
                    }
                })

                //Audio Focus request
                audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager


                // These attributes are used only by the API 26+ request below.
                val playbackAttributes = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                    .build()
                var res = 0
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val handler = Handler()
                    // Asks for transient focus and accepts delayed gain, so the result is GRANTED,
                    // DELAYED or FAILED.
                    val focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                        .setAudioAttributes(playbackAttributes)
                        .setAcceptsDelayedFocusGain(true)
                        .setOnAudioFocusChangeListener(mOnAudioFocusChangeListener, handler)//set listener
                        .build()
                    res = audioManager!!.requestAudioFocus(focusRequest)
                    // After AUDIOFOCUS_REQUEST_DELAYED the AUDIOFOCUS_GAIN callback loads the
                    // video.
                    if (res == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                        Log.e(TAG, "onCreate:YES")
                        loadVideo()
                    } else {
                        Log.e(TAG, "onCreate:FAIL")
                    }
                } else {
                    // Before API 26 focus is requested on the ring stream, and only an immediate
                    // grant loads the video.
                    res = audioManager!!.requestAudioFocus(
                        mOnAudioFocusChangeListener,
                        AudioManager.STREAM_RING,
                        AudioManager.AUDIOFOCUS_GAIN
                    )
                    if (res == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                        loadVideo()
                    }
                }
                //Audio focus request end

                dbPostViewModel.getPosts(post.categoryJSON[catCount])

                val options = RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)

                Glide.with(this)
                    .load(post.postContent.thumbnail)
                    .apply(options)
                    .into(thumbnailIv)

                titleTv.text = post.postContent.caption
                descTv.text = post.postContent.description

                // For three categories this sets 2, so a later postList emission would request the
                // last category.
                catCount = post.categoryJSON.size-1
                // A fresh list and adapter are built on each post emission; postsByCategory
                // appends into this list.
                relatedPosts = ArrayList()
                relatedRcv.layoutManager =
                    LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                horizontalPostsAdapter = HorizontalPostsAdapter(this, relatedPosts,"Home")
                relatedRcv.adapter = horizontalPostsAdapter


                // Sets the initial favourite icon from the stored state; later clicks update it in
                // the listener above.
                if(dbPostViewModel.isFav(this,post.keyId)){

                    favIv.setImageDrawable(resources.getDrawable(R.drawable.favourite_icon_active))
                }else{
                    favIv.setImageDrawable(resources.getDrawable(R.drawable.favourite_icon_inactive))
                }

            }else{
                // A null post shows the empty message in place of the content.
                Log.e(TAG, "initListeners: E", )
                contentLayout.visibility = View.GONE
                emptyTv.visibility = View.VISIBLE
            }
        })

        // Parsing fills postsByCategory, which merges the results into relatedPosts.
        dbPostViewModel.postsApiResponse.observe(this, androidx.lifecycle.Observer {
            dbPostViewModel.parsePostsResponse()
        })

        // Relies on post and relatedPosts from the postList observer. It skips the current post
        // and anything already listed by equality: with an empty list, incoming [A, current, A]
        // gives [A].
        dbPostViewModel.postsByCategory.observe(this, androidx.lifecycle.Observer {
            for(p in it) {
                if (p.keyId != post.keyId  && !relatedPosts.contains(p))
                    relatedPosts.add(p)
            }
            setupRelatedMovies()
        })
    }

    private fun removeHandlerCallbacks() {
        mHandler.removeCallbacksAndMessages(null)
    }

    // The delay is read when the task is posted, so mInterval must be loaded before this call.
    private fun launchChromeIfYoutubeNotPlayed() {
        if(postId.length>0){
            mHandler.postDelayed(Runnable {
                launchInChromeTab()
            }, mInterval.toLong())
        }
    }


    // The listener stays registered and runs on every layout pass. It reads the ellipsis count of
    // the last laid-out line: with maxLines 3 and cut text, line index 2 has a count above 0. The
    // first pass shows or hides the button, and later passes set "View more" when cut or "Show
    // less" when expanded.
    fun checkEllipsedOrNot() {
        descTv!!.viewTreeObserver.addOnGlobalLayoutListener {
            val lineCount = descTv!!.layout
            if (lineCount != null) {
                val ellipsisCount = lineCount.lineCount
                if (ellipsisCount > 0) {
                    val count = lineCount.getEllipsisCount(ellipsisCount - 1)
                    isEllipsized = count > 0
                }
                if (isFirstTime) {
                    if (isEllipsized) {
                        viewMoreDesc!!.visibility = View.VISIBLE
                    } else {
                        viewMoreDesc!!.visibility = View.GONE
                    }
                } else {
                    if (isEllipsized) {
                        viewMoreDesc!!.text = "View more"
                    } else {
                        viewMoreDesc!!.text = "Show less"
                    }
                }

            } else {
                Log.e(TAG, "checkEllipsedOrNot: NULL")
            }

            isFirstTime = false
        }
    }

    // The shared text is share_pt1, the caption, share_pt2 and the link, joined by single spaces.
    private fun shareMovie(
        url: String) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.type = "text/plain"

        val part1 = getString(R.string.share_pt1)
        val part2 = getString(R.string.share_pt2)
        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            "$part1 ${post.postContent.caption} $part2 $url"
        )

        startActivity(Intent.createChooser(shareIntent, "Share with"))
    }

    // Sets the flag and clears the pending timeout first, so a player error and the timeout cannot
    // both open a tab. The intent is bound to one browser package; any exception, such as that
    // package not being installed, is swallowed, and the flag stays true, so no second attempt is
    // made.
    fun launchInChromeTab() {
        if (!chromeAlreadyLaunched) {

            chromeAlreadyLaunched = true
            removeHandlerCallbacks()

            val builder = CustomTabsIntent.Builder()
            builder.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary))
            builder.setShowTitle(true)
            builder.setStartAnimations(this, android.R.anim.fade_in, android.R.anim.fade_out)
            builder.setExitAnimations(this, android.R.anim.fade_in, android.R.anim.fade_out)
            val  customTabsIntent = builder.build()
            try {
                Log.e(TAG, "likeOrDislikeApi: "+post.postContent.platformVideoLink )
                customTabsIntent.intent.setPackage("com.android.chrome");
                customTabsIntent.launchUrl(this, Uri.parse(post.postContent.platformVideoLink))
            } catch (e: Exception) {
            }
        }
    }

    // Attaches the player and fullscreen listeners; the view creates the player and calls onReady,
    // which starts the post's shortcode at 0 seconds.
    private fun loadVideo() {

        youtubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener(){

            override fun onReady(youTubePlayer: YouTubePlayer) {
                Log.e(TAG, "onReady:", )
                youTubePlayerr = youTubePlayer

                fullScreen.visibility = View.VISIBLE
                // Cancels the timeout so the custom tab no longer opens once the player is ready.
                removeHandlerCallbacks()
                youTubePlayer.loadVideo(post.postContent.shortcode,0f)
                youTubePlayer.play()
                thumbLayout.visibility = View.GONE
                youtubePlayerView.visibility= View.VISIBLE
            }
            override fun onVideoLoadedFraction(
                youTubePlayer: YouTubePlayer,
                loadedFraction: Float
            ) {
                super.onVideoLoadedFraction(youTubePlayer, loadedFraction)
                Log.e(TAG, "onVideoLoadedFraction:", )
                // Load progress also hides the thumbnail, in case playback shows before onReady's
                // view changes.
                thumbLayout.visibility = View.GONE
                youtubePlayerView.visibility= View.VISIBLE
            }

            override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                super.onCurrentSecond(youTubePlayer, second)
                currentSec= second
            }

            // A player error falls back to the custom tab, subject to its one-shot flag.
            override fun onError(
                youTubePlayer: YouTubePlayer,
                error: PlayerConstants.PlayerError
            ) {
                super.onError(youTubePlayer, error)
                launchInChromeTab()
            }

        } )

        youtubePlayerView.addFullScreenListener(object : YouTubePlayerFullScreenListener {
            override fun onYouTubePlayerEnterFullScreen() {
                Log.e(TAG, "onYouTubePlayerEnterFullScreen: $currentSec")

                // Fullscreen locks landscape and hides the scrolling content; exit restores
                // portrait and the content.
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                nestedScrollView.visibility = View.GONE
                youtubePlayerView.enterFullScreen()

            }
            override fun onYouTubePlayerExitFullScreen() {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                nestedScrollView.visibility = View.VISIBLE
                youtubePlayerView.exitFullScreen()
            }
        })

        // Lets the player view follow the activity lifecycle.
        lifecycle.addObserver(youtubePlayerView)
        // Only swaps visibility; playback itself is started by onReady.
        thumbLayout.setOnClickListener {
            thumbLayout.visibility = View.GONE
            youtubePlayerView.visibility= View.VISIBLE
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Keeps fullscreen in step with the orientation: landscape enters it and any other
        // orientation leaves it.
        if(newConfig.orientation==Configuration.ORIENTATION_LANDSCAPE){
            youtubePlayerView.enterFullScreen()
        }else{
            youtubePlayerView.exitFullScreen()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // For request 100 the video is reloaded at the returned "SEC" value, e.g. 73.5 resumes at
        // 73.5 seconds, falling back to currentSec; it needs the player to exist.
        if(requestCode==100 && resultCode== Activity.RESULT_OK){

            var sec = data!!.getFloatExtra("SEC",currentSec)
            Log.e(TAG, "onYouTubePlayerEnterFullScreen: $sec")
            youTubePlayerr.loadVideo(post.postContent.shortcode,sec)
            youtubePlayerView.exitFullScreen()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player, gives up audio focus and cancels any pending timeout task.
        youtubePlayerView.release()
        audioManager?.abandonAudioFocus(mOnAudioFocusChangeListener)
        removeHandlerCallbacks()
    }

    // Token results arrive through the tokenResponse observer instead.
    override fun observeAccessTokenResponse() {

    }

    // Unlike the back arrow, system back closes the screen even in fullscreen.
    override fun onBackPressed() {
        finish()
    }

    fun setupRelatedMovies() {
        // Redraws the list after relatedPosts has been changed in place.
        horizontalPostsAdapter.notifyDataSetChanged()
    }

    override fun onPause() {
        try {
            super.onPause()
            // Skips the very first pause, then pauses an existing player; any exception during
            // pause is swallowed.
            if(::youTubePlayerr.isInitialized && i!=0){
                if(youTubePlayerr!=null){
                    Log.e(TAG, "onPause:", )
                    youTubePlayerr.pause()
                }
            }else{
                i++
            }
        } catch (e: Exception) {
        }
    }
}
