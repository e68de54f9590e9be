/*
 * Fetches the series screen whenever an observer becomes active and publishes the Retrofit
 * response as this LiveData's value. onActive reads the language and package values from
 * Repository along with three stored preferences. It runs the call on the IO dispatcher under
 * Repository's job, then switches to the main thread to set the value or to report an ErrorType
 * through the emitter.
 */
package com.pellenex.freelivetv.movies.networking.repo

import android.util.Log
import androidx.lifecycle.LiveData
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.models.newmoviserresponse.DynamicSeriesResponseItem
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

class SeriesScreenLiveData(val emitter: RemoteErrorEmitter):
    LiveData<Response<ArrayList<DynamicSeriesResponseItem>>>() {
    /**
     * This is read once at construction, so if Repository later replaces its job, this instance
     * keeps the old reference.
     */
    private val requestJob = Repository.job

    /**
     * This widens the protected base method to public. Callers must still invoke it on the main
     * thread.
     */
    public override fun setValue(value: Response<ArrayList<DynamicSeriesResponseItem>>?) {
        super.setValue(value)
    }


    /**
     * LiveData calls this each time the active observer count rises from zero to one, so every
     * such transition starts a new request.
     */
    override fun onActive() {
        super.onActive()
        // If requestJob is null, nothing is fetched. The job is the coroutine's parent, so
        // cancelling it cancels the request.
        requestJob?.let { job ->
            Repository.sharedPrefUtil = SpUtil.getInstance()!!
            CoroutineScope(Dispatchers.IO + job).launch {
                try {
                    val languages = Repository.languages
                    val packageName = Repository.packageName
                    // When a preference is missing, the defaults are US, version 1.0.5 and an
                    // empty user id.
                    val countryCode = Repository.sharedPrefUtil.getString("COUNTRYCODE", "US")!!
                    val appVersion = Repository.sharedPrefUtil.getString("APPVERSION", "1.0.5")!!
                    val user_id = Repository.sharedPrefUtil.getString("USER_ID", "")!!
                    val response = Apifactory().getApiService()
                        .getSeriesScreen(countryCode = countryCode,userSelectedLanguage = languages, packageId =packageName, userId= user_id, appVersion = appVersion)
                    withContext(Dispatchers.Main){
                        value  = response
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        e.printStackTrace()
                        Log.e("BaseRemoteRepo", "Call error: ${e.localizedMessage}", e.cause)
                        // SocketTimeoutException extends IOException, so its branch must come
                        // first, or timeouts would be reported as NETWORK.
                        when (e) {
                            is HttpException -> {
                                // Other HTTP codes pass the error body, which may be null, to
                                // Repository.getErrorMessage.
                                if (e.code() == 401) {
                                    emitter.onError(ErrorType.SESSION_EXPIRED)
                                } else {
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
