package com.pellenex.freelivetv.movies.ui.ytmovies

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
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.gson.Gson
import com.pellenex.freelivetv.movies.BuildConfig
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.adapters.RelatedMoviesAdapter
import com.pellenex.freelivetv.movies.analytics.AnalyticsManager
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.helpers.Utils
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
import com.pellenex.freelivetv.movies.models.EmbedVideoPostResponse
import com.pellenex.freelivetv.movies.models.LoginData
import com.pellenex.freelivetv.movies.models.Movie
import com.pellenex.freelivetv.movies.models.MovieFavourite
import com.pellenex.freelivetv.movies.models.MovieLikeDislike
import com.pellenex.freelivetv.movies.models.RemoteConfigAdsModel
import com.pellenex.freelivetv.movies.networking.ErrorType
import com.pellenex.freelivetv.movies.ui.moviedetails.MovieDetailsViewModel
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.tapadoo.alerter.Alerter
import kotlinx.android.synthetic.main.activity_yt_movie.*

/**
 * A movie of the YouTube platform (same five extras as MovieDetailsActivityNew: movie_id,
 * movie_poster_url, movie_thumbnail_url, movie_platform, movie_title), played in the app's
 * YouTube player, with details, related movies, like/dislike, favourite and share. When the
 * player is not ready within youtube_timeout ms, or fails, the movie opens in a Chrome tab and
 * the failure is reported.
 */
class YtMovieActivityNew : AppCompatActivity(), IAccessTokenListener {
    // Tag for this screen's log lines.
    val TAG = "YtMovieActivityNew"
    private lateinit var movieDetailsViewModel: MovieDetailsViewModel
    lateinit var sharedPrefUtil: SpUtil
    lateinit var movie: Movie
    var mInterstitialAd: InterstitialAd? = null

