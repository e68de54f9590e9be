package com.pellenex.freelivetv.movies.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics

/** Sends the screens' events to Firebase Analytics once App has initialised it. */
object AnalyticsManager {
    private var firebaseAnalytics: FirebaseAnalytics? = null

    fun initialize(context: Context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    }

    /** [logAdGfp] is only logged: this build has no ad-side event sink. */
    fun logEvent(name: String, bundle: Bundle, logAdGfp: Boolean) {
        Log.d("AnalyticsManager", "logEvent: $name $bundle ad=$logAdGfp")
        // Before initialize, events are only written to the log and are not sent.
        firebaseAnalytics?.logEvent(name, bundle)
    }
}
