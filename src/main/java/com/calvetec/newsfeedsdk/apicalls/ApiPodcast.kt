/*
 * Defines only a private helper that logs a throwable's message, when non-null, as an error.
 */
package com.calvetec.newsfeedsdk.apicalls

import android.util.Log

class ApiPodcast {
private fun handleApiError(throwable: Throwable) {
    throwable.message?.let {
        Log.e(ApiPodcast::class.java.simpleName, "handleApiError: $it")
    }
}
}
