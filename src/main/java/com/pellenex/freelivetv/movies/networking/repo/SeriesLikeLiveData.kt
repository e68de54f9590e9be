package com.pellenex.freelivetv.movies.networking.repo

import androidx.lifecycle.LiveData
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.models.SeriesLikeDislike
import com.pellenex.freelivetv.movies.networking.Apifactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * This follows the same request pattern as the favourite call, but hands the response and the
 * error to SeriesLikeSuccess and SeriesLikeFailure.
 */
class SeriesLikeLiveData(private val body: SeriesLikeDislike, private val emitter: RemoteErrorEmitter) : LiveData<Response<String>>() {
    private val requestJob = Repository.job

    /**
     * LiveData's own setValue is protected. It is made public so code holding this LiveData, such
     * as SeriesLikeSuccess, can set the value.
     */
    public override fun setValue(value: Response<String>?) {
        super.setValue(value)
    }

    override fun onActive() {
        super.onActive()
        requestJob?.let { theJob ->
            Repository.sharedPrefUtil = SpUtil.getInstance()!!
            // The request runs as a child of the shared job, so cancelling that job cancels the
            // request too.
            CoroutineScope(Dispatchers.IO + theJob).launch {
                try {
                    val languages = Repository.languages
                    val packageName = Repository.packageName
                    val countryCode = Repository.sharedPrefUtil.getString("COUNTRYCODE", "US")!!
                    val appVersion = Repository.sharedPrefUtil.getString("APPVERSION", "1.0.5")!!
                    val userId = Repository.sharedPrefUtil.getString("USER_ID", "")!!
                    val response = Apifactory().getApiService().seriesLike(body)
                    withContext(Dispatchers.Main) {
                        // The response is handled on the main thread because LiveData.setValue
                        // must be called there. The shared job is passed on, so completing it is
                        // left to the handler.
                        SeriesLikeSuccess(this@SeriesLikeLiveData, response, theJob).handle()
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        SeriesLikeFailure(e, emitter).handle()
                    }
                }
            }
        }
    }
}
