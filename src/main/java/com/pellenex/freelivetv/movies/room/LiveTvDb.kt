/*
 * Defines the Room database over the Favourite, LikeDislike and Search entities at schema version
 * 2 and hands out one shared instance of it. Callers get the database through getInstance and then
 * reach each table through its DAO accessor. destroyInstance clears the cached reference, so the
 * next getInstance call builds a new database object. Devices still on version 1 run migrate_1_2,
 * which adds three text columns to Favourites.
 */
package com.pellenex.freelivetv.movies.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.pellenex.freelivetv.movies.room.fabs.Favourite
import com.pellenex.freelivetv.movies.room.fabs.FavouriteDao
import com.pellenex.freelivetv.movies.room.likedislike.LikeDislike
import com.pellenex.freelivetv.movies.room.likedislike.LikeDislikeDao
import com.pellenex.freelivetv.movies.room.search.Search
import com.pellenex.freelivetv.movies.room.search.SearchDao

@Database(
    entities = [Favourite::class, LikeDislike::class, Search::class],
    version = 2
)
abstract class LiveTvDb : RoomDatabase() {

    abstract fun likeDislikeDao(): LikeDislikeDao
    abstract fun favouriteDao(): FavouriteDao
    abstract fun searchDao(): SearchDao


    companion object {

        // For Singleton instantiation
        private var instance: LiveTvDb? = null
        /**
         * NOT NULL columns added to existing rows need a DEFAULT, so old rows get an empty string,
         * matching the defaults in Favourite.
         */
        private val migrate_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {

                database.execSQL("ALTER TABLE Favourites ADD COLUMN largeThumbnail TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE Favourites ADD COLUMN smallThumbnail TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE Favourites ADD COLUMN posterLink TEXT NOT NULL DEFAULT ''")

            }
        }
        /**
         * Builds the database on the first call and returns the cached object afterwards; it uses
         * applicationContext, so an Activity passed in is not held by the singleton.
         */
        fun getInstance(context: Context): LiveTvDb? {
            if (instance == null) {
                synchronized(LiveTvDb::class) {

                    // allowMainThreadQueries lets the blocking DAO calls run on the UI thread
                    // without Room throwing.
                    instance = Room.databaseBuilder(context.applicationContext,
                            LiveTvDb::class.java,
                            "liveTvnew.db")
                            .allowMainThreadQueries()
                        .addMigrations(migrate_1_2)
                            .build()
                }
            }
            return instance
        }

        /**
         * Only drops the reference; the database is not closed here.
         */
        fun destroyInstance() {
            instance = null
        }

    }
}
