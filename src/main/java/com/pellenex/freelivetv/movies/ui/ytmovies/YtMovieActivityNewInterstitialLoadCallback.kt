/*
 * Stores the outcome of an interstitial ad load on the activity it was built with: a loaded ad is
 * kept in the activity's mInterstitialAd field.
 */
package com.pellenex.freelivetv.movies.ui.ytmovies

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class YtMovieActivityNewInterstitialLoadCallback(private val activity: YtMovieActivityNew) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        super.onAdLoaded(interstitialAd)
        activity.mInterstitialAd = interstitialAd
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        // A failed load clears the field, so any ad held from an earlier load is dropped.
        activity.mInterstitialAd = null
    }

}
