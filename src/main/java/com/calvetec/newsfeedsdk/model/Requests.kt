package com.calvetec.newsfeedsdk.model

import com.calvetec.newsfeedsdk.Constants
import com.calvetec.newsfeedsdk.model.feeds.Card
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FeedCommentRequest(
    @Expose @SerializedName("type") var type: String,
    @Expose @SerializedName("post_id") var postId: String,
    @Expose @SerializedName("value") var value: String
)

data class FeedCommentResponseWrapper(
    @Expose @SerializedName("comment_id") var commentId: String? = null,
    @Expose @SerializedName("value") var value: String? = null
)

data class FeedReactionRequest(
    @Expose @SerializedName("post_id") var postId: String,
    @Expose @SerializedName("reaction") var reaction: Constants.ReactionType
)

/**
 * Holds the post's reaction totals after the reaction. It is null when the response carries none.
 */
data class FeedReactionResponse(
    @Expose @SerializedName("reactions_count") var reactionsCount: com.calvetec.newsfeedsdk.model.feeds.Item.ReactionsCount? = null
)

data class FollowPublisherRequest(
    @Expose @SerializedName("publisher_id") var publisherId: String
)

/**
 * following is null when the response lacks the field, so a null check is needed to tell it from
 * false.
 */
data class FollowPublisherResponse(
    @Expose @SerializedName("following") var following: Boolean? = null
)

data class ReportRequest(
    @Expose @SerializedName("doc_id") var docId: String,
    @Expose @SerializedName("report") var report: String
)

/**
 * Both preference sets travel as single strings. Under Gson's default settings a null one is left
 * out of the JSON.
 */
data class UpdateUserPersonalizationRequest(
    @Expose @SerializedName("user_preferences") var userPreferences: String?,
    @Expose @SerializedName("user_language_preferences") var userLanguagePreferences: String?
)

data class CreateUserRequest(
    @Expose @SerializedName("app_id") var appId: String?,
    @Expose @SerializedName("app_version") var appVersion: String?,
    @Expose @SerializedName("user_id") var userId: String?,
    @Expose @SerializedName("cricket_notification") var cricketNotification: Boolean?
)

/**
 * Every field is nullable, so a response missing one parses and leaves it null.
 */
data class CreateUserResponse(
    @Expose @SerializedName("user_id") var userId: String? = null,
    @Expose @SerializedName("token") var token: String? = null,
    @Expose @SerializedName("interests") var interests: ArrayList<Interest>? = null,
    @Expose @SerializedName("languages") var languages: ArrayList<Language>? = null
)

/** Every interest and language the feed offers. */
data class PersonalizationOptionsResponse(
    @Expose @SerializedName("interests") var interests: List<Interest> = ArrayList(),
    @Expose @SerializedName("languages") var languages: List<Language> = ArrayList()
)

data class LocationResponse(
    @Expose @SerializedName("country") var country: String? = null,
    @Expose @SerializedName("state") var state: String? = null
)

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and Gson starts from an
 * empty list. An explicit JSON null still overwrites it.
 */
data class CricketHomeResponse(
    @Expose @SerializedName("cards") var cards: ArrayList<Card> = ArrayList()
)

data class CricketResponse(
    @Expose @SerializedName("cards") var cards: ArrayList<Card> = ArrayList()
)

data class CricketScheduleResponse(
    @Expose @SerializedName("cards") var cards: ArrayList<Card> = ArrayList()
)
