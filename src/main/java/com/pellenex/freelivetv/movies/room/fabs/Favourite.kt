package com.pellenex.freelivetv.movies.room.fabs

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Several Kotlin names differ from their columns: itemId is stored as videoId, tagsList as tags,
 * actorsList as actors, directorsList as directors; queries must use the column names. favId 0
 * lets Room assign the key on insert. The three thumbnail and poster columns come from the version
 * 2 migration.
 */
@Entity(tableName = "Favourites", indices = [Index("favId")])
data class Favourite (

        @PrimaryKey(autoGenerate = true)
        var favId: Int = 0,

        @ColumnInfo(name = "videoId")
        var itemId: String = "",

        @ColumnInfo(name = "title")
        var title: String = "",

        @ColumnInfo(name = "desc")
        var desc: String = "",

        @ColumnInfo(name = "thumbnail")
        var thumbnail: String = "",


    @ColumnInfo(name = "largeThumbnail")
    var largeThumbnail: String = "",

    @ColumnInfo(name = "smallThumbnail")
    var smallThumbnail: String = "",

    @ColumnInfo(name = "posterLink")
    var posterLink: String = "",


        @ColumnInfo(name = "videoUrl")
        var videoUrl: String = "",

        @ColumnInfo(name = "platform")
        var platform: String = "",

        @ColumnInfo(name = "duration")
        var duration: Int = 0,

        @ColumnInfo(name = "tags")
        var tagsList: String = "",

        @ColumnInfo(name = "actors")
        var actorsList: String = "",

        @ColumnInfo(name = "directors")
        var directorsList: String = "",

        @ColumnInfo(name = "type")
        var type: Int = -1
)
