/*
 * Sends a PostFavourite body to the API once the LiveData gains an active observer, and publishes
 * the Retrofit response as its value. The call runs on the IO dispatcher as a child of the Job
 * taken from Repository.job. On success the value is set and that Job is completed, both on the
 * main thread. Failures are never published as values: they are mapped to an ErrorType or a server
 * message and handed to the emitter on the main thread.
 */
package com.pellenex.freelivetv.movies.networking.repo

import android.util.Log
import androidx.lifecycle.LiveData
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.models.PostFavourite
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

class PostFavouriteLiveData (private val body : PostFavourite, private val emitter: RemoteErrorEmitter
) : LiveData<Response<String>>() {
    /**
     * This is read once, when the object is built, so a later reassignment of Repository.job does
     * not reach this instance.
     */
    private val requestJob = Repository.job

    override fun onActive() {
        super.onActive()

        // Without requestJob nothing is requested and this LiveData never emits. Each
        // activation sends the request again until one succeeds.
        requestJob?.let { theJob ->
            Repository.sharedPrefUtil = SpUtil.getInstance()!!

            CoroutineScope(Dispatchers.IO + theJob).launch {
                try {
                    val response = Apifactory().getApiService().setPostFavourite(body)
                    Log.e(Repository.TAG, "1onActive:${response.code()}")
                    // LiveData.value may only be set from the main thread, so the result is
                    // switched there before it is stored.
                    withContext(Dispatchers.Main){
                        value = response
                        theJob.complete()
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        e.printStackTrace()

                        Log.e("BaseRemoteRepo", "Call error: ${e.localizedMessage}", e.cause)
                        // SocketTimeoutException is a subclass of IOException, so its branch must
                        // come first or timeouts would be reported as NETWORK.
                        when (e) {
                            is HttpException -> {
                                //401 means user session expired.
                                if (e.code() == 401) {
                                    emitter.onError(ErrorType.SESSION_EXPIRED)
                                } else {
                                    val error = e.response()?.errorBody()
                                    emitter.onError(Repository.getErrorMessage(error))
                                }
                            }
                            is SocketTimeoutException -> {
                                emitter.onError(ErrorType.TIMEOUT)
                            }
                            is IOException -> {
                                emitter.onError(ErrorType.NETWORK)
                            }
                            else -> {
                                emitter.onError(ErrorType.UNKNOWN)
                            }
                        }

                    }
                }
            }
        }

    }

}
