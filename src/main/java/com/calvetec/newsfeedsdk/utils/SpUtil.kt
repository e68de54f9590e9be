package com.calvetec.newsfeedsdk.utils

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.util.Log
import com.calvetec.newsfeedsdk.FeedSdk
import com.calvetec.newsfeedsdk.apiclient.APIClient
import com.calvetec.newsfeedsdk.callbacks.EventsListener
import com.calvetec.newsfeedsdk.callbacks.OnRefreshListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The SDK's stored settings (JWT token, user id, share message, region) and the listeners its
 * screens share.
 */
class SpUtil private constructor(context: Context) {
    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences("news_feed_sdk", Context.MODE_PRIVATE)

    /**
     * A missing key reads as an empty string, not null.
     */
    fun getString(key: String): String? = prefs.getString(key, "")

    fun putString(key: String, value: String?) {
        // apply() writes to disk in the background, while reads right after it already see the new
        // value.
        prefs.edit().putString(key, value).apply()
    }

    companion object {
        @JvmField
        var spUtilInstance: SpUtil? = null

        @JvmStatic
        fun getSpUtilInstance(): SpUtil? = spUtilInstance

        /**
         * Only the first call creates the instance and later contexts are ignored. The application
         * context is kept, so any context may be passed.
         */
        fun init(context: Context) {
            if (spUtilInstance == null) spUtilInstance = SpUtil(context)
        }

        var eventsListener: EventsListener? = null

        /** Views to reload when the user's interests or languages change, by name. */
        val onRefreshListeners = HashMap<String, OnRefreshListener>()

        private var pushIntent: Intent? = null
        private var liveMatchesViewRefreshListener: OnRefreshListener? = null

        @JvmStatic
        fun getPushIntent(): Intent? = pushIntent

        @JvmStatic
        fun setPushIntent(intent: Intent?) {
            pushIntent = intent
        }

        fun getLiveMatchesViewRefreshListener(): OnRefreshListener? = liveMatchesViewRefreshListener

        fun setLiveMatchesViewRefreshListener(listener: OnRefreshListener?) {
            liveMatchesViewRefreshListener = listener
        }

        /**
         * Asks the feed API where this device's IP is; keeps the state and takes the country
         * as the SDK's country code.
         */
        @JvmStatic
        fun getStateFromIP(context: Context) {
            // init runs first so the state can be stored even when nothing else has initialised
            // the instance.
            init(context)
            // When getApiInterface() gives null, no request is made.
            APIClient().getApiInterface()?.getLocation()
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({
                    spUtilInstance?.putString("STATE", it.state)
                    // The country is lowercased. An empty or missing country leaves sdkCountryCode
                    // unchanged, and a failure is only logged.
                    if (!it.country.isNullOrEmpty()) FeedSdk.sdkCountryCode = it.country!!.lowercase()
                }) { Log.e("SpUtil", "getStateFromIP: ${it.message}") }
        }
    }
}
