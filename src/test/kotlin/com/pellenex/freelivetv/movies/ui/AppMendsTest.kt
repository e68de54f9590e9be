package com.pellenex.freelivetv.movies.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.LiveTvBackend
import com.hbb20.CountryCodePicker
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.adapters.ViewPagerAdapter
import com.pellenex.freelivetv.movies.helpers.MyBottomSheetDialogFragment
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.models.Genre
import com.pellenex.freelivetv.movies.models.Publisher
import com.pellenex.freelivetv.movies.room.LiveTvDb
import com.pellenex.freelivetv.movies.ui.gameStream.TwitchGameActivity
import com.pellenex.freelivetv.movies.ui.lifestyle.LifestyleFragment
import com.pellenex.freelivetv.movies.ui.menu.MenuActivity
import com.pellenex.freelivetv.movies.ui.music.MusicFragment
import com.pellenex.freelivetv.movies.ui.news.NewsFragment
import com.pellenex.freelivetv.movies.ui.publisherdetails.PublisherDetailsActivity
import com.pellenex.freelivetv.movies.ui.recommendation.RecommendationActivity
import com.pellenex.freelivetv.movies.ui.seriesbygenre.SeriesByGenreActivity
import com.pellenex.freelivetv.movies.ui.splash.SplashActivity
import com.pellenex.freelivetv.movies.ui.sports.SportsFragment
import com.pellenex.freelivetv.movies.ui.userspecific.UserSpecificSeriesActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URL

