/*
 * Sends a PublisherFavourite body to the API when an observer becomes active, and emits the
 * Retrofit response through this LiveData. Like the post favourite LiveData, it runs the call
 * under the Job from Repository.job and completes that Job on success. Because both classes read
 * the same Repository.job, completing it here also ends work launched under it by the other class.
 * Every exception is reported through the emitter as a session, timeout, network, unknown or
 * server-message error.
 */
package com.pellenex.freelivetv.movies.networking.repo

import android.util.Log
import androidx.lifecycle.LiveData
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.models.PublisherFavourite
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

class PublisherFavouriteLiveData (private val body : PublisherFavourite, private val emitter: RemoteErrorEmitter
) : LiveData<Response<String>>() {
    private val requestJob = Repository.job

    override fun onActive() {
        super.onActive()

        // If requestJob is null no call is made and observers never get a value. Each
        // activation repeats the request until one succeeds.
        requestJob?.let { theJob ->
            Repository.sharedPrefUtil = SpUtil.getInstance()!!

            // The request is a child of theJob, so cancelling that Job stops a call that is still
            // in flight.
            CoroutineScope(Dispatchers.IO + theJob).launch {
                try {
                    val response = Apifactory().getApiService().setPublisherFavourite(body)
                    Log.e(Repository.TAG, "1onActive:${response.code()}")
                    withContext(Dispatchers.Main){
                        value = response
                        theJob.complete()
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        e.printStackTrace()

                        Log.e("BaseRemoteRepo", "Call error: ${e.localizedMessage}", e.cause)
                        when (e) {
                            is HttpException -> {
                                //401 means user session expired.
                                if (e.code() == 401) {
                                    emitter.onError(ErrorType.SESSION_EXPIRED)
                                } else {
                                    // A non-401 HTTP failure passes its error body to
                                    // Repository.getErrorMessage; the safe call yields null when
                                    // no response is attached.
                                    val error = e.response()?.errorBody()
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
                                emitter.onError(ErrorType.UNKNOWN)
                            }
                        }

                    }
                }
            }
        }

    }

}
