package com.calvetec.newsfeedsdk

import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.calvetec.newsfeedsdk.activity.CryptoCoinDetailsActivity
import com.calvetec.newsfeedsdk.adapter.CryptoSearchAdapter
import com.calvetec.newsfeedsdk.adapter.CryptoSearchItem
import com.calvetec.newsfeedsdk.apicalls.ApiCommentPost
import com.calvetec.newsfeedsdk.apicalls.ApiExplore
import com.calvetec.newsfeedsdk.apicalls.ApiFollowPublihser
import com.calvetec.newsfeedsdk.apicalls.ApiReactPost
import com.calvetec.newsfeedsdk.apicalls.ApiReportIssueListener
import com.calvetec.newsfeedsdk.apicalls.ApiReportIssues
import com.calvetec.newsfeedsdk.apicalls.ApiReportPost
import com.calvetec.newsfeedsdk.apicalls.ApiUpdateUserPersonalization
import com.calvetec.newsfeedsdk.apicalls.ReportIssueModel
import com.calvetec.newsfeedsdk.apicalls.ScoreCardResponseListener
import com.calvetec.newsfeedsdk.apicalls.getScorecard
import com.calvetec.newsfeedsdk.callbacks.OnViewAttachedToWindow
import com.calvetec.newsfeedsdk.customview.CommentaryView
import com.calvetec.newsfeedsdk.customview.CricketHomeView
import com.calvetec.newsfeedsdk.customview.PlayerRankingTableView
import com.calvetec.newsfeedsdk.customview.PlayerRankingView
import com.calvetec.newsfeedsdk.customview.ScoreCardView
import com.calvetec.newsfeedsdk.customview.VideoFeed
import com.calvetec.newsfeedsdk.databinding.ItemFeedVideoBinding
import com.calvetec.newsfeedsdk.fragment.CommentaryFragment
import com.calvetec.newsfeedsdk.fragment.PagerFragment
import com.calvetec.newsfeedsdk.model.FeedCommentResponseWrapper
import com.calvetec.newsfeedsdk.model.commentary.CommentaryData
import com.calvetec.newsfeedsdk.model.explore.ExploreResponseModel
import com.calvetec.newsfeedsdk.model.scorecard.ScoreCardData
import com.calvetec.newsfeedsdk.utils.SpUtil
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.pellenex.freelivetv.movies.ui.newsfeed.NewsFeedActivity
import feed.FeedApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The news-feed SDK's cricket screens, feed calls, crypto search and video feed, started as the host app starts them, against the feed API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedSdkCricketCryptoVideoTest {
    private val api = FeedApi().start()
    private lateinit var host: AppCompatActivity

    @Before
    fun startSdk() {
        FeedSdk.baseUrl = api.baseUrl
        SpUtil.spUtilInstance = null
        FeedSdk.interestsList = ArrayList()
        FeedSdk.languagesList = ArrayList()
        Constants.cardsMap.clear()
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        FeedSdk().initializeSdk(host, host.lifecycle, "64", "1.2.42", null, true)
        await { Constants.allInterestsMap.isNotEmpty() && FeedSdk.userId in api.users }
    }

    @After
    fun stop() = api.stop()

    private fun await(check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    private fun lay(v: View) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 1080, 1920)
    }

    /** Every text the view tree shows, in order. */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Each row the list's adapter binds. */
    @Suppress("UNCHECKED_CAST")
    private fun rows(list: RecyclerView) = (list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).let { a ->
        (0 until a.itemCount).map { i -> a.createViewHolder(list, a.getItemViewType(i)).also { a.bindViewHolder(it, i) }.itemView }
    }

    @Test
    fun cricketHomeBuildsTabsAndPagesAndATapSwitchesThePage() {
        val view = CricketHomeView(host)
        host.setContentView(view)
        await { view.binding!!.vpCricketFeed.adapter != null }
        val tabs = view.binding!!.rvCricketTabs
        assertEquals(listOf("Upcoming", "Results", "Team Ranking", "Player Ranking", "News"), rows(tabs).map { texts(it)[0] })
        val pager = view.binding!!.vpCricketFeed
        assertEquals(5, pager.adapter!!.itemCount)
        // Texts of the page the pager shows now.
        val page = { (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)?.itemView?.let { texts(it) }.orEmpty() }
        await { "Pakistan" in page() }
        assertTrue(page().containsAll(listOf("Coastal ODI Trophy", "Pakistan", "South Africa")))
        val pages = mapOf(1 to listOf("Island T20 Cup", "Sri Lanka", "171/5 (20 ov)", "Bangladesh", "159/8 (20 ov)", "Sri Lanka won by 12 runs"),
            2 to listOf("Team", "Pts", "India", "8", "Australia"), 4 to listOf("Chase on in the T20 opener", "Test match enters day three"))
        for ((tab, shown) in pages) {
            rows(tabs)[tab].performClick()
            assertEquals(tab, pager.currentItem)
            await { pager.scrollState == ViewPager2.SCROLL_STATE_IDLE && page().containsAll(shown) }
            assertTrue("page $tab shows $shown", page().containsAll(shown))
        }
    }

    @Test
    fun scorecardShowsBothInningsInTossOrderAndTakesLiveUpdates() {
        val view = ScoreCardView(host)
        host.setContentView(view)
        getScorecard(object : ScoreCardResponseListener {
            override fun onSuccess(scoreCardData: ScoreCardData?) = view.setData(scoreCardData!!, "", "ind-aus-t20-1", "")
            override fun onCommentarySuccess(commentaryDatum: CommentaryData?) {}
        }, "ind-aus-t20-1", "scorecard", "")
        await { view.fileName.isNotEmpty() }
        val first = texts(view.findViewById(R.id.tvInnings1))
        assertTrue(first.containsAll(listOf("Australia", "184/6", "D. Warner", "J. Bumrah", "110/1", "Mandatory")))
        assertTrue(texts(view.findViewById(R.id.tvInnings2)).containsAll(listOf("India", "145/3")))
        assertEquals(View.GONE, view.findViewById<View>(R.id.tvInnings3).visibility)
        view.updateData("""{"data":{"filename":"ind-aus-t20-1","Equation":"India need 30","Innings":{"Second":{"Runs":"155","Wickets":"4","Overs":"17"}}}}""")
        assertTrue(texts(view.findViewById(R.id.tvInnings2)).containsAll(listOf("155/4", "(17 ov)")))
        assertEquals("India need 30", view.tvMatchEquation!!.text.toString())
    }

    @Test
    fun commentaryShowsHeaderPlayersTabsAndOversAndATappedOverLoadsItsBalls() {
        val fragment = CommentaryFragment.newInstance("ind-aus-t20-1", "T20", "")
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val view = fragment.requireView().findViewById<CommentaryView>(R.id.commentaryView)
        await { view.oversList.isNotEmpty() }
        lay(view)
        assertTrue(texts(view).containsAll(listOf("India", "Australia", "145/3", "V. Kohli", "H. Pandya", "P. Cummins",
            "R. Sharma", "D. Warner", "Player of the Match", "1st Inns", "2nd Inns")))
        val overs = view.rvCommentaryOver!!
        lay(overs)
        assertTrue(texts(overs.getChildAt(0)).containsAll(listOf("Over 16", "Driven through cover for four")))
        assertEquals("Over 15", texts(overs.getChildAt(1))[0])
        overs.getChildAt(1).performClick()
        await { view.oversList[1].commentaryDatum != null }
        lay(overs)
        assertTrue(texts(overs.getChildAt(1)).containsAll(listOf("W", "Bowled him! Middle stump")))
    }

    @Test
    fun playerRankingShowsEachListForTheChosenMatchType() {
        val table = PlayerRankingTableView(host)
        host.setContentView(table)
        await { lay(table); table.findViewById<PlayerRankingView>(R.id.prView) != null }
        val view = table.findViewById<PlayerRankingView>(R.id.prView)
        val pager = view.findViewById<ViewPager2>(R.id.vpRankings)
        await { lay(table); "J. Root" in texts(pager) }
        assertTrue(texts(view).containsAll(listOf("Test", "Batting", "Bowling", "All-Rounders", "A. Sharma", "812", "India")))
        pager.currentItem = 1
        await { lay(table); "P. Cummins" in texts(pager) }
        pager.currentItem = 2
        await { lay(table); "B. Stokes" in texts(pager) }
        assertTrue("B. Stokes" in texts(pager))
        view.findViewById<Spinner>(R.id.type).setSelection(1)
        await { lay(table); pager.currentItem == 0 && "B. Azam" in texts(pager) }
        assertEquals(listOf("B. Azam"), texts(pager).filter { it.startsWith("B. ") || it.startsWith("A. ") })
    }

    @Test
    fun feedCallsReachTheStandInAndAnswerTheirListeners() {
        val user = FeedSdk.userId!!
        val answers = ArrayList<String>()
        ApiCommentPost().postComment(user, "p1", "text", "Great chase", object : ApiCommentPost.PostCommentResponse {
            override fun onSuccess(feedCommentResponseWrapper: FeedCommentResponseWrapper) { answers += "comment ${feedCommentResponseWrapper.value}" }
        })
        ApiReactPost().reactPost(user, "p1", Constants.ReactionType.LOVE)
        ApiFollowPublihser().followPublisher(user, "sports-desk")
        ApiReportPost().reportPost(user, "p2", "spam", object : ApiReportPost.ReportPostResponseListener {
            override fun onSuccess() { answers += "report" }
            override fun onFailure() {}
        })
        ApiReportIssues().reportIssues(ReportIssueModel(user, "feed", "blank page"), object : ApiReportIssueListener {
            override fun onSuccess() { answers += "issue" }
        })
        ApiExplore().explore(user, "hi", "in", "", object : ApiExplore.ExploreResponseListener {
            override fun onSuccess(exploreResponseModel: ExploreResponseModel, url: String, timeStamp: Long) {
                answers += "explore ${exploreResponseModel.cards.size}"
            }
        })
        ApiUpdateUserPersonalization().updateUserPersonalization(user, arrayListOf(Constants.allInterestsMap["movies"]!!),
            arrayListOf(Constants.allLanguagesMap.values.first()), object : ApiUpdateUserPersonalization.UpdatePersonalizationListener {
                override fun onSuccess() { answers += "personalized" }
                override fun onFailure() {}
            })
        await { answers.size == 5 && api.reports.size == 2 && user().has("follows") && api.reactions.isNotEmpty() }
        assertEquals(setOf("comment Great chase", "report", "issue", "explore 1", "personalized"), answers.toSet())
        assertEquals(listOf("Great chase"), api.comments["p1"])
        assertEquals("LOVE", api.reactions["p1"]!![user])
        assertEquals("[\"sports-desk\"]", user().get("follows").toString())
        assertEquals(setOf("p2", "blank page"), api.reports.map { (it.get("doc_id") ?: it.get("description")).asString }.toSet())
        assertEquals("movies", user().get("user_preferences").asString)
    }

    private fun user() = api.users[FeedSdk.userId]!!

    @Test
    fun cryptoSearchRowOpensTheCoinDetails() {
        val list = RecyclerView(host)
        list.layoutManager = LinearLayoutManager(host)
        list.adapter = CryptoSearchAdapter(arrayListOf(CryptoSearchItem("bitcoin", "Bitcoin", "BTC"), CryptoSearchItem("ethereum", "Ethereum", "ETH")))
        host.setContentView(list)
        lay(list)
        list.getChildAt(1).performClick()
        val details = Robolectric.buildActivity(CryptoCoinDetailsActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val shown = { listOf(R.id.coinId, R.id.currPrice, R.id.percentChange).map { details.findViewById<TextView>(it).text.toString() } }
        await { shown()[1].isNotEmpty() }
        assertEquals(listOf("Ethereum (ETH)", "$2,280.75", "-1.20%"), shown())
        // The chart keeps a small height, so the name, price and change stay on the screen.
        lay(details.window.decorView)
        assertTrue(listOf(R.id.coinId, R.id.currPrice, R.id.percentChange).all { details.findViewById<View>(it).bottom in 1..1920 })
    }

    @Test
    fun videoFeedShowsTheVideoPostsAndPlaysPausesAndReleasesWithItsHost() {
        val screen = Robolectric.buildActivity(NewsFeedActivity::class.java).setup()
        val feed = screen.get().findViewById<VideoFeed>(R.id.video_feed)
        val list = feed.binding!!.rvShortBytes
        await { lay(feed); list.childCount == 2 }
        val reels = (0..1).map { list.getChildAt(it) }
        assertEquals(listOf("Sunrise over the harbour", "Five-minute noodles"), reels.map { it.findViewById<TextView>(R.id.feedTitle).text.toString() })
        val players = reels.map { it.findViewById<PlayerView>(R.id.newsItemVideo).player!! }
        assertEquals(listOf(true, false), players.map { it.playWhenReady })
        screen.pause()
        assertFalse(players[0].playWhenReady)
        screen.resume()
        assertTrue(players[0].playWhenReady)
        screen.pause().stop().destroy()
        assertNull(feed.adapter!!.currentPlayer.element)
        assertEquals(Player.STATE_IDLE, players[0].playbackState)
    }

    @Test
    fun pagesTheSystemRecreatesKeepTheirMatchAndInterest() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        screen.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, CommentaryFragment.newInstance("ind-aus-t20-1", "T20", ""), "commentary")
            .add(android.R.id.content, PagerFragment.newInstance("business", 0, ArrayList(), false, null, ArrayList()), "page")
            .commitNow()
        val again = screen.recreate().get().supportFragmentManager
        val commentary = again.findFragmentByTag("commentary")!!.requireView().findViewById<CommentaryView>(R.id.commentaryView)
        await { commentary.oversList.isNotEmpty() }
        assertTrue(commentary.oversList.isNotEmpty())
        val page = again.findFragmentByTag("page") as PagerFragment
        await { page.adapter != null }
        val shown = rows(page.requireView().findViewById(R.id.rvPosts)).flatMap { texts(it) }
        assertTrue("Markets in ten minutes" in shown && "Weekend releases" !in shown)
    }

    @Test
    fun aFeedVideoBoundAgainTellsOnceOfItsAttach() {
        val binding = ItemFeedVideoBinding.inflate(LayoutInflater.from(host))
        var attached = 0
        binding.setOnAttachedListener(OnViewAttachedToWindow { attached++ })
        // As the feed list binds a recycled row for another position.
        binding.setPosition(0)
        binding.executePendingBindings()
        binding.setPosition(1)
        binding.executePendingBindings()
        host.setContentView(binding.root)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, attached)
    }
}
