/*
 * Loads the latest streams for the stored country and exposes the response as LiveData. On each
 * activation, onActive runs one API call on IO with the preference values and package name, under
 * the job read from Repository. The result is set on the main thread, and the job is then
 * completed, which makes every later launch under it cancel immediately. Exceptions are logged and
 * sent to the emitter as an error type or a server message.
 */
package com.pellenex.freelivetv.movies.networking.repo

import android.util.Log
import androidx.lifecycle.LiveData
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.models.game.gamesViewAll.latestGames.LatestStreamViewAllItem
import com.pellenex.freelivetv.movies.networking.Apifactory
import com.pellenex.freelivetv.movies.networking.ErrorType
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response

/**
 * Loads the latest streams for the stored country each time an observer becomes active, until a
 * load succeeds.
 */
class LatestStreamsLiveData(private val emitter: RemoteErrorEmitter) :
    LiveData<Response<ArrayList<LatestStreamViewAllItem>>>() {
    /**
     * Read once when the LiveData is created, not on each activation.
     */
    private val requestJob = Repository.job
    override fun onActive() {
        super.onActive()

        // Skips the request when requestJob is null. The child coroutine is cancelled along
        // with that job.
        requestJob?.also { job ->
            Repository.sharedPrefUtil = SpUtil.getInstance()!!
            CoroutineScope(IO + job).launch {
                try {
                    val countryCode = Repository.sharedPrefUtil.getString("COUNTRYCODE", "US")!!
                    val packageName = Repository.packageName
                    val appVersion = Repository.sharedPrefUtil.getString("APPVERSION", "1.0.5")!!
                    val userId = Repository.sharedPrefUtil.getString("USER_ID", "")!!
                    val call = Apifactory().apiService
                    val response = call.getLatestStreams(countryCode,appVersion,userId, packageName)
                    // Main is required for setting value. Completing the job here is what stops
                    // further loads after the first success.
                    withContext(Main) {
                        value = response
                        job.complete()
                    }
                } catch (e: java.lang.Exception) {
                    withContext(Main) {
                        e.printStackTrace()
                        Log.e("BaseRemoteRepo", "Call error: ${e.localizedMessage}", e.cause)
                        // HTTP 401 maps to SESSION_EXPIRED. Any other HTTP status forwards the
                        // message parsed from the error body.
                        if (e is HttpException) {
                            if (e.code() == 401) {
                                emitter.onError(ErrorType.SESSION_EXPIRED)
                            } else {
                                val errorMsg = Repository.getErrorMessage(e.response()?.errorBody())
                                emitter.onError(errorMsg)
                            }
                        } else if (e is SocketTimeoutException) {
                            // A timeout is matched before the general IOException case because it
                            // is a subclass of IOException.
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
