package com.pellenex.freelivetv.movies.helpers

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.browser.customtabs.CustomTabsService

/** Picks the browser that opens a URL in a Custom Tab. */
class CustomTabHelper {
    /**
     * The package of the default browser for [url] when it supports Custom Tabs, else of the
     * first installed browser that does (Chrome first), else null.
     */
    fun getPackageNameToUse(context: Context, url: String?): String? {
        val pm = context.packageManager
        val viewIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url ?: "http://"))
        val defaultBrowser = pm.resolveActivity(viewIntent, 0)?.activityInfo?.packageName

        // MATCH_ALL lists every handler, not only those marked as defaults.
        val supporting = pm.queryIntentActivities(viewIntent, PackageManager.MATCH_ALL)
            .map { it.activityInfo.packageName }
            .filter { supportsCustomTabs(pm, it) }
        return when {
            supporting.isEmpty() -> null
            // The user's default browser wins when it supports Custom Tabs.
            defaultBrowser in supporting -> defaultBrowser
            CHROME in supporting -> CHROME
            else -> supporting[0]
        }
    }

    private fun supportsCustomTabs(pm: PackageManager, packageName: String): Boolean {
        // A package supports Custom Tabs when it exposes the Custom Tabs connection service.
        val service = Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION).setPackage(packageName)
        return pm.resolveService(service, 0) != null
    }

    private companion object {
        const val CHROME = "com.android.chrome"
    }
}
