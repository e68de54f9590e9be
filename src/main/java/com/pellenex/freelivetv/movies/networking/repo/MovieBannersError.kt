/*
 * Logs a failed call and reports it to the emitter as one error category chosen by exception type,
 * or as a message taken from the HTTP error body.
 */
package com.pellenex.freelivetv.movies.networking.repo

import android.util.Log
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.networking.ErrorType
import java.io.IOException
import java.net.SocketTimeoutException
import retrofit2.HttpException

class MovieBannersError constructor(
    private val t: Exception,
    private val emitter: RemoteErrorEmitter
) {

    fun report() {
        t.printStackTrace()
        Log.e("BaseRemoteRepo", "Call error: ${t.localizedMessage}", t.cause)
        when (t) {
            is HttpException -> {
                // Status 401 means SESSION_EXPIRED; other statuses hand the possibly null error
                // body to Repository.getErrorMessage.
                if (t.code() == 401) {
                    emitter.onError(ErrorType.SESSION_EXPIRED)
                } else {
                    val body = t.response()?.errorBody()
                    emitter.onError(Repository.getErrorMessage(body))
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

}
