/*
 * Room row for the like_dislike table, pairing a string key with a liked flag.
 */
package com.pellenex.freelivetv.movies.room.likedislike

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "like_dislike")
data class LikeDislike(
    @PrimaryKey(autoGenerate = true)
    var id:Int=0,
    var keyId:String="",
    var isLikedOrNot:Boolean=false
)
