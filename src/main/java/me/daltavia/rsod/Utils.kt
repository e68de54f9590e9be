package me.daltavia.rsod

import android.content.Context
import android.os.Build

internal object Utils {
    /** The app and device lines shown under the stack trace. */
    @JvmStatic
    fun getAppData(context: Context): String {
        val pm = context.packageManager
        // A failed lookup still gives the report, with "?" as the version.
        val info = try {
            pm.getPackageInfo(context.packageName, 0)
        } catch (e: Exception) {
            null
        }
        return buildString {
            appendLine("Package: ${context.packageName}")
            appendLine("Version: ${info?.versionName ?: "?"}")
            appendLine("Device: ${Build.MANUFACTURER} ${Build.MODEL}")
            // append, not appendLine, so the text ends without a trailing newline.
            append("Android: ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})")
        }
    }
}
