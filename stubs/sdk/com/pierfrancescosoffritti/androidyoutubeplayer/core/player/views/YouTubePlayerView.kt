// Stand-in for the YouTube player library (com.pierfrancescosoffritti.androidyoutubeplayer:core), which Maven Central
// refuses. A renderer stand-in: it plays nothing and only reports readiness and player state to listeners.
// The view is a plain FrameLayout. Each listener added gets onReady (posted on the main thread), and the
// player reports the state that each call leads to: load -> PLAYING, cue -> VIDEO_CUED, play -> PLAYING,
// pause -> PAUSED, seek -> the current second. A loaded or cued video reports itself wholly loaded (fraction 1),
// as there is nothing to download. No video ever ends or fails.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener

class YouTubePlayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LifecycleEventObserver {

    /**
     * Never read in this stub; in the library, false means the player waits for initialize().
     */
    var enableAutomaticInitialization = true

    private val handler = Handler(Looper.getMainLooper())
    private val listeners = LinkedHashSet<YouTubePlayerListener>()
    private val fullScreenListeners = LinkedHashSet<YouTubePlayerFullScreenListener>()
    private var fullScreen = false
    private var released = false

    private val player = object : YouTubePlayer {
        override fun loadVideo(videoId: String, startSeconds: Float) {
            // startSeconds is ignored here; the library starts playback at that second.
            report { it.onVideoId(this, videoId); it.onVideoLoadedFraction(this, 1f); it.onStateChange(this, PlayerConstants.PlayerState.PLAYING) }
        }

        override fun cueVideo(videoId: String, startSeconds: Float) {
            report { it.onVideoId(this, videoId); it.onVideoLoadedFraction(this, 1f); it.onStateChange(this, PlayerConstants.PlayerState.VIDEO_CUED) }
        }

        override fun play() = report { it.onStateChange(this, PlayerConstants.PlayerState.PLAYING) }

        override fun pause() = report { it.onStateChange(this, PlayerConstants.PlayerState.PAUSED) }

        override fun seekTo(time: Float) = report { it.onCurrentSecond(this, time) }
    }

    private fun report(event: (YouTubePlayerListener) -> Unit) {
        handler.post { if (!released) listeners.toList().forEach(event) }
    }

    fun addYouTubePlayerListener(listener: YouTubePlayerListener): Boolean {
        if (released) return false
        handler.post { if (!released && listener in listeners) listener.onReady(player) }
        return listeners.add(listener)
    }

    fun addFullScreenListener(fullScreenListener: YouTubePlayerFullScreenListener): Boolean =
        fullScreenListeners.add(fullScreenListener)

    fun enterFullScreen() {
        if (fullScreen) return
        fullScreen = true
        fullScreenListeners.toList().forEach { it.onYouTubePlayerEnterFullScreen() }
    }

    fun exitFullScreen() {
        if (!fullScreen) return
        fullScreen = false
        fullScreenListeners.toList().forEach { it.onYouTubePlayerExitFullScreen() }
    }

    fun toggleFullScreen() = if (fullScreen) exitFullScreen() else enterFullScreen()

    fun release() {
        released = true
        listeners.clear()
        handler.removeCallbacksAndMessages(null)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_STOP) player.pause()
        if (event == Lifecycle.Event.ON_DESTROY) release()
    }
}
