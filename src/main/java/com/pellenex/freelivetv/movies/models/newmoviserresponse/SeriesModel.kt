package com.pellenex.freelivetv.movies.models.newmoviserresponse

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Field order in writeToParcel must match the read order in createFromParcel. Changing one without
 * the other shifts every later field.
 */
data class SeriesModel(
    @SerializedName("series_id") var seriesId: String = "",
    @SerializedName("title") var title: String = "",
    @SerializedName("platform") var platform: String = "",
    @SerializedName("poster_link") var posterLink: String = "",
    @SerializedName("thumbnail_large") var largeThumbnail: String = "",
    @SerializedName("thumbnail_small") var smallThumbnail: String = "",
    @SerializedName("tags") var tags: List<String> = listOf(),
    @SerializedName("genre_name") var genreName: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(seriesId)
        parcel.writeString(title)
        parcel.writeString(platform)
        parcel.writeString(posterLink)
        parcel.writeString(largeThumbnail)
        parcel.writeString(smallThumbnail)
        parcel.writeStringList(tags)
        parcel.writeString(genreName)
    }

    override fun describeContents(): Int = 0

    /**
     * Android finds the creator through the static CREATOR field, which naming the companion
     * CREATOR provides.
     */
    companion object CREATOR : Parcelable.Creator<SeriesModel> {
        /**
         * Null strings and a null list read back as empty values; only genreName may stay null.
         */
        override fun createFromParcel(parcel: Parcel) = SeriesModel(
            parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "",
            parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "",
            parcel.createStringArrayList() ?: listOf(), parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<SeriesModel>(size)
    }
}
