/*
 * Shows a player ranking list with an optional native ad below it. initView inflates
 * layout_points_table_view into this view and then starts getPlayerRanking. On success it hides
 * the progress bar and hands the returned cards to a NewsFeedAdapter in "CricketPointsTable" mode.
 * The stored attrs and style values are not read by initView, which only needs mContext.
 */
package com.calvetec.newsfeedsdk.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.newsfeedsdk.FeedSdk
import com.calvetec.newsfeedsdk.R
import com.calvetec.newsfeedsdk.adapter.NewsFeedAdapter
import com.calvetec.newsfeedsdk.apicalls.CricketResponseListener
import com.calvetec.newsfeedsdk.apicalls.getPlayerRanking
import com.calvetec.newsfeedsdk.model.CricketResponse
import com.calvetec.newsfeedsdk.model.feeds.Card
import com.calvetec.newsfeedsdk.utils.requestFeedAd

class PlayerRankingTableView: LinearLayout {
    /**
     * Every constructor assigns this before calling initView, which the non-null assertion on it
     * relies on.
     */
    private var mContext: Context? = null
    private var attrs: AttributeSet? = null
    private var styleAttr = 0
    private var defStyleAttr = 0
    private var defStyleRes = 0
    private var llAdLayout:LinearLayout? = null

    constructor(context: Context):super(context) {
        mContext = context
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?):super(context, attrs){
        mContext = context
        this.attrs = attrs
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int):super(context, attrs, defStyleAttr){
        mContext = context
        this.attrs = attrs
        this.defStyleAttr = defStyleAttr
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int):super(context, attrs, defStyleAttr, defStyleRes){
        mContext = context
        this.attrs = attrs
        this.defStyleAttr = defStyleAttr
        this.defStyleRes = defStyleRes
        initView()
    }

    private fun initView(){
        try{
            // The layout is attached to this view, so the views found below belong to this layout.
            val view = inflate(mContext!!, R.layout.layout_points_table_view, this)
            val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
            val pbLoading = view.findViewById<ProgressBar>(R.id.pbLoading)
            getPlayerRanking(object : CricketResponseListener {
                override fun onSuccess(cricketResponse: CricketResponse?) {
                    pbLoading.visibility = View.GONE
                    recyclerView.visibility = View.VISIBLE
                    // A null response, or cards that are not an ArrayList, fall back to an empty
                    // list, so the table shows no rows instead of throwing.
                    val rankingAdapter =
                        NewsFeedAdapter((cricketResponse?.cards as? ArrayList<Card>) ?: ArrayList(), null,"CricketPointsTable",null, null)
                    recyclerView.adapter = rankingAdapter
                }
            })

            //AD_Work
            llAdLayout = view.findViewById(R.id.llAdLayout)
            // Ads are requested only when FeedSdk.showAds is set. If mAdsModel or its team-ranking
            // id is null, the literal string "null" is passed as the ad id.
            if (FeedSdk.showAds) {
                llAdLayout!!.requestFeedAd(
                    R.layout.native_ad_feed,
                    FeedSdk.mAdsModel?.ad_id_team_ranking.toString(),
                )
            }

        }
        catch (e:Exception){
            // Any exception during setup is printed and swallowed, leaving whatever views were
            // already inflated.
            e.printStackTrace()
        }
    }
}
