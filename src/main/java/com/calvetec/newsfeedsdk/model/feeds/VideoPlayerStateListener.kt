/*
 * Handles ExoPlayer events for an inline feed video and its play/pause button. On error it hides
 * the player and shows a Glide-loaded thumbnail in ytLayout. On state changes it rewinds after the
 * end, sets the button icon from playWhenReady, keeps the static Card.currentSimpleExoPlayer
 * pointing at the one playing player, and applies the mute setting.
 */
package com.calvetec.newsfeedsdk.model.feeds

import android.content.ContextWrapper
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import com.calvetec.newsfeedsdk.Constants
import com.calvetec.newsfeedsdk.R
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView

class VideoPlayerStateListener(
    private val ytLayout: RelativeLayout,
    private val videoUrl: String,
    private val view: PlayerView,
    private val simpleExoPlayer: SimpleExoPlayer,
    private val playVideo: AppCompatImageView
) : Player.EventListener {

    /**
     * The fallback loads videoUrl into the iv view found inside ytLayout. Glide gets the
     * application context, so the request is not tied to the thumbnail's activity. Any exception
     * is only printed.
     */
    override fun onPlayerError(error: ExoPlaybackException) {
        try {
            ytLayout.visibility = View.VISIBLE
            val thumbView: AppCompatImageView = ytLayout.findViewById(R.id.iv)
            Glide.with(
                ContextWrapper(thumbView.context).baseContext
                    .applicationContext
            )
                .load(videoUrl).into(thumbView)
            view.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        if ((playbackState == Player.STATE_ENDED)) {
            //Rewind to the start when ended
            simpleExoPlayer.seekTo(0)
        }
        // The icon follows the request to play, not the buffering state. The button shows pause
        // while playback is wanted, even before frames arrive.
        if (playWhenReady) {
            playVideo.setImageResource(R.drawable.ic_podcast_pause_white)
            //pause the previously active player and make this one current
            if (Card.currentSimpleExoPlayer != null && Card.currentSimpleExoPlayer != simpleExoPlayer) {
                // Pausing the previous player fires its own listener, which switches that player's
                // button back to the play icon.
                Card.currentSimpleExoPlayer!!.playWhenReady = false
                val playbackStatePre = Card.currentSimpleExoPlayer!!.playbackState
                Card.currentSimpleExoPlayer = simpleExoPlayer
            }
        } else {
            playVideo.setImageResource(R.drawable.ic_podcast_play_white)
        }
        // Mute is read from global Constants on every event, so the volume is 0 when muted and the
        // device volume otherwise.
        if (Constants.isMuted)
            simpleExoPlayer.volume = 0f
        else
            simpleExoPlayer.volume = simpleExoPlayer.deviceVolume.toFloat()
    }


}
