/*
 * Publishes a fetched movie response to its live data owner, then completes the job.
 */
package com.pellenex.freelivetv.movies.networking.repo

import com.pellenex.freelivetv.movies.models.Movie
import kotlinx.coroutines.CompletableJob
import retrofit2.Response

class MovieBannersPost constructor(
    private val owner: MovieBannersLiveData,
    private val data: Response<List<Movie>>,
    private val job: CompletableJob
) {

    suspend fun post(): Boolean {
        owner.value = data
        // Returns false if the job had already completed.
        return job.complete()
    }

}
