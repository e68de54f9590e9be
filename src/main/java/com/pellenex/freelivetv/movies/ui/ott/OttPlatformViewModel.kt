package com.pellenex.freelivetv.movies.ui.ott

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.pellenex.freelivetv.movies.base.BaseViewModel
import com.pellenex.freelivetv.movies.models.ott.OttPlatformItem
import com.pellenex.freelivetv.movies.networking.repo.Repository
import retrofit2.Response

/** One OTT platform's rows (Repository.getOttPlatformData) for OttPlatformActivity. */
class OttPlatformViewModel : BaseViewModel() {
    val TAG = "OttPlatformViewModel"
    var errorResponse: MutableLiveData<String> = MutableLiveData()
    private val platformId = MutableLiveData<String>()
    private val ottPlatformResponse = MutableLiveData<ArrayList<OttPlatformItem>>()
    /**
     * Private; callers read it through getOttPlatformApiResponse, typed as plain LiveData.
     */
    private val ottPlatformApiResponse: LiveData<Response<ArrayList<OttPlatformItem>>> =
        Transformations.switchMap(platformId) {
            // Every assignment to platformId starts a request, even with the same id. switchMap
            // drops the previous request's LiveData.
            Repository.getOttPlatformData(this, it)
        }

    fun getOttPlatformDetailsOf(id: String) {
        platformId.value = id
    }

    fun getOttPlatformApiResponse(): LiveData<Response<ArrayList<OttPlatformItem>>> = ottPlatformApiResponse

    fun getOttPlatformResponse(): LiveData<ArrayList<OttPlatformItem>> = ottPlatformResponse

    /**
     * Expects ottPlatformApiResponse to hold a value, so call it from that LiveData's observer. A
     * missing response or body lands in the catch as an empty error message.
     */
    fun parseOttPlatformResponse() {
        try {
            if (ottPlatformApiResponse.value!!.isSuccessful) {
                ottPlatformResponse.value = ottPlatformApiResponse.value!!.body()!!
            } else when (ottPlatformApiResponse.value!!.code()) {
                401 -> errorResponse.value = "Unauthorized request"
                400 -> errorResponse.value = "Bad Request"
                500 -> errorResponse.value = "Internal Error"
                else -> errorResponse.value = "Error fetching data ${ottPlatformApiResponse.value!!.code()}"
            }
        } catch (e: Exception) {
            errorResponse.value = ""
        }
    }

    fun cancelJobs() {
        Repository.cancelJobs()
    }
}
