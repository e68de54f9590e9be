/*
 * Receives the outcome of an interstitial ad load and writes it to the given activity's
 * mInterstitialAd field: the loaded ad on success, null on failure.
 */
package com.pellenex.freelivetv.movies.ui.tvdetails

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialLoadCallback(private val tvDetailsActivityNew: TvDetailsActivityNew) :
    InterstitialAdLoadCallback() {
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        super.onAdLoaded(interstitialAd)
        tvDetailsActivityNew.mInterstitialAd = interstitialAd


    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {

        super.onAdFailedToLoad(loadAdError)
        // A failed load also replaces any ad kept from an earlier load.
        tvDetailsActivityNew.mInterstitialAd = null

    }
}
