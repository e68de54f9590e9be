/*
 * Sets a series-details Response as the LiveData's value on the main thread, then completes the
 * job and returns true only on first completion.
 */
package com.pellenex.freelivetv.movies.networking.repo

import com.pellenex.freelivetv.movies.models.Series
import kotlinx.coroutines.CompletableJob
import retrofit2.Response

fun deliverSeriesDetails(
    liveData: SeriesDetailsLiveData,
    data: Response<Series>,
    job: CompletableJob
): Boolean {
    liveData.value = data
    return job.complete()
}
