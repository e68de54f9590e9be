/*
 * Loads the OTT platform list and creates a user through Repository, turning Retrofit responses
 * into LiveData that screens observe. Observing platformNameApiResponse runs the first request,
 * and each loadData call runs another. The observer must then call parseottGenreNameResponse,
 * which moves the body into platformNameResponse or puts a message in errorResponse. User creation
 * follows the same pattern, except that createUser must run before parseUserCreateResponse,
 * because that method reads the lateinit response.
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
import com.pellenex.freelivetv.movies.models.recommendation.PlatformListItem
import com.pellenex.freelivetv.movies.networking.repo.Repository

import retrofit2.Response

class PlatformSelectViewModel : BaseViewModel() {

    val TAG = "GenereSelectVM"

    fun getAccessToken(body: LoginData, iAccessTokenListener: IAccessTokenListener) {
        iAccessTokenListener.observeAccessTokenResponse()
    }

    lateinit var createUserApiResponse: LiveData<Response<String>>
    var errorResponse = MutableLiveData<String>()
    var platformNameResponse = MutableLiveData<ArrayList<PlatformListItem>>()

    private val bannersPageNum = MutableLiveData<Int>()
    private val load = MutableLiveData(false)

    /**
     * switchMap calls Repository.getOttPlatforms again whenever load changes and drops the
     * previous source; because load starts as false, an active observer triggers one request right
     * away.
     */
    val platformNameApiResponse: LiveData<Response<ArrayList<PlatformListItem>>> = Transformations.switchMap(load) {
        Repository.getOttPlatforms(this)
    }

    fun loadData() {
        // Flipping the flag gives a new value on every call, for example false to true and then
        // back to false, so each call refetches; the !! holds because load starts as false.
        load.value = !load.value!!
    }

    fun getBanners(pageNum: Int) {
        bannersPageNum.value = pageNum
    }

    fun parseottGenreNameResponse() {
        try {
            // A null response or body throws here and ends up in the catch; a status with no case
            // below, such as 404, becomes "Error fetching data 404".
            if (platformNameApiResponse.value!!.isSuccessful) {
                platformNameResponse.value = platformNameApiResponse.value!!.body()!!
            } else {
                when (platformNameApiResponse.value!!.code()) {
                    500 -> errorResponse.value = "Internal Error"
                    401 -> errorResponse.value = "Unauthorized request"
                    400 -> errorResponse.value = "Bad Request"
                    else -> {
                        errorResponse.value =
                            "Error fetching data " + platformNameApiResponse.value!!.code()
                    }
                }
            }
        } catch (e: Exception) {
            errorResponse.value = ""
        }

    }

    fun createUser(body: UserDetails) {
        // Each call swaps in a new LiveData, so an observer must attach after this call to see its
        // result.
        createUserApiResponse = Repository.createUser(this, body)
    }

    var createUserResponse = MutableLiveData<String>()


    /**
     * Returns the HTTP status, for example 201 on success or 401 after setting its message, and
     * returns 0 when anything throws, including reading createUserApiResponse before createUser
     * has run.
     */
    fun parseUserCreateResponse(): Int {
        try {
            return if (createUserApiResponse.value!!.isSuccessful) {
                createUserResponse.value = createUserApiResponse.value!!.body()!!
                createUserApiResponse.value!!.code()
            } else {
                when (createUserApiResponse.value!!.code()) {
                    500 -> errorResponse.value = "Internal Error"
                    401 -> errorResponse.value = "Unauthorized request"
                    400 -> errorResponse.value = ""
                    else -> errorResponse.value = ""
                }
                Log.d("TAG", "Create user error")
                createUserApiResponse.value!!.code()
            }

        } catch (e: java.lang.Exception) {
            Log.d("TAG", "Create user error")
            e.printStackTrace()
            errorResponse.value = ""
            return 0
        }


    }
    fun cancelJobs() {
        Repository.cancelJobs()
    }
}
