/*
 * Fetches one page of posts for a category and exposes the Retrofit response to observers.
 * onActive runs each time the observer count goes from zero to one, so every reactivation sends a
 * new request. The request runs on the IO dispatcher under Repository's job. Both the result and
 * the error handling switch back to the main thread. A failure leaves the current value unchanged
 * and reports an ErrorType through the emitter.
 */
package com.pellenex.freelivetv.movies.networking.repo

import android.util.Log
import androidx.lifecycle.LiveData
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.models.Posts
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

class PostsByCategoryLiveData(
    private val category: String,
    private val pageNo: Int,
    private val emitter: RemoteErrorEmitter
) : LiveData<Response<List<Posts>>>() {
    /**
     * Read once at construction, so a later reassignment of Repository.job does not reach this
     * instance.
     */
    private val requestJob = Repository.job

    override fun onActive() {
        super.onActive()
        // With no requestJob nothing is fetched. The coroutine is that job's child, so
        // cancelling the job cancels the request.
        requestJob?.let { theJob ->
            Repository.sharedPrefUtil = SpUtil.getInstance()!!
            CoroutineScope(Dispatchers.IO + theJob).launch {
                try {
                    val languages = Repository.languages
                    val packageName = Repository.packageName
                    // Same defaults as the publisher fetch: "US", "1.0.5" and an empty user id
                    // when a key is absent.
                    val countryCode = Repository.sharedPrefUtil.getString("COUNTRYCODE","US")!!
                    val app_version = Repository.sharedPrefUtil.getString("APPVERSION","1.0.5")!!
                    val userId = Repository.sharedPrefUtil.getString("USER_ID","")!!

                    val apiService = Apifactory().getApiService()
                    // Arguments are positional, so their order must match the parameter order of
                    // getPostsByCategory.
                    val response = apiService.getPostsByCategory(languages,category, countryCode, pageNo, app_version, userId,packageName)
                    withContext(Dispatchers.Main) {
                        // setValue must run on the main thread, hence the switch from IO.
                        value = response
                    }
                } catch (t: Exception) {
                    withContext(Dispatchers.Main) {
                        t.printStackTrace()
                        Log.e(
                            "BaseRemoteRepo",
                            "Call error: ${t.localizedMessage}",
                            t.cause
                        )

                        // The timeout case is listed before IOException because
                        // SocketTimeoutException extends it. A 401 maps to SESSION_EXPIRED, and
                        // other HTTP codes use the error body.
                        when (t) {
                            is HttpException -> {
                                if (t.code() == 401) {
                                    emitter.onError(ErrorType.SESSION_EXPIRED)
                                } else {
                                    emitter.onError(
                                        Repository.getErrorMessage(
                                            t.response()?.errorBody()
                                        )
                                    )
                                }
                            }

                            is SocketTimeoutException -> {
                                emitter.onError(ErrorType.TIMEOUT)
                            }

                            is IOException -> emitter.onError(ErrorType.NETWORK)
                            else -> {
                                // Any other exception lands here, including a NullPointerException
                                // from the !! preference reads.
                                emitter.onError(ErrorType.UNKNOWN)
                            }
                        }
                    }
                }
            }
        }
    }
}
