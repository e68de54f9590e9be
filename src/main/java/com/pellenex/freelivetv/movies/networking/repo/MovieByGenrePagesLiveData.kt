/*
 * Requests one page of movies for a genre when the LiveData first gains an active observer. Genre
 * name and page number come from the constructor, and the rest of the query comes from Repository
 * fields and shared preferences. The call runs on the IO dispatcher under Repository.job, and the
 * response is set on the main thread before the job completes, while exceptions go to
 * handleRemoteError.
 */
package com.pellenex.freelivetv.movies.networking.repo

import android.util.Log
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
 * Loads one page of a genre; does nothing while requestJob is null.
 */
class MovieByGenrePagesLiveData(
    private val genreName: String,
    private val pageNo: Int,
    private val emitter: RemoteErrorEmitter
) : LiveData<Response<List<Movie>>>() {
    private val requestJob = Repository.job
    /**
     * Runs on each change from zero to one observer, so leaving and returning launches the request
     * again until j completes; the Log.e markers 1 to 3 show how far a load got.
     */
    override fun onActive() {
        Log.e(Repository.TAG, "onActive:1")
        super.onActive()
        requestJob?.let { j ->
            Repository.sharedPrefUtil = SpUtil.getInstance()!!
            CoroutineScope(Dispatchers.IO + j).launch {
                Log.e(Repository.TAG, "onActive:2")
                try {
                    val languages = Repository.languages
                    val packageName = Repository.packageName
                    // If a getString call returns null, the !! in the request below throws inside
                    // try, and handleRemoteError reports ErrorType.UNKNOWN.
                    val country = Repository.sharedPrefUtil.getString("COUNTRYCODE", "US")
                    val appVersion = Repository.sharedPrefUtil.getString("APPVERSION", "1.0.5")
                    val userId = Repository.sharedPrefUtil.getString("USER_ID", "")
                    val apiService = Apifactory().apiService
                    val response = apiService.getMovieByGenrePages(
                        languages, genreName, country!!, false, pageNo, appVersion!!, userId!!, packageName
                    )
                    Log.e(Repository.TAG, "onActive:3")
                    withContext(Dispatchers.Main) {
                        this@MovieByGenrePagesLiveData.value = response
                        // Completes j, the job made for this request, so later launches in that
                        // job never run.
                        j.complete()
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        handleRemoteError(e, emitter)
                    }
                }
            }
        }
    }
}
