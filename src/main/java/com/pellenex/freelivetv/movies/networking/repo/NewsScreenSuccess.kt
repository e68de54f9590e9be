/*
 * Publishes a news response to its LiveData and completes the job, returning whether that call
 * completed it.
 */
package com.pellenex.freelivetv.movies.networking.repo

import com.pellenex.freelivetv.movies.models.NewsTabResponse
import kotlinx.coroutines.CompletableJob
import retrofit2.Response

fun newsScreenSuccess(newsMutableLiveData: NewsScreenLiveData, response: Response<NewsTabResponse>, job: CompletableJob): Boolean {
    newsMutableLiveData.value = response
    return job.complete()
}
