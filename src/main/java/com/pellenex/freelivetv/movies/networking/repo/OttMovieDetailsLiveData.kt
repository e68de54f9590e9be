/*
 * Fetches one movie's details whenever this LiveData gains an active observer and publishes the
 * HTTP response as its value. onActive launches an IO coroutine under Repository.job. That
 * coroutine reads languages and package name from Repository, plus country, app version and user
 * id from shared preferences. It then calls the details endpoint and sets the value on the main
 * thread. Any exception is logged and mapped to an ErrorType for the emitter, with the same
 * mapping as handleOttPlatformDataError.
 */
package com.pellenex.freelivetv.movies.networking.repo

import android.util.Log
import androidx.lifecycle.LiveData
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.models.ott.OttMovieDetails
import com.pellenex.freelivetv.movies.networking.Apifactory
import com.pellenex.freelivetv.movies.networking.ErrorType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException
import java.net.SocketTimeoutException
import javax.net.ssl.HttpsURLConnection

class OttMovieDetailsLiveData(
    private val movieId: String,
    private val emitter: RemoteErrorEmitter
) : LiveData<Response<OttMovieDetails>>() {
    /**
     * Captured once at construction; each request coroutine runs as a child of this job, so
     * cancelling it stops requests in flight.
     */
    private val requestJob = Repository.job

    /**
     * Runs on every transition to active, so the details are fetched again each time an observer
     * becomes active.
     */
    override fun onActive() {
        Log.e(Repository.TAG, "onActive:1")
        super.onActive()
        // When requestJob is null no request is made and the emitter is never called.
        requestJob?.also {
            // Assigned before launching because the coroutine reads preferences through
            // Repository.sharedPrefUtil; the !! throws on the calling thread if SpUtil returns no
            // instance.
            Repository.sharedPrefUtil = SpUtil.getInstance()!!
            CoroutineScope(Dispatchers.IO + it).launch {
                Log.e(Repository.TAG, "onActive:2")
                try {

                    val languages = Repository.languages
                    val packageName = Repository.packageName
                    // With no stored values the request falls back to country US and app version
                    // 1.0.5.
                    val countryCode = Repository.sharedPrefUtil.getString("COUNTRYCODE", "US")!!
                    val appVersion = Repository.sharedPrefUtil.getString("APPVERSION", "1.0.5")!!
                    val userId = Repository.sharedPrefUtil.getString("USER_ID", "")!!

                    val data = Apifactory().getApiService().getOttMovieDetails(
                        languages,
                        movieId,
                        countryCode,
                        appVersion,
                        userId,
                        packageName
                    )
                    // LiveData.value may only be set on the main thread, so the result is switched
                    // to Main before publishing.
                    withContext(Dispatchers.Main) {
                        this@OttMovieDetailsLiveData.value = data
                        Log.d("1266__", this@OttMovieDetailsLiveData.value.toString())
                    }
                } catch (e: Exception) {
                    // Map the failure to an error type for the emitter
                    withContext(Dispatchers.Main) {
                        e.printStackTrace()
                        Log.e("BaseRemoteRepo", "Call error: ${e.localizedMessage}", e.cause)
                        // SocketTimeoutException is tested before IOException because it is a
                        // subclass; reversed, timeouts would report NETWORK.
                        when (e) {
                            is HttpException -> {
                                if (e.code() == HttpsURLConnection.HTTP_UNAUTHORIZED) {
                                    emitter.onError(ErrorType.SESSION_EXPIRED)
                                } else {
                                    val body = e.response()?.errorBody()
                                    emitter.onError(Repository.getErrorMessage(body))
                                }
                            }
                            is SocketTimeoutException -> emitter.onError(ErrorType.TIMEOUT)
                            is IOException -> emitter.onError(ErrorType.NETWORK)
                            else -> emitter.onError(ErrorType.UNKNOWN)
                        }
                    }
                }
            }
        }
    }
}
