package com.pellenex.freelivetv.movies.models

import com.google.android.gms.ads.nativead.NativeAd
import com.google.gson.annotations.SerializedName

/**
 * nativeAd is Transient, so Gson skips it in both directions.
 */
data class LifestyleResponse(
    @SerializedName("publishers")
    var publisher: Publisher? = null,
    @SerializedName("posts")
    var posts: List<Posts> = listOf(),
    @Transient var nativeAd: NativeAd? = null
)
