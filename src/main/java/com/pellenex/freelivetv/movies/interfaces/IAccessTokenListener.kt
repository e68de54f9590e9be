/*
 * Declares a single no-argument callback for observing an access token response.
 */
package com.pellenex.freelivetv.movies.interfaces

interface IAccessTokenListener {

    fun observeAccessTokenResponse()
}
