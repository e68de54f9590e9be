package com.pellenex.freelivetv.movies.ui.tvdetails

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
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
import com.pellenex.freelivetv.movies.adapters.EpisodesAdapter
import com.pellenex.freelivetv.movies.analytics.AnalyticsManager
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
import com.pellenex.freelivetv.movies.models.DetailsOfSeries
import com.pellenex.freelivetv.movies.models.Episode
import com.pellenex.freelivetv.movies.models.LoginData
import com.pellenex.freelivetv.movies.models.RemoteConfigAdsModel
import com.pellenex.freelivetv.movies.models.SeriesDetail
import com.pellenex.freelivetv.movies.models.SeriesFavourite
import com.pellenex.freelivetv.movies.models.SeriesLikeDislike
import com.pellenex.freelivetv.movies.networking.ErrorType
import com.tapadoo.alerter.Alerter
import kotlinx.android.synthetic.main.activity_tv_details.*

/**
 * Series details opened from a series card (extras series_id, series_poster_url,
 * series_thumbnail_url, series_platform, series_title): seasons and episodes, like/dislike,
 * favourite and share, with an exit interstitial loaded through [InterstitialLoadCallback].
 */
class TvDetailsActivityNew : AppCompatActivity(), IAccessTokenListener {
    val TAG = "TvDetailsActivityNew"
    private lateinit var tvDetailsViewModel: TvDetailsViewModel
    lateinit var sharedPrefUtil: SpUtil
    lateinit var seriesDetail: SeriesDetail

    var mInterstitialAd: InterstitialAd? = null

    private var seriesId = ""
    private var seriesPosterUrl = ""
    private var seriesThumbnailUrl = ""
    private var seriesPlatform = ""
    private var seriesTitle = ""