/**
 * Jobs mended after use: the country pick, the OTT tab with native ads off, stream
 * votes, removing a publisher favourite and the push pages' tabs, each from the app's start or the
 * screen its caller opens, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class AppMendsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = LiveTvBackend().start()
    private val prefs = app.getSharedPreferences("live_tv_prefs", Context.MODE_PRIVATE)
    private val screens = ArrayList<ActivityController<*>>()

    @Before
    fun pointAtStandIn() {
        prefs.edit().putString("LIVE_TV_BASE_URL", backend.baseUrl).putString("VOTES_BASE_URL", backend.baseUrl).commit()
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
    fun pickedCountryOutlivesTheRestartAndFiltersTheRows() {
        val home = home()
        // As the picker's list does when a country is tapped.
        home.findViewById<CountryCodePicker>(R.id.flagIv).setCountryForNameCode("GB")
        val again = start(HomeActivity::class.java, waitFor("Home restarts") { shadowOf(app).nextStartedActivity }).get()
        assertEquals("GB", again.findViewById<CountryCodePicker>(R.id.flagIv).selectedCountryNameCode)
        again.updateViewPager(1)
        // Fast Lane is offered in the US and India only.
        waitFor("the Movies tab shows the British rows") { texts(page(again)).takeIf { "Harbour Lights" in it && "Fast Lane" !in it } }
    }

    @Test
    fun ottTabShowsItsRowsWithNativeAdsOff() {
        prefs.edit().putString("remote_config_ads", "{\"5\":false}").commit()
        val home = home()
        home.updateViewPager(3)
        waitFor("the OTT tab shows its rows") { texts(page(home)).takeIf { "Orbit" in it } }
    }

    @Test
    fun twitchStreamVotesReachTheServer() {
        splash()
        // As LatestStreamAdapter opens a stream of another platform than YouTube.
        val intent = Intent(app, TwitchGameActivity::class.java).putExtra("game_stream_id", "st1")
            .putExtra("game_poster", "https://img.example/st1.jpg").putExtra("game_platform", "twitch")
        val a = start(TwitchGameActivity::class.java, intent).get()
        waitFor("the stream shows") { texts(a.window.decorView).takeIf { "Star Miners" in it } }
        a.findViewById<View>(R.id.likeLayout).performClick()
        waitFor("the like reaches the stand-in") { votes("st1").takeIf { it == 1 to 0 } }
        a.findViewById<View>(R.id.disLikeLayout).performClick()
        waitFor("the dislike replaces it") { votes("st1").takeIf { it == 0 to 1 } }
    }

    @Test
    fun publisherFavouritedOnAnEarlierVisitIsRemovedOnTheServerAndInRoom() {
        splash()
        // As PublisherAdapter opens a publisher of its list.
        val intent = Intent(app, PublisherDetailsActivity::class.java)
            .putExtra("PUBLISHER", Publisher(fullName = "City Wire", keyId = "p1", platform = "youtube", username = "citywire"))
        val first = Robolectric.buildActivity(PublisherDetailsActivity::class.java, intent).setup()
        first.get().findViewById<View>(R.id.favLayout).performClick()
        waitFor("p1 is a favourite on the server") { favourites().takeIf { "\"p1\"" in it } }
        first.pause().stop().destroy()
        val again = start(PublisherDetailsActivity::class.java, intent).get()
        waitFor("the screen shows p1 as a favourite") { again.inlist.takeIf { it } }
        again.findViewById<View>(R.id.favLayout).performClick()
        val dao = LiveTvDb.getInstance(app)!!.favouriteDao()
        waitFor("p1 is removed on the server and in Room") {
            (favourites() to dao.getAllFavouriteIds()).takeIf { (remote, local) -> "\"p1\"" !in remote && "p1" !in local }
        }
    }

    @Test
    fun pushPagesOpenTheMusicNewsLifestyleAndSportsTabs() {
        // The Page extra of a push opened while the app is in the background, which the splash turns into TAB.
        val tabs = listOf("music" to MusicFragment::class.java, "news" to NewsFragment::class.java,
            "lifestyle" to LifestyleFragment::class.java, "sports" to SportsFragment::class.java)
        for ((page, tab) in tabs) {
            val pager = home("Page" to "LiveTV://$page").findViewById<ViewPager>(R.id.viewPager)
            assertEquals(tab, (pager.adapter as ViewPagerAdapter).getItem(pager.currentItem).javaClass)
        }
    }

    @Test
    fun listScreensShowEachItemOnceAfterARotation() {
        splash()
        // As the series genre rows and the "series for you" row open them.
        val byGenre = Intent(app, SeriesByGenreActivity::class.java).putExtra("GENRE", Genre(genre_name = "Drama"))
        showsOnceAfterARotation(start(SeriesByGenreActivity::class.java, byGenre))
        showsOnceAfterARotation(start(UserSpecificSeriesActivity::class.java, Intent(app, UserSpecificSeriesActivity::class.java)))
    }

    /** The screen's one item is in its list once, before and after a rotation. */
    private fun showsOnceAfterARotation(screen: ActivityController<out Activity>) {
        fun rows() = screen.get().findViewById<RecyclerView>(R.id.postsByCategoryRcv).adapter!!
        waitFor("the item shows") { rows().itemCount.takeIf { it > 0 } }
        screen.recreate()
        waitFor("the item shows again") { rows().itemCount.takeIf { it > 0 } }
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, rows().itemCount)
    }

    @Test
    fun platformPickerEndsItsSpinnerWhenTheServerFails() {
        splash()
        prefs.edit().putString("LIVE_TV_BASE_URL", backend.baseUrl + "down/").commit()
        // As LoginActivity starts the onboarding of a user without preferences.
        val intent = Intent(app, RecommendationActivity::class.java).putExtra("username", "Ann").putExtra("usermail", "ann@example.com")
        val a = start(RecommendationActivity::class.java, intent).get()
        a.findViewById<View>(R.id.nextTv).performClick()
        waitFor("the platform step gives up") { a.findViewById<View>(R.id.ottSelectProgress)?.takeIf { it.visibility == View.GONE } }
    }

    @Test
    fun logoutSheetOutlivesARotationAndLogsOut() {
        splash()
        SpUtil.getInstance()!!.putBoolean("is_user_logged_in", true)
        val menu = start(MenuActivity::class.java, Intent(app, MenuActivity::class.java))
        menu.get().findViewById<View>(R.id.loginLayout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = menu.recreate().get().supportFragmentManager.fragments.filterIsInstance<MyBottomSheetDialogFragment>().single()
        sheet.requireView().findViewById<View>(R.id.logoutConfirmTv).performClick()
        assertFalse(SpUtil.getInstance()!!.getBoolean("is_user_logged_in", true))
    }

    /** Starts the launcher activity with [extras]; gives the Intent it hands on with. */
    private fun splash(vararg extras: Pair<String, String>): Intent {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        extras.forEach { (k, v) -> launch.putExtra(k, v) }
        start(SplashActivity::class.java, launch)
        return waitFor("the splash hands on") { shadowOf(app).nextStartedActivity }
    }

    private fun home(vararg extras: Pair<String, String>): HomeActivity = start(HomeActivity::class.java, splash(*extras)).get()

    private fun <T : Activity> start(cls: Class<T>, intent: Intent) = Robolectric.buildActivity(cls, intent).also { screens.add(it) }.setup()

    private fun page(home: HomeActivity): View {
        val pager = home.findViewById<ViewPager>(R.id.viewPager)
        return (pager.adapter as ViewPagerAdapter).getItem(pager.currentItem).requireView()
    }

    private fun votes(stream: String): Pair<Int, Int>? =
        Regex("\"upvotes_count\":(\\d+),\"downvotes_count\":(\\d+)").find(URL(backend.baseUrl + "v4/prod/games?stream_id=$stream").readText())
            ?.let { it.groupValues[1].toInt() to it.groupValues[2].toInt() }

    private fun favourites() = URL(backend.baseUrl + "v4/prod/favourites?user_id=" + prefs.getString("USER_ID", "")).readText()
}
