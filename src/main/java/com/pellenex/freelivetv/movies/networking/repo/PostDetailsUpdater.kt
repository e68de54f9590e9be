/*
 * Publishes a fetched Response to its PostDetailsLiveData and then completes the job, returning
 * true only on the first completion.
 */
package com.pellenex.freelivetv.movies.networking.repo

import com.pellenex.freelivetv.movies.models.Posts
import kotlinx.coroutines.CompletableJob
import retrofit2.Response

class PostDetailsUpdater(
    private val owner: PostDetailsLiveData,
    private val data:Response<Posts>,
    private val theJob: CompletableJob
    )
    {
        fun run(): Boolean {
            owner.value = data
            return theJob.complete()
        }
    }
