package com.calvetec.newsfeedsdk.model.feeds

import android.content.Intent
import android.net.Uri
import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calvetec.newsfeedsdk.Constants
import com.calvetec.newsfeedsdk.FeedSdk
import com.calvetec.newsfeedsdk.R
import com.calvetec.newsfeedsdk.adapter.FeedLanguagesAdapter
import com.calvetec.newsfeedsdk.adapter.NewsFeedAdapter
import com.calvetec.newsfeedsdk.callbacks.LanguageCardClickListener
import com.calvetec.newsfeedsdk.callbacks.OnViewAttachedToWindow
import com.calvetec.newsfeedsdk.callbacks.OnViewDetachedFromWindow
import com.calvetec.newsfeedsdk.callbacks.VideoPlayerListener
import com.calvetec.newsfeedsdk.customview.PlayerRankingView
import com.calvetec.newsfeedsdk.model.PlayerRankingData
import com.calvetec.newsfeedsdk.utils.getPx
import com.calvetec.newsfeedsdk.utils.requestFeedAd
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.flexbox.FlexboxLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import de.hdodenhof.circleimageview.CircleImageView
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A feed card: its type (the lowercased Constants.CardType name) picks the layout, its items
 * hold the content. The statics are the binding adapters the generated bindings call.
 */
