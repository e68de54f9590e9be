package com.pellenex.freelivetv.movies.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The id and thumbnail are nullable and default to null. A missing name is empty.
 */
data class Genre(
    @SerializedName("genre_id") var genre_id: String? = null,
    @SerializedName("genre_name") var genre_name: String = "",
    @SerializedName("popularityScore") var popularityScore: Double = 0.0,
    @SerializedName("thumbnail") var thumbnail: String? = null
) : Parcelable {

    /**
     * Order must match createFromParcel: id, name, score, thumbnail.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(genre_id)
        parcel.writeString(genre_name)
        parcel.writeDouble(popularityScore)
        parcel.writeString(thumbnail)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Genre> {
        /**
         * A null id and thumbnail survive the round trip. A null name becomes "".
         */
        override fun createFromParcel(parcel: Parcel) =
            Genre(parcel.readString(), parcel.readString() ?: "", parcel.readDouble(), parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<Genre>(size)
    }
}
