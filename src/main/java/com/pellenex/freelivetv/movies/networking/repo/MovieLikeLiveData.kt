/*
 * Sends a like request for a MovieLikeDislike body whenever this LiveData gains an active
 * observer, and exposes the HTTP Response as its value. The call runs on the IO dispatcher under
 * Repository.job. It then switches to the main thread to either publish the response and complete
 * the job, or map the exception to an ErrorType for the RemoteErrorEmitter.
 */
package com.pellenex.freelivetv.movies.networking.repo

import android.util.Log
import androidx.lifecycle.LiveData
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.models.MovieLikeDislike
import com.pellenex.freelivetv.movies.networking.Apifactory
import com.pellenex.freelivetv.movies.networking.ErrorType
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response

class MovieLikeLiveData internal constructor(
    private val body: MovieLikeDislike,
    private val emitter: RemoteErrorEmitter
) :
    LiveData<Response<String>>() {
    /**
     * Read once at construction, so a later change to Repository.job does not reach this instance.
     */
    private val requestJob = Repository.job

    override fun onActive() {

        super.onActive()

        // With no requestJob, nothing is sent and nothing is reported.
        val job = requestJob ?: return
        val def = body
        val emit = emitter

        // Runs before the launch; if getInstance returns null, !! throws and no request is sent.
        Repository.sharedPrefUtil = SpUtil.getInstance()!!

        // The parent is requestJob, the job made for this call.
        CoroutineScope(Dispatchers.IO + job).launch {

            try {
                val response = Apifactory().apiService.movieLike(def)
                Log.e(Repository.TAG, "1onActive:" + response.code())
                withContext(Dispatchers.Main) {
                    // LiveData.value may only be set on the main thread, hence the withContext;
                    // the job is completed only on success.
                    value = (response)
                    job.complete()
                }
            } catch (e: Exception) {

                // Errors are reported to the emitter on the main thread
                withContext(Dispatchers.Main) {
                    e.printStackTrace()
                    Log.e("BaseRemoteRepo", "Call error: " + e.localizedMessage, e.cause)
                    // Order matters: SocketTimeoutException is an IOException, so testing
                    // IOException first would report timeouts as NETWORK.
                    if (e is HttpException) {
                        if (e.code() == 401) {
                            emit.onError(ErrorType.SESSION_EXPIRED)
                        } else {
                            // Other statuses, such as 500, get an error built by
                            // Repository.getErrorMessage from the error body, or from null if
                            // response() is null.
                            emit.onError(Repository.getErrorMessage(e.response()?.errorBody()))
                        }
                    } else if (e is SocketTimeoutException) {
                        emit.onError(ErrorType.TIMEOUT)
                    } else if (e is IOException) {
                        emit.onError(ErrorType.NETWORK)
                    } else {
                        emit.onError(ErrorType.UNKNOWN)
                    }

                }
            }

        }

    }


}
