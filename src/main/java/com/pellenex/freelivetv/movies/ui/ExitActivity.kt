/*
 * Shows an interstitial ad while the app is being exited, then closes the screen. onCreate fetches
 * the shared SpUtil and starts loadExitAd, which checks stored flags and the build's version code
 * before loading the ad. The load callback shows the ad and attaches a full-screen callback;
 * dismissal or a failed show calls onBackPressed. onBackPressed and onDestroy both drop the ad
 * reference and reset LAUNCH_FROM_SPLASH in shared preferences, so whichever one runs leaves that
 * flag false.
 */
package com.pellenex.freelivetv.movies.ui

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.pellenex.freelivetv.movies.BuildConfig
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.helpers.SpUtil

class ExitActivity : AppCompatActivity() {
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    var mInterstitialAd: InterstitialAd? = null
    lateinit var  sharedPrefUtil:SpUtil
    private var TAG="ExitActivity"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exit)
        // The !! makes onCreate throw if getInstance returns null, so SpUtil must be ready before
        // this activity starts.
        sharedPrefUtil=SpUtil.getInstance()!!
        firebaseAnalytics=FirebaseAnalytics.getInstance(this)
     loadExitAd()
    }

    fun loadExitAd(){
        Log.d(TAG, "loadExitAd: ")
        if("liveTv"=="liveTv"&& sharedPrefUtil.getBoolean("SHOW_ADS",false)){

            // Builds whose version code is at or below the stored CURRENTLIVE_VERSION_WITH_ADS (51
            // when unset) load the ad here. For example, version 50 against 51 takes this branch,
            // while 52 falls to the else and then needs SHOW_ADS_ABOVE_LIVE_VERSION.
            if(BuildConfig.VERSION_CODE<=sharedPrefUtil.getInt("CURRENTLIVE_VERSION_WITH_ADS",51)){
                InterstitialAd.load(this,
                    getString(R.string.main_exit_id),
                    AdRequest.Builder().build(),
                    object : InterstitialAdLoadCallback() {
                        override fun onAdLoaded(p0: InterstitialAd) {
                            super.onAdLoaded(p0)
                            mInterstitialAd = p0
                            // The ad is shown straight from the load callback, so it appears as
                            // soon as it arrives rather than being held for later.
                            mInterstitialAd?.show(this@ExitActivity)
                            mInterstitialAd?.fullScreenContentCallback =
                                object : FullScreenContentCallback() {
                                    override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                                        // A failed show still calls onBackPressed, so the screen
                                        // closes without an ad.
                                        onBackPressed()
                                    }

                                    override fun onAdShowedFullScreenContent() {
                                        super.onAdShowedFullScreenContent()
                                    }

                                    override fun onAdDismissedFullScreenContent() {
                                        // The reference is cleared before leaving so the dismissed
                                        // ad is not kept.
                                        mInterstitialAd = null
                                        onBackPressed()
                                    }
                                }
                        }

                        override fun onAdFailedToLoad(p0: LoadAdError) {
                            super.onAdFailedToLoad(p0)
                            mInterstitialAd = null
                            // A failed load exits at once instead of waiting for an ad that will
                            // not come.
                            onBackPressed()
                        }
                    })
            } else{

                // Newer builds load the ad only when this second flag is set. Otherwise nothing
                // loads, and the screen stays until the user goes back.
                if(sharedPrefUtil.getBoolean("SHOW_ADS_ABOVE_LIVE_VERSION",false)){
                    InterstitialAd.load(this,
                        getString(R.string.main_exit_id),
                        AdRequest.Builder().build(),
                        object : InterstitialAdLoadCallback() {
                            override fun onAdLoaded(p0: InterstitialAd) {
                                super.onAdLoaded(p0)
                                mInterstitialAd = p0

                                mInterstitialAd?.show(this@ExitActivity)
                                mInterstitialAd?.fullScreenContentCallback =
                                    object : FullScreenContentCallback() {
                                        override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                                            onBackPressed()
                                        }

                                        override fun onAdShowedFullScreenContent() {
                                            super.onAdShowedFullScreenContent()
                                        }

                                        override fun onAdDismissedFullScreenContent() {
                                            mInterstitialAd = null
                                            onBackPressed()
                                        }
                                    }
                            }

                            override fun onAdFailedToLoad(p0: LoadAdError) {
                                super.onAdFailedToLoad(p0)
                                mInterstitialAd = null
                            }
                        })
                }

            }
        }
    }

    /**
     * This is called by the ad callbacks as well as by the back key. Each ad outcome that reaches
     * it finishes this screen and resets the splash flag.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        mInterstitialAd = null
        sharedPrefUtil.putBoolean("LAUNCH_FROM_SPLASH",false)
        Log.d(TAG, "onBackPressed: ")
    }

    /**
     * Repeats the cleanup from onBackPressed, so the flag is reset even when the activity is
     * destroyed some other way.
     */
    override fun onDestroy() {
        super.onDestroy()
        mInterstitialAd = null
        sharedPrefUtil.putBoolean("LAUNCH_FROM_SPLASH",false)
        Log.d(TAG, "onDestroy: ")
    }
}
