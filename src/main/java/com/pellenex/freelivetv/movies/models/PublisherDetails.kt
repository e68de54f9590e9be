/*
 * Holds a publisher's account statistics and flags from the "content" JSON object and carries them
 * through Android Parcels. Publisher nests it by calling writeToParcel and
 * CREATOR.createFromParcel directly, so the field order here must stay fixed. The write and read
 * sides must list the same fields in the same order, or every later value is misread.
 */
package com.pellenex.freelivetv.movies.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PublisherDetails(
    @field:SerializedName("description") var description: String = "",
    @field:SerializedName("followers") var followers: Double = 0.0,
    @field:SerializedName("isActive") var isActive: Boolean = true,
    @field:SerializedName("isDeleted") var isDeleted: Boolean = false,
    @field:SerializedName("is_private") var isPrivate: Boolean = false,
    @field:SerializedName("is_verfied") var isVerfied: Boolean = false,
    @field:SerializedName("joining_date") var joiningDate: String = "",
    @field:SerializedName("total_posts") var totalPosts: Long = 0.toLong(),
    @field:SerializedName("total_views") var totalViews: Long = 0.toLong()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeDouble(followers)
        // Parcel has no boolean write here, so each flag becomes 1 or 0, and the reader treats any
        // nonzero int as true.
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeInt(if (isDeleted) 1 else 0)
        parcel.writeInt(if (isPrivate) 1 else 0)
        parcel.writeInt(if (isVerfied) 1 else 0)
        parcel.writeString(joiningDate)
        // The counts use 64-bit writes to match their Long type, while followers stays a Double.
        parcel.writeLong(totalPosts)
        parcel.writeLong(totalViews)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PublisherDetails> {
        /**
         * The reads mirror writeToParcel exactly; for example, the third int is isPrivate, and
         * reading it as isDeleted would swap the two flags.
         */
        override fun createFromParcel(parcel: Parcel): PublisherDetails {
            return PublisherDetails(
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<PublisherDetails?> {
            return arrayOfNulls(size)
        }
    }
}
