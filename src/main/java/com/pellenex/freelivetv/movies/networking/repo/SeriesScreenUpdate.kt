/*
 * Pushes a fetched series-screen response into its LiveData owner and completes the request job.
 */
package com.pellenex.freelivetv.movies.networking.repo

import com.pellenex.freelivetv.movies.models.newmoviserresponse.DynamicSeriesResponseItem
import kotlinx.coroutines.CompletableJob
import retrofit2.Response

internal class SeriesScreenUpdate(private val owner:SeriesScreenLiveData, private val data:Response<ArrayList<DynamicSeriesResponseItem>>, private val theJob: CompletableJob) {
    suspend operator fun invoke(): Boolean {

        owner.value=data
        // Returns true only if this call moved the job out of the active state; false if it was
        // already completing, completed or cancelled.
        return theJob.complete()
    }
}
