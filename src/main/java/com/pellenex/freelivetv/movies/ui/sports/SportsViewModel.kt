/*
 * Fetches the sports screen through Repository and turns the raw response into either a list or an
 * error message for the screen to observe. Calling loadData flips load, which makes
 * sportsApiResponse ask the repository again. Once that response has arrived, parseSportsResponse
 * must be called to copy its body into sportsResponse or a message into errorResponse.
 */
package com.pellenex.freelivetv.movies.ui.sports

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.pellenex.freelivetv.movies.base.BaseViewModel
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
import com.pellenex.freelivetv.movies.models.LoginData
import com.pellenex.freelivetv.movies.models.SportsResponse
import com.pellenex.freelivetv.movies.models.TokenResponse
import com.pellenex.freelivetv.movies.networking.repo.Repository

class SportsViewModel : BaseViewModel() {

    val TAG = "NewsViewModel"
    var errorResponse = MutableLiveData<String>()
    var tokenResponse = MutableLiveData<TokenResponse>()
    /**
     * Starts at false so the non-null assertion in loadData holds. Each loadData call flips it
     * (false to true to false), and every change re-triggers the switchMap.
     */
    private val load = MutableLiveData(false)
    var sportsResponse= MutableLiveData<ArrayList<SportsResponse>>()
    // Re-fetches the sports screen each time load is toggled
    val sportsApiResponse = Transformations.switchMap(load) {
        Repository.getSportsScreen(this)
    }


    fun getAccessToken(body: LoginData, iAccessTokenListener: IAccessTokenListener) {
        iAccessTokenListener.observeAccessTokenResponse()
    }

    fun loadData() {
        load.value = !load.value!!
    }

    /**
     * Reads the current sportsApiResponse value, so call it only after that LiveData has emitted.
     * A missing value or a null body throws, and the catch writes errorResponse instead. Any
     * status other than 400, 401 or 500 falls to the else branch, so a 404 gives "Error fetching
     * data 404".
     */
    fun parseSportsResponse(){
        try {
            if (sportsApiResponse.value!!.isSuccessful){
                sportsResponse.value= sportsApiResponse.value!!.body()!!
            }else{
                when(sportsApiResponse.value!!.code()){
                    400->{
                        errorResponse.value="Bad Request"
                    }
                    401->{
                        errorResponse.value="Unauthorized request"
                    }
                    500->{
                        errorResponse.value="Internal Error"
                    }
                    else->{
                        errorResponse.value="Error fetching data ${sportsApiResponse.value!!.code()}"
                    }
                }
            }



        }catch (ex:Exception){
            errorResponse.value= ""
        }

    }



    fun cancelJobs() {
        Repository.cancelJobs()
    }
}
