/*
 * Fetches the available movie languages once this LiveData gains an active observer, publishing
 * the Retrofit response as its value or reporting the failure to the emitter. onActive reads the
 * country code and user id from SpUtil preferences and the package name from Repository, then runs
 * the API call on the IO dispatcher under Repository.job. The result and any error both return to
 * the main thread.
 */
package com.pellenex.freelivetv.movies.networking.repo

import android.util.Log

import androidx.lifecycle.LiveData

import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.models.userlanguage.MovieLanguages
import com.pellenex.freelivetv.movies.networking.Apifactory
import com.pellenex.freelivetv.movies.networking.ErrorType
import com.pellenex.freelivetv.movies.networking.repo.Repository.TAG
import com.pellenex.freelivetv.movies.networking.repo.Repository.getErrorMessage
import com.pellenex.freelivetv.movies.networking.repo.Repository.packageName
import com.pellenex.freelivetv.movies.networking.repo.Repository.sharedPrefUtil

import java.io.IOException
import java.net.SocketTimeoutException
import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.HttpException
import retrofit2.Response

class MovieLanguagesLiveData( private val emitter: RemoteErrorEmitter) :
LiveData<Response<ArrayList<MovieLanguages>>>() {
    /**
     * Read once when this instance is built, so a later change to Repository.job does not reach
     * it.
     */
    private val requestJob = Repository.job

    override fun onActive() {
        Log.e(TAG, "onActive:1")
        super.onActive()
        // With no requestJob, no request runs and no value or error is emitted.
        requestJob?.let { throwable ->
            sharedPrefUtil = SpUtil.getInstance()!!
            // A new scope is made on each activation and not stored; since its context holds
            // requestJob, cancelling that job cancels this request.
            CoroutineScope(Dispatchers.IO + throwable).launch {
                Log.e(TAG, "onActive:2")
                try {
                    // If getString returns null, the !! throws, and the catch below reports it as
                    // UNKNOWN.
                    val countryCode = sharedPrefUtil.getString("COUNTRYCODE","US")!!
                    val packageName = packageName
                    val userId = sharedPrefUtil.getString("USER_ID","")!!
                    val apiService = Apifactory().getApiService()
                    // The app version sent is the fixed "1.2.42", not the APPVERSION preference
                    // that GenreMoviesLiveData reads.
                    val response = apiService.getMovieLanguages(countryCode, "1.2.42", userId, packageName)
                    // LiveData.value may only be set on the main thread; setting it from the IO
                    // pool throws.
                    withContext(Dispatchers.Main){
                        // Unlike GenreMoviesLiveData, this class leaves requestJob uncompleted
                        // after success.
                        value = response
                        Log.d("1266__",value.toString())
                    }
                }catch (e: Exception){
                    withContext(Dispatchers.Main){
                        e.printStackTrace()
                        Log.e("BaseRemoteRepo", "Call error: ${e.localizedMessage}", e.cause)
                        // SocketTimeoutException is a subclass of IOException, so it must be
                        // matched first to report TIMEOUT rather than NETWORK.
                        when (e) {
                            is HttpException -> {
                                // Check for 401 Unauthorized error
                                if (e.code() == 401) {
                                    emitter.onError(ErrorType.SESSION_EXPIRED)
                                } else {
                                    // Fallback for other HTTP errors
                                    val errorBody = e.response()?.errorBody()
                                    // errorBody is null when the exception carries no response,
                                    // and getErrorMessage receives that null.
                                    emitter.onError(getErrorMessage(errorBody))
                                }
                            }
                            // Handle timeout
                            is SocketTimeoutException -> emitter.onError(ErrorType.TIMEOUT)
                            // Handle network errors
                            is IOException -> emitter.onError(ErrorType.NETWORK)
                            // Catch-all for unknown errors
                            else -> emitter.onError(ErrorType.UNKNOWN)
                        }
                    }
                }
            }
        }
    }
}
