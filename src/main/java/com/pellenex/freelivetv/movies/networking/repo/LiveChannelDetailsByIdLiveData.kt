package com.pellenex.freelivetv.movies.networking.repo

import android.util.Log
import androidx.lifecycle.LiveData
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.models.livechannelmodel.LiveChannel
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

/**
 * Fetches Live tv Channel Details according to the provided Id.
 */
class LiveChannelDetailsByIdLiveData constructor(
    private val id: String,
    private val emitter: RemoteErrorEmitter
) : LiveData<Response<LiveChannel>>() {
    /**
     * Read once at construction, so a later change to Repository.job does not reach this instance.
     */
    private val requestJob = Repository.job

    override fun onActive() {
        super.onActive()
        // Nothing is fetched when requestJob is null. onActive runs each time the first
        // observer becomes active, so each activation can start a new request until one succeeds.
        requestJob?.also { job ->
            Repository.sharedPrefUtil = SpUtil.getInstance()!!
            // Tying the coroutine to requestJob lets cancelling that job stop this request.
            CoroutineScope(Dispatchers.IO + job).launch {
                try {
                    val query = Repository.languages
                    val appName = Repository.packageName
                    // Missing prefs fall back to "US", "1.0.5" and an empty user id.
                    val countryCode = Repository.sharedPrefUtil.getString("COUNTRYCODE", "US")!!
                    val version = Repository.sharedPrefUtil.getString("APPVERSION", "1.0.5")!!
                    val userId =
                        Repository.sharedPrefUtil.getString("USER_ID", "")!!

                    val service = Apifactory().apiService
                    val apiCall =
                        service.getLiveChannelDetailsById(
                            query,
                            id,
                            countryCode,
                            version,
                            userId,
                            appName
                        )
                    // LiveData's value setter must run on the main thread, hence the switch before
                    // publishing; completing the job afterward lets it finish once its children
                    // are done.
                    withContext(Dispatchers.Main) {
                        value = apiCall
                        job.complete()
                    }
                } catch (t: Exception) {
                    // A CancellationException also lands here, but withContext throws again at
                    // once in the cancelled coroutine, so cancelling reports nothing.
                    withContext(Dispatchers.Main) {
                        t.printStackTrace()
                        // t.cause is passed as the throwable, so an exception without a cause logs
                        // only its message here.
                        Log.e("BaseRemoteRepo", "Call error: ${t.localizedMessage}", t.cause)
                        // SocketTimeoutException is an IOException, so its branch must stay above
                        // the IOException one or timeouts would be reported as network errors.
                        when (t) {
                            is HttpException -> {
                                // 401 becomes SESSION_EXPIRED; other HTTP codes are turned into a
                                // message from the error body.
                                if (t.code() == 401) {
                                    emitter.onError(ErrorType.SESSION_EXPIRED)
                                } else {
                                    // The body may be null when no response is attached, and it is
                                    // passed on as is.
                                    val body = t.response()?.errorBody()
                                    emitter.onError(Repository.getErrorMessage(body))
                                }
                            }
                            is SocketTimeoutException -> {
                                emitter.onError(ErrorType.TIMEOUT)
                            }
                            is IOException -> {
                                emitter.onError(ErrorType.NETWORK)
                            }
                            else -> {
                                // Anything that is neither HTTP nor I/O, such as a runtime
                                // exception, is reported as UNKNOWN.
                                emitter.onError(ErrorType.UNKNOWN)
                            }
                        }
                    }
                }
            }
        }
    }
}
