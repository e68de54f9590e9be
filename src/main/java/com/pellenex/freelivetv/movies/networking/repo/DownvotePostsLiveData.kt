/*
 * Sends an up or down vote for an item keyed as "key_id" once an observer becomes active, exposing
 * the server's reply as a String. The call runs on Dispatchers.IO under the shared Repository.job
 * and reads USER_ID and APPVERSION from SpUtil. Results and errors are both handled on the main
 * thread: a success updates the value and a failure goes to the emitter as an ErrorType.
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

class DownvotePostsLiveData(private val id: String, private val upvote: Boolean,private val downvote: Boolean, private val emitter: RemoteErrorEmitter) :
    LiveData<String>() {
    /**
     * Snapshot of Repository.job taken at construction time.
     */
    private val requestJob = Repository.job
    /**
     * Fires on every transition to having an active observer, so each re-activation repeats the
     * vote until one succeeds. A null requestJob silently skips the call.
     */
    override fun onActive() {
        super.onActive()
        requestJob?.let { job->
            Repository.sharedPrefUtil = SpUtil.getInstance()!!
            // Using requestJob as the parent means cancelling it also cancels this request.
            CoroutineScope(Dispatchers.IO + job).launch {

                try {

                    val data = Apifactory().doLikeOrDislikePOST(Repository.sharedPrefUtil.getString("USER_ID")!!,id
                       ,Repository.sharedPrefUtil.getString("APPVERSION")!! ,"key_id",upvote,downvote)
                    // LiveData.value may only be set on the main thread, hence the switch before
                    // assigning.
                    withContext(Dispatchers.Main) {
                        this@DownvotePostsLiveData.value = data
                        Log.d("At repo" , data)
                        // This completes requestJob itself, which parents every launch made with
                        // it.
                        job.complete()
                    }
                }
                catch (ex: Exception) {
                    withContext(Dispatchers.Main) {
                        ex.printStackTrace()
                        // Logs ex.cause rather than ex, so the attached throwable is null when the
                        // exception has no cause.
                        Log.e("BaseRemoteRepo", "Call error: ${ex.localizedMessage}", ex.cause)
                        when (ex) {
                            is HttpException -> {
                                // A 401 becomes SESSION_EXPIRED; any other status, such as 500,
                                // has its error body, null when no response is attached, turned
                                // into an error by Repository.getErrorMessage.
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
