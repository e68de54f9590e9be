/*
 * Loads details for one live channel, identified by id, whenever the LiveData gains its first
 * active observer, using app version, user id and package name. The request runs under
 * Repository.job on the IO dispatcher. The response is posted as the value on the main thread;
 * failures are mapped to ErrorType values and sent to the emitter instead.
 */
package com.pellenex.freelivetv.movies.networking.repo

import android.util.Log
import androidx.lifecycle.LiveData
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.models.livechannelmodel.LiveChannel
import com.pellenex.freelivetv.movies.networking.Apifactory
import com.pellenex.freelivetv.movies.networking.ErrorType
import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response

class LiveChannelDetailsLiveData(
    private val id: String,
    private val emitter: RemoteErrorEmitter
) : LiveData<Response<ArrayList<LiveChannel>>>() {
    /**
     * Captured when the instance is built; a later change to Repository.job is not seen here.
     */
    private val requestJob = Repository.job

    override fun onActive() {
        super.onActive()
        // Without requestJob the request is skipped silently: observers get no value
        // and the emitter gets no error.
        val job = requestJob ?: return
        val id = id
        val emitter = emitter
        // Forces the SpUtil instance into shared Repository state; a missing instance throws on
        // the main thread before the coroutine is launched.
        Repository.sharedPrefUtil = SpUtil.getInstance()!!

        CoroutineScope(Dispatchers.IO + job).launch {
            try {
                val packagename: String = Repository.packageName
                // Unlike the lifestyle request, no language or country code is sent, only the post
                // id and these identity fields.
                val appVersion: String = Repository.sharedPrefUtil.getString("APPVERSION", "1.0.5")!!;
                val userId: String =Repository.sharedPrefUtil.getString("USER_ID", "")!!;
                var response = Apifactory().getApiService().getLiveChannelDetails(
                    postId = id,
                    appVersion = appVersion,
                    userId = userId,
                    packageId = packagename
                )
                withContext(Dispatchers.Main) {
                    value = response
                    job.complete()
                }
            } catch (e: Exception) {
                // On failure no value is set, so observers keep any earlier response and only the
                // emitter hears of the error.
                withContext(Dispatchers.Main) {
                    e.printStackTrace()
                    Log.e("BaseRemoteRepo", "Call error: " + e.localizedMessage,e.cause)
                    if (e is HttpException) {
                        if (e.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                            emitter.onError(ErrorType.SESSION_EXPIRED)
                        } else {
                            emitter.onError(Repository.getErrorMessage(e.response()?.errorBody()))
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
