package com.pellenex.freelivetv.movies.networking.repo

import androidx.lifecycle.LiveData

import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.models.Genre
import com.pellenex.freelivetv.movies.networking.ErrorType
import com.pellenex.freelivetv.movies.networking.Apifactory
import com.pellenex.freelivetv.movies.networking.repo.Repository.getErrorMessage
import com.pellenex.freelivetv.movies.networking.repo.Repository.languages
import com.pellenex.freelivetv.movies.networking.repo.Repository.packageName
import com.pellenex.freelivetv.movies.networking.repo.Repository.sharedPrefUtil

import java.io.IOException
import java.net.SocketTimeoutException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.HttpException
import retrofit2.Response

import android.util.Log

class GenreMoviesLiveData(private val emitter: RemoteErrorEmitter) :
    LiveData<Response<List<com.pellenex.freelivetv.movies.models.Genre>>>() {
    private val requestJob = Repository.job

    /**
     * LiveData calls this each time active observers go from zero to one, so every return to the
     * screen fetches again until a fetch succeeds.
     */
    override fun onActive() {
        super.onActive()
        // With no requestJob, nothing is fetched and neither a value nor an error is
        // ever emitted.
        requestJob?.let { throwable ->
            sharedPrefUtil = SpUtil.getInstance()!!
            // The request runs on the IO pool as a child of requestJob.
            CoroutineScope(Dispatchers.IO + throwable).launch {
                try {
                    val languages = languages
                    val packageName = packageName
                    // A null from getString makes !! throw here, and that is reported as UNKNOWN.
                    val countyrCode = sharedPrefUtil.getString("COUNTRYCODE", "US")!!
                    val appversion = sharedPrefUtil.getString("APPVERSION", "1.0.5")!!
                    val userId = sharedPrefUtil.getString("USER_ID", "")!!
                    val apiService = Apifactory().getApiService()
                    val response = apiService.getGenreMovies(
                        languages,
                        countyrCode,
                        appversion,
                        userId,
                        packageName
                    )
                    // LiveData's value setter must be called on the main thread.
                    withContext(Dispatchers.Main) {
                        value = response
                        // requestJob is completed only after a successful response, never on
                        // error.
                        throwable.complete()
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        e.printStackTrace()
                        Log.e("BaseRemoteRepo", "Call error: ${e.localizedMessage}", e.cause)
                        // SocketTimeoutException extends IOException, so it must be matched before
                        // IOException or timeouts would report as NETWORK.
                        when (e) {
                            is HttpException -> {
                                // Check for 401 Unauthorized error
                                if (e.code() == 401) {
                                    emitter.onError(ErrorType.SESSION_EXPIRED)
                                } else {
                                    // Fallback for other HTTP errors
                                    val errorBody = e.response()?.errorBody()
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
