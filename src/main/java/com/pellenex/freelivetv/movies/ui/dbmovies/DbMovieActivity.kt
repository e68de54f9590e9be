package com.pellenex.freelivetv.movies.ui.dbmovies

import android.content.Intent
import android.net.Uri
import android.os.Bundle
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
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.pellenex.freelivetv.movies.BuildConfig
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.adapters.RelatedMoviesAdapter
import com.pellenex.freelivetv.movies.analytics.AnalyticsManager
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.helpers.Utils
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
import com.pellenex.freelivetv.movies.models.LoginData
import com.pellenex.freelivetv.movies.models.Movie
import com.pellenex.freelivetv.movies.models.MovieLikeDislike
import com.pellenex.freelivetv.movies.networking.ErrorType
import com.tapadoo.alerter.Alerter
import kotlinx.android.synthetic.main.activity_db_movie.*

/**
 * A movie opened from its id alone (extra "movieId": push, in-app message, LiveTV://Movie_Player):
 * details, related movies by tag, like/dislike, favourite (local database) and share.
 */
class DbMovieActivity : AppCompatActivity(), IAccessTokenListener {
    val TAG = "DbMovieActivity"
    private lateinit var dbMovieViewModel: DbMovieViewModel
    lateinit var sharedPrefUtil: SpUtil
    lateinit var movie: Movie
    var movieId = ""
    var errorMsg = ""
    var isEllipsized = true
    var isAlreadyLiked = false
    var isAlreadyDisliked = false
    var likesValue = 0
    var dislikesValue = 0
    var isAlerterShown = false
    private var movieLikeDislike = MovieLikeDislike()
    private lateinit var relatedMoviesList: ArrayList<Movie>
    private lateinit var moviesAdapter: RelatedMoviesAdapter
    private var movieTags: List<String> = ArrayList()
    private var genresCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_db_movie)
        sharedPrefUtil = SpUtil.getInstance()!!
        dbMovieViewModel = ViewModelProvider(this).get(DbMovieViewModel::class.java)
        movieId = intent.getStringExtra("movieId") ?: ""

        backArrow.setOnClickListener {
            finish()
        }
        // Only the spinner shows until a movieResponse arrives.
        loadingView.visibility = View.VISIBLE
        contentLayout.visibility = View.GONE
        emptyTv.visibility = View.GONE

        relatedMoviesList = ArrayList()
        relatedRcv.layoutManager = GridLayoutManager(this, 2)
        moviesAdapter = RelatedMoviesAdapter(this, relatedMoviesList)
        relatedRcv.adapter = moviesAdapter

        val loginData = LoginData()
        loginData.password = "PASSWORD_PLACEHOLDER"
        loginData.username = "demo_user"
        dbMovieViewModel.tokenResponse.observe(this) {
            sharedPrefUtil.putString("TOKEN", it.access)
            sharedPrefUtil.putString("REFRESH_TOKEN", it.refresh)
        }
        dbMovieViewModel.errorResponse.observe(this) {
            errorMsg = it
            if (errorMsg.isNotEmpty()) {
                if (errorMsg == "Unauthorized request") {
                    // An unauthorized error fetches a new token with loginData, with this activity
                    // as the listener. Any other non-empty message is shown as a toast.
                    dbMovieViewModel.getAccessToken(loginData, this)
                } else {
                    Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show()
                }
            }
        }
        dbMovieViewModel.mutableErrorType.observe(this) {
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

        // The request is made before the observers are added. LiveData still delivers a value set
        // earlier once the observer becomes active.
        dbMovieViewModel.getMovieDetails(movieId)
        dbMovieViewModel.movieApiResponse.observe(this) { dbMovieViewModel.parseMovieResponse() }
        dbMovieViewModel.movieResponse.observe(this) {
            loadingView.visibility = View.GONE
            // A null or empty list shows emptyTv. Otherwise only the first movie is used.
            if (it.isNullOrEmpty()) {
                contentLayout.visibility = View.GONE
                emptyTv.visibility = View.VISIBLE
                return@observe
            }
            movie = it[0]
            contentLayout.visibility = View.VISIBLE
            emptyTv.visibility = View.GONE
            setMovieDetails()
            getRelatedMovies()
        }

        checkEllipsedOrNot()
        viewMoreDesc.setOnClickListener {
            // Switches between the full text and three lines ending in an ellipsis.
            // checkEllipsedOrNot then updates the label.
            if (isEllipsized) {
                descTv.maxLines = Int.MAX_VALUE
                descTv.ellipsize = null
            } else {
                descTv.maxLines = 3
                descTv.ellipsize = TextUtils.TruncateAt.END
            }
            checkEllipsedOrNot()
        }
        thumbnailIv.setOnClickListener { launchInChromeTab() }
        playIv.setOnClickListener { launchInChromeTab() }

        favLayout.setOnClickListener {
            // Clicks that come before the details load are ignored.
            if (!this::movie.isInitialized) return@setOnClickListener
            // The toggle follows the local database alone. The server's selfFavourite only affects
            // the first icon drawn.
            if (dbMovieViewModel.isFav(this, movie.movie_id)) {
                dbMovieViewModel.removeFromDb(this, movie.movie_id)
                favIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.favourite_icon_inactive))
                Toast.makeText(this, "Removed from favourites", Toast.LENGTH_LONG).show()
            } else {
                dbMovieViewModel.addToDb(this, movie)
                favIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.favourite_icon_active))
                Toast.makeText(this, "Added to favourites", Toast.LENGTH_LONG).show()
            }
        }

        likeLayout.setOnClickListener {
            if (!this::movie.isInitialized) return@setOnClickListener
            // A like is sent on every like click, including one that removes an existing like. The
            // API's reply does not change the counts shown.
            likeOrDislikeApi(true)
            // There are three cases. Switching from a dislike with 10 likes and 3 dislikes gives
            // 11 and 2. Undoing a like subtracts one. A new like adds one.
            if (isAlreadyDisliked) {
                logSocial("like")
                dislikesValue--
                likesValue++
                isAlreadyDisliked = false
                isAlreadyLiked = true
                dbMovieViewModel.removeLikeOrDislike(this, movieId)
                dbMovieViewModel.addLike(this, movieId)
            } else if (isAlreadyLiked) {
                likesValue--
                isAlreadyLiked = false
                dbMovieViewModel.removeLikeOrDislike(this, movieId)
            } else {
                logSocial("like")
                likesValue++
                isAlreadyLiked = true
                dbMovieViewModel.addLike(this, movieId)
            }
            updateLikeDislikeUI()
        }
        disLikeLayout.setOnClickListener {
            if (!this::movie.isInitialized) return@setOnClickListener
            likeOrDislikeApi(false)
            // This mirrors the like click. Switching from a like with 10 likes and 3 dislikes
            // gives 9 and 4.
            if (isAlreadyLiked) {
                logSocial("dislike")
                likesValue--
                dislikesValue++
                isAlreadyLiked = false
                isAlreadyDisliked = true
                dbMovieViewModel.removeLikeOrDislike(this, movieId)
                dbMovieViewModel.disLike(this, movieId)
            } else if (isAlreadyDisliked) {
                dislikesValue--
                isAlreadyDisliked = false
                dbMovieViewModel.removeLikeOrDislike(this, movieId)
            } else {
                logSocial("dislike")
                dislikesValue++
                isAlreadyDisliked = true
                dbMovieViewModel.disLike(this, movieId)
            }
            updateLikeDislikeUI()
        }

        shareLayout.setOnClickListener {
            if (!this::movie.isInitialized) return@setOnClickListener
            logSocial("share")
            // The share sheet opens only when the short link is built. A failure is only logged.
            FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse("https://www.livetv-app.example/movie/$movieId"))
                .setDomainUriPrefix("https://links.livetv-app.example")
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

    private fun setMovieDetails() {
        val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
        Glide.with(this)
            .load(if (movie.posterUrl.isNotEmpty()) movie.posterUrl else movie.thumbnail.firstOrNull())
            .apply(options)
            .into(thumbnailIv)
        // Matching is case-sensitive. Any other platform name gets the generic plat_new icon.
        when (movie.platform) {
            "youtube" -> sourceIv.setImageResource(R.drawable.plat_youtube)
            "TubiTv" -> sourceIv.setImageResource(R.drawable.plat_tubi)
            "discoveryplus" -> sourceIv.setImageResource(R.drawable.plat_discovery_plus)
            "popcornflix" -> sourceIv.setImageResource(R.drawable.plat_popcorn)
            "xumo" -> sourceIv.setImageResource(R.drawable.plat_xumo)
            "mxplayer" -> sourceIv.setImageResource(R.drawable.ic_mx_palyer)
            else -> sourceIv.setImageResource(R.drawable.plat_new)
        }
        titleTv.text = movie.title
        descTv.text = movie.description
        durationTV.text = Utils().getDurationString(movie.duration)
        castTv.text = movie.actors.joinToString(", ")
        directorTv.text = movie.directors.joinToString(", ")

        likesValue = movie.upvotescount
        dislikesValue = movie.downvotescount
        // The server's flags win; the local database covers reactions it does not report.
        if (movie.selfLiked || movie.selfDisliked) {
            isAlreadyLiked = movie.selfLiked
            isAlreadyDisliked = movie.selfDisliked
        } else if (dbMovieViewModel.hasUserReacted(this, movie.movie_id)) {
            isAlreadyLiked = dbMovieViewModel.isLikedOrNot(this, movie.movie_id)
            isAlreadyDisliked = !isAlreadyLiked
        }
        updateLikeDislikeUI()
        favIv.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                if (movie.selfFavourite || dbMovieViewModel.isFav(this, movie.movie_id))
                    R.drawable.favourite_icon_active else R.drawable.favourite_icon_inactive
            )
        )
        likeDislikeContainer.visibility = View.VISIBLE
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

    /** Related movies are requested one tag at a time, from the last tag down to the first. */
    private fun getRelatedMovies() {
        movieTags = movie.tags
        if (movieTags.isEmpty()) return
        // Starts at the last tag. With tags [a, b, c], the requests go to c, then b, then a.
        genresCount = movieTags.size - 1
        dbMovieViewModel.moviesApiResponse.observe(this) { dbMovieViewModel.parseMoviesResponse() }
        dbMovieViewModel.movieResponseByGenre.observe(this) {
            for (related in it) {
                // Skips this movie itself and any duplicates. Movie equality decides what counts
                // as a duplicate.
                if (related.movie_id != movieId && !relatedMoviesList.contains(related))
                    relatedMoviesList.add(related)
            }
            moviesAdapter.notifyDataSetChanged()
            genresCount--
            if (genresCount >= 0) dbMovieViewModel.setGenre(movieTags[genresCount])
        }
        dbMovieViewModel.setGenre(movieTags[genresCount])
    }

    private fun logSocial(clickType: String) {
        val params = Bundle()
        params.putString("mediaType", "movie")
        params.putString("titleId", movie.title)
        params.putString("imgLink", movie.thumbnail.firstOrNull() ?: "")
        params.putString("section", "social")
        params.putString("click_type", clickType)
        // Logged under the "videoPlayer" event with section "social".
        AnalyticsManager.logEvent("videoPlayer", params, false)
    }

    fun likeOrDislikeApi(isLiked: Boolean) {
        movieLikeDislike.userId = sharedPrefUtil.getString("USER_ID")
        movieLikeDislike.appVersion = sharedPrefUtil.getString("APPVERSION")
        // The key is the movieId extra, not movie.movie_id.
        movieLikeDislike.keyId = movieId
        movieLikeDislike.packageId = BuildConfig.APPLICATION_ID
        movieLikeDislike.osPlatform = "android"
        if (isLiked) dbMovieViewModel.likeMovie(movieLikeDislike, this)
        else dbMovieViewModel.dislikeMovie(movieLikeDislike, this)
    }

    override fun observeAccessTokenResponse() {
        // The like and dislike response is observed only from this callback.
        dbMovieViewModel.likeDislikeApiResponse.observe(this) {
            dbMovieViewModel.parseLikeDislikeResponse()
        }
    }

    private fun shareMovie(url: String) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(
                Intent.EXTRA_TEXT,
                getString(R.string.share_pt1) + " " + movie.title + " " + getString(R.string.share_pt2) + " " + url
            )
        }
        startActivity(Intent.createChooser(sendIntent, "Share with"))
    }

    fun launchInChromeTab() {
        if (!this::movie.isInitialized) return
        try {
            val builder = CustomTabsIntent.Builder()
            builder.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary))
            builder.setShowTitle(true)
            builder.setStartAnimations(this, android.R.anim.fade_in, android.R.anim.fade_out)
            builder.setExitAnimations(this, android.R.anim.fade_in, android.R.anim.fade_out)
            val customTabsIntent = builder.build()
            // Pinned to Chrome. Without Chrome, the launch throws, the exception is caught, and
            // nothing opens.
            customTabsIntent.intent.setPackage("com.android.chrome")
            customTabsIntent.launchUrl(this, Uri.parse(movie.movie_url))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun checkEllipsedOrNot() {
        // Runs on every layout pass. The ellipsis count of the last line decides isEllipsized, and
        // a layout with no lines keeps the old value.
        descTv.viewTreeObserver.addOnGlobalLayoutListener {
            val layout = descTv.layout
            if (layout != null) {
                val lines = layout.lineCount
                if (lines > 0) isEllipsized = layout.getEllipsisCount(lines - 1) > 0
                if (isEllipsized) {
                    viewMoreDesc.visibility = View.VISIBLE
                    viewMoreDesc.text = getString(R.string.view_more)
                } else {
                    // The label changes here, but its visibility is left as it was.
                    viewMoreDesc.text = getString(R.string.show_less)
                }
            }
        }
    }

    override fun onBackPressed() {
        // Back goes through the back arrow's listener, which finishes the activity.
        backArrow.performClick()
    }
}
