package com.calvetec.newsfeedsdk.utils

import android.app.Activity
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.calvetec.newsfeedsdk.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAdView

/** dp to px. */
fun Int.getPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Loads a native ad of this unit into the layout, drawn with the given ad layout; the layout is
 * hidden when no ad comes.
 */
fun LinearLayout.requestFeedAd(@LayoutRes adLayout: Int, adId: String) {
    val container = this
    AdLoader.Builder(context, adId)
        .forNativeAd { nativeAd ->
            val adView = LayoutInflater.from(context).inflate(adLayout, container, false) as NativeAdView
            // Headline and body are filled only when the ad layout has those views. They are
            // registered as the ad's asset views.
            adView.headlineView = adView.findViewById<TextView>(R.id.ad_headlines)?.also { it.text = nativeAd.headline }
            adView.bodyView = adView.findViewById<TextView>(R.id.ad_body_text)?.also { it.text = nativeAd.body }
            // setNativeAd comes after the asset views are assigned, so they belong to this ad.
            adView.setNativeAd(nativeAd)
            // Whatever the layout held before is removed, so it shows exactly one ad.
            container.removeAllViews()
            container.addView(adView)
            container.visibility = View.VISIBLE
        }
        .withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                container.visibility = View.GONE
            }
        })
        .build()
        .loadAd(AdRequest.Builder().build())
}

/**
 * An adaptive banner of this unit across the layout's width; the layout is hidden when no ad
 * comes.
 */
fun showAdaptiveBanner(activity: Activity, adId: String?, layout: LinearLayout) {
    // Without an ad unit id the layout is hidden and no ad is requested.
    if (adId.isNullOrEmpty()) {
        layout.visibility = View.GONE
        return
    }
    val adView = AdView(activity)
    adView.adUnitId = adId
    // The adaptive size takes its width in dp. For example, 1080 px at density 2.625 gives 411 dp.
    val widthDp = (activity.resources.displayMetrics.widthPixels / activity.resources.displayMetrics.density).toInt()
    adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, widthDp))
    adView.adListener = object : AdListener() {
        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            layout.visibility = View.GONE
        }
    }
    layout.removeAllViews()
    layout.addView(adView)
    adView.loadAd(AdRequest.Builder().build())
}
