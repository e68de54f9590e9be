package com.pellenex.freelivetv.movies.networking.repo

import androidx.lifecycle.LiveData
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.models.Series
import com.pellenex.freelivetv.movies.networking.Apifactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Fetches one series by id each time the LiveData becomes active until a fetch succeeds, using
 * the job Repository made for it.
 */
class SeriesDetailsLiveData(private val id: String, private val emitter: RemoteErrorEmitter): LiveData<Response<Series>>() {
    private val requestJob = Repository.job

    public override fun setValue(value: Response<Series>?) {
        super.setValue(value)
    }

    override fun onActive() {
        super.onActive()
        // With no requestJob nothing is fetched; cancelling that job also cancels the
        // request.
        requestJob?.let { theJob ->
            Repository.sharedPrefUtil= SpUtil.getInstance()!!
            CoroutineScope(IO + theJob).launch {
                try {
                  // Missing prefs fall back to version "1.0.5" and an empty user id.
                  val response=Apifactory().apiService.getSeriesDetails(Repository.languages,id,Repository.sharedPrefUtil.getString("APPVERSION","1.0.5")!!
                       ,Repository.sharedPrefUtil.getString("USER_ID","")!!,Repository.packageName)

                    withContext(Main) {

                        // LiveData values may only be set on the main thread, hence the switch to
                        // Main.
                        deliverSeriesDetails(this@SeriesDetailsLiveData, response, theJob)
                    }
                } catch (e: Exception){
                    withContext(Main) {
                        seriesDetailsError(e,emitter)
                    }
                }

            }

        }
    }
}
