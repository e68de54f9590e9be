package com.calvetec.newsfeedsdk.callbacks

/**
 * Told when a feed video has played to its end.
 */
interface VideoPlayerListener {
    fun onVideoEnded(position: Int, duration: Long)
}
