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
 * Loads one page of a genre; does nothing while Repository.job is null.
 */
class MovieByGenrePagesLiveData(
    private val genreName: String,
    private val pageNo: Int,
    private val emitter: RemoteErrorEmitter
) : LiveData<Response<List<Movie>>>() {
    override fun onActive() {
        Log.e(Repository.TAG, "onActive:1")
        super.onActive()
        Repository.job?.let { j ->
            Repository.sharedPrefUtil = SpUtil.getInstance()!!
            CoroutineScope(Dispatchers.IO + j).launch {
                Log.e(Repository.TAG, "onActive:2")
                try {
                    val languages = Repository.languages
                    val packageName = Repository.packageName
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
                        // Cancels whatever Repository.job holds now, not necessarily j. That also
                        // cancels every child still running in it, this coroutine included, and
                        // later launches in that job never run.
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
