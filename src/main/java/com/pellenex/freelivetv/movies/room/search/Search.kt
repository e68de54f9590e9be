/*
 * Room row for the search table, holding one search string per entry.
 */
package com.pellenex.freelivetv.movies.room.search

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "search")
data class Search(
    @PrimaryKey(autoGenerate = true)
    var searchId:Int=0,
    var searchItem:String=""
)
