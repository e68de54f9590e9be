/*
 * Holds the page number, the fetched API response and its parsed result for the platform screen.
 * Setting a page number triggers a repository call through switchMap. parseUserMovivesResponse
 * then turns the latest response into either a list or an error message.
 */
package com.pellenex.freelivetv.movies.ui.userspecific

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.pellenex.freelivetv.movies.base.BaseViewModel
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
import com.pellenex.freelivetv.movies.models.TokenResponse
import com.pellenex.freelivetv.movies.models.userspecific.UserSpecificPlatformItem
import com.pellenex.freelivetv.movies.networking.repo.Repository
import retrofit2.Response

class UserSpecificPlatformViewModel() : BaseViewModel() {
    val TAG = "UserSpecificDataViewModel"
    var errorResponse: MutableLiveData<String> = MutableLiveData()

    var tokenResponse: MutableLiveData<TokenResponse> = MutableLiveData()

    var genre: String = ""

    private val pageNum: MutableLiveData<Int> = MutableLiveData()

    val userOttPlatformResponse = MutableLiveData<ArrayList<UserSpecificPlatformItem>>()

     /**
      * The page value is not passed on; any new value, even a repeated one, just calls the
      * repository again with this view model.
      */
     val userOttPlatformApiResponse: LiveData<Response<ArrayList<UserSpecificPlatformItem>>> =
         Transformations.switchMap(pageNum) { pageNum -> Repository.getUserRecommendedOttPlatform(this) }

    fun getAccessToken(iAccessTokenListener: IAccessTokenListener) {
        iAccessTokenListener.observeAccessTokenResponse()
    }

    fun parseUserMovivesResponse() {
        try {
            if (userOttPlatformApiResponse.value!!.isSuccessful) {
                userOttPlatformResponse.value = userOttPlatformApiResponse.value!!.body()!!
            } else when (userOttPlatformApiResponse.value!!.code()) {
                400 -> errorResponse.value = "Bad Request"
                401 -> errorResponse.value = "Unauthorized request"
                500 -> errorResponse.value = "Internal Error"
                else -> errorResponse.value =
                    "Error fetching data " + userOttPlatformApiResponse.value!!.code()
            }
        } catch (apie: Exception) {
            // A missing response or null body throws on !!, and the empty text set here is one the
            // activity does not toast.
            errorResponse.value = ""
        }
    }

    fun setPageNo(pageNo: Int) {
        pageNum.value = pageNo
    }

    fun cancelJobs() {
        Repository.cancelJobs()
    }
}
