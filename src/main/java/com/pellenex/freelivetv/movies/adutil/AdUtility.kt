package com.pellenex.freelivetv.movies.adutil

import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.TextView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.pellenex.freelivetv.movies.App
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.ui.HomeActivity
import org.json.JSONObject
import java.util.ArrayDeque

/**
 * Keeps a small pool of preloaded native ads for the tab lists. Each read of [googleNativeAd]
 * takes one ad out of the pool (null when it is empty) and tops the pool up again. The listener
 * hears of every ad that loads.
 */
class AdUtility(private val app: App, private val adLoaderListener: HomeActivity.AdLoaderListener) {
    private val nativeAds = ArrayDeque<NativeAd>()
    /**
     * Counts requests sent but not yet answered. Together with the pool, it caps how many ads are
     * held or on the way.
     */
    private var loading = 0

    init {
        fillPool()
    }

    val googleNativeAd: NativeAd?
        get() {
            // Oldest ad first. An empty pool gives null.
            val ad = nativeAds.pollFirst()
            // Each take is followed by a refill, so pool plus pending requests return to
            // POOL_SIZE.
            fillPool()
            return ad
        }

    private fun fillPool() {
        val loader = AdLoader.Builder(app, app.getString(R.string.native_list_ad_id))
            .forNativeAd { ad ->
                loading--
                nativeAds.addLast(ad)
                adLoaderListener.onAdLoaded()
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // Without this decrement, a failed request would keep its slot and the pool
                    // would never refill it.
                    loading--
                    Log.d(TAG, "onAdFailedToLoad: ${loadAdError.message}")
                }
            })
            .withNativeAdOptions(NativeAdOptions.Builder().build())
            .build()
        // For example, 3 pooled ads and 1 pending request send one more request, to reach 5.
        while (nativeAds.size + loading < POOL_SIZE) {
            loading++
            loader.loadAd(AdRequest.Builder().build())
        }
    }

    /**
     * Colours the large native ad from the JSON that the "native_ad_colors" pref holds: keys
     * bgColor, ctaColor, ctaTextColor and textColor, each a colour Color.parseColor reads.
     * Views the layout lacks are skipped; bad JSON leaves the ad as it is.
     */
    fun updateBigNativeAdcolor(adView: NativeAdView, colors: String) {
        try {
            val json = JSONObject(colors)
            // textColor is parsed first, so a bad value stops before any view is coloured. A bad
            // later key leaves the colours already applied.
            val textColor = Color.parseColor(json.getString("textColor"))
            (adView.findViewById<View>(R.id.ad_native_bg) ?: adView)
                .setBackgroundColor(Color.parseColor(json.getString("bgColor")))
            adView.findViewById<View>(R.id.ad_call_to_action)?.let { cta ->
                cta.setBackgroundColor(Color.parseColor(json.getString("ctaColor")))
                (cta as? TextView)?.setTextColor(Color.parseColor(json.getString("ctaTextColor")))
            }
            for (id in intArrayOf(R.id.ad_headline, R.id.ad_body, R.id.ad_advertiser)) {
                adView.findViewById<TextView>(id)?.setTextColor(textColor)
            }
        } catch (e: Exception) {
            Log.d(TAG, "updateBigNativeAdcolor: ${e.message}")
        }
    }

    private companion object {
        const val TAG = "AdUtility"
        const val POOL_SIZE = 5
    }
}
