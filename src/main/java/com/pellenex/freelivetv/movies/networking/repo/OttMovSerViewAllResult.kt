/*
 * Sets the given response as the LiveData's value, then completes the job, returning true only if
 * this call moved it to completing.
 */
package com.pellenex.freelivetv.movies.networking.repo

import androidx.lifecycle.MutableLiveData
import com.pellenex.freelivetv.movies.models.ottuserspecific.OttMovSeriesItem
import kotlinx.coroutines.CompletableJob
import retrofit2.Response
import java.util.ArrayList

internal fun ottMovSerViewAllResult(outerClass: OttMovSerViewAllLiveData, data: Response<ArrayList<OttMovSeriesItem>>, theJob: CompletableJob): Boolean {
    outerClass.value = data
    return theJob.complete()
}
