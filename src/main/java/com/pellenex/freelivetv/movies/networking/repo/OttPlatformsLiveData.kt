/*
 * Fetches the platform list on an IO coroutine whose parent is the job taken from Repository,
 * using the country code, app version and user id saved in preferences along with Repository's
 * package name. A successful response is set as value on the main thread and then the job is
 * completed. A failure is logged on the main thread and mapped to an ErrorType, which is passed to
 * the emitter. SpUtil must already hold an instance before an observer becomes active.
 */
package com.pellenex.freelivetv.movies.networking.repo

import android.util.Log
import androidx.lifecycle.LiveData
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.models.recommendation.PlatformListItem
import com.pellenex.freelivetv.movies.networking.ErrorType
import com.pellenex.freelivetv.movies.networking.Apifactory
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
 * Loads the platform list for the saved country whenever an observer becomes active, until a load
 * succeeds. Failures go to emitter and leave value unchanged.
 */
class OttPlatformsLiveData internal constructor(
    private val emitter: RemoteErrorEmitter
) : LiveData<Response<ArrayList<PlatformListItem>>>() {
    /**
     * Read once at construction, so a later change to Repository.job does not reach this instance.
     */
    private val requestJob = Repository.job

    override fun onActive() {
        super.onActive()
        // No request is made while requestJob is null. The job parents the call, so cancelling
        // it cancels the request.
        requestJob?.also { job ->

            Repository.sharedPrefUtil = SpUtil.getInstance()!!
            CoroutineScope(IO + job).launch {
                try {
                    // Missing preferences fall back to "US", "1.0.5" and an empty user id. A null
                    // from getString makes the !! throw, which ends in the UNKNOWN branch below.
                    val countryCode =  Repository.sharedPrefUtil.getString("COUNTRYCODE","US")!!
                    val packageName = Repository.packageName
                    val appVersion =  Repository.sharedPrefUtil.getString("APPVERSION","1.0.5")!!
                    val userId =  Repository.sharedPrefUtil.getString("USER_ID","")!!
                    val response = Apifactory().getApiService().getOttPlatformsList(countryCode,appVersion,userId,packageName)
                    // The value setter of LiveData must run on the main thread, so the result is
                    // published inside withContext(Main).
                    withContext(Main) {
                        value = (response)
                        // With the job complete, later launches under it start cancelled, so after
                        // a success further activations do not fetch again.
                        job.complete()
                    }
                } catch (e: Exception) {
                    withContext(Main) {
                        e.printStackTrace()
                        Log.e("BaseRemoteRepo", "Call error: ${e.localizedMessage}", e.cause)


                        // SocketTimeoutException is a subclass of IOException, so it must be
                        // matched before IOException to report TIMEOUT.
                        when (e) {
                            is HttpException -> {
                                // Only 401 maps to SESSION_EXPIRED. Any other code, such as 500,
                                // hands the error body, which may be null, to
                                // Repository.getErrorMessage.
                                if(e.code()==401)
                                {
                                    emitter.onError(ErrorType.SESSION_EXPIRED)
                                }
                                else
                                {
                                    emitter.onError(Repository.getErrorMessage(e.response()?.errorBody()))
                                }
                            }
                            is SocketTimeoutException -> {
                                emitter.onError(ErrorType.TIMEOUT)
                            }
                            is IOException -> {
                                emitter.onError(ErrorType.NETWORK)

                            }
                            else -> emitter.onError(ErrorType.UNKNOWN)


                        }
                    }
                }
            }
        }
    }

}
