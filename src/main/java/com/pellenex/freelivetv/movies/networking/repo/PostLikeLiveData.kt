package com.pellenex.freelivetv.movies.networking.repo

import android.util.Log
import androidx.lifecycle.LiveData
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.models.PostLikeDislike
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

class PostLikeLiveData(private val body: PostLikeDislike, private val emitter: RemoteErrorEmitter) :
    LiveData<Response<String>>() {
    private val requestJob = Repository.job
    /**
     * Runs each time the observer count goes from zero to one, so every reactivation sends another
     * like request until one succeeds.
     */
    override fun onActive() {
        super.onActive()
        // With no requestJob set, nothing is sent and neither a value nor an error is emitted.
        requestJob?.let { job->
            Repository.sharedPrefUtil=SpUtil.getInstance()!!
            CoroutineScope(Dispatchers.IO + job).launch {
                try {
                    val response = Apifactory().apiService.postLike(body)
                    Log.e(Repository.TAG,"1onActive:"+response.code())
                    // LiveData's value setter must run on the main thread.
                    withContext(Dispatchers.Main) {
                        value = response
                        job.complete()
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        e.printStackTrace()
                        Log.e("BaseRemoteRepo", "Call error: ${e.localizedMessage}", e.cause)
                        // SocketTimeoutException is an IOException, so its branch must stay before
                        // the IOException one.
                        when (e) {
                            is HttpException -> {
                                //catch retrofit http error and emit
                                if (e.code() == 401) {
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
