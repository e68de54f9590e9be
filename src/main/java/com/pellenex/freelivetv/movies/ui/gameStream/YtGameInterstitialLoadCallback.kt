/*
 * Records the result of an interstitial load on YtGameActivity2: mInterstitialAd becomes the
 * loaded ad on success and null on failure, so the field holds the latest loaded ad or null after
 * a failed load.
 */
package com.pellenex.freelivetv.movies.ui.gameStream

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

internal class YtGameInterstitialLoadCallback(private val activity: YtGameActivity2) : InterstitialAdLoadCallback() {

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        super.onAdLoaded(interstitialAd)
        activity.mInterstitialAd = interstitialAd
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        activity.mInterstitialAd = null
    }
}
