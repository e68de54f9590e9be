/*
 * Fetches one page of OTT series or genre results as LiveData each time it becomes active, and
 * hands failures to a RemoteErrorEmitter instead of setting a value. The network call runs on the
 * IO dispatcher under Repository.job. The response or error callback then runs on the main thread.
 * Which API call is used depends on the first genre name and on platformId. All calls share
 * Repository's languages, packageName and stored preferences.
 */
package com.pellenex.freelivetv.movies.networking.repo

import android.util.Log
import androidx.lifecycle.LiveData
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.models.ott.PlatformGenre
import com.pellenex.freelivetv.movies.networking.Apifactory
import com.pellenex.freelivetv.movies.networking.ErrorType
import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response

class GenrePagesLiveData(
    private val genreNames: ArrayList<String>,
    private val platformId: String,
    private val pageNo: Int,
    private val emitter: RemoteErrorEmitter,
) : LiveData<Response<List<PlatformGenre>>>() {
    /**
     * Read once when the instance is built, so a later change to Repository.job does not affect
     * this instance.
     */
    private val requestJob = Repository.job

    override fun onActive() {
        Log.e(Repository.TAG, "onActive:1")
        super.onActive()
        // With no requestJob, nothing is requested and no error is reported. Cancelling that job
        // cancels this request.
        requestJob?.let { theJob ->
            Repository.sharedPrefUtil = SpUtil.getInstance()!!
            // A new request starts on every inactive-to-active change, so observers that come back
            // trigger a refetch. The job is the parent, so cancelling it stops this coroutine.
            CoroutineScope(Dispatchers.IO + theJob).launch {
                Log.e(Repository.TAG, "onActive:2")
                try {
                    // An empty genreNames throws here, inside the try, and ends as
                    // ErrorType.UNKNOWN. For example, ["popularseries"] with platformId "" uses
                    // getOttPopularSeries, while the same list with a non-empty platformId falls
                    // through to getOttSeriesByGenrePages.
                    val result = if (genreNames[0] =="platformX")
                        Apifactory().getApiService().getOttMovieSeriesByPlatformPages(
                            Repository.languages,platformId,Repository.sharedPrefUtil.getString("COUNTRYCODE", "US")!!,pageNo,Repository.sharedPrefUtil.getString(
                                "APPVERSION",
                                "1.0.5")!!,Repository.sharedPrefUtil.getString("USER_ID", "")!!,Repository.packageName

                        )

                    else if (genreNames[0] =="popularseries" && platformId.isNullOrEmpty())
                                // genreNames.toString() sends the list's printed form, so ["a",
                                // "b"] goes to the API as "[a, b]".
                                Apifactory().getApiService().getOttPopularSeries(
                                    Repository.languages,genreNames.toString(),Repository.sharedPrefUtil.getString("COUNTRYCODE", "US")!!,pageNo,Repository.sharedPrefUtil.getString(
                                        "APPVERSION",
                                        "1.0.5")!!,Repository.sharedPrefUtil.getString("USER_ID", "")!!,Repository.packageName)


                            else
                                Apifactory().getApiService().getOttSeriesByGenrePages(
                                    Repository.languages,platformId,genreNames.toString(),Repository.sharedPrefUtil.getString("COUNTRYCODE", "US")!!,pageNo,Repository.sharedPrefUtil.getString(
                                        "APPVERSION",
                                        "1.0.5")!!,Repository.sharedPrefUtil.getString("USER_ID", "")!!,Repository.packageName
                                )

                    // LiveData.value may only be set on the main thread, hence the switch from IO.
                    withContext(Dispatchers.Main) {
                        value = result
                    }
                }
                catch (@Suppress("TooGenericExceptionCaught") e: Exception) {
                    // Errors are reported on the main thread, so the emitter can touch UI
                    // directly.
                    withContext(Dispatchers.Main) {
                        e.printStackTrace()
                        Log.e("BaseRemoteRepo", "Call error: ${e.localizedMessage}", e.cause)
                        when (e) {
                            is HttpException -> {
                                // HTTP 401 becomes SESSION_EXPIRED, and any other status code is
                                // turned into a message from the server's error body.
                                if (e.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                                    emitter.onError(ErrorType.SESSION_EXPIRED)
                                } else {
                                    val errorBody = e.response()?.errorBody()
                                    emitter.onError(Repository.getErrorMessage(errorBody))
                                }
                            }

                            is SocketTimeoutException -> {
                                // SocketTimeoutException is a subclass of IOException, so it has
                                // to be matched first or it would be reported as NETWORK.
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
