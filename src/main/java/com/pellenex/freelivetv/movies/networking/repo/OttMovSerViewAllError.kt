/*
 * Logs an exception and reports it through the emitter exactly once: 401 as SESSION_EXPIRED, other
 * HTTP errors as the message Repository.getErrorMessage decodes from the error body, socket
 * timeouts as TIMEOUT, other IOExceptions as NETWORK, and everything else as UNKNOWN.
 */
package com.pellenex.freelivetv.movies.networking.repo

import android.util.Log
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.networking.ErrorType
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException

internal fun ottMovSerViewAllError(e: Exception, emitter: RemoteErrorEmitter) {
    e.printStackTrace()
    Log.e("BaseRemoteRepo", "Call error: "+e.localizedMessage, e.cause)
    if (e is HttpException) {
        if (e.code() == 401) {
            emitter.onError(ErrorType.SESSION_EXPIRED)
        } else {
            // When response() is null the body is null too, and that null is passed on to
            // getErrorMessage.
            val error = e.response()?.errorBody()
            val decodedString = Repository.getErrorMessage(error)
            emitter.onError(decodedString)
        }
    } else if (e is SocketTimeoutException) {
        emitter.onError(ErrorType.TIMEOUT)
    } else if (e is IOException) {
        emitter.onError(ErrorType.NETWORK)
    }else{
        emitter.onError(ErrorType.UNKNOWN)
    }
}
