/*
 * Holds the recommendation flow's network state as LiveData backed by Repository, covering the
 * question list, user creation and posting chosen movies. Questions are fetched through a
 * switchMap on the load flag, so each loadData toggle asks Repository for a new LiveData. User
 * creation and movie posting instead replace a lateinit LiveData, which the caller must observe
 * after calling createUser or postMoviesData. Each parse method reads the current response value
 * and publishes the body to its own result LiveData on success, or otherwise writes a message to
 * the shared errorResponse. The two parse methods that return Int give the HTTP code, or 0 when
 * reading the response throws.
 */
package com.pellenex.freelivetv.movies.ui.recommendation

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.pellenex.freelivetv.movies.base.BaseViewModel
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
import com.pellenex.freelivetv.movies.models.LoginData
import com.pellenex.freelivetv.movies.models.UserDetails
import com.pellenex.freelivetv.movies.models.postrecommendation.SelectedMoviesPostResponse
import com.pellenex.freelivetv.movies.models.recommendation.RecommendQuestionsItem
import com.pellenex.freelivetv.movies.networking.repo.Repository
import retrofit2.Response

class MovieRecommendationViewModel : BaseViewModel() {
    val TAG = "MovieRecomVM"
    /**
     * Written by all three parse methods.
     */
    var errorResponse = MutableLiveData<String>()
    var movieRecommendationResponse = MutableLiveData<ArrayList<RecommendQuestionsItem>>()
    private val bannersPageNum = MutableLiveData<Int>()
    /**
     * Starts false; only its changes matter, since switchMap runs again on every new value,
     * whether true or false.
     */
    private val load = MutableLiveData(false)
    /**
     * Each time load changes, switchMap calls Repository.getRecommendedQuestions and switches to
     * the LiveData it returns; the mapping runs only while this LiveData has an active observer.
     */
    val movieRecommendationApiResponse: LiveData<Response<ArrayList<RecommendQuestionsItem>>> =
        Transformations.switchMap(load) {
            Repository.getRecommendedQuestions(this@MovieRecommendationViewModel)
        }

    /**
     * Assigned only by createUser; reading it earlier, as parseUserCreateResponse does, throws
     * UninitializedPropertyAccessException, which that method's catch turns into a 0 return.
     */
    lateinit var createUserApiResponse: LiveData<Response<String>>
    var createUserResponse = MutableLiveData<String>()


    /**
     * Delegates entirely to the listener's observeAccessTokenResponse.
     */
    fun getAccessToken(body: LoginData, iAccessTokenListener: IAccessTokenListener) {
        iAccessTokenListener.observeAccessTokenResponse()
    }

    /**
     * Flips the flag rather than setting it true, so every call produces a new value and triggers
     * another fetch: false to true on the first call, true to false on the second. Setting value
     * requires the main thread.
     */
    fun loadData() {
        load.value = !load.value!!
    }

    fun getBanners(pageNum: Int) {
        bannersPageNum.value = pageNum
    }

    /**
     * Must run after movieRecommendationApiResponse has a value, as when it is called from that
     * LiveData's observer; a null value or a null body throws and ends in the catch.
     */
    fun parseMovieRecommendationResponse() {
        try {
            if (!movieRecommendationApiResponse.value!!.isSuccessful) {
                // Known codes get fixed messages; any other code, for example 404, gives "Error
                // fetching data 404".
                when (movieRecommendationApiResponse.value!!.code()) {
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
                        errorResponse.value =
                            "Error fetching data ${movieRecommendationApiResponse.value!!.code()}"
                    }
                }
            } else {
                movieRecommendationResponse.value =
                    movieRecommendationApiResponse.value!!.body()!!

            }
        } catch (e: Exception) {
            // Any exception, including a missing value or body, leaves only an empty
            // errorResponse.
            errorResponse.value = ""
        }
    }

    fun cancelJobs() {
        Repository.cancelJobs()
    }


    /**
     * Replaces createUserApiResponse with a new LiveData on each call, so observers of the
     * previous instance do not see the new result; observe it after calling this.
     */
    fun createUser(body: UserDetails) {
        createUserApiResponse = Repository.createUser(this, body)
    }

    /**
     * On success, publishes the body and returns the code, for example 200. On failure, sets
     * errorResponse (a 401 gives "Unauthorized request", a 400 an empty string) and still returns
     * the failing code. A return of 0 means an exception, such as having no value yet.
     */
    fun parseUserCreateResponse() :Int{
        try {
            if (!createUserApiResponse.value!!.isSuccessful) {
                when (createUserApiResponse.value!!.code()) {
                    400 -> {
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
            } else {
                createUserResponse.value =
                    createUserApiResponse.value!!.body()!!
                return createUserApiResponse.value!!.code()
            }
            Log.d("TAG", "Create user error")
            return createUserApiResponse.value!!.code()
        } catch (e: Exception) {
            Log.d("TAG", "Create user error")
            e.printStackTrace()
            errorResponse.value = ""
        }
        return 0
    }



    lateinit var postMoviesDataApiResponse: LiveData<Response<String>>
    var postMoviesDataResponse = MutableLiveData<String>()

    /**
     * Follows the same pattern as createUser: each call replaces the LiveData, so the caller must
     * observe the new instance.
     */
    fun postMoviesData(selectedMoviesPostResponse: SelectedMoviesPostResponse){
        postMoviesDataApiResponse=Repository.postUserRecommendationData(this,selectedMoviesPostResponse)

    }

    /**
     * Mirrors parseUserCreateResponse for the movie post, returning the HTTP code on success or
     * failure and 0 when reading the response throws.
     */
    fun parseMoviesDataResponse():Int{
        try {
            if (!postMoviesDataApiResponse.value!!.isSuccessful) {
                when (postMoviesDataApiResponse.value!!.code()) {
                    400 -> {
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
            } else {
                postMoviesDataResponse.value =
                    postMoviesDataApiResponse.value!!.body()!!
                return postMoviesDataApiResponse.value!!.code()

            }
            Log.d("TAG", "Create user error")
            return postMoviesDataApiResponse.value!!.code()
        } catch (e: Exception) {
            Log.d("TAG", "Create user error")
            e.printStackTrace()
            errorResponse.value = ""
        }
        return 0
    }
}
