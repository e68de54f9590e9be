/*
 * Serves one genre's series list as LiveData: becoming active launches an IO coroutine under the
 * shared Repository.job, and the result is set as value on the main thread. A thrown exception is
 * logged and mapped to an ErrorType for the emitter. Once a fetch succeeds the job is completed,
 * and a coroutine started later in a completed job's scope is cancelled before it runs.
 */
package com.pellenex.freelivetv.movies.networking.repo

import android.util.Log
import androidx.lifecycle.LiveData
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.models.SeriesResponse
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
 * Fetches the series for one genre each time this LiveData gains an active observer, until a fetch
 * succeeds. Failures never reach value; they go to emitter as an ErrorType.
 */
class SeriesByGenreLiveData(private val genreName: String, private val emitter: RemoteErrorEmitter) :
    LiveData<Response<SeriesResponse>>() {
    /**
     * Read once at construction, so a later change to Repository.job does not reach this instance;
     * other repository LiveData read the same field.
     */
    private val requestJob = Repository.job


    override fun onActive() {
        super.onActive()
        // No request is made while requestJob is null.
        requestJob?.let { localJob ->
            Repository.sharedPrefUtil = SpUtil.getInstance()!!
            CoroutineScope(Dispatchers.IO + localJob).launch {
                try {
                    // Absent preferences are passed as the defaults US, 1.0.5 and an empty user
                    // id; a returned Response becomes value whatever its HTTP status.
                    val response = Apifactory().getApiService().getSeriesByGenre(
                        Repository.languages, genreName, Repository.sharedPrefUtil.getString(
                            "COUNTRYCODE",
                            "US"
                        )!!, Repository.sharedPrefUtil.getString("APPVERSION", "1.0.5")!!,
                        Repository.sharedPrefUtil.getString("USER_ID", "")!!, Repository.packageName
                    )
                    // LiveData.value may only be set on the main thread; completing localJob after
                    // that stops any later onActive from fetching again.
                    withContext(Dispatchers.Main) {
                        value = response
                        localJob.complete()
                    }
                } catch (ex: Exception) {
                    withContext(Dispatchers.Main) {
                        ex.printStackTrace()
                        Log.e("BaseRemoteRepo", "Call error: " + ex.localizedMessage, ex.cause)
                        // SocketTimeoutException is itself an IOException, so its branch must stay
                        // above the IOException branch or timeouts would be reported as NETWORK.
                        when (ex) {
                            is HttpException -> {
                                if (ex.code() == 401) {
                                    emitter.onError(ErrorType.SESSION_EXPIRED)
                                } else {
                                    // Any status other than 401, for example 500, is passed to
                                    // Repository.getErrorMessage with the error body, which may be
                                    // null.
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
