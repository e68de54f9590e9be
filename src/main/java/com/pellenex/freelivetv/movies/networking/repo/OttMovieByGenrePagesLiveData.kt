package com.pellenex.freelivetv.movies.networking.repo

import android.util.Log
import androidx.lifecycle.LiveData
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.models.ott.PlatformGenre
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response

class OttMovieByGenrePagesLiveData(
    private val genreNames: ArrayList<String>,
    private val platformId: String,
    private val pageNo: Int,
    private val emitter: RemoteErrorEmitter
) : LiveData<Response<List<PlatformGenre>>>() {
    private val requestJob = Repository.job

    public override fun setValue(value: Response<List<PlatformGenre>>?) {
        super.setValue(value)
    }


    /**
     * Every time an observer becomes active a new request starts, so each return to the screen
     * fetches the page again until a fetch succeeds.
     */
    override fun onActive() {
        Log.e(Repository.TAG, "onActive:1")
        super.onActive()
        // With no requestJob nothing loads; the load runs under that job, so cancelling it
        // stops pending loads.
        requestJob?.also {
            Repository.sharedPrefUtil = SpUtil.getInstance()!!
            CoroutineScope(Dispatchers.IO + it).launch {
                fetchGenrePages(genreNames, platformId, pageNo, this@OttMovieByGenrePagesLiveData, it, emitter)
            }
        }
    }
}
