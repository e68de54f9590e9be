package me.daltavia.rsod

import android.app.Application
import android.content.Context

/**
 * Entry point for the Red Screen of Death Library
 */
object RedScreenOfDeath {
    /**
     * Call this function to initalize RSOD into your app. Ideally placed in [Application.onCreate].
     *
     * @param application   Application class
     * @param buildType     Current Build Type e.g. debug | release
     */
    @JvmStatic
    fun initRSOD(application: Application, buildType: String) {
        // Only the exact string "debug" installs the handler. Any other value, such as "Debug",
        // leaves the default handler unchanged.
        if (buildType == "debug") {
            val listener = object : UncaughtExceptionListener {
                override fun onUncaughtException(t: Thread, e: Throwable) {
                    handleUncaughtException(application, t, e)
                }
            }
            // Replaces the process-wide default handler for every thread that has no handler of
            // its own.
            Thread.setDefaultUncaughtExceptionHandler(UncaughtExceptionHandler(listener))
        }
    }

    private fun handleUncaughtException(context: Context, thread: Thread, throwable: Throwable) {
        val appData = Utils.getAppData(context)
        context.startActivity(RedScreenOfDeathActivity.newIntent(context, thread.name, throwable, appData))
    }
}
