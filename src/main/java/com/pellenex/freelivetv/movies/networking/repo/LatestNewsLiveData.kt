/*
 * Fetches one page of latest news and exposes the response as LiveData. Each time an observer
 * becomes active, onActive reads the country, app version and user id from shared preferences and
 * calls the news API on IO with those values and pageNo, running under the job taken from
 * Repository. On success it sets value on the main thread and completes that job, so later
 * activations launch under a finished parent and are cancelled at once. On any exception it maps
 * the error to an ErrorType or message and passes it to the emitter.
 */
package com.pellenex.freelivetv.movies.networking.repo

import android.util.Log
import androidx.lifecycle.LiveData
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.models.Posts
import com.pellenex.freelivetv.movies.networking.Apifactory
import com.pellenex.freelivetv.movies.networking.ErrorType
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response

/**
 * Fetches one page of latest news each time an observer becomes active, until a fetch succeeds.
 * Failures go to the emitter and leave value unchanged.
 */
class LatestNewsLiveData(private val pageNo: Int, private val emitter: RemoteErrorEmitter) :
    LiveData<Response<List<Posts>>>() {
    /**
     * Read once at construction, so this instance keeps the same job even if Repository.job is
     * reassigned later.
     */
    private val requestJob = Repository.job
    override fun onActive() {
        super.onActive()
        // Nothing is fetched while requestJob is null. Running as a child of that job means
        // cancelling it cancels the request.
        requestJob?.also { job ->
            Repository.sharedPrefUtil = SpUtil.getInstance()!!
            CoroutineScope(IO + job).launch {
                try {
                    val languagesJson = Repository.languages
                    val packageName = Repository.packageName
                    val countryCode = Repository.sharedPrefUtil.getString("COUNTRYCODE", "US")!!
                    val appVersion = Repository.sharedPrefUtil.getString("APPVERSION", "1.0.5")!!
                    val userId = Repository.sharedPrefUtil.getString("USER_ID", "")!!
                    val call = Apifactory().apiService
                    // The second and last parameters keep their defaults
                    val response = call.getLatestNews(
                        languagesJson,
                        countryCode = countryCode,
                        appVersion = appVersion,
                        userId = userId,
                        page = pageNo,
                        packageId = packageName
                    )

                    // LiveData's value setter must run on the main thread. The job is completed
                    // only after value is set, so a failed call leaves it open for the next
                    // activation.
                    withContext(Main) {
                        value = response
                        job.complete()
                    }

                } catch (e: java.lang.Exception) {
                    withContext(Main) {
                        e.printStackTrace()
                        Log.e("BaseRemoteRepo", "Call error: ${e.localizedMessage}", e.cause)
                        // Example: a 401 reports SESSION_EXPIRED. A 500 reports whatever
                        // Repository.getErrorMessage builds from the error body, which is passed
                        // as null when the exception carries no response.
                        if (e is HttpException) {
                            if (e.code() == 401) {
                                emitter.onError(ErrorType.SESSION_EXPIRED)
                            } else {
                                val errorMsg = Repository.getErrorMessage(e.response()?.errorBody())
                                emitter.onError(errorMsg)
                            }
                        } else if (e is SocketTimeoutException) {
                            // This check comes before the IOException one because
                            // SocketTimeoutException is a subclass of IOException; in the other
                            // order, timeouts would be reported as NETWORK.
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
