package com.calvetec.newsfeedsdk.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvetec.newsfeedsdk.FeedSdk
import com.calvetec.newsfeedsdk.adapter.NewsFeedAdapter
import com.calvetec.newsfeedsdk.apicalls.ApiExplore
import com.calvetec.newsfeedsdk.databinding.VideoFeedBinding
import com.calvetec.newsfeedsdk.model.explore.ExploreResponseModel

/**
 * The video (reels) feed: video posts from the feed API in a vertical list, the first one playing.
 * The host pauses it when its screen loses focus, resumes it and releases it with the screen.
 */
class VideoFeed : LinearLayout {
    var binding: VideoFeedBinding? = null
    /** The feed's list; it keeps the feed's playing video. */
    var adapter: NewsFeedAdapter? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    private fun initView() {
        binding = VideoFeedBinding.inflate(LayoutInflater.from(context), this, true)
        binding?.rvShortBytes?.layoutManager = LinearLayoutManager(context)
        // Loads once, when the view is built. Languages are joined with commas, e.g. "hi,en", and
        // the country falls back to "in" when sdkCountryCode is null.
        ApiExplore().explore(FeedSdk.userId, FeedSdk.languagesList.joinToString(",") { it.id },
            FeedSdk.sdkCountryCode ?: "in", "videos", object : ApiExplore.ExploreResponseListener {
                override fun onSuccess(exploreResponseModel: ExploreResponseModel, url: String, timeStamp: Long) {
                    binding?.pbLoading?.visibility = View.GONE
                    // The cards are copied into a new list that the adapter holds.
                    adapter = NewsFeedAdapter(ArrayList(exploreResponseModel.cards), null, "videos")
                    binding?.rvShortBytes?.adapter = adapter
                }
            })
    }

    /** Pauses the playing video. */
    fun onFocusChanged() {
        // Does nothing until the feed has loaded and the adapter exists.
        adapter?.pauseVideo()
    }

    /** Plays again the video onFocusChanged paused. */
    fun onResume() {
        adapter?.resumeVideo()
    }

    /** Releases the players of the feed's videos. */
    fun onDestroy() {
        // Releasing needs the list view; before the feed loads there is no adapter and nothing is
        // released.
        binding?.rvShortBytes?.let { adapter?.releaseVideos(it) }
    }
}
