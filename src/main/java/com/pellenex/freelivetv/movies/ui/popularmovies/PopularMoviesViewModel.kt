package com.pellenex.freelivetv.movies.ui.popularmovies

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.pellenex.freelivetv.movies.base.BaseViewModel
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
import com.pellenex.freelivetv.movies.models.LoginData
import com.pellenex.freelivetv.movies.models.Movie
import com.pellenex.freelivetv.movies.models.TokenResponse
import com.pellenex.freelivetv.movies.networking.repo.Repository

import retrofit2.Response

/** Paged popular movies (Repository.getMovies); the movie counterpart of PopularSeriesViewModel. */
class PopularMoviesViewModel : BaseViewModel() {
    val TAG = "PopularMoviesViewModel"
    var errorResponse: MutableLiveData<String> = MutableLiveData()
    var tokenResponse: MutableLiveData<TokenResponse> = MutableLiveData()
    private val pageNum: MutableLiveData<Int> = MutableLiveData()
    val movieResponse: MutableLiveData<List<Movie>> = MutableLiveData()

    val moviesApiResponse: LiveData<Response<List<Movie>>> = Transformations.switchMap(pageNum) {
        // pageNum.value is the page switchMap was handed. Every setPageNo, even with the current
        // number, requests that page.
        Repository.getMovies(this, pageNum.value!!)
    }

    fun getAccessToken(body: LoginData, iAccessTokenListener: IAccessTokenListener) {
        iAccessTokenListener.observeAccessTokenResponse()
    }

    /**
     * Call this from moviesApiResponse's observer. A missing response or body ends in the catch as
     * an empty message, which PopularMoviesActivity ignores.
     */
    fun parseMoviesResponse() {
        try {
            if (moviesApiResponse.value!!.isSuccessful)
                movieResponse.value = moviesApiResponse.value!!.body()!!
            else when (moviesApiResponse.value!!.code()) {
                // PopularMoviesActivity matches this exact text to fetch a token, so the two must
                // stay in step.
                401 -> errorResponse.value = "Unauthorized request"
                400 -> errorResponse.value = "Bad Request"
                500 -> errorResponse.value = "Internal Error"
                else -> errorResponse.value = "Error fetching data ${moviesApiResponse.value!!.code()}"
            }
        } catch (e: Exception) {
            errorResponse.value = ""
        }
    }

    /**
     * Retries rely on a repeated page number still triggering a request.
     */
    fun setPageNo(pageNo: Int) {
        pageNum.value = pageNo
    }

    fun cancelJobs() {
        Repository.cancelJobs()
    }
}
