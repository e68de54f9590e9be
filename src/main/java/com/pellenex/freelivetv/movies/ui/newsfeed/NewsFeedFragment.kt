package com.pellenex.freelivetv.movies.ui.newsfeed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.calvetec.newsfeedsdk.customview.VideoFeed
import com.pellenex.freelivetv.movies.R

/**
 * The feed tab: the feed SDK's video feed, as NewsFeedActivity shows it full screen. HomeActivity
 * pauses it through toggleVideoPlayback when another page is selected.
 */
class NewsFeedFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_news_feed, container, false)
    }

    /** Plays the paused feed video again (true) or pauses the playing one (false). */
    fun toggleVideoPlayback(play: Boolean) {
        // The pager may not have built this page yet; then there is nothing to pause.
        val videoFeed = view?.findViewById<VideoFeed>(R.id.video_feed) ?: return
        if (play) videoFeed.onResume() else videoFeed.onFocusChanged()
    }

    override fun onResume() {
        super.onResume()
        if (userVisibleHint) toggleVideoPlayback(true)
    }

    override fun onPause() {
        super.onPause()
        toggleVideoPlayback(false)
    }

    override fun onDestroyView() {
        view?.findViewById<VideoFeed>(R.id.video_feed)?.onDestroy()
        super.onDestroyView()
    }
}
