package com.pellenex.freelivetv.movies.networking.repo

import android.util.Log
import androidx.lifecycle.LiveData
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.models.ott.OttPlatformItem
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

/**
 * Fetches the OTT platform data for id each time an observer becomes active until a fetch
 * succeeds, publishing the response as value or reporting failures through emitter.
 */
class OttPlatformDataLiveData internal constructor(
    private val id: String,
    private val emitter: RemoteErrorEmitter
) : LiveData<Response<ArrayList<OttPlatformItem>>>() {
    private val requestJob = Repository.job

    override fun onActive() {
        super.onActive()
        // Without requestJob nothing is fetched. SpUtil must already hold an instance, since a
        // null one throws before the catch below.
        requestJob?.also { job ->

            Repository.sharedPrefUtil = SpUtil.getInstance()!!
            CoroutineScope(IO + job).launch {
                try {
                    val laungage = Repository.languages
                    val packageName = Repository.packageName
                    // Missing preferences fall back to "US", "1.0.5" and an empty user id.
                    val countryCode = Repository.sharedPrefUtil.getString("COUNTRYCODE","US")!!
                    val appVersion =  Repository.sharedPrefUtil.getString("APPVERSION","1.0.5")!!
                    val userId =  Repository.sharedPrefUtil.getString("USER_ID","")!!
                    val response = Apifactory().getApiService().getOttPlatform(laungage,id,countryCode,appVersion,userId,packageName)

                    // LiveData.setValue must run on the main thread.
                    withContext(Main) {
                        value = (response)
                        // Completing requestJob after publishing means coroutines later
                        // launched with it as parent are cancelled at start.
                        job.complete()
                    }
                } catch (e: Exception) {
                    withContext(Main) {
                        e.printStackTrace()
                        Log.e("BaseRemoteRepo", "Call error: ${e.localizedMessage}", e.cause)

                        // Map the failure to the error type reported to the emitter
                        when (e) {
                            is HttpException -> {
                                // A 401 means the session expired. Other HTTP codes are mapped
                                // from the error body.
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
                                // This branch must stay above IOException, its superclass, or
                                // timeouts would be reported as NETWORK.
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
