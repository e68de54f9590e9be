/*
 * Turns an exception from a series-like call into one ErrorType or error-body message for the
 * emitter, after printing the stack trace and logging the error. handle runs on the caller's
 * thread and emits again each time it is called.
 */
package com.pellenex.freelivetv.movies.networking.repo

import android.util.Log
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.networking.ErrorType
import java.io.IOException
import java.net.SocketTimeoutException
import retrofit2.HttpException

class SeriesLikeFailure(
    private val e: Exception,
    private val emitter: RemoteErrorEmitter
) {

    fun handle() {
        e.printStackTrace()
        Log.e("BaseRemoteRepo", "Call error: ${e.localizedMessage}", e.cause)
        when (e) {
            is HttpException -> {
                if (e.code() == 401) {
                    emitter.onError(ErrorType.SESSION_EXPIRED)
                } else {
                    val errorResponse = e.response()
                    val errorBody = errorResponse?.errorBody()
                    emitter.onError(Repository.getErrorMessage(errorBody))
                }
            }

            is SocketTimeoutException -> emitter.onError(ErrorType.TIMEOUT)

            else -> {
                if (e is IOException) {
                    emitter.onError(ErrorType.NETWORK)
                } else {
                    emitter.onError(ErrorType.UNKNOWN)
                }
            }
        }
    }
}
