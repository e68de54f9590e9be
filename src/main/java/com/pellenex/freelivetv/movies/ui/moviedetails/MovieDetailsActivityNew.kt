/*
 * Shows the details of one movie and lets the user react to it. The screen's identity and first
 * visuals come from intent extras. It then asks MovieDetailsViewModel for the full record, and the
 * movieResponse observer fills the text, counters and icons, starts the related-movies chain and
 * loads native ads. Related movies are fetched one genre tag at a time, from the last tag to the
 * first, and merged into a two-column grid. Like, dislike and favourite clicks update local
 * counters and icons at once and also send requests through the view model. Around this sit an
 * exit interstitial, a timed native-ad reload loop, a rating card that can start the in-app review
 * flow, and share links. Every button handler that reads movieResponseList[0] needs the details
 * response to have arrived first.
 */
package com.pellenex.freelivetv.movies.ui.moviedetails

import android.annotation.SuppressLint
import android.content.Intent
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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.android.volley.RequestQueue
import com.bumptech.glide.Glide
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
import com.pellenex.freelivetv.movies.adapters.RelatedMoviesAdapter
import com.pellenex.freelivetv.movies.analytics.AnalyticsManager
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.helpers.Utils
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
import com.pellenex.freelivetv.movies.models.FavouriteList
import com.pellenex.freelivetv.movies.models.LoginData
import com.pellenex.freelivetv.movies.models.Movie
import com.pellenex.freelivetv.movies.models.MovieFavourite
import com.pellenex.freelivetv.movies.models.MovieLikeDislike
import com.pellenex.freelivetv.movies.models.RemoteConfigAdsModel
import com.pellenex.freelivetv.movies.models.newmoviserresponse.MoviesModel
import com.pellenex.freelivetv.movies.networking.ErrorType
import com.pellenex.freelivetv.movies.networking.repo.Repository
import com.pellenex.freelivetv.movies.ui.HomeActivity
import com.pellenex.freelivetv.movies.utills.updateNativeAdColor
import com.tapadoo.alerter.Alerter

import kotlinx.android.synthetic.main.activity_movie_details.*

import me.zhanghai.android.materialratingbar.MaterialRatingBar

/**
 * The activity is passed as the IAccessTokenListener to getAccessToken, likeMovie and
 * dislikeMovie, so the view model can call back into observeAccessTokenResponse.
 */
class MovieDetailsActivityNew : AppCompatActivity(), IAccessTokenListener {
    val TAG = "MovieDetActNew"
    private lateinit var movieDetailsViewModel: MovieDetailsViewModel

    /**
     * When called back, starts observing the raw like/dislike response and hands each emission to
     * the view model's parser; the activity itself only triggers the parse.
     */
    override fun observeAccessTokenResponse() {
        movieDetailsViewModel.likeDislikeApiResponse
            .observe(this, Observer { movieDetailsViewModel.parseLikeDislikeResponse() })
    }

    /**
     * Typed Any because the favourite handler casts it to MoviesModel first and to Movie as a
     * fallback; it is assigned movieResponseList[0] when details arrive.
     */
    lateinit var movie: Any

    private lateinit var relatedMoviesList: ArrayList<Movie>
    private lateinit var moviesAdapter: RelatedMoviesAdapter
    private lateinit var movieDescription: String
    private lateinit var movieCast: List<String>
    private lateinit var movieDirectors: List<String>
    lateinit var cast: String
    lateinit var directors: String
    private var movieDuration = 0
    /**
     * Read from the IS_FROM_DEEPLINK extra; when true, the back arrow starts HomeActivity before
     * finishing this screen.
     */
    var isFromDeepLink = false
    var inlist = false
    lateinit var movieResponse: Movie
    private var movielist: ArrayList<Movie>? = null
    private lateinit var movieResponseList: ArrayList<Movie>
    lateinit var favResponse: FavouriteList
    lateinit var sharedPrefUtil: SpUtil
    /**
     * Stays empty until the details response supplies movie_url; launchInChromeTab parses whatever
     * value it holds at click time.
     */
    private var movieUrl = ""
    /**
     * Starts as the movie_id extra and is overwritten by the response's movie_id. Like/dislike
     * requests, favourites, share links and the related-movies filter all use it.
     */
    var movieId = ""

    private var movieThumbnailUrl = ""
    private var moviePosterUrl = ""

    private var moviePlatform = ""
    private var movieTitle = ""
    /**
     * Holds the last value from errorResponse; only non-empty messages are acted on.
     */
    var errorMsg = ""
    /**
     * These three flags start from the server's selfLiked/selfDisliked/selfFavourite and are then
     * flipped locally on each click. At most one of the like and dislike flags is set by the click
     * handlers.
     */
    var isAlreadyLiked = false
    var isAlreadyDisliked = false
    var isAlreadyFavourite = false
    var gson: Gson = Gson()
    var testmodel = ""
    var requestQueue: RequestQueue? = null
    /**
     * Guards against stacking network alerts: set true by the Alerter's show listener and false by
     * its hide listener.
     */
    var isAlerterShown: Boolean = false
    /**
     * Both request objects are reused; every click overwrites their fields before sending.
     */
    private var movieLikeDislike = MovieLikeDislike()
    private var movieFavourite = MovieFavourite()
    /**
     * Local counters seeded from upvotescount/downvotescount and adjusted optimistically on
     * clicks; they are not re-read from the server afterwards.
     */
    var likesValue = 0
    var dislikesValue = 0

