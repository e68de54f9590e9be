/*
 * Loads the home screen item list when this LiveData becomes active and publishes the Response on
 * the main thread, running the request as a child of the shared Repository job. The request sends
 * the login flag, Repository.languages, the fixed section "home", the stored country code, app
 * version and user id, a fixed 0 and the package name. Exceptions are classified into an ErrorType
 * or a server message for the emitter, and value keeps its previous content.
 */
package com.pellenex.freelivetv.movies.networking.repo

import android.util.Log

import androidx.lifecycle.LiveData

import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.models.homie.HomieItem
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
 * Sets value to the home screen response while requestJob is set; failures go to emitter and
 * leave value untouched.
 */
class HomeScreenLiveData(private val emitter: RemoteErrorEmitter) :
    LiveData<Response<ArrayList<HomieItem>>>() {
    /**
     * Captured once when the instance is built, so replacing Repository.job afterwards has no
     * effect here.
     */
    private val requestJob = Repository.job

    /**
     * Made public so callers outside the class can push a response directly. LiveData still
     * requires this call on the main thread.
     */
    public override fun setValue(value: Response<ArrayList<HomieItem>>?) {
        super.setValue(value)
    }


    override fun onActive() {
        super.onActive()

        // When requestJob is null, no request starts. The job is the coroutine's parent, so
        // cancelling it cancels the call.
        requestJob?.let { theJob ->
            Repository.sharedPrefUtil = SpUtil.getInstance()!!

            CoroutineScope(Dispatchers.IO + theJob).launch {
                try{
                    val languages = Repository.languages
                    // Absent preferences use defaults: logged out, country US, version 1.0.5 and
                    // an empty user id.
                    val isUserLogged =
                        Repository.sharedPrefUtil.getBoolean("is_user_logged_in", false)
                    val packageName = Repository.packageName
                    val callingId = Repository.sharedPrefUtil.getString("COUNTRYCODE", "US")!!
                    val appVersion = Repository.sharedPrefUtil.getString("APPVERSION", "1.0.5")!!
                    val uid = Repository.sharedPrefUtil.getString("USER_ID", "")!!
                    val response = Apifactory()
                        .getApiService()
                        .getHomeScreen(
                            isUserLogged,
                            languages,
                            "home",
                            callingId,
                            appVersion,
                            uid,
                            0,
                            packageName
                        )
                    // setValue must run on the main thread. Only success completes theJob;
                    // after a failure it stays active for later launches.
                    withContext(Dispatchers.Main) {
                        value = response
                        theJob.complete()
                    }
                }
                catch (e : Exception){
                    withContext(Dispatchers.Main) {
                        e.printStackTrace()
                        Log.e("BaseRemoteRepo", "Call error: " + e.localizedMessage, e.cause)
                        // A 401 becomes SESSION_EXPIRED, and any other HTTP code turns its error
                        // body into a message through Repository.getErrorMessage. The timeout
                        // check must precede the IOException check, since SocketTimeoutException
                        // is an IOException.
                        if (e is HttpException) {
                            if (e.code() == 401) {
                                emitter.onError(ErrorType.SESSION_EXPIRED)
                            } else {
                                // Here e is already smart-cast to HttpException, so response() is
                                // reachable without a cast.
                                val errorBody = e.response()?.errorBody()
                                emitter.onError(Repository.getErrorMessage(errorBody))
                            }
                        } else if (e is SocketTimeoutException) {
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
