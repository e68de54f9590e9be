package com.ixsavel.android.customtabs.launcher

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

/** Opens the URL some other way when no browser on the device supports Custom Tabs. */
fun interface CustomTabsFallback {
    /**
     * The fallback receives the already built intent, so it can reuse its settings or ignore them.
     */
    fun openUrl(context: Context, uri: Uri, customTabsIntent: CustomTabsIntent)
}
