/*
 * Loads the series genre list into a LiveData when it becomes active, running the request on the
 * IO dispatcher under the job taken from Repository and handling the outcome on Main. Success sets
 * the value and completes that job; any exception is mapped to an ErrorType for the emitter
 * instead.
 */
package com.pellenex.freelivetv.movies.networking.repo

import android.util.Log
import androidx.lifecycle.LiveData
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.models.Genre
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

class SeriesGenresLiveData(private val emitter: RemoteErrorEmitter): LiveData<Response<List<Genre>>>() {
    /**
     * Read once at construction; if Repository.job is null then, onActive never fetches.
     */
    private val requestJob = Repository.job
    override fun onActive() {
        super.onActive()
        requestJob?.let { theJob ->
            Repository.sharedPrefUtil= SpUtil.getInstance()!!
            // theJob is the parent, so cancelling it cancels the request, and once it has
            // completed a later launch is cancelled at once, so only failed loads are retried.
            CoroutineScope(IO + theJob).launch {
                try {
                  val response=Apifactory().apiService.getGenreSeries(Repository.languages,Repository.sharedPrefUtil.getString("COUNTRYCODE","US")!!
                       ,Repository.sharedPrefUtil.getString("APPVERSION","1.0.5")!!
                       ,Repository.sharedPrefUtil.getString("USER_ID","")!!,Repository.packageName)

                    // LiveData's value may only be set on the main thread.
                    withContext(Main) {

                        value = response
                        theJob.complete()
                    }
                } catch (e: Exception){
                    withContext(Main) {
                        // theJob is not completed here, so the next activation fetches again.
                        seriesGenreLoadError(e,emitter)
                    }
                }

            }

        }
    }
}

// Maps a failed call to the matching error type for the emitter
private fun seriesGenreLoadError(e: Exception, emitter: RemoteErrorEmitter) {
    e.printStackTrace()
    Log.e("BaseRemoteRepo", "Call error: " + e.localizedMessage, e.cause)
    // SocketTimeoutException is itself an IOException, so its branch must stay above the
    // IOException one or timeouts would report NETWORK.
    when (e) {
        is HttpException -> {
            if (e.code() == 401) {
                emitter.onError(ErrorType.SESSION_EXPIRED)
            } else {
                emitter.onError(Repository.getErrorMessage(e.response()?.errorBody()))
            }
        }
        is SocketTimeoutException -> emitter.onError(ErrorType.TIMEOUT)
        is IOException -> emitter.onError(ErrorType.NETWORK)
        else -> emitter.onError(ErrorType.UNKNOWN)
    }
}
