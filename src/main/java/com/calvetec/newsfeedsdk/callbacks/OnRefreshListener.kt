package com.calvetec.newsfeedsdk.callbacks

/**
 * Told that the user's feed choices or a shared card list changed and the view should reload.
 */
interface OnRefreshListener {
    /**
     * NewsFeedList rebuilds its pages here only when the choices changed.
     */
    fun onRefreshNeeded()
}
