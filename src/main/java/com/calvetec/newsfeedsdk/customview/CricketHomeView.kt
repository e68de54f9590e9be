/*
 * Shows a cricket home screen: a horizontal tab strip over a ViewPager2 whose pages are fragments
 * chosen per tab. Every constructor calls initView, which inflates the layout, requests cricket
 * home data and fills both widgets in the success callback. Tabs come from a TABS card at index 0,
 * or else at index 2, of the response; its items feed both the TabsAdapter and the fragment list.
 * Tab clicks move the pager through cricketTabListener, and swipes scroll and update the tab strip
 * through CricketTabPageChangeCallback, which reaches the adapter through a Ref holder filled only
 * once data arrives.
 */
package com.calvetec.newsfeedsdk.customview

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.calvetec.newsfeedsdk.Constants
import com.calvetec.newsfeedsdk.FeedSdk
import com.calvetec.newsfeedsdk.adapter.NewsFeedSliderAdapter
import com.calvetec.newsfeedsdk.adapter.TabsAdapter
import com.calvetec.newsfeedsdk.apicalls.ApiCricketHome
import com.calvetec.newsfeedsdk.callbacks.TabSelectedListener
import com.calvetec.newsfeedsdk.databinding.CricketHomeViewBinding
import com.calvetec.newsfeedsdk.fragment.CricketTeamRankingFragment
import com.calvetec.newsfeedsdk.fragment.PagerFragment
import com.calvetec.newsfeedsdk.fragment.PastMatchesFragment
import com.calvetec.newsfeedsdk.fragment.UpcomingMatchesFragment
import com.calvetec.newsfeedsdk.model.CricketHomeResponse
import com.calvetec.newsfeedsdk.model.feeds.Item

import java.util.Locale

import kotlin.jvm.internal.Ref

class CricketHomeView : RelativeLayout {
    /**
     * Assigned by initView; property initializers run before each secondary constructor body, so
     * this null does not overwrite the inflated binding.
     */
    var binding: CricketHomeViewBinding? = null


    constructor(context: Context?) : super(context) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    /**
     * Also initialized before the constructor bodies call initView, so it is set when handed to
     * the TabsAdapter; tab i shows page i, so page order must follow tab order.
     */
    private val cricketTabListener: TabSelectedListener = object : TabSelectedListener {
        override fun onTabClicked(v: View, position: Int) {
            binding?.vpCricketFeed?.currentItem = position
        }
    }

