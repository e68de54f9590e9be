/*
 * Runs a search for a fixed query as LiveData. Becoming active launches an IO coroutine parented
 * on Repository.job, which sends the language, query, country, version, user ID and package name
 * to the API service. Success sets value on the main thread and completes the job. Failures leave
 * value unset and report an ErrorType or a server error message to the emitter.
 */
package com.pellenex.freelivetv.movies.networking.repo

import android.util.Log
import androidx.lifecycle.LiveData
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.models.SearchResult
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
 * The query is fixed per instance, so a different search needs a new instance.
 */
class SearchResultsLiveData(private val query : String, private val emitter: RemoteErrorEmitter) : LiveData<Response<SearchResult>>() {
    private val requestJob = Repository.job

    override fun onActive() {
        super.onActive()

        val job = requestJob

        // Without requestJob no request is made and value stays unset.
        job?.let {
            // This is outside the try, so a null SpUtil.instance fails on the main thread without
            // reaching the emitter.
            Repository.sharedPrefUtil = SpUtil.instance!!
            CoroutineScope(Dispatchers.IO + it).launch {
                try {

                    val language = Repository.languages
                    val packageName = Repository.packageName
                    // Defaults apply only when a key is absent from preferences.
                    val countryCode = Repository.sharedPrefUtil.getString("COUNTRYCODE", "US")!!
                    val version = Repository.sharedPrefUtil.getString("APPVERSION", "1.0.5")!!
                    val userId = Repository.sharedPrefUtil.getString("USER_ID", "")!!

                    val apiService = Apifactory().apiService
                    val response = apiService.getSearchResults(language, query, countryCode, version, userId, packageName)

                    // Publish the result on the main thread and finish the job
                    withContext(Dispatchers.Main) {
                        value = response
                        // Once the job is completed, later activations launch under a finished
                        // parent, so the search is not repeated after a success.
                        it.complete()
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        e.printStackTrace()
                        Log.e("BaseRemoteRepo", "Call error: " + e.localizedMessage, e.cause)
                        if (e is HttpException) {
                            // A 401 is reported as SESSION_EXPIRED; other HTTP failures pass the
                            // error body, which may be null, to Repository.getErrorMessage.
                            if (e.code() == 401)
                                emitter.onError(ErrorType.SESSION_EXPIRED)
                            else {
                                val errorBody = e.response()?.errorBody()
                                emitter.onError(Repository.getErrorMessage(errorBody))
                            }
                        } else if (e is SocketTimeoutException)
                            emitter.onError(ErrorType.TIMEOUT)
                        else if (e is IOException)
                            emitter.onError(ErrorType.NETWORK)
                        else
                            emitter.onError(ErrorType.UNKNOWN)
                    }
                }
            }
        }
    }
}
