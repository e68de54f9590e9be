package com.calvetec.newsfeedsdk.callbacks

/**
 * The host's listener for SDK events; interests and languages are comma-separated.
 */
interface EventsListener {
    /**
     * isSaved tells whether the popup's choices were saved.
     */
    fun onPersonalizePopup(isSaved: Boolean, interests: String, languages: String)
}
