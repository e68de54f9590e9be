/*
 * Sends a create-user request for the given details when this LiveData becomes active and
 * publishes the Retrofit Response as its value on the main thread. The coroutine runs on the IO
 * dispatcher as a child of the job read from Repository.job, and a successful call completes that
 * job. Failures are never published as values; they are classified and passed to the emitter
 * instead.
 */
package com.pellenex.freelivetv.movies.networking.repo

import android.util.Log
import androidx.lifecycle.LiveData
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.models.UserDetails
import com.pellenex.freelivetv.movies.networking.Apifactory
import com.pellenex.freelivetv.movies.networking.ErrorType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException

class CreateUserLiveData(
  private val details: UserDetails,
  private val emitter: RemoteErrorEmitter
) : LiveData<Response<String>>() {
  /**
   * Read once when the object is built, so a later change to Repository.job does not affect this
   * instance.
   */
  private val requestJob = Repository.job
  /**
   * Runs on every activation; the request only goes out while requestJob is non-null and not
   * yet completed.
   */
  override fun onActive() {
    super.onActive()
    val job =
      requestJob
    if (job != null) {
      // This runs outside the try block, so a null SpUtil instance throws here on the main thread
      // instead of reaching the emitter.
      Repository.sharedPrefUtil = SpUtil.getInstance()!!
      CoroutineScope(Dispatchers.IO + job).launch {
        try {
          val response = Apifactory().apiService.createUser( details)
          Log.e(Repository.TAG,"1onActive:"+response.code())
          withContext(Dispatchers.Main) {
            value = response
            job.complete()
          }

        } catch (e: Exception) {
          withContext(Dispatchers.Main) {
            e.printStackTrace()
            Log.e("BaseRemoteRepo", "Call error: ${e.localizedMessage}", e.cause)
            if (e is HttpException) {
              if (e.code() == HttpURLConnection.HTTP_UNAUTHORIZED)
                emitter.onError(ErrorType.SESSION_EXPIRED)
              else emitter.onError(Repository.getErrorMessage(e.response()?.errorBody()))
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
}
