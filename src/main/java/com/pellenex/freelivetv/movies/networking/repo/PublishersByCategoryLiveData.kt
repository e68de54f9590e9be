/*
 * Fetches the publishers for one category when this LiveData gains an active observer, making the
 * API call on an IO coroutine whose parent is a job taken from Repository. A successful response
 * becomes the value on the main thread and the job is completed. Failures are reported through the
 * emitter as an ErrorType and leave the job open, so a later activation requests again.
 */
package com.pellenex.freelivetv.movies.networking.repo

import android.util.Log
import androidx.lifecycle.LiveData
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.models.Publisher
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

class PublishersByCategoryLiveData(private val category: String, private val emitter: RemoteErrorEmitter) : LiveData<Response<List<Publisher>>>() {
    /**
     * Read once at construction, so a later reassignment of Repository.job never reaches this
     * instance.
     */
    private val requestJob = Repository.job

    override fun onActive() {
        super.onActive()
        // Without requestJob no request is made and the value stays unset.
        val job = requestJob ?: return

       // Runs on the main thread before the launch, so a missing SpUtil instance throws here
       // instead of reaching the catch below.
       Repository.sharedPrefUtil = SpUtil.getInstance()!!
        CoroutineScope(Dispatchers.IO + job).launch {
            try {
                val languages = Repository.languages
                val SOURCEID = Repository.packageName
                val countrycode = Repository.sharedPrefUtil.getString("COUNTRYCODE", 
                    "US"
                )!!
                val appversion = Repository.sharedPrefUtil.getString("APPVERSION", 
                    "1.0.5"
                )!!
                val userId = Repository.sharedPrefUtil.getString("USER_ID", "")!!
                val response = Apifactory().getApiService().getPublisherByCategory(languages, category, countrycode,appversion,userId, SOURCEID)
                // LiveData.value may only be set on the main thread, hence the switch back from
                // IO.
                withContext(Dispatchers.Main) {

                    value = response
                    job.complete()
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    e.printStackTrace()
                    Log.e("BaseRemoteRepo", "Call error: " + e.localizedMessage, e.cause)
                    // SocketTimeoutException must be tested before IOException because it is a
                    // subclass; in the reverse order timeouts would be reported as NETWORK.
                    when (e) {
                        is HttpException -> {
                            if (e.code() == 401) {
                                emitter.onError(ErrorType.SESSION_EXPIRED)
                            } else {

                                // Any status other than 401, for example 404 or 500, is mapped
                                // from the error body; response() may be null, so null can be
                                // passed on.
                                val error = Repository.getErrorMessage(e.response()?.errorBody())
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
