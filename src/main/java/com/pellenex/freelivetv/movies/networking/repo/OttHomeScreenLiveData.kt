/*
 * Loads the OTT home screen items when the LiveData becomes active, then either publishes the
 * Retrofit response or routes the failure to the RemoteErrorEmitter. Inputs come from Repository
 * (languages, packageName) and from SpUtil preferences (country code, app version, USER_ID). The
 * call runs on Dispatchers.IO under the shared Repository job, and the result is set on Main
 * before that job is completed. Error handling is the same as in the genre loader and in
 * ottMovSerViewAllError.
 */
package com.pellenex.freelivetv.movies.networking.repo

import android.util.Log
import androidx.lifecycle.LiveData
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.models.ott.OttHomeItem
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
import java.util.ArrayList

class OttHomeScreenLiveData(
    private val emitter: RemoteErrorEmitter
): LiveData<Response<ArrayList<OttHomeItem>>>() {
    /**
     * Captured at construction; if Repository.job is null at that point, onActive never makes a
     * request for this instance.
     */
    private val requestJob = Repository.job
    override fun onActive() {
        super.onActive()

        // Runs on every change from no active observers to one. Nothing is fetched while
        // requestJob is null.
        requestJob?.let { theJob ->
            Repository.sharedPrefUtil = SpUtil.getInstance()!!

            CoroutineScope(Dispatchers.IO + (theJob)).launch {
                try {
                    val lang = Repository.languages

                    val pkgName = Repository.packageName

                    // Country defaults to "US" and app version to "1.0.5" when the keys are
                    // absent.
                    val country = Repository.sharedPrefUtil.getString(
                        "COUNTRYCODE", "US")!!
                    val appVersion =
                        Repository.sharedPrefUtil.getString("APPVERSION", "1.0.5")!!
                    val watchCount = Repository.sharedPrefUtil.getString("USER_ID", "")!!
                    // The second and the last parameter keep their defaults
                    val remoteResponse = Apifactory().apiService.getOttHome(
                        lang,
                        countryCode = country,
                        appVersion = appVersion,
                        userId = watchCount,
                        packageId = pkgName
                    )
                    // The value is published before complete(), on Main as the LiveData setter
                    // requires; complete() then lets the shared job finish once its children end.
                    withContext(Dispatchers.Main) {
                        value = remoteResponse
                        theJob.complete()
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        e.printStackTrace()
                        Log.e("BaseRemoteRepo", "Call error: "+e.localizedMessage, e.cause)
                        if (e is HttpException) {
                            if (e.code() == 401) {
                                emitter.onError(ErrorType.SESSION_EXPIRED)
                            } else {
                                val error = e.response()?.errorBody()
                                val decodedString = Repository.getErrorMessage(error)
                                emitter.onError(decodedString)
                            }
                        } else if (e is SocketTimeoutException) {
                            emitter.onError(ErrorType.TIMEOUT)
                        } else if (e is IOException) {
                            emitter.onError(ErrorType.NETWORK)
                        }else{
                            emitter.onError(ErrorType.UNKNOWN)
                        }
                    }
                }
            }
        }
    }
}