data class Card(
    @Expose @SerializedName("card_type") var cardType: String? = null,
    @Expose @SerializedName("items") var items: ArrayList<Item> = ArrayList(),
    @Expose @SerializedName("side_text") var sideText: String? = null
) {
    companion object {
        /** The feed video playing now, so that starting another one pauses it. */
        var currentSimpleExoPlayer: SimpleExoPlayer? = null

        /** Finds the view with this id in the nearest ancestor of view that holds one. */
        fun <T : View> findNear(view: View, @IdRes id: Int): T? {
            var parent = view.parent
            while (parent is ViewGroup) {
                parent.findViewById<T>(id)?.let { return it }
                parent = parent.parent
            }
            return null
        }

        /** A post's picture; a post without one shows none. */
        @JvmStatic
        fun loadImage(view: ImageView, url: String?) {
            if (view is AppCompatImageView) {
                view.visibility = if (url.isNullOrEmpty()) View.GONE else View.VISIBLE
                if (!url.isNullOrEmpty()) Glide.with(view.context).load(url).listener(ImageHideListener(url, view)).into(view)
            } else {
                Glide.with(view.context).load(url).placeholder(R.drawable.cricket_feed_placeholder).into(view)
            }
        }

        @JvmStatic
        fun loadImage(view: ImageView, url: String?, @IdRes id: Int, name: String?) {
            val tvPublisher = findNear<View>(view, id)
            if (view is CircleImageView && tvPublisher is AppCompatTextView && !name.isNullOrEmpty()) {
                loadPublisherImage(view, url, tvPublisher, name)
            } else {
                Glide.with(view.context).load(url).placeholder(R.drawable.ic_user).into(view)
            }
        }

        /**
         * A publisher's picture; when it fails to load, or there is none, the publisher's initial
         * shows in [initial] instead.
         */
        fun loadPublisherImage(view: CircleImageView, url: String?, initial: AppCompatTextView, name: String) {
            if (url.isNullOrEmpty()) PicassoFailureCallback(view, initial, name).onError(null)
            else Glide.with(view.context).load(url).listener(PublisherImageListener(url, view, initial, name)).into(view)
        }

        @JvmStatic
        fun loadAd(view: LinearLayout, adUnit: String?, id: String?) {
            if (FeedSdk.showAds) view.requestFeedAd(R.layout.native_ad_feed, adUnit ?: id ?: "")
            else view.visibility = View.GONE
        }

        @JvmStatic
        fun loadAdLarge(view: LinearLayout, adUnit: String?) {
            if (FeedSdk.showAds) view.requestFeedAd(R.layout.native_ad_large, adUnit ?: "")
            else view.visibility = View.GONE
        }

        @JvmStatic
        fun setTitle(view: TextView, title: String?, description: String?) {
            view.text = if (title.isNullOrEmpty()) description else title
        }

        /** Shows a time such as "5 minutes ago" from epoch millis or an ISO date. */
        @JvmStatic
        fun setFormattedTime(view: TextView, publishedOn: String?) {
            val millis = publishedOn?.toLongOrNull() ?: try {
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).parse(publishedOn ?: "")?.time
            } catch (e: Exception) {
                null
            }
            view.text = if (millis == null) publishedOn ?: "" else DateUtils.getRelativeTimeSpanString(millis)
        }

        @JvmStatic
        fun setLiked(view: ImageView, reaction: String?) {
            view.setImageResource(if (reaction.isNullOrEmpty()) R.drawable.ic_like else R.drawable.ic_liked)
        }

        @JvmStatic
        fun setLikedVideo(view: ImageView, reaction: String?) {
            setLiked(view, reaction)
        }

        @JvmStatic
        fun setPlatform(view: ImageView, platform: String?) {
            if (platform.equals("youtube", true)) {
                view.visibility = View.VISIBLE
                view.setImageResource(R.drawable.plat_youtube)
            } else {
                view.visibility = View.GONE
            }
        }

        @JvmStatic
        fun setPostLikes(view: TextView, like: Int, angry: Int, laugh: Int, love: Int, sad: Int, wow: Int) {
            val total = like + angry + laugh + love + sad + wow
            view.text = if (total > 0) total.toString() else ""
        }

        @JvmStatic
        fun setYoutubeView(view: View, isVideo: Boolean, platform: String?) {
            view.visibility = if (isVideo) View.VISIBLE else View.GONE
        }

        @JvmStatic
        fun setFollowing(view: TextView, following: Boolean) {
            view.setText(if (following) R.string.following else R.string.follow)
        }

        @JvmStatic
        fun setVideoUrl(
            view: PlayerView, url: String?, @IdRes unavailableId: Int, @IdRes ytLayoutId: Int,
            @IdRes muteId: Int, @IdRes playControllerId: Int, postId: String?
        ) {
            val unavailable = findNear<View>(view, unavailableId)
            if (url.isNullOrEmpty()) {
                unavailable?.visibility = View.VISIBLE
                view.visibility = View.GONE
                return
            }
            unavailable?.visibility = View.GONE
            view.visibility = View.VISIBLE
            val player = SimpleExoPlayer.Builder(view.context).build()
            player.setMediaItem(MediaItem.fromUri(url))
            player.prepare()
            view.player = player
            val ytLayout = findNear<RelativeLayout>(view, ytLayoutId)
            val playController = findNear<LinearLayout>(view, playControllerId)
            val playVideo = playController?.findViewById<AppCompatImageView>(R.id.playVideo)
            if (ytLayout != null && playVideo != null) {
                player.addListener(VideoPlayerStateListener(ytLayout, url, view, player, playVideo))
            }
            playVideo?.setOnClickListener {
                if (currentSimpleExoPlayer == null) currentSimpleExoPlayer = player
                feedOf(view)?.currentPlayer?.element = player
                player.playWhenReady = !player.playWhenReady
                val seekbar = playController.findViewById<AppCompatSeekBar>(R.id.seekbar)
                val duration = playController.findViewById<TextView>(R.id.duration)
                if (seekbar != null && duration != null) SeekBarUpdater(player, seekbar, duration, playController).run()
            }
            playController?.findViewById<AppCompatSeekBar>(R.id.seekbar)
                ?.setOnSeekBarChangeListener(VideoSeekBarListener(player))
            findNear<View>(view, muteId)?.setOnClickListener {
                Constants.isMuted = !Constants.isMuted
                player.volume = if (Constants.isMuted) 0f else 1f
            }
        }

        @JvmStatic
        fun setBigVideoUrl(
            view: PlayerView, url: String?, shortCode: String?, platform: String?, position: Int,
            listener: VideoPlayerListener?
        ) {
            if (url.isNullOrEmpty()) return
            val player = SimpleExoPlayer.Builder(view.context).build()
            player.setMediaItem(MediaItem.fromUri(url))
            player.prepare()
            view.player = player
            val llYoutubeView = findNear<LinearLayout>(view, R.id.llYoutubeView)
            if (llYoutubeView != null && listener != null) {
                player.addListener(BigVideoPlayerListener(url, llYoutubeView, listener, position, player, listener.currentPlayer))
            }
            // The feed's first video starts when the feed plays none yet.
            if (position == 0 && listener != null && listener.currentPlayer.element == null) {
                listener.currentPlayer.element = player
                player.playWhenReady = true
            }
        }

        /** The feed list that shows view, once the view is in it. */
        private fun feedOf(view: View): NewsFeedAdapter? {
            var parent: ViewParent? = view.parent
            while (parent != null && (parent as? RecyclerView)?.adapter !is NewsFeedAdapter) parent = parent.parent
            return (parent as? RecyclerView)?.adapter as? NewsFeedAdapter
        }

        @JvmStatic
        fun setListener(
            view: View, onDetached: OnViewDetachedFromWindow?, onAttached: OnViewAttachedToWindow?,
            position: Int
        ) {
            val listener = object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    onAttached?.onViewAttachedToWindow(v)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    onDetached?.onViewDetachedFromWindow(v)
                }
            }
            // A recycled view is bound again: the listener of its earlier binding goes first.
            (view.getTag(R.id.attachStateListener) as? View.OnAttachStateChangeListener)?.let { view.removeOnAttachStateChangeListener(it) }
            view.setTag(R.id.attachStateListener, listener)
            view.addOnAttachStateChangeListener(listener)
        }

        @JvmStatic
        fun setPopularAccounts(view: RecyclerView, items: List<Item>?) {
            view.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
            view.adapter = NewsFeedAdapter(
                ArrayList((items ?: emptyList()).map { Card(Constants.CardType.POPULAR_ACCOUNT.toString().lowercase(Locale.ROOT), arrayListOf(it)) }),
                null, "popular_accounts"
            )
        }

        @JvmStatic
        fun setHashtagsList(view: FlexboxLayout, items: List<Item>?) {
            view.removeAllViews()
            items?.forEach { item ->
                val tag = TextView(view.context)
                tag.text = "#${item.value ?: ""}"
                tag.setPadding(8.getPx(), 4.getPx(), 8.getPx(), 4.getPx())
                view.addView(tag)
            }
        }

        @JvmStatic
        fun setLanguageCard(view: RecyclerView, items: List<Item>?, listener: LanguageCardClickListener?) {
            val languages = (items ?: emptyList()).mapNotNull { Constants.allLanguagesMap[it.id?.lowercase(Locale.ROOT)] }
            view.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
            view.adapter = FeedLanguagesAdapter(ArrayList(languages))
            view.setOnClickListener { listener?.onLanguageCardClicked(it) }
        }

        /** The match state under the teams: its equation, else its start time. */
        @JvmStatic
        fun setLiveMatchValue(view: TextView, item: Item?) {
            view.text = if (item?.equation.isNullOrEmpty()) item?.matchdate_ist ?: "" else item?.equation
        }

        /** A team's score, with its second-innings score after it in a test match. */
        @JvmStatic
        fun setMatchScore(view: TextView, score: String?, testScore: String?) {
            view.text = if (testScore.isNullOrEmpty()) score ?: "" else "${score ?: ""} & $testScore"
        }

        /** A live match card fills the screen width in a list of one, and most of it otherwise. */
        @JvmStatic
        fun setWidth(view: CardView, appName: String?) {
            val params = view.layoutParams ?: ViewGroup.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.width = if (Constants.showLiveMatchSmall)
                (view.resources.displayMetrics.widthPixels * 0.85).toInt()
            else ViewGroup.LayoutParams.MATCH_PARENT
            view.layoutParams = params
        }

        @JvmStatic
        fun setPlayerRankingView(view: PlayerRankingView, items: List<Item>?) {
            val players = PlayerRankingData()
            items?.forEach { item -> item.players?.let { players.players.addAll(it) } }
            view.setData(players)
        }

        /** One table row per item, one cell per value; the first item is the header. */
        @JvmStatic
        fun setPointsTableItems(view: TableLayout, items: List<Item>?, cardType: String?) {
            view.removeAllViews()
            items?.forEach { item ->
                val row = TableRow(view.context)
                item.cells?.forEach { value ->
                    val cell = TextView(view.context)
                    cell.text = value
                    cell.setPadding(6.getPx(), 4.getPx(), 6.getPx(), 4.getPx())
                    row.addView(cell)
                }
                view.addView(row)
            }
        }

        @JvmStatic
        fun setCryptoItems(view: RecyclerView, items: List<Item>?, cardType: String?) {
            view.adapter = NewsFeedAdapter(ArrayList((items ?: emptyList()).map { Card(cardType, arrayListOf(it)) }), null, cardType ?: "")
        }

        @JvmStatic
        fun setCryptoWatchlist(view: RecyclerView, items: List<Item>?, cardType: String?) {
            setCryptoItems(view, items, cardType)
        }

        @JvmStatic
        fun setCryptoLinks(view: LinearLayout, links: Item.Links?) {
            view.removeAllViews()
            listOfNotNull(links?.homepage, links?.explorer).forEach { link ->
                val tv = TextView(view.context)
                tv.text = link
                tv.setOnClickListener { it.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link))) }
                view.addView(tv)
            }
        }

        /** The add button shows only for an interest the user has not picked yet. */
        @JvmStatic
        fun checkIsInterest(view: ImageView, interestId: String?) {
            view.visibility = if (FeedSdk.interestsList.any { it.keyId == interestId }) View.GONE else View.VISIBLE
        }
    }
}
