/*
 * Receives the result of an interstitial ad load and stores it on the given
 * MovieDetailsActivityNew, so its mInterstitialAd holds the loaded ad, or null after a failure.
 */
package com.pellenex.freelivetv.movies.ui.moviedetails

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class MovieDetailsActivityNewInterstitialLoadCallback(private val activity: MovieDetailsActivityNew) :
        InterstitialAdLoadCallback() {
        override fun onAdLoaded(interstitialAd: InterstitialAd) {
                super.onAdLoaded(interstitialAd)
                activity.mInterstitialAd = interstitialAd
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                activity.mInterstitialAd = null
        }
}
