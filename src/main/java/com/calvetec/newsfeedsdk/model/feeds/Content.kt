package com.calvetec.newsfeedsdk.model.feeds

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The body of a feed post: text, media URLs (images, videos, audio) and image sets.
 */
data class Content(
    @Expose @SerializedName("title") var title: String? = null,
    @Expose @SerializedName("description") var description: String? = null,
    @Expose @SerializedName("media_list") var mediaList: List<String>? = null,
    @Expose @SerializedName("images") var images: List<List<ContentImage>>? = null,
    @Expose @SerializedName("duration") var duration: String? = null,
    @Expose @SerializedName("short_code") var shortCode: String? = null
)
