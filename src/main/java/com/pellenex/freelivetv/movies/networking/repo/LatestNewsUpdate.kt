/*
 * Sets the response on the LiveData, which must happen on the main thread, then completes the job.
 * The returned Boolean is complete()'s result, true only the first time.
 */
package com.pellenex.freelivetv.movies.networking.repo

import androidx.lifecycle.MutableLiveData

import com.pellenex.freelivetv.movies.models.Posts

import kotlinx.coroutines.CompletableJob

import retrofit2.Response

fun latestNewsUpdate(
    data: MutableLiveData<Response<List<Posts>>>,
    response: Response<List<Posts>>,
    theJob: CompletableJob
): Boolean {
    return data.setValue(response).run { theJob.complete() }
}