    var errorMsg = ""
    var isEllipsized = true
    var isAlreadyLiked = false
    var isAlreadyDisliked = false
    var isAlreadyFavourite = false
    var likesValue = 0
    var dislikesValue = 0
    var isAlerterShown = false
    private var seriesLikeDislike = SeriesLikeDislike()
    private var seriesFavourite = SeriesFavourite()
    lateinit var episodesList: ArrayList<Episode>
    lateinit var episodesAdapter: EpisodesAdapter
    var showAds = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tv_details)
        sharedPrefUtil = SpUtil.getInstance()!!
        tvDetailsViewModel = ViewModelProvider(this).get(TvDetailsViewModel::class.java)

        try {
            val remoteConfigAdsModel: RemoteConfigAdsModel = Gson().fromJson(
                sharedPrefUtil.getString("remote_config_ads"),
                RemoteConfigAdsModelType().type
            )
            // If the stored config is missing or fails to parse, showAds stays true and the
            // SHOW_ADS checks alone decide.
            showAds = remoteConfigAdsModel.interstitial_11
        } catch (e: Exception) {
            e.printStackTrace()
        }
        loadExitPageAd()

        // Missing extras become empty strings, so later string checks never see null.
        seriesId = intent.getStringExtra("series_id") ?: ""
        seriesPosterUrl = intent.getStringExtra("series_poster_url") ?: ""
        seriesThumbnailUrl = intent.getStringExtra("series_thumbnail_url") ?: ""
        seriesPlatform = intent.getStringExtra("series_platform") ?: ""
        seriesTitle = intent.getStringExtra("series_title") ?: ""

        backArrow.setOnClickListener {
            // The ad is shown only if it has finished loading; otherwise the screen just closes.
            mInterstitialAd?.show(this)
            finish()
        }

        val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
        Glide.with(this)
            .load(if (seriesPosterUrl.isNotEmpty()) seriesPosterUrl else seriesThumbnailUrl)
            .apply(options)
            .into(thumbnailIv)
        // Platform keys are matched case-sensitively, so "TubiTv" must keep that casing; an
        // unknown or empty platform shows the generic plat_new icon.
        when (seriesPlatform) {
            "youtube" -> sourceIv.setImageResource(R.drawable.plat_youtube)
            "TubiTv" -> sourceIv.setImageResource(R.drawable.plat_tubi)
            "discoveryplus" -> sourceIv.setImageResource(R.drawable.plat_discovery_plus)
            "popcornflix" -> sourceIv.setImageResource(R.drawable.plat_popcorn)
            "xumo" -> sourceIv.setImageResource(R.drawable.plat_xumo)
            "mxplayer" -> sourceIv.setImageResource(R.drawable.ic_mx_palyer)
            else -> sourceIv.setImageResource(R.drawable.plat_new)
        }
        titleTv.text = seriesTitle
        seasonLayout.visibility = View.GONE
        likeDislikeContainer.visibility = View.GONE
        loadingView.visibility = View.VISIBLE

        episodesList = ArrayList()
        episodesRcv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        episodesAdapter = EpisodesAdapter(this, episodesList)
        episodesRcv.adapter = episodesAdapter

        val loginData = LoginData()
        loginData.password = "PASSWORD_PLACEHOLDER"
        loginData.username = "demo_user"
        // Tokens are saved before the retry so that the repeated request can read the fresh access
        // token.
        tvDetailsViewModel.tokenResponse.observe(this) {
            sharedPrefUtil.putString("TOKEN", it.access)
            sharedPrefUtil.putString("REFRESH_TOKEN", it.refresh)
            tvDetailsViewModel.getSeasonsAndEpisodes(seriesId)
        }
        tvDetailsViewModel.errorResponse.observe(this) {
            errorMsg = it
            if (errorMsg.isNotEmpty()) {
                if (errorMsg == "Unauthorized request") {
                    // Only this exact message starts a re-login; the tokenResponse observer then
                    // stores the new tokens and requests the seasons again.
                    tvDetailsViewModel.getAccessToken(loginData, this)
                } else {
                    Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show()
                }
            }
        }
        tvDetailsViewModel.mutableErrorType.observe(this) {
            // isAlerterShown is set and cleared by the alerter's show and hide listeners, so
            // network errors arriving while a banner is visible don't stack a second one.
            if (it == ErrorType.NETWORK && !isAlerterShown) {
                Alerter.create(this)
                    .setTitle("Internet not available")
                    .setText("Click here to retry")
                    .setBackgroundColorRes(R.color.colorPrimaryDark)
                    .setOnClickListener { tvDetailsViewModel.getSeasonsAndEpisodes(seriesId) }
                    .setDuration(10000)
                    .setOnShowListener { isAlerterShown = true }
                    .setOnHideListener { isAlerterShown = false }
                    .show()
            }
        }

        // The request starts before the result observers are added; LiveData hands its latest
        // value to an observer once it becomes active, so an early result is still delivered.
        tvDetailsViewModel.getSeasonsAndEpisodes(seriesId)
        // The raw response is parsed in the ViewModel, and the parsed result arrives through
        // seriesDetail below.
        tvDetailsViewModel.seriesDetailApiResponse.observe(this) {
            tvDetailsViewModel.parseSeriesDetailResponse()
        }
        tvDetailsViewModel.seriesDetail.observe(this) {
            // seriesDetail is lateinit and set only here; until then the season menu shows a
            // toast, the favourite tap returns early, and launchInChromeTab fails inside its
            // catch.
            seriesDetail = it
            loadingView.visibility = View.GONE
            descTv.text = seriesDetail.details.description
            likesValue = seriesDetail.details.upvotes_count
            dislikesValue = seriesDetail.details.downvotes_count
            likeCount.text = likesValue.toString()
            disLikeCount.text = dislikesValue.toString()
            updateLikeDislikeAndFavUI(seriesDetail.details)
            likeDislikeContainer.visibility = View.VISIBLE
            setupViews()
        }
        tvDetailsViewModel.favresponse.observe(this) {
            Log.d(TAG, "favourite: ${it.code()}")
        }

        checkEllipsedOrNot()
        viewMoreDesc.setOnClickListener {
            if (isEllipsized) {
                // Expanding lifts the line limit and removes the ellipsis; collapsing returns to 3
                // lines ending in an ellipsis.
                descTv.maxLines = Int.MAX_VALUE
                descTv.ellipsize = null
            } else {
                descTv.maxLines = 3
                descTv.ellipsize = TextUtils.TruncateAt.END
            }
            checkEllipsedOrNot()
        }

        // Artwork and play button open the first episode of the first season.
        thumbnailIv.setOnClickListener { launchInChromeTab() }
        playIv.setOnClickListener { launchInChromeTab() }

        seasonLayout.setOnClickListener {
            try {
                val contextThemeWrapper: Context = ContextThemeWrapper(this, R.style.PopupMenuTheme)
                val popupMenu = PopupMenu(contextThemeWrapper, it)
                // Menu item ids are 1-based, so item id k + 1 stands for seasons[k], e.g. "Season
                // 2" has id 2 and shows seasons[1].
                for (k in 0 until seriesDetail.seasons.size) {
                    popupMenu.menu.add(0, k + 1, k + 1, "Season " + (k + 1))
                }
                popupMenu.show()
                popupMenu.setOnMenuItemClickListener { item ->
                    if (item.itemId in 1..seriesDetail.seasons.size) {
                        seasonNumTv.text = "Season " + item.itemId
                        showEpisodes(item.itemId - 1)
                        true
                    } else false
                }
            } catch (e: Exception) {
                Toast.makeText(this, "Please wait till the data is loaded", Toast.LENGTH_LONG).show()
            }
        }

        favLayout.setOnClickListener {
            if (!this::seriesDetail.isInitialized) return@setOnClickListener
            seriesFavourite.userId = sharedPrefUtil.getString("USER_ID")
            seriesFavourite.appVersion = sharedPrefUtil.getString("APPVERSION")
            seriesFavourite.keyId = seriesId
            seriesFavourite.packageId = BuildConfig.APPLICATION_ID
            seriesFavourite.osPlatform = "android"
            val params = Bundle()
            params.putString("mediaType", "series")
            params.putString("titleId", seriesTitle)
            params.putString("section", "social")
            // The icon, toast and analytics change at once, before the database call, so a failed
            // write leaves the icon out of step with storage.
            if (isAlreadyFavourite) {
                params.putString("click_type", "unfavourite")
                AnalyticsManager.logEvent("videoPlayer", params, false)
                isAlreadyFavourite = false
                favIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.favourite_icon_inactive))
                Toast.makeText(this, "Removed from favourites", Toast.LENGTH_LONG).show()
                tvDetailsViewModel.removeFromDb(this, seriesId, seriesFavourite)
            } else {
                params.putString("click_type", "mark favourite")
                AnalyticsManager.logEvent("videoPlayer", params, false)
                isAlreadyFavourite = true
                favIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.favourite_icon_active))
                Toast.makeText(this, "Added to favourites", Toast.LENGTH_LONG).show()
                tvDetailsViewModel.addToDb(this, seriesDetail.details, seriesFavourite)
            }
        }

        // The request is sent with only the tap's direction; the counts and icons below are
        // updated on the client from the current flags, not from the server's reply.
        likeLayout.setOnClickListener {
            likeOrDislikeApi(true)
            // Switching from dislike to like moves one vote across, e.g. likes 10 and dislikes 3
            // become likes 11 and dislikes 2.
            if (isAlreadyDisliked) {
                logSocial("like")
                dislikesValue--
                isAlreadyDisliked = false
                likesValue++
                isAlreadyLiked = true
                disLikeIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_thumb_down))
                likeIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_thumb_up_active))
            } else if (isAlreadyLiked) {
                likesValue--
                isAlreadyLiked = false
                likeIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_thumb_up))
            } else {
                logSocial("like")
                likesValue++
                isAlreadyLiked = true
                likeIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_thumb_up_active))
            }
            likeCount.text = likesValue.toString()
            disLikeCount.text = dislikesValue.toString()
        }
        disLikeLayout.setOnClickListener {
            likeOrDislikeApi(false)
            // Mirror of the like handler: a dislike moves an existing like over, and a second
            // dislike tap withdraws it.
            if (isAlreadyLiked) {
                logSocial("dislike")
                likesValue--
                isAlreadyLiked = false
                dislikesValue++
                isAlreadyDisliked = true
                disLikeIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_thumb_down_active))
                likeIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_thumb_up))
            } else if (isAlreadyDisliked) {
                dislikesValue--
                isAlreadyDisliked = false
                disLikeIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_thumb_down))
            } else {
                logSocial("dislike")
                dislikesValue++
                isAlreadyDisliked = true
                disLikeIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_thumb_down_active))
            }
            likeCount.text = likesValue.toString()
            disLikeCount.text = dislikesValue.toString()
        }

        shareLayout.setOnClickListener {
            logSocial("share")
            // A short dynamic link is built first, and the share sheet opens only on success; a
            // failure is just logged.
            FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse("https://www.livetv-app.example/series/$seriesId"))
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
                .addOnSuccessListener { result -> shareSeries(result.shortLink.toString()) }
                .addOnFailureListener { Log.e(TAG, "getLink:" + it.message) }
        }
    }

    private fun logSocial(clickType: String) {
        val params = Bundle()
        params.putString("mediaType", "series")
        params.putString("titleId", seriesTitle)
        params.putString("section", "social")
        params.putString("click_type", clickType)
        AnalyticsManager.logEvent("videoPlayer", params, false)
    }

    private fun updateLikeDislikeAndFavUI(details: DetailsOfSeries) {
        isAlreadyLiked = details.selfLiked
        isAlreadyDisliked = details.selfDisliked
        // A series counts as a favourite if the server marks it or the local favourites store
        // already holds seriesId.
        isAlreadyFavourite = details.selfFavourite || tvDetailsViewModel.isFav(this, seriesId)
        likeIv.setImageDrawable(
            ContextCompat.getDrawable(this, if (details.selfLiked) R.drawable.ic_thumb_up_active else R.drawable.ic_thumb_up)
        )
        disLikeIv.setImageDrawable(
            ContextCompat.getDrawable(this, if (details.selfDisliked) R.drawable.ic_thumb_down_active else R.drawable.ic_thumb_down)
        )
        favIv.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                if (isAlreadyFavourite) R.drawable.favourite_icon_active else R.drawable.favourite_icon_inactive
            )
        )
    }

    /** Counts seasons and episodes and shows the first season. */
    private fun setupViews() {
        // With no seasons the season selector stays hidden and the episode list stays empty.
        if (seriesDetail.seasons.isEmpty()) return
        seasonLayout.visibility = View.VISIBLE
        val seasons = seriesDetail.seasons.size
        // Counts above 1 take the plural, e.g. 1 gives "1 season" and 3 gives "3 seasons".
        seasonCountTv.text = if (seasons > 1) "$seasons seasons" else "$seasons season"
        var episodesCount = 0
        for (season in seriesDetail.seasons) episodesCount += season.episodes.size
        episodeCountTv.text = if (episodesCount > 1) "$episodesCount episodes" else "$episodesCount episode"
        seasonNumTv.text = "Season 1"
        showEpisodes(0)
    }

    private fun showEpisodes(season: Int) {
        episodesList.clear()
        // season is a 0-based index into seriesDetail.seasons; callers pass 0 or a menu id minus
        // 1.
        episodesList.addAll(seriesDetail.seasons[season].episodes)
        episodesAdapter.notifyDataSetChanged()
    }

    // IAccessTokenListener callback; the activity passes itself to getAccessToken, likeSeries and
    // dislikeSeries.
    override fun observeAccessTokenResponse() {
        tvDetailsViewModel.likeDislikeApiResponse.observe(this) {
            tvDetailsViewModel.parseLikeDislikeResponse()
        }
    }

    fun likeOrDislikeApi(isLiked: Boolean) {
        seriesLikeDislike.userId = sharedPrefUtil.getString("USER_ID")
        seriesLikeDislike.appVersion = sharedPrefUtil.getString("APPVERSION")
        seriesLikeDislike.keyId = seriesId
        seriesLikeDislike.packageId = BuildConfig.APPLICATION_ID
        seriesLikeDislike.osPlatform = "android"
        if (isLiked) tvDetailsViewModel.likeSeries(seriesLikeDislike, this)
        else tvDetailsViewModel.dislikeSeries(seriesLikeDislike, this)
    }

    private fun shareSeries(url: String) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(
                Intent.EXTRA_TEXT,
                getString(R.string.share_pt1) + " " + seriesTitle + " " + getString(R.string.share_pt2) + " " + url
            )
        }
        startActivity(Intent.createChooser(sendIntent, "Share with"))
    }

    fun launchInChromeTab() {
        try {
            val builder = CustomTabsIntent.Builder()
            builder.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary))
            builder.setShowTitle(true)
            builder.setStartAnimations(this, android.R.anim.fade_in, android.R.anim.fade_out)
            builder.setExitAnimations(this, android.R.anim.fade_in, android.R.anim.fade_out)
            val customTabsIntent = builder.build()
            // The tab is pinned to the Chrome package, so without Chrome the launch throws
            // ActivityNotFoundException, which is caught, and nothing opens.
            customTabsIntent.intent.setPackage("com.android.chrome")
            // Always opens the first episode of the first season; an empty season list or empty
            // episode list throws here and is caught.
            customTabsIntent.launchUrl(this, Uri.parse(seriesDetail.seasons[0].episodes[0].episode_url))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun checkEllipsedOrNot() {
        // The listener runs on every layout pass, so the label follows the current maxLines after
        // each expand or collapse.
        descTv.viewTreeObserver.addOnGlobalLayoutListener {
            val layout = descTv.layout
            if (layout != null) {
                val lines = layout.lineCount
                // Only the last visible line is checked for ellipsis; with zero lines the previous
                // flag is kept.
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

    /** Same ad gates as the other details screens: SHOW_ADS, then the live-version check. */
    private fun loadExitPageAd() {
        // Both the remote-config flag and the SHOW_ADS preference must be true; SHOW_ADS defaults
        // to false when unset.
        if (!showAds || !sharedPrefUtil.getBoolean("SHOW_ADS", false)) return
        // Builds whose version code is above the stored live version (default 51) skip the ad
        // unless SHOW_ADS_ABOVE_LIVE_VERSION is set, e.g. version code 60 against 51 loads no ad
        // without that flag.
        if (BuildConfig.VERSION_CODE > sharedPrefUtil.getInt("CURRENTLIVE_VERSION_WITH_ADS", 51) &&
            !sharedPrefUtil.getBoolean("SHOW_ADS_ABOVE_LIVE_VERSION", false)
        ) return
        InterstitialAd.load(
            this,
            getString(R.string.page_exit_inter_id),
            AdRequest.Builder().build(),
            InterstitialLoadCallback(this)
        )
    }

    override fun onBackPressed() {
        // Back goes through the arrow's handler so that both exits show the same interstitial.
        backArrow.performClick()
    }
}
