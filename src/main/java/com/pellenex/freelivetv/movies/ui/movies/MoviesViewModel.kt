/*
 * Drives the movies screen's data: loadData and getBanners write to trigger LiveData, which
 * switchMap turns into repository requests whose raw Retrofit Responses are exposed here. A caller
 * observing movieApiResponse, genresApiResponse or bannersApiResponse then calls the matching
 * parse method. That method unpacks a successful body into movieResponse, genresList or
 * bannersList, or writes a message to the shared errorResponse. Movie and genre requests share one
 * trigger, so they are issued together.
 */
package com.pellenex.freelivetv.movies.ui.movies

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.pellenex.freelivetv.movies.base.BaseViewModel
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
import com.pellenex.freelivetv.movies.models.Genre
import com.pellenex.freelivetv.movies.models.LoginData
import com.pellenex.freelivetv.movies.models.Movie
import com.pellenex.freelivetv.movies.models.TokenResponse
import com.pellenex.freelivetv.movies.models.newmoviserresponse.DynamicMovieResponseItem
import com.pellenex.freelivetv.movies.networking.repo.Repository
import retrofit2.Response

class MoviesViewModel : BaseViewModel() {
    val TAG = "MoviesViewModel"
    /**
     * Shared by all three parse methods, so the latest failure of any request overwrites earlier
     * messages.
     */
    var errorResponse = MutableLiveData<String>()
    var tokenResponse = MutableLiveData<TokenResponse>()
    var movieResponse = MutableLiveData<ArrayList<DynamicMovieResponseItem>>()
    var bannersList = MutableLiveData<List<Movie>>()
    var genresList = MutableLiveData<List<Genre>>()
    /**
     * Has no initial value, so no banners request is made until getBanners is first called.
     */
    private val bannersPageNum = MutableLiveData<Int>()

    /**
     * Already holds false at construction, so active observers of the movie and genre responses
     * get a first request before loadData is ever called.
     */
    private val load: MutableLiveData<Boolean> = MutableLiveData(false)
    val movieApiResponse: LiveData<Response<ArrayList<DynamicMovieResponseItem>>> =  Transformations.switchMap(load) {
            Repository.getMovieScreen(this)
        }
    val bannersApiResponse: LiveData<Response<List<Movie>>> =  Transformations.switchMap(bannersPageNum) {
        Repository.getMovieBanners(this)
    }
    val genresApiResponse: LiveData<Response<List<Genre>>> =  Transformations.switchMap(load) {
            Repository.getMovieGenres(this)
        }

    fun getAccessToken(
        body: LoginData,
        iAccessTokenListener: IAccessTokenListener
    ) {
        iAccessTokenListener.observeAccessTokenResponse()
    }


    // Flipping the flag re-triggers the movie and genre requests
    fun loadData() {
        // load is non-null from construction and is only ever set here to non-null values, so this
        // !! does not throw.
        load.value = !load.value!!
    }

    fun getBanners(pageNum: Int) {
        // Each assignment emits, even the same page number again, so switchMap re-runs the banners
        // request.
        bannersPageNum.value = pageNum
    }

    /**
     * Call only after movieApiResponse has emitted, such as from its observer. If its value or a
     * successful body is null, a !! throws and the catch posts an empty error message.
     */
    fun parseMovieResponse() {
        try {
            if (movieApiResponse.value!!.isSuccessful) {
                movieResponse.value = movieApiResponse.value!!.body()!!
            }else {
                when (movieApiResponse.value!!.code()) {
                    400 -> {
                        errorResponse.value = "Bad Request"
                    }

                    401 -> {
                        errorResponse.value = "Unauthorized request"
                    }

                    500 -> {
                        errorResponse.value = "Internal Error"
                    }

                    else -> {
                        // Codes without their own branch land here; for example, 404 gives "Error
                        // fetching data 404".
                        errorResponse.value = "Error fetching data " + movieApiResponse.value!!.code()
                    }
                }
            }
        } catch (e: Exception) {
            errorResponse.value = ""

        }
    }

    /**
     * Same flow as parseMovieResponse, reading genresApiResponse and filling genresList on
     * success.
     */
    fun parseGenresResponse() {
        try {
            if (genresApiResponse.value!!.isSuccessful) {
                genresList.value = genresApiResponse.value!!.body()!!
            }else {
                when (genresApiResponse.value!!.code()) {
                    400 -> {
                        errorResponse.value = "Bad Request"
                    }

                    401 -> {
                        errorResponse.value = "Unauthorized request"
                    }

                    500 -> {
                        errorResponse.value = "Internal Error"
                    }

                    else -> {
                        errorResponse.value = "Error fetching data " + genresApiResponse.value!!.code()
                    }
                }
            }
        } catch (e: Exception) {
            errorResponse.value = ""

        }
    }
    /**
     * Same flow again for bannersApiResponse. Before getBanners has run, the value is null, so
     * only the empty error is posted.
     */
    fun parseBannersResponse() {
        try {
            if (bannersApiResponse.value!!.isSuccessful) {
                bannersList.value = bannersApiResponse.value!!.body()!!
            }else {
                when (bannersApiResponse.value!!.code()) {
                    400 -> {
                        errorResponse.value = "Bad Request"
                    }

                    401 -> {
                        errorResponse.value = "Unauthorized request"
                    }

                    500 -> {
                        errorResponse.value = "Internal Error"
                    }

                    else -> {
                        errorResponse.value = "Error fetching data " + bannersApiResponse.value!!.code()
                    }
                }
            }
        } catch (e: Exception) {
            errorResponse.value = ""

        }
    }

    /**
     * Hands cancellation to Repository, the same object that serves all three requests above.
     */
    fun cancelJobs() {
        Repository.cancelJobs()
    }


}
