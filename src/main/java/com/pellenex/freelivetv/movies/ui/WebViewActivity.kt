package com.pellenex.freelivetv.movies.ui

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.pellenex.freelivetv.movies.R

/**
 * Shows a web page inside the app: the "url" extra with its "title" (push and in-app messages of
 * type L), or the "link" extra (type D). Without an address the screen closes.
 */
class WebViewActivity : AppCompatActivity() {

    private lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)

        // "url" takes precedence over "link" when both extras are present.
        val url = intent.getStringExtra("url") ?: intent.getStringExtra("link")
        findViewById<TextView>(R.id.webViewTitle).text = intent.getStringExtra("title") ?: ""
        findViewById<ImageView>(R.id.webViewBack).setOnClickListener { finish() }

        val progress = findViewById<ProgressBar>(R.id.webViewProgress)
        webView = findViewById(R.id.webView)
        // Pages that depend on scripts or on DOM storage need both settings enabled.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            // The spinner shows for every page load in the view, including redirects and back
            // navigation.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                progress.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                progress.visibility = View.GONE
            }
        }

        // Returns before loadUrl, so a null or empty address is never loaded.
        if (url.isNullOrEmpty()) {
            finish()
            return
        }
        webView.loadUrl(url)
    }

    override fun onBackPressed() {
        // Back steps through the page history first. The activity closes only when there is no
        // history left.
        if (::webView.isInitialized && webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
