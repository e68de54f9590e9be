/*
 * Logs a series-details failure, then reports exactly one ErrorType to the emitter, chosen by the
 * exception's type and, for HTTP errors, its status code.
 */
package com.pellenex.freelivetv.movies.networking.repo

import android.util.Log
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.networking.ErrorType
import java.io.IOException
import java.net.SocketTimeoutException
import retrofit2.HttpException

fun reportSeriesDetailsError(ex: Exception, emitter: RemoteErrorEmitter) {
    ex.printStackTrace()
    Log.e("BaseRemoteRepo", "Call error: ${ex.localizedMessage}", ex.cause)
    // SocketTimeoutException is a subclass of IOException, so its branch must precede IOException
    // or timeouts become NETWORK.
    when (ex) {
        is HttpException -> {
            if (ex.code() == 401) {
                emitter.onError(ErrorType.SESSION_EXPIRED)
            } else {
                // A non-401 code such as 404 is mapped by Repository.getErrorMessage from the
                // error body, which may be null.
                emitter.onError(Repository.getErrorMessage(ex.response()?.errorBody()))

            }
        }
        is SocketTimeoutException -> {
            emitter.onError(ErrorType.TIMEOUT)
        }
        is IOException -> {
            emitter.onError(ErrorType.NETWORK)
        }
        else -> {
            emitter.onError(ErrorType.UNKNOWN)
        }
    }
}
