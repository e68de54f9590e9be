/*
 * Logs a failed remote call and maps the exception to an ErrorType sent through the emitter; both
 * LiveData loaders call it on the main thread.
 */
package com.pellenex.freelivetv.movies.networking.repo

import android.util.Log
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.networking.ErrorType
import java.io.IOException
import java.net.SocketTimeoutException
import retrofit2.HttpException

internal fun handleRemoteError(e: Exception, emitter: RemoteErrorEmitter) {
    e.printStackTrace()
    Log.e("BaseRemoteRepo", "Call error: ${e.localizedMessage}", e.cause)
    // SocketTimeoutException is an IOException, so its branch must come before the IOException
    // one, or timeouts would be reported as NETWORK.
    when (e) {
        is HttpException -> {
            if (e.code() == 401) {
                emitter.onError(ErrorType.SESSION_EXPIRED)
            } else {
                emitter.onError(Repository.getErrorMessage(e.response()?.errorBody()))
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
