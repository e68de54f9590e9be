package com.ixsavel.android.customtabs.launcher

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent

/** Launches a Custom Tab in a browser that supports them, else hands the URL to the fallback. */
object CustomTabsLauncher {
    /**
     * Uses the intent's own package when it names one, else the browser that
     * [CustomTabsClient.getPackageName] picks. With neither, [fallback] gets the URL; without a
     * fallback nothing happens.
     */
    @JvmStatic
    fun launch(context: Context, customTabsIntent: CustomTabsIntent, uri: Uri, fallback: CustomTabsFallback?) {
        // An explicit package on the intent is kept. Otherwise getPackageName returns null when no
        // installed browser supports Custom Tabs.
        val packageName = customTabsIntent.intent.`package` ?: CustomTabsClient.getPackageName(context, null)
        if (packageName == null) {
            fallback?.openUrl(context, uri, customTabsIntent)
            return
        }
        // The package is pinned so launchUrl opens in that browser rather than offering a chooser.
        customTabsIntent.intent.setPackage(packageName)
        customTabsIntent.launchUrl(context, uri)
    }
}
