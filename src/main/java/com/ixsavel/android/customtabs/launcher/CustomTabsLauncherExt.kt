package com.ixsavel.android.customtabs.launcher

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

/**
 * KTX extension for launch a Custom Tabs.
 *
 * @param context [Context] to launch Custom Tabs.
 * @param url URL that opened in Custom Tabs.
 * @param fallback [CustomTabsFallback] that will be used when a custom tabs can not be used.
 * Do nothing if fallback is not set or set to null.
 */
inline fun CustomTabsIntent.launch(
    context: Context,
    url: String,
    noinline fallback: ((Context, Uri, CustomTabsIntent) -> Unit)? = null
) {
    // Parses the string with Uri.parse. A null fallback stays null; otherwise the lambda is
    // wrapped as a CustomTabsFallback that forwards context, URI and intent unchanged.
    CustomTabsLauncher.launch(context, this, Uri.parse(url), fallback?.let { f -> CustomTabsFallback { c, u, i -> f(c, u, i) } })
}

/**
 * KTX extension for launch a Custom Tabs.
 *
 * @param context [Context] to launch Custom Tabs.
 * @param url URI that opened in Custom Tabs.
 * @param fallback [CustomTabsFallback] that will be used when a custom tabs can not be used.
 * Do nothing if fallback is not set or set to null.
 */
inline fun CustomTabsIntent.launch(
    context: Context,
    url: Uri,
    noinline fallback: ((Context, Uri, CustomTabsIntent) -> Unit)? = null
) {
    // Same as the String overload, but the Uri is passed through without parsing.
    CustomTabsLauncher.launch(context, this, url, fallback?.let { f -> CustomTabsFallback { c, u, i -> f(c, u, i) } })
}
