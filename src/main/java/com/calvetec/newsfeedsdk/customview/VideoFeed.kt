package com.calvetec.newsfeedsdk.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvetec.newsfeedsdk.FeedSdk
import com.calvetec.newsfeedsdk.R
import com.calvetec.newsfeedsdk.adapter.NewsFeedAdapter
import com.calvetec.newsfeedsdk.apicalls.ApiExplore
import com.calvetec.newsfeedsdk.databinding.VideoFeedBinding
import com.calvetec.newsfeedsdk.model.explore.ExploreResponseModel
import com.calvetec.newsfeedsdk.model.feeds.Card
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView

/**
 * The video (reels) feed: video posts from the feed API in a vertical list, the first one playing.
 * The host pauses it when its screen loses focus, resumes it and releases it with the screen.
 */
class VideoFeed : LinearLayout {
    var binding: VideoFeedBinding? = null
    private var pausedPlayer: SimpleExoPlayer? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    private fun initView() {
        binding = VideoFeedBinding.inflate(LayoutInflater.from(context), this, true)
        binding?.rvShortBytes?.layoutManager = LinearLayoutManager(context)
        ApiExplore().explore(FeedSdk.userId, FeedSdk.languagesList.joinToString(",") { it.id },
            FeedSdk.sdkCountryCode ?: "in", "videos", object : ApiExplore.ExploreResponseListener {
                override fun onSuccess(exploreResponseModel: ExploreResponseModel, url: String, timeStamp: Long) {
                    binding?.pbLoading?.visibility = View.GONE
                    binding?.rvShortBytes?.adapter = NewsFeedAdapter(ArrayList(exploreResponseModel.cards), null, "videos")
                }
            })
    }

    /** Pauses the playing video. */
    fun onFocusChanged() {
        Card.currentBigPlayer.element?.let {
            if (it.playWhenReady) {
                it.playWhenReady = false
                pausedPlayer = it
            }
        }
    }

    /** Plays again the video onFocusChanged paused. */
    fun onResume() {
        pausedPlayer?.playWhenReady = true
        pausedPlayer = null
    }

    /** Releases the players of the feed's videos. */
    fun onDestroy() {
        binding?.rvShortBytes?.let { list ->
            (0 until list.childCount).forEach { list.getChildAt(it).findViewById<PlayerView>(R.id.newsItemVideo)?.player?.release() }
        }
        Card.currentBigPlayer.element?.release()
        Card.currentBigPlayer.element = null
        pausedPlayer = null
    }
}
