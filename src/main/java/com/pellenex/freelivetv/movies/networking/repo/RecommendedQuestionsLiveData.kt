/*
 * Loads the recommended questions for the stored country, the selected genres and the language
 * when this LiveData becomes active, running the API call on an IO coroutine parented by the job
 * from Repository. The response is set as the value on the main thread and the job is then
 * completed. Errors are logged and translated into an ErrorType for the emitter, and they do not
 * complete the job, so a later activation tries again.
 */
package com.pellenex.freelivetv.movies.networking.repo

import android.util.Log
import androidx.lifecycle.LiveData
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.models.recommendation.RecommendQuestionsItem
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

class RecommendedQuestionsLiveData(val emitter: RemoteErrorEmitter) : LiveData<Response<ArrayList<RecommendQuestionsItem>>>() {
    /**
     * Taken once when the object is built; if it is null here, this instance never requests
     * anything.
     */
    private val requestJob = Repository.job

    override fun onActive() {
        super.onActive()
        // No requestJob means no request, leaving the value unset.
        val job = requestJob ?: return

        // Refreshed on every activation; the !! makes an uninitialised SpUtil throw on the main
        // thread, outside the try.
        Repository.sharedPrefUtil = SpUtil.getInstance()!!
        CoroutineScope(Dispatchers.IO + job).launch {
            try {
                val countrycode = Repository.sharedPrefUtil.getString("COUNTRYCODE", 
                    "US"
                )!!
                // Read inside the coroutine, so genres chosen before activation are included,
                // while changes made during the call are not.
                val genres = Repository.selectedGenres
                val language = Repository.languages
                val SOURCEID = Repository.packageName
                val appversion = Repository.sharedPrefUtil.getString("APPVERSION", 
                    "1.0.5"
                )!!
                val userId = Repository.sharedPrefUtil.getString("USER_ID", "")!!
                val response = Apifactory().getApiService().getRecommendedQuestions(countrycode, genres, language, appversion, userId, SOURCEID)
                // The value setter must run on the main thread, so the result is handed back from
                // IO.
                withContext(Dispatchers.Main) {

                    value = response
                    // Completing requestJob cancels any later coroutine launched under it,
                    // so this loads once.
                    job.complete()
                }
            } catch (e: Exception) {
                // job.complete() is skipped on this path, so the job stays active and the next
                // onActive repeats the request.
                withContext(Dispatchers.Main) {
                    e.printStackTrace()
                    Log.e("BaseRemoteRepo", "Call error: " + e.localizedMessage, e.cause)
                    // Order matters: a 401 HttpException becomes SESSION_EXPIRED before the
                    // general IO cases, and SocketTimeoutException is checked ahead of its
                    // superclass IOException.
                    when (e) {
                        is HttpException -> {
                            if (e.code() == 401) {
                                emitter.onError(ErrorType.SESSION_EXPIRED)
                            } else {

                                // Non-401 statuses take their message from the error body, which
                                // may be absent when response() is null.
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
