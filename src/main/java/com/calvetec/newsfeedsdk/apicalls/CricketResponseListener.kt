package com.calvetec.newsfeedsdk.apicalls

import com.calvetec.newsfeedsdk.model.CricketResponse

/**
 * Gets the cards of a points table or ranking request.
 */
interface CricketResponseListener {
    /**
     * cricketResponse is nullable; the listener must handle null.
     */
    fun onSuccess(cricketResponse: CricketResponse?)
}
