package com.pellenex.freelivetv.movies.ui

import android.app.Activity
import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.pellenex.freelivetv.movies.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The tab fragments' layouts inflate and hold the views their fragments look up. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TabLayoutsTest {

    @Test
    fun tabLayoutsInflateWithTheirLists() {
        val activity: Activity = Robolectric.buildActivity(Activity::class.java).create().get()
            .apply { setTheme(R.style.AppTheme) }
        val parent = FrameLayout(activity)
        val lists = mapOf(
            R.layout.fragment_home to R.id.homeRcv, R.layout.fragment_movies to R.id.moviesParentRcv,
            R.layout.fragment_tv_shows to R.id.seriesParentRcv, R.layout.fragment_ott to R.id.ottParentRecycler,
            R.layout.fragment_music to R.id.musicRcv, R.layout.fragment_games to R.id.gamesParentRcv,
            R.layout.fragment_news to R.id.newsRcv, R.layout.fragment_sports to R.id.sportsPostsRcv,
            R.layout.fragment_lifestyle to R.id.lifestylePostsRcv, R.layout.fragment_favourites to R.id.fabsRcv,
            R.layout.fragment_search to R.id.searchRcv
        )
        for ((layout, list) in lists) {
            val root: View = LayoutInflater.from(activity).inflate(layout, parent, false)
            assertNotNull(root.findViewById<RecyclerView>(list))
            if (layout != R.layout.fragment_favourites) assertNotNull(root.findViewById<View>(R.id.loadingView))
        }
    }
}
