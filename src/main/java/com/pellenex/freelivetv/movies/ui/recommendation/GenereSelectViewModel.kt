/*
 * Holds the state of the genre-selection screen. Flipping the boolean in loadData makes switchMap
 * ask the repository for the genre list. The activity calls parseottGenreNameResponse each time
 * that raw response changes. Parsing turns a successful response into ottGenreNameResponse, and
 * any other status or exception into errorResponse, which both request paths share. createUser
 * must run before parseUserCreateResponse, or the createUserApiResponse property is read before it
 * is set.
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
import com.pellenex.freelivetv.movies.models.recommendation.GenreNameListItem
import com.pellenex.freelivetv.movies.networking.repo.Repository

import retrofit2.Response

class GenereSelectViewModel : BaseViewModel() {
    val TAG = "GenereSelectVM"
    lateinit var createUserApiResponse: LiveData<Response<String>>

    var errorResponse = MutableLiveData<String>()
    var ottGenreNameResponse = MutableLiveData<ArrayList<GenreNameListItem>>()


    private val load = MutableLiveData<Boolean>(false)
    val ottGenreNameApiResponse : LiveData<Response<ArrayList<GenreNameListItem>>>
        = Transformations.switchMap(load) {
            Repository.getOttGenres(this)
    }
    var createUserResponse = MutableLiveData<String>()

    /**
     * The body argument is not read here; the method only tells the listener to start observing.
     */
    fun getAccessToken(body: LoginData, iAccessTokenListener: IAccessTokenListener) {
        iAccessTokenListener.observeAccessTokenResponse()
    }


    // Flipping the flag triggers a new genre request through switchMap
    fun loadData(){
        load.value = !load.value!!
    }
    /**
     * Non-success codes map to fixed messages, e.g. 401 gives "Unauthorized request" and 404 gives
     * "Error fetching data 404". A missing value or null body lands in the catch, which posts an
     * empty string, so error observers are still notified.
     */
    fun parseottGenreNameResponse() {
        try{
            if (ottGenreNameApiResponse.value!!.isSuccessful) {
                ottGenreNameResponse.value = ottGenreNameApiResponse.value!!.body()!!
                return
            }
            when(ottGenreNameApiResponse.value!!.code()){
                500 -> {
                    errorResponse.value = "Internal Error"
                }
                401 -> {
                    errorResponse.value = "Unauthorized request"
                }
                400 ->{
                    errorResponse.value = "Bad Request"
                }
                else -> {
                    errorResponse.value = "Error fetching data ${ottGenreNameApiResponse.value!!.code()}"
                }
            }
        }
        catch(e:Exception){
            errorResponse.value = ""
        }
    }



    /**
     * Each call replaces createUserApiResponse with a fresh LiveData, so observers must be
     * attached to the new instance after this returns.
     */
    fun createUser(body: UserDetails) {
        createUserApiResponse = Repository.createUser(this,body)
    }

    /**
     * Returns the HTTP status code, e.g. 500 after posting "Internal Error". A 400 or an unlisted
     * code posts an empty message. The method returns 0 only when an exception is caught.
     */
    fun parseUserCreateResponse() :Int{
        try {
            if (createUserApiResponse.value!!.isSuccessful) {
                createUserResponse.value = createUserApiResponse.value!!.body()!!
            } else {
                when (createUserApiResponse.value!!.code()) {
                    500 -> {
                        errorResponse.value = "Internal Error"
                    }
                    401 -> {
                        errorResponse.value = "Unauthorized request"
                    }
                    400 -> {
                        errorResponse.value = ""
                    }
                    else -> {
                        errorResponse.value = ""
                    }
                }
                Log.d("TAG", "Create user error")
            }
            return createUserApiResponse.value!!.code()
        }
        catch(e:Exception){
            Log.d("TAG", "Create user error")
            e.printStackTrace()
            errorResponse.value = ""
        }
        return 0
    }

    /**
     * Hands cancellation of running requests to the repository.
     */
    fun cancelJobs() {
        Repository.cancelJobs()
    }
}
