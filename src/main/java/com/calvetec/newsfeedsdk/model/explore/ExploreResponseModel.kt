/*
 * Maps the explore response's cards array to Card objects; an absent key leaves the empty list
 * default.
 */
package com.calvetec.newsfeedsdk.model.explore

import com.calvetec.newsfeedsdk.model.feeds.Card
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ExploreResponseModel(
    @Expose
    @SerializedName("cards")
    var cards: List<Card> = ArrayList()
)
