package com.pellenex.freelivetv.movies.ui.ott

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.pellenex.freelivetv.movies.base.BaseViewModel
import com.pellenex.freelivetv.movies.models.ott.OttSeriesDetails
import com.pellenex.freelivetv.movies.networking.repo.Repository
import retrofit2.Response

/** One OTT series' details (Repository.getOttSeriesDetails) for OttSeriesDetailsActivity. */
class OttSeriesDetailViewModel : BaseViewModel() {
    val TAG = "OttSeriesDetailViewModel"
    var errorResponse: MutableLiveData<String> = MutableLiveData()
    private val seriesId = MutableLiveData<String>()
    private val ottSeriesDetailResponse = MutableLiveData<OttSeriesDetails>()
    /**
     * Exposed only through getOttSeriesDetailApiResponse, typed as plain LiveData.
     */
    private val ottSeriesDetailApiResponse: LiveData<Response<OttSeriesDetails>> =
        Transformations.switchMap(seriesId) {
            // Every assignment to seriesId starts a request, repeats included. switchMap stops
            // observing the request it replaces.
            Repository.getOttSeriesDetails(this, it)
        }

    fun getOttSeriesDetailsOf(id: String) {
        seriesId.value = id
    }

    fun getOttSeriesDetailApiResponse(): LiveData<Response<OttSeriesDetails>> = ottSeriesDetailApiResponse

    fun getOttSeriesDetailResponse(): LiveData<OttSeriesDetails> = ottSeriesDetailResponse

    /**
     * Call this from an observer of ottSeriesDetailApiResponse so a response is present. A null
     * response or body falls into the catch and posts an empty message.
     */
    fun parseOttSeriesDetailResponse() {
        try {
            if (ottSeriesDetailApiResponse.value!!.isSuccessful) {
                ottSeriesDetailResponse.value = ottSeriesDetailApiResponse.value!!.body()!!
            } else when (ottSeriesDetailApiResponse.value!!.code()) {
                401 -> errorResponse.value = "Unauthorized request"
                400 -> errorResponse.value = "Bad Request"
                500 -> errorResponse.value = "Internal Error"
                else -> errorResponse.value = "Error fetching data ${ottSeriesDetailApiResponse.value!!.code()}"
            }
        } catch (e: Exception) {
            errorResponse.value = ""
        }
    }

    fun cancelJobs() {
        Repository.cancelJobs()
    }
}
