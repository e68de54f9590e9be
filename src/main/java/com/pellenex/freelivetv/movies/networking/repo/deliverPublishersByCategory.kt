/*
 * Stores a publishers-by-category response in the LiveData and then completes the job; this needs
 * the main thread.
 */
package com.pellenex.freelivetv.movies.networking.repo

import androidx.lifecycle.MutableLiveData
import com.pellenex.freelivetv.movies.models.Publisher
import kotlinx.coroutines.CompletableJob
import retrofit2.Response

internal fun deliverPublishersByCategory(
    owner: MutableLiveData<Response<List<Publisher>>>,
    data: Response<List<Publisher>>,
    job: CompletableJob
) {
    owner.value  = data
    job.complete()
}
