package com.pellenex.freelivetv.movies.ui

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.LiveTvBackend
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.adapters.MovSeriesAdapter
import com.pellenex.freelivetv.movies.adapters.ViewPagerAdapter
import com.pellenex.freelivetv.movies.ui.splash.SplashActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The home screen's tabs, opened from the bottom bar, each show their rows from the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class HomeTabsTest {

    @Test
    fun eachTabShowsItsRowsFromTheBackend() {
        // Stopped in the finally block, so a failed assertion still shuts the backend down.
        val backend = LiveTvBackend().start()
        try {
            val app = RuntimeEnvironment.getApplication()
            // Both base URLs point at the local backend. commit, not apply, so the values are
            // written before the splash screen starts and reads them.
            app.getSharedPreferences("live_tv_prefs", Context.MODE_PRIVATE).edit()
                .putString("LIVE_TV_BASE_URL", backend.baseUrl).putString("VOTES_BASE_URL", backend.baseUrl).commit()
            Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
            var next: Intent? = null
            // Polls up to 100 times, 50 ms apart (about 5 s), for the activity the splash screen
            // starts; once one is found the remaining turns do nothing. If none starts, next stays
            // null.
            repeat(100) { if (next == null) { shadowOf(Looper.getMainLooper()).idle(); next = shadowOf(app).nextStartedActivity; Thread.sleep(50) } }
            val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
            val pager = home.findViewById<ViewPager>(R.id.viewPager)
            // Keys are the tab numbers passed to updateViewPager; each value is one title that tab
            // must show.
            val expected = mapOf(1 to "Harbour Lights", 2 to "Night Desk", 3 to "Orbit", 6 to "Evening Calm",
                7 to "Star Miners", 8 to "Bridge reopens after repairs", 10 to "Late winner in the derby")
            for ((tab, title) in expected) {
                home.updateViewPager(tab)
                val page = (pager.adapter as ViewPagerAdapter).getItem(pager.currentItem)
                var tries = 0
                // The page's view may still be null or loading; waits up to 100 turns of 50 ms for
                // the title to appear.
                while (page.view?.let { title in texts(it) } != true && tries++ < 100) {
                    shadowOf(Looper.getMainLooper()).idle()
                    Thread.sleep(50)
                }
                assertTrue("tab $tab shows $title", title in texts(page.requireView()))
                // The genre rows of Movies and TV Shows read their first element as the row's name and show the rest.
                val rows = lists(page.requireView()).mapNotNull { it.adapter as? MovSeriesAdapter }
                // && binds tighter than ||, so only tabs 1 and 2 must have more than one row, each
                // with items.
                assertTrue("tab $tab shows titles in each row", tab > 2 || rows.size > 1 && rows.all { it.itemCount > 0 })
            }
            // The music and news tabs keep their last rows for the next start.
            assertTrue(File(app.filesDir, "music_frag_cache.json").readText().contains("Power Hour"))
            assertTrue(File(app.filesDir, "news_frag_cache.json").readText().contains("Bridge reopens after repairs"))
        } finally {
            backend.stop()
        }
    }

    /**
     * Depth-first; a list comes before the lists nested in it.
     */
    private fun lists(view: View): List<RecyclerView> = when (view) {
        is RecyclerView -> listOf(view) + (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }
}
