/*
 * Declares a single no-argument callback for opening a news feed tab.
 */
package com.pellenex.freelivetv.movies.interfaces

interface LaunchNewsFeedListener {

    fun launchNewsFeedTab()
}
