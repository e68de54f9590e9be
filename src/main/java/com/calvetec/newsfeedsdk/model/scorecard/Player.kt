/*
 * Squad entry for one player that combines nested Batting and Bowling summaries with id, name,
 * image, match count and position.
 */
package com.calvetec.newsfeedsdk.model.scorecard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Player {
@SerializedName("Batting")
@Expose
var batting: Batting? = null

@SerializedName("Bowling")
@Expose
var bowling: Bowling? = null

/**
 * Nullable Boolean, so null means the key was absent, which differs from an explicit false.
 */
@SerializedName("Confirm_XI")
@Expose
var confirmXI: Boolean? = null

@SerializedName("Matches")
@Expose
var matches: String? = null

@SerializedName("Name_Full")
@Expose
var nameFull: String? = null

@SerializedName("Player_Id")
@Expose
var playerId: String? = null

@SerializedName("Player_Image")
@Expose
var playerImage: String? = null

@SerializedName("Position")
@Expose
var position: String? = null
}
