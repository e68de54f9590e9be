/*
 * Plays the YouTube video of the post passed in the launch intent, starting at the second given
 * there, and returns the last reported second to the caller as "SEC" in an OK result. The player
 * listener loads the video once the player is ready and starts it in full screen on the first load
 * progress. It also keeps currentSec up to date for as long as playback runs. The full-screen
 * listener and onBackPressed both end the activity with that second, so currentSec is the state
 * they all share.
 */
package com.pellenex.freelivetv.movies.ui

import android.app.Activity
import android.app.PictureInPictureParams
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.models.Posts
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener

import kotlinx.android.synthetic.main.activity_play_youtube_video.*

class PlayYoutubeVideoActivity : AppCompatActivity() {

    lateinit var post: Posts
    var currentSec: Float = 0.0f
    // Created only on Android O and later.
    lateinit var pictureInPictureParamsBuilder: PictureInPictureParams.Builder
    lateinit var youTubePlayerr: YouTubePlayer
    val TAG: String = "PlayYoutubeVideoActivit"
    private var playStarted = false
    private var inFullScreen = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_play_youtube_video)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            pictureInPictureParamsBuilder = PictureInPictureParams.Builder()
        }
        // Both non-null assertions throw if the activity is started without a "POST" extra.
        post = intent!!.getParcelableExtra<Posts>("POST")!!

        // Resume from the position passed in by the caller
        currentSec = intent.getFloatExtra("SEC", 0.0f)

        youtubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                youTubePlayerr = youTubePlayer
                // Loads by the post's shortcode and seeks to currentSec, which is 0 unless the
                // caller passed "SEC".
                youTubePlayer.loadVideo(post.postContent.shortcode, currentSec)
            }

            override fun onVideoLoadedFraction(
                youTubePlayer: YouTubePlayer,
                loadedFraction: Float
            ) {
                super.onVideoLoadedFraction(youTubePlayer, loadedFraction)
                // Load progress is reported many times while buffering, so this flag makes play
                // and entering full screen happen only on the first report.
                if (playStarted) return
                playStarted = true
                youTubePlayer.play()

                youtubePlayerView.enterFullScreen()

            }


            override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                super.onCurrentSecond(youTubePlayer, second)
                // Updated on every report, so any later exit returns the most recent position,
                // e.g. 42.5 after watching to that point.
                currentSec = second
            }
        })



        youtubePlayerView.addFullScreenListener(object : YouTubePlayerFullScreenListener {
            override fun onYouTubePlayerEnterFullScreen() {
                inFullScreen = true
            }

            // Leaving full screen closes the activity and hands the playback position back
            override fun onYouTubePlayerExitFullScreen() {

                inFullScreen = false
                Log.e(TAG, "onYouTubePlayerExitFullScreen: " + currentSec)

                val returnIntent: Intent = Intent()
                returnIntent.putExtra("SEC", currentSec)
                setResult(Activity.RESULT_OK, returnIntent)
                finish()

            }


        })


    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player view's resources once the activity is gone.
        youtubePlayerView.release()
    }

    override fun onBackPressed() {
        // In full screen, back leaves full screen, and the exit listener then sets the result and
        // finishes, so one press closes the activity either way.
        if (inFullScreen) {
            youtubePlayerView.exitFullScreen()
        } else {
            // Builds the same result as the exit listener for the non-full-screen case.
            val returnIntent: Intent = Intent()
            returnIntent.putExtra("SEC", currentSec)
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        }
    }
}
