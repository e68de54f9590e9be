package com.pellenex.freelivetv.movies.room

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.pellenex.freelivetv.movies.room.fabs.Favourite
import com.pellenex.freelivetv.movies.room.likedislike.LikeDislike
import com.pellenex.freelivetv.movies.room.search.Search
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveTvDbTest {
    /**
     * Fails at once if getInstance gives null.
     */
    private val db = LiveTvDb.getInstance(RuntimeEnvironment.getApplication())!!

    @After
    fun close() {
        db.close()
        // Closing alone would leave the closed database in the singleton, and the next test's
        // getInstance would hand it back; destroyInstance drops it so each test builds its own.
        LiveTvDb.destroyInstance()
    }

    @Test
    fun favouritesAreAddedListedAndRemovedByVideoId() {
        val dao = db.favouriteDao()
        dao.addFavourite(Favourite(itemId = "m1", title = "First", type = 1))
        dao.addFavourite(Favourite(itemId = "s2", title = "Second", type = 2))
        // Ids come back in the order they were added, m1 before s2.
        assertEquals(listOf("m1", "s2"), dao.getAllFavouriteIds())
        assertEquals("First", dao.getAllFavourites().first { it.itemId == "m1" }.title)
        dao.deleteById("m1")
        assertEquals(listOf("s2"), dao.getAllFavouriteIds())
        // single() fails unless exactly the s2 row is left after deleteById.
        dao.removeFavourite(dao.getAllFavourites().single())
        assertEquals(emptyList<String>(), dao.getAllFavouriteIds())
    }

    @Test
    fun likesListOnlyLikedKeysAndDeleteByKey() {
        val dao = db.likeDislikeDao()
        dao.addLike(LikeDislike(keyId = "p1", isLikedOrNot = true))
        dao.addLike(LikeDislike(keyId = "p2", isLikedOrNot = false))
        // Only rows with isLikedOrNot true are listed: the disliked p2 row stays stored but is
        // left out.
        assertEquals(listOf("p1"), dao.getAllLikes())
        dao.removeLike(dao.getAllLikesObj().single())
        assertEquals(emptyList<String>(), dao.getAllLikes())
        // p2 is deleted before being added again as liked, so the check does not rest on how
        // addLike treats a key already stored.
        dao.deleteById("p2")
        dao.addLike(LikeDislike(keyId = "p2", isLikedOrNot = true))
        assertEquals(listOf("p2"), dao.getAllLikes())
    }

    @Test
    fun recentSearchesReadBackAsTheirText() {
        val dao = db.searchDao()
        dao.addSearch(Search(searchItem = "cricket"))
        dao.addSearch(Search(searchItem = "news"))
        // Searches read back as plain text in the order they were added.
        assertEquals(listOf("cricket", "news"), dao.getAllSearches())
    }
}
