package com.calvetec.newsfeedsdk.utils

import java.util.Locale

/**
 * Media time helpers of the SDK's players.
 */
object PodcastMediaPlayer {
    /** Milliseconds as "m:ss", or "h:mm:ss" from one hour up. */
    fun convertTime(millis: Long): String {
        val totalSeconds = millis / 1000
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60
        return if (hours > 0) String.format(Locale.ROOT, "%d:%02d:%02d", hours, minutes, seconds)
        else String.format(Locale.ROOT, "%d:%02d", minutes, seconds)
    }
}
