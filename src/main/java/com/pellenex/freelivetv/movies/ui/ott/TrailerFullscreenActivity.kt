package com.pellenex.freelivetv.movies.ui.ott

import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.pellenex.freelivetv.movies.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

/**
 * Plays an OTT trailer full screen from where the details screen left it (extras
 * current_trailer_id, current_time, current_trailer_url); back returns to the details screen.
 */
class TrailerFullscreenActivity : AppCompatActivity() {
    private var trailerId = ""
    private var trailerUrl = ""
    /**
     * Seconds into the trailer, the unit loadVideo takes for its start position.
     */
    private var startSecond = 0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trailer_fullscreen)
        trailerId = intent.getStringExtra("current_trailer_id") ?: ""
        trailerUrl = intent.getStringExtra("current_trailer_url") ?: ""
        // Without a position the trailer plays from the start.
        startSecond = intent.getFloatExtra("current_time", 0f)

        findViewById<ImageView>(R.id.backArrow).setOnClickListener { finish() }

        val playerView = findViewById<YouTubePlayerView>(R.id.trailerYtPlayerView)
        // The player view follows the activity's lifecycle, pausing and releasing with it.
        lifecycle.addObserver(playerView)
        playerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                // Without an id the player stays empty and only back leaves the screen.
                if (trailerId.isNotEmpty()) youTubePlayer.loadVideo(trailerId, startSecond)
            }

            override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
                // The trailer cannot play in the app: open its page instead.
                launchInChromeTab()
                // Finishes either way, so with an empty URL an error simply returns to the details
                // screen.
                finish()
            }
        })
        playerView.enterFullScreen()
    }

    private fun launchInChromeTab() {
        if (trailerUrl.isEmpty()) return
        try {
            val builder = CustomTabsIntent.Builder()
            builder.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary))
            builder.setShowTitle(true)
            val customTabsIntent = builder.build()
            // Pinned to Chrome. Without it the launch throws, and the error is only logged.
            customTabsIntent.intent.setPackage("com.android.chrome")
            customTabsIntent.launchUrl(this, Uri.parse(trailerUrl))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
