/*
 * Coroutine exception handler that only prints the stack trace of each uncaught exception it
 * receives.
 */
package com.pellenex.freelivetv.movies.networking.repo

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The key's type admits only the standard handler key.
 */
class SeasonDetailsExceptionHandler(key: CoroutineExceptionHandler.Key) : CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {
    override fun handleException(context : CoroutineContext, exception : Throwable) {
        exception.printStackTrace()
    }
}