    /**
     * Recomputed by the description's layout listener from the last line's ellipsis count; it
     * decides whether the next "view more" click expands or collapses.
     */
    var isEllipsized = true
    private lateinit var reviewInfo: ReviewInfo
    lateinit var manager: ReviewManager
    /**
     * Genre tags of the current movie, plus the index of the next tag to request. The index counts
     * down from the last tag, and -1 ends the chain.
     */
    private var movieTags: ArrayList<String> = ArrayList()
    private var genresCount = 0

    /**
     * Every loaded native ad is appended here; the shown code only adds to the list.
     */
    var mNativeAds: ArrayList<NativeAd> = ArrayList()
    /**
     * Defaults to true; replaced by the remote-config native_rectangle_13 value when that JSON
     * parses.
     */
    var showAds = true
    private lateinit var adsHandler: Handler
    /**
     * The default of 60000 ms is replaced in onCreate by the stored ad_refresh_timeout int.
     * refreshAds uses this value as the delay between native-ad reloads.
     */
    var adRefreshTimeout = 60000

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The synthetic view properties used below resolve only after the layout is set.
        setContentView(R.layout.activity_movie_details)
        sharedPrefUtil = SpUtil.getInstance()!!
        movielist = ArrayList()
        Log.d("XYZ_MovDet: ", "MovieDetailsActivity")

        // The rating card shows only when neither flag is set. For example, submitted=false and
        // removeSessionRating=false makes it visible; either flag true hides it.
        val submitted = sharedPrefUtil.getBoolean("rating_submitted")
        val removeSessionRating = sharedPrefUtil.getBoolean("remove_session_rating")

        if (submitted || removeSessionRating) {
            if (ratingDialog.visibility == View.VISIBLE) ratingDialog.visibility = View.GONE
        } else ratingDialog.visibility = View.VISIBLE

        ratingDialog.findViewById<TextView>(R.id.rate).setOnClickListener {
            val rating: Float = ratingDialog.findViewById<MaterialRatingBar>(R.id.rating_bar).rating
            // A rating of 4.5 or higher is logged as 5.0 and opens the Play review flow with 5.0.
            // A lower rating, such as 3.5, is logged as 3.5 and only shows a toast, and the card
            // stays visible.
            if (rating >= 4.5) {
                sendFirebaseEvent("ratingPopupShown", "true", 5.0f)
                startInAppReviewFlow(5.0f)
            } else {
                sendFirebaseEvent("ratingPopupShown", "false", rating)
                Toast.makeText(this, "Thanks for the rating!", Toast.LENGTH_SHORT).show()
            }
        }

        ratingDialog.findViewById<TextView>(R.id.rate_later).setOnClickListener {
            // The flag is written through SpUtil, so later openings of this screen also keep the
            // card hidden; nothing shown here clears it.
            sharedPrefUtil.putBoolean("remove_session_rating", true)
            ratingDialog.visibility = View.GONE
        }

