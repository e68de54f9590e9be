/*
 * Holds the caption, description, like and dislike counts, video link and identifiers of one post.
 * writeToParcel flattens it into a Parcel in field order, and the Parcel constructor reads the
 * fields back in the same sequence. LiveChannel writes and reads it inline within its own parcel.
 */
package com.pellenex.freelivetv.movies.models.livechannelmodel

import android.os.Parcel
import android.os.Parcelable

data class PostContent(
    val caption: String,
    val description: String,
    val platform_dislikesCount: Double,
    val platform_likesCount: Double,
    val platform_videoLink: String,
    val postUri: String?,
    val shortcode: String
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes. postUri is the only string read without !!, so
     * it alone may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(caption)
        parcel.writeString(description)
        parcel.writeDouble(platform_dislikesCount)
        parcel.writeDouble(platform_likesCount)
        parcel.writeString(platform_videoLink)
        parcel.writeString(postUri)
        parcel.writeString(shortcode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PostContent> {
        override fun createFromParcel(parcel: Parcel): PostContent {
            return PostContent(parcel)
        }

        override fun newArray(size: Int): Array<PostContent?> {
            return arrayOfNulls(size)
        }
    }
}
