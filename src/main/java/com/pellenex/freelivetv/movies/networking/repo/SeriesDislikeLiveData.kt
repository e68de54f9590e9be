/*
 * Sends a series dislike when the LiveData gets an active observer and publishes the Response on
 * the main thread. Failures are mapped inline: a 401 becomes SESSION_EXPIRED and other HTTP errors
 * become a message from Repository.getErrorMessage on the error body. A socket timeout becomes
 * TIMEOUT, any other IOException becomes NETWORK, and everything else becomes UNKNOWN. Each
 * failure reaches errorEmitter exactly once, on the main thread.
 */
package com.pellenex.freelivetv.movies.networking.repo

import android.util.Log
import androidx.lifecycle.LiveData
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.models.SeriesLikeDislike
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

class SeriesDislikeLiveData(
    private val body: SeriesLikeDislike,
    private val emitter: RemoteErrorEmitter
) :
    LiveData<Response<String>>()
{
    /**
     * Captured once at construction, so a job assigned to Repository.job later does not reach this
     * instance.
     */
    private val requestJob = Repository.job
    override fun onActive() {
        super.onActive()
        // Nothing is sent while requestJob is null. The request runs under that job, made for
        // this request.
        requestJob?.also { job ->
            val seriesDislikeBody = body
            val errorEmitter = emitter
            // SpUtil.instance must already exist when an observer arrives; the !! throws
            // otherwise.
            Repository.sharedPrefUtil = SpUtil.instance!!
            CoroutineScope(Dispatchers.IO + job).launch {
                try {
                    val retrofitInstance = Apifactory()
                    retrofitInstance.apiService.seriesDislike(seriesDislikeBody)
                        .run {
                            // Logs the status code at error level; for example, a 200 reply writes
                            // "1onActive:200".
                            Log.e(Repository.TAG, "1onActive:" + code())
                            // LiveData.value may only be set on the main thread. The job is
                            // completed only after a response arrives, so a failed call leaves
                            // requestJob active.
                            withContext(Dispatchers.Main) {
                                // this@run is the Response that the call returned, not the
                                // coroutine scope.
                                value = this@run
                                    job.complete()

                            }
                        }


                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        e.printStackTrace()
                        Log.e("BaseRemoteRepo", "Call error: ${e.localizedMessage}", e.cause)
                        // SocketTimeoutException is a subclass of IOException, so its branch must
                        // come before the IOException check in else; otherwise timeouts would be
                        // reported as NETWORK.
                        when (e) {
                            is HttpException -> {
                                if (e.code() == 401) {
                                    errorEmitter.onError(ErrorType.SESSION_EXPIRED)
                                } else {
                                    val errorResponse = e.response()
                                    // With no attached response, errorBody is null, and that null
                                    // is passed to getErrorMessage.
                                    val errorBody = errorResponse?.errorBody()
                                    errorEmitter.onError(Repository.getErrorMessage(errorBody))

                                }

                            }

                            is SocketTimeoutException -> {
                                errorEmitter.onError(ErrorType.TIMEOUT)
                            }

                            else -> {
                                if (e is IOException) {
                                    errorEmitter.onError(ErrorType.NETWORK)
                                } else {
                                    errorEmitter.onError(ErrorType.UNKNOWN)
                                }
                            }
                        }

                    }

                }
            }
        }
    }
}
