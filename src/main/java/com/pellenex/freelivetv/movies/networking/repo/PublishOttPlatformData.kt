/*
 * Publishes a response to the LiveData, then completes the job, returning false if that job was
 * already completed or cancelled.
 */
package com.pellenex.freelivetv.movies.networking.repo

import androidx.lifecycle.MutableLiveData
import com.pellenex.freelivetv.movies.models.ott.OttPlatformItem
import kotlinx.coroutines.CompletableJob
import retrofit2.Response

suspend fun publishOttPlatformData(
    liveData: MutableLiveData<Response<ArrayList<OttPlatformItem>>>,
    data: Response<ArrayList<OttPlatformItem>>,
    theJob: CompletableJob
): Boolean {
    liveData.value = data
    return theJob.complete()
}
