/*
 * Room access to the search table. Inserts abort on a primary-key conflict, and reads return
 * either bare strings or whole rows.
 */
package com.pellenex.freelivetv.movies.room.search

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface SearchDao {
    @Query("Select searchItem from search")
    fun getAllSearches():List<String>

    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun addSearch(search: Search)

    @Delete
    fun removeSearch(search: Search)

    @Query("SELECT * FROM search")
    fun getAllSearchItem():List<Search>


}
