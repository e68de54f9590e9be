/*
 * Fetches a post's detail list on an IO coroutine when the first observer becomes active,
 * publishes the Response on the main thread, and then completes the shared job. Request values
 * come from Repository and from shared preferences, with defaults for missing keys. Any exception
 * is logged and reported to the emitter as SESSION_EXPIRED for HTTP 401, a parsed error message
 * for other HTTP codes, or TIMEOUT, NETWORK or UNKNOWN.
 */
package com.pellenex.freelivetv.movies.networking.repo

import androidx.lifecycle.LiveData
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.models.Posts
import com.pellenex.freelivetv.movies.networking.ErrorType
import com.pellenex.freelivetv.movies.networking.Apifactory
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response
import android.util.Log
import java.util.ArrayList

class PostDetailLiveData(val id:String, private val emitter: RemoteErrorEmitter) : LiveData<Response<ArrayList<Posts>>>() {
    /**
     * Read at construction; the same job is the parent of every request this instance launches.
     */
    private val requestJob = Repository.job

    /**
     * Once a success has completed the job, a coroutine launched under it starts out cancelled, so
     * later activations fetch nothing. After a failure the job stays active, so the next
     * activation retries.
     */
    override fun onActive() {
        super.onActive()
        // Without a job, no request is made.
        requestJob?.also { jobPointer ->
            Repository.sharedPrefUtil = SpUtil.getInstance()!!
            // Runs on IO and is cancelled along with the job made for this request.
            CoroutineScope(Dispatchers.IO + jobPointer).launch {
                try {
                    val language: String = Repository.languages
                    val packageName: String = Repository.packageName
                    // Absent keys default to "US", "1.0.5" and an empty user id, and the !!
                    // expects getString to return non-null for these.
                    val countryCode = Repository.sharedPrefUtil.getString("COUNTRYCODE", "US")!!
                    val appVersion = Repository.sharedPrefUtil.getString("APPVERSION", "1.0.5")!!
                    val uid = Repository.sharedPrefUtil.getString("USER_ID", "")!!
                    val response: Response<ArrayList<Posts>> = Apifactory().getApiService().getPostDetail(language, id, countryCode, appVersion, uid, packageName)
                    // update LiveData on a Main thread
                    withContext(Dispatchers.Main) {
                        value = response
                        // Completes this request's job after publishing, on success only; error paths
                        // leave it active.
                        jobPointer.complete()
                    }
                } catch (e: Exception) {
                    // Runs on the main thread so the emitter is called on the same thread as value
                    // updates; the value is left as it was.
                    withContext(Dispatchers.Main) {
                        e.printStackTrace()
                        Log.e("BaseRemoteRepo", "Call error: " + e.localizedMessage, e.cause)
                        when (e) {
                            is HttpException -> {
                                if (e.code() == 401)
                                    emitter.onError(ErrorType.SESSION_EXPIRED)
                                else
                                    emitter.onError(Repository.getErrorMessage(e.response()?.errorBody()))
                            }
                            else -> {
                                // Tested before IOException, which it extends; otherwise a timeout
                                // would be reported as NETWORK.
                                if (e is SocketTimeoutException)
                                    emitter.onError(ErrorType.TIMEOUT)
                                else if (e is IOException)
                                    emitter.onError(ErrorType.NETWORK)
                                else
                                    emitter.onError(ErrorType.UNKNOWN)
                            }
                        }
                    }
                }
            }

        }
    }
}
