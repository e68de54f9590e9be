/*
 * Shows the details of one series, named by the required "seriesId" intent extra. It asks
 * DbSeriesViewModel for the series details, and once a Series arrives it shows the poster,
 * platform logo, title and description, requests the seasons and episodes, and wires up the
 * favourite, share, like, dislike and season-picker controls. Each request goes through two
 * stages: a view-model LiveData emits the raw API response, the activity asks the view model to
 * parse it, and the parsed Series or SeriesDetail then drives the UI. An "Unauthorized request"
 * error starts a token fetch. When new tokens arrive, the observer stores them and repeats the
 * pending request, chosen by whether series is already initialized. Like and dislike counts change
 * on screen right away, without waiting for the server's reply.
 */
package com.pellenex.freelivetv.movies.ui.dbseries

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Layout
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.PopupMenu
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.RequestQueue
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.pellenex.freelivetv.movies.BuildConfig
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.adapters.EpisodesAdapter
import com.pellenex.freelivetv.movies.analytics.AnalyticsManager
import com.pellenex.freelivetv.movies.helpers.CustomTabHelper
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
import com.pellenex.freelivetv.movies.models.DetailsOfSeries
import com.pellenex.freelivetv.movies.models.Episode
import com.pellenex.freelivetv.movies.models.LoginData
import com.pellenex.freelivetv.movies.models.Series
import com.pellenex.freelivetv.movies.models.SeriesDetail
import com.pellenex.freelivetv.movies.models.SeriesLikeDislike
import com.pellenex.freelivetv.movies.models.TokenResponse
import com.pellenex.freelivetv.movies.networking.ErrorType
import com.tapadoo.alerter.Alerter
import kotlinx.android.synthetic.main.activity_db_series.*
import java.util.ArrayList

/**
 * Passes itself as the IAccessTokenListener to getAccessToken, likeSeries and dislikeSeries. Its
 * observeAccessTokenResponse hook subscribes to like/dislike responses.
 */
class DbSeriesActivity : AppCompatActivity(), IAccessTokenListener {
    private var customTabHelper = CustomTabHelper()
    val TAG = "DbSeriesActivity"
    /**
     * Holds the latest string emitted by errorResponse.
     */
    var errorMsg = ""
    lateinit var seriesDetail: SeriesDetail
    lateinit var tokenResponse: TokenResponse
    lateinit var sharedPrefUtil: SpUtil
    var requestQueue: RequestQueue? = null
    private lateinit var dbSeriesViewModel: DbSeriesViewModel
    /**
     * Whether this lateinit is initialized decides which request to repeat after a token refresh
     * or a network retry: seasons and episodes when it is set, series details when it is not.
     */
    lateinit var series: Series
    /**
     * Detail requests send this id with a "series_" prefix, while like and dislike requests send
     * it unprefixed as keyId.
     */
    var seriesId = ""
    var isFromDeepLink = false
    /**
     * A single instance is reused for every like and dislike request, and its fields are
     * overwritten before each send.
     */
    var seriesLikeDislike = SeriesLikeDislike()
    /**
     * These counters are seeded from the server's upvote and downvote counts, then moved by one on
     * each tap so the labels update without a refetch.
     */
    var likesValue = 0
    var dislikesValue = 0
    /**
     * True when the last visible line of descTv is cut off. The view-more click reads it to decide
     * between expanding and collapsing.
     */
    var isEllipsized = true
    var isAlreadyFavourite = false
    /**
     * Seeded from selfLiked and selfDisliked. The tap handlers clear one flag whenever they set
     * the other.
     */
    var isAlreadyLiked = false
    var isAlreadyDisliked = false

    /**
     * Holds the episodes of the season currently shown; it is replaced when the user picks another
     * season.
     */
    lateinit var episodesList : ArrayList<Episode>

    lateinit var episodesAdapter: EpisodesAdapter

    /**
     * Holds the sum of episodes across all seasons, which setupViews uses for the count label.
     */
    var episodesCount = 0
    var isAlerterShown = false

