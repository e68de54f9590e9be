/*
 * Classifies failed requests by network, timeout, expired session or unknown cause.
 */
package com.pellenex.freelivetv.movies.networking

enum class ErrorType {
    NETWORK,
    TIMEOUT,
    SESSION_EXPIRED,
    UNKNOWN
}
