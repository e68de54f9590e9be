/*
 * Room queries over like_dislike: reads of liked rows, insert-or-replace, and deletes by entity or
 * by key.
 */
package com.pellenex.freelivetv.movies.room.likedislike

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface LikeDislikeDao {
    @Query("SELECT keyId FROM like_dislike WHERE isLikedOrNot = 1")
    fun getAllLikes():List<String>

    @Query("SELECT * FROM like_dislike WHERE isLikedOrNot = 1")
    fun getAllLikesObj():List<LikeDislike>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addLike(likeDislike: LikeDislike)

    @Delete
    fun removeLike(likeDislike: LikeDislike)

    /**
     * Removes every row with this keyId, since keyId is not the primary key and may repeat.
     */
    @Query("DELETE FROM like_dislike WHERE keyId == :itemId")
    fun deleteById(itemId: String)
}
