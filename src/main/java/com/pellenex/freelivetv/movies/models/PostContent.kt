/*
 * Holds one post's content, filled by Gson from the JSON keys in each annotation, and lets it pass
 * between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order and with the same types. A new field needs matching changes
 * in the constructor, the write order and the read order.
 */
package com.pellenex.freelivetv.movies.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PostContent(
    @SerializedName("caption") var caption: String = "",
    @SerializedName("description") var description: String = "",
    @SerializedName("imageList") var imageList: List<String> = arrayListOf(),
    @SerializedName("platform_commentsCount") var platformCommentsCount: Long = 0L,
    @SerializedName("platform_dislikesCount") var platformDislikesCount: Int = 0,
    @SerializedName("platform_duration") var platformDuration: String = "",
    @SerializedName("platform_likesCount") var platformLikesCount: Int = 0,
    @SerializedName("platform_videoLink") var platformVideoLink: String = "",
    @SerializedName("platform_viewsCount") var platformViewsCount: Long = 0L,
    @SerializedName("postUri") var postUri: String = "",
    @SerializedName("shortcode") var shortcode: String = "",
    @SerializedName("thumbnail") var thumbnail: String? = ""
) : Parcelable {

    /**
     * Writes fields in constructor order because createFromParcel reads them back by position. A
     * reordered write here must be mirrored there, or the values land in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(caption)
        parcel.writeString(description)
        parcel.writeStringList(imageList)
        parcel.writeLong(platformCommentsCount)
        parcel.writeInt(platformDislikesCount)
        parcel.writeString(platformDuration)
        parcel.writeInt(platformLikesCount)
        parcel.writeString(platformVideoLink)
        parcel.writeLong(platformViewsCount)
        parcel.writeString(postUri)
        parcel.writeString(shortcode)
        parcel.writeString(thumbnail)
    }

    /**
     * Zero means no special objects, such as file descriptors, are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PostContent> {
        override fun createFromParcel(parcel: Parcel): PostContent {
            // Arguments match the write order by position: for example, the second readLong is
            // platformViewsCount, the ninth argument. Every string but thumbnail goes through !!,
            // so a null read throws; only thumbnail keeps its nullable type.
            return PostContent(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PostContent?> {
            return arrayOfNulls(size)
        }
    }


}
