package com.pellenex.freelivetv.movies.ui.newsfeed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.calvetec.newsfeedsdk.customview.NewsFeedList
import com.pellenex.freelivetv.movies.R

/**
 * The feed tab: the feed SDK's news feed (the reels stay in NewsFeedActivity). HomeActivity
 * pauses its video through toggleVideoPlayback when another page is selected.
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
        val newsFeed = view?.findViewById<NewsFeedList>(R.id.news_feed) ?: return
        // onFocusChanged is the call that pauses the feed video here, and onResume restarts it.
        if (play) newsFeed.onResume() else newsFeed.onFocusChanged()
    }

    override fun onResume() {
        super.onResume()
        // Only the page the pager is showing resumes playback. A page resumed off screen stays
        // paused until HomeActivity selects it.
        if (userVisibleHint) toggleVideoPlayback(true)
    }

    override fun onPause() {
        super.onPause()
        // Pauses whether visible or not, so no feed video keeps playing behind another screen.
        toggleVideoPlayback(false)
    }
}
