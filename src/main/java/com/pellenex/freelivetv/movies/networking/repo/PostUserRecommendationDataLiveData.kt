/*
 * Sends the user's selected-movie recommendation to the API when this LiveData gains an observer,
 * and publishes the Retrofit response. onActive launches an IO coroutine on Repository.job. It
 * sets the response on the main thread and then completes that job. Failures set no value; they
 * are mapped to an ErrorType and passed to the emitter.
 */
package com.pellenex.freelivetv.movies.networking.repo

import android.util.Log
import androidx.lifecycle.LiveData
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.models.postrecommendation.SelectedMoviesPostResponse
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

class PostUserRecommendationDataLiveData(private val body: SelectedMoviesPostResponse?, private val emitter: RemoteErrorEmitter) :
    LiveData<Response<String>>() {
    /**
     * Read once at construction, so a later reassignment of Repository.job does not reach this
     * instance.
     */
    private val requestJob = Repository.job
    override fun onActive() {
        super.onActive()
        // A null requestJob means no request, no value and no error.
        requestJob?.let { job->
            Repository.sharedPrefUtil=SpUtil.getInstance()!!
            // Parenting on requestJob means cancelling that job also cancels this request.
            CoroutineScope(Dispatchers.IO + job).launch {
                try {
                    // A null body is passed on unchanged.
                    val response = Apifactory().apiService.postUserRecommendationData(body)
                    Log.e(Repository.TAG,"1onActive:"+response.code())
                    // LiveData values must be set on the main thread, which is why this switches
                    // from IO before assigning.
                    withContext(Dispatchers.Main) {
                        value = response
                        job.complete()
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        e.printStackTrace()
                        Log.e("BaseRemoteRepo", "Call error: ${e.localizedMessage}", e.cause)
                        // Branch order matters: SocketTimeoutException is a subclass of
                        // IOException, so checking IOException first would report timeouts as
                        // NETWORK.
                        when (e) {
                            is HttpException -> {
                                //catch retrofit http error and emit
                                if (e.code() == 401) {
                                    // Only status 401 maps to session expiry; every other HTTP
                                    // code takes its error from the response's error body through
                                    // Repository.getErrorMessage.
                                    emitter.onError(ErrorType.SESSION_EXPIRED)
                                } else {
                                    val errorBody = e.response()?.errorBody()
                                    emitter.onError(Repository.getErrorMessage(errorBody))
                                }
                            }
                            is SocketTimeoutException -> {
                                //catch timeout error and emit
                                emitter.onError(ErrorType.TIMEOUT)
                            }
                            is IOException -> {
                                //catch Input-Output error and emit
                                emitter.onError(ErrorType.NETWORK)
                            }
                            else -> {
                                //catch unknown error and emit
                                emitter.onError(ErrorType.UNKNOWN)
                            }
                        }
                    }
                }
            }
        }
    }
}
