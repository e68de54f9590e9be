/*
 * Fetches the playlist of the music category whose id is given at construction and publishes the
 * Retrofit response as this LiveData's value. onActive launches the call on an IO coroutine
 * parented to the job taken from Repository.job. It then switches to the main thread to set the
 * value and complete that job, while failures are instead mapped to an ErrorType or a message for
 * the emitter.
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

/**
 * Runs each time the LiveData gains an active observer, so every new active observer fetches
 * again until a fetch succeeds. With no requestJob, nothing is requested.
 */
class MusicCategoryPlaylistLiveData(private val id: String, private val emitter: RemoteErrorEmitter) : LiveData<Response<MusicCategory>> () {
    /**
     * Captured once at construction, so a later reassignment of Repository.job does not reach this
     * instance.
     */
    private val requestJob = Repository.job
    override fun onActive() {
        super.onActive()
        requestJob?.let { job ->
            Repository.sharedPrefUtil = SpUtil.getInstance()!!
            // requestJob is the parent here, so cancelling it cancels this request.
            CoroutineScope(Dispatchers.IO + job).launch {
                try {
                    val service = Apifactory().apiService
                    // Missing preference keys fall back to the defaults given here.
                    val playlist = service.getMusicCategoryPlaylist(
                        userSelectedLanguage = Repository.languages,
                        categoryId = id,
                        countryCode = Repository.sharedPrefUtil.getString("COUNTRYCODE", "US")!!,
                        appVersion = Repository.sharedPrefUtil.getString("APPVERSION", "1.0.5")!!,
                        userId = Repository.sharedPrefUtil.getString("USER_ID", "")!!,
                        packageId = Repository.packageName
                    )
                    // setValue is only allowed on the main thread, so the result is handed over
                    // through Dispatchers.Main.
                    withContext(Dispatchers.Main) {
                        value = playlist
                        // Once this parent is complete, children launched on it are cancelled
                        // before running, which is what stops later fetches.
                        job.complete()
                    }
                }catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        e.printStackTrace()
                        Log.e("BaseRemoteRepo", "Call error: " + e.localizedMessage, e.cause)
                        // SocketTimeoutException extends IOException, so its branch must precede
                        // the IOException one or timeouts would be reported as NETWORK.
                        when (e) {
                            is HttpException -> {
                                if (e.code() == 401) {
                                    emitter.onError(ErrorType.SESSION_EXPIRED)
                                }else {
                                    val errorBody = e.response()?.errorBody()
                                    // Other HTTP codes get a message built by
                                    // Repository.getErrorMessage from the error body, which may be
                                    // null.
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
