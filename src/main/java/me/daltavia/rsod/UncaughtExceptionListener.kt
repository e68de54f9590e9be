package me.daltavia.rsod

/** Told of an exception that no code caught. */
interface UncaughtExceptionListener {
    /**
     * Under UncaughtExceptionHandler, the process is ended as soon as this returns or throws.
     */
    fun onUncaughtException(t: Thread, e: Throwable)
}
