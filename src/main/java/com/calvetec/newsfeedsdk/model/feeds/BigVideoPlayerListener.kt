/*
 * Handles ExoPlayer events for one feed video that sits over the llYoutubeView container. On an
 * error or any state change it clears that container. When playback ends it reports the position
 * and duration to the VideoPlayerListener, then rewinds. When play is requested it pauses the
 * player held in the shared Ref and stores this player there, so players that share the Ref play
 * one at a time.
 */
package com.calvetec.newsfeedsdk.model.feeds

import android.util.Log
import android.widget.LinearLayout
import com.calvetec.newsfeedsdk.Constants
import com.calvetec.newsfeedsdk.callbacks.VideoPlayerListener
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import kotlin.jvm.internal.Ref

class BigVideoPlayerListener(
    private val videoUrl : String,
    private val llYoutubeView: LinearLayout,
    private val listener : VideoPlayerListener,
    private val position : Int,
    private val simpleExoPlayer: SimpleExoPlayer,
    private val currentSimpleExoPlayer: Ref.ObjectRef<SimpleExoPlayer?>
) : Player.EventListener{
    override fun onPlayerError(error: ExoPlaybackException) {
        super.onPlayerError(error)
        try {
            Log.e("videoUrl", videoUrl)
            llYoutubeView.removeAllViews()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        try {
            llYoutubeView.removeAllViews()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if ((playbackState == Player.STATE_ENDED)) {
            listener.onVideoEnded(position, simpleExoPlayer.duration)
            //Rewind to the start when ended
            simpleExoPlayer.seekTo(0)
        }
        // The Ref is shared across listeners. When it is empty, nothing is paused and it is not
        // filled here. Setting playWhenReady false on the old player fires that player's own
        // listener as well.
        if (playWhenReady && currentSimpleExoPlayer.element != null && currentSimpleExoPlayer.element != simpleExoPlayer) {
            currentSimpleExoPlayer.element!!.playWhenReady = false
            val playbackStatePre = currentSimpleExoPlayer.element!!.playbackState
            currentSimpleExoPlayer.element = simpleExoPlayer
        }
        // The volume is applied again on every state change, so a change to Constants.isMuted
        // takes effect on the next event.
        if (Constants.isMuted)
            simpleExoPlayer.volume = 0f
        else
            simpleExoPlayer.volume = simpleExoPlayer.deviceVolume.toFloat()
    }
}
