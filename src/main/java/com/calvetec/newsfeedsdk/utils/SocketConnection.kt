package com.calvetec.newsfeedsdk.utils

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.calvetec.newsfeedsdk.FeedSdk
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject

/**
 * The live-score socket (a WebSocket at FeedSdk.socketUrl). Each message goes to every
 * registered callback on the main thread; a screen that registers again replaces its earlier
 * callback.
 */
object SocketConnection {

    interface SocketClientCallback {
        fun onLiveScoreUpdate(liveScoreData: String)
        fun getLiveScore(liveScoreObject: JSONObject)
    }

    /**
     * Callbacks are keyed by class name, so a new instance of the same class replaces the earlier
     * one. Insertion order sets the dispatch order.
     */
    private val callbacks = LinkedHashMap<String, SocketClientCallback>()
    private var webSocket: WebSocket? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    fun setSocketListeners(callback: SocketClientCallback) {
        synchronized(callbacks) { callbacks[callback.javaClass.name] = callback }
        // Only one socket is open at a time. After a close or failure webSocket is null again, and
        // the next registration reconnects.
        if (webSocket == null) connect()
    }

    private fun connect() {
        val request = Request.Builder().url(FeedSdk.socketUrl).build()
        webSocket = OkHttpClient().newWebSocket(request, object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                // OkHttp calls onMessage on its own thread, so the callbacks are run on the main
                // thread.
                mainHandler.post {
                    // The loop runs over a copy taken under the lock, so a registration during
                    // dispatch does not disturb it.
                    val listeners = synchronized(callbacks) { ArrayList(callbacks.values) }
                    for (listener in listeners) {
                        listener.onLiveScoreUpdate(text)
                        // Text that is not a JSON object only skips getLiveScore;
                        // onLiveScoreUpdate has already received the raw text.
                        try {
                            listener.getLiveScore(JSONObject(text))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                SocketConnection.webSocket = null
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                Log.e("SocketConnection", "live score socket: ${t.message}")
                SocketConnection.webSocket = null
            }
        })
    }
}
