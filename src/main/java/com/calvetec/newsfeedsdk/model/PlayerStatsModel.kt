package com.calvetec.newsfeedsdk.model

/**
 * One line of an over's player stats: a name and its figures as text.
 */
data class PlayerStatsModel(
    var name: String,
    var stats: String
)
