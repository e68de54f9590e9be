/*
 * Loads the favourites list through Repository and passes the HTTP result to favResponse on
 * success or to errorResponse on failure. Each loadData call flips load, and switchMap then asks
 * Repository.getFavouritesList for a fresh source, so favApiResponse needs an active observer for
 * the request to run. parseFavListResponse reads the latest value of favApiResponse, so it should
 * be called after that observer has received a response.
 */
package com.pellenex.freelivetv.movies.ui.favourites

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.pellenex.freelivetv.movies.base.BaseViewModel
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
import com.pellenex.freelivetv.movies.models.FavouriteList
import com.pellenex.freelivetv.movies.models.LoginData
import com.pellenex.freelivetv.movies.models.TokenResponse
import com.pellenex.freelivetv.movies.networking.repo.Repository

import retrofit2.Response

class FavouritesViewModel : BaseViewModel() {
    var errorResponse = MutableLiveData<String>()
    var tokenResponse = MutableLiveData<TokenResponse>()
    var favResponse = MutableLiveData<FavouriteList>()
    var load = MutableLiveData(false)
    val favApiResponse: LiveData<Response<FavouriteList>> = Transformations.switchMap(load) {
        Repository.getFavouritesList(this)
    }

    fun getAccessToken(
        body: LoginData,
        iAccessTokenListener: IAccessTokenListener
    ) {
        iAccessTokenListener.observeAccessTokenResponse()

    }

    fun loadData() {
        // Flipping the flag, rather than setting a fixed value, makes every call emit a different
        // value, so each call repeats the request.
        load.value = !load.value!!
    }

    fun parseFavListResponse() {
        try {
            val response = favApiResponse.value!!
            if (response.isSuccessful) {
                val body = response.body()!!
                favResponse.value = body
            } else {
                when (response.code()) {
                    400 -> {
                        errorResponse.value = "Bad Request"
                    }

                    401 -> {
                        errorResponse.value = "Unauthorized request"
                    }

                    500 -> {
                        errorResponse.value = "Internal Error"
                    }

                    else -> errorResponse.value = "Error fetching data ${response.code()}"
                }

            }
        } catch (e: Exception) {
            // A missing response and a successful response with an empty body both end up here and
            // post an empty message.
            errorResponse.value = ""
        }
    }

    fun cancelJobs() {
        Repository.cancelJobs()
    }
}
