/*
 * Describes one category icon by URL, width and height; missing JSON fields fall back to zero and
 * an empty string.
 */
package com.pellenex.freelivetv.movies.models.music

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryIcons(
    @SerializedName("height")
    val height: Int = 0,
    @SerializedName("url")
    val url: String ="",
    @SerializedName("width")
    val width: Int = 0
):Parcelable
