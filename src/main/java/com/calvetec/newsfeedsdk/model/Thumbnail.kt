package com.calvetec.newsfeedsdk.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Image URLs of an interest or item, one per screen density.
 */
data class Thumbnail(
    @Expose @SerializedName("hdpi") var hdpi: String? = null,
    @Expose @SerializedName("xxxhdpi") var xxxhdpi: String? = null,
    @Expose @SerializedName("xxhdpi") var xxhdpi: String? = null,
    @Expose @SerializedName("mdpi") var mdpi: String? = null,
    @Expose @SerializedName("xhdpi") var xhdpi: String? = null
)
