/*
 * Loads the list of music categories for the music screen and publishes the Retrofit response as
 * this LiveData's value. Each activation launches the request on an IO coroutine tied to the job
 * read from Repository.job. Language and package come from Repository, while country, app version
 * and user id come from shared preferences. Success sets the value and completes that job on the
 * main thread, and an exception is logged and turned into an ErrorType or a message for the
 * emitter.
 */
package com.pellenex.freelivetv.movies.networking.repo

import android.util.Log
import androidx.lifecycle.LiveData
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.models.music.MusicCategory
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

class MusicScreenLiveData(private val emitter: RemoteErrorEmitter): LiveData<Response<List<MusicCategory>>>() {
    /**
     * Read once when the instance is built, so this instance keeps the same job even if
     * Repository.job is later replaced.
     */
    private val requestJob = Repository.job
    override fun onActive() {
        super.onActive()
        // Fetches again each time the LiveData gains an active observer, until a fetch succeeds.
        // If requestJob is null, no request is made and the value stays unset.
        requestJob?.let {
            Repository.sharedPrefUtil = SpUtil.getInstance()!!
            // With requestJob as parent, cancelling that job also cancels this call.
            CoroutineScope(Dispatchers.IO + it).launch {
                try {
                    val service = Apifactory().apiService
                    val response = service.getMusicScreen(
                        userSelectedLanguage = Repository.languages,
                        countryCode = Repository.sharedPrefUtil.getString("COUNTRYCODE", "US")!!,
                        appVersion = Repository.sharedPrefUtil.getString("APPVERSION", "1.0.5")!!,
                        userId = Repository.sharedPrefUtil.getString("USER_ID", "")!!,
                        packageId = Repository.packageName
                    )

                    // Value and completion are applied on the main thread, as setValue requires,
                    // and completing the parent makes any later child launched on it cancel at
                    // once.
                    withContext(Dispatchers.Main) {
                        value = response
                        it.complete()
                    }
                }catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        e.printStackTrace()
                        Log.e("BaseRemoteRepo", "Call error: " + e.localizedMessage, e.cause)
                        // The timeout branch sits before IOException because
                        // SocketTimeoutException is one of its subclasses.
                        when (e) {
                            is HttpException -> {
                                if (e.code() == 401) {
                                    emitter.onError(ErrorType.SESSION_EXPIRED)
                                }else {
                                    val errorBody = e.response()?.errorBody()
                                    // Non-401 HTTP errors pass their possibly null error body to
                                    // Repository.getErrorMessage to obtain what is reported.
                                    emitter.onError(Repository.getErrorMessage(errorBody))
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
