/*
 * Logs a failed series-details call and reports it to the emitter as an ErrorType. It runs in the
 * caller's coroutine context, so the caller picks the thread.
 */
package com.pellenex.freelivetv.movies.networking.repo

import android.util.Log
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.networking.ErrorType
import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import retrofit2.HttpException

suspend fun seriesDetailsError(e: Exception, emitter: RemoteErrorEmitter) {
    e.printStackTrace()
    Log.e("BaseRemoteRepo", "Call error: ${e.localizedMessage}", e.cause)
    when (e) {
        is HttpException -> {
            // HTTP 401 means SESSION_EXPIRED, and other codes take their message from the error
            // body.
            if (e.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                emitter.onError(ErrorType.SESSION_EXPIRED)
            } else {
                val errorBody = e.response()?.errorBody()
                emitter.onError(Repository.getErrorMessage(errorBody))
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
