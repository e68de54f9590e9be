/*
 * Exposes a one-shot related-channels fetch as LiveData. onActive launches a coroutine on
 * Dispatchers.IO under Repository.job, reads country, version and user ID from shared preferences,
 * and calls the API service. The Response is published on the main thread and the job is
 * completed. Any exception is instead logged and mapped to an ErrorType or an error message for
 * the emitter. setValue is made public so outside code can also push a response.
 */
package com.pellenex.freelivetv.movies.networking.repo

import android.util.Log
import androidx.lifecycle.LiveData
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.models.livechannelmodel.LiveChannel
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
 * Fetches related channels each time the first observer becomes active, until a fetch succeeds.
 * Failures go to emitter and leave value unchanged.
 */
class RelatedChannelsLiveData(private val emitter: RemoteErrorEmitter) : LiveData<Response<ArrayList<LiveChannel>>>() {
    /**
     * Read once at construction, so later changes to Repository.job do not reach this instance.
     */
    private val requestJob = Repository.job

    /**
     * Widened from protected so callers can set the value directly; LiveData still requires this
     * call on the main thread.
     */
    public override fun setValue(value: Response<ArrayList<LiveChannel>>?) {
        super.setValue(value)
    }


    override fun onActive() {
        super.onActive()

        val job = requestJob

        // With no requestJob, nothing is fetched and value stays unset.
        job?.let {
            // This runs on the main thread before the try, so a null SpUtil.instance throws here
            // instead of reaching the emitter.
            Repository.sharedPrefUtil = SpUtil.instance!!
            CoroutineScope(Dispatchers.IO + it).launch {
                try {

                    val packageName = Repository.packageName
                    // Missing keys fall back to defaults, so with empty preferences the request
                    // goes out with "US", "1.0.5" and an empty user ID.
                    val countryCode = Repository.sharedPrefUtil.getString("COUNTRYCODE", "US")!!
                    val version = Repository.sharedPrefUtil.getString("APPVERSION", "1.0.5")!!
                    val userId = Repository.sharedPrefUtil.getString("USER_ID", "")!!

                    val apiService = Apifactory().apiService
                    val response = apiService.getRelatedLiveChannels(true, countryCode, version, userId, packageName)

                    // Publish the result on the main thread and finish the job
                    withContext(Dispatchers.Main) {
                        value = response
                        // Completing requestJob means later launches parented on it are
                        // cancelled at once, so reactivation does not refetch.
                        it.complete()
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        e.printStackTrace()
                        Log.e("BaseRemoteRepo", "Call error: " + e.localizedMessage, e.cause)
                        // SocketTimeoutException is tested before IOException because it is a
                        // subclass; with the order reversed, timeouts would be reported as
                        // NETWORK.
                        if (e is HttpException) {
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
