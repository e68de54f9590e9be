package com.pellenex.freelivetv.movies.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.ui.ott.TrailerFullscreenActivity
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import org.robolectric.annotation.Config

/** The movies, series and OTT screens: their layouts, and the trailer screen that compiles on its own. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MoviesSeriesOttScreensTest {

    @Test
    fun layoutsInflate() {
        // A plain activity with the app theme, so theme attributes in the layouts resolve without
        // starting any app screen.
        val activity: Activity = Robolectric.buildActivity(Activity::class.java).create().get()
            .apply { setTheme(R.style.AppTheme) }
        val parent = FrameLayout(activity)
        val layouts = listOf(
            R.layout.activity_movies_by_genre, R.layout.activity_popular_movies, R.layout.activity_popular_series,
            R.layout.activity_movie_details, R.layout.activity_db_movie, R.layout.activity_yt_movie,
            R.layout.activity_tv_details, R.layout.activity_db_series, R.layout.activity_play_movie,
            R.layout.activity_ott_platform, R.layout.activity_ott_movie_details, R.layout.activity_ott_series_details,
            R.layout.activity_trailer_fullscreen, R.layout.activity_user_ott_mov_ser,
            R.layout.activity_user_specific_movie_series, R.layout.activity_user_specific_platform
        )
        // attachToRoot is false, so nothing is added to parent; it only supplies layout params.
        // The test passes if no layout throws.
        for (layout in layouts) LayoutInflater.from(activity).inflate(layout, parent, false)
    }

    @Test
    fun trailerPlaysFullScreenAndBackReturns() {
        // 42f is put as a Float extra; a screen that reads it with another type would get its
        // default.
        val intent = Intent(RuntimeEnvironment.getApplication(), TrailerFullscreenActivity::class.java)
            .putExtra("current_trailer_id", "abc123")
            .putExtra("current_time", 42f)
            .putExtra("current_trailer_url", "https://trailers.example/abc123")
        val activity = Robolectric.buildActivity(TrailerFullscreenActivity::class.java, intent).setup().get()
        // Runs the work posted during setup before the player view is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(activity.findViewById<YouTubePlayerView>(R.id.trailerYtPlayerView))
        // Clicking the back arrow must finish the screen.
        activity.findViewById<ImageView>(R.id.backArrow).performClick()
        assertTrue(activity.isFinishing)
    }
}
