/*
 * Delivers a home screen response to its HomeScreenLiveData, logs it, then completes the given
 * job.
 */
package com.pellenex.freelivetv.movies.networking.repo

import android.util.Log
import com.pellenex.freelivetv.movies.models.homie.HomieItem
import java.util.ArrayList
import kotlinx.coroutines.CompletableJob
import retrofit2.Response

class HomeDataUpdate(private val owner: HomeScreenLiveData, private val data: Response<ArrayList<HomieItem>>, private val theJob: CompletableJob){

    public fun execute(): Boolean{
        owner.value = data
        Log.d("HOME_DATA__",data.toString())
        // Returns true only if this call completed the job, and false if it was already complete.
        return theJob.complete()

    }

}
