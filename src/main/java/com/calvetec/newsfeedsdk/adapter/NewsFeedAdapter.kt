package com.calvetec.newsfeedsdk.adapter

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.newsfeedsdk.BR
import com.calvetec.newsfeedsdk.BuildConfig
import com.calvetec.newsfeedsdk.Constants
import com.calvetec.newsfeedsdk.FeedSdk
import com.calvetec.newsfeedsdk.R
import com.calvetec.newsfeedsdk.activity.DetailsScoreCardActivity
import com.calvetec.newsfeedsdk.apicalls.ApiFollowPublihser
import com.calvetec.newsfeedsdk.apicalls.ApiReactPost
import com.calvetec.newsfeedsdk.apicalls.ApiReportPost
import com.calvetec.newsfeedsdk.callbacks.MatchSelectedListener
import com.calvetec.newsfeedsdk.callbacks.PopularAccountClickListener
import com.calvetec.newsfeedsdk.callbacks.PostEventListener
import com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener
import com.calvetec.newsfeedsdk.callbacks.VideoEventListener
import com.calvetec.newsfeedsdk.callbacks.VideoPlayerListener
import com.calvetec.newsfeedsdk.customview.NewsFeedList
import com.calvetec.newsfeedsdk.databinding.BottomSheetFeedMenuBinding
import com.calvetec.newsfeedsdk.databinding.BottomSheetReportBinding
import com.calvetec.newsfeedsdk.model.feeds.Card
import com.calvetec.newsfeedsdk.model.feeds.Item
import com.calvetec.newsfeedsdk.utils.PodcastMediaPlayer
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * Draws a list of feed cards, each with the data-binding layout of its card type, and acts on taps
 * on them. feedType names the list ("live_matches", "CricketPointsTable", "videos" for the video
 * feed, ...). Each list keeps its own playing video.
 */
