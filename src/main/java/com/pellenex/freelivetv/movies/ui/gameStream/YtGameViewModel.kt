/*
 * Holds state for a game screen that makes two kinds of request through the Repository: fetching
 * game details by id and posting an embed-video record. Each request method only stores the
 * LiveData the Repository returns; the matching parse method is run once that LiveData has a value
 * and writes its result to gameDetailsResponse or postEmbedVideoResponse, or a message to
 * errorResponse, which both share. load is a separate boolean flag that loadData flips.
 */
package com.pellenex.freelivetv.movies.ui.gameStream

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pellenex.freelivetv.movies.base.BaseViewModel
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
import com.pellenex.freelivetv.movies.models.EmbedVideoPostResponse
import com.pellenex.freelivetv.movies.models.TokenResponse
import com.pellenex.freelivetv.movies.models.game.gameDetails.GameDetailsItem
import com.pellenex.freelivetv.movies.networking.repo.Repository
import retrofit2.Response

class YtGameViewModel : BaseViewModel() {
    val TAG = "YtGameViewModel"
    var errorResponse: MutableLiveData<String> = MutableLiveData()
    var tokenResponse: MutableLiveData<TokenResponse> = MutableLiveData()
    var gameDetailsResponse = MutableLiveData<ArrayList<GameDetailsItem>>()
     /**
      * Assigned by getGameDetails; parseGameDetailsResponse catches the exception from reading it
      * before then.
      */
     lateinit var gameDetailsApiResponse: LiveData<Response<ArrayList<GameDetailsItem>>>
    var load = MutableLiveData(false)
    var postEmbedVideoResponse = MutableLiveData<String>()
    lateinit var postEmbedVideoApiResponse: LiveData<Response<String>>



    fun getAccessToken(iAccessTokenListener: IAccessTokenListener) {
        iAccessTokenListener.observeAccessTokenResponse()
    }

   fun getGameDetails(id:String){
        gameDetailsApiResponse = Repository.getGameDetails(this,id)
    }

    /**
     * A 2xx code publishes the body, while 400, 401 and 500 get fixed messages and other codes
     * embed the number, e.g. 403 gives "Error fetching data 403".
     */
    fun parseGameDetailsResponse() {
        try {
            if (gameDetailsApiResponse.value!!.isSuccessful) {
                gameDetailsResponse.value = gameDetailsApiResponse.value!!.body()!!

            } else gameDetailsApiResponse.value?.let {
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
            errorResponse.value = ""
        }
    }

    /**
     * Toggles the flag, so starting from false the first call sets true and the second sets false
     * again; the !! relies on load starting at false.
     */
    fun loadData(){
        load.value=!load.value!!
    }

    fun postEmbeddedVideoData(embedVideoPostResponse: EmbedVideoPostResponse) {
        postEmbedVideoApiResponse = Repository.postEmbedVideoFailure(this, embedVideoPostResponse)
    }

    /**
     * Returns the HTTP status code so the caller can branch on it, or 0 when an exception occurs,
     * e.g. a missing response or null body; 400 and unlisted error codes publish an empty message.
     */
    fun parseEmbedVideoResponse(): Int {
        try {
            if (postEmbedVideoApiResponse.value!!.isSuccessful) {
                postEmbedVideoResponse.value = postEmbedVideoApiResponse.value!!.body()!!
                return postEmbedVideoApiResponse.value!!.code()

            } else {
                postEmbedVideoApiResponse.value?.let {
                    when (it.code()) {
                        // Bad Request
                        400 -> {
                            errorResponse.value = ""
                        }
                        // Unauthorized
                        401 -> {
                            errorResponse.value = "Unauthorized request"
                        }
                        500 -> {
                            errorResponse.value = "Internal Error"
                        }
                        else -> {
                            errorResponse.value = ""
                        }
                    }
                }
                Log.d("TAG", "Create user error")
                return postEmbedVideoApiResponse.value!!.code()
            }
        } catch (e: Exception) {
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