    var movieId = ""
    private var moviePosterUrl = ""
    private var movieThumbnailUrl = ""
    private var moviePlatform = ""
    private var movieTitle = ""
    private var movieUrl = ""
    var errorMsg = ""
    var isEllipsized = true
    var isAlreadyLiked = false
    var isAlreadyDisliked = false
    var isAlreadyFavourite = false
    var likesValue = 0
    var dislikesValue = 0
    var isAlerterShown = false
    var chromeAlreadyLaunched = false
    var showInterstitialAds = true
    // Delay in ms before the movie opens in Chrome. It stays 4000 unless a positive
    // youtube_timeout is stored.
    private var mInterval = 4000
    private lateinit var mHandler: Handler
    private var movieLikeDislike = MovieLikeDislike()
    private var movieFavourite = MovieFavourite()
    private lateinit var relatedMoviesList: ArrayList<Movie>
    private lateinit var moviesAdapter: RelatedMoviesAdapter
    private var movieTags: List<String> = ArrayList()
    private var genresCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_yt_movie)
        sharedPrefUtil = SpUtil.getInstance()!!
        movieDetailsViewModel = ViewModelProvider(this).get(MovieDetailsViewModel::class.java)
        mHandler = Handler(Looper.getMainLooper())
        // A stored timeout of zero or below keeps the 4000 ms default.
        if (sharedPrefUtil.getInt("youtube_timeout") > 0) mInterval = sharedPrefUtil.getInt("youtube_timeout")

        // Any failure to read remote_config_ads, whether it is missing or malformed, leaves
        // showInterstitialAds true. The ad then still depends on loadInterstitialAd's own gates.
        try {
            val remoteConfigAdsModel: RemoteConfigAdsModel = Gson().fromJson(
                sharedPrefUtil.getString("remote_config_ads"),
                YtMovieActivityNewRemoteConfigToken().type
            )
            showInterstitialAds = remoteConfigAdsModel.interstitial_11
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The back arrow shows the ad only when mInterstitialAd is non-null, so starting the load
        // early gives it time to arrive.
        if (showInterstitialAds) loadInterstitialAd()

        // Missing extras become empty strings, so later checks compare with "" and never with
        // null.
        movieId = intent.getStringExtra("movie_id") ?: ""
        moviePosterUrl = intent.getStringExtra("movie_poster_url") ?: ""
        movieThumbnailUrl = intent.getStringExtra("movie_thumbnail_url") ?: ""
        moviePlatform = intent.getStringExtra("movie_platform") ?: ""
        movieTitle = intent.getStringExtra("movie_title") ?: ""

        // onBackPressed clicks this too, so every way out shows the interstitial when one is
        // loaded.
        backArrow.setOnClickListener {
            mInterstitialAd?.show(this)
            finish()
        }

        // The poster is used first; an empty poster URL falls back to the thumbnail.
        Glide.with(this)
            .load(if (moviePosterUrl.isNotEmpty()) moviePosterUrl else movieThumbnailUrl)
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
            .into(thumbnailIv)
        sourceIv.setImageResource(if (moviePlatform == "youtube") R.drawable.plat_youtube else R.drawable.plat_new)
        titleTv.text = movieTitle
        // These stay hidden until setMovieDetails has the server counts. The player stays behind
        // the thumbnail until it is ready or tapped.
        likeDislikeContainer.visibility = View.GONE
        ytPlayerView.visibility = View.GONE
        thumbLayout.visibility = View.VISIBLE
        // Lets the player view follow this activity's lifecycle.
        lifecycle.addObserver(ytPlayerView)

        relatedMoviesList = ArrayList()
        relatedRcv.layoutManager = GridLayoutManager(this, 2)
        moviesAdapter = RelatedMoviesAdapter(this, relatedMoviesList)
        relatedRcv.adapter = moviesAdapter

        // Login for getAccessToken, used only when the API answers "Unauthorized request".
        val loginData = LoginData()
        loginData.password = "PASSWORD_PLACEHOLDER"
        loginData.username = "demo_user"
        // An empty message is ignored. "Unauthorized request" asks for a new token, with this
        // activity as listener, instead of showing a toast.
        movieDetailsViewModel.errorResponse.observe(this) {
            errorMsg = it
            if (errorMsg.isNotEmpty()) {
                if (errorMsg == "Unauthorized request") {
                    movieDetailsViewModel.getAccessToken(loginData, this)
                } else {
                    Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show()
                }
            }
        }
        movieDetailsViewModel.mutableErrorType.observe(this) {
            // isAlerterShown stops repeated network errors from stacking banners while one is on
            // screen. Tapping the banner recreates the activity, which repeats every request.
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

        // The request starts before the observers below are attached. LiveData hands its latest
        // value to an observer once it is active, so the result is not lost.
        movieDetailsViewModel.getMovieDetails(movieId)
        movieDetailsViewModel.movieApiResponse.observe(this) { movieDetailsViewModel.parseMovieResponse() }
        // A null or empty list leaves the screen as it is. Only the first movie is used, and movie
        // is set only here, which the click handlers check before acting.
        movieDetailsViewModel.movieResponse.observe(this) {
            if (it.isNullOrEmpty()) return@observe
            movie = it[0]
            movieUrl = movie.movie_url
            setMovieDetails()
            setupYtPlayer()
            getRelatedMovies()
        }
        movieDetailsViewModel.favresponse.observe(this) { Log.d(TAG, "favourite: ${it.code()}") }

        // Keeps viewMoreDesc in step with whether the description is cut off.
        checkEllipsedOrNot()
        // Toggles between the full text and three lines; the layout listener then recomputes
        // isEllipsized.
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
        // A tap before the details arrive does nothing. After that it reveals the player even if
        // onReady has not fired yet.
        thumbLayout.setOnClickListener {
            if (this::movie.isInitialized) {
                thumbLayout.visibility = View.GONE
                ytPlayerView.visibility = View.VISIBLE
            }
        }

        // The flag and icon flip at once, before the database call, so the UI never waits on it.
        favLayout.setOnClickListener {
            if (!this::movie.isInitialized) return@setOnClickListener
            movieFavourite.userId = sharedPrefUtil.getString("USER_ID")
            movieFavourite.appVersion = sharedPrefUtil.getString("APPVERSION")
            movieFavourite.keyId = movieId
            movieFavourite.packageId = BuildConfig.APPLICATION_ID
            movieFavourite.osPlatform = "android"
            if (isAlreadyFavourite) {
                logSocial("unfavourite")
                isAlreadyFavourite = false
                Toast.makeText(this, "Removed from favourites", Toast.LENGTH_LONG).show()
                movieDetailsViewModel.removeFromDb(this, movieId, movieFavourite)
            } else {
                logSocial("mark favourite")
                isAlreadyFavourite = true
                Toast.makeText(this, "Added to favourites", Toast.LENGTH_LONG).show()
                movieDetailsViewModel.addToDb(this, movie, movieFavourite)
            }
            updateFavUI()
        }
        // If disliked, one count moves from dislikes to likes: 10 and 3 become 11 and 2. A second
        // like undoes it and is not logged. The API call is sent in every case.
        likeLayout.setOnClickListener {
            if (!this::movie.isInitialized) return@setOnClickListener
            likeOrDislikeApi(true)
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
        // Mirror of the like handler. If liked, 10 likes and 3 dislikes become 9 and 4; a second
        // dislike undoes it.
        disLikeLayout.setOnClickListener {
            if (!this::movie.isInitialized) return@setOnClickListener
            likeOrDislikeApi(false)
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
        // The short link is built asynchronously. The share sheet opens only on success; a failure
        // is just logged.
        shareLayout.setOnClickListener {
            if (!this::movie.isInitialized) return@setOnClickListener
            logSocial("share")
            FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse("https://www.sample-host.example/movie/$movieId"))
                .setDomainUriPrefix("https://links.sample-host.example")
                .setAndroidParameters(
                    DynamicLink.AndroidParameters.Builder(BuildConfig.APPLICATION_ID).build()
                )
                .setNavigationInfoParameters(
                    DynamicLink.NavigationInfoParameters.Builder()
                        .setForcedRedirectEnabled(true)
                        .build()
                )
                .buildShortDynamicLink()
                .addOnSuccessListener { result -> shareMovie(result.shortLink.toString()) }
                .addOnFailureListener { Log.e(TAG, "getLink:" + it.message) }
        }
    }

    // Counts and self-state come from the server. The favourite also counts as set when the local
    // database holds this movie.
    private fun setMovieDetails() {
        descTv.text = movie.description
        durationTV.text = Utils().getDurationString(movie.duration)
        castTv.text = movie.actors.joinToString(", ")
        directorTv.text = movie.directors.joinToString(", ")
        likesValue = movie.upvotescount
        dislikesValue = movie.downvotescount
        isAlreadyLiked = movie.selfLiked
        isAlreadyDisliked = movie.selfDisliked
        isAlreadyFavourite = movie.selfFavourite || movieDetailsViewModel.isFav(this, movie.movie_id)
        updateLikeDislikeUI()
        updateFavUI()
        likeDislikeContainer.visibility = View.VISIBLE
    }

    /** The YouTube id is the link's "v" parameter, else its last path segment, else the movie id. */
    private fun getVideoId(): String {
        return try {
            val uri = Uri.parse(movieUrl)
            uri.getQueryParameter("v") ?: uri.lastPathSegment ?: movie.movie_id
        } catch (e: Exception) {
            movie.movie_id
        }
    }

    private fun setupYtPlayer() {
        val videoId = getVideoId()
        // Chrome fallback: cancelled once the player reports ready.
        mHandler.postDelayed({ launchInChromeTab() }, mInterval.toLong())
        ytPlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                // Clears every pending callback on mHandler; the Chrome fallback is the only one
                // this class posts.
                mHandler.removeCallbacksAndMessages(null)
                thumbLayout.visibility = View.GONE
                ytPlayerView.visibility = View.VISIBLE
                youTubePlayer.loadVideo(videoId, 0f)
            }

            // The failure is reported with the video id, then the movie opens in Chrome. If the
            // timeout already launched the tab, that second launch does nothing.
            override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
                Log.e(TAG, "onError: ${error.name}")
                sendEmbedErrorData(videoId)
                launchInChromeTab()
            }
        })
    }

    private fun sendEmbedErrorData(videoId: String) {
        // platform_videoId is prefixed, e.g. "youtube_abc".
        val embedVideoPostResponse = EmbedVideoPostResponse(
            version_name = "1.2.42",
            platform = "android",
            source_package_name = "livetv.movies.freemovies.watchtv.tvshows",
            platform_videoId = "youtube_$videoId",
            category = "movies",
            user_id = sharedPrefUtil.getString("USER_ID", "")
        )
        movieDetailsViewModel.postEmbeddedVideoData(embedVideoPostResponse)
        movieDetailsViewModel.postEmbedVideoApiResponse.observe(this) {
            movieDetailsViewModel.parseEmbedVideoResponse()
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

    /** Related movies are requested one tag at a time, from the last tag down to the first. */
    private fun getRelatedMovies() {
        // With no tags, no request is made and no observer is added. Tags [a, b, c] are requested
        // as c, then b, then a.
        movieTags = movie.tags
        if (movieTags.isEmpty()) return
        genresCount = movieTags.size - 1
        movieDetailsViewModel.moviesApiResponse.observe(this) { movieDetailsViewModel.parseMoviesResponse() }
        movieDetailsViewModel.movieResponseByGenre.observe(this) {
            for (related in it) {
                // Skips the movie on screen and any entry already equal to one in the list, so
                // overlapping tags add a movie once.
                if (related.movie_id != movieId && !relatedMoviesList.contains(related))
                    relatedMoviesList.add(related)
            }
            moviesAdapter.notifyDataSetChanged()
            // Each answer moves to the previous tag, and the chain stops once the index drops
            // below 0.
            genresCount--
            if (genresCount >= 0) movieDetailsViewModel.setGenre(movieTags[genresCount])
        }
        // Starts the chain with the last tag.
        movieDetailsViewModel.setGenre(movieTags[genresCount])
    }

    private fun logSocial(clickType: String) {
        val params = Bundle()
        params.putString("mediaType", "movie")
        params.putString("titleId", movie.title)
        // An empty thumbnail list logs an empty imgLink.
        params.putString("imgLink", movie.thumbnail.firstOrNull() ?: "")
        params.putString("section", "social")
        params.putString("click_type", clickType)
        AnalyticsManager.logEvent("videoPlayer", params, false)
    }

    // Called on every like or dislike tap, including the tap that undoes one.
    fun likeOrDislikeApi(isLiked: Boolean) {
        movieLikeDislike.userId = sharedPrefUtil.getString("USER_ID")
        movieLikeDislike.appVersion = sharedPrefUtil.getString("APPVERSION")
        movieLikeDislike.keyId = movieId
        movieLikeDislike.packageId = BuildConfig.APPLICATION_ID
        movieLikeDislike.osPlatform = "android"
        if (isLiked) movieDetailsViewModel.likeMovie(movieLikeDislike, this)
        else movieDetailsViewModel.dislikeMovie(movieLikeDislike, this)
    }

    // IAccessTokenListener callback; this activity is passed as the listener to getAccessToken,
    // likeMovie and dislikeMovie.
    override fun observeAccessTokenResponse() {
        movieDetailsViewModel.likeDislikeApiResponse.observe(this) {
            movieDetailsViewModel.parseLikeDislikeResponse()
        }
    }

    private fun shareMovie(url: String) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(
                Intent.EXTRA_TEXT,
                getString(R.string.share_pt1) + " " + movieTitle + " " + getString(R.string.share_pt2) + " " + url
            )
        }
        startActivity(Intent.createChooser(sendIntent, "Share with"))
    }

    /** Opens the movie link once; the timeout and onError together launch at most one tab. */
    fun launchInChromeTab() {
        // An empty movieUrl opens nothing and leaves the flag unset, so a later call can still
        // launch.
        if (chromeAlreadyLaunched || movieUrl.isEmpty()) return
        chromeAlreadyLaunched = true
        try {
            val builder = CustomTabsIntent.Builder()
            builder.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary))
            builder.setShowTitle(true)
            builder.setStartAnimations(this, android.R.anim.fade_in, android.R.anim.fade_out)
            builder.setExitAnimations(this, android.R.anim.fade_in, android.R.anim.fade_out)
            val customTabsIntent = builder.build()
            // With the package pinned, launching throws when Chrome is absent. The catch only
            // logs, and the flag stays set, so there is no retry.
            customTabsIntent.intent.setPackage("com.android.chrome")
            customTabsIntent.launchUrl(this, Uri.parse(movieUrl))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun checkEllipsedOrNot() {
        // The listener stays registered and runs on every layout pass, so the label follows each
        // toggle.
        descTv.viewTreeObserver.addOnGlobalLayoutListener {
            val layout = descTv.layout
            if (layout != null) {
                val lines = layout.lineCount
                // Only the last line can carry the end ellipsis, so its count shows whether the
                // text was cut. Expanded text has none, so the label turns to show_less.
                if (lines > 0) isEllipsized = layout.getEllipsisCount(lines - 1) > 0
                if (isEllipsized) {
                    viewMoreDesc.visibility = View.VISIBLE
                    viewMoreDesc.text = getString(R.string.view_more)
                } else {
                    viewMoreDesc.text = getString(R.string.show_less)
                }
            }
        }
    }

    /** Same gates as the other details screens: SHOW_ADS, then the live-version check. */
    private fun loadInterstitialAd() {
        // No ads unless SHOW_ADS is stored as true.
        if (!sharedPrefUtil.getBoolean("SHOW_ADS", false)) return
        // A build newer than the live version gets ads only when SHOW_ADS_ABOVE_LIVE_VERSION is
        // true. With the default of 51, version code 52 needs that flag.
        if (BuildConfig.VERSION_CODE > sharedPrefUtil.getInt("CURRENTLIVE_VERSION_WITH_ADS", 51) &&
            !sharedPrefUtil.getBoolean("SHOW_ADS_ABOVE_LIVE_VERSION", false)
        ) return
        InterstitialAd.load(
            this,
            getString(R.string.page_exit_inter_id),
            AdRequest.Builder().build(),
            YtMovieActivityNewInterstitialLoadCallback(this)
        )
    }

    override fun onBackPressed() {
        backArrow.performClick()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a pending Chrome fallback so it cannot launch after the screen is gone.
        mHandler.removeCallbacksAndMessages(null)
    }
}
