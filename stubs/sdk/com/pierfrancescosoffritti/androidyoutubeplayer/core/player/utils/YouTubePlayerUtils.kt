// Stand-in for the YouTube player library (com.pierfrancescosoffritti.androidyoutubeplayer:core), which Maven Central
// refuses. A renderer stand-in: it plays nothing and only reports readiness and player state to listeners.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils

import androidx.lifecycle.Lifecycle
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

object YouTubePlayerUtils {
    /** Loads (and so plays) the video while the lifecycle is resumed, else only cues it. */
    @JvmStatic
    fun loadOrCueVideo(youTubePlayer: YouTubePlayer, lifecycle: Lifecycle, videoId: String, startSeconds: Float) {
        if (lifecycle.currentState == Lifecycle.State.RESUMED) youTubePlayer.loadVideo(videoId, startSeconds)
        else youTubePlayer.cueVideo(videoId, startSeconds)
    }
}
