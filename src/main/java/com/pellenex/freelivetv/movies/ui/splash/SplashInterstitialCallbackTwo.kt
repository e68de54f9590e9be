/*
 * Forwards interstitial outcomes to SplashActivity: when showing fails or the user closes the ad,
 * it writes a seconds-resolution timestamp via sharedPrefUtil, sets interstitialWaitOver, then
 * calls loadNextScreens.
 */
package com.pellenex.freelivetv.movies.ui.splash

import android.util.Log

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

internal class SplashInterstitialCallbackTwo(val activity: SplashActivity) : FullScreenContentCallback() {
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        activity.sharedPrefUtil.putString("106", "${System.currentTimeMillis() / 1000} ==> InterstitialFailed")
        // Flag is set before loadNextScreens so that call already observes the wait as finished.
        activity.interstitialWaitOver = true
        activity.loadNextScreens()
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        // Only a successful show clears mInterstitialAd.
        activity.mInterstitialAd = null
    }

    override fun onAdDismissedFullScreenContent() {
        Log.d("splashInterstitial", "${System.currentTimeMillis() / 1000} ==> InterstitialClosed")
        activity.sharedPrefUtil.putString("104", "${System.currentTimeMillis() / 1000} ==> InterstitialClosed")
        activity.interstitialWaitOver = true
        activity.loadNextScreens()
    }
}
