package com.pellenex.freelivetv.movies.networking.repo

import com.pellenex.freelivetv.movies.models.ottuserspecific.UserSpecificRecommendation
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

// Publishes the response on the owner and completes the job; result tells whether the job was completed
internal class OttRecommendationUpdate(val owner: OttRecommendationLiveData, private val data:Response<UserSpecificRecommendation>, val job:CompletableJob)
: suspend (CoroutineScope) -> Boolean {
    /**
     * Must run on the main thread because of setValue. Returns true only for the call that
     * actually completes the job.
     */
    override suspend fun invoke(scope: CoroutineScope): Boolean
    {
        owner.value = data
        return job.complete()
    }
}
