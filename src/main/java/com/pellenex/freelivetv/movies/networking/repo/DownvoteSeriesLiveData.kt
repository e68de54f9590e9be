/*
 * Submits a series vote as soon as the LiveData is observed and delivers the server's response
 * string to observers. Work runs on the IO dispatcher inside Repository.job with credentials taken
 * from SpUtil, then hops to the main thread. A successful reply becomes the value, and any
 * exception is classified into an ErrorType and passed to the emitter without touching the value.
 */
package com.pellenex.freelivetv.movies.networking.repo

import android.util.Log
import androidx.lifecycle.LiveData
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.networking.Apifactory
import com.pellenex.freelivetv.movies.networking.ErrorType
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class DownvoteSeriesLiveData(private val id: String, private val upvote: Boolean,private val downvote: Boolean, private val emitter: RemoteErrorEmitter) :
    LiveData<String>() {
    private val requestJob = Repository.job
    /**
     * Called whenever observers go from none to active, so the POST repeats on each re-activation
     * until one succeeds. Without requestJob nothing is sent or emitted.
     */
    override fun onActive() {
        super.onActive()
        requestJob?.let { job->
            Repository.sharedPrefUtil = SpUtil.getInstance()!!
            CoroutineScope(Dispatchers.IO + job).launch {

                try {

                    // Only this "series_id" argument differs from the movie and post variants;
                    // upvote and downvote pass through as given.
                    val data = Apifactory().doLikeOrDislikePOST(Repository.sharedPrefUtil.getString("USER_ID")!!,id
                      ,Repository.sharedPrefUtil.getString("APPVERSION")!!  ,"series_id",upvote,downvote)
                    withContext(Dispatchers.Main) {
                        this@DownvoteSeriesLiveData.value = data
                        Log.d("At repo" , data)
                        // Completes requestJob, not only this coroutine.
                        job.complete()
                    }
                }
                catch (ex: Exception) {
                    // Emitter callbacks run on the main thread, like the success path.
                    withContext(Dispatchers.Main) {
                        ex.printStackTrace()
                        Log.e("BaseRemoteRepo", "Call error: ${ex.localizedMessage}", ex.cause)
                        // Branch order matters: SocketTimeoutException extends IOException, so
                        // checking IOException first would hide TIMEOUT.
                        when (ex) {
                            is HttpException -> {
                                if (ex.code()==401){
                                    emitter.onError(ErrorType.SESSION_EXPIRED)
                                }else {
                                    // For non-401 errors the raw error body, null if Retrofit
                                    // attached no response, is handed to
                                    // Repository.getErrorMessage.
                                    val body = ex.response()?.errorBody()
                                    val error = Repository.getErrorMessage(body)
                                    emitter.onError(error)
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
