/*
 * Logs an exception from a request and reports it to the emitter as an ErrorType or a server error
 * message. It uses the same classification as the LiveData request handlers: 401 becomes a session
 * error, other HTTP codes become a parsed message, and I/O failures become NETWORK.
 */
package com.pellenex.freelivetv.movies.networking.repo

import android.util.Log

import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.networking.ErrorType

import java.io.IOException
import java.net.SocketTimeoutException

import okhttp3.ResponseBody

import retrofit2.HttpException

fun latestNewsError(e: Exception, emitter: RemoteErrorEmitter) {
    e.printStackTrace()
    Log.e(
        "BaseRemoteRepo",
        "Call error: " + e.localizedMessage,
        e.cause
    )
    if (e is HttpException) {
        if (e.code() == 401) {
            emitter.onError(ErrorType.SESSION_EXPIRED)
        } else {
            val errorBody: ResponseBody? =
                (e as HttpException).response()?.errorBody()
            emitter.onError(Repository.getErrorMessage(errorBody))
        }
    } else if (e is SocketTimeoutException) {
        emitter.onError(ErrorType.TIMEOUT)
    } else if (e is IOException) {
        emitter.onError(ErrorType.NETWORK)
    } else {
        emitter.onError(ErrorType.UNKNOWN)
    }
}
