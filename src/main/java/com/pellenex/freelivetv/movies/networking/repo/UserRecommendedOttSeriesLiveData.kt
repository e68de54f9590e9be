/*
 * Fetches one page of series recommended for the user whenever this LiveData gains an active
 * observer, provided Repository.job was non-null when the instance was created. The request
 * combines the page number given at construction and the fixed type "series" with country, app
 * version and user id from shared preferences plus Repository.packageName. On success the response
 * becomes the value on the main thread and the shared job is completed. On failure the exception
 * is logged and turned into an ErrorType for the emitter, leaving the value unchanged.
 */
package com.pellenex.freelivetv.movies.networking.repo

import android.util.Log
import androidx.lifecycle.LiveData
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.models.userspecific.UserSpecificSeriesItem
import com.pellenex.freelivetv.movies.networking.Apifactory
import com.pellenex.freelivetv.movies.networking.ErrorType
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response

/**
 * pageNo is fixed per instance, so loading another page needs a new instance.
 */
internal class UserRecommendedOttSeriesLiveData(private val pageNo : Int , private val emitter: RemoteErrorEmitter) : LiveData<Response<ArrayList<UserSpecificSeriesItem>>>() {
    private val requestJob = Repository.job
    override fun onActive() {
        super.onActive()
        // Copied to a local so the null check smart-casts; with no job, no request is made and
        // observers never receive a value.
        val job=requestJob
        if(job!=null) {
            Repository.sharedPrefUtil=SpUtil.getInstance()!!
            // The coroutine is a child of the shared job, so cancelling that job stops the request
            // as well.
            CoroutineScope(Dispatchers.IO+job).launch {

                try {
                    val country = Repository.sharedPrefUtil.getString("COUNTRYCODE", "US")!!
                    val packageName = Repository.packageName
                    val appVersionCode = Repository.sharedPrefUtil.getString("APPVERSION", "1.0.5")!!
                    val userId = Repository.sharedPrefUtil.getString("USER_ID", "")!!
                    val response = Apifactory().getApiService().getUserRecommendedOttSeries(country, pageNo, "series", appVersionCode, userId, packageName)
                    // The switch to Main is needed because LiveData.value must be set there; the
                    // job completes only after the value is published.
                    withContext(Dispatchers.Main) {
                        value = response
                        job.complete()
                    }

                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        e.printStackTrace()
                        Log.e("BaseRemoteRepo", "Call error: ${e.localizedMessage}", e.cause)
                        // SocketTimeoutException extends IOException, so its branch must precede
                        // the IOException branch to produce TIMEOUT.
                        when (e) {
                            is HttpException -> {
                                // A 401 gives SESSION_EXPIRED; a 404, for example, falls to else,
                                // where Repository.getErrorMessage classifies the error body, if
                                // any.
                                when (e.code()) {
                                    401 -> emitter.onError(ErrorType.SESSION_EXPIRED)
                                    else -> {
                                        val errorBody = e.response()?.errorBody()
                                        val errorType = Repository.getErrorMessage(errorBody)
                                        emitter.onError(errorType)
                                    }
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
