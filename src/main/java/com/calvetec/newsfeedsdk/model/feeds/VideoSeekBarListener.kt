/*
 * Seeks the player when the user drags the seek bar. The bar's progress is read as a percentage of
 * the duration.
 */
package com.calvetec.newsfeedsdk.model.feeds

import android.widget.SeekBar
import com.google.android.exoplayer2.SimpleExoPlayer

class VideoSeekBarListener(
    private val simpleExoPlayer: SimpleExoPlayer
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            // For example, progress 40 of a 200000 ms duration seeks to 80000 ms. Changes made in
            // code, such as the ones from SeekBarUpdater, are ignored.
            val targetPos = (progress * simpleExoPlayer.duration / 100)
            simpleExoPlayer.seekTo(targetPos)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {

    }
}
