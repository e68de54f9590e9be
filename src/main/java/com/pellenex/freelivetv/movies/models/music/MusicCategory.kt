/*
 * Describes a music category with its country, id, name, icons and playlists, read by Gson and
 * passed between Android components through Parcelize-generated code. Gson skips transient fields
 * by default, so nativeAd stays null unless code sets it.
 */
package com.pellenex.freelivetv.movies.models.music

import android.os.Parcelable

import com.google.android.gms.ads.nativead.NativeAd
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class MusicCategory(
    @SerializedName("country") var country: String = "",
    @SerializedName("category_id") var category_id: String = "",
    @SerializedName("category_name") var category_name: String = "",
    @SerializedName("category_icons") var category_icons: List<CategoryIcons> = ArrayList(),
    @SerializedName("playlists") var playlists: List<Playlists> = listOf(),
    // Not serialized by Gson; parceled as a raw value
    @Transient var nativeAd: @RawValue NativeAd? = null
) : Parcelable
