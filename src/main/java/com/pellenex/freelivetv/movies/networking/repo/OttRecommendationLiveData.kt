/*
 * Fetches the home recommendations for the current user when an observer becomes active and
 * Repository holds a job, and publishes the Retrofit response as the LiveData value. The request
 * runs on an IO coroutine under that job, then switches to the main thread to set the value and
 * complete the job. Errors are sorted into ErrorType values and handed to emitter.
 */
package com.pellenex.freelivetv.movies.networking.repo

import android.util.Log
import androidx.lifecycle.LiveData
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.models.ottuserspecific.UserSpecificRecommendation
import com.pellenex.freelivetv.movies.networking.Apifactory
import com.pellenex.freelivetv.movies.networking.ErrorType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Fetches recommendations with requestJob; failures go to emitter and leave value
 * unchanged.
 */
class OttRecommendationLiveData(private val emitter:RemoteErrorEmitter) : LiveData<Response<UserSpecificRecommendation>>(){
    /**
     * Read once at construction, so later changes to Repository.job do not reach this instance; if
     * it is null here, onActive never starts a request.
     */
    private val requestJob = Repository.job

    /**
     * Widened from protected to public so code holding this object can post a response itself;
     * like the base method it must run on the main thread.
     */
    public override fun setValue(value: Response<UserSpecificRecommendation>?) {
        super.setValue(value)
    }

    override fun onActive() {
        super.onActive()

        requestJob?.let{ job->

            Repository.sharedPrefUtil = SpUtil.getInstance()!!
            // Each activation launches a new request, and because the job is its parent,
            // cancelling that job cancels the request.
            CoroutineScope(Dispatchers.IO + job).launch {

                try {
                    val packageName = Repository.packageName
                    val countryCode: String =
                        Repository.sharedPrefUtil.getString("COUNTRYCODE", "US")!!
                    val appVersion: String =
                        Repository.sharedPrefUtil.getString("APPVERSION", "1.0.5")!!
                    val userId: String = Repository.sharedPrefUtil.getString("USER_ID", "")!!
                    val retrofit = Apifactory().apiService
                    val ottResponse =
                        retrofit.getOttRecommendation("home", countryCode, appVersion, userId, packageName)
                    // LiveData requires setValue on the main thread, so the assignment and the job
                    // completion happen only after switching to Main.
                    withContext(Dispatchers.Main) {
                        value = ottResponse
                        job.complete()

                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        e.printStackTrace()
                        Log.e("BaseRemoteRepo", "Call error: ${e.localizedMessage}", e.cause)
                        if (e is HttpException) {
                            if (e.code() == 401) {
                                emitter.onError(ErrorType.SESSION_EXPIRED)
                            } else {
                                val errorBody: ResponseBody? = e.response()?.errorBody()
                                emitter.onError(Repository.getErrorMessage(errorBody))
                            }
                        } else if (e is SocketTimeoutException) {
                            emitter.onError(ErrorType.TIMEOUT)
                        } else if (e is IOException) {
                            emitter.onError(ErrorType.NETWORK)
                        } else {
                            emitter.onError(ErrorType.UNKNOWN)
                        }
                    } }

            }

        }
    }
}
