/*
 * Loads the user's platform list in the background when this LiveData gains an active observer.
 * The request sends the country, app version and user id from shared preferences, along with
 * Repository.packageName, to getUserPlatforms. A successful response becomes the value on the main
 * thread, and then the shared job is completed. A failure is logged and mapped to an ErrorType for
 * the emitter. Repository.job is read once at construction, so a job assigned later is not seen by
 * this instance.
 */
package com.pellenex.freelivetv.movies.networking.repo

import android.util.Log
import androidx.lifecycle.LiveData
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.models.userspecific.UserSpecificPlatformItem
import com.pellenex.freelivetv.movies.networking.Apifactory
import com.pellenex.freelivetv.movies.networking.ErrorType
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response

/**
 * Fetches the user's platforms each time the LiveData gains an active observer until a fetch
 * succeeds, but only while requestJob is non-null.
 */
internal class UserRecommendedOttPlatformLiveData(private val emitter: RemoteErrorEmitter) : LiveData<Response<ArrayList<UserSpecificPlatformItem>>>() {
    /**
     * Captured when the instance is built; the launch below runs as a child of this job, so
     * cancelling the job also cancels a fetch in flight.
     */
    private val requestJob = Repository.job
    override fun onActive() {
        super.onActive()
        val job=requestJob
        if(job!=null) {
            // The helper is refreshed before each fetch; the !! throws here, outside the try, if
            // getInstance returns null.
            Repository.sharedPrefUtil=SpUtil.getInstance()!!
            CoroutineScope(Dispatchers.IO+job).launch {
                try {
                    // Each preference falls back to its default when unset, for example country US
                    // and version 1.0.5.
                    val country = Repository.sharedPrefUtil.getString("COUNTRYCODE", "US")!!
                    val packageName = Repository.packageName
                    val appVersionCode = Repository.sharedPrefUtil.getString("APPVERSION", "1.0.5")!!
                    val userId = Repository.sharedPrefUtil.getString("USER_ID", "")!!
                    val responseData = Apifactory().getApiService().getUserPlatforms(country, appVersionCode, userId, packageName)
                    // LiveData.value may only be set on the main thread, so the result is switched
                    // to Main, and the job is completed only after a successful fetch.
                    withContext(Dispatchers.Main) {
                        value = responseData
                        job.complete()
                    }
                } catch (e: Exception) {
                    // Failures are also handled on Main, so emitter callbacks run on the main
                    // thread; no value is published and the job is left incomplete.
                    withContext(Dispatchers.Main) {
                        e.printStackTrace()
                        Log.e("BaseRemoteRepo", "Call error: ${e.localizedMessage}", e.cause)
                        // SocketTimeoutException is a subclass of IOException, so its branch must
                        // come first to yield TIMEOUT rather than NETWORK.
                        when (e) {
                            is HttpException -> {
                                // A 401 maps directly to SESSION_EXPIRED; any other code, such as
                                // 500, is classified from its error body by
                                // Repository.getErrorMessage.
                                when (e.code()) {
                                    401 -> emitter.onError(ErrorType.SESSION_EXPIRED)
                                    else -> {
                                        val errorBody = e.response()?.errorBody()
                                        val errorType = Repository.getErrorMessage(errorBody)
                                        emitter.onError(errorType)
                                    }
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
