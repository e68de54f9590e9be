/*
 * Fetches the OTT genre list when the LiveData gains an active observer, then either publishes the
 * Retrofit response as its value or reports the failure through the RemoteErrorEmitter. The
 * request runs on an IO coroutine under the shared Repository job. It reads the app version and
 * USER_ID from SpUtil preferences and takes Repository.packageName, then switches to Main to
 * publish the response and complete that job. Exceptions become ErrorType values or a message
 * decoded from the error body.
 */
package com.pellenex.freelivetv.movies.networking.repo

import android.util.Log
import androidx.lifecycle.LiveData
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.models.recommendation.GenreNameListItem
import com.pellenex.freelivetv.movies.networking.Apifactory
import com.pellenex.freelivetv.movies.networking.ErrorType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.ArrayList

class OttGenresLiveData(   private val emitter: RemoteErrorEmitter
): LiveData<Response<ArrayList<GenreNameListItem>>>() {
    /**
     * Read once when the instance is built, so a later change to Repository.job does not reach
     * this LiveData.
     */
    private val requestJob = Repository.job


    /**
     * Runs each time the LiveData gains its first active observer. Nothing is fetched while
     * requestJob is null.
     */
    override fun onActive() {
        super.onActive()
        requestJob?.let { theJob ->
            Repository.sharedPrefUtil = SpUtil.getInstance()!!

            CoroutineScope(Dispatchers.IO + (theJob)).launch {
                try {
                    val pkgName = Repository.packageName

                    // Falls back to "1.0.5" when APPVERSION is absent; a null result would make
                    // the !! throw inside the try, which reports it as UNKNOWN.
                    val appVersion =
                        Repository.sharedPrefUtil.getString("APPVERSION", "1.0.5")!!
                    val watchCount = Repository.sharedPrefUtil.getString("USER_ID", "")!!
                    val remoteResponse = Apifactory().apiService.getOttGenres(
                        appVersion,
                        watchCount,
                        pkgName
                    )
                    // Both steps run on Main because LiveData's value setter must be called from
                    // the main thread.
                    withContext(Dispatchers.Main) {
                        value = remoteResponse
                        theJob.complete()
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        e.printStackTrace()
                        Log.e("BaseRemoteRepo", "Call error: "+e.localizedMessage, e.cause)
                        if (e is HttpException) {
                            // A 401 is reported as SESSION_EXPIRED without reading the body; any
                            // other status, such as 500, hands its error body to
                            // Repository.getErrorMessage and emits that text.
                            if (e.code() == 401) {
                                emitter.onError(ErrorType.SESSION_EXPIRED)
                            } else {
                                val error = e.response()?.errorBody()
                                val decodedString = Repository.getErrorMessage(error)
                                emitter.onError(decodedString)
                            }
                        } else if (e is SocketTimeoutException) {
                            emitter.onError(ErrorType.TIMEOUT)
                        } else if (e is IOException) {
                            emitter.onError(ErrorType.NETWORK)
                        }else{
                            emitter.onError(ErrorType.UNKNOWN)
                        }
                    }
                }
            }
        }
    }
}
