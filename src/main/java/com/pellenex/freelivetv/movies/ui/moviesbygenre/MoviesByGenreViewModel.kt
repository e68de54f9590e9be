package com.pellenex.freelivetv.movies.ui.moviesbygenre

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.pellenex.freelivetv.movies.base.BaseViewModel
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
import com.pellenex.freelivetv.movies.models.LoginData
import com.pellenex.freelivetv.movies.models.Movie
import com.pellenex.freelivetv.movies.models.TokenResponse
import com.pellenex.freelivetv.movies.models.ott.PlatformGenre
import com.pellenex.freelivetv.movies.networking.repo.Repository
import retrofit2.Response

/**
 * Paged movies of a genre, of an OTT platform's genres, and of similar OTT titles; the movie
 * counterpart of SeriesByGenreViewModel.
 */
class MoviesByGenreViewModel : BaseViewModel() {
    val TAG: String = "MoviesByGenreViewModel"

    var errorResponse: MutableLiveData<String> = MutableLiveData()
    var tokenResponse: MutableLiveData<TokenResponse> = MutableLiveData()

    var genre: String = ""
    private val pageNum: MutableLiveData<Int> = MutableLiveData()

    val movieResponseByGenre: MutableLiveData<List<Movie>> = MutableLiveData()

    /**
     * Makes no request itself. It only asks the listener to observe the token response.
     */
    fun getAccessToken(body: LoginData, iAccessTokenListener: IAccessTokenListener) {
        iAccessTokenListener.observeAccessTokenResponse()
    }

    val moviesApiResponse: LiveData<Response<List<Movie>>> =
        Transformations.switchMap(pageNum) {
            // genre is read when the page value arrives, so setPageNo assigns genre before the
            // page.
            Repository.getMovieByGenrePages(this, genre, pageNum.value!!)
        }

    fun parseMoviesResponse() {
        try {
            // A missing value or a null body lands in the catch, which reports an empty error
            // string.
            if (moviesApiResponse.value!!.isSuccessful) {
                movieResponseByGenre.value = moviesApiResponse.value!!.body()!!
            } else
                when (moviesApiResponse.value!!.code()) {
                    401 -> errorResponse.value = "Unauthorized request"
                    400 -> errorResponse.value = "Bad Request"
                    500 -> errorResponse.value = "Internal Error"
                    else -> errorResponse.value = "Error fetching data ${moviesApiResponse.value!!.code()}"
                }
        } catch (e: Exception) {
            errorResponse.value = ""
        }
    }

    fun setPageNo(genreName: String, pageNo: Int) {
        this.genre = genreName
        // Every set emits, so asking for the same page again still triggers a new request, unlike
        // the OTT setters.
        this.pageNum.value = pageNo
    }

    fun cancelJobs() {
        Repository.cancelJobs()
    }


    ////for ott
    val ottMovieResponseByGenre: MutableLiveData<List<PlatformGenre>> = MutableLiveData()
    var ottGenre: ArrayList<String> = arrayListOf()
    private val ottPageNum: MutableLiveData<Int> = MutableLiveData()
    private var ottPlatformId: String = ""
    val ottMoviesApiResponse: LiveData<Response<List<PlatformGenre>>> =
        Transformations.switchMap(ottPageNum) {
            Repository.getOttMovieByGenrePages(
                this,
                ottGenre,
                ottPageNum.value!!,
                ottPlatformId
            )
        }

    fun parseOttMoviesResponse() {
        try {
            if (ottMoviesApiResponse.value!!.isSuccessful) {
                ottMovieResponseByGenre.value = ottMoviesApiResponse.value!!.body()!!
            } else
                when (ottMoviesApiResponse.value!!.code()) {
                    401 -> errorResponse.value = "Unauthorized request"
                    400 -> errorResponse.value = "Bad Request"
                    500 -> errorResponse.value = "Internal Error"
                    else -> errorResponse.value =
                        "Error fetching data ${ottMoviesApiResponse.value!!.code()}"
                }
        } catch (e: Exception) {
            errorResponse.value = ""
        }
    }

    fun setPageNo(genreName: ArrayList<String>, pageNo: Int, ottPlatId: String) {
        // The genre list is replaced even when the page is unchanged. The next request made will
        // use it.
        this.ottGenre = genreName
        // only trigger a new request when the page actually changes
        if (this.ottPageNum.value != pageNo) {
            // The platform id only changes together with the page. A call with the same page and a
            // new platform makes no request.
            this.ottPlatformId = ottPlatId
            this.ottPageNum.value = pageNo
        }
    }


    ///////for similar ott items
    var ottSimilarGenre: String = ""
    private val ottSimilarPageNum: MutableLiveData<Int> = MutableLiveData()

    val ottSimilarMovieResponseByGenre: MutableLiveData<List<PlatformGenre>> = MutableLiveData()

    val ottSimilarMoviesApiResponse: LiveData<Response<List<PlatformGenre>>> =
        Transformations.switchMap(ottSimilarPageNum) {
            Repository.getSimilarOttMovieByGenrePages(
                this,
                ottSimilarGenre,
                ottSimilarPageNum.value!!
            )
        }

    fun parseOttSimilarMoviesResponse() {
        try {
            if (ottSimilarMoviesApiResponse.value!!.isSuccessful) {
                ottSimilarMovieResponseByGenre.value = ottSimilarMoviesApiResponse.value!!.body()!!
            } else
                when (ottSimilarMoviesApiResponse.value!!.code()) {
                    401 -> errorResponse.value = "Unauthorized request"
                    400 -> errorResponse.value = "Bad Request"
                    500 -> errorResponse.value = "Internal Error"
                    else -> errorResponse.value =
                        "Error fetching data ${ottSimilarMoviesApiResponse.value!!.code()}"
                }
        } catch (e: Exception) {
            // Any exception, including a null body, yields an empty error string.
            errorResponse.value = ""
        }
    }

    fun setSimilarPageNo(genreName: String, pageNo: Int) {
        this.ottSimilarGenre = genreName
        // Repeating the current page makes no request. Only the genre is updated.
        if (this.ottSimilarPageNum.value != pageNo) {
            this.ottSimilarPageNum.value = pageNo
        }
    }
}
