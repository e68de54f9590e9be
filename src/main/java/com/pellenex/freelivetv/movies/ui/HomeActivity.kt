/*
 * Runs the app's main screen: a ViewPager of content fragments driven by a bottom bar, plus the
 * top-bar buttons, launch routing and exit handling. onCreate builds the pager for the build
 * flavor first, then applies launch extras such as TAB or launchNewFeedTab, and calls initNewsFeed
 * last, which configures the feed SDK and forwards notification intents. Tab ids from the bottom
 * bar reach updateViewPager. Push and in-app payloads are mapped either to pager pages or to
 * detail activities, and OTT availability comes from HomeActivityViewModel. Persistent flags such
 * as EXIT_VALUE, COUNTRYCODE and OTT_AVAILABLE are shared through the SpUtil preferences
 * singleton.
 */
package com.pellenex.freelivetv.movies.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager

import com.android.volley.RequestQueue
import com.calvetec.newsfeedsdk.FeedSdk
import com.calvetec.newsfeedsdk.model.AdsModel
import com.calvetec.pushNotifications.MyFirebaseMessagingService
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.InAppNotificationButtonListener
import com.clevertap.android.sdk.displayunits.model.CleverTapDisplayUnit
import com.google.gson.Gson
import com.pellenex.freelivetv.movies.App
import com.pellenex.freelivetv.movies.BuildConfig
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.adapters.BottomTabAdapter
import com.pellenex.freelivetv.movies.adapters.ViewPagerAdapter
import com.pellenex.freelivetv.movies.adutil.AdUtility
import com.pellenex.freelivetv.movies.analytics.AnalyticsManager
import com.pellenex.freelivetv.movies.helpers.DataCollector
import com.pellenex.freelivetv.movies.helpers.RateDialog
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.BottomBarItemClickListener
import com.pellenex.freelivetv.movies.interfaces.LaunchNewsFeedListener
import com.pellenex.freelivetv.movies.interfaces.UpdateRateDialog
import com.pellenex.freelivetv.movies.models.BottomBarTabItem
import com.pellenex.freelivetv.movies.models.Genre
import com.pellenex.freelivetv.movies.ui.Tracks.TracksActivity
import com.pellenex.freelivetv.movies.ui.dblivechannnel.DbLiveChannelActivity
import com.pellenex.freelivetv.movies.ui.dbmovies.DbMovieActivity
import com.pellenex.freelivetv.movies.ui.dbpost.DbPostActivity
import com.pellenex.freelivetv.movies.ui.dbpublisher.DbPublisherActivity
import com.pellenex.freelivetv.movies.ui.dbseries.DbSeriesActivity
import com.pellenex.freelivetv.movies.ui.exitdialog.ExitDialogFragment
import com.pellenex.freelivetv.movies.ui.favourites.FavouritesActivity
import com.pellenex.freelivetv.movies.ui.favourites.FavouritesFragment
import com.pellenex.freelivetv.movies.ui.gameStream.GamesFragment
import com.pellenex.freelivetv.movies.ui.home.HomeFragment
import com.pellenex.freelivetv.movies.ui.lifestyle.LifestyleFragment
import com.pellenex.freelivetv.movies.ui.menu.MenuActivity
import com.pellenex.freelivetv.movies.ui.movies.MoviesFragment
import com.pellenex.freelivetv.movies.ui.moviesbygenre.MoviesByGenreActivity
import com.pellenex.freelivetv.movies.ui.music.MusicFragment
import com.pellenex.freelivetv.movies.ui.news.NewsFragment
import com.pellenex.freelivetv.movies.ui.newsfeed.NewsFeedActivity
import com.pellenex.freelivetv.movies.ui.newsfeed.NewsFeedFragment
import com.pellenex.freelivetv.movies.ui.ott.OttFragment
import com.pellenex.freelivetv.movies.ui.randompost.RandomPostActivity
import com.pellenex.freelivetv.movies.ui.search.ElasticSearchActivity
import com.pellenex.freelivetv.movies.ui.search.SearchFragment
import com.pellenex.freelivetv.movies.ui.seriesbygenre.SeriesByGenreActivity
import com.pellenex.freelivetv.movies.ui.sports.SportsFragment
import com.pellenex.freelivetv.movies.ui.tv.TvShowsFragment
import com.pellenex.freelivetv.movies.utills.requestNativeAd
import com.pellenex.freelivetv.movies.utills.UpdateRateDialogRef

import java.util.ArrayList
import java.util.HashMap
import java.util.Objects

import kotlinx.android.synthetic.main.activity_home.*

