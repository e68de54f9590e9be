/*
 * Carries an artist's name and URL from JSON, made Parcelable so it can travel in an Android
 * Bundle or Intent.
 */
package com.pellenex.freelivetv.movies.models.music

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ArtistInfo(
    @SerializedName("artist_name")
    val artist_name: String = "",
    @SerializedName("artist_url")
    val artist_url: String = "",
) :Parcelable
