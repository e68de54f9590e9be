package com.pellenex.freelivetv.movies.networking.repo

import android.util.Log
import androidx.lifecycle.LiveData
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.models.game.gamesViewAll.specificGame.SpecificGameViewAllItem
import com.pellenex.freelivetv.movies.networking.Apifactory
import com.pellenex.freelivetv.movies.networking.ErrorType
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response

/**
 * Emits the stream list for gameId once per requestJob; failures are reported through emitter
 * and leave the value unset.
 */
class SpecificGameStreamsLiveData(val gameId: String, private val emitter: RemoteErrorEmitter) :
    LiveData<Response<ArrayList<SpecificGameViewAllItem>>>() {
    private val requestJob = Repository.job

    override fun onActive() {
        super.onActive()
        // With no requestJob nothing is fetched and neither a value nor an error is emitted.
        requestJob?.also {
            Repository.sharedPrefUtil = SpUtil.getInstance()!!
            // The request is a child of requestJob, so cancelling that job cancels the fetch.
            CoroutineScope(Dispatchers.IO + it).launch {
                try {
                    val countryCode = Repository.sharedPrefUtil.getString("COUNTRYCODE", "US")!!
                    val packagename = Repository.packageName
                    val version = Repository.sharedPrefUtil.getString("APPVERSION", "1.0.5")!!
                    val userId = Repository.sharedPrefUtil.getString("USER_ID", "")!!
                    val apiService = Apifactory().getApiService()
                    val specificStreams =
                        apiService.getSpecificStreams(
                            gameId,
                            countryCode,
                            version,
                            userId,
                            packagename
                        )
                    // LiveData.value may only be set on the main thread.
                    withContext(Dispatchers.Main) {
                        value = specificStreams
                        // Only success completes the job; after that, launches on it are
                        // cancelled, so reactivation does not refetch. A failure leaves it open for
                        // a retry.
                        it.complete()
                    }

                } catch (ex: Exception) {
                    withContext(Dispatchers.Main) {
                        ex.printStackTrace()
                        Log.e("BaseRemoteRepo", "Call error: ${ex.localizedMessage}", ex.cause)
                        // SocketTimeoutException must stay above IOException, its superclass, or
                        // timeouts would be reported as NETWORK.
                        when (ex) {
                            is HttpException -> {
                                // 401 maps to a session error; other HTTP codes pass the error
                                // body, which may be null.
                                if (ex.code() == 401) {
                                    emitter.onError(ErrorType.SESSION_EXPIRED)
                                } else {
                                    val errorBody = ex.response()?.errorBody()
                                    emitter.onError(Repository.getErrorMessage(errorBody))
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
