/*
 * Serves three paged series lists that share one errorResponse: by a single genre, by OTT platform
 * and genre list, and similar OTT items by genre. Each list follows the same path. A setter stores
 * the filter fields and then sets a page LiveData, and that LiveData's switchMap calls a
 * Repository method that reads those fields. Once the response LiveData emits, the screen calls
 * the matching parse method, which posts the body or an error message. The filter fields are plain
 * vars read when the page emits, so they must be assigned before the page value changes, as the
 * setters do.
 */
package com.pellenex.freelivetv.movies.ui.seriesbygenre

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.pellenex.freelivetv.movies.base.BaseViewModel
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
import com.pellenex.freelivetv.movies.models.LoginData
import com.pellenex.freelivetv.movies.models.Series
import com.pellenex.freelivetv.movies.models.TokenResponse
import com.pellenex.freelivetv.movies.models.ott.PlatformGenre
import com.pellenex.freelivetv.movies.networking.repo.Repository
import retrofit2.Response

class SeriesByGenreViewModel : BaseViewModel() {
    val TAG: String = "SeriesByGenreViewModel"

    var errorResponse: MutableLiveData<String> = MutableLiveData()
    var tokenResponse: MutableLiveData<TokenResponse> = MutableLiveData()

    var genre: String = ""
    private val pageNum: MutableLiveData<Int> = MutableLiveData()

    val seriesResponseByGenre: MutableLiveData<List<Series>> = MutableLiveData()

    fun getAccessToken(body: LoginData, iAccessTokenListener: IAccessTokenListener) {
        iAccessTokenListener.observeAccessTokenResponse()
    }

    val seriesApiResponse: LiveData<Response<List<Series>>> =
        Transformations.switchMap(pageNum) {
            // Reads genre at the moment pageNum emits, which is why setPageNo assigns genre first.
            Repository.getSeriesByGenrePages(this, genre, pageNum.value!!)
        }


    /**
     * As in the other parse methods, any exception, including a missing response or null body,
     * ends in the catch and posts an empty string to errorResponse.
     */
    fun parseSeriesResponse() {
        try {
            if (seriesApiResponse.value!!.isSuccessful) {
                seriesResponseByGenre.value = seriesApiResponse.value!!.body()!!
            } else
                when (seriesApiResponse.value!!.code()) {
                    401 -> errorResponse.value = "Unauthorized request"
                    400 -> errorResponse.value = "Bad Request"
                    500 -> errorResponse.value = "Internal Error"
                    else -> errorResponse.value = "Error fetching data ${seriesApiResponse.value!!.code()}"
                }
        } catch (e: Exception) {
            errorResponse.value = ""
        }
    }

    /**
     * This overload sets the page without comparing it to the current one, so repeating the same
     * page makes the switchMap run again.
     */
    fun setPageNo(genreName: String, pageNo: Int) {
        this.genre = genreName
        this.pageNum.value = pageNo
    }

    fun cancelJobs() {
        Repository.cancelJobs()
    }


    ////for ott
    val ottSeriesResponseByGenre: MutableLiveData<List<PlatformGenre>> = MutableLiveData()
    /**
     * Genre list sent with each OTT request; the OTT setPageNo replaces it on every call, even
     * when no fetch follows.
     */
    var ottGenre: ArrayList<String> = arrayListOf()
    private val ottPageNum: MutableLiveData<Int> = MutableLiveData()
    /**
     * Set only by the OTT setPageNo and read by the switchMap below.
     */
    private var ottPlatformId: String = ""
    val ottSeriesApiResponse: LiveData<Response<List<PlatformGenre>>> =
        Transformations.switchMap(ottPageNum) {
            Repository.getOttSeriesByGenrePages(
                this,
                ottGenre,
                ottPageNum.value!!,
                ottPlatformId
            )
        }

    /**
     * Posts to the same errorResponse as the other two lists, so an observer of errorResponse
     * cannot tell which list failed.
     */
    fun parseOttSeriesResponse() {
        try {
            if (ottSeriesApiResponse.value!!.isSuccessful) {
                ottSeriesResponseByGenre.value = ottSeriesApiResponse.value!!.body()!!
            } else
                when (ottSeriesApiResponse.value!!.code()) {
                    401 -> errorResponse.value = "Unauthorized request"
                    400 -> errorResponse.value = "Bad Request"
                    500 -> errorResponse.value = "Internal Error"
                    else -> errorResponse.value =
                        "Error fetching data ${ottSeriesApiResponse.value!!.code()}"
                }
        } catch (e: Exception) {
            errorResponse.value = ""
        }
    }

    /**
     * Example: calling with page 1 twice sends one request; the second call only swaps ottGenre,
     * which the next page change then uses.
     */
    fun setPageNo(genreName: ArrayList<String>, pageNo: Int, ottPlatId: String) {
        this.ottGenre = genreName
        // only trigger a new request when the page actually changes
        if (this.ottPageNum.value != pageNo) {
            // The platform id is only stored with a page change; a new platform with the same page
            // number keeps the old id. It is stored first, as setting the page fetches at once.
            this.ottPlatformId = ottPlatId
            this.ottPageNum.value = pageNo

        }

    }


    ///////for similar ott items
    var ottSimilarGenre: String = ""
    /**
     * Kept separate from ottPageNum so similar-item paging runs independently of the OTT list
     * paging.
     */
    private val ottSimilarPageNum: MutableLiveData<Int> = MutableLiveData()

    val ottSimilarSeriesResponseByGenre: MutableLiveData<List<PlatformGenre>> = MutableLiveData()

    val ottSimilarSeriesApiResponse: LiveData<Response<List<PlatformGenre>>> =
        Transformations.switchMap(ottSimilarPageNum) {
            // Unlike the OTT list request, this call takes no platform id.
            Repository.getSimilarOttSeriesByGenrePages(
                this,
                ottSimilarGenre,
                ottSimilarPageNum.value!!
            )
        }

    fun parseOttSimilarSeriesResponse() {
        try {
            if (ottSimilarSeriesApiResponse.value!!.isSuccessful) {
                ottSimilarSeriesResponseByGenre.value = ottSimilarSeriesApiResponse.value!!.body()!!
            } else
                when (ottSimilarSeriesApiResponse.value!!.code()) {
                    401 -> errorResponse.value = "Unauthorized request"
                    400 -> errorResponse.value = "Bad Request"
                    500 -> errorResponse.value = "Internal Error"
                    else -> errorResponse.value =
                        "Error fetching data ${ottSimilarSeriesApiResponse.value!!.code()}"
                }
        } catch (e: Exception) {
            errorResponse.value = ""
        }
    }

    /**
     * The genre is stored on every call, but a request is made only when pageNo differs from the
     * current page. A new genre with the same page therefore fetches nothing until the page
     * changes.
     */
    fun setSimilarPageNo(genreName: String, pageNo: Int) {
        this.ottSimilarGenre = genreName
        if (this.ottSimilarPageNum.value != pageNo) {
            this.ottSimilarPageNum.value = pageNo
        }
    }


}
