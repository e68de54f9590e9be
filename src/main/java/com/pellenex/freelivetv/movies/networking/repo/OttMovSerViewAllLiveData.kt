package com.pellenex.freelivetv.movies.networking.repo

import androidx.lifecycle.LiveData
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.models.ottuserspecific.OttMovSeriesItem
import com.pellenex.freelivetv.movies.networking.Apifactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

class OttMovSerViewAllLiveData(
    private val pageNo: Int, private val errorEmitter: RemoteErrorEmitter?
) : LiveData<Response<ArrayList<OttMovSeriesItem>>>() {
    private val requestJob = Repository.job

    public override fun setValue(value: Response<ArrayList<OttMovSeriesItem>>?) {
        super.setValue(value)
    }


    /**
     * Runs each time active observers go from none to some, so every new observation fetches page
     * pageNo again until a fetch succeeds.
     */
    override fun onActive() {
        super.onActive()

        // With no requestJob, nothing is fetched and no error is reported.
        requestJob?.let { jb ->
            Repository.sharedPrefUtil = SpUtil.getInstance()!!

            // Using jb as the parent job means cancelling jb also cancels this
            // request.
            CoroutineScope(Dispatchers.IO + jb).launch {
                try {
                    val countryCode =
                        Repository.sharedPrefUtil.getString("COUNTRYCODE", "US")!!
                    val pacName = Repository.packageName
                    val appVersion =
                        Repository.sharedPrefUtil.getString("APPVERSION", "1.0.5")!!
                    val loginState =
                        Repository.sharedPrefUtil.getString("USER_ID", "")!!

                    val retInfo = Apifactory().getApiService()
                        .getOttMovSerViewAll(
                            false, Repository.languages, "ott_movies_series", countryCode,
                            appVersion, loginState, pageNo, pacName
                        )

                    // LiveData values must be set on the main thread, so the response is applied
                    // there.
                    withContext(Dispatchers.Main) {
                        ottMovSerViewAllResult(this@OttMovSerViewAllLiveData, retInfo, jb)
                    }

                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        errorEmitter?.let { ottMovSerViewAllError(e, it) }
                    }
                }
            }
        }
    }
}
