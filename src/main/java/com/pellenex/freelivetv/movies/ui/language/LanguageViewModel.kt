/*
 * Fetches the available movie languages, creates a user and checks whether a country is available,
 * each in two steps. A request method stores the LiveData that Repository returns. A parse method
 * then reads that LiveData's current value and either copies the body into a result LiveData or
 * writes a message to the shared errorResponse. A parse call only sees what its request has
 * already delivered, so it belongs after that request's LiveData emits.
 */
package com.pellenex.freelivetv.movies.ui.language

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pellenex.freelivetv.movies.base.BaseViewModel
import com.pellenex.freelivetv.movies.models.UserDetails
import com.pellenex.freelivetv.movies.models.ott.CountryAvailability
import com.pellenex.freelivetv.movies.models.userlanguage.MovieLanguages
import com.pellenex.freelivetv.movies.networking.repo.Repository
import retrofit2.Response

class LanguageViewModel : BaseViewModel() {
    val TAG = "LanguageViewModel"
    /**
     * Shared by all three parse methods, so the latest failure of any request overwrites it; every
     * catch path posts an empty string here.
     */
    var errorResponse = MutableLiveData<String>()
    var languageResponse = MutableLiveData<ArrayList<MovieLanguages>>()
    var createUserResponse = MutableLiveData<String>()
    var ottAvailableResponse = MutableLiveData<CountryAvailability>()
    /**
     * Assigned only by getAvailableMovieLanguages. Reading it earlier throws, and
     * parseLanguageResponse's catch turns that into an empty error.
     */
    lateinit var languageApiResponse: LiveData<Response<ArrayList<MovieLanguages>>>
    lateinit var createUserApiResponse: LiveData<Response<String>>
    lateinit var ottAvailableApiResponse: LiveData<Response<CountryAvailability>>


    fun getAvailableMovieLanguages() {
        languageApiResponse = Repository.getMovieLanguages(this)
    }

    /**
     * Maps a non-success status to text. For example, 404 becomes "Error fetching data 404", while
     * 400, 401 and 500 get fixed messages.
     */
    fun parseLanguageResponse()     {

        try {
            if (languageApiResponse.value!!.isSuccessful) {
                languageResponse.value = languageApiResponse.value!!.body()!!
            } else {
                when (languageApiResponse.value!!.code()) {
                    400 -> this.errorResponse.value = "Bad Request"
                    401 -> this.errorResponse.value = "Unauthorized request"
                    500 -> this.errorResponse.value = "Internal Error"
                    else -> this.errorResponse.value = "Error fetching data " + languageApiResponse.value!!.code()
                }
            }
        } catch (e: Exception) {
            // Reached when the response or body is null, since the !! assertions throw, or when
            // the request field was never assigned.
            this.errorResponse.value = ""
        }
    }

    fun createUser(body: UserDetails)     {
        createUserApiResponse = Repository.createUser(this, body)
    }

    /**
     * Returns the HTTP status, for example 401 after posting "Unauthorized request". It returns 0
     * when the response could not be read at all, so callers can tell an exception apart from a
     * server status.
     */
    fun parseUserCreateResponse(): Int {

        try {
            if (createUserApiResponse.value!!.isSuccessful) {
                createUserResponse.value = createUserApiResponse.value!!.body()!!
                return createUserApiResponse.value!!.code()
            } else {
                when (createUserApiResponse.value!!.code()) {
                    400 -> this.errorResponse.value = ""
                    401 -> this.errorResponse.value = "Unauthorized request"
                    500 -> this.errorResponse.value = "Internal Error"
                    else -> this.errorResponse.value = ""
                }
                Log.d("TAG" , "Create user error")
                return createUserApiResponse.value!!.code()
            }
        } catch (e: Exception) {
            Log.d("TAG" , "Create user error")
            e.printStackTrace()
            this.errorResponse.value = ""
            return 0
        }
    }

    fun isOttAvailableForCountry(countryCode: String){
        ottAvailableApiResponse = Repository.getIfCountryAvailable(this, countryCode)
    }
    /**
     * Same flow as parseUserCreateResponse: on success the body goes to ottAvailableResponse, the
     * status code is returned either way, and 0 means an exception was caught.
     */
    fun parseIsOttAvailableResponse(): Int {

        try {
            if (ottAvailableApiResponse.value!!.isSuccessful) {
                ottAvailableResponse.value = ottAvailableApiResponse.value!!.body()!!
                return ottAvailableApiResponse.value!!.code()
            } else {
                when (ottAvailableApiResponse.value!!.code()) {
                    400 -> this.errorResponse.value = ""
                    401 -> this.errorResponse.value = "Unauthorized request"
                    500 -> this.errorResponse.value = "Internal Error"
                    else -> this.errorResponse.value = ""
                }
                Log.d("TAG" , "Create user error")
                return ottAvailableApiResponse.value!!.code()
            }
        } catch (e: Exception) {
            Log.d("TAG" , "Create user error")
            e.printStackTrace()
            this.errorResponse.value = ""
            return 0
        }
    }
    /**
     * Hands cancellation to Repository, the same object each request method here calls.
     */
    fun cancelJobs() {
        Repository.cancelJobs()
    }

}
