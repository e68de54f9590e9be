package com.pellenex.freelivetv.movies.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import backend.LiveTvBackend
import com.calvetec.newsfeedsdk.Constants
import com.calvetec.newsfeedsdk.FeedSdk
import com.calvetec.newsfeedsdk.activity.DetailsScoreCardActivity
import com.calvetec.newsfeedsdk.activity.FeedInterestsActivity
import com.calvetec.newsfeedsdk.activity.FeedLanguageActivity
import com.calvetec.newsfeedsdk.customview.NewsFeedList
import com.calvetec.newsfeedsdk.customview.VideoFeed
import com.calvetec.newsfeedsdk.utils.SpUtil
import com.calvetec.pushNotifications.apiclient.APIClient
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.tabs.TabLayout
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.ui.newsfeed.NewsFeedActivity
import com.pellenex.freelivetv.movies.ui.splash.SplashActivity
import feed.FeedApi
import feed.LiveScoreSocket
import push.PushApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** The Feed tab, from the app's start, with the backend and a feed stand-in on a catalog of its own. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FeedTabTest {
    private val backend = LiveTvBackend().start()
    private val api = FeedApi(File.createTempFile("feed", ".json").apply { writeText(CATALOG) }).start()
    private val push = PushApi().start()
    private val liveScore = LiveScoreSocket().start()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var home: ActivityController<HomeActivity>
    private lateinit var feed: NewsFeedList

    @Before
    fun openFeedTab() {
        FeedSdk.baseUrl = api.baseUrl
        APIClient.baseUrl = push.baseUrl
        FeedSdk.socketUrl = liveScore.url
        SpUtil.spUtilInstance = null
        FeedSdk.interestsList = ArrayList()
        FeedSdk.languagesList = ArrayList()
        Constants.allInterestsMap.clear()
        Constants.allLanguagesMap.clear()
        app.getSharedPreferences("live_tv_prefs", Context.MODE_PRIVATE).edit()
            .putString("LIVE_TV_BASE_URL", backend.baseUrl).putString("VOTES_BASE_URL", backend.baseUrl).commit()
        Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val next = await { shadowOf(app).nextStartedActivity }
        home = Robolectric.buildActivity(HomeActivity::class.java, next).setup()
        await { FeedSdk.userId?.takeIf { it in api.users && Constants.allInterestsMap.isNotEmpty() } }
        await { row(home.get().findViewById(R.id.bottomBarRecyclerView), "Feed") }.performClick()
        // The tab pager scrolls as the screen is drawn.
        val tabs = home.get().findViewById<View>(R.id.viewPager)
        // width * 4 is the fifth tab; at 360dp and xhdpi the pager is 720 px wide, so this waits
        // for scrollX 2880. The width check keeps a pager not yet laid out from passing at 0 == 0.
        await { screen(); tabs.takeIf { it.width > 0 && it.scrollX == it.width * 4 } }
        feed = home.get().findViewById(R.id.news_feed)
    }

    @After
    fun stop() {
        api.stop()
        push.stop()
        liveScore.stop()
        backend.stop()
    }

    @Test
    fun feedTabShowsEachInterestsPostsAndSwitches() {
        assertEquals(listOf("Science", "Food", "Travel", "Cricket"), await { tabs().takeIf { it.size == 4 } })
        await { "Comet seen over the valley".takeIf { it in page() } }
        // Only the selected interest's posts are on the page.
        assertFalse("Bread without an oven" in page())
        // PNG is lossless; the image is written under target/feed for inspection.
        File("target/feed").apply { mkdirs() }.resolve("feed-tab.png").outputStream().use { screen().compress(Bitmap.CompressFormat.PNG, 100, it) }
        tab(1).performClick()
        await { "Bread without an oven".takeIf { it in page() } }
        assertEquals(1, feed.binding!!.vpFeed.currentItem)
        assertFalse("Comet seen over the valley" in page())
    }

    @Test
    fun personaliseLeadsThroughBothPickersAndTheSavedChoicesChangeTheFeed() {
        (feed.binding!!.ivPersonalize.parent as View).performClick()
        val interestsIntent = shadowOf(app).nextStartedActivity
        assertEquals(FeedInterestsActivity::class.java.name, interestsIntent.component!!.className)
        val interests = Robolectric.buildActivity(FeedInterestsActivity::class.java, interestsIntent).setup().get()
        listOf("Food", "Travel", "Cricket").forEach { await { row(interests.findViewById(R.id.rvInterests), it) }.performClick() }
        interests.findViewById<View>(R.id.btnProceed).performClick()
        await { interests.isFinishing.takeIf { it } }
        // The languages picker is the screen the interests picker started on proceeding.
        val languages = Robolectric.buildActivity(FeedLanguageActivity::class.java, shadowOf(interests).nextStartedActivity).setup().get()
        await { row(languages.findViewById(R.id.rvLanguages), "French") }.performClick()
        languages.findViewById<View>(R.id.btnProceed).performClick()
        await { languages.isFinishing.takeIf { it } }
        // Stored as the picked key_ids, lowercase and comma-joined in the order they were tapped;
        // Science was not picked.
        assertEquals("food,travel,cricket", user().get("user_preferences").asString)
        // The feed now has just the three picked interests.
        assertEquals(listOf("Food", "Travel", "Cricket"), await { tabs().takeIf { it.size == 3 } })
        // Food has no French posts; Travel has one.
        assertEquals(0, await { feed.pages[0].adapter }.itemCount)
        tab(1).performClick()
        await { "Trains de nuit".takeIf { it in page() } }
    }

    @Test
    fun likeFollowAndReportReachTheStandInAndTheCardShowsThem() {
        val card = await { firstCard() }
        card.findViewById<View>(R.id.llLike).performClick()
        card.findViewById<View>(R.id.tvFollow).performClick()
        await { api.reactions["s1"]?.get(FeedSdk.userId!!)?.takeIf { user().has("follows") } }
        assertEquals("LIKE", api.reactions["s1"]!![FeedSdk.userId!!])
        // The publisher id is derived from its name: "Sky Notes" gives "sky-notes".
        assertEquals("[\"sky-notes\"]", user().get("follows").toString())
        // The card rebinds to show the follow and like.
        val shown = await { firstCard()?.takeIf { textOf(it, R.id.tvFollow) == "Following" } }
        assertEquals("1", textOf(shown, R.id.tvLikes))
        shown.findViewById<View>(R.id.newsItemMoreOption).performClick()
        // The first dialog is the post's options; its report item opens a second dialog, the
        // newest one.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.llReportPost).performClick()
        val report: Dialog = ShadowDialog.getLatestDialog()
        report.findViewById<RadioButton>(R.id.fakeNews).isChecked = true
        report.findViewById<View>(R.id.btnSave).performClick()
        // A reported post leaves the page.
        await { "Comet seen over the valley".takeIf { it !in page() } }
        assertEquals("Fake news", api.reports.single().get("report").asString)
        assertEquals("Post reported", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun shareOpensAChooserWithThePostsLink() {
        await { firstCard() }.findViewById<View>(R.id.ivShare).performClick()
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the send Intent; its text is the title on the first line and the share
        // link on the second.
        val lines = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.lines()
        assertEquals("Comet seen over the valley", lines[0])
        // The share link carries the post's own link in its link parameter.
        assertEquals("https://news.example/s1", Uri.parse(lines[1]).getQueryParameter("link"))
        assertTrue(lines[1].startsWith("https://" + home.get().getString(R.string.dynamic_link)))
    }

    @Test
    fun reelsOpenedOverTheFeedTabPlayAndLeaveTheTabsVideoIntact() {
        await { tabs().takeIf { it.size == 4 } }
        tab(1).performClick()
        val video = await { feed.pages[1].view?.findViewById<View>(R.id.playVideo) }
        video.performClick()
        // The player view sits in the card two levels above the play button.
        val tabPlayer = (video.parent.parent as View).findViewById<PlayerView>(R.id.newsItemVideo).player!!
        assertTrue(tabPlayer.playWhenReady)
        home.get().findViewById<View>(R.id.show_reels).performClick()
        home.pause()
        assertFalse(tabPlayer.playWhenReady)
        val reels = Robolectric.buildActivity(NewsFeedActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val reelsFeed = reels.get().findViewById<VideoFeed>(R.id.video_feed)
        val reel = await { reelsFeed.adapter?.currentPlayer?.element }
        assertTrue(reel.playWhenReady)
        reels.pause()
        assertFalse(reel.playWhenReady)
        reels.resume()
        assertTrue(reel.playWhenReady)
        // Resuming the reels must not restart the Feed tab's video underneath.
        assertFalse(tabPlayer.playWhenReady)
        reels.pause().stop().destroy()
        // Destroying the reels screen releases its current player.
        assertNull(reelsFeed.adapter!!.currentPlayer.element)
        home.resume()
        // Home gets back the same player instance it had, not a new one.
        assertSame(tabPlayer, feed.pages[1].adapter!!.currentPlayer.element)
        assertTrue(tabPlayer.playWhenReady)
    }

    @Test
    fun aTappedLiveMatchOpensItsScorecardAndCommentaryWhichFollowItsLiveScore() {
        await { tabs().takeIf { it.size == 4 } }
        tab(3).performClick()
        // The second child is the Kenya–Oman match, the one the catalog gives a scorecard and
        // commentary.
        await { feed.pages[3].view?.findViewById<RecyclerView>(R.id.rvLiveMatches)?.getChildAt(1) }.performClick()
        val match = Robolectric.buildActivity(DetailsScoreCardActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals("Kenya vs Oman", textOf(match.window.decorView, R.id.title))
        val innings = { id: Int -> texts(match.findViewById(id)) }
        await { innings(R.id.tvInnings2).takeIf { "C. Obuya" in it } }
        assertTrue(innings(R.id.tvInnings1).containsAll(listOf("Oman", "162/7", "A. Khan", "J. Otieno")))
        assertTrue(innings(R.id.tvInnings2).containsAll(listOf("Kenya", "118/3", "B. Ali")))
        liveScore.push(score("uga-nep-t20-1", "199", "9"))
        // Only the push whose filename is this match's is applied; the Uganda–Nepal score must
        // never appear.
        liveScore.push(score("ken-oma-t20-2", "133", "4"))
        await { innings(R.id.tvInnings2).takeIf { "133/4" in it } }
        assertFalse("199/9" in texts(match.window.decorView))
        // Refresh loads the pages again: the server's score replaces the pushed one.
        match.findViewById<View>(R.id.refresh).performClick()
        await { innings(R.id.tvInnings2).takeIf { "118/3" in it } }

        match.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        val overs = await { match.findViewById<RecyclerView>(R.id.rvCommentaryOver)?.getChildAt(0) }
        // The catalog's over "15" (ball 15.2) is shown as "Over 16".
        assertTrue(texts(overs).containsAll(listOf("Over 16", "Edged past slip for four")))

        match.findViewById<View>(R.id.share).performClick()
        val text = await { shadowOf(app).nextStartedActivity }.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The link runs up to the first space of the shared text.
        val link = Uri.parse(text.substringBefore(" "))
        assertEquals("Kenya vs Oman", link.getQueryParameter("sd"))
        // The nested link carries the matches mode.
        assertEquals("live_matches", Uri.parse(link.getQueryParameter("link")).getQueryParameter("matchesMode"))
        match.findViewById<View>(R.id.back_btn).performClick()
        assertTrue(match.isFinishing)
        // Back finishes the scorecard and leaves Home on the Feed tab, page 4.
        assertEquals(4, home.get().findViewById<ViewPager>(R.id.viewPager).currentItem)
    }

    /**
     * Up to 200 rounds of 20 ms real time and 50 ms of main-looper time: about 4 s real and 10 s
     * of looper time. A last probe runs before it fails.
     */
    private fun <T> await(probe: () -> T?): T {
        repeat(200) {
            probe()?.let { return it }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        return probe() ?: throw AssertionError("the screen did not get there")
    }

    /**
     * Real pixels here rely on the class's native graphics mode and fixed 360x640dp xhdpi size.
     */
    private fun screen() = home.get().window.decorView.let { Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888).also { b -> it.draw(Canvas(b)) } }

    /**
     * Only rows laid out as children are searched; null when none has the text.
     */
    private fun row(list: RecyclerView, text: String): View? =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in texts(it) }

    private fun user() = api.users[FeedSdk.userId!!]!!

    /**
     * A live-score push: filename picks the match, and only the second innings' runs, wickets and
     * overs are sent.
     */
    private fun score(file: String, runs: String, wickets: String) =
        """{"data":{"filename":"$file","Equation":"","Innings":{"Second":{"Runs":"$runs","Wickets":"$wickets","Overs":"17"}}}}"""

    private fun textOf(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    /**
     * The first text of each interest tab.
     */
    private fun tabs() = (0 until feed.binding!!.rvInterests.childCount).map { texts(tab(it))[0] }

    private fun tab(i: Int) = feed.binding!!.rvInterests.getChildAt(i)

    /** The texts of the feed page shown now, once the pager has settled. */
    private fun page(): List<String> = feed.binding!!.vpFeed.takeIf { it.scrollState == ViewPager2.SCROLL_STATE_IDLE }
        ?.let { texts(feed.pages[it.currentItem].view) }.orEmpty()

    /**
     * The first card of the first feed page, or null until it is laid out.
     */
    private fun firstCard(): View? = feed.pages.firstOrNull()?.view?.findViewById<RecyclerView>(R.id.rvPosts)?.getChildAt(0)

    companion object {
        /**
         * A catalog unlike the shipped one: four interests, two languages, posts, a feed video, a reel and,
         * on the cricket page, the live-matches strip with two live matches, one with a scorecard and commentary.
         */
        private val CATALOG = """{"interests":[{"label":"Science","key_id":"science"},{"label":"Food","key_id":"food"},
            {"label":"Travel","key_id":"travel"},{"label":"Cricket","key_id":"cricket"}],
          "languages":[{"id":"en","language":"English","native_name":"English"},{"id":"fr","language":"French","native_name":"Français"}],
          "explore":[${post("s1", "science", "en", "Sky Notes", "Comet seen over the valley")},
            ${post("f1", "food", "en", "Kitchen Desk", "Bread without an oven")},
            ${post("f2", "food", "en", "Kitchen Desk", "Knife skills in one minute", "food.mp4")},
            ${post("t1", "travel", "fr", "Rail Post", "Trains de nuit")},
            ${post("r1", "videos", "en", "Harbour TV", "Gulls at dawn", "gulls.mp4")},
            {"card_type":"live_matches","items":[{"interest":"cricket","language":"en"}]}],
          "matches":[${match("uga-nep-t20-1", "Uganda", "Nepal")}, ${match("ken-oma-t20-2", "Kenya", "Oman")}],
          "scorecards":{"ken-oma-t20-2":{"Matchequation":["Kenya need 45"],"Tosswonby":"22","Toss_elected_to":"bat","Type":"T20",
            "TeamInfo":[{"team_id":"21","team_full_name":"Kenya","team_image":""},{"team_id":"22","team_full_name":"Oman","team_image":""}],
            "Innings":{"First":${innings("162", "7", "20", "A. Khan", "J. Otieno")},"Second":${innings("118", "3", "15.2", "C. Obuya", "B. Ali")}}}},
          "commentary":{"ken-oma-t20-2":{"2":[{"Over":"15","Commentary":{"Commentary":"Edged past slip for four","Over":"15.2","Runs":"4","Isball":true}}]}}}"""

        // Both matches use team ids 21 and 22, the ids the scorecard's TeamInfo gives Kenya and
        // Oman.
        private fun match(file: String, teamA: String, teamB: String) = """{"status":"live","matchfile":"$file","seriesname":"Lakeside Shield",
            "teama":"$teamA","teamb":"$teamB","teama_Id":"21","teamb_Id":"22","inn_score_1":"","inn_score_2":""}"""

        // One batsman and one bowler each, with fixed figures; only the score line varies.
        private fun innings(runs: String, wickets: String, overs: String, batsman: String, bowler: String) =
            """{"Scores":{"Runs":"$runs","Wickets":"$wickets","Overs":"$overs"},"BattingDetails":[{"Batsman":"$batsman","Runs":"50","Balls":"40"}],
            "BowlingDetails":[{"Bowler":"$bowler","Overs":"4","Runs":"30","Wickets":"2"}],"FallOfWickets":[]}"""

        // post_id and id are both the post's id; is_video is true and media_list is added only
        // when a video file is given.
        private fun post(id: String, interest: String, language: String, publisher: String, title: String, video: String? = null) =
            """{"card_type":"news","items":[{"post_id":"$id","id":"$id","publisher_name":"$publisher",
            "publisher_id":"${publisher.lowercase().replace(' ', '-')}","link":"https://news.example/$id","interest":"$interest",
            "language":"$language","is_video":${video != null},"content":{"title":"$title"
            ${video?.let { ",\"media_list\":[\"https://media.invalid/$it\"]" } ?: ""}}}]}"""
    }
}
