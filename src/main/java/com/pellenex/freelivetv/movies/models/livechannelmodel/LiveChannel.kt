/*
 * Carries one live channel post, with its publisher details and nested PostContent, and lets
 * Android pass it between components as a Parcelable. writeToParcel writes the fields in a fixed
 * order. The Parcel constructor, reached through CREATOR, reads them back in that same order, so
 * adding, removing or reordering a field means changing both together.
 */
package com.pellenex.freelivetv.movies.models.livechannelmodel

import android.os.Parcel
import android.os.Parcelable

data class LiveChannel(
    val _id: String?,
    val country: List<String>?,
    val createdAt: String?,
    val d_source: String?,
    val isVideo: Boolean?,
    val key_id: String,
    val platform: String?,
    val postDate: String?,
    val post_content: PostContent,
    val poster_link: String?,
    val publisher_country: List<String>?,
    val publisher_desc: String,
    val publisher_id: String,
    val publisher_name: String,
    val publisher_profile_pic: String,
    val updatedAt: String?
):Parcelable {
    /**
     * Reads in the same order writeToParcel writes. Each readString()!! throws
     * NullPointerException if a null string was written for a non-null field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        PostContent.createFromParcel(parcel),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeStringList(country)
        parcel.writeString(createdAt)
        parcel.writeString(d_source)
        // Nullable boolean: a presence flag, then the value
        parcel.writeInt(if (isVideo == null) 0 else {parcel.writeInt(1)
            if (isVideo!!) 1 else 0})
        parcel.writeString(key_id)
        parcel.writeString(platform)
        parcel.writeString(postDate)
        // PostContent is written inline here, and PostContent.createFromParcel reads it back from
        // this same position.
        post_content.writeToParcel(parcel, flags)
        parcel.writeString(poster_link)
        parcel.writeStringList(publisher_country)
        parcel.writeString(publisher_desc)
        parcel.writeString(publisher_id)
        parcel.writeString(publisher_name)
        parcel.writeString(publisher_profile_pic)
        parcel.writeString(updatedAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LiveChannel> {
        override fun createFromParcel(parcel: Parcel): LiveChannel {
            return LiveChannel(parcel)
        }

        override fun newArray(size: Int): Array<LiveChannel?> {
            return arrayOfNulls(size)
        }
    }
}
