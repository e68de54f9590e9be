/*
 * Loads one page of OTT movies for the given genre names and exposes the Retrofit response as this
 * LiveData's value. When an observer becomes active, it gathers the request parameters from
 * Repository and the stored preferences. It calls the API on the IO dispatcher as a child of
 * Repository's job, then on the main thread either sets the response or reports a failure to the
 * emitter.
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
import java.net.SocketTimeoutException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response

@Suppress("BlockingMethodInNonBlockingContext")
class SimilarOttMovieByGenreLiveData(private val genreNames:String,private val pageNo:Int,private val emitter: RemoteErrorEmitter): LiveData<Response<List<PlatformGenre>>>() {
    /**
     * The job is captured when this object is built, not looked up again on each activation.
     */
    private val requestJob = Repository.job
    /**
     * This reruns on every inactive-to-active change, so the same genre and page are fetched again
     * each time.
     */
    override fun onActive() {
        Log.e(Repository.TAG, "onActive:1")
        super.onActive()
        // If requestJob is null, no request starts. Cancelling that job cancels the call.
        requestJob?.let { job ->
            Repository.sharedPrefUtil = SpUtil.getInstance()!!
            CoroutineScope(Dispatchers.IO + job).launch {
                Log.e(Repository.TAG, "onActive:2")
                try {
                    val languages = Repository.languages
                    val packageName = Repository.packageName
                    // The defaults are US for the country, 1.0.5 for the version and an empty
                    // string for the user id.
                    val countryCode = Repository.sharedPrefUtil.getString("COUNTRYCODE", "US")!!
                    val appVersion = Repository.sharedPrefUtil.getString("APPVERSION", "1.0.5")!!
                    val user_id = Repository.sharedPrefUtil.getString("USER_ID", "")!!
                    // The page number passes through unchanged from the constructor, with no check
                    // on its range.
                    val response = Apifactory().getApiService()
                        .getOttPopularMovies(languages,genreNames,countryCode, page =pageNo, appVersion = appVersion, userId =user_id, packageId = packageName)
                    // setValue must run on the main thread, hence the switch away from IO.
                    withContext(Dispatchers.Main) {
                        value = response
                    }
                }
                catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    e.printStackTrace()
                    Log.e("BaseRemoteRepo", "Call error: ${e.localizedMessage}", e.cause)
                    // The branch order matters: a SocketTimeoutException is also an IOException
                    // and would otherwise become NETWORK.
                    when (e) {
                        is HttpException -> {
                            if (e.code() == 401) {
                                emitter.onError(ErrorType.SESSION_EXPIRED)
                            } else {
                                // For any non-401 HTTP failure, the error body, possibly null, is
                                // passed to Repository to form the reported error.
                                val body = e.response()?.errorBody()
                                emitter.onError(Repository.getErrorMessage(body))
                            }
                        }
                        is SocketTimeoutException -> { emitter.onError(ErrorType.TIMEOUT) }
                        is IOException -> { emitter.onError(ErrorType.NETWORK) }
                        else -> { emitter.onError(ErrorType.UNKNOWN) }
                    }
                }
            }
        }
    }
}
}
