package com.calvetec.newsfeedsdk.utils

import android.content.Context
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import java.util.Locale

/**
 * The SDK's podcast player (one podcast plays at a time) and media time helpers.
 */
object PodcastMediaPlayer {
    private var player: SimpleExoPlayer? = null
    private var playingUrl: String? = null

    /** Plays the podcast at url, or pauses or resumes it when it is the current one; true when it plays. */
    fun playPause(context: Context, url: String): Boolean {
        val current = player
        if (current != null && url == playingUrl) {
            current.playWhenReady = !current.playWhenReady
            return current.playWhenReady
        }
        // A new url releases the old player first, so at most one player exists at a time.
        current?.release()
        // The application context keeps the player from holding an Activity.
        player = SimpleExoPlayer.Builder(context.applicationContext).build().apply {
            setMediaItem(MediaItem.fromUri(url))
            prepare()
            playWhenReady = true
        }
        playingUrl = url
        return true
    }

    /** Milliseconds as "m:ss", or "h:mm:ss" from one hour up. */
    fun convertTime(millis: Long): String {
        // Sub-second parts are dropped. For example, 3,725,000 ms is 3725 s, which gives
        // "1:02:05", and 65,000 ms gives "1:05". Locale.ROOT keeps the digits ASCII.
        val totalSeconds = millis / 1000
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60
        return if (hours > 0) String.format(Locale.ROOT, "%d:%02d:%02d", hours, minutes, seconds)
        else String.format(Locale.ROOT, "%d:%02d", minutes, seconds)
    }
}
