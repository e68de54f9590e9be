/*
 * Fetches country availability from the API whenever this LiveData gains an active observer, with
 * the shared Repository job as the coroutine's parent, so cancelling that job cancels the call.
 * Request parameters come from SpUtil preferences and Repository.packageName. The call runs on
 * Dispatchers.IO, and the result is set as value on the main thread. Exceptions are mapped to an
 * ErrorType or a server error message and sent to the emitter, leaving value unchanged.
 */
package com.pellenex.freelivetv.movies.networking.repo

import android.util.Log

import androidx.lifecycle.LiveData

import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.models.ott.CountryAvailability
import com.pellenex.freelivetv.movies.networking.ErrorType
import com.pellenex.freelivetv.movies.networking.Apifactory

import java.io.IOException
import java.net.SocketTimeoutException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.HttpException
import retrofit2.Response

/**
 * Success leaves requestJob active, so each activation with requestJob set requests again.
 */
class CountryAvailableLiveData(private val emitter: RemoteErrorEmitter) :
    LiveData<Response<CountryAvailability>>() {
    /**
     * Read once at construction, so a later change to Repository.job does not reach this instance,
     * and a null job means onActive never requests.
     */
    private val requestJob = Repository.job

    override fun onActive() {
        Log.e(Repository.TAG, "onActive:1")

        super.onActive()

        requestJob?.let { theJob ->

            Repository.sharedPrefUtil = SpUtil.getInstance()!!

            CoroutineScope(Dispatchers.IO + theJob).launch {
                Log.e(Repository.TAG, "onActive:2")
                try{
                    // Missing keys fall back to the given defaults, so a device with no stored
                    // COUNTRYCODE requests as US.
                    val callingId = Repository.sharedPrefUtil.getString("COUNTRYCODE", "US")!!
                    val packageName = Repository.packageName
                    val appVersion = Repository.sharedPrefUtil.getString("APPVERSION", "1.0.5")!!
                    val uid = Repository.sharedPrefUtil.getString("USER_ID", "")!!

                    val response = Apifactory().getApiService().getIfCountryAvailable(
                        callingId,
                        appVersion,
                        uid,
                        packageName
                    )
                    // A non-2xx Response is still stored here as value. Only thrown exceptions
                    // reach the catch.
                    withContext(Dispatchers.Main) {
                        value = response
                        Log.d("1266__", value.toString())
                    }
                }
                catch (e : Exception){
                    withContext(Dispatchers.Main) {

                        e.printStackTrace()
                        Log.e("BaseRemoteRepo", "Call error: " + e.localizedMessage, e.cause)
                        // A 401 maps to SESSION_EXPIRED, and other HTTP codes pass their error
                        // body to Repository.getErrorMessage. SocketTimeoutException is tested
                        // before IOException because it is a subclass and would otherwise be
                        // reported as NETWORK.
                        if (e is HttpException) {
                            if (e.code() == 401) {
                                emitter.onError(ErrorType.SESSION_EXPIRED)
                            } else {
                                val errorBody = (e as HttpException).response()?.errorBody()
                                emitter.onError(Repository.getErrorMessage(errorBody))
                            }
                        } else if (e is SocketTimeoutException) {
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
