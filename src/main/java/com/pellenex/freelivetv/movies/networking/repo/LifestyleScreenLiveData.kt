/*
 * Fetches the lifestyle screen list when the LiveData gains its first active observer, reading
 * language, package, country code, app version and user id from Repository and shared preferences.
 * The call runs on the IO dispatcher. The raw Retrofit response becomes the value on the main
 * thread, and failures are mapped to ErrorType values for the RemoteErrorEmitter.
 */
package com.pellenex.freelivetv.movies.networking.repo

import android.util.Log
import androidx.lifecycle.LiveData
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.models.LifestyleResponse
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

class LifestyleScreenLiveData(
    private val emitter: RemoteErrorEmitter
) : LiveData<Response<ArrayList<LifestyleResponse>>>() {
    /**
     * Read once at construction, so reassigning Repository.job later does not change the job this
     * instance launches under.
     */
    private val requestJob = Repository.job

    /**
     * Made public so outside code can push a response; like LiveData.setValue it must run on the
     * main thread.
     */
    public override fun setValue(value: Response<ArrayList<LifestyleResponse>>?) {
        super.setValue(value)
    }


    /**
     * Runs each time the first observer becomes active, so every reactivation issues a fresh
     * request until one succeeds.
     */
    override fun onActive() {
        super.onActive()

        // With no requestJob, nothing is requested and neither a value nor an error is
        // emitted.
        val job = requestJob ?: return
        val emitter = emitter
        // Overwrites the shared Repository.sharedPrefUtil on each activation; if SpUtil has no
        // instance, !! throws here on the main thread before any request starts.
        Repository.sharedPrefUtil = SpUtil.getInstance()!!

        // Runs as a child of requestJob, so cancelling that job cancels this request.
        CoroutineScope(Dispatchers.IO + job).launch {
            try {
                val languages: String = Repository.languages
                val packagename: String = Repository.packageName
                // Absent keys use the defaults shown; a null from getString fails the !!, and the
                // catch below reports that as ErrorType.UNKNOWN.
                val countryCode: String = Repository.sharedPrefUtil.getString("COUNTRYCODE", "US")!!;
                val appVersion: String = Repository.sharedPrefUtil.getString("APPVERSION", "1.0.5")!!;
                val userId: String =Repository.sharedPrefUtil.getString("USER_ID", "")!!;
                var response = Apifactory().getApiService().getLifestyleScreen(
                    userSelectedLanguage = languages,
                    countryCode = countryCode,
                    appVersion = appVersion,
                    userId = userId,
                    packageId = packagename
                )
                // LiveData.value may only be set on the main thread. The job is completed
                // only after a successful post.
                withContext(Dispatchers.Main) {
                    value = response
                    job.complete()
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    e.printStackTrace()
                    Log.e("BaseRemoteRepo", "Call error: " + e.localizedMessage,e.cause)
                    // Only 401 maps to SESSION_EXPIRED; any other HTTP code, such as 500, is
                    // converted from the response's error body, passed as null when absent.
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
