package com.pellenex.freelivetv.movies.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.LiveTvBackend
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.networking.ErrorType
import com.pellenex.freelivetv.movies.networking.repo.Repository
import com.pellenex.freelivetv.movies.room.LiveTvDb
import com.pellenex.freelivetv.movies.ui.OttSeriesDetailsActivity
import com.pellenex.freelivetv.movies.ui.dblivechannnel.DbLiveChannelActivity
import com.pellenex.freelivetv.movies.ui.dbmovies.DbMovieActivity
import com.pellenex.freelivetv.movies.ui.dbpost.DbPostActivity
import com.pellenex.freelivetv.movies.ui.dbpublisher.DbPublisherActivity
import com.pellenex.freelivetv.movies.ui.dbseries.DbSeriesActivity
import com.pellenex.freelivetv.movies.ui.gameStream.YtGameActivity2
import com.pellenex.freelivetv.movies.ui.livechannel.LiveChannelActivity
import com.pellenex.freelivetv.movies.ui.moviedetails.MovieDetailsActivityNew
import com.pellenex.freelivetv.movies.ui.postdetails.PostDetailsActivityNew
import com.pellenex.freelivetv.movies.ui.randompost.RandomPostActivity
import com.pellenex.freelivetv.movies.ui.search.ElasticSearchActivity
import com.pellenex.freelivetv.movies.ui.splash.SplashActivity
import com.pellenex.freelivetv.movies.ui.tvdetails.TvDetailsActivityNew
import com.pellenex.freelivetv.movies.ui.ytmovies.YtMovieActivityNew
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL

/**
 * The title-details screens, each opened with the Intent its caller in the app builds, against the
 * backend stand-in: they show the title from it, votes reach it, and favourites go to Room.
 */
