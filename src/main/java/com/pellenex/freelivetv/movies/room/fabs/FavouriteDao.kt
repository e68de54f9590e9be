/*
 * Reads, inserts and deletes Favourites rows with blocking calls that return plain lists.
 */
package com.pellenex.freelivetv.movies.room.fabs

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface FavouriteDao {

    @Query("SELECT videoId FROM FAVOURITES")
    fun getAllFavouriteIds(): List<String>

    @Query("SELECT * FROM FAVOURITES")
    fun getAllFavourites(): List<Favourite>

    /**
     * IGNORE only applies on a favId clash; since favId is generated, the same videoId can be
     * stored twice.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun addFavourite(favourite: Favourite)

    /**
     * Deletes every row with this videoId, unlike removeFavourite, which matches on favId.
     */
    @Query("DELETE FROM Favourites WHERE videoId = :itemId")
    fun deleteById(itemId: String)

    @Delete
    fun removeFavourite(favourite: Favourite)

}
