/*
 * Groups up to four InningsDetails under the keys First to Fourth. Any innings absent from the
 * JSON stays null, so callers check each one before use.
 */
package com.calvetec.newsfeedsdk.model.scorecard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Innings {
@SerializedName("First")
@Expose
var first: InningsDetails? = null

@SerializedName("Fourth")
@Expose
var fourth: InningsDetails? = null

@SerializedName("Second")
@Expose
var second: InningsDetails? = null

@SerializedName("Third")
@Expose
var third: InningsDetails? = null
}
