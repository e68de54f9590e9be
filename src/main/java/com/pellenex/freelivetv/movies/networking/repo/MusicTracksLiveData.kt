/*
 * Provides a LiveData that fetches the music tracks for one id when it gains an active observer.
 * The request runs on the IO dispatcher with languages and package name from Repository, and app
 * version and user id from shared preferences. On success the Retrofit response becomes the value
 * on the main thread and the shared job is completed. Any thrown exception is logged and mapped to
 * an ErrorType, which goes to the emitter instead of the value.
 */
package com.pellenex.freelivetv.movies.networking.repo

import android.util.Log
import androidx.lifecycle.LiveData
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.models.music.Tracks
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

class MusicTracksLiveData(
    private val id: String,
    private val emitter: RemoteErrorEmitter
) : LiveData<Response<ArrayList<Tracks>>>() {
    /**
     * Read once at construction, so a later change to Repository.job does not affect this
     * instance.
     */
    private val requestJob = Repository.job

    override fun onActive() {
        super.onActive()
        // With no requestJob nothing is fetched; the launch is a child of this job, so
        // cancelling the job cancels the request.
        requestJob?.also { mJob ->
            Repository.sharedPrefUtil = SpUtil.instance!!
            CoroutineScope(Dispatchers.IO + mJob).launch {
                try {

                    val languages = Repository.languages
                    val packageName = Repository.packageName
                    // Stored values are used when present, otherwise the given defaults.
                    val appVersion = Repository.sharedPrefUtil.getString("APPVERSION", "1.0.5")!!
                    val userID = Repository.sharedPrefUtil.getString("USER_ID", "")!!

                    val response = Apifactory().getApiService().getTracks(languages,id,appVersion,userID,packageName)
                    // LiveData.value may only be set on the main thread, hence the switch from IO.
                    withContext(Dispatchers.Main) {
                        value = response
                        // Only the success path completes the job; the error branches leave it as
                        // it is.
                        mJob.complete()
                        Log.d("000___",response.toString())
                    }
                } catch (exception: java.lang.Exception) {
                    withContext(Dispatchers.Main) {
                        exception.printStackTrace()
                        Log.e("BaseRemoteRepo","Call error: "+exception.localizedMessage,exception.cause)
                        // SocketTimeoutException is itself an IOException, so its branch must come
                        // first or timeouts would be reported as NETWORK.
                        when (exception) {
                            is HttpException -> {
                                if (exception.code() == 401) {
                                    emitter.onError(ErrorType.SESSION_EXPIRED)
                                } else {
                                    // The error body can be null when the exception carries no
                                    // response; it is passed on as is.
                                    val body = exception.response()?.errorBody()
                                    emitter.onError(Repository.getErrorMessage(body))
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
