package com.calvetec.newsfeedsdk.model

import java.io.Serializable

/**
 * All ranked players of a ranking card; each tab picks its own by type and match type.
 */
data class PlayerRankingData(
    var players: ArrayList<PlayerItem> = ArrayList()
) : Serializable
