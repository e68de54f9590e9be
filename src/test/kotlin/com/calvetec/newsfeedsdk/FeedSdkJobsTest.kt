package com.calvetec.newsfeedsdk

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.newsfeedsdk.activity.FeedInterestsActivity
import com.calvetec.newsfeedsdk.activity.FeedLanguageActivity
import com.calvetec.newsfeedsdk.activity.MatchesActivity
import com.calvetec.newsfeedsdk.customview.LiveMatchesView
import com.calvetec.newsfeedsdk.utils.SpUtil
import feed.FeedApi
import feed.LiveScoreSocket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The news-feed SDK's jobs, started as the host app starts them, against the feed API and live-score stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedSdkJobsTest {
    /**
     * Both servers start when the test instance is built, so every test gets fresh ones, and
     * stop() closes them after it.
     */
    private val api = FeedApi().start()
    private val socket = LiveScoreSocket().start()
    private lateinit var host: AppCompatActivity

    @Before
    fun startSdk() {
        // Both URLs must be set before initializeSdk, because that call starts the fetches and the
        // socket that the await below depends on.
        FeedSdk.baseUrl = api.baseUrl
        FeedSdk.socketUrl = socket.url
        // The SDK keeps this state in statics that outlive a test in the same JVM. Clearing it
        // keeps one test's preferences, lists or cards out of the next.
        SpUtil.spUtilInstance = null
        FeedSdk.interestsList = ArrayList()
        FeedSdk.languagesList = ArrayList()
        Constants.cardsMap.clear()
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        FeedSdk().initializeSdk(host, host.lifecycle, "64", "1.2.42", null, true)
        // Setup is finished only once interests, languages and this user's registration have all
        // arrived, since the pickers and user() read them.
        await { Constants.allInterestsMap.isNotEmpty() && Constants.allLanguagesMap.isNotEmpty() && FeedSdk.userId in api.users }
    }

    @After
    fun stop() {
        api.stop()
        socket.stop()
    }

    /**
     * This polls check for up to 10 s and returns quietly on timeout, so the assertion after it is
     * what fails. Each round sleeps 20 ms for background threads, then advances the main looper 50
     * ms so posted and delayed work runs.
     */
    private fun await(check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    /**
     * Robolectric lays nothing out by itself. Measuring and laying out at 1080x1920 creates the
     * child rows, so only rows that fit on that screen are read.
     */
    private fun shown(list: RecyclerView, id: Int): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id).text.toString() }
    }

    /**
     * !! fails the test if the SDK never registered this user with the API.
     */
    private fun user() = api.users[FeedSdk.userId]!!

    @Test
    fun interestPickerNeedsThreeThenStoresThemAndOpensLanguages() {
        val activity = Robolectric.buildActivity(FeedInterestsActivity::class.java).setup().get()
        val grid = activity.findViewById<RecyclerView>(R.id.rvInterests)
        assertEquals(listOf("Cricket", "Movies", "Technology", "Business", "Travel"), shown(grid, R.id.tvInterest))
        (0..1).forEach { grid.getChildAt(it).performClick() }
        activity.findViewById<View>(R.id.btnProceed).performClick()
        assertEquals(activity.getString(R.string.choose_atleast_three_interests), ShadowToast.getTextOfLatestToast())
        grid.getChildAt(2).performClick()
        activity.findViewById<View>(R.id.btnProceed).performClick()
        await { activity.isFinishing }
        // The three picks are stored as lower-case keys joined by commas.
        assertEquals("cricket,movies,technology", user().get("user_preferences").asString)
        assertEquals(FeedLanguageActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun languagePickerNeedsOneThenStoresItAndOpensInterests() {
        val activity = Robolectric.buildActivity(FeedLanguageActivity::class.java).setup().get()
        val grid = activity.findViewById<RecyclerView>(R.id.rvLanguages)
        assertEquals(listOf("English", "Hindi", "Tamil"), shown(grid, R.id.tvLanguage))
        activity.findViewById<View>(R.id.btnProceed).performClick()
        assertEquals(activity.getString(R.string.choose_atleast_one_language), ShadowToast.getTextOfLatestToast())
        // Index 1 is Hindi, which is stored under its code "hi".
        grid.getChildAt(1).performClick()
        activity.findViewById<View>(R.id.btnProceed).performClick()
        await { activity.isFinishing }
        assertEquals("hi", user().get("user_language_preferences").asString)
        assertEquals(FeedInterestsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun liveMatchesStripShowsScoresFollowsTheSocketAndOpensTheList() {
        val view = LiveMatchesView(host)
        host.setContentView(view)
        await { view.liveMatchesAdapter != null }
        val strip = view.binding!!.rvLiveMatches
        assertEquals(listOf("India", "England"), shown(strip, R.id.tvTeamA))
        assertEquals("184/6 (20 ov)", shown(strip, R.id.tvScoreTwo)[0])
        // A second-innings update for ind-aus-t20-1 is expected to show as tvScoreOne of the first
        // card.
        socket.push("""{"data":{"filename":"ind-aus-t20-1","Innings":{"Second":{"BattingteamId":"4","Runs":"150","Wickets":"3","Overs":"16"}}}}""")
        // shown() lays the strip out again on each poll, so rows rebound after the push are the
        // ones read.
        await { shown(strip, R.id.tvScoreOne)[0] == "150/3 (16 ov)" }
        assertEquals("150/3 (16 ov)", shown(strip, R.id.tvScoreOne)[0])
        view.binding!!.viewAll.performClick()
        val next = shadowOf(host).nextStartedActivity
        assertEquals(MatchesActivity::class.java.name, next.component?.className)
        assertEquals("live_matches", next.getStringExtra("matchesMode"))
        // Setting isChecked fires the switch listener, which must write cricket_notification =
        // false for this user.
        view.binding!!.layoutNoti.notificationSwitch.isChecked = false
        await { !user().get("cricket_notification").asBoolean }
        assertEquals(false, user().get("cricket_notification").asBoolean)
    }

    @Test
    fun matchesListShowsTheLiveCardsAndPatchesAThirdInnings() {
        val intent = Intent(host, MatchesActivity::class.java).putExtra("matchesMode", "live_matches")
        val activity = Robolectric.buildActivity(MatchesActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        await { list.adapter!!.itemCount == 2 }
        assertEquals(listOf("Australia", "New Zealand"), shown(list, R.id.tvTeamB))
        // A third innings is appended to the card's existing score with " & ", giving "312/10
        // (98.4 ov) & 120/2 (30 ov)".
        socket.push("""{"data":{"filename":"eng-nz-test-2","Innings":{"Third":{"BattingteamId":"7","Runs":"120","Wickets":"2","Overs":"30"}}}}""")
        await { shown(list, R.id.tvScoreOne)[1].endsWith("120/2 (30 ov)") }
        assertEquals("312/10 (98.4 ov) & 120/2 (30 ov)", shown(list, R.id.tvScoreOne)[1])
    }
}
