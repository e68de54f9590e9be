/*
 * Holds the page number for the user's recommended series and turns each new number into a
 * repository request. When a raw response arrives, the activity calls parseUserMovivesResponse.
 * That publishes either the page's items to userOttSeriesResponse or a message to errorResponse.
 */
package com.pellenex.freelivetv.movies.ui.userspecific

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.pellenex.freelivetv.movies.base.BaseViewModel
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
import com.pellenex.freelivetv.movies.models.TokenResponse
import com.pellenex.freelivetv.movies.models.userspecific.UserSpecificSeriesItem
import com.pellenex.freelivetv.movies.networking.repo.Repository

import retrofit2.Response

class UserSpecificSeriesViewModel : BaseViewModel() {
    val TAG = "UserSpecificDataViewModel"
    var errorResponse : MutableLiveData<String> = MutableLiveData<String>()
    var tokenResponse : MutableLiveData<TokenResponse> = MutableLiveData<TokenResponse>()
    var genre = ""
    /**
     * Each value set here, even one equal to the last, switches the request below to a new
     * repository call.
     */
    private val pageNum = MutableLiveData<Int>()
    val userOttSeriesResponse = MutableLiveData<ArrayList<UserSpecificSeriesItem>>()

    /**
     * switchMap drops the previous page's source, so only the latest page's response is emitted.
     */
    val userOttSeriesApiResponse: LiveData<Response<ArrayList<UserSpecificSeriesItem>>> = Transformations.switchMap(pageNum) { page ->
        Repository.getUserRecommendedOttSeries(this, pageNum.value!!)
    }

    fun getAccessToken(iAccessTokenListener: IAccessTokenListener) {
        iAccessTokenListener.observeAccessTokenResponse()
    }

    fun parseUserMovivesResponse() {
        try {
            // A missing response or body throws here and is caught below.
            val response = userOttSeriesApiResponse.value!!
            if(response.isSuccessful()) {
                userOttSeriesResponse.value = response.body()!!
            }
            else {
                // The 401 text is compared word for word by the activity to suppress its toast.
                when(response.code()) {
                    500 -> errorResponse.value  = "Internal Error"
                    401 -> errorResponse.value  = "Unauthorized request"
                    400 -> errorResponse.value  = "Bad Request"
                    else -> errorResponse.value  = "Error fetching data " + response.code()
                }
            }
        }catch (e : Exception){
            // An empty message is what the activity treats as no error to show.
            errorResponse.value  = ""
        }

    }

    fun setPageNo(pageNo: Int) {
        this.pageNum.value = pageNo
    }

    fun cancelJobs() {
        Repository.cancelJobs()
    }
}
