/*
 * Publishes a response as the owner's value, then completes the job; invoke returns true only if
 * this call completed it.
 */
package com.pellenex.freelivetv.movies.networking.repo

import kotlinx.coroutines.CompletableJob
import retrofit2.Response

internal class PostDislikeSetValueAction(
    private val owner: PostDislikeLiveData,
    private val response: Response<String>,
    private val job: CompletableJob
) {

    suspend operator fun invoke(): Boolean {
        owner.value = (response)
        return job.complete()
    }

}
