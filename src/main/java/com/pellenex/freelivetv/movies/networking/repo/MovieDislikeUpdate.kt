/*
 * Publishes the dislike response to the LiveData, then completes the job and returns whether this
 * call is the one that completed it.
 */
package com.pellenex.freelivetv.movies.networking.repo

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CompletableJob
import retrofit2.Response

internal fun movieDislikeUpdate(dislikeLiveData : MutableLiveData<Response<String>> , responseData : Response<String> , job : CompletableJob) : Boolean {
    dislikeLiveData.value=responseData
    return job.complete()

}
