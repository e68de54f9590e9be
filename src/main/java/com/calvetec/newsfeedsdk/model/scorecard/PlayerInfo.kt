package com.calvetec.newsfeedsdk.model.scorecard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A scorecard player. Its keys use capitalised names such as "Player_Id", and its ids arrive as
 * strings.
 */
class PlayerInfo {
@SerializedName("Player_Id")
@Expose
var playerId: String? = null

@SerializedName("Player_Name")
@Expose
var playerName: String? = null

@SerializedName("Player_Image")
@Expose
var playerImage: String? = null

@SerializedName("Team_Id")
@Expose
var teamId: String? = null
}
