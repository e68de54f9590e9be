/*
 * Loads the movies of one genre when this LiveData first gets an active observer, then publishes
 * the Retrofit response or reports a failure. The request runs in an IO coroutine whose parent is
 * the shared Repository.job. It reads its parameters from Repository and its shared preferences.
 * It then switches to the main thread to set the value and complete that job. On failure no value
 * is set; the exception is mapped to an ErrorType and passed to the emitter.
 */
package com.pellenex.freelivetv.movies.networking.repo

import android.util.Log
import androidx.lifecycle.LiveData
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.models.Movie
import com.pellenex.freelivetv.movies.networking.Apifactory
import com.pellenex.freelivetv.movies.networking.ErrorType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException
import java.net.SocketTimeoutException

class MoviesByGenreLiveData(
    private val genreName: String,
    private val emitter: RemoteErrorEmitter
) : LiveData<Response<List<Movie>>>() {
    /**
     * Captured once at construction, so if Repository.job is null at that moment this instance
     * never fetches, even if a job is assigned later.
     */
    private val requestJob = Repository.job
    override fun onActive() {
        super.onActive()
        // Fetches only when requestJob is set. SpUtil.instance must already exist; it is read
        // before the try, so a failure here never reaches the emitter.
        requestJob?.also { job ->
            Repository.sharedPrefUtil = SpUtil.instance!!
            // Because the job is the parent, cancelling Repository.job cancels this request. Once
            // that job has completed, a coroutine launched under it is cancelled at once, so a
            // second onActive sends no new request.
            CoroutineScope(Dispatchers.IO + job).launch {
                try {
                    val languages = Repository.languages
                    val package_name = Repository.packageName
                    // The !! turns a null from getString into a NullPointerException, which the
                    // catch below reports as ErrorType.UNKNOWN.
                    val countryCode = Repository.sharedPrefUtil.getString("COUNTRYCODE","US")!!
                    val appVersion = Repository.sharedPrefUtil.getString("APPVERSION","1.0.5")!!
                    val user_id = Repository.sharedPrefUtil.getString("USER_ID","")!!
                    val apiService = Apifactory().getApiService()
                    val moviesResponse = apiService.getMovieByGenre(languages , genreName,false,
                        countryCode,appVersion,user_id,package_name)
                    // LiveData.value may only be set on the main thread. Completing the job
                    // afterwards stops any new coroutine from starting under Repository.job.
                    withContext(Dispatchers.Main) {
                        value = moviesResponse
                        job.complete()
                    }
                }
                catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        e.printStackTrace()
                        Log.e("BaseRemoteRepo", "Call error: " + e.localizedMessage, e.cause)
                        // SocketTimeoutException is a subclass of IOException, so its branch must
                        // stay above the IOException branch; otherwise a timeout would be reported
                        // as NETWORK.
                        when (e) {
                            is HttpException -> {
                                // 401 means the session is no longer valid
                                if (e.code() == 401) {
                                    emitter.onError(ErrorType.SESSION_EXPIRED)
                                } else {
                                    // The error body is null when the exception carries no
                                    // response, and getErrorMessage receives it as it is.
                                    emitter.onError(Repository.getErrorMessage(e.response()?.errorBody()))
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
