/*
 * Reports an embed-video failure to the API once this LiveData gains its first observer, and
 * publishes the Retrofit response as its value. onActive requires a non-null SpUtil instance,
 * which it stores in Repository.sharedPrefUtil, and then runs the call on an IO coroutine parented
 * to Repository.job. Success switches to the main thread to set the value and complete that job.
 * Caught exceptions go to the emitter as ErrorType values instead of to observers.
 */
package com.pellenex.freelivetv.movies.networking.repo

import android.util.Log
import androidx.lifecycle.LiveData
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.models.EmbedVideoPostResponse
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

/**
 * LiveData triggered when it becomes active
 */
internal class EmbedVideoFailureLiveData(
    private val body: EmbedVideoPostResponse,
    private val emitter: RemoteErrorEmitter,
) : LiveData<Response<String>>() {
    /**
     * Read once at construction, so a later change to Repository.job does not affect this
     * instance.
     */
    private val requestJob = Repository.job
    /**
     * Called when the number of active observers change to 1 from 0.
     */
    override fun onActive() {
        super.onActive()
        // Without requestJob no request starts, and observers get neither a value nor an error.
        requestJob?.also { job ->
            Repository.sharedPrefUtil = SpUtil.getInstance()!!
            // Runs as a child of requestJob so that cancelling the job stops this call.
            CoroutineScope(Dispatchers.IO + job).launch {
                // Any exception from building the service or from the call lands in the catch
                // below, so observers only ever receive a response.
                try {
                    val response =
                        Apifactory().apiService.postEmbedVideoFailure(body)

                    // Logged at error level on every response, not only on failures.
                    Log.e(Repository.TAG, "1onActive:${response.code()}")
                    // LiveData.setValue must run on the main thread, so the value is set after
                    // switching from IO.
                    withContext(Dispatchers.Main) {
                        value = response
                        // After the job completes, coroutines later launched with it as parent are
                        // cancelled at once, so no later activation can send the request again.
                        job.complete()
                    }
                } catch (e: Exception) {
                    // The job is left incomplete on failure, so a later activation can retry.
                    withContext(Dispatchers.Main) {
                        e.printStackTrace()
                        Log.e("BaseRemoteRepo", "Call error: ${e.localizedMessage}", e.cause)
                        when (e) {
                            is HttpException -> {
                                // A 401 is reported as SESSION_EXPIRED without reading the error
                                // body.
                                if (e.code() == 401) {
                                    emitter.onError(ErrorType.SESSION_EXPIRED)
                                } else {
                                    // response() can be null, in which case getErrorMessage
                                    // receives a null body.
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
                                // Non-IO, non-HTTP failures, such as parse errors, end up here.
                                emitter.onError(ErrorType.UNKNOWN)
                            }
                        }
                    }
                }
            }
        }
    }
}
