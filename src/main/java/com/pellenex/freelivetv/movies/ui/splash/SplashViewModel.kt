/*
 * Holds the splash screen's network state: each get or create method stores a LiveData from
 * Repository, and the matching parse method later reads its Response, copying a successful body
 * into a result LiveData or writing a message to the shared errorResponse. Parsing must follow the
 * fetch, because the lateinit response fields are assigned only there and each parse reads the
 * current value with !!. Any exception, including a value that has not arrived, is caught and
 * turned into an error string. createUser also calls back the listener, and cancelJobs hands
 * cancellation to Repository.
 */
package com.pellenex.freelivetv.movies.ui.splash

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.pellenex.freelivetv.movies.base.BaseViewModel
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
import com.pellenex.freelivetv.movies.models.LoginData
import com.pellenex.freelivetv.movies.models.Movie
import com.pellenex.freelivetv.movies.models.Posts
import com.pellenex.freelivetv.movies.models.Publisher
import com.pellenex.freelivetv.movies.models.Series
import com.pellenex.freelivetv.movies.models.TokenResponse
import com.pellenex.freelivetv.movies.models.UserDetails
import com.pellenex.freelivetv.movies.networking.repo.Repository

import retrofit2.Response

class SplashViewModel : BaseViewModel() {

    val TAG = "SplashViewModel"
    /**
     * Assigned only by createUser; reading it earlier throws, which the parse method's catch turns
     * into a 0 result.
     */
    lateinit var createUserApiResponse: LiveData<Response<String>>
    var errorResponse: MutableLiveData<String> = MutableLiveData()
    var tokenResponse: MutableLiveData<TokenResponse> = MutableLiveData()
    var movieResponse: MutableLiveData<ArrayList<Movie>> = MutableLiveData()
    var seriesResponse: MutableLiveData<Series> = MutableLiveData()
    var pubList: MutableLiveData<Publisher> = MutableLiveData()
    var postList: MutableLiveData<Posts> = MutableLiveData()
    lateinit var moviesApiResponse: LiveData<Response<ArrayList<Movie>>>
    lateinit var seriesApiResponse: LiveData<Response<Series>>
    lateinit var pubApiResponse: LiveData<Response<Publisher>>
    lateinit var postsApiResponse: LiveData<Response<Posts>>
    private val load: MutableLiveData<Boolean> = MutableLiveData(false)
    var body: LoginData = LoginData()
    var createUserResponse: MutableLiveData<String> = MutableLiveData()

    fun loadData(data: LoginData) {
        body = data
    }

    /**
     * The repository LiveData is stored before the listener is notified, so by the time
     * observeAccessTokenResponse runs, createUserApiResponse is already assigned.
     */
    fun createUser(body: UserDetails, iAccessTokenListener: IAccessTokenListener) {
        createUserApiResponse = Repository.createUser(this, body)
        iAccessTokenListener.observeAccessTokenResponse()
    }

    /**
     * Returns the HTTP status code for both success and error responses, e.g. 401 after setting
     * "Unauthorized request", and 0 when the value is missing, a success has a null body, or
     * anything else throws.
     */
    fun parseUserCreateResponse(): Int {
        return try {
            if (createUserApiResponse.value!!.isSuccessful) {
                // A successful response with a null body throws here and falls to the catch, so
                // the result is 0 rather than the 2xx code.
                createUserResponse.value = createUserApiResponse.value!!.body()!!
                createUserApiResponse.value!!.code()
            } else {
                when (createUserApiResponse.value!!.code()) {
                    400 -> {
                        // Unlike the fetch parsers, a 400 here yields an empty message, the same
                        // as any unlisted code.
                        errorResponse.value = ""
                    }
                    401 -> {
                        errorResponse.value = "Unauthorized request"
                    }
                    500 -> {
                        errorResponse.value = "Internal Error"
                    }
                    else -> {
                        errorResponse.value = ""
                    }
                }
                Log.d("TAG", "Create user error")
                createUserApiResponse.value!!.code()
            }
        } catch (e: Exception) {
            Log.d("TAG", "Create user error")
            e.printStackTrace()
            errorResponse.value = ""
            0
        }
    }

    /**
     * Each call replaces the field with a new LiveData, so an observer attached to the previous
     * one will not see this request.
     */
    fun getMovieDetails(id: String) {
        moviesApiResponse = Repository.getMovieDetails(this, id)
    }

    /**
     * Errors here produce no return value; callers watch movieResponse or errorResponse instead. A
     * 404, for example, becomes "Error fetching data 404".
     */
    fun parseMoviesResponse() {
        try {
            if (moviesApiResponse.value!!.isSuccessful)
                movieResponse.value = moviesApiResponse.value!!.body()!!
            else {
                when (moviesApiResponse.value!!.code()) {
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
                        errorResponse.value = "Error fetching data " + moviesApiResponse.value!!.code()
                    }
                }
            }
        } catch (e: Exception) {
            // Reached when no response has arrived yet, the fetch never ran, or a success carried
            // a null body.
            errorResponse.value = ""
        }
    }

    fun getSeriesDetails(id: String) {
        seriesApiResponse = Repository.getSeriesDetails(this, id)
    }

    fun parseSeriesResponse() {
        try {
            if (seriesApiResponse.value!!.isSuccessful)
                seriesResponse.value = seriesApiResponse.value!!.body()!!
            else {
                when (seriesApiResponse.value!!.code()) {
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
                        errorResponse.value = "Error fetching data " + seriesApiResponse.value!!.code()
                    }
                }
            }
        } catch (e: Exception) {
            errorResponse.value = ""
        }
    }

    fun getPubDetails(id: String) {
        pubApiResponse = Repository.getPubDetails(this, id)
    }

    /**
     * Same scheme as the movie and series parsers, except the catch writes a fixed message instead
     * of an empty one.
     */
    fun parsePubsResponse() {
        try {
            if (pubApiResponse.value!!.isSuccessful)
                pubList.value = pubApiResponse.value!!.body()!!
            else {
                when (pubApiResponse.value!!.code()) {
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
                        errorResponse.value = "Error fetching data " + pubApiResponse.value!!.code()
                    }
                }
            }
        } catch (e: Exception) {
            errorResponse.value = "Error fetching data"
        }

    }

    fun getPostDetails(id: String) {
        postsApiResponse = Repository.getPostDetails(this, id)
    }

    /**
     * A 500 response, for example, sets "Internal Error" and leaves postList unchanged.
     */
    fun parsePostsResponse() {
        try {
            if (postsApiResponse.value!!.isSuccessful)
                postList.value = postsApiResponse.value!!.body()!!
            else {
                when (postsApiResponse.value!!.code()) {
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
                        errorResponse.value = "Error fetching data " + postsApiResponse.value!!.code()
                    }
                }
            }
        } catch (e: Exception) {
            errorResponse.value = "Error fetching data"
        }
    }

    fun cancelJobs() {
        // Cancellation is delegated wholly to Repository; the LiveData fields keep whatever values
        // they last held.
        Repository.cancelJobs()
    }
}
