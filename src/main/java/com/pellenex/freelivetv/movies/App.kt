/*
 * Sets up the app's SDKs when the process starts, keeps track of the foreground activity, and
 * shows an app open ad when the whole process comes back to the foreground. onCreate registers the
 * class both as the activity lifecycle callbacks and as an observer of the process lifecycle, then
 * creates the AppOpenManager that holds at most one loaded ad. On ON_START the ad is preloaded.
 * ON_PAUSE stores a close timestamp in SpUtil. ON_RESUME compares that timestamp with the current
 * time and shows the ad. Separate per-screen visibility flags are set by activityResumed and
 * activityPaused and read by isActivityVisible.
 */
package com.pellenex.freelivetv.movies

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.clevertap.android.sdk.ActivityLifecycleCallback
import com.clevertap.android.sdk.CleverTapAPI
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import com.pellenex.freelivetv.movies.adutil.AdUtility
import com.pellenex.freelivetv.movies.analytics.AnalyticsManager
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.ui.HomeActivity
import com.pellenex.freelivetv.movies.ui.splash.SplashActivity
import com.pellenex.freelivetv.movies.utills.Foreground
import com.mocklets.pluto.Pluto
import java.util.Date
import me.daltavia.rsod.RedScreenOfDeath

class App : Application(), Application.ActivityLifecycleCallbacks, LifecycleObserver {
    private var TAG = "App"
    /**
     * One flag per screen key. All start false. activityResumed sets every flag to true,
     * activityPaused clears one flag chosen by key, and isActivityVisible reads them.
     */
    private var activityVisibleForHome = false
    private var activityVisibleForMovies = false
    private var activityVisibleForTvShows = false
    private var activityVisibleForMusic = false
    private var activityVisibleForOtt = false
    private var activityVisibleForGames = false
    private var activityVisibleForNews = false
    private var activityVisibleForLifestyle = false
    private var activityVisibleForSports = false
    /**
     * Assigned in onCreate. The activity callbacks below dereference it with !!, so they rely on
     * onCreate having created it before any activity starts.
     */
    private var appOpenManager: AppOpenManager? = null
    /**
     * The last activity that started or resumed while no app open ad was showing. It is the
     * activity that onStart and onMoveToForeground hand to the AppOpenManager.
     */
    private var currentActivity: Activity? = null
    /**
     * Counts process ON_RESUME events. A value of 0 means this is the first foreground since
     * launch, or since an activity was destroyed, and then no ad is shown.
     */
    private var appCount = 0

    private var adUtility: AdUtility? = null
    /**
     * Assigned partway through onCreate. The lifecycle handlers wrap every access in try/catch, so
     * an access before assignment is only printed, not rethrown.
     */
    private lateinit var sharedPrefUtil: SpUtil

    fun getAdUtility(): AdUtility? {
        return adUtility
    }

    fun setAdUtility(adUtility: AdUtility?) {
        this.adUtility = adUtility
    }

    fun getActivityVisibleForHome(): Boolean {
        return activityVisibleForHome
    }

    fun setActivityVisibleForHome(activityVisibleForHome: Boolean) {
        this.activityVisibleForHome = activityVisibleForHome
    }

    fun getActivityVisibleForMovies(): Boolean {
        return activityVisibleForMovies
    }

    fun setActivityVisibleForMovies(activityVisibleForMovies: Boolean) {
        this.activityVisibleForMovies = activityVisibleForMovies
    }

    fun getActivityVisibleForTvShows(): Boolean {
        return activityVisibleForTvShows
    }

    fun setActivityVisibleForTvShows(activityVisibleForTvShows: Boolean) {
        this.activityVisibleForTvShows = activityVisibleForTvShows
    }

    fun getActivityVisibleForMusic(): Boolean {
        return activityVisibleForMusic
    }

    fun setActivityVisibleForMusic(activityVisibleForMusic: Boolean) {
        this.activityVisibleForMusic = activityVisibleForMusic
    }

    fun getActivityVisibleForOtt(): Boolean {
        return activityVisibleForOtt
    }

    fun setActivityVisibleForOtt(activityVisibleForOtt: Boolean) {
        this.activityVisibleForOtt = activityVisibleForOtt
    }

    fun getActivityVisibleForGames(): Boolean {
        return activityVisibleForGames
    }

