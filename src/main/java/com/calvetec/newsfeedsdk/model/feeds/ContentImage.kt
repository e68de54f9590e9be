package com.calvetec.newsfeedsdk.model.feeds

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One image of a post's content.
 */
data class ContentImage(
    @Expose @SerializedName("url") var url: String? = null
)
