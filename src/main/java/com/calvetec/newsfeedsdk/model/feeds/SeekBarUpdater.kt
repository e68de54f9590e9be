/*
 * Runnable that moves a seek bar and a time label along with an ExoPlayer. It reposts itself on
 * the main looper every second while playController is visible.
 */
package com.calvetec.newsfeedsdk.model.feeds

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import com.calvetec.newsfeedsdk.utils.PodcastMediaPlayer
import com.google.android.exoplayer2.SimpleExoPlayer

class SeekBarUpdater(
    private val simpleExoPlayer: SimpleExoPlayer,
    private val seekbar: AppCompatSeekBar,
    private val durationView: TextView,
    private val playController: LinearLayout
): Runnable {

    override fun run() {
        try {
            val dur = simpleExoPlayer.duration
            val curr = simpleExoPlayer.currentPosition
            // Progress is a percentage of the duration. For example, 30000 ms out of 120000 ms
            // gives 25.
            seekbar.progress = (curr * 1.0 / dur * 100).toInt()
            if (dur <= 0)
                durationView.text = ""
            else
                durationView.text = "${PodcastMediaPlayer.convertTime(curr)}/${
                    PodcastMediaPlayer.convertTime(dur)
                }"

            // The loop stops once the controls are hidden. It also stops on any exception, because
            // the catch below does not repost.
            if (playController.visibility == View.VISIBLE) {
                Handler(Looper.getMainLooper())
                    .postDelayed(this, 1000L)
            }
        }catch (_:Exception){}
    }
}
