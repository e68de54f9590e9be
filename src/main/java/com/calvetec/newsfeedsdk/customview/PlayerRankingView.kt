/*
 * A LinearLayout that shows player rankings as three swipeable pages (batting, bowling,
 * all-rounders) under tabs, with a spinner that picks the match type. setData must be called after
 * construction: it stores the data, fills the spinner, builds the pages through setTabs, and only
 * then registers this view as the spinner's listener. Each spinner selection stores its position
 * as matchType and calls setTabs again, which builds a new adapter with new fragments. setTabs
 * also requests a native ad when FeedSdk enables ads.
 */
package com.calvetec.newsfeedsdk.customview

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.calvetec.newsfeedsdk.FeedSdk
import com.calvetec.newsfeedsdk.R
import com.calvetec.newsfeedsdk.adapter.PlayerRankingPagerAdapter
import com.calvetec.newsfeedsdk.fragment.PlayerRankingFragment
import com.calvetec.newsfeedsdk.model.PlayerRankingData
import com.calvetec.newsfeedsdk.utils.requestFeedAd
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class PlayerRankingView : LinearLayout, AdapterView.OnItemSelectedListener {

    private var view: View? = null
    private var playerRankingData: PlayerRankingData? = null
    /**
     * Holds the spinner position and is passed to every ranking fragment. It is 0 until a
     * selection arrives.
     */
    private var matchType: Int = 0
    private var llAdLayout: LinearLayout? = null

    constructor(context: Context?) : super(context) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView()
    }

    fun setData(
        playerRankingData: PlayerRankingData
    ) {
        // Must be assigned before setTabs runs, because fragment creation unwraps this field with
        // !!.
        this.playerRankingData = playerRankingData

        view?.findViewById<Spinner>(R.id.type)!!.apply {
            ArrayAdapter.createFromResource(
                context,
                R.array.match_type_array,
                android.R.layout.simple_spinner_item
            ).also { adapter ->
                // Specify the layout to use when the list of choices appears
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                // Apply the adapter to the spinner
                this.adapter = adapter
            }

            // This runs before the listener below is attached, so the first pages use the
            // matchType already stored (0 on the first call).
            setTabs()
            // item selection
            onItemSelectedListener = this@PlayerRankingView
        }

    }

    private fun setTabs() {
        view?.findViewById<TabLayout>(R.id.tab_layout)!!.apply {
            val viewPager = view?.findViewById<ViewPager2>(R.id.vpRankings)!!

            val tabTitles = arrayListOf("Batting", "Bowling", "All-Rounders")
            val fragmentList = ArrayList<Fragment>()

            // The page index 0, 1 or 2 matches the order of tabTitles, so tab "Bowling" shows the
            // fragment built with index 1.
            fragmentList.add(PlayerRankingFragment.newInstance(playerRankingData!!, 0, matchType))
            fragmentList.add(PlayerRankingFragment.newInstance(playerRankingData!!, 1, matchType))
            fragmentList.add(PlayerRankingFragment.newInstance(playerRankingData!!, 2, matchType))

            // Uses the base context when this view's context is a ContextWrapper around a
            // FragmentActivity. Otherwise the context itself is cast, so it must then be a
            // FragmentActivity.
            val fa = if (this@PlayerRankingView.context is ContextWrapper && (this@PlayerRankingView.context as ContextWrapper).baseContext is FragmentActivity)
                (this@PlayerRankingView.context as ContextWrapper).baseContext as FragmentActivity?
            else
                this@PlayerRankingView.context as FragmentActivity?

            val adapter = PlayerRankingPagerAdapter(fa!!, fragmentList)

            viewPager.apply {
                this.adapter = adapter
                isUserInputEnabled = true
            }

            // The lambda runs once per tab position and takes its label from tabTitles by that
            // position.
            TabLayoutMediator(this, viewPager) { tab, position ->
                tab.text = tabTitles[position]
                viewPager.setCurrentItem(tab.position, true)
            }.attach()

            //ADS
            try {
                llAdLayout = view?.findViewById(R.id.llAdLayout)
                val upperAdLayout: LinearLayout = view?.findViewById(R.id.upperAdLayout)!!
                // For the app name "CricHouse" the ad goes into upperAdLayout. For any other name
                // it goes into llAdLayout.
                if (FeedSdk.showAds) {
                    if (FeedSdk.appName == "CricHouse") {
                        upperAdLayout.requestFeedAd(R.layout.native_ad_feed, FeedSdk.mAdsModel?.ad_id_player_ranking.toString())
                    } else {
                        llAdLayout!!.requestFeedAd(R.layout.native_ad_feed, FeedSdk.mAdsModel?.ad_id_player_ranking.toString())
                    }
                }
            } catch (e: Exception) {
                // A missing ad layout or a failed request only prints the stack trace. The pager
                // set up above stays in place.
                e.printStackTrace()
            }
        }

    }

    private fun initView() {
        // With this view given as root, inflate attaches the layout and returns this view, so
        // later lookups search its children.
        view = inflate(context, R.layout.layout_player_ranking, this)
    }

    /**
     * Any selection, including a repeat of the same position, rebuilds all three pages with the
     * new match type.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        matchType = position
        setTabs()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
