/*
 * Fetches one OTT series' details on an IO coroutine whenever this LiveData gains its first active
 * observer, and publishes the retrofit Response on the main thread. Request values come from
 * Repository fields and from shared preferences, which fall back to defaults when a key is absent.
 * Failures are logged and turned into an ErrorType or a parsed error message for the emitter, and
 * the value is left unchanged. The job is never completed here, so each reactivation starts
 * another request.
 */
package com.pellenex.freelivetv.movies.networking.repo

import android.util.Log
import androidx.lifecycle.LiveData
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.models.ott.OttSeriesDetails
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

class OttSeriesDetailsLiveData(val movieId:String,val emitter: RemoteErrorEmitter): LiveData<Response<OttSeriesDetails>>() {
    /**
     * Read once at construction, so later changes to Repository.job do not affect this instance.
     */
    private val requestJob = Repository.job

    /**
     * Public so code outside the class can set the value, but LiveData still requires the caller
     * to be on the main thread.
     */
    public override fun setValue(value: Response<OttSeriesDetails>?) {
        super.setValue(value)
    }

    /**
     * Called when the count of active observers goes from zero to one, so each such transition
     * launches a fresh request.
     */
    override fun onActive() {
        Log.e(Repository.TAG,"onActive:1")
        super.onActive()
        // With no requestJob, nothing is requested and the value stays unset.
        requestJob?.also { jobPointer ->
            Repository.sharedPrefUtil = SpUtil.getInstance()!!
            // requestJob is the parent, so cancelling it also cancels this request.
            CoroutineScope(Dispatchers.IO + jobPointer).launch {
                Log.e(Repository.TAG,"onActive:2")
                try {
                    val language: String = Repository.languages
                    val packageName: String = Repository.packageName
                    // Missing keys fall back to "US", "1.0.5" and an empty user id.
                    val countryCode = Repository.sharedPrefUtil.getString("COUNTRYCODE", "US")!!
                    val appVersion = Repository.sharedPrefUtil.getString("APPVERSION", "1.0.5")!!
                    val uid = Repository.sharedPrefUtil.getString("USER_ID", "")!!
                    val response: Response<OttSeriesDetails> = Apifactory().getApiService().getOttSeriesDetails(language, movieId, countryCode, appVersion, uid, packageName)
                    // update LiveData on a Main thread
                    withContext(Dispatchers.Main) {
                        value = response
                    }
                } catch (e: java.lang.Exception) {
                    // Switches to the main thread so the emitter's callbacks run on the same
                    // thread as value updates.
                    withContext(Dispatchers.Main) {
                        e.printStackTrace()
                        Log.e("BaseRemoteRepo", "Call error: " + e.localizedMessage, e.cause)
                        when (e) {
                            is HttpException -> {
                                if (e.code() == 401)
                                    emitter.onError(ErrorType.SESSION_EXPIRED)
                                else
                                    emitter.onError(Repository.getErrorMessage(e.response()?.errorBody()))
                            }
                            else -> {
                                // SocketTimeoutException is an IOException, so it must be tested
                                // first, or a timeout would be reported as NETWORK.
                                if (e is SocketTimeoutException)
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
    }
}
