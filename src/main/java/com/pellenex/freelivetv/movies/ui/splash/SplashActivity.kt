package com.pellenex.freelivetv.movies.ui.splash

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.pellenex.freelivetv.movies.App
import com.pellenex.freelivetv.movies.BuildConfig
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.adutil.AdUtility
import com.pellenex.freelivetv.movies.helpers.DataCollection
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
import com.pellenex.freelivetv.movies.models.RemoteConfigAdsModel
import com.pellenex.freelivetv.movies.models.UserDetails
import com.pellenex.freelivetv.movies.ui.HomeActivity
import com.pellenex.freelivetv.movies.ui.dbseries.DbSeriesActivity
import com.pellenex.freelivetv.movies.ui.livechannel.LiveChannelActivity
import com.pellenex.freelivetv.movies.ui.login.LoginActivity
import com.pellenex.freelivetv.movies.ui.moviedetails.MovieDetailsActivityNew
import com.pellenex.freelivetv.movies.ui.publisherdetails.PublisherDetailsActivity

import java.util.Locale
import java.util.UUID

/**
 * Launcher. Stores the preferences the rest of the app reads (country, user id, app version, ad
 * settings), creates the user on first run, builds the ad utility, waits for the splash
 * interstitial and then opens HomeActivity, the target of a shared link, or the unfinished sign-in
 * flow.
 */
class SplashActivity : AppCompatActivity(), IAccessTokenListener {

    /**
     * Told by App.initiateAdUtils once the ad utility has its ads.
     */
    interface AdUtilityLoader {
        fun onAdUtilityLoaded(adUtility: AdUtility?)
    }

    val TAG = "SplashActivity"
    lateinit var sharedPrefUtil: SpUtil
    lateinit var splashViewModel: SplashViewModel

    // Read and written by SplashInterstitialCallbackOne/Two.
    var mInterstitialAd: InterstitialAd? = null
    var interstitialWaitOver = false

    // loadNextScreens can be reached from several callbacks; only the first one leaves the screen.
    private var nextScreenLoaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        sharedPrefUtil = SpUtil.getInstance()!!
        sharedPrefUtil.putString("100", "${System.currentTimeMillis() / 1000} ==> SplashOpened")

        storeAppPreferences()
        splashViewModel = ViewModelProvider(this).get(SplashViewModel::class.java)

        (application as App).initiateAdUtils(object : AdUtilityLoader {
            override fun onAdUtilityLoaded(adUtility: AdUtility?) {
                sharedPrefUtil.putString(
                    "101",
                    "${System.currentTimeMillis() / 1000} ==> AdUtilityLoaded"
                )
            }
        })

        if (!sharedPrefUtil.getBoolean("USER_CREATED", false)) {
            splashViewModel.createUser(buildUserDetails(), this)
        }

