/*
 * Gson model for one award entry, which identifies the player and team by id, name and image.
 */
package com.calvetec.newsfeedsdk.model.scorecard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Award {
/**
 * Award type is a nullable Int, so a missing or JSON null value stays null instead of 0.
 */
@SerializedName("Award_Type")
@Expose
var awardType: Int? = null

@SerializedName("Player_Id")
@Expose
var playerId: String? = null

@SerializedName("Player_Image")
@Expose
var playerImage: String? = null

@SerializedName("Player_Name")
@Expose
var playerName: String? = null

@SerializedName("Team_Id")
@Expose
var teamId: String? = null
}
