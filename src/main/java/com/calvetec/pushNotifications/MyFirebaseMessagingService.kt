package com.calvetec.pushNotifications

import android.content.Context
import android.content.Intent
import android.util.Log
import com.calvetec.pushNotifications.apiclient.APIClient
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The host's push API: topic subscriptions, the device token sent to the push server, and the
 * routing of a tapped push.
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {

    interface PushApi {
        @POST("devices")
        fun registerDevice(@Body device: Map<String, String>): Call<Void>

        @POST("topics")
        fun addTopic(@Body topic: Map<String, String>): Call<Void>
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The token goes to the push server with the app's package name. The reply is ignored, and
        // a failure is only logged, with no retry.
        APIClient.getClient().create(PushApi::class.java)
            .registerDevice(mapOf("token" to token, "package" to packageName))
            .enqueue(object : Callback<Void> {
                override fun onResponse(call: Call<Void>, response: Response<Void>) {}
                override fun onFailure(call: Call<Void>, t: Throwable) {
                    Log.e("PushNotifications", "registerDevice: ${t.message}")
                }
            })
    }

    /**
     * Subscribes to (or, with unsubscribe, leaves) a push topic and records it on the push API;
     * failures are only logged.
     */
    fun addTopics(context: Context, topic: String, unsubscribe: Boolean) {
        // The push API call is queued and runs independently of the Firebase subscription below,
        // so neither one's failure stops the other.
        APIClient.getClient().create(PushApi::class.java)
            .addTopic(mapOf("topic" to topic, "package" to context.packageName, "unsubscribe" to unsubscribe.toString()))
            .enqueue(object : Callback<Void> {
                override fun onResponse(call: Call<Void>, response: Response<Void>) {}
                override fun onFailure(call: Call<Void>, t: Throwable) {
                    Log.e("PushNotifications", "addTopics $topic: ${t.message}")
                }
            })
        // Any exception from FirebaseMessaging here is logged, not thrown to the caller.
        try {
            val messaging = FirebaseMessaging.getInstance()
            if (unsubscribe) messaging.unsubscribeFromTopic(topic) else messaging.subscribeToTopic(topic)
        } catch (e: Exception) {
            Log.e("PushNotifications", "addTopics $topic: ${e.message}")
        }
    }

    /**
     * Routes a launch from a push: a push carrying a "link" (or "url") opens it in the web
     * screen; the default link is used when the push has none.
     */
    fun checkForNotifications(
        context: Context,
        intent: Intent,
        webViewActivity: Class<*>,
        homeActivity: Class<*>,
        defaultLink: String
    ) {
        // "link" wins over "url". With neither present, defaultLink is used, so a non-empty
        // default opens the web screen on every such launch.
        val link = intent.getStringExtra("link") ?: intent.getStringExtra("url") ?: defaultLink
        // An empty link starts nothing. Nothing is started either when the caller is already the
        // web screen, so no second copy stacks on top of it.
        if (link.isNotEmpty() && context.javaClass != webViewActivity) {
            context.startActivity(Intent(context, webViewActivity).putExtra("link", link))
        }
    }
}
