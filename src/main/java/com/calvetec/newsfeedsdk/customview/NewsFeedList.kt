package com.calvetec.newsfeedsdk.customview

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.calvetec.newsfeedsdk.Constants
import com.calvetec.newsfeedsdk.FeedSdk
import com.calvetec.newsfeedsdk.activity.FeedInterestsActivity
import com.calvetec.newsfeedsdk.activity.FeedLanguageActivity
import com.calvetec.newsfeedsdk.adapter.NewsFeedSliderAdapter
import com.calvetec.newsfeedsdk.adapter.TabsAdapter
import com.calvetec.newsfeedsdk.callbacks.OnRefreshListener
import com.calvetec.newsfeedsdk.callbacks.TabSelectedListener
import com.calvetec.newsfeedsdk.databinding.NewsFeedListBinding
import com.calvetec.newsfeedsdk.fragment.PagerFragment
import com.calvetec.newsfeedsdk.model.feeds.Item
import com.calvetec.newsfeedsdk.utils.SpUtil

/**
 * The news feed: the user's interests as tabs over one feed page per interest (every interest on
 * offer while the user has picked none), with buttons to change interests and languages. It
 * shows the feed again when they change, and opens on the page an SDK push names.
 */
class NewsFeedList : FrameLayout, OnRefreshListener {

    /** Told when the user asks to personalise the feed, and when the feed must reload. */
    interface PersonalizationListener {
        fun onRefresh()
        fun onPersonalizationClicked()
    }

    var binding: NewsFeedListBinding? = null
    var personalizationListener: PersonalizationListener? = null
    /** The feed's pages, one per interest, in tab order. */
    val pages = ArrayList<PagerFragment>()
    private var tabsAdapter: TabsAdapter? = null
    /** The interests and languages the pages show. */
    private var shownFor: String? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    private fun initView() {
        binding = NewsFeedListBinding.inflate(LayoutInflater.from(context), this, true)
        binding?.rvInterests?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Each button is its icon with its word below; the pair takes the tap.
        (binding?.ivPersonalize?.parent as? View)?.setOnClickListener {
            personalizationListener?.onPersonalizationClicked()
            // The listener is told before the interests screen starts.
            context.startActivity(Intent(context, FeedInterestsActivity::class.java))
        }
        (binding?.ivAdd?.parent as? View)?.setOnClickListener {
            context.startActivity(Intent(context, FeedLanguageActivity::class.java))
        }
        binding?.vpFeed?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Swiping keeps the tab strip in step with the pager.
                tabsAdapter?.onTabCanged(position)
                binding?.rvInterests?.scrollToPosition(position)
                // Only the shown page may keep playing.
                pages.forEachIndexed { i, page -> if (i != position) page.adapter?.pauseVideo() }
            }
        })
        // Keyed by class name, so a newer NewsFeedList replaces an older one as the listener.
        SpUtil.onRefreshListeners[NewsFeedList::class.java.simpleName] = this
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The feed is built only while attached; showFeed returns early otherwise.
        showFeed()
    }

    private fun showFeed() {
        // With no interests chosen, every interest on offer becomes a tab; if both are empty, the
        // loader shows and nothing is built.
        val interests = FeedSdk.interestsList.ifEmpty { ArrayList(Constants.allInterestsMap.values) }
        binding?.pbLoading?.visibility = if (interests.isEmpty()) View.VISIBLE else View.GONE
        // Fingerprint of the choices: keys cricket, tech and languages hi, en give "cricket,
        // techhi, en". An unchanged fingerprint skips the rebuild.
        val choices = interests.joinToString { it.keyId ?: "" } + FeedSdk.languagesList.joinToString { it.id }
        if (interests.isEmpty() || choices == shownFor || !isAttachedToWindow) return
        shownFor = choices
        val tabs = ArrayList(interests.map { Item(key_id = it.keyId, value = it.label) })
        tabsAdapter = TabsAdapter(tabs, object : TabSelectedListener {
            override fun onTabClicked(v: View, position: Int) {
                binding?.vpFeed?.currentItem = position
            }
        })
        binding?.rvInterests?.adapter = tabsAdapter
        // Pages are rebuilt from scratch; the pager gets a copy of the list, so clearing pages
        // later leaves it intact.
        pages.clear()
        interests.forEachIndexed { i, interest ->
            pages.add(PagerFragment.newInstance(interest.keyId ?: "", i, ArrayList(), false, personalizationListener, ArrayList()))
        }
        // Pages belong to the fragment holding this view; findFragment throws
        // IllegalStateException when there is none, and the activity owns them instead.
        binding?.vpFeed?.adapter = try {
            NewsFeedSliderAdapter(FragmentManager.findFragment<Fragment>(this), ArrayList(pages))
        } catch (e: IllegalStateException) {
            var activity = context
            // Unwraps ContextWrapper layers until the FragmentActivity is reached.
            while (activity !is FragmentActivity) activity = (activity as ContextWrapper).baseContext
            NewsFeedSliderAdapter(activity, ArrayList(pages))
        }
        // A push for an SDK page ("SDK://cricket", "SDK://cricketHome") opens the interest it names.
        val page = SpUtil.getPushIntent()?.getStringExtra("page")?.removePrefix("SDK://") ?: ""
        // Case-insensitive prefix match, so "cricketHome" opens a "cricket" interest, the first
        // matching one. No push or no match opens the first tab.
        val pushed = interests.indexOfFirst { !it.keyId.isNullOrEmpty() && page.startsWith(it.keyId!!, true) }.coerceAtLeast(0)
        tabsAdapter?.onTabCanged(pushed)
        // false jumps straight to the page without scrolling through the pages before it.
        binding?.vpFeed?.setCurrentItem(pushed, false)
    }

    override fun onRefreshNeeded() {
        // Pages redraw only if the choices changed, yet the host's onRefresh runs every time.
        showFeed()
        personalizationListener?.onRefresh()
    }

    /** Pauses the feed's playing video. */
    fun onFocusChanged() {
        // Every page pauses, not only the shown one; pages without an adapter are skipped.
        pages.forEach { it.adapter?.pauseVideo() }
    }

    /** Plays again the video onFocusChanged paused. */
    fun onResume() {
        pages.forEach { it.adapter?.resumeVideo() }
    }
}
