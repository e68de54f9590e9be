/*
 * Posts a like or dislike for a movie when the LiveData gains an observer and publishes the
 * server's reply string. The request runs on the IO dispatcher as a child of Repository.job, using
 * the user id and app version stored in SpUtil. Both outcomes return to the main thread, where
 * success sets the value and failure is mapped to an ErrorType for the emitter, leaving the value
 * unset.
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

class DownvoteMovieLiveData(private val id: String, private val upvote: Boolean,private val downvote: Boolean, private val emitter: RemoteErrorEmitter) :
    LiveData<String>() {
    /**
     * Captured once at construction, so reassigning Repository.job later does not reach this
     * instance.
     */
    private val requestJob = Repository.job
    /**
     * Runs each time the first active observer attaches, so the POST is sent again on every
     * re-activation until one succeeds. If requestJob is null, nothing is sent and neither a
     * value nor an error is emitted.
     */
    override fun onActive() {
        super.onActive()
        requestJob?.let { job->
            Repository.sharedPrefUtil = SpUtil.getInstance()!!
            CoroutineScope(Dispatchers.IO + job).launch {

                try {

                    // A missing USER_ID or APPVERSION makes !! throw NullPointerException, which
                    // the catch reports as UNKNOWN.
                    val data = Apifactory().doLikeOrDislikePOST(Repository.sharedPrefUtil.getString("USER_ID")!!,id
                       ,Repository.sharedPrefUtil.getString("APPVERSION")!! ,"movie_id",upvote,downvote)
                    withContext(Dispatchers.Main) {
                        this@DownvoteMovieLiveData.value = data
                        Log.d("At repo" , data)
                        // Completes requestJob, which parents this launch, not just this
                        // coroutine.
                        job.complete()
                    }
                }
                catch (ex: Exception) {
                    withContext(Dispatchers.Main) {
                        ex.printStackTrace()
                        Log.e("BaseRemoteRepo", "Call error: ${ex.localizedMessage}", ex.cause)
                        // SocketTimeoutException is a subclass of IOException, so its branch must
                        // stay above the IOException one or timeouts would be reported as NETWORK.
                        when (ex) {
                            is HttpException -> {
                                if (ex.code()==401){
                                    emitter.onError(ErrorType.SESSION_EXPIRED)
                                }else {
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
