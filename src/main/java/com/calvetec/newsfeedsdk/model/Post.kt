package com.calvetec.newsfeedsdk.model

import com.calvetec.newsfeedsdk.model.feeds.Card

/**
 * A feed post as reported to a PostEventListener: its card and position in the feed.
 */
data class Post(
    var card: Card? = null,
    var position: Int = 0
)
