/*
 * Requests the movie banner list when the LiveData first gains an active observer. The call runs
 * on the IO dispatcher as a child of Repository.job and builds its query from Repository fields
 * and shared preferences. On the main thread it then sets the response and completes the job, and
 * any exception goes to handleRemoteError instead.
 */
package com.pellenex.freelivetv.movies.networking.repo

import androidx.lifecycle.LiveData
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.models.Movie
import com.pellenex.freelivetv.movies.networking.Apifactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Fetches banners only while requestJob is set; the request runs as a child of that job, so
 * cancelling the job cancels it.
 */
class MovieBannersLiveData(
    private val emitter: RemoteErrorEmitter
) : LiveData<Response<List<Movie>>>() {
    /**
     * Captured once at construction, so a job that Repository puts in place later is never seen
     * here.
     */
    private val requestJob = Repository.job

    /**
     * Made public so code outside the class can set a response; as with the base setter, calls
     * must come from the main thread.
     */
    public override fun setValue(value: Response<List<Movie>>?) {
        super.setValue(value)
    }

    override fun onActive() {
        super.onActive()
        requestJob?.let { j ->
            Repository.sharedPrefUtil = SpUtil.getInstance()!!
            CoroutineScope(Dispatchers.IO + j).launch {
                try {
                    val languages = Repository.languages
                    val packageName = Repository.packageName
                    val country = Repository.sharedPrefUtil.getString("COUNTRYCODE", "US")
                    val appVersion = Repository.sharedPrefUtil.getString("APPVERSION", "1.0.5")
                    val userId = Repository.sharedPrefUtil.getString("USER_ID", "")
                    val apiService = Apifactory().apiService
                    val response = apiService.getMovieBanners(
                        languages, country!!, appVersion!!, userId!!, packageName
                    )
                    withContext(Dispatchers.Main) {
                        this@MovieBannersLiveData.value = response
                        j.complete()
                    }
                } catch (e: Exception) {
                    // j is not completed on failure, so the next activation sends the request
                    // again.
                    withContext(Dispatchers.Main) {
                        handleRemoteError(e, emitter)
                    }
                }
            }
        }
    }
}
