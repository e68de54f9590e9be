package com.calvetec.newsfeedsdk.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.calvetec.newsfeedsdk.Constants
import com.calvetec.newsfeedsdk.FeedSdk
import com.calvetec.newsfeedsdk.adapter.PlayerRankingPagerAdapter
import com.calvetec.newsfeedsdk.databinding.ActivityDetailsScoreCardBinding
import com.calvetec.newsfeedsdk.fragment.CommentaryFragment
import com.calvetec.newsfeedsdk.fragment.ScorecardFragment
import com.calvetec.newsfeedsdk.utils.SocketConnection
import com.calvetec.newsfeedsdk.utils.showAdaptiveBanner
import com.google.android.material.tabs.TabLayoutMediator

import org.json.JSONObject

/**
 * A match's screen, opened by a tap on a match card: the match's title over two pages, its
 * scorecard and its commentary, which live-score messages keep up to date. Extras: "fileName"
 * (the match file), "matchType" (the list the card was in, such as "live_matches") and "title".
 */
class DetailsScoreCardActivity : AppCompatActivity() {
    private var binding: ActivityDetailsScoreCardBinding? = null
    private var mediator: TabLayoutMediator? = null
    private var scorecard: ScorecardFragment? = null
    private var commentary: CommentaryFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailsScoreCardBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // The banner shows only when ads are on and a banner unit is set.
        if (FeedSdk.showAds && Constants.checkFeedApp()) {
            showAdaptiveBanner(this, Constants.homeBannerAd, binding!!.bannerAd)
        }
        binding?.title?.text = intent.getStringExtra("title")
        binding?.backBtn?.setOnClickListener { finish() }
        binding?.refresh?.setOnClickListener { showPages() }
        binding?.share?.setOnClickListener { share(it, false) }
        binding?.whatsappShare?.setOnClickListener { share(it, true) }
        showPages()

        // The callback reads the fields each time, so after a refresh the updates reach the newest
        // pages rather than the replaced ones.
        SocketConnection.setSocketListeners(object : SocketConnection.SocketClientCallback {
            override fun onLiveScoreUpdate(liveScoreData: String) {
                scorecard?.updateData(liveScoreData)
                commentary?.updateData(liveScoreData)
            }

            override fun getLiveScore(liveScoreObject: JSONObject) {
            }
        })
    }

    /** Puts new scorecard and commentary pages under the tabs, so that both load the match again. */
    private fun showPages() {
        val fileName = intent.getStringExtra("fileName").orEmpty()
        val matchType = intent.getStringExtra("matchType").orEmpty()
        // The third argument is left empty for both pages.
        scorecard = ScorecardFragment.newInstance(fileName, matchType, "")
        commentary = CommentaryFragment.newInstance(fileName, matchType, "")
        // The current page is read before the adapter is replaced, so a refresh keeps the user on
        // the tab they were on.
        val page = binding!!.vpCommentary.currentItem
        // The old mediator is detached first, so it stops linking the tabs to an adapter that is
        // gone.
        mediator?.detach()
        binding!!.vpCommentary.adapter = PlayerRankingPagerAdapter(this, arrayListOf<Fragment>(scorecard!!, commentary!!))
        mediator = TabLayoutMediator(binding!!.tabLayout, binding!!.vpCommentary) { tab, position ->
            tab.text = listOf("Scorecard", "Commentary")[position]
        }.apply { attach() }
        // Passing false jumps back to the page without a scroll animation.
        binding!!.vpCommentary.setCurrentItem(page, false)
    }

    /** Shares the match as the matches list shares its matches; the button rests for a second. */
    private fun share(button: View, isWhatsApp: Boolean) {
        // The button is disabled so that a second tap cannot open a second share sheet.
        button.isEnabled = false
        MatchesActivity.sharePost(
            this,
            intent.getStringExtra("matchType"),
            binding?.title?.text.toString(),
            "",
            isWhatsApp,
            ""
        )
        // The button is enabled again on the main thread after 1000 ms.
        Handler(Looper.getMainLooper()).postDelayed({ button.isEnabled = true }, 1000)
    }
}
