package com.pellenex.freelivetv.movies.ui.postdetails

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.pellenex.freelivetv.movies.BuildConfig
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.adapters.HorizontalPostsAdapter
import com.pellenex.freelivetv.movies.analytics.AnalyticsManager
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
import com.pellenex.freelivetv.movies.models.EmbedVideoPostResponse
import com.pellenex.freelivetv.movies.models.LoginData
import com.pellenex.freelivetv.movies.models.PostFavourite
import com.pellenex.freelivetv.movies.models.PostLikeDislike
import com.pellenex.freelivetv.movies.models.Posts
import com.pellenex.freelivetv.movies.networking.ErrorType
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.tapadoo.alerter.Alerter
import kotlinx.android.synthetic.main.activity_post_details.*

/**
 * A post's video (extras post_id, post_thumbnail_url, post_platform, post_caption,
 * post_category), played in the app's YouTube player, with related posts of its category,
 * like/dislike, favourite and share. When the player is not ready within youtube_timeout ms, or
 * fails, the post opens in a Chrome tab and the broken embed is reported.
 */
class PostDetailsActivityNew : AppCompatActivity(), IAccessTokenListener {
    val TAG = "PostDetailsActivityNew"
    private lateinit var postDetailsViewModel: PostDetailsViewModel
    lateinit var sharedPrefUtil: SpUtil
    lateinit var post: Posts