    fun initView() {
        // attachToParent true adds a fresh inflated root under this view on every call; the
        // refresh listener empties the previous root first.
        binding = CricketHomeViewBinding.inflate(LayoutInflater.from(context), this, true)
        // The holder lets the page-change callback read the adapter assigned inside the async
        // callback; it stays null if no TABS card is found.
        val tabsAdapter = Ref.ObjectRef<TabsAdapter?>()

        // Country falls back to "in" when FeedSdk.sdkCountryCode is null; languages are sent as a
        // comma-joined list.
        ApiCricketHome().getCricketHome(
            FeedSdk.sdkCountryCode ?: "in", getLanguageQuery(), 0,
            object : ApiCricketHome.CricketHomeResponseListener {
                override fun onSuccess(cricketHomeResponse: CricketHomeResponse) {
                    binding?.pbLoading?.visibility = View.GONE
                    // Stays empty when neither index 0 nor index 2 holds a TABS card, which leaves
                    // the pager with no pages and the strip with no adapter.
                    var tabs = ArrayList<Item>()
                    binding?.rvCricketTabs?.apply {
                        layoutManager = LinearLayoutManager(
                            context,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                        // The tabs card is expected either first or third in the response
                        if (cricketHomeResponse?.cards?.getOrNull(0)?.cardType== Constants.CardType.TABS.toString().lowercase(
                                Locale.getDefault())
                        ) {
                            // cardType is compared with the enum name lowercased, so TABS matches
                            // "tabs"; getOrNull keeps a short card list from throwing at the
                            // check.
                            tabs =
                                (cricketHomeResponse?.cards?.get(0) as com.calvetec.newsfeedsdk.model.feeds.Card).items as ArrayList<Item>
                            tabsAdapter.element =
                                TabsAdapter(
                                    cricketHomeResponse?.cards?.get(0)?.items as ArrayList<Item>,
                                    cricketTabListener
                                )
                            adapter = tabsAdapter.element
                        }else if (cricketHomeResponse?.cards?.getOrNull(2)?.cardType== Constants.CardType.TABS.toString().lowercase(
                                Locale.getDefault())
                        ) {
                            tabs =
                                (cricketHomeResponse?.cards?.get(2)as com.calvetec.newsfeedsdk.model.feeds.Card).items as ArrayList<Item>
                            tabsAdapter.element =
                                TabsAdapter(
                                    cricketHomeResponse?.cards?.get(2)?.items as ArrayList<Item>,
                                    cricketTabListener
                                )
                            adapter = tabsAdapter.element
                        }

                        val fragments = ArrayList<Fragment?>()
                        for (cricketTab in tabs) {
                            // Each key listed here adds exactly one page and any other key adds
                            // none, so page i matches tab i only while every tab key is one of
                            // these five. Both ranking keys open CricketTeamRankingFragment, told
                            // apart only by the 1 or 0 argument.
                            when (cricketTab.key_id) {
                                "team_ranking" -> {
                                    fragments.add(CricketTeamRankingFragment.newInstance(1))
                                }
                                "player_ranking" -> {
                                    fragments.add(CricketTeamRankingFragment.newInstance(0))
                                }
                                "upcoming_matches" -> {
                                    fragments.add(UpcomingMatchesFragment.newInstance())
                                }
                                "results" -> {
                                    fragments.add(PastMatchesFragment.newInstance())
                                }
                                "cricket_news" -> {
                                    // The !! throws if Constants.allInterestsMap has no "cricket"
                                    // entry.
                                    val cricketNews =
                                        Constants.allInterestsMap["cricket"]!!
                                    // The news page gets the cricket interest key, the full
                                    // response card list and a listener whose refresh rebuilds
                                    // this view.
                                    fragments.add(
                                        PagerFragment.newInstance(
                                            cricketNews.keyId.toString(),
                                            0,
                                            ArrayList(),
                                            false,
                                            CricketHomePersonalizationListener(this@CricketHomeView) as NewsFeedList.PersonalizationListener,
                                            cricketHomeResponse?.cards as ArrayList<com.calvetec.newsfeedsdk.model.feeds.Card>
                                        )
                                    )
                                }
                            }
                        }

                        // Enables swiping between pages, which drives
                        // CricketTabPageChangeCallback.
                        binding?.vpCricketFeed?.isUserInputEnabled = true
                        binding?.vpCricketFeed
                            ?.apply {
                                // Unwraps one ContextWrapper layer when its base is a
                                // FragmentActivity; otherwise the view's context itself must be a
                                // FragmentActivity or the cast throws.
                                adapter = NewsFeedSliderAdapter(
                                    (if ((this@CricketHomeView.context as ContextWrapper).baseContext is FragmentActivity) {
                                        (this@CricketHomeView.context as ContextWrapper).baseContext
                                    } else {
                                        this@CricketHomeView.context
                                    }) as FragmentActivity,
                                    fragments
                                )
                            }
                        binding?.let {
                            // Registered on the newly inflated pager, so each rebuild attaches its
                            // own callback to its own pager.
                            it.vpCricketFeed.registerOnPageChangeCallback(
                                CricketTabPageChangeCallback(tabsAdapter, this@CricketHomeView)
                            )
                        }
                    }
                }
            }
        )
    }

    /**
     * Joins FeedSdk language ids, lowercased, with commas: ids "EN" and "HI" give "en,hi"; an
     * empty list gives an empty string.
     */
    private fun getLanguageQuery(): String {
        var result = ""
        if (FeedSdk.languagesList.size > 0) {
            for (i in 0..FeedSdk.languagesList.size - 1) {
                result += if (i < FeedSdk.languagesList.size - 1) {
                    "${FeedSdk.languagesList[i].id.lowercase(Locale.getDefault())},"
                } else {
                    FeedSdk.languagesList[i].id.lowercase(Locale.getDefault())
                }
            }
            result.toString()
        }
        return result
    }
}
