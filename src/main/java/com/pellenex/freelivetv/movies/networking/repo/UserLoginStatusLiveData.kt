/*
 * Requests the user's login status with the app version, user id and package name, and publishes
 * the Retrofit response to observers. onActive triggers initData, which launches an IO coroutine
 * under Repository.job and calls getUserLoginStatus. On success it sets the value on the main
 * thread and completes the job. Any exception is instead logged and mapped to an ErrorType sent
 * through the emitter.
 */
package com.pellenex.freelivetv.movies.networking.repo

import android.util.Log
import androidx.lifecycle.LiveData
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.models.loginstatus.UserLoginStatus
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

class UserLoginStatusLiveData internal constructor(
    private val emitter: RemoteErrorEmitter
) : LiveData<Response<UserLoginStatus>>() {
    /**
     * Captured at construction, so replacing Repository.job later does not change which job this
     * instance uses.
     */
    private val requestJob = Repository.job

    override fun onActive() {
        super.onActive()
        initData()
    }

    /**
     * This runs on every reactivation from onActive, so each one issues a fresh status request
     * until one succeeds. A null requestJob skips the call and emits no error.
     */
    private fun initData() {
        requestJob?.also {
            Repository.sharedPrefUtil = SpUtil.instance!!
            // Launching as a child of the job means that cancelling that job also cancels this
            // request.
            CoroutineScope(Dispatchers.IO + it).launch {
                try {
                    val pack =
                        Repository.packageName
                    val versionn =
                        Repository.sharedPrefUtil.getString("APPVERSION", "1.0.5")!!
                    val userid =
                        Repository.sharedPrefUtil.getString("USER_ID", "")!!
                    val apiService = Apifactory().apiService
                    val response =
                        apiService.getUserLoginStatus(versionn, userid, pack)
                    withContext(Dispatchers.Main) {
                        value = response
                        it.complete()
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        e.printStackTrace()
                        // Log.e receives e.cause, not e, as its throwable, and the full trace
                        // comes from printStackTrace.
                        Log.e("BaseRemoteRepo", "Call error: " + e.localizedMessage, e.cause)
                        if (e is HttpException) {
                            // A 401 becomes SESSION_EXPIRED, and any other HTTP status hands the
                            // error body, which may be null, to Repository.getErrorMessage.
                            if (e.code() == 401) emitter.onError(ErrorType.SESSION_EXPIRED)
                            else emitter.onError(Repository.getErrorMessage(e.response()?.errorBody()))
                        } else if (e is SocketTimeoutException)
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
