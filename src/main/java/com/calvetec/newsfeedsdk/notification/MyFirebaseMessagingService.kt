/*
 * Turns incoming Firebase messages that carry a notification payload into local Android
 * notifications and logs each new registration token. onMessageReceived wraps the payload's click
 * action in a PendingIntent and posts under one "default" channel, creating it first on Android O
 * and later. Every post reuses ID 0, so a new notification replaces the one before it. Any
 * exception while building is caught and printed, so a bad payload drops that notification without
 * stopping the service.
 */
package com.calvetec.newsfeedsdk.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.calvetec.newsfeedsdk.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * The token is only written to the log here.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.d("Firebase Token", token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        try {
            // Data-only messages have no notification block and show nothing.
            if (remoteMessage.notification != null) {
                val clickActionIntent = remoteMessage.notification?.clickAction
                // The click action becomes the intent's action, so the opened activity is chosen
                // by intent filters matching that action.
                val intent = Intent(clickActionIntent)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // FLAG_ONE_SHOT lets the intent fire once; FLAG_IMMUTABLE gives the mutability
                // flag that Android 12 and later require.
                val pendingIntent = PendingIntent.getActivity(this@MyFirebaseMessagingService, 0 /* Request code */, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
                // The same string serves as channel ID and user-visible channel name.
                val channelId = default_notification_channel_id
                val notificationBuilder = NotificationCompat.Builder(this, channelId)
                    .setContentTitle(remoteMessage.notification!!.title)
                    .setContentText(remoteMessage.notification!!.body)
                    .setSmallIcon(R.drawable.ct_ic_arrow_back_white_24dp)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    // Re-creating an existing channel keeps the user's settings, so calling this
                    // on every message does not reset them.
                    notificationManager.createNotificationChannel(NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT))
                notificationManager.notify(0 /* ID of notification */, notificationBuilder.build())
            }
        } catch (ex:Exception){
            ex.printStackTrace()
        }
    }

    companion object {
        const val NOTIFICATION_CHANNEL_ID = "10001"
        private const val default_notification_channel_id = "default"
    }

}
