package com.pellenex.freelivetv.movies.models.recommendation

import com.google.gson.annotations.SerializedName

/** A title the user rates during onboarding. */
data class RecommendQuestionsItem(
    @SerializedName("country_media_id") var countryMediaId: String = "",
    @SerializedName("user_id") var userId: String = "",
    @SerializedName("title") var title: String = "",
    @SerializedName("poster") var poster: String = ""
)
