/*
 * Loads one publisher's details by id and hands the Retrofit response to observers once the
 * LiveData becomes active. The call runs on the IO dispatcher in a scope parented by the shared
 * Repository job. It takes language and package name from Repository, and country code, app
 * version and user id from shared preferences. Failures are logged and turned into an error type
 * for the emitter, and the value is left unchanged.
 */
package com.pellenex.freelivetv.movies.networking.repo

import android.util.Log
import androidx.lifecycle.LiveData
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.models.Publisher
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

class PublisherDetailsLiveData(private val id: String, private val emitter: RemoteErrorEmitter) : LiveData<Response<Publisher>>() {
    /**
     * This is read once when the object is built, so a later change to Repository.job does not
     * reach this instance.
     */
    private val requestJob = Repository.job

    override fun onActive() {
        super.onActive()
        // No request is made while requestJob is null. Otherwise the call runs again on every
        // activation until one succeeds.
        requestJob?.let { job ->
            Repository.sharedPrefUtil = SpUtil.getInstance()!!

            CoroutineScope(Dispatchers.IO + job).launch {
                try {
                    val language = Repository.languages
                    val packageName = Repository.packageName
                    // If getString returns null, the !! throws a NullPointerException, and the
                    // catch below reports it as UNKNOWN.
                    val countryCode = Repository.sharedPrefUtil.getString("COUNTRYCODE", "US")!!
                    val appVersion = Repository.sharedPrefUtil.getString("APPVERSION","1.0.5")!!
                    val userId = Repository.sharedPrefUtil.getString("USER_ID","")!!

                    val apiService = Apifactory().apiService
                    val response = apiService.getPublisherById(
                        language,
                        id,
                        countryCode,
                        appVersion,
                        userId,
                        packageName
                    )
                    // Setting value needs the main thread, so the code switches to it first.
                    // Completing the job after success is what stops later activations from
                    // requesting again.
                    withContext(Dispatchers.Main) {
                        value = response
                        job.complete()
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        e.printStackTrace()
                        Log.e("BaseRemoteRepo", "Call error: ${e.localizedMessage}", e.cause)

                        // A 401 becomes SESSION_EXPIRED. Any other status passes the possibly null
                        // error body to Repository.getErrorMessage and forwards its result.
                        if (e is HttpException) {
                            when (e.code()) {
                                401 -> {
                                    emitter.onError(ErrorType.SESSION_EXPIRED)
                                }
                                else -> {
                                    val err = Repository.getErrorMessage(e.response()?.errorBody())
                                    emitter.onError(err)
                                }
                            }
                        } else if (e is SocketTimeoutException) {
                            // SocketTimeoutException is a subclass of IOException, so this check
                            // must come first or timeouts would be reported as NETWORK.
                            emitter.onError(ErrorType.TIMEOUT)
                        } else if (e is IOException) {
                            emitter.onError(ErrorType.NETWORK)
                        } else {
                            emitter.onError(ErrorType.UNKNOWN)
                        }
                    }
                }
            }
        }
    }
}
