/*
 * Plays one movie in an embedded web page. The Movie parcel from the intent supplies the URL that
 * MyAdvancedWebView loads, with the activity as its listener and progress callback. Unlike the
 * episode player, every callback is empty, so the page's video controls stay as the page sets
 * them.
 */
package com.pellenex.freelivetv.movies.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity

import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.helpers.MyAdvancedWebView
import com.pellenex.freelivetv.movies.models.Movie

import kotlinx.android.synthetic.main.activity_play_movie.*

class PlayMovieActivity : AppCompatActivity(), MyAdvancedWebView.Listener, MyAdvancedWebView.ProgressUpdate {
    val TAG = "PlayMovieActivity"
    lateinit var movie: Movie
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_play_movie)

         // Throws NullPointerException if the MOVIE extra is absent, and ClassCastException if it
         // holds another Parcelable type.
         movie = intent.getParcelableExtra<Parcelable>("MOVIE")!! as Movie
        Log.e(TAG, "onCreate: ${movie.movie_url}", )

        advWebView.setListener(this, this)
        advWebView.setProgressUpdateInterface(this)
        advWebView.setDesktopMode(true)

        advWebView.loadUrl(movie.movie_url)

    }

    // These overrides only satisfy the listener interfaces and do nothing.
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

    override fun onPageFinished(url: String?) {
    }
}
