/*
 * Holds seventeen on/off switches read from JSON whose keys are the strings "1" to "17", and
 * carries them between Android components as a Parcelable. Every switch defaults to true, and
 * because every constructor parameter has a default, Kotlin also emits a no-argument constructor,
 * so a key absent from the JSON leaves its switch true. writeToParcel and CREATOR.createFromParcel
 * work as a pair: one writes the flags as ints in declaration order, and the other reads them back
 * by position in that same order.
 */
package com.pellenex.freelivetv.movies.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RemoteConfigAdsModel(
    @SerializedName("1")
    val interstitial_1: Boolean = true,
    @SerializedName("2")
    val native_rectangle_2: Boolean = true,
    @SerializedName("3")
    val native_rectangle_3: Boolean = true,
    @SerializedName("4")
    val native_rectangle_4: Boolean = true,
    @SerializedName("5")
    val native_rectangle_5: Boolean = true,
    @SerializedName("6")
    val native_rectangle_6: Boolean = true,
    @SerializedName("7")
    val native_rectangle_7: Boolean = true,
    @SerializedName("8")
    val native_rectangle_8: Boolean = true,
    @SerializedName("9")
    val native_rectangle_9: Boolean = true,
    @SerializedName("10")
    val native_rectangle_10: Boolean = true,
    @SerializedName("11")
    val interstitial_11: Boolean = true,
    @SerializedName("12")
    val native_square_12: Boolean = true,
    @SerializedName("13")
    val native_rectangle_13: Boolean = true,
    @SerializedName("14")
    val native_rectangle_14: Boolean = true,
    @SerializedName("15")
    val native_rectangle_15: Boolean = true,
    @SerializedName("16")
    val native_rectangle_16: Boolean = true,
    @SerializedName("17")
    val interstitial_17: Boolean = true,
) : Parcelable {
    /**
     * Returns 0 because the parcel holds only ints and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each flag becomes 1 or 0, and the order here must match the constructor order used in
     * createFromParcel, since a parcel carries no field names.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (interstitial_1) 1 else 0)
        out.writeInt(if (native_rectangle_2) 1 else 0)
        out.writeInt(if (native_rectangle_3) 1 else 0)
        out.writeInt(if (native_rectangle_4) 1 else 0)
        out.writeInt(if (native_rectangle_5) 1 else 0)
        out.writeInt(if (native_rectangle_6) 1 else 0)
        out.writeInt(if (native_rectangle_7) 1 else 0)
        out.writeInt(if (native_rectangle_8) 1 else 0)
        out.writeInt(if (native_rectangle_9) 1 else 0)
        out.writeInt(if (native_rectangle_10) 1 else 0)
        out.writeInt(if (interstitial_11) 1 else 0)
        out.writeInt(if (native_square_12) 1 else 0)
        out.writeInt(if (native_rectangle_13) 1 else 0)
        out.writeInt(if (native_rectangle_14) 1 else 0)
        out.writeInt(if (native_rectangle_15) 1 else 0)
        out.writeInt(if (native_rectangle_16) 1 else 0)
        out.writeInt(if (interstitial_17) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<RemoteConfigAdsModel> {
        override fun createFromParcel(parcel: Parcel): RemoteConfigAdsModel {
            // Arguments are positional, so the first readInt fills interstitial_1 and the
            // seventeenth fills interstitial_17; any nonzero int, not only 1, gives true.
            return RemoteConfigAdsModel(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
            )
        }

        /**
         * The platform calls this to build typed arrays, and every slot starts out null.
         */
        override fun newArray(size: Int): Array<RemoteConfigAdsModel?> {
            return arrayOfNulls(size)
        }
    }
}
