/*
 * Hosts a VideoFeed view and passes the activity's lifecycle on to it: resume on onResume,
 * onFocusChanged on pause, onDestroy on destroy. A boolean "fromNotification" extra is copied into
 * a field when it is present. Back, whether from the arrow or the system, opens HomeActivity
 * instead of leaving when this screen is the root of its task.
 */
package com.pellenex.freelivetv.movies.ui.newsfeed

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView

import com.calvetec.newsfeedsdk.customview.VideoFeed
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.ui.HomeActivity

class NewsFeedActivity : AppCompatActivity() {

    var fromNotification = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_news_feed)

        if (intent.hasExtra("fromNotification")) {
            fromNotification = intent.getBooleanExtra("fromNotification", false)
        }

        findViewById<AppCompatImageView>(R.id.back_arrow).setOnClickListener{
            onBackPressed()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        findViewById<VideoFeed>(R.id.video_feed).onDestroy()
    }

    override fun onResume() {
        super.onResume()

            findViewById<VideoFeed>(R.id.video_feed).onResume()
    }

    override fun onPause() {
        super.onPause()
            // Pausing makes the same VideoFeed call as stopVideoPlayback.
            findViewById<VideoFeed>(R.id.video_feed).onFocusChanged()
    }

    fun stopVideoPlayback() {
        findViewById<VideoFeed>(R.id.video_feed).onFocusChanged()
    }
    override fun onBackPressed() {
        // As task root there is nothing beneath this screen, so a plain back would close the whole
        // task.
        if (isTaskRoot) {
            openMainActivity()
        } else {
            super.onBackPressed()
        }
    }
    private fun openMainActivity() {
        val intent = Intent(this, HomeActivity::class.java)
        // REORDER_TO_FRONT brings an already running HomeActivity forward instead of stacking a
        // new one.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        startActivity(intent)
        finish() // Close the current NewsFeedActivity
    }
}