        // A no-argument Handler binds to the calling thread's Looper, which here is the main
        // thread. Delayed loadAds calls therefore run on the UI thread.
        adsHandler = Handler()
        adRefreshTimeout = sharedPrefUtil.getInt("ad_refresh_timeout")
        // The remote-config JSON stored in preferences is parsed with Gson. If anything in parsing
        // throws, showAds keeps its default of true and remoteConfigAdsModel stays unassigned.
        try {
            val remoteConfigAdsJsonString =
                sharedPrefUtil.getString("remote_config_ads")
            val listType =
                object : TypeToken<RemoteConfigAdsModel>() {}.type
            remoteConfigAdsModel = gson.fromJson(
                remoteConfigAdsJsonString,
                listType
            )
            showAds = remoteConfigAdsModel.native_rectangle_13
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The exit interstitial starts loading as early as possible so it may be ready by the time
        // the user presses back.
        loadExitPageAd()

        // onBackPressed routes here too, so both exits share the same path: an optional home
        // screen, then the interstitial, then finish.
        backArrow.setOnClickListener {
            if (isFromDeepLink) {
                startActivity(
                    Intent(
                        this@MovieDetailsActivityNew,
                        HomeActivity::class.java
                    )
                )
            }
            showInterstitialAd()
            finish()
        }
        // The view model must exist before any observer below or the token callback touches it.
        movieDetailsViewModel =
            ViewModelProvider(this).get(MovieDetailsViewModel::class.java)
        // A missing extra makes its !! throw, and the shared catch skips every later assignment.
        // For example, without movie_platform, both moviePlatform and movieTitle stay "".
        try {
            movieId = intent.getStringExtra("movie_id")!!
            moviePosterUrl = intent.getStringExtra("movie_poster_url")!!
            movieThumbnailUrl = intent.getStringExtra("movie_thumbnail_url")!!
            moviePlatform = intent.getStringExtra("movie_platform")!!
            movieTitle = intent.getStringExtra("movie_title")!!
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Read outside the try so a missing earlier extra cannot skip it; it defaults to false.
        isFromDeepLink = intent.getBooleanExtra("IS_FROM_DEEPLINK", false)

        Log.e(TAG, "onCreate:$movieId")
        // DiskCacheStrategy.ALL keeps both the original and the transformed image on disk for
        // reuse.
        val requestOptions = RequestOptions()
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL)
        Log.e(TAG, "onCreate: $moviePosterUrl")
        // The poster is preferred; the thumbnail is used when the poster URL is empty or when the
        // Glide call throws.
        try {
            if (moviePosterUrl.isNotEmpty()) {
                Glide.with(this)
                    .load(moviePosterUrl)
                    .apply(requestOptions)
                    .into(thumbnailIv)
            } else {
                Glide.with(this)
                    .load(movieThumbnailUrl)
                    .apply(requestOptions)
                    .into(thumbnailIv)
            }
        } catch (e: Exception) {
            Glide.with(this)
                .load(movieThumbnailUrl)
                .apply(requestOptions)
                .into(thumbnailIv)
        }
        // Maps the platform string to a source badge; matching is exact and case-sensitive. For
        // example, "xumo" gets plat_xumo, while "Xumo" or "" falls to plat_new.
        when (moviePlatform) {
            "youtube" -> sourceIv.setImageResource(R.drawable.plat_youtube)
            "TubiTv" -> sourceIv.setImageResource(R.drawable.plat_tubi)
            "discoveryplus" -> sourceIv.setImageResource(R.drawable.plat_discovery_plus)
            "popcornflix" -> sourceIv.setImageResource(R.drawable.plat_popcorn)
            "xumo" -> sourceIv.setImageResource(R.drawable.plat_xumo)
            "mxplayer" -> sourceIv.setImageResource(R.drawable.ic_mx_palyer)
            else -> sourceIv.setImageResource(R.drawable.plat_new)
        }
        titleTv.text = movieTitle
        // The adapter holds this same list object, and the genre observer mutates it in place and
        // then notifies. Replacing the list would detach it from the adapter.
        relatedMoviesList = ArrayList()
        relatedRcv.layoutManager = GridLayoutManager(this, 2)
        moviesAdapter =
            RelatedMoviesAdapter(
                this, relatedMoviesList
            )
        relatedRcv.adapter = moviesAdapter;

        // Fixed login data used only when the server answers "Unauthorized request", to fetch a
        // new access token.
        val loginData = LoginData()
        loginData.password = "PASSWORD_PLACEHOLDER"
        loginData.username = "demo_user"

        // Registers the layout listener that keeps isEllipsized and the button label current.
        // Clicks switch between unlimited lines and three lines with an end ellipsis, and the
        // listener then flips the flag and label on the next layout pass.
        checkEllipsedOrNot()
        viewMoreDesc.setOnClickListener {
            if (isEllipsized) {
                descTv.maxLines = Int.MAX_VALUE
                descTv.ellipsize = null
                checkEllipsedOrNot()
            } else {
                descTv.maxLines = 3
                descTv.ellipsize = TextUtils.TruncateAt.END
                checkEllipsedOrNot()
            }
        }
        // Same toggle for the cast text, but the collapsed form is two lines.
        checkCastEllipsedOrNot()
        viewMoreCast.setOnClickListener {
            if (isCastEllipsized) {
                castTv.maxLines = Int.MAX_VALUE
                castTv.ellipsize = null
                checkCastEllipsedOrNot()
            } else {
                castTv.maxLines = 2
                castTv.ellipsize = TextUtils.TruncateAt.END
                checkCastEllipsedOrNot()
            }
        }

        // Only the exact text "Unauthorized request" triggers a token refresh, with this activity
        // as the callback listener. Any other non-empty message is shown as a long toast, and
        // empty strings are ignored.
        movieDetailsViewModel.errorResponse
            .observe(this@MovieDetailsActivityNew, Observer {
                errorMsg = it
                if (errorMsg.isNotEmpty()) {
                    if (it == "Unauthorized request") {
                        movieDetailsViewModel.getAccessToken(
                            loginData,
                            this@MovieDetailsActivityNew
                        )
                    } else Toast.makeText(
                        this@MovieDetailsActivityNew,
                        it,
                        Toast.LENGTH_LONG
                    ).show()
                }
            })
        // The request is made before the observers are attached. LiveData still delivers its
        // latest value to an observer once it becomes active, so a fast reply is not lost.
        movieDetailsViewModel.getMovieDetails(movieId)
        // Two stages: the raw API response only triggers parsing, and the parsed list then arrives
        // on movieResponse.
        movieDetailsViewModel.movieApiResponse
            .observe(this, Observer { movieDetailsViewModel.parseMovieResponse() })
        // Only the first element is used, so an empty list would throw here. Fields are copied
        // before getRelatedMovies (which needs movieId and tags) and before setMovieDetails (which
        // needs cast and directors). Ads load last, only after details have arrived.
        movieDetailsViewModel.movieResponse.observe(this, {
            movieResponseList = it
            movie = movieResponseList[0]
            movieUrl = movieResponseList[0].movie_url
            movieId = movieResponseList[0].movie_id
            movieDescription = movieResponseList[0].description
            movieCast = movieResponseList[0].actors
            movieDuration = movieResponseList[0].duration
            movieDirectors = movieResponseList[0].directors
            getRelatedMovies()
            // Appending "" converts the int count to a String for the TextView.
            likeCount.text = movieResponseList[0].upvotescount.toString() + ""
            disLikeCount.text = movieResponseList[0].downvotescount.toString() + ""
            likesValue = movieResponseList[0].upvotescount
            dislikesValue = movieResponseList[0].downvotescount
            Log.d("XYZ__90: ", movieDescription)
            Log.d("XYZ__89: ", movieCast.toString())
            updateLikeDislikeAndFavUI(movieResponseList[0] as Movie)
            likeDislikeContainer.visibility = View.VISIBLE
            setMovieDetails()
            loadAds()
            Log.d("XYZ_YT_33: ", movieResponseList[0].movie_url)
        })

        // Both the thumbnail and the play icon open movieUrl in a Custom Tab.
        thumbnailIv.setOnClickListener {
            launchInChromeTab()
        }
        playIv.setOnClickListener {
            launchInChromeTab()
        }
        // Same two-stage pattern for the favourites list: the raw response triggers the parse, and
        // the parsed FavouriteList arrives on FavResponse.
        movieDetailsViewModel.favApiResponse
            .observe(this, Observer { movieDetailsViewModel.parseFavResponse() })
        movieDetailsViewModel.FavResponse.observe(this, {
            favResponse = it
            gson.toJson(favResponse)
            Log.e(TAG, "favs: " + favResponse.series.size)
            Log.e(TAG, "favs: " + favResponse.publishers.size)
            Log.e(TAG, "favs: " + favResponse.movies.size)
            Log.e(TAG, "favs: " + favResponse.posts.size)
            // The cast succeeds only if the parsed movies collection is an ArrayList.
            movielist = favResponse.movies as ArrayList<Movie>;

        })

        movieDetailsViewModel.favresponse.observe(this) {

        }
        movieDetailsViewModel.fav.observe(this) {
            Log.e(TAG, "onCreate: ${it!!}")
        }

        // Fills the reused request with the stored user id, app version, movie id, a fixed package
        // id and "android". It then flips the favourite state optimistically: icon, toast and
        // analytics first, then the local database call. It reads movieResponseList[0], so details
        // must already have loaded.
        favLayout.setOnClickListener {
            movieFavourite.userId = Repository.sharedPrefUtil.getString("USER_ID")
            movieFavourite.appVersion =
                Repository.sharedPrefUtil.getString("APPVERSION")
            movieFavourite.keyId = movieId
            movieFavourite.packageId =
                "livetv.movies.freemovies.watchtv.tvshows"
            movieFavourite.osPlatform = "android"
            if (isAlreadyFavourite) {
                val params = Bundle()
                params.putString("mediaType", "movie")
                params.putString("titleId", movieResponseList[0].title)
                params.putString("imgLink", movieResponseList[0].thumbnail[0])
                params.putString("section", "social")
                params.putString("click_type", "unfavourite")
                AnalyticsManager.logEvent("videoPlayer", params, false)
                isAlreadyFavourite = false
                favIv.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@MovieDetailsActivityNew,
                        R.drawable.favourite_icon_inactive
                    )
                )
                Toast.makeText(
                    this@MovieDetailsActivityNew,
                    "Removed from favourites",
                    Toast.LENGTH_LONG
                ).show()

                movieDetailsViewModel.removeFromDb(
                    this@MovieDetailsActivityNew, movieId,
                    movieFavourite
                )
            } else {
                val params = Bundle()
                params.putString("mediaType", "movie")
                params.putString("titleId", movieResponseList[0].title)
                params.putString("imgLink", movieResponseList[0].thumbnail[0])
                params.putString("section", "social")
                params.putString("click_type", "mark favourite")
                AnalyticsManager.logEvent("videoPlayer", params, false)
                isAlreadyFavourite = true

                favIv.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@MovieDetailsActivityNew,
                        R.drawable.favourite_icon_active
                    )
                )
                Toast.makeText(
                    this@MovieDetailsActivityNew,
                    "Added to favourites",
                    Toast.LENGTH_LONG
                ).show()
                // If movie is not a MoviesModel, the cast throws; the catch prints the exception
                // and retries the insert with movie cast to Movie.
                try {
                    movieDetailsViewModel.addToDb(
                        this, movie as MoviesModel,
                        movieFavourite
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    movieDetailsViewModel.addToDb(
                        this@MovieDetailsActivityNew, movie as Movie,
                        movieFavourite
                    )
                }
            }
        }

        movieDetailsViewModel.updownresponse.observe(this) {

        }

        movieDetailsViewModel.updown.observe(this) {
            Log.e(TAG, "onCreate: ${it!!}")
        }

        // The like request is sent before the local state is inspected. Starting from 10 likes and
        // 3 dislikes: if the movie was disliked, it becomes 11/2 with the like icon active; if it
        // was already liked, it becomes 9/3 with no analytics event; otherwise it becomes 11/3.
        likeLayout.setOnClickListener {
            likeOrDislikeApi(true)
            if (isAlreadyDisliked) {
                val params = Bundle()
                params.putString("mediaType", "movie")
                params.putString("titleId", movieResponseList[0].title)
                params.putString("imgLink", movieResponseList[0].thumbnail[0])
                params.putString("section", "social")
                params.putString("click_type", "like")
                AnalyticsManager.logEvent("videoPlayer", params, false)
                dislikesValue--
                isAlreadyDisliked = false
                likesValue++
                isAlreadyLiked = true
                likeCount.text = likesValue.toString()
                disLikeCount.text = dislikesValue.toString()
                disLikeIv.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@MovieDetailsActivityNew,
                        R.drawable.ic_thumb_down
                    )
                )
                likeIv.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@MovieDetailsActivityNew,
                        R.drawable.ic_thumb_up_active
                    )
                )
            } else if (isAlreadyLiked) {
                likesValue--
                isAlreadyLiked = false
                likeCount.text = likesValue.toString()
                likeIv.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@MovieDetailsActivityNew,
                        R.drawable.ic_thumb_up
                    )
                )
            } else {
                val params = Bundle()
                params.putString("mediaType", "movie")
                params.putString("titleId", movieResponseList[0].title)
                params.putString("imgLink", movieResponseList[0].thumbnail[0])
                params.putString("section", "social")
                params.putString("click_type", "like")
                AnalyticsManager.logEvent("videoPlayer", params, false)
                likesValue++
                isAlreadyLiked = true
                likeCount.text = likesValue.toString()
                likeIv.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@MovieDetailsActivityNew,
                        R.drawable.ic_thumb_up_active
                    )
                )
            }
        }
        // Mirror of the like handler. Starting from 10/3: if the movie was liked, it becomes 9
        // likes/4 dislikes; if it was already disliked, it becomes 10/2 with no analytics event;
        // otherwise it becomes 10/4.
        disLikeLayout.setOnClickListener {
            likeOrDislikeApi(false)
            if (isAlreadyLiked) {
                val params = Bundle()
                params.putString("mediaType", "movie")
                params.putString("titleId", movieResponseList[0].title)
                params.putString("imgLink", movieResponseList[0].thumbnail[0])
                params.putString("section", "social")
                params.putString("click_type", "dislike")
                AnalyticsManager.logEvent("videoPlayer", params, false)
                likesValue--
                isAlreadyLiked = false
                dislikesValue++
                isAlreadyDisliked = true
                disLikeCount.text = dislikesValue.toString()
                likeCount.text = likesValue.toString()
                disLikeIv.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@MovieDetailsActivityNew,
                        R.drawable.ic_thumb_down_active
                    )
                )
                likeIv.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@MovieDetailsActivityNew,
                        R.drawable.ic_thumb_up
                    )
                )
            } else if (isAlreadyDisliked) {
                dislikesValue--
                isAlreadyDisliked = false
                disLikeCount.text = dislikesValue.toString()
                disLikeIv.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@MovieDetailsActivityNew,
                        R.drawable.ic_thumb_down
                    )
                )
            } else {
                val params = Bundle()
                params.putString("mediaType", "movie")
                params.putString("titleId", movieResponseList[0].title)
                params.putString("imgLink", movieResponseList[0].thumbnail[0])
                params.putString("section", "social")
                params.putString("click_type", "dislike")
                AnalyticsManager.logEvent("videoPlayer", params, false)
                dislikesValue++
                isAlreadyDisliked = true
                disLikeCount.text = dislikesValue.toString()
                disLikeIv.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@MovieDetailsActivityNew,
                        R.drawable.ic_thumb_down_active
                    )
                )
            }
        }

        // Logs the share click, then builds a short dynamic link for the movie id. The chooser
        // opens only when the asynchronous link creation succeeds; on failure the error is only
        // logged and nothing is shared.
        shareLayout.setOnClickListener {
            val params = Bundle()
            params.putString("mediaType", "movie")
            params.putString("titleId", movieResponseList[0].title)
            params.putString("imgLink", movieResponseList[0].thumbnail[0])
            params.putString("section", "social")
            params.putString("click_type", "share")
            AnalyticsManager.logEvent("videoPlayer", params, false)
            FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse("https://www.sample-host.example/movie/$movieId"))
                .setDomainUriPrefix("https://links.sample-host.example")
                // Open links with this app on Android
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
                .addOnSuccessListener { shortLong ->
                    // Short link created

                    val shortLink = shortLong.shortLink
                    Log.e(TAG, "getLink:$shortLink")
                    shareMovie(shortLink.toString())
                }
                .addOnFailureListener { e ->
                    // Error
                    Log.e(TAG, "getLink:" + e.message)
                }
        }

        
        // Network errors show at most one Alerter at a time, lasting 10000 ms. The show and hide
        // listeners keep isAlerterShown in step, so repeated NETWORK emissions while an alert is
        // visible are ignored.
        movieDetailsViewModel.getMutableErrorType()
            .observe(this) { errorType: ErrorType? ->
                if (errorType == ErrorType.NETWORK) {
                    if (!isAlerterShown) {
                        Alerter.create(this)
                            .setTitle("Internet not available")
                            .setText("Click here to retry")
                            .setBackgroundColorRes(R.color.colorPrimaryDark)
                            .setOnClickListener {
                                // Retry re-requests the details if they never arrived, otherwise the
                                // genre at the current genresCount, so the chain resumes where the
                                // network failure stopped it.
                                if (!::movieResponseList.isInitialized) movieDetailsViewModel.getMovieDetails(movieId)
                                else if (genresCount in movieTags.indices) movieDetailsViewModel.setGenre(movieTags[genresCount])
                            }
                            .setDuration(10000)
                            .setOnShowListener { isAlerterShown = true }
                            .setDuration(10000)
                            .setOnHideListener { isAlerterShown = false }
                            .show()
                    }
                }
            }


    }

    /**
     * Starts the related-movies chain at the last tag. With tags [Action, Drama, Comedy], Comedy
     * (index 2) is requested first. Each result then lowers the index, requesting Drama and then
     * Action, and the chain stops at -1. An empty tag list gives -1 and no request.
     */
    private fun getRelatedMovies() {
        movieTags = movieResponseList[0].tags as ArrayList<String>
        genresCount = movieTags.size - 1
        if (genresCount >= 0) {
            movieDetailsViewModel.setGenre(movieTags[genresCount])
            movieDetailsViewModel.setGenre(movieTags[genresCount])
        }

        movieDetailsViewModel.moviesApiResponse
            .observe(this, Observer { movieDetailsViewModel.parseMoviesResponse() })
        movieDetailsViewModel.movieResponseByGenre
            .observe(this@MovieDetailsActivityNew, {
                // Skips the current movie and any movie the list already contains, where contains
                // compares by Movie equality. Overlapping genres therefore add each movie once.
                for (movie in it as ArrayList<Movie>) {
                    if (movie.movie_id != movieId)
                        if (!relatedMoviesList.contains(movie)) relatedMoviesList.add(movie)
                }
                setupRelatedMovies()
                genresCount--
                if (genresCount >= 0) movieDetailsViewModel.setGenre(movieTags[genresCount])

            })
    }

    /**
     * Builds a two-key bundle. For example, ("ratingPopupShown", "false", 3.0f) gives
     * ratingPopupShown="false" and ratingPopupRated="3.0", logged under the "Rating" event.
     */
    private fun sendFirebaseEvent(status: String, completed: String, rating: Float) {
        val params = Bundle()
        params.putString(status, completed)
        params.putString("ratingPopupRated", rating.toString())
        AnalyticsManager.logEvent("Rating", params, true)
    }

    @SuppressLint("SetTextI18n")
    private fun setMovieDetails() {
        // Joins the names with ", " and no trailing separator. For example, ["A", "B", "C"] gives
        // "A, B, C". An empty list makes the range 0..-1 empty and gives "". The duration text
        // comes from Utils, and its !! throws on a null result.
        movieResponse = movieResponseList[0]
        descTv.text = movieResponse.description
        durationTV.text =
            Utils().getDurationString(movieResponse.duration)!!
        var cast = ""
        var directors = ""
        for (i in 0..movieCast.size - 1) {
            cast = if (i == movieCast.size - 1) cast + movieCast[i]
            else cast + movieCast[i] + ", "
        }
        for (i in 0..movieDirectors.size - 1) {
            directors =
                if (i == movieDirectors.size - 1) directors + movieDirectors[i] else directors + movieDirectors[i] + ", "
        }
        castTv.text = cast
        directorTv.text = directors
    }

    /**
     * Both branches fill identical fields; only the view-model call differs. The activity is
     * passed as the token listener.
     */
    fun likeOrDislikeApi(isLiked: Boolean) {
        if (isLiked) {
            movieLikeDislike.userId = sharedPrefUtil.getString("USER_ID")
            movieLikeDislike.appVersion =
                sharedPrefUtil.getString("APPVERSION")
            movieLikeDislike.keyId = movieId
            movieLikeDislike.packageId =
                "livetv.movies.freemovies.watchtv.tvshows"
            movieLikeDislike.osPlatform = "android"
            Log.d("1200__", movieLikeDislike.toString())
            movieDetailsViewModel.likeMovie(movieLikeDislike, this);
        } else {
            movieLikeDislike.userId = sharedPrefUtil.getString("USER_ID")
            movieLikeDislike.appVersion =
                sharedPrefUtil.getString("APPVERSION")
            movieLikeDislike.keyId = movieId
            movieLikeDislike.packageId =
                "livetv.movies.freemovies.watchtv.tvshows"
            movieLikeDislike.osPlatform = "android"
            Log.d("1200__1", movieLikeDislike.toString())
            movieDetailsViewModel.dislikeMovie(movieLikeDislike, this);
        }
    }

    /**
     * The shared text is share_pt1, the title, share_pt2 and the link, joined by single spaces.
     */
    private fun shareMovie(url: String) {

        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, getString(R.string.share_pt1) + " "+movieTitle+" " + getString(R.string.share_pt2) + " "+url)
        }

        startActivity(Intent.createChooser(sendIntent, "Share with"))
    }

    /**
     * Copies the server's self flags into the local state. Liked sets only the like icon active,
     * disliked sets only the dislike icon active, and neither resets both icons. The favourite
     * icon is set independently.
     */
    private fun updateLikeDislikeAndFavUI(movie: Movie) {
        isAlreadyLiked = movie.selfLiked
        isAlreadyDisliked = movie.selfDisliked
        isAlreadyFavourite = movie.selfFavourite

        if (movie.selfLiked) {
            likeIv.setImageDrawable(
                ContextCompat.getDrawable(
                    this@MovieDetailsActivityNew,
                    R.drawable.ic_thumb_up_active
                )
            )
        } else if (movie.selfDisliked) {
            disLikeIv.setImageDrawable(
                ContextCompat.getDrawable(
                    this@MovieDetailsActivityNew,
                    R.drawable.ic_thumb_down_active
                )
            )
        }
        else {
            likeIv.setImageDrawable(
                ContextCompat.getDrawable(
                    this@MovieDetailsActivityNew,
                    R.drawable.ic_thumb_up
                )
            )
            disLikeIv.setImageDrawable(
                ContextCompat.getDrawable(
                    this@MovieDetailsActivityNew,
                    R.drawable.ic_thumb_down
                )
            )
        }
        if (movie.selfFavourite) {
            favIv.setImageDrawable(
                ContextCompat.getDrawable(
                    this@MovieDetailsActivityNew,
                    R.drawable.favourite_icon_active
                )
            )
        } else {
            favIv.setImageDrawable(
                ContextCompat.getDrawable(
                    this@MovieDetailsActivityNew,
                    R.drawable.favourite_icon_inactive
                )
            )
        }
    }

    /**
     * Forces the Chrome package on the Custom Tab intent. Any exception from launching, such as no
     * activity handling it, is only printed, and nothing opens.
     */
    fun launchInChromeTab() {
        val builder = CustomTabsIntent.Builder()
        builder.setToolbarColor(
            ContextCompat.getColor(
                this,
                R.color.colorPrimary
            )
        )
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
        val customTabsIntent = builder.build()
        try {
            customTabsIntent.intent.setPackage("com.android.chrome")
            customTabsIntent.launchUrl(this, Uri.parse(movieUrl))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private var isCastEllipsized = true
    /**
     * The global-layout listener runs on every layout pass of castTv. It marks the text truncated
     * when the last line has ellipsized characters. Truncated shows the button with "view more";
     * otherwise the label becomes "show less". A null layout is only logged.
     */
    private fun checkCastEllipsedOrNot() {
        castTv.viewTreeObserver.addOnGlobalLayoutListener {
            val layout = castTv.layout
            if (layout != null) {
                val lines: Int = layout.lineCount
                if (lines > 0) isCastEllipsized =
                    layout.getEllipsisCount(lines - 1) > 0
                if (isCastEllipsized) {
                    viewMoreCast.visibility = View.VISIBLE
                    viewMoreCast.text = getString(R.string.view_more)
                } else {
                    viewMoreCast.text = getString(R.string.show_less)
                }
            } else {
                Log.e(TAG, "checkCastEllipsedOrNot: NULL")
            }
        }
    }

    /**
     * Same check for the description, using literal labels instead of string resources.
     */
    fun checkEllipsedOrNot() {
        descTv.viewTreeObserver.addOnGlobalLayoutListener {
            val layout = descTv.layout
            if (layout != null) {
                val lines: Int = layout.lineCount
                if (lines > 0) isEllipsized =
                    layout.getEllipsisCount(lines - 1) > 0
                if (isEllipsized) {
                    viewMoreDesc.visibility = View.VISIBLE
                    viewMoreDesc.text = "View more"
                } else {
                    viewMoreDesc.text = "Show less"
                }
            } else {
                Log.e(TAG, "checkEllipsedOrNot: NULL")
            }
        }
    }

    /**
     * A full refresh, because the genre observer may add several items anywhere in the list.
     */
    fun setupRelatedMovies() {
        moviesAdapter.notifyDataSetChanged()
    }

    /**
     * Delegates to the back arrow so a system back takes the same path.
     */
    override fun onBackPressed() {
        backArrow.performClick()
    }

    /**
     * Assigned only when the remote-config JSON parses in onCreate.
     */
    lateinit var remoteConfigAdsModel: RemoteConfigAdsModel

    /**
     * Each successful load appends the ad, schedules the next reload, and shows and fills the
     * container. A failure also schedules a reload and hides the container. Loading is gated: with
     * VERSION_CODE 60 and a stored live version of 55, SHOW_ADS_ABOVE_LIVE_VERSION must be true;
     * with 50 it loads directly. If nothing loads, no reload is ever scheduled.
     */
    private fun loadAds() {
        val adLoader = AdLoader.Builder(
            this,
            getString(R.string.medium_native_id)
        )
            .forNativeAd { nativeAd ->
                mNativeAds.add(nativeAd)
                refreshAds()

                if (findViewById<View>(R.id.homeUnifiedNative1) != null) {
                    findViewById<View>(R.id.homeUnifiedNative1).visibility =
                        View.VISIBLE

                    populateNativeAdView(
                        nativeAd,
                        findViewById<View>(R.id.homeUnifiedNative1)
                            .findViewById(R.id.ad_view)
                    )
                    updateNativeAdColor(
                        findViewById<View>(R.id.homeUnifiedNative1)
                            .findViewById(R.id.ad_view),
                        sharedPrefUtil.getString("native_ad_colors")
                            .toString()
                    )
                }
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(errorCode: LoadAdError) {
                    refreshAds()
                    Log.d("858__", errorCode.toString())
                    if (findViewById<View>(R.id.homeUnifiedNative1) != null) {
                        findViewById<View>(R.id.homeUnifiedNative1).visibility =
                            View.GONE
                    }
                }
            })
            .withNativeAdOptions(NativeAdOptions.Builder().build())
            .build()
        if (showAds) {
            if ((BuildConfig.VERSION_CODE > sharedPrefUtil.getInt(
                    "CURRENTLIVE_VERSION_WITH_ADS",
                    51
                ))
            ) {
                if (sharedPrefUtil.getBoolean(
                        "SHOW_ADS_ABOVE_LIVE_VERSION",
                        false
                    )
                )
                    adLoader.loadAd(AdRequest.Builder().build())
            } else {
                adLoader.loadAd(AdRequest.Builder().build())
            }
        }
    }

    /**
     * Binds the asset views, then hides each optional asset (icon, body, media, call to action)
     * that the ad lacks. The headline is treated as required. setNativeAd comes last so the view
     * is registered with its assets already filled.
     */
    private fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
        adView.iconView = adView.findViewById(livetv.movies.freemovies.watchtv.tvshows.R.id.ad_icon)
        adView.headlineView = adView.findViewById(livetv.movies.freemovies.watchtv.tvshows.R.id.ad_headline)
        adView.bodyView = adView.findViewById(livetv.movies.freemovies.watchtv.tvshows.R.id.ad_body)
        adView.callToActionView = adView.findViewById(livetv.movies.freemovies.watchtv.tvshows.R.id.ad_call_to_action)
        adView.mediaView = adView.findViewById(R.id.ad_media)
        (adView.headlineView as TextView?)!!.setText(nativeAd.getHeadline())
        adView.headlineView?.visibility = View.VISIBLE

        // Set other ad assets.
        if (nativeAd.getIcon() == null) {
            adView.iconView?.visibility = View.GONE
        } else {
            adView.iconView?.visibility = View.VISIBLE
            (adView.iconView as ImageView?)!!.setImageDrawable(nativeAd.getIcon()!!.drawable)
        }
        if (nativeAd.getBody() == null) {
            adView.bodyView?.visibility = View.GONE
        } else {
            adView.bodyView?.visibility = View.VISIBLE
            (adView.bodyView as TextView?)!!.setText(nativeAd.getBody())
        }

        if (nativeAd.mediaContent == null) {
            adView.mediaView?.visibility = View.GONE
        } else {
            adView.mediaView?.visibility = View.VISIBLE
            adView.mediaView!!.setMediaContent(nativeAd.mediaContent)
        }

        if (nativeAd.getCallToAction() == null) {
            adView.callToActionView?.visibility = View.GONE
        } else {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as TextView?)!!.setText(nativeAd.getCallToAction())
        }

        adView.setNativeAd(nativeAd)
    }

    /**
     * Requests the review flow info and, on success, launches it. The Play review API does not
     * report whether the user actually reviewed, so completion of the launch is treated as a
     * submission: the flag is stored, the event is logged and the card is hidden. On failure only
     * a toast appears and the card stays.
     */
    private fun startInAppReviewFlow(rating: Float) {
        manager = ReviewManagerFactory.create(this)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                reviewInfo = task.result
                val flow = manager.launchReviewFlow(this, reviewInfo)
                flow.addOnCompleteListener {
                    sharedPrefUtil.putBoolean("rating_submitted", true)
                    sendFirebaseEvent("ratingPopupCompleted", "true", rating)
                    ratingDialog.visibility = View.GONE
                    Toast.makeText(this, "Rating submitted successfully.", Toast.LENGTH_SHORT).show()
                }
            } else {
                // There was some problem, log or handle the error code.
                Toast.makeText(this, "Something went wrong. Please try again later.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Schedules one loadAds call after adRefreshTimeout ms; loadAds in turn calls this on success
     * or failure, which keeps the loop going.
     */
    private fun refreshAds() {
        adsHandler.postDelayed({ loadAds() }, adRefreshTimeout.toLong())
    }

    private fun removeAdHandlerCallbacks() {
        // A null token removes every pending callback and message on this handler.
        adsHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Cancels pending reloads so loadAds does not run after the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        removeAdHandlerCallbacks()
    }

    /**
     * Null until an interstitial load succeeds; a failed load resets it to null.
     */
    var mInterstitialAd: InterstitialAd? = null
    /**
     * Shows the interstitial only if one has loaded. The callback installed afterwards reloads a
     * fresh interstitial once the shown one is dismissed.
     */
    private fun showInterstitialAd() {

        if (mInterstitialAd != null) {

            mInterstitialAd?.show(this)
        }
        mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)
            }

            override fun onAdShowedFullScreenContent() {

                super.onAdShowedFullScreenContent();
            }

            override fun onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                InterstitialAd.load(
                    this@MovieDetailsActivityNew,
                    getString(R.string.page_exit_inter_id),
                    AdRequest.Builder().build(),
                    object : InterstitialAdLoadCallback() {
                        override fun onAdLoaded(interstitialAd: InterstitialAd) {
                            mInterstitialAd = interstitialAd
                        }

                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            mInterstitialAd = null
                        }
                    })
            }
        }
    }


    /**
     * Exit interstitials need SHOW_ADS (default false). Beyond that they use the same version gate
     * as native ads: above the stored live version (default 51), SHOW_ADS_ABOVE_LIVE_VERSION must
     * also be true.
     */
    private fun loadExitPageAd() {
        Log.d("hsd", ": AdCalled")
        if (sharedPrefUtil.getBoolean("SHOW_ADS", false)) {
            if ((BuildConfig.VERSION_CODE > sharedPrefUtil.getInt(
                    "CURRENTLIVE_VERSION_WITH_ADS",
                    51
                ))
            ) {
                if (sharedPrefUtil.getBoolean(
                        "SHOW_ADS_ABOVE_LIVE_VERSION", false
                    )
                ) {
                    InterstitialAd.load(this,
                        getString(R.string.page_exit_inter_id),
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
            } else {
                InterstitialAd.load(this,
                    getString(R.string.page_exit_inter_id),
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
        }
    }
}
