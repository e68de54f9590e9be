/*
 * Holds the LiveData for one category screen. getCategoryDetails obtains the raw Retrofit response
 * stream from Repository. The activity calls parseTracksResponse whenever that stream emits, and
 * it produces either a MusicCategory in categoryResponse or a message in errorResponse.
 * tokenResponse and the private load flag are separate signals for re-authentication and reload.
 */
package com.pellenex.freelivetv.movies.ui.CategoryPlaylist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.pellenex.freelivetv.movies.base.BaseViewModel
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
import com.pellenex.freelivetv.movies.models.LoginData
import com.pellenex.freelivetv.movies.models.TokenResponse
import com.pellenex.freelivetv.movies.models.music.MusicCategory
import com.pellenex.freelivetv.movies.networking.repo.Repository

import retrofit2.Response

class CategoryPlaylistViewModel : BaseViewModel() {

    val TAG = "CategoryPlaylistViewModel"

    var errorResponse: MutableLiveData<String> = MutableLiveData()

    var tokenResponse: MutableLiveData<TokenResponse> = MutableLiveData()
    private val load = MutableLiveData(false)
    lateinit var categoryApiResponse: LiveData<Response<MusicCategory>>

    var categoryResponse: MutableLiveData<MusicCategory> = MutableLiveData()

    fun getAccessToken(body: LoginData,
                               iAccessTokenListener: IAccessTokenListener) {
        iAccessTokenListener.observeAccessTokenResponse()
    }

    // Flips the load flag to signal a reload
    fun loadData() {
        // load starts as false, so the !! cannot fail; each call stores the opposite of the
        // current value.
        load.value = !load.value!!
    }

    fun cancelJobs() {
        Repository.cancelJobs()
    }

    fun getCategoryDetails(id: String) {
        // Must run before categoryApiResponse is read or observed, since reading a lateinit
        // property before assignment throws.
        categoryApiResponse = Repository.getMusicCategoryPlaylist(this,id)
    }

    /**
     * Maps HTTP status to text, for example 400 to "Bad Request", 500 to "Internal Error", and 404
     * to "Error fetching data 404".
     */
    fun parseTracksResponse() {
        try {
            val apiResponse = categoryApiResponse.value
            if (apiResponse!!.isSuccessful) {
                val responseResult: MusicCategory = apiResponse.body()!!
                categoryResponse.value = responseResult
            } else {
                when (apiResponse.code()) {
                    400 -> {
                        errorResponse.value = "Bad Request"
                    }
                    401 -> {
                        errorResponse.value = "Unauthorized request"
                    }
                    500 -> {
                        errorResponse.value = "Internal Error"
                    }
                    else -> {
                        errorResponse.value = "Error fetching data ${apiResponse.code()}"
                    }
                }
            }
        } catch (e: Exception) {
            // Reached when there is no response yet or a successful response has a null body; the
            // empty string tells the activity to show nothing.
            errorResponse.value = ""
        }
    }
}
