package com.pellenex.freelivetv.movies.models.userlanguage

import com.google.gson.annotations.SerializedName

/** A language offered at onboarding; rows with an index are placeholders. */
data class MovieLanguages(
    @SerializedName("name") var name: String? = null,
    @SerializedName("count") var number: Int? = null,
    @SerializedName("id") var id: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("index") var index: Int? = null,
    @SerializedName("key_id") var keyId: String? = null,
    var isChecked: Boolean = false
)
