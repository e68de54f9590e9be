/*
 * Serves a single page of a genre's series as LiveData, so each page number needs its own
 * instance. Becoming active launches an IO request under the job taken from Repository.job, sets
 * the returned Response as value on the main thread and then completes the job. Exceptions are
 * logged and turned into an ErrorType for the emitter. With the job completed, later activations
 * start nothing.
 */
package com.pellenex.freelivetv.movies.networking.repo

import android.util.Log
import androidx.lifecycle.LiveData
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.models.Series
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
 * Fetches one page, pageNo, of a genre's series each time this LiveData gains an active observer,
 * until a fetch succeeds. Errors go to emitter, not to value.
 */
class SeriesByGenrePagesLiveData(
    private val genreName: String,
    private val pageNo: Int,
    private val emitter: RemoteErrorEmitter
) :
    LiveData<Response<List<Series>>>() {
    /**
     * Captured once here, so this instance keeps whatever job Repository.job held at construction;
     * the same object may be shared with other repository LiveData.
     */
    private val requestJob = Repository.job


    override fun onActive() {
        super.onActive()
        // If requestJob is null, nothing is requested and value stays unset.
        requestJob?.let { job ->
            Repository.sharedPrefUtil = SpUtil.getInstance()!!
            CoroutineScope(Dispatchers.IO + job).launch {
                try {
                    // pageNo is sent between the country code and the app version; a non-2xx
                    // Response that is returned rather than thrown still becomes value.
                    val response = Apifactory().getApiService().getSeriesByGenrePages(
                        Repository.languages, genreName, Repository.sharedPrefUtil.getString(
                            "COUNTRYCODE",
                            "US"
                        )!!, pageNo, Repository.sharedPrefUtil.getString("APPVERSION", "1.0.5")!!,
                        Repository.sharedPrefUtil.getString("USER_ID", "")!!, Repository.packageName
                    )
                    // setValue must run on the main thread; job.complete() comes after it so a
                    // failed request leaves the job open for the next activation.
                    withContext(Dispatchers.Main) {
                        value = response
                        job.complete()
                    }
                } catch (ex: Exception) {
                    withContext(Dispatchers.Main) {
                        ex.printStackTrace()
                        Log.e("BaseRemoteRepo", "Call error: " + ex.localizedMessage, ex.cause)
                        // The timeout branch precedes IOException on purpose, since
                        // SocketTimeoutException extends it; a 401 maps to SESSION_EXPIRED before
                        // the body is examined.
                        when (ex) {
                            is HttpException -> {
                                if (ex.code() == 401) {
                                    emitter.onError(ErrorType.SESSION_EXPIRED)
                                } else {
                                    // Other HTTP codes go through Repository.getErrorMessage with
                                    // the error body, which may be null.
                                    emitter.onError(Repository.getErrorMessage(ex.response()?.errorBody()))

                                }
                            }
                            is SocketTimeoutException -> {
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
