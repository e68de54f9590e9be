package com.calvetec.newsfeedsdk.callbacks

import com.google.android.exoplayer2.SimpleExoPlayer
import kotlin.jvm.internal.Ref

/**
 * Told when a feed video has played to its end. currentPlayer is the playing video of the feed
 * that the listener belongs to.
 */
interface VideoPlayerListener {
    /**
     * A shared Ref, so a swapped player is seen by every holder.
     */
    val currentPlayer: Ref.ObjectRef<SimpleExoPlayer?>

    fun onVideoEnded(position: Int, duration: Long)
}
