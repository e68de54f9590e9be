package me.daltavia.rsod

import android.os.Process
import kotlin.system.exitProcess

/**
 * The default handler that RedScreenOfDeath installs: it hands the crash to the listener (which
 * opens the crash screen in its own process), then ends this process.
 */
class UncaughtExceptionHandler(private val listener: UncaughtExceptionListener) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(t: Thread, e: Throwable) {
        try {
            listener.onUncaughtException(t, e)
        } finally {
            Process.killProcess(Process.myPid())
            exitProcess(10)
        }
    }
}
