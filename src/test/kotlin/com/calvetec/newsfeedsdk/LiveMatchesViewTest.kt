package com.calvetec.newsfeedsdk

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.calvetec.newsfeedsdk.customview.LiveMatchesView
import com.calvetec.newsfeedsdk.databinding.ItemLiveMatchBinding
import com.calvetec.newsfeedsdk.model.feeds.Card
import com.calvetec.newsfeedsdk.model.feeds.Item
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

/**
 * The SDK's live-matches strip and its data-binding match card show the teams of a live match.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveMatchesViewTest {
    private lateinit var server: HttpServer

    @Before
    fun startApi() {
        // a local stand-in for the feed API's schedule call
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/cricket/schedule") { exchange ->
            val body = """{"cards":[{"card_type":"cricket_matches","items":[{"teama":"India","teamb":"Australia",
                "matchfile":"m1","teama_Id":"1","teamb_Id":"2","inn_score_1":"145/3 (18.2 ov)"}]}]}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        FeedSdk.baseUrl = "http://127.0.0.1:${server.address.port}/"
        FeedSdk.socketUrl = "ws://127.0.0.1:${server.address.port}/live-score"
    }

    @After
    fun stopApi() {
        server.stop(0)
    }

    private fun activity(): Activity = Robolectric.buildActivity(Activity::class.java).create().get()
        .apply { setTheme(com.pellenex.freelivetv.movies.R.style.AppTheme) }

    @Test
    fun itemLiveMatchBindingShowsTeamNames() {
        val activity = activity()
        val binding = DataBindingUtil.inflate<ItemLiveMatchBinding>(
            LayoutInflater.from(activity), R.layout.item_live_match, FrameLayout(activity), false
        )
        binding.card = Card("cricket_matches_live", arrayListOf(Item(teama = "India", teamb = "Australia")))
        binding.executePendingBindings()
        assertEquals("India", binding.tvTeamA.text.toString())
        assertEquals("Australia", binding.tvTeamB.text.toString())
    }

    @Test
    fun liveMatchesViewShowsTheLiveMatch() {
        val activity = activity()
        val view = LiveMatchesView(activity)
        activity.setContentView(view)
        val deadline = System.currentTimeMillis() + 10_000
        while (view.liveMatchesAdapter == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
        val card = view.binding!!.rvLiveMatches.getChildAt(0)
        assertEquals("India", card.findViewById<TextView>(R.id.tvTeamA).text.toString())
        assertEquals("Australia", card.findViewById<TextView>(R.id.tvTeamB).text.toString())
        assertEquals(View.VISIBLE, view.binding!!.liveMatchLayout.visibility)
    }
}
