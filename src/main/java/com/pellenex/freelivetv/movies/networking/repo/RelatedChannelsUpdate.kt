/*
 * As a Runnable, it sets the held channel response as the owner's value and then completes the
 * job, in that order.
 */
package com.pellenex.freelivetv.movies.networking.repo

import com.pellenex.freelivetv.movies.models.livechannelmodel.LiveChannel
import kotlinx.coroutines.CompletableJob
import retrofit2.Response

class RelatedChannelsUpdate(
    private val response: Response<ArrayList<LiveChannel>>,
    private val owner: RelatedChannelsLiveData,
    private val job: CompletableJob
) : Runnable {

    override fun run() {
       owner.value = response
        job.complete()
    }

}
