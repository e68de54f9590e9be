/*
 * Serves the games screen list as LiveData. On activation it gathers the language list, the
 * package name and preference values, then calls getGamesScreen on an IO coroutine parented to
 * Repository.job. On success it sets the Response on the main thread. Errors are mapped inline to
 * an ErrorType or a server message and sent to the emitter, using the same mapping
 * HomeErrorHandler applies.
 */
package com.pellenex.freelivetv.movies.networking.repo

import android.util.Log
import androidx.lifecycle.LiveData
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.models.game.gamesScreen.GamesResponseItem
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

class GamesScreenLiveData(private val emitter: RemoteErrorEmitter): LiveData<Response<ArrayList<GamesResponseItem>>>() {
    /**
     * Read once here, so this instance keeps the job that existed when it was built.
     */
    private val requestJob = Repository.job
    override fun onActive() {
        super.onActive()
        // Runs each time the first observer becomes active; nothing happens while requestJob
        // is null.
        requestJob?.also { theJob ->
            Repository.sharedPrefUtil = SpUtil.getInstance()!!
            CoroutineScope(Dispatchers.IO + theJob).launch {
                try {
                    // All inputs are read inside the try, so a null that trips a !! below is
                    // reported as UNKNOWN instead of escaping the coroutine.
                    val language = Repository.languages
                    val packageName = Repository.packageName
                    val countryCode = Repository.sharedPrefUtil.getString("COUNTRYCODE", "US")!!
                    val appVersion =
                        Repository.sharedPrefUtil.getString("APPVERSION", "1.0.5")!!
                    val user_id = Repository.sharedPrefUtil.getString("USER_ID", "")!!
                    // the second and the last parameter keep their defaults
                    val theResponse = Apifactory().apiService.getGamesScreen(
                        language,
                        countryCode = countryCode,
                        appVersion = appVersion,
                        userId = user_id,
                        packageId = packageName
                    )
                    withContext(Dispatchers.Main) {
                        setValue(theResponse)
                        // Only the success path completes the job, so a failed fetch can run again
                        // on the next activation.
                        theJob.complete()
                    }
                } catch (exc: Exception) {
                    withContext(Dispatchers.Main) {
                        exc.printStackTrace()
                        Log.e("BaseRemoteRepo", "Call error: ${exc.localizedMessage}", exc.cause)
                        // SocketTimeoutException is a subclass of IOException, so its branch must
                        // come first or timeouts would be reported as NETWORK.
                        when (exc) {
                            is HttpException -> {
                                // A 401 becomes SESSION_EXPIRED; any other code, for example 500,
                                // goes through Repository.getErrorMessage with the error body.
                                if (exc.code() == 401) {
                                     emitter.onError(ErrorType.SESSION_EXPIRED)
                                } else {
                                    // response() may be null, in which case a null body is passed
                                    // on.
                                    val responseBody = exc.response()?.errorBody()
                                     emitter.onError(Repository.getErrorMessage(responseBody))
                                }
                            }
                            is SocketTimeoutException -> {
                                  emitter.onError(ErrorType.TIMEOUT)
                            }
                            is IOException -> {
                                         emitter.onError(ErrorType.NETWORK)
                                     }
                            else -> {
                                // Anything not matched above, such as a NullPointerException, is
                                // reported as UNKNOWN.
                                emitter.onError(ErrorType.UNKNOWN)
                            }
                        }
                    }
                }


            }

        }
    }

}
