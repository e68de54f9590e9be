package com.pellenex.freelivetv.movies.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** Extra facts of a movie (Movie.details). */
data class Details(
    @SerializedName("release_year") var releaseYear: Int = 0,
    @SerializedName("runtime") var runtimeDuration: Int = 0,
    @SerializedName("language") var language: String = ""
) : Parcelable {

    /**
     * Order must match createFromParcel: year, runtime, then language. Changing one side alone
     * scrambles the fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(releaseYear)
        parcel.writeInt(runtimeDuration)
        parcel.writeString(language)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Details> {
        /**
         * Reads in the write order. A null language comes back as "".
         */
        override fun createFromParcel(parcel: Parcel) =
            Details(parcel.readInt(), parcel.readInt(), parcel.readString() ?: "")

        override fun newArray(size: Int) = arrayOfNulls<Details>(size)
    }
}
