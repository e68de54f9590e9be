/*
 * Fetches the category list when this LiveData becomes active, building the query from Repository
 * fields and stored preferences, and publishes the Retrofit Response on the main thread. The
 * request runs on the IO dispatcher under the job read from Repository.job at construction. That
 * job is completed only on success, so a failure handled by the catch block leaves it active and
 * the next activation sends the request again. Errors reach the emitter as an ErrorType or as a
 * message derived from the error body.
 */
package com.pellenex.freelivetv.movies.networking.repo

import android.util.Log
import androidx.lifecycle.LiveData
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.models.Category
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

class GetCategoriesLiveData(private val emitter: RemoteErrorEmitter) :
  LiveData<Response<List<Category>>>() {
  private val requestJob = Repository.job
  override fun onActive() {
    super.onActive()
    val job = requestJob
    if (job != null) {
      Repository.sharedPrefUtil = SpUtil.getInstance()!!
      CoroutineScope(Dispatchers.IO + job).launch {
        try {
          val languages: String = Repository.languages
          val packageName: String = Repository.packageName
          // Missing keys fall back to these defaults. If getString still returns null, the !!
          // throws a NullPointerException inside the try; that matches none of the specific
          // branches and is reported as UNKNOWN.
          val countryCode = Repository.sharedPrefUtil.getString("COUNTRYCODE", "US")!!
          val appVersion: String =
            Repository.sharedPrefUtil.getString("APPVERSION", "1.0.5")!!
          val userId = Repository.sharedPrefUtil.getString("USER_ID", "")!!
          val response = Apifactory().apiService.getCategories(
              languages,
              countryCode,
              appVersion,
              userId,
              packageName
          )
          withContext(Dispatchers.Main) {
            value = response
            // requestJob belongs to this LiveData alone, so coroutines launched on it
            // after this point will not run.
            job.complete()
          }
        } catch (e: Exception) {
          withContext(Dispatchers.Main) {
            e.printStackTrace()
            Log.e("BaseRemoteRepo", "Call error: ${e.localizedMessage}", e.cause)
            // Order matters here: SocketTimeoutException is a subclass of IOException, so it is
            // tested before the IOException branch; otherwise a timeout would be reported as
            // NETWORK.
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
