/*
 * Publishes a successful series-like response on the owner and completes the job; handle returns
 * complete()'s result, which is false if the job had already completed.
 */
package com.pellenex.freelivetv.movies.networking.repo

import kotlinx.coroutines.CompletableJob
import retrofit2.Response

class SeriesLikeSuccess(
    private val owner: SeriesLikeLiveData,
    private val response: Response<String>,
    private val job: CompletableJob
) {
    fun handle(): Boolean {
        owner.value = response
       return job.complete()
    }
}