@RunWith(RobolectricTestRunner::class)
class DetailsScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = LiveTvBackend().start()
    private val screens = ArrayList<ActivityController<*>>()

    @Before
    fun startApp() {
        val prefs = app.getSharedPreferences("live_tv_prefs", Context.MODE_PRIVATE)
        prefs.edit().putString("LIVE_TV_BASE_URL", backend.baseUrl).putString("VOTES_BASE_URL", backend.baseUrl).commit()
        start(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        waitFor("the splash hands on") { shadowOf(app).nextStartedActivity }
    }

    @After
    fun stop() {
        // A screen left open would go on loading into the next test's start-up.
        screens.forEach { runCatching { it.pause().stop().destroy() } }
        backend.stop()
        LiveTvDb.getInstance(app)?.close()
        LiveTvDb.destroyInstance()
    }

    @Test
    fun youtubeMovieRowOpensPlayerThatVotesAndKeepsFavourite() {
        // As MoviesAdapter opens a "youtube" movie.
        val a = open(YtMovieActivityNew::class.java, "Harbour Lights", "A night watchman guards a closing port.",
            "movie_id" to "m1", "movie_poster_url" to "https://img.example/m1p.jpg", "movie_thumbnail_url" to "https://img.example/m1l.jpg",
            "movie_platform" to "youtube", "movie_title" to "Harbour Lights")
        votes(a, "movies?movie_id=m1")
        favourite(a, "m1")
    }

    @Test
    fun otherPlatformMovieRowOpensDetailsWithItsTitle() {
        // Same MovieDetailsViewModel as the YouTube player above, so only the opening is checked.
        open(MovieDetailsActivityNew::class.java, "Laugh Track", "A comedian loses her voice.",
            "movie_id" to "m3", "movie_poster_url" to "https://img.example/m3p.jpg", "movie_thumbnail_url" to "https://img.example/m3s.jpg",
            "movie_platform" to "dailymotion", "movie_title" to "Laugh Track")
    }

    @Test
    fun pushedMovieIdOpensDbMovieThatVotesAndKeepsFavourite() {
        val a = open(DbMovieActivity::class.java, "Fast Lane", "Two couriers race across a city.", "movieId" to "m2")
        votes(a, "movies?movie_id=m2")
        favourite(a, "m2")
    }

    @Test
    fun seriesRowOpensTvDetailsWithEpisodesVotesAndFavourite() {
        // As TvShowsAdapter opens a series.
        val a = open(TvDetailsActivityNew::class.java, "Night Desk", "A newsroom works the late shift.",
            "series_id" to "s1", "series_poster_url" to "https://img.example/s1p.jpg", "series_thumbnail_url" to "https://img.example/s1s.jpg",
            "series_platform" to "youtube", "series_title" to "Night Desk", also = listOf("Deadline", "Retraction"))
        votes(a, "series?series_id=s1")
        favourite(a, "s1")
    }

    @Test
    fun pushedSeriesIdOpensDbSeriesThatVotesAndKeepsFavourite() {
        val a = open(DbSeriesActivity::class.java, "Case Files", "Detectives reopen old cases.", "seriesId" to "s2", also = listOf("The Ledger"))
        votes(a, "series?series_id=s2")
        favourite(a, "s2")
    }

    @Test
    fun postRowOpensPostDetailsWithRelatedPostsVotesAndFavourite() {
        // As HorizontalPostsAdapter opens a post.
        val a = open(PostDetailsActivityNew::class.java, "Bridge reopens after repairs", "The river bridge is open again.",
            "post_id" to "post1", "post_caption" to "Bridge reopens after repairs", "post_platform" to "youtube",
            "post_thumbnail_url" to "", "post_category" to "News", also = listOf("City Wire", "Council votes on new park"))
        votes(a, "posts?key_id=post1")
        favourite(a, "post1")
    }

    @Test
    fun gameStreamOpensWithRelatedStreamsAndVotes() {
        // As LatestStreamAdapter opens a "youtube" stream; the screen has no favourite control.
        val a = open(YtGameActivity2::class.java, "Star Miners", "A new outpost.",
            "game_stream_id" to "st2", "game_poster" to "https://img.example/st2.jpg", "game_platform" to "youtube", also = listOf("Deep core run"))
        votes(a, "games?stream_id=st2")
    }

    @Test
    fun ottSeriesTrailerThatCannotPlayOpensItsWebPage() {
        // As UserSpecificSeriesAdapter opens a series of its list.
        val a = open(OttSeriesDetailsActivity::class.java, "The Precinct", "One station, twelve detectives.",
            "ott_series_id" to "os1", "ott_series_name" to "The Precinct")
        // As the trailer player's onError does.
        a.launchInChromeTab()
        assertEquals("https://video.example/clipos1", shadowOf(a).nextStartedActivity.dataString)
    }

    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    fun idScreensShowTheirItem() {
        // As pushes and deep links open them, with the bare id; each screen asks with the kind prefix.
        open(DbPublisherActivity::class.java, "City Wire", "Local news every hour.", "pubId" to "p1", also = listOf("Bridge reopens after repairs"))
        open(DbPostActivity::class.java, "Council votes on new park", "The vote passed by one.", "postId" to "post2")
        // The channel screens name the channel's publisher.
        open(DbLiveChannelActivity::class.java, "City Wire", "Local news every hour.", "liveChannelId" to "lc1")
        open(LiveChannelActivity::class.java, "Match Day", "Scores and highlights.", "liveChannelId" to "lc2", also = listOf("Related channels", "City Wire"))
    }

    @Test
    fun aRequestStillLoadsWhenOneMadeAfterItFinishesFirst() {
        // As when a second screen asks before the first screen is shown, and its answer comes first.
        val emitter = object : RemoteErrorEmitter {
            override fun onError(errorType: ErrorType) {}
            override fun onError(msg: String) {}
        }
        val publisher = Repository.getPubDetails(emitter, "publishers_p1")
        val genres = Repository.getMovieGenres(emitter)
        genres.observeForever {}
        waitFor("the genres arrive and their request ends") { genres.value?.takeIf { Repository.job!!.isCompleted } }
        publisher.observeForever {}
        assertEquals("City Wire", waitFor("the publisher arrives") { publisher.value }.body()!!.fullName)
    }

    @Test
    fun pushedVideoShowsItsContentOnceThePlayerLoadsIt() {
        // As HomeActivity opens a "YR" link.
        val a = start(RandomPostActivity::class.java, Intent(app, RandomPostActivity::class.java).putExtra("videoId", "abc123"))
        waitFor("the content shows") { a.findViewById<View>(R.id.contentLayout).takeIf { it.isShown } }
        assertFalse(a.findViewById<View>(R.id.loadingView).isShown)
    }

    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    fun searchShowsEachKindInItsSectionAndOpensIt() {
        // A catalog of our own where one word names a streaming title, a movie, a series, a post and a game.
        val catalog = File.createTempFile("catalog", ".json").apply {
            writeText(File("stubs/server/backend/catalog.json").readText().replace("\"Orbit\"", "\"Harbour Orbit\"")
                .replace("Case Files", "Harbour Files").replace("Five winter soups", "Five harbour soups").replace("Kart Rally", "Harbour Rally"))
        }
        val other = LiveTvBackend(catalog).start()
        try {
            app.getSharedPreferences("live_tv_prefs", Context.MODE_PRIVATE).edit().putString("LIVE_TV_BASE_URL", other.baseUrl).commit()
            val a = start(ElasticSearchActivity::class.java, Intent(app, ElasticSearchActivity::class.java))
            a.findViewById<TextView>(R.id.searchEt).text = "harbour"
            a.findViewById<View>(R.id.searchIv).performClick()
            waitFor("the sections show") {
                shownTexts(a.window.decorView).takeIf { it.containsAll(listOf("Harbour Orbit", "Harbour Lights", "Harbour Files", "Five harbour soups", "Harbour Rally")) }
            }
            val opens = mapOf(R.id.movieContainer to ("ott_movie_id" to "om1"), R.id.movieContainer1 to ("movie_id" to "m1"),
                R.id.movieContainer2 to ("series_id" to "s2"), R.id.postContainer to ("post_id" to "post3"), R.id.gamingContainer to ("game_stream_id" to "st3"))
            val screens = opens.map { (container, extra) ->
                a.findViewById<View>(container).performClick()
                val next = shadowOf(app).nextStartedActivity
                assertEquals(extra.second, next.getStringExtra(extra.first))
                next.component!!.className.substringAfterLast('.')
            }
            assertEquals(listOf("OttMovieDetailsActivity", "YtMovieActivityNew", "TvDetailsActivityNew", "PostDetailsActivityNew", "TwitchGameActivity"), screens)
        } finally {
            other.stop()
        }
    }

    private fun <T : Activity> start(cls: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(cls, intent).also { screens.add(it) }.setup().get()

    private fun <T : Activity> open(cls: Class<T>, title: String, desc: String, vararg extras: Pair<String, String>, also: List<String> = emptyList()): T {
        val intent = Intent(app, cls).apply { extras.forEach { (k, v) -> putExtra(k, v) } }
        val a = start(cls, intent)
        val expected = listOf(title, desc) + also
        waitFor("${cls.simpleName} shows $expected") { shownTexts(a.window.decorView).takeIf { it.containsAll(expected) } }
        return a
    }

    /** A like counts up and reaches the stand-in; a dislike after it swaps the two. */
    private fun votes(a: Activity, path: String) {
        val like = a.findViewById<TextView>(R.id.likeCount)
        val dislike = a.findViewById<TextView>(R.id.disLikeCount)
        assertEquals("0" to "0", like.text.toString() to dislike.text.toString())
        a.findViewById<View>(R.id.likeLayout).performClick()
        assertEquals("1" to "0", like.text.toString() to dislike.text.toString())
        waitFor("the like reaches the stand-in") { remoteVotes(path).takeIf { it == 1 to 0 } }
        a.findViewById<View>(R.id.disLikeLayout).performClick()
        assertEquals("0" to "1", like.text.toString() to dislike.text.toString())
        waitFor("the dislike replaces the like in the stand-in") { remoteVotes(path).takeIf { it == 0 to 1 } }
    }

    /** Favourite stores the title in Room; a second tap removes it. */
    private fun favourite(a: Activity, id: String) {
        val dao = LiveTvDb.getInstance(app)!!.favouriteDao()
        a.findViewById<View>(R.id.favLayout).performClick()
        waitFor("$id is stored") { dao.getAllFavouriteIds().takeIf { id in it } }
        a.findViewById<View>(R.id.favLayout).performClick()
        waitFor("$id is removed") { dao.getAllFavouriteIds().takeIf { id !in it } }
    }

    private fun remoteVotes(path: String): Pair<Int, Int>? {
        val m = Regex("\"upvotes_count\":(\\d+),\"downvotes_count\":(\\d+)").find(URL(backend.baseUrl + "v4/prod/" + path).readText())
        return m?.let { it.groupValues[1].toInt() to it.groupValues[2].toInt() }
    }

    private fun shownTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
