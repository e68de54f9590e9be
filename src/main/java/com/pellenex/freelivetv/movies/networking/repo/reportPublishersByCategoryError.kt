/*
 * Logs a failed publishers-by-category request and reports it to the emitter as an error type
 * chosen by exception class or HTTP status.
 */
package com.pellenex.freelivetv.movies.networking.repo

import android.util.Log
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.networking.ErrorType
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException

internal fun reportPublishersByCategoryError(e: Exception, emitter: RemoteErrorEmitter) {
    e.printStackTrace()
    Log.e("BaseRemoteRepo", "Call error: ${e.localizedMessage}", e.cause)

    // A 401 maps to SESSION_EXPIRED. Timeouts are tested before IOException, their supertype, so
    // they report TIMEOUT rather than NETWORK.
    if (e is HttpException) {
        when (e.code()) {
            401 -> {
                emitter.onError(ErrorType.SESSION_EXPIRED)
            }
            else -> {
                val err = Repository.getErrorMessage(e.response()?.errorBody())
                emitter.onError(err)
            }
        }
    } else if (e is SocketTimeoutException) {
        emitter.onError(ErrorType.TIMEOUT)
    } else if (e is IOException) {
        emitter.onError(ErrorType.NETWORK)
    } else {
        emitter.onError(ErrorType.UNKNOWN)
    }
}
