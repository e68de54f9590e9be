/*
 * Fetches the latest streams through Repository whenever a page number is set, then turns the raw
 * Retrofit response into either a list or an error message. setPageNo drives
 * latestStreamApiResponse through switchMap. Once that emits, parseLatestStreamResponse has to be
 * called to fill getLatestStreamResponse() or errorResponse. cancelJobs hands cancellation to
 * Repository.
 */
package com.pellenex.freelivetv.movies.ui.gameStream

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.pellenex.freelivetv.movies.base.BaseViewModel
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
import com.pellenex.freelivetv.movies.models.TokenResponse
import com.pellenex.freelivetv.movies.models.game.gamesViewAll.latestGames.LatestStreamViewAllItem
import com.pellenex.freelivetv.movies.networking.repo.Repository

import retrofit2.Response

class ViewAllLatestGamesViewModel : BaseViewModel() {
    val TAG = "ViewAllGamesViewModel"
    var errorResponse = MutableLiveData<String>()
    var tokenResponse = MutableLiveData<TokenResponse>()


    private val pageNum = MutableLiveData<Int>()
    /**
     * switchMap only runs while this LiveData has an active observer. Each new page value drops
     * the previous source and calls Repository again, passing the view model itself rather than
     * the page number.
     */
    val latestStreamApiResponse: LiveData<Response<java.util.ArrayList<LatestStreamViewAllItem>>> = Transformations.switchMap(pageNum) {
        Repository.getLatestStreams(this)
    }

    /**
     * Lets the listener observe the access token response
     *
     * @param iAccessTokenListener
     */
    fun getAccessToken(iAccessTokenListener: IAccessTokenListener) {
        iAccessTokenListener.observeAccessTokenResponse()
    }

    private val latestStreamResponse = MutableLiveData<ArrayList<LatestStreamViewAllItem>>()

    fun getLatestStreamResponse(): MutableLiveData<ArrayList<LatestStreamViewAllItem>> {
        return latestStreamResponse
    }


    fun parseLatestStreamResponse() {
        try {
            // A missing value or a null body throws on !! and ends up in the catch below.
            if (latestStreamApiResponse.value!!.isSuccessful) {
                latestStreamResponse.value = latestStreamApiResponse.value!!.body()!!
            } else {
                when (latestStreamApiResponse.value!!.code()) {
                    500 -> errorResponse.value = "Internal Error"
                    401 -> errorResponse.value = "Unauthorized request"
                    400 -> errorResponse.value = "Bad Request"
                    else -> {
                        // For example, a 404 response becomes "Error fetching data 404".
                        errorResponse.value = "Error fetching data ${latestStreamApiResponse.value!!.code()}"
                    }
                }
            }
        } catch (e: Exception) {
            // An empty string marks a failure that carries no message to show.
            errorResponse.value = ""
        }
    }


     fun setPageNo(pageNo: Int) {
        pageNum.value = pageNo
     }

    /**
     * Cancel the current Job
     */
    fun cancelJobs() {
        Repository.cancelJobs()
    }
}
