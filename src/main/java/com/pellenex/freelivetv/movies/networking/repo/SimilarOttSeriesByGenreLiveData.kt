package com.pellenex.freelivetv.movies.networking.repo

import androidx.lifecycle.LiveData
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.models.ott.PlatformGenre
import com.pellenex.freelivetv.movies.networking.Apifactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Each time this LiveData gains an active observer, it requests page pageNo of getOttPopularSeries
 * for genreNames.
 */
class SimilarOttSeriesByGenreLiveData(private val genreNames: String, private val pageNo: Int, private val emitter: RemoteErrorEmitter) : LiveData<Response<List<PlatformGenre>>>() {
    private val requestJob = Repository.job

    override fun onActive() {
        super.onActive()
        requestJob?.let { theJob ->
            Repository.sharedPrefUtil = SpUtil.getInstance()!!
            CoroutineScope(Dispatchers.IO + theJob).launch {
                try {
                    val languages = Repository.languages
                    val packageName = Repository.packageName
                    // Falls back to "US" when no country code is stored. appVersion likewise falls
                    // back to "1.0.5".
                    val countryCode = Repository.sharedPrefUtil.getString("COUNTRYCODE", "US")!!
                    val appVersion = Repository.sharedPrefUtil.getString("APPVERSION", "1.0.5")!!
                    val userId = Repository.sharedPrefUtil.getString("USER_ID", "")!!
                    // The arguments are positional, and several of them are Strings. Swapping two
                    // of them still compiles, so the order must follow the service method.
                    val response = Apifactory().getApiService().getOttPopularSeries(
                        languages, genreNames, countryCode, pageNo, appVersion, userId, packageName
                    )
                    withContext(Dispatchers.Main) {
                        // Set on the main thread, as setValue requires. The job is completed only
                        // on success.
                        value = response
                        theJob.complete()
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        // On failure the value stays unchanged, and the error goes to the emitter.
                        handleRemoteError(e, emitter)
                    }
                }
            }
        }
    }
}
