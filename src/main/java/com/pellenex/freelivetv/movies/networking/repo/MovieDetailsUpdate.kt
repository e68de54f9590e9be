/*
 * Sets the details response on the LiveData, then completes job, returning false when job had
 * already finished.
 */
package com.pellenex.freelivetv.movies.networking.repo

import com.pellenex.freelivetv.movies.models.Movie
import kotlinx.coroutines.CompletableJob
import retrofit2.Response

internal fun updateMovieDetails(
    liveData: MovieDetailsLiveData,
    response: Response<ArrayList<Movie>>,
    job: CompletableJob
): Boolean {
    liveData.value = response
    return job.complete()
}
