// Stand-in for the YouTube player library (com.pierfrancescosoffritti.androidyoutubeplayer:core), which Maven Central
// refuses. A renderer stand-in: it plays nothing and only reports readiness and player state to listeners.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player

/**
 * The real interface has more calls, such as mute and setVolume.
 */
interface YouTubePlayer {
    fun loadVideo(videoId: String, startSeconds: Float)
    fun cueVideo(videoId: String, startSeconds: Float)
    fun play()
    fun pause()
    fun seekTo(time: Float)
}
