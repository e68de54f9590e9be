package com.pellenex.freelivetv.movies.ui.ott

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.pellenex.freelivetv.movies.base.BaseViewModel
import com.pellenex.freelivetv.movies.models.ott.OttHomeItem
import com.pellenex.freelivetv.movies.models.ottuserspecific.UserSpecificRecommendation
import com.pellenex.freelivetv.movies.networking.repo.Repository
import retrofit2.Response

/**
 * The OTT tab: the OTT home rows and, for a logged-in user, the user's recommendations.
 */
class OttViewModel : BaseViewModel() {
    val TAG = "OttViewModel"
    var errorResponse = MutableLiveData<String>()
    var ottHomeResponse = MutableLiveData<ArrayList<OttHomeItem>>()
    var ottRecommendationResponse = MutableLiveData<UserSpecificRecommendation>()
    private val bannersPageNum = MutableLiveData<Int>()

    /**
     * load holds false from the start, so observing ottHomeApiResponse already requests the home
     * once. Each loadData then requests it again.
     */
    private val load: MutableLiveData<Boolean> = MutableLiveData(false)
    private val loadRecommendation: MutableLiveData<Boolean> = MutableLiveData()

    // Every flip of load requests the OTT home again
    val ottHomeApiResponse: LiveData<Response<ArrayList<OttHomeItem>>> =
        Transformations.switchMap(load) {
            Repository.getOttHomeScreen(this)
        }

    // Nothing is requested until loadRecommendationData is called
    val ottRecommendationApiResponse: LiveData<Response<UserSpecificRecommendation>> =
        Transformations.switchMap(loadRecommendation) {
            Repository.getOttRecommendationData(this)
        }

    fun loadData() {
        // Only the change matters, not which value load holds. The !! holds because load never
        // becomes null.
        load.value = !load.value!!
    }

    /** The banners come with the OTT home rows; the page is only kept. */
    fun getBanners(pageNum: Int) {
        bannersPageNum.value = pageNum
    }

    fun loadRecommendationData() {
        // The first call turns null into true; later calls alternate. Each call is a new request.
        loadRecommendation.value = !(loadRecommendation.value ?: false)
    }

    /**
     * Call this from ottHomeApiResponse's observer. A missing response or body ends in the catch
     * as an empty message.
     */
    fun parseOttHomeResponse() {
        try {
            if (ottHomeApiResponse.value!!.isSuccessful) {
                ottHomeResponse.value = ottHomeApiResponse.value!!.body()!!
            } else {
                errorResponse.value = when (ottHomeApiResponse.value!!.code()) {
                    400 -> "Bad Request"
                    401 -> "Unauthorized request"
                    500 -> "Internal Error"
                    else -> "Error fetching data " + ottHomeApiResponse.value!!.code()
                }
            }
        } catch (e: Exception) {
            errorResponse.value = ""
        }
    }

    /**
     * Call this from ottRecommendationApiResponse's observer. It writes the same errorResponse as
     * the home rows.
     */
    fun parseOttRecommendationResponse() {
        try {
            if (ottRecommendationApiResponse.value!!.isSuccessful) {
                ottRecommendationResponse.value = ottRecommendationApiResponse.value!!.body()!!
            } else {
                errorResponse.value = when (ottRecommendationApiResponse.value!!.code()) {
                    400 -> "Bad Request"
                    401 -> "Unauthorized request"
                    500 -> "Internal Error"
                    else -> "Error fetching data " + ottRecommendationApiResponse.value!!.code()
                }
            }
        } catch (e: Exception) {
            errorResponse.value = ""
        }
    }

    fun cancelJobs() {
        Repository.cancelJobs()
    }
}
