/*
 * Pairs over and innings numbers with commentary data, which may be null.
 */
package com.calvetec.newsfeedsdk.model

import com.calvetec.newsfeedsdk.model.commentary.CommentaryData

data class CommentaryModel (
    var over: Int,
    var commentaryDatum: CommentaryData?,
    var innings: Int
)