    var postId = ""
    private var postThumbnailUrl = ""
    private var postPlatform = ""
    private var postCaption = ""
    private var postCategory = ""
    var errorMsg = ""
    var isEllipsized = true
    var isAlreadyLiked = false
    var isAlreadyDisliked = false
    var isAlreadyFavourite = false
    var likesValue = 0
    var dislikesValue = 0
    var isAlerterShown = false
    // Set before the launch, so the timeout and onError open at most one tab, even when the launch
    // throws.
    var chromeAlreadyLaunched = false
    // Milliseconds the player has to become ready before the Chrome fallback.
    private var mInterval = 4000
    private lateinit var mHandler: Handler
    private var postLikeDislike = PostLikeDislike()
    private var postFavourite = PostFavourite()
    private lateinit var relatedPosts: ArrayList<Posts>
    private lateinit var postsAdapter: HorizontalPostsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post_details)
        sharedPrefUtil = SpUtil.getInstance()!!
        postDetailsViewModel = ViewModelProvider(this).get(PostDetailsViewModel::class.java)
        mHandler = Handler(Looper.getMainLooper())
        // A zero or negative preference keeps the 4000 ms default.
        if (sharedPrefUtil.getInt("youtube_timeout") > 0) mInterval = sharedPrefUtil.getInt("youtube_timeout")

        postId = intent.getStringExtra("post_id") ?: ""
        postThumbnailUrl = intent.getStringExtra("post_thumbnail_url") ?: ""
        postPlatform = intent.getStringExtra("post_platform") ?: ""
        postCaption = intent.getStringExtra("post_caption") ?: ""
        postCategory = intent.getStringExtra("post_category") ?: ""

        backArrow.setOnClickListener { finish() }

        Glide.with(this)
            .load(postThumbnailUrl)
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
            .into(thumbnailIv)
        sourceIv.setImageResource(if (postPlatform == "youtube") R.drawable.plat_youtube else R.drawable.plat_new)
        titleTv.text = postCaption
        likeDislikeContainer.visibility = View.GONE
        // The player stays hidden behind the thumbnail until it is ready or the thumbnail is
        // tapped.
        ytPlayerView.visibility = View.GONE
        thumbLayout.visibility = View.VISIBLE
        // The player view follows the activity's lifecycle.
        lifecycle.addObserver(ytPlayerView)

        relatedPosts = ArrayList()
        relatedRcv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        postsAdapter = HorizontalPostsAdapter(this, relatedPosts, "Home")
        relatedRcv.adapter = postsAdapter

        val loginData = LoginData()
        loginData.password = "PASSWORD_PLACEHOLDER"
        loginData.username = "demo_user"
        postDetailsViewModel.errorResponse.observe(this) {
            errorMsg = it
            if (errorMsg.isNotEmpty()) {
                if (errorMsg == "Unauthorized request") {
                    // A 401 leads to a token request instead of a toast. Empty messages are
                    // dropped.
                    postDetailsViewModel.getAccessToken(loginData, this)
                } else {
                    Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show()
                }
            }
        }
        postDetailsViewModel.mutableErrorType.observe(this) {
            if (it == ErrorType.NETWORK && !isAlerterShown) {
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

        loadingView.visibility = View.VISIBLE
        postDetailsViewModel.getPostDetailsData(postId)
        postDetailsViewModel.postDetailsApiResponse.observe(this) { postDetailsViewModel.parsePostDetailsResponse() }
        postDetailsViewModel.postDetailsResponse.observe(this) {
            loadingView.visibility = View.GONE
            // With no post, only the empty text shows. post stays uninitialised, so every button
            // stays inert.
            if (it.isNullOrEmpty()) {
                emptyTv.visibility = View.VISIBLE
                return@observe
            }
            // Only the first post of the response is used.
            post = it[0]
            setPostDetails()
            setupYtPlayer()
        }

        // Related posts: the category the opener passed, else the post's first category.
        postDetailsViewModel.postsApiResponse.observe(this) { postDetailsViewModel.parsePostsResponse() }
        postDetailsViewModel.postsByCategory.observe(this) {
            for (p in it) {
                // Leaves out the open post and any post already listed (by equals), so a repeated
                // page adds no duplicate rows.
                if (p.keyId != postId && !relatedPosts.contains(p)) relatedPosts.add(p)
            }
            relatedPostsTv.visibility = if (relatedPosts.isEmpty()) View.GONE else View.VISIBLE
            postsAdapter.notifyDataSetChanged()
        }
        // Without a category from the opener, setPostDetails requests related posts with the
        // post's first category instead.
        if (postCategory.isNotEmpty()) postDetailsViewModel.getPosts(postCategory)
        postDetailsViewModel.favresponse.observe(this) { Log.d(TAG, "favourite: ${it.code()}") }
        postDetailsViewModel.updownresponse.observe(this) { Log.d(TAG, "vote: $it") }

        checkEllipsedOrNot()
        viewMoreDesc.setOnClickListener {
            if (isEllipsized) {
                descTv.maxLines = Int.MAX_VALUE
                descTv.ellipsize = null
            } else {
                descTv.maxLines = 3
                descTv.ellipsize = TextUtils.TruncateAt.END
            }
            checkEllipsedOrNot()
        }
        thumbLayout.setOnClickListener {
            // Tapping before the details arrive does nothing.
            if (this::post.isInitialized) {
                thumbLayout.visibility = View.GONE
                ytPlayerView.visibility = View.VISIBLE
            }
        }

        favLayout.setOnClickListener {
            if (!this::post.isInitialized) return@setOnClickListener
            postFavourite.userId = sharedPrefUtil.getString("USER_ID")
            postFavourite.appVersion = sharedPrefUtil.getString("APPVERSION")
            postFavourite.keyId = postId
            postFavourite.osPlatform = "android"
            // The flag, toast and icon change at once, without waiting for the store.
            if (isAlreadyFavourite) {
                logSocial("unfavourite")
                isAlreadyFavourite = false
                Toast.makeText(this, "Removed from favourites", Toast.LENGTH_LONG).show()
                postDetailsViewModel.removeFromDb(this, postId, postFavourite)
            } else {
                logSocial("mark favourite")
                isAlreadyFavourite = true
                Toast.makeText(this, "Added to favourites", Toast.LENGTH_LONG).show()
                postDetailsViewModel.addToDb(this, post, postFavourite)
            }
            updateFavUI()
        }
        likeLayout.setOnClickListener {
            if (!this::post.isInitialized) return@setOnClickListener
            // Every tap sends a like, whichever way the local state then moves.
            likeOrDislikeApi(true)
            // Switching from dislike moves one count across, e.g. 10 likes and 2 dislikes become
            // 11 and 1.
            if (isAlreadyDisliked) {
                logSocial("like")
                dislikesValue--
                likesValue++
                isAlreadyDisliked = false
                isAlreadyLiked = true
            } else if (isAlreadyLiked) {
                likesValue--
                isAlreadyLiked = false
            } else {
                logSocial("like")
                likesValue++
                isAlreadyLiked = true
            }
            updateLikeDislikeUI()
        }
        disLikeLayout.setOnClickListener {
            if (!this::post.isInitialized) return@setOnClickListener
            // Every tap sends a dislike, whether it sets or clears one locally.
            likeOrDislikeApi(false)
            // Switching from like moves one count across, e.g. 10 likes and 2 dislikes become 9
            // and 3.
            if (isAlreadyLiked) {
                logSocial("dislike")
                likesValue--
                dislikesValue++
                isAlreadyLiked = false
                isAlreadyDisliked = true
            } else if (isAlreadyDisliked) {
                dislikesValue--
                isAlreadyDisliked = false
            } else {
                logSocial("dislike")
                dislikesValue++
                isAlreadyDisliked = true
            }
            updateLikeDislikeUI()
        }
        shareLayout.setOnClickListener {
            if (!this::post.isInitialized) return@setOnClickListener
            logSocial("share")
            // The share sheet opens only once the short link is built. On failure the error is
            // only logged and nothing is shared.
            FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse("https://www.streamapp.example/post/$postId"))
                .setDomainUriPrefix("https://links.streamapp.example")
                .setAndroidParameters(
                    DynamicLink.AndroidParameters.Builder(BuildConfig.APPLICATION_ID).build()
                )
                .setNavigationInfoParameters(
                    DynamicLink.NavigationInfoParameters.Builder()
                        .setForcedRedirectEnabled(true)
                        .build()
                )
                .buildShortDynamicLink()
                .addOnSuccessListener { result -> sharePost(result.shortLink.toString()) }
                .addOnFailureListener { Log.e(TAG, "getLink:" + it.message) }
        }
    }

    // Fills the screen from the fetched post and seeds the vote and favourite state that the
    // buttons then change.
    private fun setPostDetails() {
        titleTv.text = post.postContent.caption
        descTv.text = post.postContent.description
        publisherTv.text = post.publisherName
        likesValue = post.upvotescount
        dislikesValue = post.downvotescount
        isAlreadyLiked = post.selfLiked
        isAlreadyDisliked = post.selfDisliked
        // A post counts as favourite when either the server or the local store says so.
        isAlreadyFavourite = post.selfFavourite || postDetailsViewModel.isFav(this, post.keyId)
        updateLikeDislikeUI()
        updateFavUI()
        likeDislikeContainer.visibility = View.VISIBLE
        // Related posts wait for the details only when the opener passed no category.
        if (postCategory.isEmpty() && post.categoryJSON.isNotEmpty()) {
            postCategory = post.categoryJSON[0]
            postDetailsViewModel.getPosts(postCategory)
        }
    }

    private fun setupYtPlayer() {
        val videoId = post.postContent.shortcode
        // Chrome fallback: cancelled once the player reports ready.
        mHandler.postDelayed({ launchInChromeTab() }, mInterval.toLong())
        ytPlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                // mHandler holds nothing but this fallback, so clearing everything cancels just
                // that.
                mHandler.removeCallbacksAndMessages(null)
                thumbLayout.visibility = View.GONE
                ytPlayerView.visibility = View.VISIBLE
                youTubePlayer.loadVideo(videoId, 0f)
            }

            override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
                Log.e(TAG, "onError: ${error.name}")
                // The embed is reported before falling back. A pending timeout cannot open a
                // second tab, because launchInChromeTab checks its flag.
                sendEmbedErrorData(videoId)
                launchInChromeTab()
            }
        })
    }

    private fun sendEmbedErrorData(videoId: String) {
        // platform_videoId prefixes the id, e.g. abc123 is reported as youtube_abc123.
        val embedVideoPostResponse = EmbedVideoPostResponse(
            version_name = "1.2.42",
            platform = "android",
            source_package_name = "livetv.movies.freemovies.watchtv.tvshows",
            platform_videoId = "youtube_$videoId",
            category = postCategory,
            user_id = sharedPrefUtil.getString("USER_ID", "")
        )
        postDetailsViewModel.postEmbeddedVideoData(embedVideoPostResponse)
        postDetailsViewModel.postEmbedVideoApiResponse.observe(this) {
            postDetailsViewModel.parseEmbedVideoResponse()
        }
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

    private fun updateFavUI() {
        favIv.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                if (isAlreadyFavourite) R.drawable.favourite_icon_active else R.drawable.favourite_icon_inactive
            )
        )
    }

    private fun logSocial(clickType: String) {
        val params = Bundle()
        params.putString("mediaType", "post")
        params.putString("titleId", post.postContent.caption)
        // A post without a thumbnail logs an empty link.
        params.putString("imgLink", post.postContent.thumbnail ?: "")
        params.putString("section", "social")
        params.putString("click_type", clickType)
        AnalyticsManager.logEvent("videoPlayer", params, false)
    }

    fun likeOrDislikeApi(isLiked: Boolean) {
        postLikeDislike.userId = sharedPrefUtil.getString("USER_ID")
        postLikeDislike.appVersion = sharedPrefUtil.getString("APPVERSION")
        postLikeDislike.keyId = postId
        postLikeDislike.osPlatform = "android"
        if (isLiked) postDetailsViewModel.likePost(postLikeDislike, this)
        else postDetailsViewModel.dislikePost(postLikeDislike, this)
    }

    override fun observeAccessTokenResponse() {
        // Also called back by getAccessToken, before any vote has been sent.
        try {
            // The catch covers a likeDislikeApiResponse not yet initialised, which makes this call
            // a no-op then.
            postDetailsViewModel.likeDislikeApiResponse.observe(this) {
                postDetailsViewModel.parseLikeDislikeResponse()
            }
        } catch (e: UninitializedPropertyAccessException) {
        }
    }

    private fun sharePost(url: String) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(
                Intent.EXTRA_TEXT,
                getString(R.string.share_pt1) + " " + post.postContent.caption + " " + getString(R.string.share_pt2) + " " + url
            )
        }
        startActivity(Intent.createChooser(sendIntent, "Share with"))
    }

    /** Opens the post's link once; the timeout and onError together launch at most one tab. */
    fun launchInChromeTab() {
        // Without details or a link it returns and leaves the flag false, so a later call can
        // still open the tab.
        if (chromeAlreadyLaunched || !this::post.isInitialized) return
        val link = post.postContent.platformVideoLink
        if (link.isEmpty()) return
        chromeAlreadyLaunched = true
        try {
            val builder = CustomTabsIntent.Builder()
            builder.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary))
            builder.setShowTitle(true)
            builder.setStartAnimations(this, android.R.anim.fade_in, android.R.anim.fade_out)
            builder.setExitAnimations(this, android.R.anim.fade_in, android.R.anim.fade_out)
            val customTabsIntent = builder.build()
            // Pinned to Chrome. If that launch throws, the flag stays set and no other tab is
            // tried.
            customTabsIntent.intent.setPackage("com.android.chrome")
            customTabsIntent.launchUrl(this, Uri.parse(link))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun checkEllipsedOrNot() {
        // Runs after each layout, since line and ellipsis counts exist only once the text is laid
        // out.
        descTv.viewTreeObserver.addOnGlobalLayoutListener {
            val layout = descTv.layout
            if (layout != null) {
                val lines = layout.lineCount
                // An ellipsis on the last line means the three-line limit cut the text. Expanded
                // to Int.MAX_VALUE lines there is none, so the button reads show less.
                if (lines > 0) isEllipsized = layout.getEllipsisCount(lines - 1) > 0
                if (isEllipsized) {
                    // Only this branch touches visibility. Once shown, the button stays so
                    // expanded text can collapse again.
                    viewMoreDesc.visibility = View.VISIBLE
                    viewMoreDesc.text = getString(R.string.view_more)
                } else {
                    viewMoreDesc.text = getString(R.string.show_less)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending Chrome fallback so it cannot fire after the screen has closed.
        mHandler.removeCallbacksAndMessages(null)
    }
}
