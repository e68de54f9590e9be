package com.calvetec.newsfeedsdk.apicalls

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * An issue the user reports about the feed.
 */
data class ReportIssueModel(
    @Expose @SerializedName("user_id") var userId: String? = null,
    @Expose @SerializedName("issue") var issue: String? = null,
    @Expose @SerializedName("description") var description: String? = null
)