class HomeActivity : AppCompatActivity(), InAppNotificationButtonListener, UpdateRateDialog,
    BottomBarItemClickListener, LaunchNewsFeedListener {
    val TAG = "HomeActivity"

    // Preferences wrapper taken from the SpUtil singleton in onCreate before anything reads it.
    // Every persisted flag in this class goes through it, including EXIT_VALUE, COUNTRYCODE,
    // OTT_AVAILABLE, TIMES and RATED, so touching it before onCreate throws
    // UninitializedPropertyAccessException.
    lateinit var sharedPrefUtil: SpUtil
    lateinit var prevMenuItem: MenuItem
    // Obtained through ViewModelProvider, so the same instance survives configuration changes and
    // its LiveData keeps the OTT availability result across recreation.
    lateinit var homeActivityViewModel: HomeActivityViewModel
    lateinit var requestQueue: RequestQueue

    // Page fragments are created only by the pager setup that matches the flavor. setupViewPager
    // fills all of these except favouritesFragment and searchFragment, while
    // setupViewPagerForIndia fills home, movies, TV shows, music and search. Reading one that the
    // active setup did not assign throws UninitializedPropertyAccessException.
    lateinit var ottFragment: OttFragment
    lateinit var newsFeedFragment: NewsFeedFragment
    lateinit var sportsFragment: SportsFragment
    lateinit var homeFragment: HomeFragment
    lateinit var moviesFragment: MoviesFragment
    lateinit var tvShowsFragment: TvShowsFragment
    lateinit var favouritesFragment: FavouritesFragment
    lateinit var searchFragment: SearchFragment
    lateinit var newsFragment: NewsFragment
    lateinit var musicFragment: MusicFragment
    lateinit var gamesFragment: GamesFragment
    lateinit var lifestyleFragment: LifestyleFragment
    // Pager adapter assigned only in setupViewPager. setupViewPagerForIndia builds a local adapter
    // instead, so in that flavor this field stays unset. onPageSelected and rateDialogClicked look
    // fragments up in it by position, so they depend on setupViewPager's fragment order.
    lateinit var adapter: ViewPagerAdapter

    var dynamicUrlPostId: String? = ""
    // Null until setupViewPager creates it. Callers check for null before calling
    // notifyDataSetChanged, since the regionalMovies flavor and a missing adUtilInstance both
    // leave it unset.
    var bottomTabAdapter : BottomTabAdapter? =null

    // Items of the collapsed bottom bar, one per grid column. Each BottomBarTabItem carries the
    // tab id that updateViewPager later receives. Index 0 (Home) starts selected, and index 4 is
    // the feed item that launchNewsFeedTab selects.
    val defaultItemList = ArrayList<BottomBarTabItem>()
    // Items shown when the bar is expanded. After setupViewPager it holds the collapse arrow (id
    // 5) followed by Sports, News, Game and Music.
    val expandedItemList = ArrayList<BottomBarTabItem>()

    private var displayUnit: ArrayList<CleverTapDisplayUnit>? = null
    private var gson: Gson? = null

    interface AdLoaderListener {
        fun onAdLoaded()
    }

    // Set-up order matters here. The layout must be inflated before the synthetic view references
    // are touched. The pager must exist before the TAB and launchNewFeedTab extras move it.
    // initNewsFeed runs last because it may start other activities or return early based on the
    // launch intent.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_home)
        Log.d("489__", TAG)
        Log.d(TAG, "onCreate: 1")
        // The !! throws a NullPointerException if the SpUtil singleton has not been created yet,
        // so this activity relies on it being initialised beforehand.
        sharedPrefUtil = SpUtil.getInstance()!!
        // The feed SDK is handed the launch intent only when it recognises it as one of its screen
        // notifications; any other launch passes null instead.
        if (FeedSdk.isScreenNotification(intent)) {
            com.calvetec.newsfeedsdk.utils.SpUtil.setPushIntent(intent)
        } else {
            com.calvetec.newsfeedsdk.utils.SpUtil.setPushIntent(null)
        }
        homeActivityViewModel = ViewModelProvider(this).get(HomeActivityViewModel::class.java)
        sharedPrefUtil = SpUtil.getInstance()!!
        Log.d(
            "416__",
            (System.currentTimeMillis() / 1000).toString() + " ==> HomeActivityOpened"
        )
        // Copies rating_submitted into remove_session_rating on every open, so a user who never
        // submitted a rating gets false here, the default.
        sharedPrefUtil.putBoolean(
            "remove_session_rating",
            sharedPrefUtil.getBoolean("rating_submitted", false)
        )

        // Stores the open time in whole seconds. For example, currentTimeMillis 12345678 gives the
        // text "12345 ==> HomeActivityOpened" under the key "119".
        sharedPrefUtil.putString(
            "119",
            (System.currentTimeMillis() / 1000).toString() + " ==> HomeActivityOpened"
        )


        // regionalMovies gets the five-page tab_bar pager, while oldMovies and every other flavor
        // take the same setupViewPager path with the ten-page bottom bar. Both run inside
        // adUtilInstance?.run, so if the App has no AdUtility, no pager is built and the adapter,
        // fragment fields and bottom bar lists all stay unset.
        if (BuildConfig.FLAVOR == "regionalMovies") {
            (application as App).adUtilInstance?.run { setupViewPagerForIndia() }

        } else if (BuildConfig.FLAVOR == "oldMovies") {
            (application as App).adUtilInstance?.run {
                setupViewPager(this)
            }
        } else {
            (application as App).adUtilInstance?.run {
                setupViewPager(this)
            }
        }

        // Registers this activity as the UpdateRateDialog target, so rateDialogClicked can be
        // reached through UpdateRateDialogRef.
        UpdateRateDialogRef.setUpdateRateDialogRef(this)
        // IP details are requested through DataCollector only while the USER_DATA_SAVED flag is
        // false.
        if (!sharedPrefUtil.getBoolean("USER_DATA_SAVED", false)) {
            val dataCollector = DataCollector(this, sharedPrefUtil)
            dataCollector.getIpDetails()
        }

        // The hamburger button logs a Top_Bar event with the value hamburger_null before opening
        // MenuActivity. The search bar below logs the same event name with the value search.
        drawerIv.setOnClickListener {
            var bundle = Bundle()
            bundle.putString("Top_BarClicked", "hamburger_null")
            AnalyticsManager.logEvent("Top_Bar", bundle, true)
            startActivity(Intent(this, MenuActivity::class.java))
        }

        val spUtil = SpUtil.getInstance()!!
        // The !! throws if SpUtil returns null for COUNTRYCODE. The stored code is used by the
        // liveTv country picker further down.
        var selectedCountryCode = spUtil.getString("COUNTRYCODE")!!
        Log.d("CC___1", selectedCountryCode)

        searchBar.setOnClickListener {
            var bundle = Bundle()
            bundle.putString("Top_BarClicked", "search")
            AnalyticsManager.logEvent("Top_Bar", bundle, true)
            startActivity(Intent(this, ElasticSearchActivity::class.java))
        }

        // The exit native ad is requested into a LinearLayout created here, using the
        // native_exit_layout layout and the ad unit from the exit_native_id string.
        var adContainerView = LinearLayout(this)
        requestNativeAd(adContainerView, R.layout.native_exit_layout, getString(R.string.exit_native_id))

        // getDefaultInstance can return null, and the !! on the following lines then throws,
        // ending onCreate.
        var cleverTaAPI = CleverTapAPI.getDefaultInstance(applicationContext)
        Log.d("ABC__ClevertapId:__", " " + cleverTaAPI!!.cleverTapID)

        // With this listener set, button taps in CleverTap in-app messages arrive at
        // onInAppButtonClick, which routes their key-value payload much like a notification.
        cleverTaAPI!!.setInAppNotificationButtonListener(this)

        displayUnit = cleverTaAPI!!.allDisplayUnits

        // A TAB extra jumps the pager straight to that page without animation. ViewPager clamps an
        // index past the end to the last page, so on the five-page regionalMovies pager TAB 7
        // lands on page 4. The bottom bar selection is not updated here.
        if (intent.hasExtra("TAB")) {
            val tabPosition = intent.getIntExtra("TAB", 0)
            setCurrentItem(tabPosition)
        }

        appNameLogo.setOnClickListener(View.OnClickListener { v: View? -> })
        // In the liveTv flavor, the flag picker shows the stored COUNTRYCODE. Changing the
        // country stores the new code, then finishes and restarts with the same intent, so the
        // screen is rebuilt with it.
        if (BuildConfig.FLAVOR == "liveTv") {
            flagIv.setCountryForNameCode(selectedCountryCode)
            val selectedCountryCode = flagIv.selectedCountryNameCode

            Log.d("416__", "selectedCountryCode: $selectedCountryCode")
            flagIv.setOnCountryChangeListener {
                sharedPrefUtil.putString("COUNTRYCODE", flagIv.selectedCountryNameCode)
                finish()
                // Because the restart reuses this activity's intent, any extras the screen was
                // launched with, such as TAB or launchNewFeedTab, are applied again on the rebuilt
                // screen.
                startActivity(intent)
            }
        }

        // Starts the OTT availability lookup for the stored country, falling back to US when none
        // is stored. The result is cached as OTT_AVAILABLE.
        chekcOttAvailableForCountry(sharedPrefUtil.getString("COUNTRYCODE","US"))

        // The reels button opens NewsFeedActivity as its own screen rather than switching to the
        // feed page of the pager.
        show_reels.setOnClickListener {
            startActivity(Intent(this, NewsFeedActivity::class.java))
        }

        // left_expand swaps the bottom bar to its expanded list. handleBottomBar(true) also hides
        // this button, and updateViewPager shows it again once any tab id arrives.
        left_expand.setOnClickListener (View.OnClickListener {
            handleBottomBar(true)
        })

        // launchReelsTab=true opens NewsFeedActivity on top of this screen. The local intent
        // shadows the activity's intent inside this block.
        if (intent.hasExtra("launchReelsTab")) {
            if (intent != null && intent.getBooleanExtra("launchReelsTab", false)) {
                // Launch the Reels Tab
                val intent = Intent(this, NewsFeedActivity::class.java)
                startActivity(intent)
            }
        }

        // launchNewFeedTab=true selects page 4, which is the NewsFeedFragment in setupViewPager's
        // order, and hides the toolbar. The size check guards the index swap because
        // defaultItemList is empty when setupViewPager did not run. Only items 0 and 4 change,
        // matching Home being the initial selection.
        if (intent.hasExtra("launchNewFeedTab")) {
            if (intent != null && intent.getBooleanExtra("launchNewFeedTab", false)) {
                // Launch the News Feed tab
               viewPager.currentItem = 4
                hideToolbar()
                if (defaultItemList.size > 4) {
                    defaultItemList.get(0).isSelected = false
                    defaultItemList.get(4).isSelected = true
                }

                if (bottomTabAdapter!=null) {
                    bottomTabAdapter!!.notifyDataSetChanged()

                }
            }
        }
        // Runs last, so its early returns and delayed launches act after the pager and listeners
        // above are in place.
        initNewsFeed()
    }

    // The view model is asked to fetch availability for the country code, and each raw response
    // then triggers parseIsOttAvailableResponse. The second observer stores each value published
    // on ottAvailableResponse as OTT_AVAILABLE. Both observers are tied to this activity's
    // lifecycle, so LiveData delivers only while it is started and removes them on destroy. The !!
    // throws on a null code.
    private fun chekcOttAvailableForCountry(selectedCountryCode: String?) {
        homeActivityViewModel.isOttAvailableForCountry(selectedCountryCode!!)
        homeActivityViewModel.ottAvailableApiResponse.observe(this, Observer {
            homeActivityViewModel.parseIsOttAvailableResponse()
        })

        homeActivityViewModel.ottAvailableResponse.observe(this, Observer
        {
            // it.available maps directly to the stored boolean. Both branches write, so each new
            // result replaces the previous one.
            if(it.available){
                sharedPrefUtil.putBoolean("OTT_AVAILABLE",true)
            }else{
                sharedPrefUtil.putBoolean("OTT_AVAILABLE",false)
            }
        })
    }


    // EXIT_VALUE is cleared before showing, so onResume does not open the popup a second time
    // while this one is up. Any exception from creating or showing the fragment is printed, and
    // the back press then has no visible effect.
    private fun showExitPopup() {
        try {
            sharedPrefUtil.putBoolean("EXIT_VALUE", false)
            val bottomSheetFragment = ExitDialogFragment.newInstance(this)
            bottomSheetFragment.show(supportFragmentManager, "bottomSheetFragment")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    // Configures the feed SDK, then decides where the launch intent should go. Each setter below
    // is called on a newly constructed FeedSdk object. Intent routing has three outcomes: a
    // one-second delayed jump to the feed tab or reels screen, an immediate launchNewsFeedTab with
    // an early return, or handing the intent to the messaging service. Both try blocks print and
    // swallow exceptions, so an Exception here does not abort onCreate.
    private fun initNewsFeed() {
        try {
            FeedSdk.setHasPluto(true)
            FeedSdk().initializeSdk(
                this,
                lifecycle,
                BuildConfig.VERSION_CODE.toString(),
                BuildConfig.VERSION_NAME,
                null,
                true
            )

            val feedNativeId = getString(R.string.feed_native_id)
            val videoNativeId = getString(R.string.video_native_id)
            val teamrankingNativeId = getString(R.string.teamranking_native_id)
            val playerRankingNativeId = getString(R.string.player_ranking_native_id)
            val liveScoreNativeId = getString(R.string.livescore_native_id)
            val scoreCardNativeId = getString(R.string.score_card_native_id)
            val commentryNativeId = getString(R.string.commentry_native_id)
            val finishedNativeId = getString(R.string.finished_match_native_id)
            val articleNativeId = getString(R.string.between_article_native_id)
            val endingNativeId = getString(R.string.article_end_native)
            val postInterstitialId = getString(R.string.post_interstitial)
            val searchFooterBannerId = getString(R.string.search_footer_banner)
            // The twelve ad unit ids are passed by position, so their order must match the
            // parameter order of the AdsModel constructor.
            val adsModel = AdsModel(
                feedNativeId,
                videoNativeId,
                teamrankingNativeId,
                playerRankingNativeId,
                liveScoreNativeId,
                scoreCardNativeId,
                commentryNativeId,
                finishedNativeId,
                articleNativeId,
                endingNativeId,
                postInterstitialId,
                searchFooterBannerId
            )
            FeedSdk().setAdsModel(adsModel)
            // Ads inside the feed follow the SHOW_ADS preference and stay off when it was never
            // stored.
            FeedSdk().setShowAds(sharedPrefUtil.getBoolean("SHOW_ADS", false))
            // The dynamic link domain from resources is given an https scheme prefix before being
            // passed to the SDK.
            FeedSdk().setFirebaseDynamicLink("https://" + getString(R.string.dynamic_link))
            // The share text is followed by a newline and the Play Store page link built from this
            // app's package name.
            FeedSdk().setShareBody(
                getString(R.string.share_text) +
                        "\nhttps://play.google.com/store/apps/details?id=" +
                        getApplicationContext().getPackageName()
            )
            com.calvetec.newsfeedsdk.utils.SpUtil.getStateFromIP(this)
            try {
                val myFirebaseMessagingService = MyFirebaseMessagingService()
                // Only oldMovies and liveTv subscribe to a push topic here; other flavors
                // subscribe to none in this method.
                if (BuildConfig.FLAVOR == "oldMovies") {
                    myFirebaseMessagingService.addTopics(this, "OldMovies", false)
                } else if (BuildConfig.FLAVOR == "liveTv") {
                    myFirebaseMessagingService.addTopics(this, "LiveTv", false)
                }
                // A fromSticky extra is handled one second later on the main looper, after
                // onCreate has returned. The value reels opens NewsFeedActivity; any other value
                // switches to the feed tab.
                if (intent.hasExtra("fromSticky")) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (intent.getStringExtra("fromSticky") == "reels") {
                            startActivity(
                                Intent(this@HomeActivity, NewsFeedActivity::class.java)
                            )
                        } else {
                            launchNewsFeedTab()
                        }
                    }, 1000)
                }
                // Feed SDK notifications and live-match launches use the same one-second delay,
                // and checkFeedSdkTab decides between the reels screen and the feed tab. Handler()
                // without a looper binds to the current thread's looper, which is the main one
                // during onCreate.
                if (FeedSdk.isScreenNotification(intent) || FeedSdk.fromLiveMatch(intent)) {
                    Handler().postDelayed({
                        if (FeedSdk.checkFeedSdkTab("reels", intent)) {
                            startActivity(
                                Intent(
                                    this@HomeActivity,
                                    NewsFeedActivity::class.java
                                )
                            )
                        } else {
                            launchNewsFeedTab()
                        }
                    }, 1000)
                } else {
                    // The feed tab opens only when the SDK reports that it handled an intent with
                    // extras. The return then skips the which-D and generic notification handling.
                    if (intent.extras != null && FeedSdk.handleIntent(this, intent)) {
                        launchNewsFeedTab()
                        return
                    } else {
                        // which=D with a link opens that link in WebViewActivity. Without a link
                        // nothing opens, and the return still skips the generic handling.
                        if (intent.hasExtra("which") && intent.getStringExtra("which") == "D") {
                            try {
                                if (intent.hasExtra("link")) {
                                    val i = Intent(this, WebViewActivity::class.java)
                                    i.putExtra("link", intent.getStringExtra("link"))
                                    startActivity(i)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            return
                        } else {
                            // Every remaining intent goes to the messaging service's
                            // checkForNotifications, together with the web view and home activity
                            // classes. This is separate from the private checkForNotifications in
                            // this class.
                            myFirebaseMessagingService.checkForNotifications(
                                this,
                                intent,
                                WebViewActivity::class.java,
                                HomeActivity::class.java,
                                ""
                            )
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    // super.onBackPressed is not called, so back never finishes this activity directly. Builds
    // newer than CURRENTLIVE_VERSION_WITH_ADS (51 when unset) show the exit popup unless
    // SHOW_ADS_ABOVE_LIVE_VERSION is true. For example, version code 60 against the default 51
    // with that flag false shows the popup, while a version code of 51 or lower goes straight to
    // ExitActivity.
    override fun onBackPressed() {
        if (BuildConfig.VERSION_CODE > sharedPrefUtil.getInt(
                "CURRENTLIVE_VERSION_WITH_ADS",
                51
            )
        ) {
            if (sharedPrefUtil.getBoolean("SHOW_ADS_ABOVE_LIVE_VERSION", false)) {
                // EXIT_VALUE is set before ExitActivity opens. If this screen resumes with it
                // still true and LAUNCH_FROM_SPLASH false, onResume shows the popup.
                sharedPrefUtil.putBoolean("EXIT_VALUE", true)
                startActivity(Intent(this@HomeActivity, ExitActivity::class.java))
            } else {
                showExitPopup()
            }
        } else {
            sharedPrefUtil.putBoolean("EXIT_VALUE", true)
            startActivity(Intent(this@HomeActivity, ExitActivity::class.java))
        }

    }


    // Reads the which, url, link, title and message extras and opens the screen that matches the
    // which code. The Page-style deep links are handled only in the catch block. That block runs
    // only when something in the which-style handling throws, for example when an extra that is
    // present is not a string, so getStringExtra returns null and the !! fails.
    private fun checkForNotifications() {
        Log.d(TAG, "checkForNotifications: ")
        try {
            val which =
                if (intent.hasExtra("which")) intent.getStringExtra("which")!! else null
            var url: String? =
                if (intent.hasExtra("url")) intent.getStringExtra("url")!! else null
            // A link extra takes precedence over url when both are present.
            if (intent.hasExtra("link")) url = intent.getStringExtra("link")!!

            val message =
                if (intent.hasExtra("message")) intent.getStringExtra("message")!! else null
            val title =
                if (intent.hasExtra("title")) intent.getStringExtra("title")!! else null
            Log.d(TAG, "which " + which)
            Log.d(TAG, "url " + url)
            Log.d(TAG, "title $title")
            Log.d(TAG, "message : $message")
            // An intent without which opens nothing, and unknown which codes are ignored as well.
            if (which != null) {
                when (which) {
                    "LIVEDB" -> {
                        // Each database code passes url as the id extra its target expects: LIVEDB
                        // as liveChannelId, SERIESDB as seriesId, MDB as movieId, YDB as postId
                        // and PUBDB as pubId.
                        startActivity(
                            Intent(this, DbLiveChannelActivity::class.java)
                                .putExtra("liveChannelId", url)
                        )
                    }
                    "SERIESDB" -> {
                        startActivity(
                            Intent(this, DbSeriesActivity::class.java)
                                .putExtra("seriesId", url)
                        )
                    }
                    "B" -> {
                        // B opens the URL in a new task in whatever app handles ACTION_VIEW. If no
                        // app can, a toast is shown instead of crashing.
                        try {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW, Uri.parse(url)
                                ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            )
                        } catch (e: ActivityNotFoundException) {
                            Toast.makeText(this, "Unable to open the link", Toast.LENGTH_LONG)
                                .show()
                        }
                    }
                    "L" -> {
                        Log.d("111__which", which)
                        startActivity(
                            Intent(this, WebViewActivity::class.java)
                                .putExtra("url", url)
                                .putExtra("title", title)
                        )
                    }
                    "P" -> {
                        // P treats url as a package name. The market: scheme is tried first, and
                        // if no store app handles it, the Play Store web page for that package is
                        // opened.
                        try {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=$url")
                                ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            )
                        } catch (anfe: ActivityNotFoundException) {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=$url")
                                ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            )
                        }
                    }
                    "YR" -> {
                        startActivity(
                            Intent(this, RandomPostActivity::class.java)
                                .putExtra("videoId", url)
                        )
                    }
                    "MDB" -> {
                        startActivity(
                            Intent(this, DbMovieActivity::class.java)
                                .putExtra("movieId", url)
                        )
                    }
                    "YDB" -> {
                        startActivity(
                            Intent(this, DbPostActivity::class.java)
                                .putExtra("postId", url)
                        )
                    }
                    "PUBDB" -> {
                        startActivity(
                            Intent(this, DbPublisherActivity::class.java)
                                .putExtra("pubId", url)
                        )
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "checkForNotifications: $e")
            try {
                // Fallback routing for intents carrying Page, title_id, type, url and platform_id
                // extras.
                val page = intent.getStringExtra("Page")
                val titleId = intent.getStringExtra("title_id")
                val type = intent.getStringExtra("type")
                val linkUrl = intent.getStringExtra("url")
                val platform_id = intent.getStringExtra("platform_id")
                val extras = intent.getBundleExtra("extras")
                // When a CleverTap extras bundle has a non-empty nm value, the click is reported
                // to CleverTap before routing.
                if (extras != null) {
                    val linkType = extras.getString("nm")
                    if (linkType != null && linkType.isNotEmpty()) {
                        val cleverTapAPI = Objects.requireNonNull(
                            CleverTapAPI.getDefaultInstance(
                                this
                            )
                        )
                        cleverTapAPI!!.pushNotificationClickedEvent(extras)
                    }
                }
                // Missing ids default to the empty string so they can be put as extras. page
                // itself is not defaulted, so its !! below throws when Page is absent, and the
                // inner catch prints that.
                val titleId_ =
                    titleId ?: ""
                val type_ = type ?: ""
                val linkUrl_ =
                    linkUrl ?: ""
                val platform_id_ =
                    platform_id ?: ""
                Log.d("111__page", page!!)
                Log.d("111__titleId", titleId_)
                Log.d("111__type", type_)
                when (page) {
                    "LiveTV://tvshows" -> {
                        setCurrentItem(2)
                    }
                    "LiveTV://movies" -> {
                        setCurrentItem(1)
                    }
                    "LiveTV://favourite" -> {
                        if (BuildConfig.FLAVOR == "regionalMovies") {
                            setCurrentItem(0)
                        } else {
                            setCurrentItem(0)
                        }
                    }
                    "LiveTV://search" -> {
                        if (BuildConfig.FLAVOR == "regionalMovies") {
                            setCurrentItem(4)
                        } else {
                            setCurrentItem(0)
                        }
                    }
                    "LiveTV://OTT" -> {
                        if (BuildConfig.FLAVOR == "regionalMovies") {
                            setCurrentItem(0)
                        } else {
                            setCurrentItem(3)
                        }
                    }
                    "LiveTV://music" -> {
                        if (BuildConfig.FLAVOR == "regionalMovies") {
                            setCurrentItem(3)
                        } else {
                            setCurrentItem(5)
                        }
                    }
                    "LiveTV://sports" -> {
                        if (BuildConfig.FLAVOR == "regionalMovies") {
                            setCurrentItem(0)
                        } else {
                            setCurrentItem(9)
                        }
                    }
                    "LiveTV://lifestyle" -> {
                        if (BuildConfig.FLAVOR == "regionalMovies") {
                            setCurrentItem(0)
                        } else {
                            setCurrentItem(8)
                        }
                    }
                    "LiveTV://news" -> {
                        if (BuildConfig.FLAVOR == "regionalMovies") {
                            setCurrentItem(0)
                        } else {
                            setCurrentItem(7)
                        }
                    }
                    "LiveTV://OTT_Detail" -> {
                        // OTT_Detail opens the movie screen only when type is exactly movie. Any
                        // other or missing type opens the series screen, and both get an empty
                        // name.
                        if (type_ == "movie") {
                            val intent = Intent(this@HomeActivity, OttMovieDetailsActivity::class.java)
                            intent.putExtra("ott_movie_id", titleId_)
                            intent.putExtra("ott_movie_name", "")
                            startActivity(intent)
                        } else {
                            val intent = Intent(this@HomeActivity, OttSeriesDetailsActivity::class.java)
                            intent.putExtra("ott_series_id", titleId_)
                            intent.putExtra("ott_series_name", "")
                            startActivity(intent)
                        }
                    }
                    "LiveTV://platform_detail" -> {
                        // Here title_id is the platform id, type carries the platform name and url
                        // is the platform link.
                        val intent =
                            Intent(this@HomeActivity, OttPlatformActivity::class.java)
                        intent.putExtra("ott_platform_id", titleId_)
                        intent.putExtra("ott_platform_name", type_)
                        intent.putExtra("ott_platform_url", linkUrl_)
                        startActivity(intent)
                    }
                    "LiveTV://genre_detail" -> {
                        // genre_detail wraps title_id as the genre name in a Genre object passed
                        // under GENRE.
                        if (type_ == "movie") {
                            val intent = Intent(this@HomeActivity, MoviesByGenreActivity::class.java)
                            intent.putExtra("GENRE", Genre(genre_name = titleId_))
                            startActivity(intent)
                        } else {
                            val intent = Intent(this@HomeActivity, SeriesByGenreActivity::class.java)
                            intent.putExtra("GENRE", Genre(genre_name = titleId_))
                            startActivity(intent)
                        }
                    }
                    "LiveTV://ott_platform_genre_detail" -> {
                        if (type_ == "movie") {
                            val intent = Intent(this@HomeActivity, MoviesByGenreActivity::class.java)
                            intent.putExtra("ott_genre_name", titleId_)
                            intent.putExtra("ott_platform_id", platform_id_)
                            startActivity(intent)
                        } else {
                            val intent = Intent(this@HomeActivity, SeriesByGenreActivity::class.java)
                            intent.putExtra("ott_genre_name", titleId_)
                            intent.putExtra("ott_platform_id", platform_id_)
                            startActivity(intent)
                        }
                    }
                    "LiveTV://ott_platform_popular" -> if (type_ == "movie") {
                        val intent = Intent(this@HomeActivity, MoviesByGenreActivity::class.java)
                        intent.putExtra("ott_genre_name", "platformX")
                        intent.putExtra("ott_platform_name", titleId_)
                        intent.putExtra("ott_platform_id", platform_id_)
                        startActivity(intent)
                    } else {
                        val intent = Intent(this@HomeActivity, SeriesByGenreActivity::class.java)
                        intent.putExtra("ott_genre_name", "platformX")
                        intent.putExtra("ott_platform_name", titleId_)
                        intent.putExtra("ott_platform_id", platform_id_)
                        startActivity(intent)
                    }
                    "LiveTV://favourites" -> {
                        startActivity(Intent(this, FavouritesActivity::class.java))
                    }
                    "LiveTV://Music_Player" -> {
                        val intent = Intent(this, TracksActivity::class.java)
                        intent.putExtra("playlistId", titleId_)
                        startActivity(intent)
                    }
                    "LiveTV://Movie_Player" -> {
                        val intent = Intent(this, DbMovieActivity::class.java)
                        intent.putExtra("movieId", titleId_)
                        startActivity(intent)
                    }
                    "LiveTV://tv_detail" -> {
                        val intent = Intent(this, DbSeriesActivity::class.java)
                        intent.putExtra("seriesId", titleId_)
                        startActivity(intent)
                    }
                    "LiveTV://news_detail" -> {
                        // News, lifestyle and sports details all open DbPostActivity with title_id
                        // as postId.
                        val intent = Intent(this, DbPostActivity::class.java)
                        intent.putExtra("postId", titleId_)
                        startActivity(intent)
                    }
                    "LiveTV://lifestyle_detail" -> {
                        val intent = Intent(this, DbPostActivity::class.java)
                        intent.putExtra("postId", titleId_)
                        startActivity(intent)
                    }
                    "LiveTV://sports_detail" -> {
                        val intent = Intent(this, DbPostActivity::class.java)
                        intent.putExtra("postId", titleId_)
                        startActivity(intent)
                    }
                }
            } catch (ne: Exception) {
                ne.printStackTrace()
            }
        }
    }

    // Jumps without the smooth-scroll animation. It changes neither the bottom bar selection nor
    // the toolbar visibility.
    private fun setCurrentItem(position: Int) {
        viewPager.setCurrentItem(position, false)

    }

    // Three-page pager for a tab_bar layout with Movies, Favourite and Search. Each tab restores
    // the toolbar if it is hidden, selects the page with the same index and logs Top_Bar and Navi
    // events.
    private fun setupViewPagerForOldMovies() {
        tab_bar.setOnTabClickedListener { view, position ->
            when (position) {

                0 -> {
                    Log.d("123__", "Movies")
                    if (homeConstraintGroup.visibility == View.GONE) showToolbar()

                    viewPager.currentItem = 0

                    val bundle = Bundle()
                    bundle.putString("route", "Movies")
                    bundle.putString("package",BuildConfig.FLAVOR)
                    AnalyticsManager.logEvent("Top_Bar", bundle, true)

                    val naviBundle = Bundle()
                    naviBundle.putString("Page_view", "Movies")
                    bundle.putString("package",BuildConfig.FLAVOR)
                    AnalyticsManager.logEvent("Navi", naviBundle, false)
                }
                1 -> {
                    Log.d("123__", "Fav")
                    if (homeConstraintGroup.visibility == View.GONE) showToolbar()

                    viewPager.currentItem = 1

                    val bundle = Bundle()
                    bundle.putString("route", "Favourite")
                    bundle.putString("package",BuildConfig.FLAVOR)
                    AnalyticsManager.logEvent("Top_Bar", bundle, true)

                    val naviBundle = Bundle()
                    naviBundle.putString("Page_view", "Favourite")
                    bundle.putString("package",BuildConfig.FLAVOR)
                    AnalyticsManager.logEvent("Navi", naviBundle, false)
                }
                2 -> {
                    Log.d("123__", "Search")
                    if (homeConstraintGroup.visibility == View.GONE) showToolbar()

                    viewPager.currentItem = 2

                    val bundle = Bundle()
                    bundle.putString("route", "search")
                    bundle.putString("package",BuildConfig.FLAVOR)
                    AnalyticsManager.logEvent("Top_Bar", bundle, true)

                    val naviBundle = Bundle()
                    naviBundle.putString("Page_view", "Search")
                    bundle.putString("package",BuildConfig.FLAVOR)
                    AnalyticsManager.logEvent("Navi", naviBundle, false)

                }
            }
        }

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageSelected(position: Int) {}
        })

        val oldMoviesAdapter = ViewPagerAdapter(supportFragmentManager)
        moviesFragment = MoviesFragment()
        favouritesFragment = FavouritesFragment()
        searchFragment = SearchFragment()
        oldMoviesAdapter.addFragment(moviesFragment)
        oldMoviesAdapter.addFragment(favouritesFragment)
        oldMoviesAdapter.addFragment(searchFragment)
        viewPager.adapter = oldMoviesAdapter
    }

    // Handles a TAB extra delivered to an existing instance. setIntent is not called, so later
    // reads of intent still see the original launch intent. The !! throws on a null intent.
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent!!.hasExtra("TAB")) {
            val tabPosition = intent.getIntExtra("TAB", 0)
            setCurrentItem(tabPosition)
        }
    }

    // Reopens the exit popup when EXIT_VALUE was left true, as it is before ExitActivity opens,
    // and LAUNCH_FROM_SPLASH is explicitly false. With LAUNCH_FROM_SPLASH unset, the default true
    // keeps the popup closed.
    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume: ")
        if (sharedPrefUtil.getBoolean("EXIT_VALUE", false) && !sharedPrefUtil.getBoolean("LAUNCH_FROM_SPLASH",true)) {
            showExitPopup()
        }

    }


    // Five pages (Home, Movies, TV Shows, Music, Search) driven by tab_bar, where each tab index
    // equals its page index. The adapter is a local val, so the adapter field and the bottom bar
    // are left unset in this flavor, and the adapter lookup in rateDialogClicked then throws into
    // its catch.
    private fun setupViewPagerForIndia() {
        // Each tab selects its page and logs a Top_Bar route and a Navi page view. Unlike the
        // bottom bar path, toolbar visibility is not touched here.
        tab_bar.setOnTabClickedListener { view, position ->
            when (position) {

                0 -> {
                    Log.d("123__", "Home")

                    viewPager.currentItem = 0

                    var bundle = Bundle()
                    bundle.putString("route", "Home")
                    AnalyticsManager.logEvent("Top_Bar", bundle, true)

                    bundle = Bundle()
                    bundle.putString("Page_view", "Home")
                    AnalyticsManager.logEvent("Navi", bundle, false)
                }
                1 -> {
                    Log.d("123__", "Movies")

                    viewPager.currentItem = 1

                    var bundle = Bundle()
                    bundle.putString("route", "Movies")
                    AnalyticsManager.logEvent("Top_Bar", bundle, true)

                    bundle = Bundle()
                    bundle.putString("Page_view", "Movies")
                    AnalyticsManager.logEvent("Navi", bundle, false)
                }
                2 -> {
                    Log.d("123__", "Tv shows")

                    viewPager.currentItem = 2

                    var bundle = Bundle()
                    bundle.putString("route", "TV Shows")
                    AnalyticsManager.logEvent("Top_Bar", bundle, true)

                    bundle = Bundle()
                    bundle.putString("Page_view", "Tv Shows")
                    AnalyticsManager.logEvent("Navi", bundle, false)

                }
                3 -> {
                    Log.d("123__", "Music")

                    viewPager.currentItem = 3

                    var bundle = Bundle()
                    bundle.putString("route", "Music")
                    AnalyticsManager.logEvent("Top_Bar", bundle, true)

                    bundle = Bundle()
                    bundle.putString("Page_view", "Music")
                    AnalyticsManager.logEvent("Navi", bundle, false)

                }
                4 -> {
                    Log.d("123__", "Search")

                    viewPager.currentItem = 4

                    var bundle = Bundle()
                    bundle.putString("route", "search")
                    AnalyticsManager.logEvent("Top_Bar", bundle, true)

                    bundle = Bundle()
                    bundle.putString("Page_view", "Search")
                    AnalyticsManager.logEvent("Navi", bundle, false)

                }
            }
        }

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageSelected(position: Int) {}
        })


        val adapter = ViewPagerAdapter(supportFragmentManager)
        homeFragment = HomeFragment()
        moviesFragment = MoviesFragment()
        tvShowsFragment = TvShowsFragment()
        musicFragment = MusicFragment()
        searchFragment = SearchFragment()
        // The add order sets page indices 0 to 4, which the regionalMovies branches of the Page
        // routing rely on: music is 3 and search is 4.
        adapter.addFragment(homeFragment)
        adapter.addFragment(moviesFragment)
        adapter.addFragment(tvShowsFragment)
        adapter.addFragment(musicFragment)
        adapter.addFragment(searchFragment)
        viewPager.adapter = adapter
    }

    // Receives the tab id of a clicked bottom bar item and maps it to a page. Ids 0 to 4 map to
    // the same page, 5 is the collapse item, and ids 6 to 10 map to pages 5 to 9 because id 5 has
    // no page. For example, the Sports item's id 10 selects page 9, SportsFragment. The OTT and
    // feed pages hide the toolbar; the rest show it if it is hidden.
    override fun updateViewPager(position: Int) {
        var bundle: Bundle
        // Any tab click brings the expand button back, since handleBottomBar(true) hid it when the
        // bar was expanded.
        if(left_expand.visibility ==View.GONE){
            left_expand.visibility = View.VISIBLE
        }
        when (position) {
            0 -> {
                Log.d("123__", "Home")
                if (homeConstraintGroup.visibility == View.GONE) showToolbar()
                viewPager.currentItem = 0

                bundle = Bundle()
                bundle.putString("route", "Home")
                AnalyticsManager.logEvent("Top_Bar", bundle, true)

                bundle = Bundle()
                bundle.putString("Page_view", "Home")
                AnalyticsManager.logEvent("Navi", bundle, false)
            }
            1 -> {
                Log.d("123__", "Movies")
                if (homeConstraintGroup.visibility == View.GONE) showToolbar()
                viewPager.currentItem = 1

                bundle = Bundle()
                bundle.putString("route", "Movies")
                AnalyticsManager.logEvent("Top_Bar", bundle, true)

                bundle = Bundle()
                bundle.putString("Page_view", "Movies")
                AnalyticsManager.logEvent("Navi", bundle, false)

            }
            2 -> {
                Log.d("123__", "Tv shows")
                if (homeConstraintGroup.visibility == View.GONE) showToolbar()
                viewPager.currentItem = 2

                bundle = Bundle()
                bundle.putString("route", "TV Shows")
                AnalyticsManager.logEvent("Top_Bar", bundle, true)

                bundle = Bundle()
                bundle.putString("Page_view", "Tv Shows")
                AnalyticsManager.logEvent("Navi", bundle, false)

            }
            // OTT and feed hide the top bar. Assigning currentItem also fires onPageSelected,
            // which resumes or pauses feed video.
            3 -> {
                Log.d("123__", "Ott")
                hideToolbar()
                viewPager.currentItem = 3

                bundle = Bundle()
                bundle.putString("route", "OTT")
                AnalyticsManager.logEvent("Top_Bar", bundle, true)

                bundle = Bundle()
                bundle.putString("Page_view", "OTT")
                AnalyticsManager.logEvent("Navi", bundle, false)
            }
            4 -> {
                Log.d("123__", "newsfeed")
                hideToolbar()
                viewPager.currentItem = 4

                bundle = Bundle()
                bundle.putString("route", "NEWSFEED")
                AnalyticsManager.logEvent("Top_Bar", bundle, true)

                bundle = Bundle()
                bundle.putString("Page_view", "NEWSFEED")
                AnalyticsManager.logEvent("Navi", bundle, false)

            }
            // handleBottomBar acts only on true, so in this class id 5 has no effect beyond the
            // left_expand line at the top of this method.
            5 -> {
                handleBottomBar(false)
            }
            6 -> {
                Log.d("123__", "Music")
                if (homeConstraintGroup.visibility == View.GONE) showToolbar()
                viewPager.currentItem = 5

                bundle = Bundle()
                bundle.putString("route", "Music")
                AnalyticsManager.logEvent("Top_Bar", bundle, true)

                bundle = Bundle()
                bundle.putString("Page_view", "Music")
                AnalyticsManager.logEvent("Navi", bundle, false)

            }
            7 -> {
                Log.d("123__", "Game")
                if (homeConstraintGroup.visibility == View.GONE) showToolbar()
                viewPager.currentItem = 6

                bundle = Bundle()
                bundle.putString("route", "News")
                AnalyticsManager.logEvent("Top_Bar", bundle, true)

                bundle = Bundle()
                bundle.putString("Page_view", "News")
                AnalyticsManager.logEvent("Navi", bundle, false)
            }
            8 -> {
                Log.d("123__", "News")
                if (homeConstraintGroup.visibility == View.GONE) showToolbar()
                viewPager.currentItem = 7

                bundle = Bundle()
                bundle.putString("route", "News")
                AnalyticsManager.logEvent("Top_Bar", bundle, true)

                bundle = Bundle()
                bundle.putString("Page_view", "News")
                AnalyticsManager.logEvent("Navi", bundle, false)
            }
            9 -> {
                Log.d("123__", "Lifestyle")
                if (homeConstraintGroup.visibility == View.GONE) showToolbar()
                viewPager.currentItem = 8

                bundle = Bundle()
                bundle.putString("route", "Lifestyle")
                AnalyticsManager.logEvent("Top_Bar", bundle, true)

                bundle = Bundle()
                bundle.putString("Page_view", "Lifestyle")
                AnalyticsManager.logEvent("Navi", bundle, false)
            }
            10 -> {
                Log.d("123__", "Sports")
                if (homeConstraintGroup.visibility == View.GONE) showToolbar()
                viewPager.currentItem = 9

                bundle = Bundle()
                bundle.putString("route", "Sports")
                AnalyticsManager.logEvent("Top_Bar", bundle, true)

                bundle = Bundle()
                bundle.putString("Page_view", "Sports")
                AnalyticsManager.logEvent("Navi", bundle, false)
            }

        }
    }

    // Builds the ten-page pager and the RecyclerView bottom bar. Both item lists must be filled
    // before BottomTabAdapter is created with them. Each call appends to the lists again, so it is
    // meant to run once per activity instance.
    private fun setupViewPager(adUtility: AdUtility) {

        defaultItemList.add(BottomBarTabItem(getString(R.string.title_home),R.drawable.home_active,R.drawable.home_inactive,true,0))
        defaultItemList.add(BottomBarTabItem(getString(R.string.title_movies),R.drawable.movies_active,R.drawable.movies_inactive,false,1))
        defaultItemList.add(BottomBarTabItem(getString(R.string.title_tv_shows),R.drawable.tv_shows_active,R.drawable.tv_shows_inactive,false,2))
        defaultItemList.add(BottomBarTabItem(getString(R.string.title_ott),R.drawable.ott_active,R.drawable.ott_inactive,false,3))
        defaultItemList.add(BottomBarTabItem(getString(R.string.title_feed),R.drawable.news_feed_active,R.drawable.news_feed_inactive,false,4))

        // Ids 6, 7, 8 and 10 are the tab ids that updateViewPager maps to pages 5, 6, 7 and 9.
        expandedItemList.add(BottomBarTabItem(getString(R.string.title_music),R.drawable.music_active,R.drawable.music_inactive,false,6))
        expandedItemList.add(BottomBarTabItem(getString(R.string.title_game),R.drawable.ic_game_active,R.drawable.ic_game_inactive,false,7))
        expandedItemList.add(BottomBarTabItem(getString(R.string.title_news),R.drawable.news_active,R.drawable.news_inactive,false,8))
        expandedItemList.add(BottomBarTabItem(getString(R.string.title_sports),R.drawable.sports_active,R.drawable.sports_inactive,false,10))

        // After reversing and inserting the collapse item, the list is [collapse 5, Sports 10,
        // News 8, Game 7, Music 6]: five entries, matching the five grid columns.
        expandedItemList.reverse()

        expandedItemList.add(0,BottomBarTabItem("collapse",R.drawable.swipe_right_expand,R.drawable.swipe_right_expand,false,5))


        bottomTabAdapter = BottomTabAdapter(defaultItemList,expandedItemList,this,this)
        bottomBarRecyclerView.adapter = bottomTabAdapter
        // Five columns, so the five default items fill exactly one row.
        bottomBarRecyclerView.layoutManager = GridLayoutManager(this, 5)


        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {}
            // Pages other than 4 pause feed video playback, and page 4 plays the paused video
            // again. The cast relies on NewsFeedFragment being the fifth fragment added below. The
            // adapter is lateinit and is only read when a page is selected.
            override fun onPageSelected(position: Int) {
                // Pause feed videos when leaving the news feed page
                if(position != 4)
                    (adapter.getItem(4) as NewsFeedFragment).toggleVideoPlayback(false)
                else
                    (adapter.getItem(4) as NewsFeedFragment).toggleVideoPlayback(true)
            }
        })
        adapter = ViewPagerAdapter(supportFragmentManager)
        homeFragment = HomeFragment()
        moviesFragment = MoviesFragment()
        tvShowsFragment = TvShowsFragment()
        ottFragment = OttFragment()
        newsFeedFragment = NewsFeedFragment()
        newsFragment = NewsFragment()
        musicFragment = MusicFragment()
        gamesFragment = GamesFragment()
        sportsFragment = SportsFragment()
        lifestyleFragment = LifestyleFragment()
        // The add order fixes the page indices: 0 Home, 1 Movies, 2 TV Shows, 3 OTT, 4 NewsFeed, 5
        // Music, 6 Games, 7 News, 8 Lifestyle, 9 Sports. updateViewPager, the Page routing,
        // onPageSelected and rateDialogClicked all assume this order.
        adapter.addFragment(homeFragment)
        adapter.addFragment(moviesFragment)
        adapter.addFragment(tvShowsFragment)
        adapter.addFragment(ottFragment)
        adapter.addFragment(newsFeedFragment)
        adapter.addFragment(musicFragment)
        adapter.addFragment(gamesFragment)
        adapter.addFragment(newsFragment)
        adapter.addFragment(lifestyleFragment)
        adapter.addFragment(sportsFragment)
        viewPager.adapter = adapter

    }

    // Switches to page 4 with the toolbar hidden and marks the fifth bottom bar item selected.
    // There is no size guard like the one in onCreate, so an empty defaultItemList makes get(0)
    // throw. The catch prints that after the page has already changed.
    override fun launchNewsFeedTab() {
        try {
            hideToolbar()
            viewPager.currentItem = 4
            defaultItemList.get(0).isSelected = false
            defaultItemList.get(4).isSelected = true

            if (bottomTabAdapter!=null) {
                bottomTabAdapter!!.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // homeConstraintGroup holds the top bar views. The OTT and feed pages hide it, and the other
    // page paths call showToolbar only when it is GONE.
    private fun hideToolbar() {
        homeConstraintGroup.visibility = View.GONE
    }

    private fun showToolbar() {
        homeConstraintGroup.visibility = View.VISIBLE
    }


    // Only true does anything: it hides the expand button and has the adapter switch the
    // RecyclerView to its other list.
    private fun handleBottomBar(isRight: Boolean) {

        if(isRight){
            left_expand.visibility = View.GONE
            bottomTabAdapter?.updateDataList(bottomBarRecyclerView)
        }


    }

    // After 500 ms, and only while RATED is false, TIMES counts calls modulo 5, and the dialog is
    // added on the call that wraps to 0. A stored 3 becomes 4 with no dialog; a stored 4 becomes 0
    // and shows it. commitAllowingStateLoss avoids the IllegalStateException that a commit after
    // onSaveInstanceState would raise.
    private fun showRateDialog() {

        Handler().postDelayed({
            if (!sharedPrefUtil.getBoolean("RATED", false)) {
                var times = sharedPrefUtil.getInt("TIMES", 0)
                times = (times + 1) % 5
                sharedPrefUtil.putInt("TIMES", times)
                if (times == 0) {
                    val rateDialog = RateDialog()
                    val ft =
                        supportFragmentManager.beginTransaction()
                    ft.add(rateDialog, "RATEDIALOG")
                    ft.commitAllowingStateLoss()
                }
            }
        }, 500)
    }


    // CleverTap in-app button callback; the !! throws on a null payload. Each pair is copied as a
    // string extra into one Bundle, which processInAppPayload then routes.
    override fun onInAppButtonClick(payload: HashMap<String, String>?) {
        Log.d("ABC_Analytics__payload", "-> payload")
        var extras: Bundle = Bundle()
        for (entry in payload!!) {
            extras.putString(entry.key, entry.value)
            Log.d("ABC__payload_extras", "-> $extras")
        }
        processInAppPayload(extras)
    }

    // Uses the same routing tables as checkForNotifications, but applied to the in-app Bundle and
    // chosen by whether a which key exists rather than by an exception. The B and P launches here
    // omit FLAG_ACTIVITY_NEW_TASK, which an Activity context does not require. A missing Page, or
    // a P fallback that also finds no handler, throws into the outer catch, which only logs.
    private fun processInAppPayload(extras: Bundle) {
        try {
            if (extras.containsKey("which")) {
                val which = extras.getString("which")
                val url = extras.getString("url")
                val title = extras.getString("title")
                Log.d("111__title",
                    "IN_APP: $title")
                Log.d("111__url",
                    "IN_APP: $url")
                Log.d("111__which",
                    "IN_APP: $which")
                if (which != null) {
                    when (which) {
                        "LIVEDB" -> {
                            startActivity(
                                Intent(this, DbLiveChannelActivity::class.java)
                                    .putExtra("liveChannelId", url)
                            )
                        }
                        "SERIESDB" -> {
                            startActivity(
                                Intent(this, DbSeriesActivity::class.java)
                                    .putExtra("seriesId", url)
                            )
                        }
                        "B" -> {
                            try {
                                startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse(url)
                                    )
                                )
                            } catch (e: ActivityNotFoundException) {
                                Toast.makeText(
                                    this,
                                    "Unable to open the link",
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                        "L" -> {
                            startActivity(
                                Intent(this, WebViewActivity::class.java)
                                    .putExtra("url", url)
                                    .putExtra("title", title)
                            )
                        }
                        "P" -> {
                            try {
                                startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=$url")
                                    )
                                )
                            } catch (anfe: ActivityNotFoundException) {
                                startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/details?id=$url")
                                    )
                                )
                            }
                        }
                        "YR" -> {
                            startActivity(
                                Intent(this, RandomPostActivity::class.java)
                                    .putExtra("videoId", url)
                            )
                        }
                        "MDB" -> {
                            startActivity(
                                Intent(this, DbMovieActivity::class.java)
                                    .putExtra("movieId", url)
                            )
                        }
                        "YDB" -> {
                            startActivity(
                                Intent(this, DbPostActivity::class.java)
                                    .putExtra("postId", url)
                            )
                        }
                        "PUBDB" -> {
                            startActivity(
                                Intent(this, DbPublisherActivity::class.java)
                                    .putExtra("pubId", url)
                            )
                        }
                    }
                }
            } else {
                val page = extras.getString("Page")
                val titleId = extras.getString("title_id")
                val type = extras.getString("type")
                val linkUrl = extras.getString("url")
                val platform_id = extras.getString("platform_id")

                val titleId_ = titleId ?: ""
                val type_ = type ?: ""
                val linkUrl_ = linkUrl ?: ""
                val platform_id_ = platform_id ?: ""

                Log.d("111__page",
                    page!!)
                Log.d("111__titleId",
                    titleId_)
                Log.d("111__type",
                    type_)

                when (page) {
                    "LiveTV://tvshows" -> {
                        setCurrentItem(2)
                    }
                    "LiveTV://movies" -> {
                        setCurrentItem(1)
                    }
                    "LiveTV://favourite" -> {
                        if (BuildConfig.FLAVOR == "regionalMovies") {
                            setCurrentItem(0)
                        } else {
                            setCurrentItem(0)
                        }
                    }
                    "LiveTV://search" -> {
                        if (BuildConfig.FLAVOR == "regionalMovies") {
                            setCurrentItem(4)
                        } else {
                            setCurrentItem(0)
                        }
                    }
                    "LiveTV://OTT" -> {
                        if (BuildConfig.FLAVOR == "regionalMovies") {
                            setCurrentItem(0)
                        } else {
                            setCurrentItem(3)
                        }
                    }
                    "LiveTV://music" -> {
                        if (BuildConfig.FLAVOR == "regionalMovies") {
                            setCurrentItem(3)
                        } else {
                            setCurrentItem(5)
                        }
                    }
                    "LiveTV://sports" -> {
                        if (BuildConfig.FLAVOR == "regionalMovies") {
                            setCurrentItem(0)
                        } else {
                            setCurrentItem(9)
                        }
                    }
                    "LiveTV://lifestyle" -> {
                        if (BuildConfig.FLAVOR == "regionalMovies") {
                            setCurrentItem(0)
                        } else {
                            setCurrentItem(8)
                        }
                    }
                    "LiveTV://news" -> {
                        if (BuildConfig.FLAVOR == "regionalMovies") {
                            setCurrentItem(0)
                        } else {
                            setCurrentItem(7)
                        }
                    }
                    "LiveTV://OTT_Detail" -> {
                        if (type_ == "movie") {
                            val intent = Intent(this, OttMovieDetailsActivity::class.java)
                            intent.putExtra("ott_movie_id", titleId_)
                            intent.putExtra("ott_movie_name", "")
                            startActivity(intent)
                        } else {
                            val intent = Intent(this, OttSeriesDetailsActivity::class.java)
                            intent.putExtra("ott_series_id", titleId_)
                            intent.putExtra("ott_series_name", "")
                            startActivity(intent)
                        }
                    }
                    "LiveTV://platform_detail" -> {
                        val intent =
                            Intent(this, OttPlatformActivity::class.java)
                        intent.putExtra("ott_platform_id", titleId_)
                        intent.putExtra("ott_platform_name", type_)
                        intent.putExtra("ott_platform_url", linkUrl_)
                        startActivity(intent)
                    }
                    "LiveTV://genre_detail" -> {
                        if (type_ == "movie") {
                            val intent = Intent(this, MoviesByGenreActivity::class.java)
                            intent.putExtra("GENRE", Genre(genre_name = titleId_))
                            startActivity(intent)
                        } else {
                            val intent = Intent(this, SeriesByGenreActivity::class.java)
                            intent.putExtra("GENRE", Genre(genre_name = titleId_))
                            startActivity(intent)
                        }
                    }
                    "LiveTV://ott_platform_genre_detail" -> {
                        if (type_ == "movie") {
                            val intent = Intent(this, MoviesByGenreActivity::class.java)
                            intent.putExtra("ott_genre_name", titleId_)
                            intent.putExtra("ott_platform_id", platform_id_)
                            startActivity(intent)
                        } else {
                            val intent = Intent(this, SeriesByGenreActivity::class.java)
                            intent.putExtra("ott_genre_name", titleId_)
                            intent.putExtra("ott_platform_id", platform_id_)
                            startActivity(intent)
                        }
                    }
                    "LiveTV://ott_platform_popular" -> if (type_ == "movie") {
                        val intent = Intent(this, MoviesByGenreActivity::class.java)
                        intent.putExtra("ott_genre_name", "platformX")
                        intent.putExtra("ott_platform_name", titleId_)
                        intent.putExtra("ott_platform_id", platform_id_)
                        startActivity(intent)
                    } else {
                        val intent = Intent(this, SeriesByGenreActivity::class.java)
                        intent.putExtra("ott_genre_name", "platformX")
                        intent.putExtra("ott_platform_name", titleId_)
                        intent.putExtra("ott_platform_id", platform_id_)
                        startActivity(intent)
                    }
                    "LiveTV://favourites" -> {
                        startActivity(Intent(this, FavouritesActivity::class.java))
                    }
                    "LiveTV://Music_Player" -> {
                        val intent = Intent(this, TracksActivity::class.java)
                        intent.putExtra("playlistId", titleId_)
                        startActivity(intent)
                    }
                    "LiveTV://Movie_Player" -> {
                        val intent = Intent(this, DbMovieActivity::class.java)
                        intent.putExtra("movieId", titleId_)
                        startActivity(intent)
                    }
                    "LiveTV://tv_detail" -> {
                        val intent = Intent(this, DbSeriesActivity::class.java)
                        intent.putExtra("seriesId", titleId_)
                        startActivity(intent)
                    }
                    "LiveTV://news_detail" -> {
                        val intent = Intent(this, DbPostActivity::class.java)
                        intent.putExtra("postId", titleId_)
                        startActivity(intent)
                    }
                    "LiveTV://lifestyle_detail" -> {
                        val intent = Intent(this, DbPostActivity::class.java)
                        intent.putExtra("postId", titleId_)
                        startActivity(intent)
                    }
                    "LiveTV://sports_detail" -> {
                        val intent = Intent(this, DbPostActivity::class.java)
                        intent.putExtra("postId", titleId_)
                        startActivity(intent)
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "checkForNotifications: $e")
        }
    }

    // Tells the other three of the first four pages to refresh their rate dialog, skipping the tab
    // that reported. For example, tab 2 updates Home, Movies and OTT. Tabs outside 0 to 3 change
    // nothing.
    override fun rateDialogClicked(tab: Int) {
        try {
            Log.d(TAG,
                "rateDialogClicked: $tab")
            // Each getItem result is cast at once, so a different fragment type at positions 0 to
            // 3, or an unset adapter, throws before any update runs, and the catch prints it.
            val homeFragment: Fragment? = adapter.getItem(0) as HomeFragment
            val mFragment: Fragment? = adapter.getItem(1)?.let { it as MoviesFragment }
            val tFragment: Fragment? = adapter.getItem(2)?.let { it as TvShowsFragment }
            val oFragment: Fragment? = adapter.getItem(3)?.let { it as OttFragment }
            when (tab) {
                0 -> {
                    (mFragment as MoviesFragment?)!!.updateRateDialog()
                    (tFragment as TvShowsFragment?)!!.updateRateDialog()
                    (oFragment as OttFragment?)!!.updateRateDialog()
                }
                1 -> {
                    (homeFragment as HomeFragment?)!!.updateRateDialog()
                    (tFragment as TvShowsFragment?)!!.updateRateDialog()
                    (oFragment as OttFragment?)!!.updateRateDialog()
                }
                2 -> {
                    (homeFragment as HomeFragment?)!!.updateRateDialog()
                    (mFragment as MoviesFragment?)!!.updateRateDialog()
                    (oFragment as OttFragment?)!!.updateRateDialog()
                }
                3 -> {
                    (homeFragment as HomeFragment?)!!.updateRateDialog()
                    (mFragment as MoviesFragment?)!!.updateRateDialog()
                    (tFragment as TvShowsFragment?)!!.updateRateDialog()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