    fun setActivityVisibleForGames(activityVisibleForGames: Boolean) {
        this.activityVisibleForGames = activityVisibleForGames
    }

    fun getActivityVisibleForNews(): Boolean {
        return activityVisibleForNews
    }

    fun setActivityVisibleForNews(activityVisibleForNews: Boolean) {
        this.activityVisibleForNews = activityVisibleForNews
    }

    fun getActivityVisibleForLifestyle(): Boolean {
        return activityVisibleForLifestyle
    }

    fun setActivityVisibleForLifestyle(activityVisibleForLifestyle: Boolean) {
        this.activityVisibleForLifestyle = activityVisibleForLifestyle
    }

    fun getActivityVisibleForSports(): Boolean {
        return activityVisibleForSports
    }

    fun setActivityVisibleForSports(activityVisibleForSports: Boolean) {
        this.activityVisibleForSports = activityVisibleForSports
    }

    fun getAppOpenManager(): AppOpenManager? {
        return appOpenManager
    }

    fun setAppOpenManager(appOpenManager: AppOpenManager?) {
        this.appOpenManager = appOpenManager
    }

    fun getCurrentActivity(): Activity? {
        return currentActivity
    }

    fun setCurrentActivity(currentActivity: Activity?) {
        this.currentActivity = currentActivity
    }

    fun getAppCount(): Int {
        return appCount
    }

    fun setAppCount(appCount: Int) {
        this.appCount = appCount
    }


    override fun onCreate() {
        // CleverTap registers its own lifecycle callbacks here, before super.onCreate and before
        // this class registers itself.
        ActivityLifecycleCallback.register(this)

        super.onCreate()
        Pluto.initialize(this)
        registerActivityLifecycleCallbacks(this)
        // SpUtil gets the application context here. That has to happen before the getLong and
        // putLong calls in the foreground and background handlers.
        SpUtil.getInstance()!!.init(this)

        // Created only for its side effects; the instance is not used
        val whatever = WebView(this)

        // Initialisation runs asynchronously. The callback only logs each adapter's description
        // and latency, and status!! assumes every key in the map has a value.
        MobileAds.initialize(this) { initializationStatus ->
            val statusMap = initializationStatus.adapterStatusMap
            for (adapterClass in statusMap.keys) {
                val status = statusMap[adapterClass]
                Log.d(
                    "7985__", String.format(
                        "Adapter name: %s, Description: %s, Latency: %d",
                        adapterClass, status!!.description, status.latency
                    )
                )
            }
        }

        sharedPrefUtil = SpUtil.getInstance()!!

        // From here on, the process-wide ON_START, ON_RESUME and ON_PAUSE events reach the
        // annotated methods below.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // Must exist before the first activity callback, because onActivityStarted,
        // onActivityResumed and onActivityDestroyed apply !! to its isShowingAd result.
        appOpenManager = AppOpenManager()

        AnalyticsManager.initialize(applicationContext)

        RedScreenOfDeath.initRSOD(this, "release")
        Foreground.init(this)

        //CleverTap
        CleverTapAPI.getDefaultInstance(applicationContext)
    }