        loadSplashInterstitial()
    }

    /**
     * Values read elsewhere that nothing else writes. Those that a remote setting would normally
     * supply are only written when absent, so a value stored before launch is kept.
     */
    private fun storeAppPreferences() {
        if (sharedPrefUtil.getString("USER_ID").isNullOrEmpty()) {
            val androidId =
                Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
            sharedPrefUtil.putString(
                "USER_ID",
                if (androidId.isNullOrEmpty()) UUID.randomUUID().toString() else androidId
            )
        }
        if (sharedPrefUtil.getString("COUNTRYCODE").isNullOrEmpty()) {
            val countryCode = deviceCountryCode()
            sharedPrefUtil.putString("COUNTRYCODE", countryCode)
            sharedPrefUtil.putString("country_name", Locale("", countryCode).displayCountry)
        }
        sharedPrefUtil.putString("APPVERSION", BuildConfig.VERSION_NAME)
        sharedPrefUtil.putBoolean("LAUNCH_FROM_SPLASH", true)

        if (!sharedPrefUtil.contains("SHOW_ADS")) sharedPrefUtil.putBoolean("SHOW_ADS", true)
        if (!sharedPrefUtil.contains("CURRENTLIVE_VERSION_WITH_ADS"))
            sharedPrefUtil.putInt("CURRENTLIVE_VERSION_WITH_ADS", BuildConfig.VERSION_CODE)
        if (!sharedPrefUtil.contains("SHOW_ADS_ABOVE_LIVE_VERSION"))
            sharedPrefUtil.putBoolean("SHOW_ADS_ABOVE_LIVE_VERSION", false)
        if (!sharedPrefUtil.contains("remote_config_ads"))
            sharedPrefUtil.putString("remote_config_ads", Gson().toJson(RemoteConfigAdsModel()))
        if (!sharedPrefUtil.contains("ad_refresh_timeout"))
            sharedPrefUtil.putInt("ad_refresh_timeout", 60000)
        if (!sharedPrefUtil.contains("youtube_timeout"))
            sharedPrefUtil.putInt("youtube_timeout", 4000)
        if (!sharedPrefUtil.contains("native_ad_colors"))
            sharedPrefUtil.putString(
                "native_ad_colors",
                "{\"bgColor\":\"#FFFFFF\",\"ctaColor\":\"#1E88E5\",\"ctaTextColor\":\"#FFFFFF\",\"textColor\":\"#212121\"}"
            )

        try {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful && task.result != null) {
                    sharedPrefUtil.putString("FCM_TOKEN", task.result)
                }
            }
        } catch (e: Exception) {
            // No Firebase app is configured; the token stays unset.
            Log.d(TAG, "FCM token unavailable: $e")
        }
    }

    /**
     * Network country, then SIM country, then the locale's, then "US"; always upper case.
     */
    private fun deviceCountryCode(): String {
        val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        val candidates = listOf(
            telephonyManager?.networkCountryIso,
            telephonyManager?.simCountryIso,
            Locale.getDefault().country
        )
        val code = candidates.firstOrNull { it != null && it.length == 2 }
        return code?.toUpperCase(Locale.ROOT) ?: "US"
    }

    private fun buildUserDetails(): UserDetails {
        val userDetails = UserDetails()
        val dataCollection = DataCollection(this)
        userDetails.deviceId = sharedPrefUtil.getString("USER_ID")
        userDetails.country = sharedPrefUtil.getString("COUNTRY")
        userDetails.city = sharedPrefUtil.getString("CITY")
        userDetails.isp = sharedPrefUtil.getString("ISP")
        userDetails.ipAddress = sharedPrefUtil.getString("IP_ADDRESS")
        userDetails.emailIds = dataCollection.emailsOnDevice
        userDetails.adId = dataCollection.adid
        userDetails.operator = dataCollection.provider
        userDetails.deviceOs = dataCollection.deviceOs
        userDetails.deviceModel = dataCollection.deviceModel
        userDetails.userLanguage = sharedPrefUtil.getString("languages")
        userDetails.fcmToken = sharedPrefUtil.getString("FCM_TOKEN")
        userDetails.app_version = sharedPrefUtil.getString("APPVERSION")
        userDetails.package_id = BuildConfig.APPLICATION_ID
        userDetails.os_platform = "android"
        userDetails.user_id = sharedPrefUtil.getString("USER_ID")
        return userDetails
    }

    /**
     * Called by SplashViewModel.createUser once the request LiveData exists.
     */
    override fun observeAccessTokenResponse() {
        splashViewModel.createUserApiResponse.observe(this, Observer {
            val code = splashViewModel.parseUserCreateResponse()
            sharedPrefUtil.putString("102", "${System.currentTimeMillis() / 1000} ==> CreateUser $code")
            if (code in 200..299) {
                sharedPrefUtil.putBoolean("USER_CREATED", true)
            }
        })
    }

    /**
     * The same gates as the exit interstitial: with ads on, version 64 and up always loads it,
     * older versions only with SHOW_ADS_ABOVE_LIVE_VERSION. Every other outcome goes straight on.
     */
    private fun loadSplashInterstitial() {
        val remoteConfigAds = try {
            Gson().fromJson(
                sharedPrefUtil.getString("remote_config_ads"),
                RemoteConfigAdsModel::class.java
            ) ?: RemoteConfigAdsModel()
        } catch (e: Exception) {
            RemoteConfigAdsModel()
        }
        if (!sharedPrefUtil.getBoolean("SHOW_ADS", false) || !remoteConfigAds.interstitial_1) {
            interstitialWaitOver = true
            loadNextScreens()
            return
        }
        if (BuildConfig.VERSION_CODE >= sharedPrefUtil.getInt("CURRENTLIVE_VERSION_WITH_ADS", 51)) {
            requestInterstitial(true)
        } else if (sharedPrefUtil.getBoolean("SHOW_ADS_ABOVE_LIVE_VERSION", false)) {
            requestInterstitial(false)
        } else {
            interstitialWaitOver = true
            loadNextScreens()
        }
    }

    private fun requestInterstitial(currentVersion: Boolean) {
        InterstitialAd.load(this,
            getString(R.string.splash_inter_id),
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    sharedPrefUtil.putString(
                        "103",
                        "${System.currentTimeMillis() / 1000} ==> InterstitialLoaded"
                    )
                    if (isFinishing || nextScreenLoaded) return
                    mInterstitialAd = interstitialAd
                    interstitialAd.fullScreenContentCallback =
                        if (currentVersion) SplashInterstitialCallbackOne(this@SplashActivity)
                        else SplashInterstitialCallbackTwo(this@SplashActivity)
                    interstitialAd.show(this@SplashActivity)
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    sharedPrefUtil.putString(
                        "105",
                        "${System.currentTimeMillis() / 1000} ==> InterstitialFailedToLoad"
                    )
                    mInterstitialAd = null
                    interstitialWaitOver = true
                    loadNextScreens()
                }
            })
    }

    /**
     * Leaves the splash once the interstitial is over: to the target of a shared link, to the
     * sign-in flow the user left unfinished, or to HomeActivity.
     */
    fun loadNextScreens() {
        if (!interstitialWaitOver || nextScreenLoaded || isFinishing) return
        nextScreenLoaded = true
        sharedPrefUtil.putString("107", "${System.currentTimeMillis() / 1000} ==> LoadNextScreens")

        val link = deepLink()
        if (link != null && link.pathSegments.size >= 2 && openDeepLink(
                link.pathSegments[0],
                link.pathSegments[1]
            )
        ) {
            return
        }
        if (sharedPrefUtil.getBoolean("show_login_page_again", false)) {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            return
        }
        openHome()
    }

    /**
     * A shared link opens the app with its address as data: either the page link itself
     * (https://www.host/movie/<id>) or the short-link form that carries it in its "link" query.
     */
    private fun deepLink(): Uri? {
        val data = intent?.data ?: return null
        return try {
            data.getQueryParameter("link")?.let { Uri.parse(it) } ?: data
        } catch (e: Exception) {
            data
        }
    }

    /**
     * Looks the shared item up and opens its screen; a failed lookup falls back to HomeActivity.
     * Returns false for a link this app does not share.
     */
    private fun openDeepLink(type: String, id: String): Boolean {
        // A request that fails without a response reports through the view model's error type.
        splashViewModel.mutableErrorType.observe(this, Observer { openHome() })
        when (type) {
            "movie" -> {
                splashViewModel.getMovieDetails(id)
                splashViewModel.moviesApiResponse.observe(this, Observer { response ->
                    splashViewModel.parseMoviesResponse()
                    if (response?.isSuccessful != true || response.body() == null) openHome()
                })
                splashViewModel.movieResponse.observe(this, Observer { movies ->
                    if (movies.isNullOrEmpty()) {
                        openHome()
                        return@Observer
                    }
                    val movie = movies[0]
                    val intent = Intent(this, MovieDetailsActivityNew::class.java)
                    intent.putExtra("movie_id", movie.movie_id)
                    intent.putExtra("movie_poster_url", movie.posterUrl)
                    intent.putExtra("movie_thumbnail_url", movie.thumbnailSmall)
                    intent.putExtra("movie_platform", movie.platform)
                    intent.putExtra("movie_title", movie.title)
                    openFromLink(intent)
                })
            }
            "series" -> {
                splashViewModel.getSeriesDetails(id)
                splashViewModel.seriesApiResponse.observe(this, Observer { response ->
                    splashViewModel.parseSeriesResponse()
                    if (response?.isSuccessful != true || response.body() == null) openHome()
                })
                splashViewModel.seriesResponse.observe(this, Observer {
                    openFromLink(Intent(this, DbSeriesActivity::class.java).putExtra("seriesId", id))
                })
            }
            "publisher" -> {
                splashViewModel.getPubDetails(id)
                splashViewModel.pubApiResponse.observe(this, Observer { response ->
                    splashViewModel.parsePubsResponse()
                    if (response?.isSuccessful != true || response.body() == null) openHome()
                })
                splashViewModel.pubList.observe(this, Observer { publisher ->
                    openFromLink(
                        Intent(this, PublisherDetailsActivity::class.java)
                            .putExtra("PUBLISHER", publisher)
                    )
                })
            }
            "post" -> {
                splashViewModel.getPostDetails(id)
                splashViewModel.postsApiResponse.observe(this, Observer { response ->
                    splashViewModel.parsePostsResponse()
                    if (response?.isSuccessful != true || response.body() == null) openHome()
                })
                splashViewModel.postList.observe(this, Observer { post ->
                    openFromLink(
                        Intent(this, LiveChannelActivity::class.java)
                            .putExtra("liveChannelId", post.keyId.ifEmpty { id })
                    )
                })
            }
            else -> return false
        }
        return true
    }

    /**
     * The opened screen starts HomeActivity itself when it is left (IS_FROM_DEEPLINK).
     */
    private fun openFromLink(intent: Intent) {
        if (isFinishing) return
        intent.putExtra("IS_FROM_DEEPLINK", true)
        startActivity(intent)
        finish()
    }

    /**
     * Extras of the launch (push payloads, feed SDK notifications) go on to HomeActivity. A push
     * "Page" sent while the app was in the background is turned into the tab that
     * PushNotifIntentService opens when the app is in the foreground.
     */
    private fun openHome() {
        if (isFinishing) return
        val homeIntent = Intent(this, HomeActivity::class.java)
        intent?.extras?.let { homeIntent.putExtras(it) }
        val tab = when (intent?.getStringExtra("Page")) {
            "LiveTV://favourite", "LiveTV://search" -> 0
            "LiveTV://movies" -> 1
            "LiveTV://tvshows" -> 2
            "LiveTV://OTT" -> 3
            "LiveTV://music" -> 5
            "LiveTV://news" -> 7
            "LiveTV://lifestyle" -> 8
            "LiveTV://sports" -> 9
            else -> null
        }
        if (tab != null) homeIntent.putExtra("TAB", tab)
        startActivity(homeIntent)
        finish()
    }

    override fun onDestroy() {
        mInterstitialAd = null
        super.onDestroy()
    }
}
