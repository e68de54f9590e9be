/*
 * Sets a response on a LifestyleScreenLiveData and then completes the given job, so no later loads
 * run under it.
 */
package com.pellenex.freelivetv.movies.networking.repo

import com.pellenex.freelivetv.movies.models.LifestyleResponse
import java.util.ArrayList
import kotlinx.coroutines.CompletableJob
import retrofit2.Response

internal class LifestyleScreenUpdate(
    private val liveData: LifestyleScreenLiveData,
    private val data:  Response<ArrayList<LifestyleResponse>>,
    private val job: CompletableJob
)  {
    /**
     * Must be called on the main thread because it sets value. Returns false if the job was
     * already completing or completed.
     */
    fun update() : Boolean {
        liveData.value = data
        return job.complete()
    }
}
