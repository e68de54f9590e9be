package com.calvetec.newsfeedsdk.utils

import android.widget.LinearLayout
import androidx.annotation.LayoutRes

/**
 * The same as view.requestFeedAd(adLayout, adId), for callers that pass the layout first.
 */
@JvmName("requestFeedAdInto")
fun requestFeedAd(view: LinearLayout, @LayoutRes adLayout: Int, adId: String) {
    // This only reorders arguments. JvmName gives Java callers the distinct name
    // requestFeedAdInto.
    view.requestFeedAd(adLayout, adId)
}