    /**
     * LifecycleObserver method that preloads the app open ad when the app starts.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // Repeated starts do not reload a fresh ad, because fetchAd returns at once while
        // isAdAvailable is true. currentActivity may still be null on the first start.
        if (appOpenManager != null) {
            Log.d(TAG, "onStart: ")
            appOpenManager?.fetchAd(currentActivity)
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onMoveToForeground() {

        try {
            // Example: the app pauses at t=100000 ms. If it resumes at t=125000, the gap is 25000,
            // which is not above 30000L, so no ad is shown. If it resumes at t=140000, the gap is
            // 40000 and the ad is shown.
            if (appCount > 0) {
                if (System.currentTimeMillis() - sharedPrefUtil.getLong("appCloseTime") > 30000L)
                    appOpenManager?.showAdIfAvailable(
                        currentActivity!!,
                        object : OnShowAdCompleteListener {
                            override fun onShowAdComplete() {
                            }
                        })
            }
            // Incremented after the check, so the check always sees the count from before this
            // resume.
            appCount += 1

        } catch (e: Exception) {
            // Also catches the NullPointerException from currentActivity!! when no activity has
            // been recorded.
            e.printStackTrace()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onMoveToBackground() {
        try {
            // This timestamp is what onMoveToForeground subtracts from the current time.
            sharedPrefUtil.putLong(
                "appCloseTime",
                System.currentTimeMillis()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun initiateAdUtils(adUtilityLoader: SplashActivity.AdUtilityLoader) {
        // The field is assigned as soon as the constructor returns. The listener reads the field
        // when it fires, so the loader receives this same instance, as long as the callback is not
        // invoked during construction.
        adUtility = AdUtility(this, object : HomeActivity.AdLoaderListener {
            override fun onAdLoaded() {
                adUtilityLoader.onAdUtilityLoaded(adUtility)
            }
        })
    }

    fun showAdIfAvailable(activity: Activity?, onShowAdCompleteListener: OnShowAdCompleteListener?) {
        Log.d(TAG, "showAdIfAvailable: ")
        // Does nothing when appOpenManager is null. Otherwise both arguments are forced non-null,
        // so passing null throws.
        appOpenManager?.showAdIfAvailable(activity!!, onShowAdCompleteListener!!)
    }

    fun getAdUtilInstance(): AdUtility? {
        return adUtility
    }

    /** The same, read as a property. */
    val adUtilInstance: AdUtility?
        @JvmName("adUtilInstance") get() = adUtility

    /**
     * Nested class that loads and shows app open ads.
     */
    class AppOpenManager {

        companion object {
            private const val LOG_TAG = "AppOpenManager"

            private const val AD_UNIT_ID = "ca-app-pub-3940256099942544/3419835294"
            private var isShowingAd = false
        }

        fun isShowingAd(): Boolean {
            return showingAd
        }

        /**
         * Holds the single loaded ad. It is set on a successful load and cleared on dismiss or
         * show failure, so each ad is shown at most once.
         */
        private var mappOpenAd: AppOpenAd? = null
        private var showingAd = false
        /**
         * Time of the last successful load in epoch milliseconds. It is only meaningful while
         * mappOpenAd is non-null.
         */
        private var loadTime: Long = 0


        fun setShowingAd(showingAd: Boolean) {
            this.showingAd = showingAd
        }

        fun fetchAd(context: Context?) {
            // Avoids a second network request while a fresh ad is held. A failed load only logs,
            // and the next attempt waits for the next ON_START or show attempt.
            if (isAdAvailable()) {
                return
            }

            val adRequest = AdRequest.Builder().build()
            val loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    super.onAdLoaded(ad)
                    mappOpenAd = ad
                    loadTime = Date().time
                    Log.d(LOG_TAG, "onAdLoaded.")
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    Log.d(LOG_TAG, "onAdFailedToLoad: " + loadAdError.message)
                }
            }

