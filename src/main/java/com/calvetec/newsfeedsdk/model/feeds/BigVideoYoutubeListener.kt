/*
 * Once the YouTube player reports ready, it cues youtubeUrl at zero seconds and then starts
 * playback at once.
 */
package com.calvetec.newsfeedsdk.model.feeds

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

class BigVideoYoutubeListener(
    private val youtubeUrl : String
) : AbstractYouTubePlayerListener(){

    override fun onReady(youTubePlayer: YouTubePlayer) {
        youTubePlayer.cueVideo(youtubeUrl, 0f)
        youTubePlayer.play()
    }
}
