/*
 * Fetches the games screen list from Repository and exposes it as gamesResponse, or as a readable
 * message in errorResponse when the call fails. The load flag drives the requests: loadData
 * toggles it, and while gamesApiResponse is observed, its switchMap calls
 * Repository.getGamesScreen each time the flag changes. parseGamesResponse then inspects whatever
 * response that LiveData currently holds.
 */
package com.pellenex.freelivetv.movies.ui.gameStream

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.pellenex.freelivetv.movies.base.BaseViewModel
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
import com.pellenex.freelivetv.movies.models.LoginData
import com.pellenex.freelivetv.movies.models.TokenResponse
import com.pellenex.freelivetv.movies.models.game.gamesScreen.GamesResponseItem
import com.pellenex.freelivetv.movies.networking.repo.Repository

import java.util.ArrayList

import retrofit2.Response

class GamesViewModel : BaseViewModel() {
    val TAG = "GamesViewModel"
    var errorResponse = MutableLiveData<String>()
    var tokenResponse = MutableLiveData<TokenResponse>()
    var gamesResponse =
        MutableLiveData<ArrayList<GamesResponseItem>>()
    val load = MutableLiveData(false)
    val gamesApiResponse: LiveData<Response<ArrayList<GamesResponseItem>>> = Transformations.switchMap(load) {
        Repository.getGamesScreen(this)
    }

    fun getAccessToken(body: LoginData, iAccessTokenListener: IAccessTokenListener) {
        iAccessTokenListener.observeAccessTokenResponse()
    }

    fun loadData() {
        load.value = !load.value!!
    }

    fun parseGamesResponse() {
        try {
            val response = gamesApiResponse.value!!
            if (response.isSuccessful) {
                val body = response.body()!!
                gamesResponse.value = body
            } else {
                // Only 400, 401 and 500 get fixed texts. Any other failing code becomes a generic
                // message with the code appended; for example, 404 gives "Error fetching data
                // 404".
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
        } catch (ex: Exception) {
            // Covers a null current response and a successful response with no body, since both
            // fail the non-null assertions above.
            errorResponse.value = ""
        }

    }

    fun cancelJobs() {
        Repository.cancelJobs()
    }
}
