/*
 * Carries a subtitle's language and URL across Android Parcels, writing and reading the two
 * strings in the same order.
 */
package com.pellenex.freelivetv.movies.models

import android.os.Parcel
import android.os.Parcelable

data class Subtitles(
    val lang: String = "",
    val url: String = "",
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lang)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Subtitles> {
        override fun createFromParcel(parcel: Parcel): Subtitles {
            // Reads must follow writeToParcel's order, lang then url, and a null string read here
            // throws instead.
            return Subtitles(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Subtitles?> {
            return arrayOfNulls(size)
        }
    }
}