    /**
     * Setup order: the layout, a loading state, the view model, the intent extras, the observers,
     * then the first details request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_db_series)

        sharedPrefUtil = SpUtil.getInstance()!!

        backArrow.setOnClickListener {
            finish()
        }
        loadingView.visibility = View.VISIBLE
        contentLayout.visibility = View.GONE
        dbSeriesViewModel = ViewModelProvider(this).get(DbSeriesViewModel::class.java)
        // Both `!!` throw a NullPointerException if the activity is started without a "seriesId"
        // extra.
        seriesId = intent!!.getStringExtra("seriesId")!!
        // Defaults to false when the extra is absent.
        isFromDeepLink = intent!!.getBooleanExtra("IS_FROM_DEEPLINK", false)

        // Stays hidden until setupViews shows it once the SeriesDetail has arrived.
        seasonLayout.visibility = View.GONE

        // Credentials used to request a new access token on "Unauthorized request"
        val loginData = LoginData()
        loginData.password = "PASSWORD_PLACEHOLDER"
        loginData.username = "demo_user"
        // New tokens are stored under "TOKEN" and "REFRESH_TOKEN", then the seasons and episodes
        // request is repeated. If series has not been delivered yet, the series details request
        // is repeated instead.
        dbSeriesViewModel.tokenResponse.observe(this) {
            tokenResponse = it
            sharedPrefUtil.putString(
                "TOKEN",
                tokenResponse.access
            )
            sharedPrefUtil.putString(
                "REFRESH_TOKEN",
                tokenResponse.refresh
            )
            if (::series.isInitialized) {
                dbSeriesViewModel.getSeasonsAndEpisodes(series.series_id)
            } else {
                dbSeriesViewModel.getSeriesDetails("series_" + seriesId)
            }
        }

        // Empty strings are ignored. The exact text "Unauthorized request" starts a token fetch,
        // whose result reaches the tokenResponse observer above. Any other message is shown as a
        // toast.
        dbSeriesViewModel.errorResponse.observe(this) {
            errorMsg = it
            if (errorMsg.isNotEmpty()) {
                if (errorMsg == "Unauthorized request") {
                    dbSeriesViewModel.getAccessToken(loginData, this)
                } else {
                    Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show()
                }
            }
        }
        dbSeriesViewModel.mutableErrorType.observe(this) {
            // isAlerterShown is set by the show and hide listeners, so only one banner appears at
            // a time. It stays for 10000 ms (10 s), and tapping it repeats the seasons and
            // episodes request, or the series details request if series has not arrived yet.
            if (it == ErrorType.NETWORK && !isAlerterShown) {
                Alerter.create(this)
                    .setTitle("Internet not available")
                    .setText("Click here to retry")
                    .setBackgroundColorRes(R.color.colorPrimaryDark)
                    .setOnClickListener {
                        if (::series.isInitialized) {
                            dbSeriesViewModel.getSeasonsAndEpisodes(series.series_id)
                        } else {
                            dbSeriesViewModel.getSeriesDetails("series_" + seriesId)
                        }
                    }
                    .setDuration(10000)
                    .setOnShowListener { isAlerterShown = true }
                    .setDuration(10000)
                    .setOnHideListener { isAlerterShown = false }
                    .show()
            }
        }
        // LiveData hands its latest value to observers added later, so the response still reaches
        // seriesApiResponse even though initListeners registers that observer after this call.
        dbSeriesViewModel.getSeriesDetails(
            "series_" + seriesId
        )
        initListeners()
        // The global-layout listener runs after each layout pass, so the label stays in step with
        // the description text that initListeners sets later.
        checkEllipsedOrNot()

        // A truncated description is expanded to unlimited lines with no ellipsis; an expanded one
        // is collapsed back to 3 lines ending in an ellipsis. Either way, checkEllipsedOrNot then
        // recomputes the label after the next layout.
        viewMoreDesc.setOnClickListener {
            if (isEllipsized) {
                descTv.setMaxLines(Int.MAX_VALUE)
                descTv.ellipsize = null
                checkEllipsedOrNot()
            } else {
                descTv.setMaxLines(3)
                descTv.ellipsize = TextUtils.TruncateAt.END
                checkEllipsedOrNot()
            }
        }
    }

    /**
     * Reads descTv's Layout after layout and treats the text as truncated when the last laid-out
     * line has an ellipsis count above zero. Example: with maxLines 3 and text needing 5 lines,
     * lineCount is 3, getEllipsisCount(2) > 0, and the label reads "View more". With zero lines,
     * isEllipsized keeps its previous value. The Layout is null before descTv is first measured,
     * and then only a log line is written. In the untruncated case only the label text changes;
     * visibility is left as it is.
     */
    fun checkEllipsedOrNot() {
        descTv.viewTreeObserver.addOnGlobalLayoutListener {
            val layout: Layout? = descTv.layout
            layout?.let {
                val lines = it.lineCount
                if (lines > 0) isEllipsized =
                    it.getEllipsisCount(lines - 1) > 0
                if (isEllipsized == true) {
                    viewMoreDesc.visibility = View.VISIBLE
                    viewMoreDesc.text = "View more"
                } else {
                    viewMoreDesc.text = "Show less"
                }
            } ?: run {
                Log.e(TAG, "checkEllipsedOrNot: NULL")
            }
        }
    }

