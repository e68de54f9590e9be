/*
 * Posts the user's selected-movie answers once the LiveData gains an active observer, running the
 * call on an IO coroutine under Repository.job. postUserRecommendationOnActive sets the Response
 * as the value on the main thread and completes the job. Any exception goes to handleRemoteError
 * with the emitter, and in that case the job stays active.
 */
package com.pellenex.freelivetv.movies.networking.repo

import androidx.lifecycle.LiveData
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.models.postrecommendation.SelectedMoviesPostResponse
import com.pellenex.freelivetv.movies.networking.Apifactory
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

class PostUserRecommendationLiveData(
    private val body: SelectedMoviesPostResponse,
    private val emitter: RemoteErrorEmitter
) :
    LiveData<Response<String>>()
{
    /**
     * Made public because LiveData.setValue is protected, and the top-level
     * postUserRecommendationOnActive assigns liveData.value from outside the class.
     */
    public override fun setValue(value: Response<String>?) {
        super.setValue(value)
    }

    override fun onActive() {
        super.onActive()

        // Repository.job is read again at each activation; while it is null, no request is sent.
        Repository.job?.also { job ->
            val userRecommendationBody = body
            val errorEmitter = emitter
            Repository.sharedPrefUtil = SpUtil.instance!!
            // Adding the job to the coroutine context ties the request to it, so cancelling the
            // job cancels the call.
            CoroutineScope(Dispatchers.IO + job).launch {
                postUserRecommendationOnActive(userRecommendationBody,this@PostUserRecommendationLiveData,job,errorEmitter)
            }
        }
    }
}

/** Posts the user's answers; the reply becomes the value and completes the job, a failure goes to the emitter. */
suspend fun postUserRecommendationOnActive(
    body: SelectedMoviesPostResponse,
    liveData: PostUserRecommendationLiveData,
    job: CompletableJob,
    emitter: RemoteErrorEmitter
) {
    try {
        val response = Apifactory().getApiService().postUserRecommendationData(body)
        withContext(Dispatchers.Main) {
            liveData.value = response
            job.complete()
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) { handleRemoteError(e, emitter) }
    }
}
