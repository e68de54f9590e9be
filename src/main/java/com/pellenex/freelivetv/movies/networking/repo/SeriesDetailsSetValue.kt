/*
 * Sets the series-details LiveData value, then returns Log.d's result after logging it.
 */
package com.pellenex.freelivetv.movies.networking.repo

import android.util.Log
import com.pellenex.freelivetv.movies.models.ott.OttSeriesDetails
import retrofit2.Response

suspend fun OttSeriesDetailsLiveData.setSeriesDetailsValue(result: Response<OttSeriesDetails>): Int {
    value = result

    return Log.d("1266__", value.toString())
}
