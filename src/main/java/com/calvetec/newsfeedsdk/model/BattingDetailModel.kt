/*
 * Holds one batting entry's scorecard figures as strings, plus a flag for batting now.
 */
package com.calvetec.newsfeedsdk.model

data class BattingDetailModel (
    var batsaman:String,
    var runs:String,
    var balls:String,
    var fours:String,
    var sixes:String,
    var strikerate:String,
    var isBatting: Boolean
)
