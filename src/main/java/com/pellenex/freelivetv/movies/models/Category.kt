package com.pellenex.freelivetv.movies.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so Gson can build it and leaves missing keys empty.
 */
@Parcelize
data class Category(
    @SerializedName("key_id") var keyId: String = "",
    @SerializedName("category") var category: String = ""
) : Parcelable
