/*
 * Plays one episode in an embedded web page. The Episode parcel from the intent supplies the URL
 * that MyAdvancedWebView loads, with the activity registered as its listener and progress
 * callback. Only onPageFinished does work, injecting script that restricts the page's video
 * controls; the other callbacks are empty.
 */
package com.pellenex.freelivetv.movies.ui

import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.util.Log
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity

import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.helpers.MyAdvancedWebView
import com.pellenex.freelivetv.movies.models.Episode

import kotlinx.android.synthetic.main.activity_play_movie.*

class PlayEpisodeActivity : AppCompatActivity(), MyAdvancedWebView.Listener, MyAdvancedWebView.ProgressUpdate {
    val TAG = "PlayMovieActivity"
    lateinit var episode: Episode
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_play_movie)

        // Throws NullPointerException if the EPISODE extra is absent, and ClassCastException if it
        // is another Parcelable type.
        episode = intent.getParcelableExtra<Parcelable>("EPISODE")!! as Episode
        Log.e(TAG, "onCreate: ${episode.episode_url}", )

        advWebView.setListener(this, this)
        advWebView.setProgressUpdateInterface(this)
        advWebView.setDesktopMode(true)

        advWebView.loadUrl(episode.episode_url)
    }

    // Required by the listener interfaces; these events have no effect on this screen.
    override fun onLoadResource(view: WebView?, url: String?) {
    }

    override fun onPageStarted(url: String?, favicon: Bitmap?) {

    }

    override fun onPageError(errorCode: Int, description: String?, failingUrl: String?) {

    }

    override fun onDownloadRequested(
        url: String?,
        suggestedFilename: String?,
        mimeType: String?,
        contentLength: Long,
        contentDisposition: String?,
        userAgent: String?
    ) {

    }

    override fun onExternalPageRequest(url: String?) {
    }

    override fun updateProgress(v: WebView?, newProgress: Int) {
    }

    // Runs 500 ms after the page finishes, on the looper of the thread that created the Handler.
    // The script touches only the first video element and throws inside the page if none exists
    // yet.
    override fun onPageFinished(url: String?) {
        // Hide the fullscreen and download controls of the page's video player
        Handler().postDelayed({
            // evaluateJavascript exists from API 19; older versions run the same script through a
            // javascript: URL instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                advWebView.evaluateJavascript(
                    "document.getElementsByTagName('video')[0].setAttribute('controlslist', 'nofullscreen nodownload');",
                    null
                )
            } else {
                advWebView.loadUrl(
                    "javascript:(" +
                            "document.getElementsByTagName('video')[0].setAttribute('controlslist', 'nofullscreen nodownload');" +
                            ")()"
                )
            }
        }, 500)
    }
}
