package com.pellenex.freelivetv.movies.networking

import backend.LiveTvBackend
import com.pellenex.freelivetv.movies.models.MovieFavourite
import com.pellenex.freelivetv.movies.models.MovieLikeDislike
import com.pellenex.freelivetv.movies.models.UserDetails
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The app's LiveTvApi against the backend stand-in: pages, lookups, search and stored user state. */
class LiveTvBackendTest {
    private val backend = LiveTvBackend().start()
    /**
     * Gson maps the bodies onto the app's own models. Plain JUnit is enough because nothing here
     * touches Android.
     */
    private val api = Retrofit.Builder().baseUrl(backend.baseUrl)
        .addConverterFactory(GsonConverterFactory.create()).build().create(LiveTvApi::class.java)

    @After
    fun stop() = backend.stop()

    @Test
    fun pagesAndLookups() = runBlocking {
        val home = api.getHomeScreen(countryCode = "US").body()!!
        assertTrue(home[0].homeBanners.isNotEmpty() && home.any { it.movies.isNotEmpty() })
        val drama = api.getMovieByGenrePages(genre = "Drama", countryCode = "US", isOld = true, page = 1).body()!!
        assertEquals(listOf("m1"), drama.map { it.movie_id })
        assertEquals(2, api.getSeasonDetails(seasonId = "s1").body()!!.seasons.size)
        assertEquals("m1", api.getSearchResults(query = "harbour", countryCode = "US").body()!!.movies[0].movie_id)
    }

    @Test
    fun userStateIsKept() = runBlocking {
        // The user is created first so that the favourite and like below refer to u1.
        api.createUser(UserDetails(user_id = "u1", ottSelected = "[8]"))
        api.setMovieFavourite(MovieFavourite(keyId = "m2", userId = "u1"))
        api.movieLike(MovieLikeDislike(keyId = "m2", userId = "u1"))
        assertEquals("m2", api.getFavourites(userId = "u1").body()!!.movies.single().movie_id)
        val m2 = api.getMovieDetails(movieId = "m2", userId = "u1").body()!![0]
        // One like from u1 must show as selfLiked and upvotescount 1.
        assertTrue(m2.selfLiked && m2.selfFavourite && m2.upvotescount == 1)
        // ottSelected "[8]" must come back as provider "8" marked selected.
        assertTrue(api.getUserPlatforms("US", userId = "u1").body()!!.single { it.providerId == "8" }.isSelected)
    }
}
