package com.pellenex.freelivetv.movies.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.ui.menu.FeedbackActivity
import com.pellenex.freelivetv.movies.ui.testingui.TestingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The start-and-shell screens that compile on their own, and the layouts of the others. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShellScreensTest {
    private lateinit var spUtil: SpUtil

    @Before
    fun setUp() {
        // Runs before each test, so every test uses a SpUtil bound to the application. The !!
        // fails at once if there is no instance.
        spUtil = SpUtil.getInstance()!!
        spUtil.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun shellLayoutsInflate() {
        val activity: Activity = Robolectric.buildActivity(Activity::class.java).create().get()
            .apply { setTheme(R.style.AppTheme) }
        val parent = FrameLayout(activity)
        val layouts = listOf(
            R.layout.activity_splash, R.layout.native_exit_layout, R.layout.activity_exit,
            R.layout.fragment_exit_dialog, R.layout.activity_menu, R.layout.activity_feedback,
            R.layout.activity_testing, R.layout.activity_web_view, R.layout.activity_login,
            R.layout.activity_language, R.layout.activity_recommendation, R.layout.fragment_welcome_details,
            R.layout.fragment_ott_select, R.layout.activity_ott_select, R.layout.fragment_genre_select,
            R.layout.activity_genre_select, R.layout.activity_movie_recommendation
        )
        for (layout in layouts) LayoutInflater.from(activity).inflate(layout, parent, false)
    }

    @Test
    fun testingScreenShowsTheStoredTrace() {
        // Stored before the screen starts, so it shows them in onCreate. The expected text joins
        // the two entries with " \n "; startsWith lets more text follow.
        spUtil.putString("100", "1 ==> SplashOpened")
        spUtil.putString("119", "2 ==> HomeActivityOpened")
        val activity = Robolectric.buildActivity(TestingActivity::class.java).setup().get()
        val text = activity.findViewById<TextView>(R.id.testingText).text.toString()
        assertTrue(text.startsWith("1 ==> SplashOpened \n 2 ==> HomeActivityOpened"))
    }

    @Test
    fun feedbackNeedsASubjectAndADescription() {
        val intent = Intent(RuntimeEnvironment.getApplication(), FeedbackActivity::class.java)
            .putExtra("TYPE", "HELP")
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java, intent).setup().get()
        // The extra "HELP" must show as "Help".
        assertEquals("Help", activity.findViewById<TextView>(R.id.typeTv).text.toString())
        // With both fields empty only the subject error is checked. The description is checked
        // once the subject is filled: "short" has 5 characters, one under the minimum.
        activity.findViewById<TextView>(R.id.tvSend).performClick()
        assertEquals("Enter valid subject", activity.findViewById<EditText>(R.id.etSubject).error)
        activity.findViewById<EditText>(R.id.etSubject).setText("Playback")
        activity.findViewById<EditText>(R.id.etDescription).setText("short")
        activity.findViewById<TextView>(R.id.tvSend).performClick()
        assertEquals("Enter minimum 6 characters", activity.findViewById<EditText>(R.id.etDescription).error)
    }

    @Test
    fun webViewShowsTheTitleAndClosesWithoutAnAddress() {
        val app = RuntimeEnvironment.getApplication()
        val withUrl = Intent(app, WebViewActivity::class.java)
            .putExtra("url", "https://www.livetv-app.example/offers").putExtra("title", "Offers")
        // Setting a URL and a title keeps the screen open and shows the title.
        val shown = Robolectric.buildActivity(WebViewActivity::class.java, withUrl).setup().get()
        assertEquals("Offers", shown.findViewById<TextView>(R.id.webViewTitle).text.toString())
        assertFalse(shown.isFinishing)

        // Without a url extra the screen finishes during setup.
        val empty = Robolectric.buildActivity(WebViewActivity::class.java, Intent(app, WebViewActivity::class.java))
            .setup().get()
        assertTrue(empty.isFinishing)
    }
}
