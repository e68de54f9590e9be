/*
 * Sends a user-details update to the API when this LiveData becomes active, and publishes the
 * Retrofit response as its value. The call runs on the IO dispatcher as a child of the job held by
 * Repository, so cancelling that job cancels the request. Both outcomes switch to the main thread:
 * success sets the value and completes the parent job, while an exception is mapped to an error
 * and passed to the emitter, leaving the value unset.
 */
package com.pellenex.freelivetv.movies.networking.repo

import android.util.Log
import androidx.lifecycle.LiveData
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.models.UserDetails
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

class UpdateUserDetailsLiveData(
    private val body: UserDetails,
    private val emitter: RemoteErrorEmitter
) : LiveData<Response<String>>() {
    /**
     * Read once, at construction; if Repository.job is null at that moment, onActive starts no
     * request.
     */
    private val requestJob = Repository.job
    override fun onActive() {
        super.onActive()
        requestJob?.let { parentJob ->
            Repository.sharedPrefUtil = SpUtil.getInstance()!!
            CoroutineScope(Dispatchers.IO + parentJob).launch {
                try {
                    val response = Apifactory().getApiService().updateUser(body)
                    Log.e(Repository.TAG, "1onActive:${response.code()}")
                    // LiveData.value may only be set on the main thread, so the response is handed
                    // over there before completing the parent job.
                    withContext(Dispatchers.Main) {
                        this@UpdateUserDetailsLiveData.value = response
                        parentJob.complete()
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        e.printStackTrace()
                        Log.e(
                            "BaseRemoteRepo", "Call error: ${e.localizedMessage}", e.cause
                        )
                        // SocketTimeoutException is a subclass of IOException, so its branch must
                        // stay above the IOException branch or timeouts would be reported as
                        // NETWORK.
                        when (e) {
                            is HttpException -> {
                                if (e.code() == 401) {
                                    emitter.onError(ErrorType.SESSION_EXPIRED)
                                } else {
                                    // Non-401 HTTP failures pass the server's error body, which
                                    // may be null, to Repository.getErrorMessage.
                                    val errorBody = e.response()?.errorBody()
                                    emitter.onError(Repository.getErrorMessage(errorBody))
                                }
                            }
                            is SocketTimeoutException -> {
                                emitter.onError(ErrorType.TIMEOUT)
                            }
                            is IOException -> {
                                emitter.onError(ErrorType.NETWORK)
                            }
                            else -> {
                                emitter.onError(ErrorType.UNKNOWN)
                            }
                        }
                    }
                }
            }
        }
    }
}
