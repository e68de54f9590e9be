/*
 * Turns a page number into a fetch of the user's movies and series, then into either an item list
 * or an error text. setPageNo feeds pageNum, and switchMap swaps in the repository's LiveData for
 * that page. When the activity calls parseUserMovSeriesResponse, the outcome lands in
 * userOttMoviesSeriesResponse or errorResponse.
 */
package com.pellenex.freelivetv.movies.ui.userspecific

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.pellenex.freelivetv.movies.base.BaseViewModel
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
import com.pellenex.freelivetv.movies.models.TokenResponse
import com.pellenex.freelivetv.movies.models.ottuserspecific.OttMovSeriesItem
import com.pellenex.freelivetv.movies.networking.repo.Repository
import retrofit2.Response

class UserOttMovSerViewModel() : BaseViewModel() {
    val TAG = "UserOttMovSeriesVM"

    var errorResponse: MutableLiveData<String> = MutableLiveData()
    var tokenResponse: MutableLiveData<TokenResponse?> = MutableLiveData()

    private val pageNum = MutableLiveData<Int?>()

    val userOttMoviesSeriesResponse = MutableLiveData<ArrayList<OttMovSeriesItem>?>()


    // Fetches the requested page whenever the page number is set
    val userOttMoviesSeriesApiResponse: LiveData<Response<ArrayList<OttMovSeriesItem>>> = Transformations.switchMap(pageNum) {
        // The !! relies on setPageNo having stored a non-null page. When a new number arrives,
        // switchMap stops following the previous page's source.
        Repository.getOttMovSerViewAll(this, pageNum.value!!)
    }

    fun getAccessToken(iAccessTokenListener: IAccessTokenListener) {
        iAccessTokenListener.observeAccessTokenResponse()
    }

    fun parseUserMovSeriesResponse() {
        try {
            // A failed response maps 400, 401 and 500 to fixed texts and any other code to a
            // message with its number, so 404 gives "Error fetching data 404". Any exception, such
            // as a null body, posts an empty message instead.
            if (userOttMoviesSeriesApiResponse.value!!.isSuccessful) {
                userOttMoviesSeriesResponse.value=userOttMoviesSeriesApiResponse.value!!.body()!!
            } else {
                when (userOttMoviesSeriesApiResponse.value!!.code()) {
                    400 -> errorResponse.value = "Bad Request"
                    401 -> errorResponse.value = "Unauthorized request"
                    500 -> errorResponse.value = "Internal Error"
                    else -> errorResponse.value = "Error fetching data " + userOttMoviesSeriesApiResponse.value!!.code()
                }
            }
        } catch (e: Exception) {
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
