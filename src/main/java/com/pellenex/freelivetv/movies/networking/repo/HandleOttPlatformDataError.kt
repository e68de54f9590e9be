/*
 * Logs a failed remote call and reports it to the emitter as exactly one ErrorType through a
 * single onError call.
 */
package com.pellenex.freelivetv.movies.networking.repo

import android.util.Log
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.networking.ErrorType
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import javax.net.ssl.HttpsURLConnection

suspend fun handleOttPlatformDataError(e: Exception, emitter: RemoteErrorEmitter) {
    e.printStackTrace()
    Log.e("BaseRemoteRepo", "Call error: ${e.localizedMessage}", e.cause)
    // SocketTimeoutException is a subclass of IOException, so its branch must come first or
    // timeouts would be reported as NETWORK.
    when (e) {
        is HttpException -> {
            if (e.code() == HttpsURLConnection.HTTP_UNAUTHORIZED) {
                emitter.onError(ErrorType.SESSION_EXPIRED)
            } else {
                // Any non-401 status takes its type from the error body, which is null when the
                // exception carries no response.
                val body = e.response()?.errorBody()
                emitter.onError(Repository.getErrorMessage(body))
            }
        }
        is SocketTimeoutException -> emitter.onError(ErrorType.TIMEOUT)
        is IOException -> emitter.onError(ErrorType.NETWORK)
        else -> emitter.onError(ErrorType.UNKNOWN)
    }
}
