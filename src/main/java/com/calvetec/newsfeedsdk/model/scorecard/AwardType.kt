package com.calvetec.newsfeedsdk.model.scorecard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Names an award: Award.awardType holds the id.
 */
class AwardType {
/**
 * The JSON keys here are capitalised: "Id" and "Name".
 */
@SerializedName("Id")
@Expose
var id: Int? = null

@SerializedName("Name")
@Expose
var name: String? = null
}
