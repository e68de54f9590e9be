/*
 * Publishes a series response to liveData, then completes job; the result tells whether this call
 * was the one that completed it.
 */
package com.pellenex.freelivetv.movies.networking.repo

import androidx.lifecycle.MutableLiveData
import com.pellenex.freelivetv.movies.models.Series
import kotlinx.coroutines.CompletableJob
import retrofit2.Response

internal suspend fun deliverTvShows(
    liveData: MutableLiveData<Response<List<Series>>>,
    data: Response<List<Series>>?,
    job: CompletableJob
): Boolean {
    // Setting value directly requires the main thread; a null data is published as null.
    liveData.value = data
    // complete() returns false if job was already completed or cancelled.
    return job.complete()
}
