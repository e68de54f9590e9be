/*
 * Fetches one page of series for the page number fixed at construction and publishes the Retrofit
 * response to observers. onActive calls initData, which launches an IO coroutine under
 * Repository.job, reads the country, version and user id from shared preferences, and calls
 * getSeries. On success the value is set on the main thread and the job is completed. Any
 * exception is instead logged and mapped to an ErrorType for the emitter.
 */
package com.pellenex.freelivetv.movies.networking.repo

import android.util.Log
import androidx.lifecycle.LiveData
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.models.Series
import com.pellenex.freelivetv.movies.networking.Apifactory
import com.pellenex.freelivetv.movies.networking.ErrorType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException
import java.net.SocketTimeoutException

class TvShowsLiveData internal constructor(
    private val pageNo: Int,
    private val emitter: RemoteErrorEmitter
) : LiveData<Response<List<Series>>>() {
    /**
     * Read once at construction, so a job assigned to Repository afterwards is not used by this
     * instance.
     */
    private val requestJob = Repository.job

    /**
     * LiveData calls this each time the active-observer count goes from zero to one, so every
     * reactivation sends a new request until one succeeds.
     */
    override fun onActive() {
        super.onActive()
        initData()
    }

    private fun initData() {
        // With no requestJob set, nothing is requested and no error is emitted.
        requestJob?.also {
            // SpUtil.instance must be set before activation, because a null here throws on the
            // main thread, outside the try.
            Repository.sharedPrefUtil = SpUtil.instance!!

            CoroutineScope(Dispatchers.IO + it).launch {
                try {
                    val languages =
                        Repository.languages
                    val pack = Repository.packageName
                    val countryCode =
                        Repository.sharedPrefUtil.getString("COUNTRYCODE", "US")!!
                    val versionn =
                        Repository.sharedPrefUtil.getString("APPVERSION", "1.0.5")!!
                    val userid =
                        Repository.sharedPrefUtil.getString("USER_ID", "")!!
                    val apiService = Apifactory().apiService
                    val response =
                        apiService.getSeries(languages, countryCode, pageNo, versionn, userid, pack)
                    // Setting LiveData.value requires the main thread.
                    withContext(Dispatchers.Main) {
                        value = response
                        // Completing the parent job makes later launches into it start already
                        // cancelled, which stops further refetches.
                        it.complete()
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        e.printStackTrace()
                        Log.e("BaseRemoteRepo", "Call error: " + e.localizedMessage, e.cause)
                        if (e is HttpException) {
                            if (e.code() == 401) emitter.onError(ErrorType.SESSION_EXPIRED)
                            else emitter.onError(Repository.getErrorMessage(e.response()?.errorBody()))
                        } else if (e is SocketTimeoutException)
                            // SocketTimeoutException is a subclass of IOException, so it is tested
                            // first; otherwise timeouts would be reported as NETWORK.
                            emitter.onError(ErrorType.TIMEOUT)
                        else if (e is IOException)
                            emitter.onError(ErrorType.NETWORK)
                        else emitter.onError(ErrorType.UNKNOWN)
                    }
                }
            }
        }
    }
}
