package com.calvetec.newsfeedsdk.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.newsfeedsdk.BR
import com.calvetec.newsfeedsdk.BuildConfig
import com.calvetec.newsfeedsdk.Constants
import com.calvetec.newsfeedsdk.FeedSdk
import com.calvetec.newsfeedsdk.R
import com.calvetec.newsfeedsdk.callbacks.PostEventListener
import com.calvetec.newsfeedsdk.callbacks.VideoEventListener
import com.calvetec.newsfeedsdk.callbacks.VideoPlayerListener
import com.calvetec.newsfeedsdk.customview.NewsFeedList
import com.calvetec.newsfeedsdk.model.feeds.Card
import java.util.Locale

/**
 * Draws a list of feed cards, each with the data-binding layout of its card type. feedType
 * names the list ("live_matches", "CricketPointsTable", "videos" for the video feed, ...).
 */
class NewsFeedAdapter(
    var cardsList: ArrayList<Card>,
    private val personalizationListener: NewsFeedList.PersonalizationListener?,
    private val feedType: String,
    private val postEventListener: PostEventListener? = null,
    private val videoEventListener: VideoEventListener? = null
) : RecyclerView.Adapter<NewsFeedAdapter.CardViewHolder>() {

    class CardViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    fun refreshList(newList: ArrayList<Card>) {
        cardsList = newList
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        val type = cardsList[position].cardType ?: ""
        fun isType(cardType: Constants.CardType) = type == cardType.toString().lowercase(Locale.ROOT)
        return when {
            feedType == "videos" -> R.layout.item_video_big
            cardsList[position].items.firstOrNull()?.isVideo == true -> R.layout.item_feed_video
            isType(Constants.CardType.CRICKET_MATCHES_LIVE) -> R.layout.item_live_match
            isType(Constants.CardType.CRICKET_MATCHES) || isType(Constants.CardType.CRICKET_UPCOMING_MATCHES) -> R.layout.item_upcoming_match
            isType(Constants.CardType.CRICKET_PAST_MATCHES) -> R.layout.item_past_match
            isType(Constants.CardType.CRICKET_PLAYER_RANKING) -> R.layout.row_player_ranking_view
            isType(Constants.CardType.CRICKET_POINTS_TABLE) || feedType == "CricketPointsTable" -> R.layout.item_table_title
            isType(Constants.CardType.POPULAR_ACCOUNT) -> R.layout.item_popular_account
            isType(Constants.CardType.TITLE) -> R.layout.item_title
            isType(Constants.CardType.AD) -> R.layout.item_ad_layout
            else -> R.layout.item_news_feed_small
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), viewType, parent, false
        )
        return CardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val card = cardsList[position]
        holder.binding.setVariable(BR.card, card)
        holder.binding.setVariable(BR.item, card.items.firstOrNull())
        holder.binding.setVariable(BR.position, position)
        holder.binding.setVariable(BR.feedSDK, FeedSdk())
        holder.binding.setVariable(BR.buildConfig, BuildConfig())
        holder.binding.setVariable(BR.ad_unit, FeedSdk.mAdsModel?.ad_id_feed)
        holder.binding.setVariable(BR.feedListener, object : VideoPlayerListener {
            override fun onVideoEnded(position: Int, duration: Long) {
                videoEventListener?.videoCompleted(position)
            }
        })
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = cardsList.size
}
