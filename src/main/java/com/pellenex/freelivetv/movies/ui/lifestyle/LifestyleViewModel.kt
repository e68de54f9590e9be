/*
 * Loads the lifestyle screen list. A Boolean trigger drives a switchMap that requests data from
 * Repository, and parseLifestyleResponse turns the latest response into either lifestyleResponse
 * or an errorResponse message. loadData must be called again to request fresh data, and the
 * request only runs while lifestyleApiResponse has an active observer.
 */
package com.pellenex.freelivetv.movies.ui.lifestyle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.pellenex.freelivetv.movies.base.BaseViewModel
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
import com.pellenex.freelivetv.movies.models.LifestyleResponse
import com.pellenex.freelivetv.movies.models.LoginData
import com.pellenex.freelivetv.movies.models.TokenResponse
import com.pellenex.freelivetv.movies.networking.repo.Repository
import retrofit2.Response

class LifestyleViewModel : BaseViewModel() {

    val TAG = "NewsViewModel"
    var errorResponse = MutableLiveData<String>()
    var tokenResponse = MutableLiveData<TokenResponse>()
    var lifestyleResponse = MutableLiveData<ArrayList<LifestyleResponse>>()
    val lifestyleApiResponse:LiveData<Response<ArrayList<LifestyleResponse>>>
    /**
     * Starts as false so the non-null assertion in loadData always has a value to negate.
     */
    private val load = MutableLiveData<Boolean>(false)

    init
    {
        // switchMap drops the previous Repository LiveData whenever load changes, so only the
        // newest request's result reaches lifestyleApiResponse.
        lifestyleApiResponse = Transformations.switchMap(load){
            Repository.getLifestyleScreen(this)
        }
    }
    /**
     * Only hands off to the listener, which observes the token response itself.
     */
    fun getAccessToken(body: LoginData,iAccessTokenListener: IAccessTokenListener)   {
        iAccessTokenListener.observeAccessTokenResponse()
    }

    // Flipping the flag makes switchMap fire a new lifestyle request
    fun loadData() {
        load.value = !load.value!!
    }


    /**
     * A failed status maps to text, for example 503 becomes "Error fetching data 503". A missing
     * response or body ends in the catch, which posts an empty string.
     */
    fun parseLifestyleResponse(){


        try {
            if (lifestyleApiResponse.value!!.isSuccessful) {
                lifestyleResponse.value = lifestyleApiResponse.value!!.body()!!
            } else {
                when (lifestyleApiResponse.value!!.code()) {
                    400 -> this.errorResponse.value = "Bad Request"
                    401 -> this.errorResponse.value = "Unauthorized request"
                    500 -> this.errorResponse.value = "Internal Error"
                    else -> this.errorResponse.value =
                        "Error fetching data " + lifestyleApiResponse.value!!.code()
                }
            }
        }catch (e: Exception){
            this.errorResponse.value = ""
        }
    }

    fun cancelJobs() {
        Repository.cancelJobs()
    }

}
