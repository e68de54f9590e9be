/*
 * Holds state for a screen that lists one game's streams: getSpecificGameViewAll stores the
 * LiveData the Repository returns for a game id, and once that LiveData carries a response the
 * caller runs parseLatestStreamResponse to turn it into either a stream list in
 * specificGameResponse or a message in errorResponse.
 */
package com.pellenex.freelivetv.movies.ui.gameStream

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pellenex.freelivetv.movies.base.BaseViewModel
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
import com.pellenex.freelivetv.movies.models.TokenResponse
import com.pellenex.freelivetv.movies.models.game.gamesViewAll.specificGame.SpecificGameViewAllItem
import com.pellenex.freelivetv.movies.networking.repo.Repository
import retrofit2.Response

class ViewAllSpecificGamesViewModel : BaseViewModel() {
    val TAG = "ViewAllSpecificGames"
    var errorResponse: MutableLiveData<String> = MutableLiveData()
    var tokenResponse: MutableLiveData<TokenResponse> = MutableLiveData()
    private val pageNum = MutableLiveData<Int>()
    val specificGameResponse = MutableLiveData<ArrayList<SpecificGameViewAllItem>>()
    /**
     * Set only by getSpecificGameViewAll; reading it earlier throws, and parseLatestStreamResponse
     * catches that.
     */
    lateinit var specificGameApiResponse: LiveData<Response<ArrayList<SpecificGameViewAllItem>>>


    fun getAccessToken(iAccessTokenListener: IAccessTokenListener) {
        iAccessTokenListener.observeAccessTokenResponse()
    }

    fun getSpecificGameViewAll(gameId: String) {
        specificGameApiResponse = Repository.getSpecificGameStreams(this, gameId)
    }

    /**
     * Reads the response's current value; a 2xx code publishes the body and other codes map to a
     * message, e.g. 404 gives "Error fetching data 404".
     */
    fun parseLatestStreamResponse() {
        try {
            if (specificGameApiResponse.value!!.isSuccessful) {
                specificGameResponse.value =
                    specificGameApiResponse.value!!.body()!!

            } else specificGameApiResponse.value?.let {
                when (it.code()) {
                    // Bad Request
                    400 -> {
                        errorResponse.value = "Bad Request"
                    }
                    // Unauthorized
                    401 -> {
                        errorResponse.value = "Unauthorized request"
                    }
                    500 -> {
                        errorResponse.value = "Internal Error"
                    }
                    else -> {
                        errorResponse.value = "Error fetching data ${it.code()}"
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception, such as a null response or body, publishes an empty message.
            errorResponse.value = ""
        }
    }

    fun cancelJobs() {
        Repository.cancelJobs()
    }

}
