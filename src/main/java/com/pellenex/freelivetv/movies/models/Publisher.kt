/*
 * Holds a publisher profile that Gson fills from JSON and that Android can pass between components
 * as a Parcelable. writeToParcel writes each field in declaration order and embeds the nested
 * PublisherDetails inline, and CREATOR reads them back in that same order. Because every
 * constructor parameter has a default, Kotlin also emits a no-argument constructor, so fields
 * absent from the JSON keep these defaults.
 */
package com.pellenex.freelivetv.movies.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Publisher(
    @field:SerializedName("category") var category: List<String> = arrayListOf(),
    @field:SerializedName("content") var publisherDetails: PublisherDetails = PublisherDetails(),
    @field:SerializedName("createdAt") var createdAt: String = "",
    @field:SerializedName("full_name") var fullName: String = "",
    @field:SerializedName("key_id") var keyId: String = "",
    @field:SerializedName("platform") var platform: String = "",
    @field:SerializedName("popularityScore") var popularityScore: Double = 0.0,
    @field:SerializedName("profile_pic_url") var profilePicUrl: String = "",
    @field:SerializedName("updatedAt") var updatedAt: String = "",
    @field:SerializedName("username") var username: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(category)
        // The details are written inline with no marker or length, so createFromParcel must read
        // them at exactly this position.
        this.publisherDetails.writeToParcel(parcel, flags)
        parcel.writeString(createdAt)
        parcel.writeString(fullName)
        parcel.writeString(keyId)
        parcel.writeString(platform)
        parcel.writeDouble(popularityScore)
        parcel.writeString(profilePicUrl)
        parcel.writeString(updatedAt)
        parcel.writeString(username)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android's
     * Parcelable lookup expects.
     */
    companion object CREATOR : Parcelable.Creator<Publisher> {
        override fun createFromParcel(parcel: Parcel): Publisher {
            // Arguments follow the write order field by field; each !! throws if a string or list
            // reads back null.
            return Publisher(
                parcel.createStringArrayList()!!,
                PublisherDetails.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Slots start null and are filled as Android unparcels each element.
         */
        override fun newArray(size: Int): Array<Publisher?> {
            return arrayOfNulls(size)
        }
    }
}
