package com.pellenex.freelivetv.movies

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.LiveTvBackend
import com.calvetec.newsfeedsdk.FeedSdk
import com.calvetec.pushNotifications.apiclient.APIClient
import com.pellenex.freelivetv.movies.ui.HomeActivity
import com.pellenex.freelivetv.movies.ui.splash.SplashActivity
import feed.FeedApi
import feed.LiveScoreSocket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import push.PushApi
import java.io.File

/**
 * The app's start as Android makes it: the manifest's App, then its launcher activity, with the
 * backend stand-in on this machine behind the LIVE_TV_BASE_URL setting and the feed, live-score and
 * push stand-ins behind FeedSdk.baseUrl, FeedSdk.socketUrl and the push APIClient.baseUrl. The README's start command
 * runs this class alone; it leaves target/start/home.png and target/start/home.txt (the texts the
 * screen shows).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStartTest {

    @Test
    fun launcherLeadsToHomeFilledFromTheBackend() {
        val backend = LiveTvBackend().start()
        val feed = FeedApi().start()
        val liveScore = LiveScoreSocket().start()
        val push = PushApi().start()
        try {
            // All three URLs are set before the splash starts, because the app and SDK read them
            // while starting.
            FeedSdk.baseUrl = feed.baseUrl
            FeedSdk.socketUrl = liveScore.url
            APIClient.baseUrl = push.baseUrl
            val app = RuntimeEnvironment.getApplication()
            // commit() writes synchronously, so both settings are in place before the launcher
            // activity reads them.
            app.getSharedPreferences("live_tv_prefs", Context.MODE_PRIVATE).edit()
                .putString("LIVE_TV_BASE_URL", backend.baseUrl)
                .putString("VOTES_BASE_URL", backend.baseUrl).commit()
            // The intent comes from the merged manifest, so this also checks that SplashActivity
            // is the launcher.
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            assertEquals(SplashActivity::class.java.name, launch.component!!.className)

            Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
            // Splash moves on only after its background work, so the next started activity is
            // polled for.
            val next = waitFor { shadowOf(app).nextStartedActivity }
            assertEquals(HomeActivity::class.java.name, next.component!!.className)

            val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
            val root = home.window.decorView
            // The path is relative to the working directory, which must be the module root.
            val catalog = File("stubs/server/backend/catalog.json").readText()
            // Home counts as filled once a shown text longer than three characters appears quoted
            // in the catalog. Short labels could match by chance.
            waitFor { texts(root).takeIf { it.any { t -> t.length > 3 && catalog.contains("\"$t\"") } } }

            val out = File("target/start").apply { mkdirs() }
            // setup() has laid the root out. A width or height of 0 would make createBitmap throw.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File(out, "home.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            File(out, "home.txt").writeText(texts(root).joinToString("\n"))
            // At least one shown list must hold items.
            assertTrue(rows(root) > 0)
        } finally {
            backend.stop()
            feed.stop()
            liveScore.stop()
            push.stop()
        }
    }

    /** Runs the main looper, letting background calls to the stand-in finish, until [probe] gives a value. */
    private fun <T> waitFor(probe: () -> T?): T {
        // 300 rounds with 50 ms sleeps give about 15 s before the AssertionError.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            probe()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("the screen did not get there")
    }

    private fun texts(view: View): List<String> = when {
        // Hidden views and everything under them are skipped, so only what the screen shows is
        // listed.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun rows(view: View): Int = when {
        // A shown RecyclerView counts its adapter's items rather than its bound children, and is
        // not descended into.
        view is RecyclerView && view.isShown -> view.adapter?.itemCount ?: 0
        view is ViewGroup -> (0 until view.childCount).sumOf { rows(view.getChildAt(it)) }
        else -> 0
    }
}