            // The ad unit id comes from resources. If context is null, a null context and id are
            // passed straight to the SDK.
            AppOpenAd.load(
                context,
                context?.resources?.getString(R.string.app_opens_ad_id),
                adRequest,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                loadCallback
            )

        }

        /** Check if ad was loaded less than n hours ago.  */
        private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
            // Example: loaded at 1000000 and checked at 15400000. The difference is 14400000,
            // which equals 4 × 3600000 and is not less, so the ad counts as expired.
            val dateDifference = Date().time - loadTime
            val numMilliSecondsPerHour: Long = 3600000
            return dateDifference < numMilliSecondsPerHour * numHours
        }

        /** Check if ad exists and can be shown.  */
        fun isAdAvailable(): Boolean {
            // An ad older than four hours is treated as absent, so fetchAd will replace it instead
            // of returning early.
            return mappOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)
        }

        fun showAdIfAvailable(
            activity: Activity,
            onShowAdCompleteListener: OnShowAdCompleteListener = object : OnShowAdCompleteListener {
                override fun onShowAdComplete() {}
            }
        ) {
            // Prevents a second show while the full-screen ad is up, for example when ON_RESUME
            // fires again.
            if (showingAd) {
                Log.d(LOG_TAG, "The app open ad is already showing.")
                return
            }

            if (!isAdAvailable()) {
                Log.d(LOG_TAG, "The app open ad is not ready yet. ")
                // The listener is called at once so the caller does not wait for an ad that is not
                // there. The fetch prepares one for the next attempt.
                onShowAdCompleteListener.onShowAdComplete()
                fetchAd(activity)
                return
            }

            Log.d(LOG_TAG, "Will show ad.")

            val fullScreenContentCallback: FullScreenContentCallback =
                object : FullScreenContentCallback() {
                    /** Called when fullscreen content is dismissed.  */
                    override fun onAdDismissedFullScreenContent() {
                        // Clearing the ad before fetchAd is required. Otherwise isAdAvailable
                        // would still be true and fetchAd would return without loading a new ad.
                        mappOpenAd = null
                        setShowingAd(false)

                        Log.d(LOG_TAG, "onAdDismissedFullScreenContent.")

                        onShowAdCompleteListener.onShowAdComplete()
                        fetchAd(activity)
                    }

                    /** Called when fullscreen content failed to show.  */
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        // Same cleanup as a dismissal, so a failed show still completes the
                        // listener and starts a new load.
                        mappOpenAd = null
                        setShowingAd(false)

                        Log.d(LOG_TAG, "onAdFailedToShowFullScreenContent: " + adError.message)

                        onShowAdCompleteListener.onShowAdComplete()
                        fetchAd(activity)
                    }

                    /** Called when fullscreen content is shown.  */
                    override fun onAdShowedFullScreenContent() {
                        Log.d(LOG_TAG, "onAdShowedFullScreenContent.")
                        setShowingAd(true)
                    }
                }

            // Set before show so the ad's own activity, which starts and resumes, does not replace
            // currentActivity in the callbacks below.
            showingAd = true

            mappOpenAd?.fullScreenContentCallback = fullScreenContentCallback
            mappOpenAd!!.show(activity)

        }
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
        // While the ad is showing, its full-screen activity is ignored, so currentActivity stays
        // the app's own screen.
        if (!(appOpenManager?.isShowingAd()!!)) {
            currentActivity = activity
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (!(appOpenManager?.isShowingAd()!!)) {
            currentActivity = activity
        }
    }

    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {

        // Any destroyed activity outside an ad resets appCount. The next foreground then counts as
        // the first one and shows no ad.
        if (!(appOpenManager?.isShowingAd()!!)) {
            currentActivity = null
            appCount = 0
        }
    }

    /**
     * Interface definition for a callback to be invoked when an app open ad is complete.
     */
    interface OnShowAdCompleteListener {
        /**
         * Called once per show attempt: right away when no ad is ready, or when the ad is
         * dismissed or fails to show.
         */
        fun onShowAdComplete()
    }

    fun isActivityVisible(forScreen: String): Boolean {
        // "music" reads activityVisibleForOtt and "ott" reads activityVisibleForMusic, and
        // activityPaused pairs them the same way, so each key reads the flag that activityPaused
        // clears for it. Unknown keys give false.
        return when (forScreen) {
            "home" -> activityVisibleForHome
            "movies" -> activityVisibleForMovies
            "series" -> activityVisibleForTvShows
            "music" -> activityVisibleForOtt
            "ott" -> activityVisibleForMusic
            "games" -> activityVisibleForGames
            "news" -> activityVisibleForNews
            "lifestyle" -> activityVisibleForLifestyle
            "sports" -> activityVisibleForSports
            else -> false
        }
    }

    fun activityResumed() {
        // Sets all nine flags whichever screen resumed, so one resume makes every key read as
        // visible until its own pause.
        activityVisibleForHome = true
        activityVisibleForMovies = true
        activityVisibleForTvShows = true
        activityVisibleForMusic = true
        activityVisibleForOtt = true
        activityVisibleForGames = true
        activityVisibleForNews = true
        activityVisibleForLifestyle = true
        activityVisibleForSports = true
    }

    fun activityPaused(forScreen: String) {
        // Unknown keys match no branch and change nothing.
        when (forScreen) {
            "home" -> activityVisibleForHome = false
            "movies" -> activityVisibleForMovies = false
            "series" -> activityVisibleForTvShows = false
            "music" -> activityVisibleForOtt = false
            "ott" -> activityVisibleForMusic = false
            "games" -> activityVisibleForGames = false
            "news" -> activityVisibleForNews = false
            "lifestyle" -> activityVisibleForLifestyle = false
            "sports" -> activityVisibleForSports = false
        }
    }
}
