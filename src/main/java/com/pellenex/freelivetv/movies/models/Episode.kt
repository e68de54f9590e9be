package com.pellenex.freelivetv.movies.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only thumbnail is nullable. JSON null keeps it null, while a missing key gives an empty list.
 */
@Parcelize
data class Episode(
    @SerializedName("episode_id") var episode_id: String = "",
    @SerializedName("title") var title: String = "",
    @SerializedName("description") var description: String = "",
    @SerializedName("episode_url") var episode_url: String = "",
    @SerializedName("thumbnail") var thumbnail: List<String>? = ArrayList()
) : Parcelable
