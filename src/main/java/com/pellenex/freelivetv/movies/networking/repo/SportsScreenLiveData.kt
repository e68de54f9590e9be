package com.pellenex.freelivetv.movies.networking.repo

import android.util.Log
import androidx.lifecycle.LiveData
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.models.SportsResponse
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
 * Emits the sports screen list for Repository.languages once per requestJob; failures go to
 * emitter, not to value.
 */
class SportsScreenLiveData(private val emitter: RemoteErrorEmitter) :
    LiveData<Response<ArrayList<SportsResponse>>>() {
    private val requestJob = Repository.job

    override fun onActive() {
        super.onActive()
        // A null requestJob skips the request silently, with no value and no error.
        requestJob?.also {
            Repository.sharedPrefUtil = SpUtil.getInstance()!!
            // Tying the coroutine to requestJob lets cancelling that job cancel the request.
            CoroutineScope(Dispatchers.IO + it).launch {
                try {
                    val languages = Repository.languages
                    val packagename = Repository.packageName
                    val countryCode = Repository.sharedPrefUtil.getString("COUNTRYCODE", "US")!!
                    val version = Repository.sharedPrefUtil.getString("APPVERSION", "1.0.5")!!
                    val userId = Repository.sharedPrefUtil.getString("USER_ID", "")!!
                    val apiService = Apifactory().getApiService()
                    // The second and last parameters keep their interface defaults
                    val moviesResponse =
                        apiService.getSportsScreen(
                            languages,
                            countryCode = countryCode,
                            appVersion = version,
                            userId = userId,
                            packageId = packagename
                        )
                    // Switches to main because LiveData.value rejects other threads.
                    withContext(Dispatchers.Main) {
                        value = moviesResponse
                        // Completing the job makes later activations do nothing;
                        // the error branch leaves it open, so the next onActive retries.
                        it.complete()
                    }

                } catch (ex: Exception) {
                    withContext(Dispatchers.Main) {
                        ex.printStackTrace()
                        Log.e("BaseRemoteRepo", "Call error: ${ex.localizedMessage}", ex.cause)
                        // The order matters: SocketTimeoutException is an IOException and must be
                        // matched first.
                        when (ex) {
                            is HttpException -> {
                                if (ex.code() == 401) {
                                    emitter.onError(ErrorType.SESSION_EXPIRED)
                                } else {
                                    val errorBody = ex.response()?.errorBody()
                                    emitter.onError(Repository.getErrorMessage(errorBody))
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
