/*
 * Reports remote failures through two overloads: a typed ErrorType or a free-text message.
 */
package com.pellenex.freelivetv.movies.interfaces

import com.pellenex.freelivetv.movies.networking.ErrorType

interface RemoteErrorEmitter {

    fun onError(errorType: ErrorType)
    fun onError(msg: String)
}
