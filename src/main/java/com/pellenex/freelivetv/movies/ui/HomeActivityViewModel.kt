/*
 * Asks the repository whether OTT content is available for a country and turns the raw Retrofit
 * response into data or an error message. isOttAvailableForCountry must run first, because it
 * assigns the lateinit LiveData that parseIsOttAvailableResponse reads. Parsing before then, or
 * before the LiveData holds a value, lands in the catch and returns 0.
 */
package com.pellenex.freelivetv.movies.ui

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pellenex.freelivetv.movies.base.BaseViewModel
import com.pellenex.freelivetv.movies.models.ott.CountryAvailability
import com.pellenex.freelivetv.movies.networking.repo.Repository
import retrofit2.Response

class HomeActivityViewModel : BaseViewModel() {
    val TAG="HomeActViewMod"
    lateinit var ottAvailableApiResponse: LiveData<Response<CountryAvailability>>
    var ottAvailableResponse:MutableLiveData<CountryAvailability> = MutableLiveData()
    var errorResponse = MutableLiveData<String>()

    fun isOttAvailableForCountry(countryCode : String){
        ottAvailableApiResponse = Repository.getIfCountryAvailable(this,countryCode)
    }

    /**
     * Returns the HTTP code. A success posts the body to ottAvailableResponse. A failure posts a
     * message to errorResponse: 401 gives Unauthorized request, 500 gives Internal Error, and any
     * other code gives an empty string.
     */
    fun parseIsOttAvailableResponse() : Int {
        return try {
            if(ottAvailableApiResponse.value!!.isSuccessful) {
                ottAvailableResponse.value = ottAvailableApiResponse.value!!.body()!!
                ottAvailableApiResponse.value!!.code()
            }
            else {
                when (ottAvailableApiResponse.value!!.code()){
                    400 -> errorResponse.value = ""
                    401 -> errorResponse.value = "Unauthorized request"
                    500 -> errorResponse.value = "Internal Error"
                    else -> errorResponse.value = ""
                }
                Log.d("TAG", "Create user error")
                ottAvailableApiResponse.value!!.code()
            }
        } catch (e: Exception) {
            Log.d("TAG", "Create user error")
            e.printStackTrace()
            errorResponse.value = ""
            0
        }
    }


    fun cancelJobs (){
        Repository.cancelJobs()
    }


}
