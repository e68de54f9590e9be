/*
 * Holds the state behind the user's recommended-movie list: a page number, the raw repository
 * response for that page, the parsed item list and an error message. Setting the page starts a
 * fetch through switchMap. The activity then calls parseUserMovivesResponse to turn the response
 * into either a list or an error text.
 */
package com.pellenex.freelivetv.movies.ui.userspecific

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.pellenex.freelivetv.movies.base.BaseViewModel
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
import com.pellenex.freelivetv.movies.models.TokenResponse
import com.pellenex.freelivetv.movies.models.userspecific.UserSpecificMovieItem
import com.pellenex.freelivetv.movies.networking.repo.Repository
import retrofit2.Response

class UserSpecificMoviesViewModel : BaseViewModel() {

    val TAG = "UserSpecificDataViewModel"
    var errorResponse = MutableLiveData<String>()
    var tokenResponse = MutableLiveData<TokenResponse>()
    var genre ="";
    /**
     * Private, so pages are only requested through setPageNo.
     */
    private val pageNum = MutableLiveData<Int>()

    fun getAccessToken(iAccessTokenListener: IAccessTokenListener) {
        iAccessTokenListener.observeAccessTokenResponse();
    }


    //Receives the parsed movie list
    val userOttMoviesResponse = MutableLiveData<ArrayList<UserSpecificMovieItem>>()

    //Obtain the response from Repository
    val userOttMoviesApiResponse: LiveData<Response<ArrayList<UserSpecificMovieItem>>> = Transformations.switchMap(pageNum) {
        // Each page number set makes switchMap call the repository for that page and forward the
        // LiveData it returns in place of the one for the earlier page.
        Repository.getUserRecommendedOttMovies(this, pageNo = pageNum.value!!)
    }

    fun parseUserMovivesResponse() {
        try {

            if (userOttMoviesApiResponse.value!!.isSuccessful) {

                // The whole page replaces the previous value, and the activity does the appending.
                userOttMoviesResponse.value = userOttMoviesApiResponse.value!!.body()!!
            } else {
                var error: String = ""

                // Known codes get a fixed text, and any other code becomes, for example, "Error
                // fetching data 404".
                when (userOttMoviesApiResponse.value!!.code()) {
                    400 -> error = "Bad Request"
                    401 -> error = "Unauthorized request"
                    500 -> error = "Internal Error"

                    else -> {
                        error = "Error fetching data " + userOttMoviesApiResponse.value!!.code()
                    }
                }
                errorResponse.value = error
            }
        } catch (e: Exception) {
            // A missing response or body ends up here. The empty text is set, but the activity
            // does not show empty messages.
            errorResponse.value = ""
        }
    }



    fun setPageNo(pageNo: Int) {
        pageNum.value = pageNo

    }


    /**
     * Delegates cancellation to the repository.
     */
    fun cancelJobs() {
        Repository.cancelJobs()
    }



}