class NewsFeedAdapter(
    var cardsList: ArrayList<Card>,
    private val personalizationListener: NewsFeedList.PersonalizationListener?,
    private val feedType: String,
    private val postEventListener: PostEventListener? = null,
    private val videoEventListener: VideoEventListener? = null
) : RecyclerView.Adapter<NewsFeedAdapter.CardViewHolder>(), PostViewsClickListener, PopularAccountClickListener,
    MatchSelectedListener {

    /** This list's playing video; its first big video starts in it. */
    val currentPlayer = Ref.ObjectRef<SimpleExoPlayer?>()
    private var pausedPlayer: SimpleExoPlayer? = null

    class CardViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    fun refreshList(newList: ArrayList<Card>) {
        cardsList = newList
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // A null cardType becomes "", which matches no type and falls through to the small news
        // layout.
        val type = cardsList[position].cardType ?: ""
        fun isType(cardType: Constants.CardType) = type == cardType.toString().lowercase(Locale.ROOT)
        // Order matters. The "videos" list overrides every card type, and a card whose first item
        // is a video gets the video layout whatever its type. The layout id doubles as the view
        // type.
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
            isType(Constants.CardType.LIVE_MATCHES) -> R.layout.item_live_matches_view
            isType(Constants.CardType.CRICKET_HOME) -> R.layout.item_cricket_home_view
            isType(Constants.CardType.PODCAST) -> R.layout.item_media_podcast
            else -> R.layout.item_news_feed_small
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        // viewType is itself a layout id, so it is inflated directly.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), viewType, parent, false
        )
        return CardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val card = cardsList[position]
        // Every layout receives every variable, and setVariable ignores ids the layout does not
        // declare.
        holder.binding.setVariable(BR.card, card)
        holder.binding.setVariable(BR.item, card.items.firstOrNull())
        holder.binding.setVariable(BR.position, position)
        // All of FeedSdk's state sits in its companion, so a new instance per row reads the same
        // settings.
        holder.binding.setVariable(BR.feedSDK, FeedSdk())
        holder.binding.setVariable(BR.buildConfig, BuildConfig())
        // This is null when the host has set no ads model.
        holder.binding.setVariable(BR.ad_unit, FeedSdk.mAdsModel?.ad_id_feed)
        holder.binding.setVariable(BR.listener, this)
        holder.binding.setVariable(BR.feedListener, object : VideoPlayerListener {
            override val currentPlayer get() = this@NewsFeedAdapter.currentPlayer

            override fun onVideoEnded(position: Int, duration: Long) {
                videoEventListener?.videoCompleted(position)
            }
        })
        // Binding now keeps a recycled row from briefly showing its previous card.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = cardsList.size

    /** Pauses this list's playing video. */
    fun pauseVideo() {
        // Only a player that is playing gets paused and remembered. A video the user paused stays
        // out of reach of resumeVideo.
        currentPlayer.element?.takeIf { it.playWhenReady }?.let {
            it.playWhenReady = false
            pausedPlayer = it
        }
    }

    /** Plays again the video pauseVideo paused. */
    fun resumeVideo() {
        pausedPlayer?.playWhenReady = true
        // The player is cleared after resuming, so a second call does nothing.
        pausedPlayer = null
    }

    /** Releases the players of the list's videos. */
    fun releaseVideos(list: RecyclerView) {
        (0 until list.childCount).forEach { list.getChildAt(it).findViewById<PlayerView>(R.id.newsItemVideo)?.player?.release() }
        currentPlayer.element?.release()
        // The box is emptied so that no released player is handed out again.
        currentPlayer.element = null
        pausedPlayer = null
    }

    /**
     * This returns null for an out-of-range position or for a card with no items, and callers then
     * return early.
     */
    private fun itemAt(position: Int): Item? = cardsList.getOrNull(position)?.items?.firstOrNull()

    /** Opens the post's own page. */
    override fun onPostClicked(view: View, position: Int) {
        val link = itemAt(position)?.link ?: return
        try {
            view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        } catch (e: ActivityNotFoundException) {
            Constants.Toaster.show(view.context, view.context.getString(R.string.error_open_post))
        }
    }

    /** Likes the post once; the card counts the like at once. */
    override fun onLikeClicked(view: View, position: Int, card: Card?) {
        val item = card?.items?.firstOrNull() ?: return
        // The like is ignored if the item has already reacted or has no post id, so an item is
        // liked only once. The count rises without waiting for the request.
        if (!item.isReacted.isNullOrEmpty() || item.postId == null) return
        ApiReactPost().reactPost(FeedSdk.userId, item.postId!!, Constants.ReactionType.LIKE)
        item.isReacted = Constants.ReactionType.LIKE.name
        // A card with no counts gets a fresh ReactionsCount before the like is added.
        item.reactionsCount = (item.reactionsCount ?: Item.ReactionsCount()).apply { likeCount++ }
        notifyItemChanged(position)
    }

    /**
     * Shares the post's link, made a link of the host's (FeedSdk.mFirebaseDynamicLink), with the
     * host's share text, through a chooser or straight to WhatsApp.
     */
    override fun onSharePost(view: View, position: Int, card: Card?, isWhatsApp: Boolean) {
        val item = card?.items?.firstOrNull() ?: return
        val context = view.context
        // Without a host domain the plain link is used. A null link is then left out of the
        // message.
        val link = FeedSdk.mFirebaseDynamicLink?.let { domain ->
            FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse(item.link ?: ""))
                .setDomainUriPrefix(domain)
                .setAndroidParameters(DynamicLink.AndroidParameters.Builder(context.packageName).build())
                .buildDynamicLink().uri.toString()
        } ?: item.link
        // Missing parts are dropped. For example, a title and a link with no share text give
        // "title\nlink".
        val message = listOfNotNull(item.content?.title, link, FeedSdk.shareBody).joinToString("\n")
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, message)
        try {
            // ActivityNotFoundException is thrown when the chosen app is not installed, and a
            // toast shows instead.
            if (isWhatsApp) context.startActivity(send.setPackage("com.whatsapp"))
            else context.startActivity(Intent.createChooser(send, context.getString(R.string.share_via)))
        } catch (e: ActivityNotFoundException) {
            Constants.Toaster.show(context, context.getString(R.string.error_share_post))
        }
    }

    /** Asks why the post is reported, sends it, and takes the post out of this list. */
    override fun onReportClicked(view: View, position: Int, card: Card?, type: String?) {
        val item = card?.items?.firstOrNull() ?: return
        val dialog = BottomSheetDialog(view.context)
        val sheet = BottomSheetReportBinding.inflate(LayoutInflater.from(view.context))
        dialog.setContentView(sheet.root)
        sheet.pbSaving.visibility = View.GONE
        sheet.tvGoBack.setOnClickListener { dialog.dismiss() }
        sheet.btnSave.setOnClickListener {
            // With no reason picked, the checked id is -1, findViewById returns null and the tap
            // does nothing.
            val reason = sheet.rgReport.findViewById<RadioButton>(sheet.rgReport.checkedRadioButtonId)?.text ?: return@setOnClickListener
            sheet.pbSaving.visibility = View.VISIBLE
            // A missing post id is sent as an empty string.
            ApiReportPost().reportPost(FeedSdk.userId, item.postId ?: "", reason.toString(), object : ApiReportPost.ReportPostResponseListener {
                override fun onSuccess() {
                    dialog.dismiss()
                    // The card is removed as an object rather than by the position captured when
                    // the sheet opened, since that position may be out of date by now.
                    cardsList.remove(card)
                    notifyDataSetChanged()
                    Constants.Toaster.show(view.context, view.context.getString(R.string.post_reported))
                }

                override fun onFailure() {
                    // On failure the sheet stays open so the user can send the report again.
                    sheet.pbSaving.visibility = View.GONE
                }
            })
        }
        dialog.show()
    }

    /** The post's menu: report it (contacting the publisher has no screen in the SDK). */
    override fun onMoreOptionsClicked(view: View, position: Int) {
        val dialog = BottomSheetDialog(view.context)
        val menu = BottomSheetFeedMenuBinding.inflate(LayoutInflater.from(view.context))
        dialog.setContentView(menu.root)
        menu.llContactPublisher.visibility = View.GONE
        menu.llReportPost.setOnClickListener {
            dialog.dismiss()
            // The menu closes before the report sheet opens. The card is looked up again and may
            // be null, in which case nothing opens.
            onReportClicked(view, position, cardsList.getOrNull(position), "")
        }
        dialog.show()
    }

    /** Follows (or stops following) the card's publisher; every card of that publisher shows it. */
    override fun onFollowClicked(view: View, position: Int) {
        val item = itemAt(position) ?: return
        // The publisher id falls back to the item id, and the same fallback is used below to match
        // other cards.
        val publisherId = item.publisherId ?: item.id ?: return
        ApiFollowPublihser().followPublisher(FeedSdk.userId, publisherId)
        // A null state counts as not following, so the first tap follows.
        val following = item.isFollowingPublisher != true
        cardsList.forEach { c ->
            c.items.filter { (it.publisherId ?: it.id) == publisherId }.forEach { it.isFollowingPublisher = following }
        }
        notifyDataSetChanged()
    }

    /** Plays the podcast, or pauses it when it plays; the card's button shows which. */
    override fun onPodcastPlayButtonClicked(view: View, position: Int, card: Card?) {
        val url = card?.items?.firstOrNull()?.content?.mediaList?.firstOrNull() ?: return
        // The tapped view holds the icon and the text. Either may be missing, in which case it is
        // skipped.
        val playing = PodcastMediaPlayer.playPause(view.context, url)
        view.findViewById<AppCompatImageView>(R.id.playIcon)?.setImageResource(
            if (playing) R.drawable.ic_podcast_pause_white else R.drawable.ic_podcast_play_white)
        view.findViewById<TextView>(R.id.playText)?.setText(if (playing) R.string.pause else R.string.play)
    }

    // No screen in the SDK answers these taps: the side text of a title card, a rating card, a
    // popular account's page and a podcast's own page.
    override fun onSideTextClicked(view: View, position: Int, card: Card?) {}

    override fun onRatingClicked(view: View, position: Int) {}

    override fun onPopularAccountClicked(view: View, position: Int) {}

    override fun onPodcastClicked(view: View, position: Int, card: Card?) {}

    /** Opens the tapped match's screen with its match file, this list's match type and its teams. */
    override fun onLiveMatchClicked(view: View, position: Int) {
        val item = itemAt(position) ?: return
        view.context.startActivity(
            Intent(view.context, DetailsScoreCardActivity::class.java)
                .putExtra("fileName", item.matchfile)
                .putExtra("matchType", feedType)
                .putExtra("title", if (item.teama.isNullOrEmpty()) item.seriesname else "${item.teama} vs ${item.teamb}")
        )
    }
}
