/*
 * Logs a failed news request and reports it to the emitter as an ErrorType: 401 becomes
 * SESSION_EXPIRED, other HTTP errors use Repository's message from the error body, timeouts become
 * TIMEOUT, other I/O failures NETWORK, and anything else UNKNOWN.
 */
package com.pellenex.freelivetv.movies.networking.repo

import android.util.Log
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.networking.ErrorType
import java.io.IOException
import java.net.SocketTimeoutException
import retrofit2.HttpException

fun newsScreenError(exception: java.lang.Exception,emitter: RemoteErrorEmitter) {
    exception.printStackTrace()
    Log.e("BaseRemoteRepo", "Call error: " + exception.localizedMessage,exception.cause)
    when (exception) {
        is HttpException -> {
            if (exception.code() == 401) {
                emitter.onError(ErrorType.SESSION_EXPIRED)
            } else {
                val body = exception.response()?.errorBody()
                emitter.onError(Repository.getErrorMessage(body))
            }
        }
        is SocketTimeoutException -> {
            emitter.onError(ErrorType.TIMEOUT)
        }
        is IOException -> {
            emitter.onError(ErrorType.NETWORK)
        }
        else -> emitter.onError(ErrorType.UNKNOWN)
    }
}
