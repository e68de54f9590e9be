/*
 * Turns a failed request's exception into a report for the emitter. It logs the exception, then
 * maps it to an ErrorType or a server message and calls onError once per execute.
 */
package com.pellenex.freelivetv.movies.networking.repo

import android.util.Log
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.networking.ErrorType
import java.io.IOException
import java.net.SocketTimeoutException
import retrofit2.HttpException

class HomeErrorHandler(private val error: Exception, private val emitter: RemoteErrorEmitter) {
    public fun execute(){
        error.printStackTrace()

        Log.e("BaseRemoteRepo", "Call error: ${error.localizedMessage}", error.cause)

        // SocketTimeoutException extends IOException, so it must be matched before IOException or
        // a timeout would report NETWORK.
        when (error) {
            is HttpException -> {
                if (error.code() == 401) {
                    emitter.onError(ErrorType.SESSION_EXPIRED)
                } else {
                    // response() can be null, so getErrorMessage may receive a null body.
                    val responseBody = error.response()?.errorBody()
                    emitter.onError(Repository.getErrorMessage(responseBody))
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
