package com.calvetec.pushNotifications

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import androidx.core.os.bundleOf
import com.calvetec.newsfeedsdk.activity.MatchesActivity
import com.calvetec.pushNotifications.apiclient.APIClient
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import push.PushApi

/** Push: an FCM message shows a notification that opens its click action; topics and launch routing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushNotificationsTest {
    @Test
    fun messageShowsANotificationTopicsAreRecordedAndLaunchesAreRouted() {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(com.calvetec.newsfeedsdk.notification.MyFirebaseMessagingService::class.java).create().get()
        // gcm.n.e = 1 marks the bundle as a notification message, so getNotification() carries
        // this title, body and click action.
        service.onMessageReceived(RemoteMessage(bundleOf("gcm.n.e" to "1", "gcm.n.title" to "Wicket!",
            "gcm.n.body" to "India 150/4", "gcm.n.click_action" to "OPEN_LIVE_MATCH")))
        // single() fails if the service posted no notification or more than one.
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Wicket!", shadowOf(shown).contentTitle)
        // The click action becomes the action of the intent that the notification opens.
        assertEquals("OPEN_LIVE_MATCH", shadowOf(shown.contentIntent).savedIntent.action)

        val pushApi = PushApi().start()
        APIClient.baseUrl = pushApi.baseUrl
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        MyFirebaseMessagingService().addTopics(activity, "LiveTv", false)
        val deadline = System.currentTimeMillis() + 10_000
        // The topic reaches the server off the main thread, so this polls for up to 10 s until it
        // is recorded under the package name.
        while (pushApi.topics[activity.packageName] == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(setOf("LiveTv"), pushApi.topics[activity.packageName])
        pushApi.stop()

        val launch = Intent().putExtra("link", "https://news.example/match")
        // A launch intent carrying "link" goes to the first activity class, with the link copied
        // over.
        MyFirebaseMessagingService().checkForNotifications(activity, launch, MatchesActivity::class.java, Activity::class.java, "")
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MatchesActivity::class.java.name, next.component?.className)
        assertEquals("https://news.example/match", next.getStringExtra("link"))
    }
}
