/*
 * Sends a dislike for a PostLikeDislike body once this LiveData gains an observer, and exposes the
 * Retrofit response as its value. It follows the same flow as the embed-video failure request: the
 * call runs on IO under Repository.job and the value is set on the main thread, which completes
 * the job. Failures map to ErrorType values sent to the emitter. setValue is made public, so
 * outside code can also push a response without a network call.
 */
package com.pellenex.freelivetv.movies.networking.repo

import android.util.Log
import androidx.lifecycle.LiveData
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.models.PostLikeDislike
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

internal class PostDislikeLiveData(
    private val body: PostLikeDislike,
    private val emitter: RemoteErrorEmitter
) : LiveData<Response<String>>() {
    /**
     * Captured when the object is built, so replacing Repository.job later has no effect here.
     */
    private val requestJob = Repository.job

    /**
     * Widened from protected so callers can set the value; like the base method, it must be called
     * on the main thread.
     */
    public override fun setValue(value: Response<String>?) {
        super.setValue(value)
    }

    override fun onActive() {
        super.onActive()
        // Runs each time observers go from none to one, so every reactivation sends the request
        // again until one succeeds. If requestJob is null, nothing is sent and no error is
        // reported.
        requestJob?.also { job ->
            Repository.sharedPrefUtil = SpUtil.getInstance()!!
            // The call is a child of requestJob, so cancelling that job cancels it.
            CoroutineScope(Dispatchers.IO + job).launch {
                // Catches every exception from the call so that failures reach the emitter instead
                // of crashing the coroutine.
                try {
                    val response =
                        Apifactory().apiService.postDislike(body)
                    Log.e(Repository.TAG, "1onActive:${response.code()}")
                    // Switches to the main thread because setValue, used by the assignment below,
                    // rejects other threads.
                    withContext(Dispatchers.Main) {
                        value = response
                        // Completing the shared job marks it done, and children launched on it
                        // afterwards are cancelled immediately. This is what stops repeated
                        // activations from sending the dislike again.
                        job.complete()
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        e.printStackTrace()
                        // Logs e.cause as the throwable, which may be null even when e itself has
                        // a stack trace.
                        Log.e("BaseRemoteRepo", "Call error: ${e.localizedMessage}", e.cause)
                        when (e) {
                            is HttpException -> {
                                // Any other HTTP status falls to the else branch, where its error
                                // body is passed to getErrorMessage.
                                if (e.code() == 401) {
                                    emitter.onError(ErrorType.SESSION_EXPIRED)
                                } else {
                                    val response = e.response()
                                    val error = response?.errorBody()
                                    emitter.onError(Repository.getErrorMessage(error))
                                }
                            }
                            is SocketTimeoutException -> {
                                emitter.onError(ErrorType.TIMEOUT)
                            }
                            is IOException -> {
                                emitter.onError(ErrorType.NETWORK)
                            }
                            else -> {
                                // Any failure that is neither HTTP nor IO is reported as UNKNOWN.
                                emitter.onError(ErrorType.UNKNOWN)
                            }
                        }
                    }
                }
            }
        }
    }
}
