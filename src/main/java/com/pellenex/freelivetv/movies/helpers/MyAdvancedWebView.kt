package com.pellenex.freelivetv.movies.helpers

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import java.lang.ref.WeakReference

/**
 * A WebView for playing a page: JavaScript and storage on, page events sent to a [Listener],
 * loading progress to a [ProgressUpdate], and an optional desktop mode. Links with a scheme
 * other than http(s) are not loaded but handed to [Listener.onExternalPageRequest].
 */
class MyAdvancedWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.webViewStyle
) : WebView(context, attrs, defStyleAttr) {

    interface Listener {
        fun onPageStarted(url: String?, favicon: Bitmap?)
        fun onPageFinished(url: String?)
        fun onPageError(errorCode: Int, description: String?, failingUrl: String?)
        fun onDownloadRequested(
            url: String?, suggestedFilename: String?, mimeType: String?, contentLength: Long,
            contentDisposition: String?, userAgent: String?
        )
        fun onExternalPageRequest(url: String?)
        fun onLoadResource(view: WebView?, url: String?)
    }

    interface ProgressUpdate {
        fun updateProgress(v: WebView?, newProgress: Int)
    }

    /**
     * Held weakly, so the view does not keep the activity alive.
     */
    private var activity: WeakReference<Activity>? = null
    private var listener: Listener? = null
    private var progressUpdate: ProgressUpdate? = null
    private val mobileUserAgent: String

    init {
        @SuppressLint("SetJavaScriptEnabled")
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // Lets page media start playing without a tap.
        settings.mediaPlaybackRequiresUserGesture = false
        // Captured before any change, so setDesktopMode(false) can restore the original agent.
        mobileUserAgent = settings.userAgentString ?: ""

        webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                listener?.onPageStarted(url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                listener?.onPageFinished(url)
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                // A null request counts as the main frame. Errors of subresources, such as images
                // or scripts, are not reported.
                if (request?.isForMainFrame != false) {
                    // A missing error reports code 0 with a null description.
                    listener?.onPageError(error?.errorCode ?: 0, error?.description?.toString(), request?.url?.toString())
                }
            }

            override fun onLoadResource(view: WebView?, url: String?) {
                listener?.onLoadResource(view, url)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // With no request url, the WebView loads the page itself.
                val url = request?.url?.toString() ?: return false
                // http and https stay in the view. Any other scheme is never loaded here, even
                // when no listener is set.
                if (URLUtil.isNetworkUrl(url)) return false
                listener?.onExternalPageRequest(url)
                return true
            }
        }
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                progressUpdate?.updateProgress(view, newProgress)
            }
        }
        // The file name is guessed from the url, the content disposition and the MIME type.
        setDownloadListener { url, userAgent, contentDisposition, mimeType, contentLength ->
            listener?.onDownloadRequested(
                url, URLUtil.guessFileName(url, contentDisposition, mimeType), mimeType,
                contentLength, contentDisposition, userAgent
            )
        }
    }

    fun setListener(activity: Activity?, listener: Listener?) {
        this.activity = activity?.let { WeakReference(it) }
        this.listener = listener
    }

    fun setProgressUpdateInterface(progressUpdate: ProgressUpdate?) {
        this.progressUpdate = progressUpdate
    }

    /** Desktop mode sends a desktop browser's user agent and lays the page out at full width. */
    fun setDesktopMode(enabled: Boolean) {
        // Turning desktop mode off restores the agent captured at construction.
        settings.userAgentString = if (enabled) DESKTOP_USER_AGENT else mobileUserAgent
        settings.useWideViewPort = enabled
        settings.loadWithOverviewMode = enabled
        settings.setSupportZoom(enabled)
        settings.builtInZoomControls = enabled
        // The on-screen zoom buttons stay hidden, while pinch zoom follows the enabled flag.
        settings.displayZoomControls = false
    }

    private companion object {
        const val DESKTOP_USER_AGENT =
            "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/91.0.4472.124 Safari/537.36"
    }
}
