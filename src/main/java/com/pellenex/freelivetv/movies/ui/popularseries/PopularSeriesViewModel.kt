/*
 * Loads a page of TV series from the repository and turns each HTTP response into either a series
 * list or an error message for the screen. Setting a page number through setPageNo drives
 * seriesApiResponse, which asks Repository.getTvShows for that page. Once the caller sees that
 * response arrive, it must call parseSeriesResponse, which fills seriesResponseByGenre on success
 * or errorResponse otherwise.
 */
package com.pellenex.freelivetv.movies.ui.popularseries

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.pellenex.freelivetv.movies.base.BaseViewModel
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
import com.pellenex.freelivetv.movies.models.LoginData
import com.pellenex.freelivetv.movies.models.Series
import com.pellenex.freelivetv.movies.models.TokenResponse
import com.pellenex.freelivetv.movies.networking.repo.Repository

import retrofit2.Response

class PopularSeriesViewModel : BaseViewModel() {
    val TAG = "SeriesByGenreViewModel"
    var errorResponse: MutableLiveData<String> = MutableLiveData()
    var tokenResponse: MutableLiveData<TokenResponse> = MutableLiveData()
    private val pageNum: MutableLiveData<Int> = MutableLiveData()
    val seriesResponseByGenre: MutableLiveData<List<Series>> = MutableLiveData()
    /**
     * Each new page value swaps in the LiveData returned for that page, so observers only see the
     * response for the latest page.
     */
    val seriesApiResponse: LiveData<Response<List<Series>>> = Transformations.switchMap(pageNum) {
        Repository.getTvShows(
            this,
            pageNum.value!!
        )
    }

    fun getAccessToken(body: LoginData, iAccessTokenListener: IAccessTokenListener) {
        iAccessTokenListener.observeAccessTokenResponse()
    }

    fun parseSeriesResponse() {
        // A missing response or body throws on the forced unwraps, and the catch turns that into
        // an error value instead of a crash.
        try {
            // Status codes without their own case keep their number, e.g. a 404 becomes "Error
            // fetching data 404".
            if (seriesApiResponse.value!!.isSuccessful)
                seriesResponseByGenre.value = seriesApiResponse.value!!.body()!!
            else when (seriesApiResponse.value!!.code()) {
                401 -> errorResponse.value = "Unauthorized request"
                400 -> errorResponse.value = "Bad Request"
                500 -> errorResponse.value = "Internal Error"
                else -> errorResponse.value = "Error fetching data ${seriesApiResponse.value!!.code()}"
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
