package com.pellenex.freelivetv.movies.models.ott

import com.google.gson.annotations.SerializedName

/**
 * A missing character_name or image_url reads as an empty string.
 */
data class Credit(
    @SerializedName("name") var name: String = "",
    @SerializedName("character_name") var characterName: String = "",
    @SerializedName("image_url") var imageUrl: String = ""
)
