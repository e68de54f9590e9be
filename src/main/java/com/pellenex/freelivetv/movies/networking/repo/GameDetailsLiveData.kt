/*
 * Serves one game's details as LiveData. On activation it calls getGameDetails for the stored id
 * on an IO coroutine, using preference values and the package name as parameters. It then sets the
 * Response on the main thread, or hands any exception to HomeErrorHandler for the emitter.
 */
package com.pellenex.freelivetv.movies.networking.repo

import androidx.lifecycle.LiveData
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.models.game.gameDetails.GameDetailsItem
import com.pellenex.freelivetv.movies.networking.Apifactory
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

class GameDetailsLiveData(private val id: String, private val emitter: RemoteErrorEmitter) : LiveData<Response<ArrayList<GameDetailsItem>>>() {
    /**
     * Captured once at construction, so a later reassignment of Repository.job does not reach this
     * instance.
     */
    private val requestJob = Repository.job
    override fun onActive() {
        super.onActive()
        // Nothing is fetched while requestJob is null; the request runs as a child of that
        // job.
        requestJob?.also { theJob ->
            Repository.sharedPrefUtil = SpUtil.getInstance()!!
            // IO keeps the network call off the main thread, and with the job as parent,
            // cancelling that job cancels the request.
            CoroutineScope(Dispatchers.IO + theJob).launch {
                try {
                    // Absent preferences fall back to the defaults passed to getString.
                    val theResponse = Apifactory().apiService.getGameDetails(
                        Repository.sharedPrefUtil.getString("COUNTRYCODE", "US")!!,
                        id,
                        Repository.sharedPrefUtil.getString("APPVERSION", "1.0.5")!!,
                        Repository.sharedPrefUtil.getString("USER_ID", "")!!,
                        Repository.packageName
                    )
                    withContext(Dispatchers.Main) {
                        // setValue is only allowed on the main thread, which is why this block
                        // switches to Dispatchers.Main.
                        setValue(theResponse)
                        // Completing requestJob on success means later activations launch no
                        // new request; failures leave it open so the next activation retries.
                        theJob.complete()
                    }
                } catch (exc: Exception) {
                    withContext(Dispatchers.Main) {
                        // Runs on Main because the emitter receives the error there.
                        HomeErrorHandler(exc, emitter).execute()
                    }
                }
            }
        }
    }

}