    /**
     * Wires the two-stage flow: each raw series response triggers parseSeriesResponse, which feeds
     * seriesResponse. The seriesResponse observer then sets up the whole screen.
     */
    fun initListeners() {
        dbSeriesViewModel.seriesApiResponse.observe(
            this
        ) {
            dbSeriesViewModel.parseSeriesResponse()
        }
        dbSeriesViewModel.seriesResponse.observe(
            this
        ) {
            series = it
            loadingView.visibility = View.GONE
            loadingView.visibility = View.GONE
            if (series != null) {
                Log.e(TAG, "initListeners: NE")
                contentLayout.visibility = View.VISIBLE
                emptyTv.visibility = View.GONE
                // The reply travels through seriesDetailApiResponse to parseSeriesDetailResponse
                // and then to seriesDetail, which the two observers below handle.
                dbSeriesViewModel.getSeasonsAndEpisodes(series.series_id)
                dbSeriesViewModel.seriesDetailApiResponse.observe(
                    this
                ) {
                    dbSeriesViewModel.parseSeriesDetailResponse()
                }

                // Each SeriesDetail sets the like and dislike counts and counters, the user's own
                // vote and favourite icons, and the season and episode views.
                dbSeriesViewModel.seriesDetail.observe(this) {
                    seriesDetail = it
                    likeCount.text = seriesDetail.details.upvotes_count.toString()
                    disLikeCount.text = seriesDetail.details.downvotes_count.toString()
                    likesValue = seriesDetail.details.upvotes_count
                    dislikesValue = seriesDetail.details.downvotes_count
                    updateLikeDislikeAndFavUI(seriesDetail.details)
                    likeDislikeContainer.visibility = View.VISIBLE
                    setupViews()
                }

                Log.e(TAG, "onCreate:" + it.series_id)
                // DiskCacheStrategy.ALL makes Glide keep both the original and the transformed
                // image on disk.
                val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)

                // Uses the poster when posterUrl is non-empty and the first thumbnail otherwise.
                // The first thumbnail is also used if loading the poster throws.
                try {
                    if (series.posterUrl.isNotEmpty()) {
                        Glide.with(this).load(series.posterUrl)
                            .apply(options)
                            .into(thumbnailIv)
                    } else {
                        Glide.with(this).load(series.thumbnail!![0])
                            .apply(options)
                            .into(thumbnailIv)
                    }
                } catch (e: java.lang.Exception) {
                    Glide.with(this).load(series.thumbnail!![0])
                        .apply(options)
                        .into(thumbnailIv)
                }
                // Matches the platform name exactly and case-sensitively, so "TubiTv" must match
                // in that form. Any other value gets the generic plat_new logo.
                when (series.platform) {
                    "xumo" -> {
                        sourceIv.setImageResource(R.drawable.plat_xumo)
                    }
                    "popcornflix" -> {
                        sourceIv.setImageResource(R.drawable.plat_popcorn)
                    }
                    "youtube" -> {
                        sourceIv.setImageResource(R.drawable.plat_youtube)
                    }
                    "discoveryplus" -> {
                        sourceIv.setImageResource(R.drawable.plat_discovery_plus)
                    }
                    "TubiTv" -> {
                        sourceIv.setImageResource(R.drawable.plat_tubi)
                    }
                    "mxplayer" -> {
                        sourceIv.setImageResource(R.drawable.ic_mx_palyer)
                    }
                    else -> {
                        sourceIv.setImageResource(R.drawable.plat_new)
                    }
                }
                titleTv.text = series.title
                descTv.text = series.description
                // Opens the first episode of the first season in a Custom Tab.
                thumbnailIv.setOnClickListener {
                    launchInChromeTab()
                }

                // Builds one menu item per season, with item id k+1 for seasons[k]. Example: with
                // 3 seasons the ids are 1, 2 and 3, and picking 2 loads seasons[1]. If
                // seriesDetail has not arrived, reading it throws
                // UninitializedPropertyAccessException, and the catch shows the "Please wait"
                // toast instead.
                seasonLayout.setOnClickListener {
                    try {
                        val contextThemeWrapper: Context =
                            ContextThemeWrapper(this, R.style.PopupMenuTheme)
                        val popupMenu = PopupMenu(contextThemeWrapper, it)
                        // Adds no items when the season list is empty.
                        for (k in 0..seriesDetail.seasons.size - 1) {
                            popupMenu.menu.add(0, k + 1, k + 1, "Season " + (k + 1))
                        }
                        popupMenu.show()
                        popupMenu.setOnMenuItemClickListener { item ->
                            when (item.itemId) {
                                in 1..seriesDetail.seasons.size -> {
                            Log.e(TAG, "onCreate:" + "Season " + item.itemId)
                                    seasonNumTv.text = "Season " + item.itemId
                                    // Each pick builds a new EpisodesAdapter for the chosen season
                                    // instead of changing the current list.
                                    episodesList =
                                        seriesDetail.seasons[item.itemId - 1].episodes as ArrayList<Episode>
                                    episodesAdapter = EpisodesAdapter(
                                        this,
                                        episodesList
                                    )
                                    episodesRcv.adapter = episodesAdapter
                                    true
                                }
                                else -> false
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        Toast.makeText(
                            this,
                            "Please wait till the data is loaded",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }

                // Starts with an empty adapter so the list has one before setupViews fills it with
                // season 1.
                episodesList = ArrayList<Episode>()
                episodesRcv.layoutManager = LinearLayoutManager(
                    this,
                    LinearLayoutManager.VERTICAL,
                    false
                )
                episodesAdapter = EpisodesAdapter(
                    this,
                    episodesList
                )
                episodesRcv.adapter = episodesAdapter

                // Sets the first favourite icon from the local database. updateLikeDislikeAndFavUI
                // later replaces it with the server's selfFavourite value.
                if (dbSeriesViewModel.isFav(this, series.series_id)) {
                    favIv.setImageDrawable(resources.getDrawable(R.drawable.favourite_icon_active))
                } else {
                    favIv.setImageDrawable(resources.getDrawable(R.drawable.favourite_icon_inactive))
                }

                // Checks the database state at click time, then removes or adds the series and
                // flips the icon to match.
                favLayout.setOnClickListener {
                    if (dbSeriesViewModel.isFav(this, series.series_id)) {
                        dbSeriesViewModel.removeFromDb(this, series.series_id)
                        favIv.setImageDrawable(resources.getDrawable(R.drawable.favourite_icon_inactive))
                        Toast.makeText(this, "Removed from favourites", Toast.LENGTH_LONG).show()
                    } else {
                        dbSeriesViewModel.addToDb(this, series)
                        favIv.setImageDrawable(resources.getDrawable(R.drawable.favourite_icon_active))
                        Toast.makeText(this, "Added to favourites", Toast.LENGTH_LONG).show()
                    }
                }

                // Builds a Firebase short dynamic link whose path ends in series_id, with Android
                // parameters for this app's package and forced redirect enabled. Success passes
                // the short link to shareMovie; failure is only logged.
                shareLayout.setOnClickListener {
                    FirebaseDynamicLinks.getInstance().createDynamicLink()
                        .setLink(
                            Uri.parse(
                                "https://www.livetv-app.example/series/" + series.series_id
                            )
                        )
                        .setDomainUriPrefix("https://links.livetv-app.example")
                        .setAndroidParameters(
                            DynamicLink.AndroidParameters.Builder(
                                BuildConfig.APPLICATION_ID
                            ).build()
                        )
                        .setNavigationInfoParameters(
                            DynamicLink.NavigationInfoParameters.Builder()
                                .setForcedRedirectEnabled(true)
                                .build()
                        )
                        .buildShortDynamicLink()
                        .addOnSuccessListener { result ->
                            val shortLink = result.shortLink
                            Log.e(TAG, "getLink:" + shortLink)
                            shareMovie(shortLink.toString())
                        }
                        .addOnFailureListener {
                            Log.e(TAG, "getLink:" + it.message)
                        }
                }
                // Sends the request first, then updates the screen by case. Example with 10 likes
                // and 4 dislikes: after a previous dislike the counts become 11 and 3 and the
                // thumbs swap; after a previous like the like is undone and the count goes to 9;
                // with no vote it goes to 11. The analytics event is logged only in the cases that
                // add a like.
                likeLayout.setOnClickListener {
                    likeOrDislikeApi(true)
                    if (isAlreadyDisliked) {
                        val bundle = Bundle()
                        bundle.putString("section", "social")
                        bundle.putString("click_type", "like")
                        AnalyticsManager.logEvent("videoPlayer", bundle, false)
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
                        bundle.putString("section", "social")
                        bundle.putString("click_type", "like")
                        AnalyticsManager.logEvent("videoPlayer", bundle, false)
                        likesValue++
                        isAlreadyLiked = true
                        likeCount.text = likesValue.toString()
                        likeIv.setImageDrawable(resources.getDrawable(R.drawable.ic_thumb_up_active))
                    }
                }

                // Mirrors the like handler with the roles swapped. Example with 10 likes and 4
                // dislikes: after a previous like the counts become 9 and 5. Undoing a dislike
                // logs no analytics event.
                disLikeLayout.setOnClickListener {
                    likeOrDislikeApi(false)
                    if (isAlreadyLiked) {
                        val bundle = Bundle()
                        bundle.putString("section", "social")
                        bundle.putString("click_type", "dislike")
                        AnalyticsManager.logEvent("videoPlayer", bundle, false)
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
                        bundle.putString("section", "social")
                        bundle.putString("click_type", "dislike")
                        AnalyticsManager.logEvent("videoPlayer", bundle, false)
                        dislikesValue++
                        isAlreadyDisliked = true
                        disLikeCount.text = dislikesValue.toString()
                        disLikeIv.setImageDrawable(resources.getDrawable(R.drawable.ic_thumb_down_active))
                    }
                }
            } else {
                Log.e(TAG, "initListeners: E")
                contentLayout.visibility = View.GONE
                emptyTv.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Copies the user's vote and favourite flags from the server. When selfLiked is set, the
     * dislike icon is left untouched, and the like icon is left untouched when selfDisliked is
     * set; both are reset only when neither flag is set.
     */
    private fun updateLikeDislikeAndFavUI(details: DetailsOfSeries) {
        isAlreadyLiked = details.selfLiked
        isAlreadyDisliked = details.selfDisliked
        isAlreadyFavourite = details.selfFavourite
        if (details.selfLiked) {
            likeIv.setImageDrawable(resources.getDrawable(R.drawable.ic_thumb_up_active))
        } else if (details.selfDisliked) {
            disLikeIv.setImageDrawable(resources.getDrawable(R.drawable.ic_thumb_down_active))
        } else {
            likeIv.setImageDrawable(resources.getDrawable(R.drawable.ic_thumb_up))
            disLikeIv.setImageDrawable(resources.getDrawable(R.drawable.ic_thumb_down))
        }

        if (details.selfFavourite) {
            favIv.setImageDrawable(resources.getDrawable(R.drawable.favourite_icon_active))
        } else {
            favIv.setImageDrawable(resources.getDrawable(R.drawable.favourite_icon_inactive))
        }
    }

    /**
     * Subscribes parseLikeDislikeResponse to every like/dislike API response.
     */
    override fun observeAccessTokenResponse() {
        dbSeriesViewModel.likeDislikeApiResponse.observe(
            this
        ) {
            dbSeriesViewModel.parseLikeDislikeResponse()
        }
    }

    /**
     * Both branches fill the same fields, reading USER_ID and APPVERSION from SpUtil on each call,
     * and differ only in whether likeSeries or dislikeSeries is called. keyId is the raw seriesId,
     * without the "series_" prefix.
     */
    fun likeOrDislikeApi(isLiked: Boolean) {
        if (isLiked) {
            seriesLikeDislike.userId = sharedPrefUtil.getString("USER_ID")
            seriesLikeDislike.appVersion = sharedPrefUtil.getString("APPVERSION")
            seriesLikeDislike.keyId = seriesId
            seriesLikeDislike.packageId = BuildConfig.APPLICATION_ID
            seriesLikeDislike.osPlatform = "android"
            Log.d("1200__", seriesLikeDislike.toString())
            dbSeriesViewModel.likeSeries(
                seriesLikeDislike,
                this
            )
        } else {
            seriesLikeDislike.userId = sharedPrefUtil.getString("USER_ID")
            seriesLikeDislike.appVersion = sharedPrefUtil.getString("APPVERSION")
            seriesLikeDislike.keyId = seriesId
            seriesLikeDislike.packageId = BuildConfig.APPLICATION_ID
            seriesLikeDislike.osPlatform = "android"
            Log.d("1200__1", seriesLikeDislike.toString())
            dbSeriesViewModel.dislikeSeries(
                seriesLikeDislike,
                this
            )
        }
    }

    /**
     * The shared text is share_pt1, the title, share_pt2 and the link, joined by single spaces. A
     * chooser lets the user pick the target app.
     */
    private fun shareMovie(url: String) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            val theString: String = getString(
                R.string.share_pt1
            )
            val theString2: String = getString(
                R.string.share_pt2
            )
            putExtra(
                Intent.EXTRA_TEXT,
                theString + " " + series.title + " " + theString2 + " " + url
            )
        }
        startActivity(Intent.createChooser(sendIntent, "Share with"))
    }

    /**
     * Opens the first episode's URL in a Custom Tab pinned to the Chrome package, with the primary
     * toolbar colour and fade animations. Any exception from launching is caught and printed:
     * Chrome not installed, seriesDetail not yet set, or no seasons or episodes. The outer catch
     * silently ignores errors from building the intent.
     */
    fun launchInChromeTab() {
        try {
            val customTabsIntentBuilder = CustomTabsIntent.Builder()
            customTabsIntentBuilder.setToolbarColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorPrimary
                )
            )
            customTabsIntentBuilder.setShowTitle(true)
            customTabsIntentBuilder.setInstantAppsEnabled(false)
            customTabsIntentBuilder.setStartAnimations(
                this,
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
            customTabsIntentBuilder.setExitAnimations(
                this,
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
            val customTabsIntent = customTabsIntentBuilder.build()
            try {
                val packageName = "com.android.chrome"
                customTabsIntent.intent.setPackage(packageName)
                customTabsIntent.launchUrl(
                    this,
                    Uri.parse(seriesDetail.seasons[0].episodes[0].episode_url)
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Plural labels apply only to counts above one, so zero gives "0 season". Episodes are summed
     * across all seasons; for example, seasons of 8 and 5 episodes give "13 episodes".
     */
    fun setupViews() {
        seasonLayout.visibility = View.VISIBLE
        if (seriesDetail.seasons.size > 1) {
            seasonCountTv.text = "${seriesDetail.seasons.size} seasons"
        } else {
            seasonCountTv.text = "${seriesDetail.seasons.size} season"
        }

        for (i in seriesDetail.seasons) {
            episodesCount += i.episodes.size
        }
        if (episodesCount > 1) {
            episodeCountTv.text = "$episodesCount episodes"
        } else {
            episodeCountTv.text = "$episodesCount episode"
        }
        // Season 1 is shown by default; with no seasons the list is empty.
        episodesList = if (seriesDetail.seasons.isNotEmpty()) {
            seriesDetail.seasons[0].episodes as ArrayList<Episode>
        } else {
            ArrayList<Episode>()
        }
        episodesAdapter = EpisodesAdapter(
            this,
            episodesList
        )
        episodesRcv.adapter = episodesAdapter
    }

    /**
     * Goes through backArrow's click listener, so Back always ends in finish().
     */
    override fun onBackPressed() {
        backArrow.performClick()
    }
}
