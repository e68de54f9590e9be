/*
 * Holds one login-status request and turns its result into values a screen can observe. Call
 * getUserLoginStatus first so the repository's LiveData is stored. parseLoginStatusResponse then
 * reads that LiveData's current value, posts either the body or an error message to the two
 * MutableLiveData fields, and returns the HTTP code.
 */
package com.pellenex.freelivetv.movies.ui.login

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pellenex.freelivetv.movies.base.BaseViewModel
import com.pellenex.freelivetv.movies.models.loginstatus.UserLoginStatus
import com.pellenex.freelivetv.movies.networking.repo.Repository
import retrofit2.Response

class LoginViewModel : BaseViewModel() {

    val TAG = "LoginViewModel"

    var errorResponse: MutableLiveData<String> = MutableLiveData()

    var loginStatusResponse: MutableLiveData<UserLoginStatus> = MutableLiveData()
    /**
     * Unset until getUserLoginStatus runs. Reading it earlier throws, and
     * parseLoginStatusResponse's catch turns that into a return of 0.
     */
    lateinit var loginStatusApiResponse: LiveData<Response<UserLoginStatus>>

    fun getUserLoginStatus() {
        loginStatusApiResponse = Repository.getUserLoginStatus(this)
    }

    /**
     * Returns the status code. For example, 200 also puts the body in loginStatusResponse, and 401
     * also sets errorResponse to "Unauthorized request". A missing response, a null body or any
     * other exception is caught and gives 0.
     */
    fun parseLoginStatusResponse(): Int {
        return try {
            if (loginStatusApiResponse.value!!.isSuccessful) {
                loginStatusResponse.value = loginStatusApiResponse.value!!.body()!!
                loginStatusApiResponse.value!!.code()
            } else {
                when (loginStatusApiResponse.value!!.code()) {
                    500 -> errorResponse.value = "Internal Error"
                    401 -> errorResponse.value = "Unauthorized request"
                    400 -> errorResponse.value = ""
                    else -> errorResponse.value = ""
                }
                Log.d("TAG", "Create user error")
                loginStatusApiResponse.value!!.code()
            }
        } catch (e: Exception) {
            Log.d("TAG", "Create user error")
            e.printStackTrace()
            errorResponse.value = ""
            0
        }
    }
}
