package com.pellenex.freelivetv.movies.utills

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

/**
 * Tells whether any of the app's activities is on screen: it counts the resumed ones. App calls
 * [init] once; [get] works from any context after that.
 */
class Foreground private constructor() : Application.ActivityLifecycleCallbacks {
    /**
     * Counts resumed activities. A pause never takes it below zero, so a pause without a matching
     * resume is ignored.
     */
    private var resumed = 0

    val isForeground: Boolean
        get() = resumed > 0

    override fun onActivityResumed(activity: Activity) {
        resumed++
    }

    override fun onActivityPaused(activity: Activity) {
        if (resumed > 0) resumed--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        private var instance: Foreground? = null

        @JvmStatic
        fun init(application: Application): Foreground =
            instance ?: Foreground().also {
                instance = it
                application.registerActivityLifecycleCallbacks(it)
            }

        /** The instance that [init] registered, registering it now if App has not. */
        @JvmStatic
        fun get(context: Context): Foreground =
            instance ?: init(context.applicationContext as Application)
    }
}
