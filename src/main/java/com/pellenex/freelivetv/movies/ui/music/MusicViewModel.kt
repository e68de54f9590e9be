package com.pellenex.freelivetv.movies.ui.music

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.pellenex.freelivetv.movies.base.BaseViewModel
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
import com.pellenex.freelivetv.movies.models.LoginData
import com.pellenex.freelivetv.movies.models.TokenResponse
import com.pellenex.freelivetv.movies.models.music.MusicCategory
import com.pellenex.freelivetv.movies.networking.repo.Repository
import retrofit2.Response

/**
 * The music screen (music tab and the categories screen): the music categories with their
 * playlists.
 */
class MusicViewModel : BaseViewModel() {
    val TAG = "MusicViewModel"
    var errorResponse = MutableLiveData<String>()
    var tokenResponse = MutableLiveData<TokenResponse>()
    var musicResponse = MutableLiveData<List<MusicCategory>>()

    /**
     * The value itself carries no meaning; only its changes do. Because it starts set, the first
     * observer already triggers one request.
     */
    private val load: MutableLiveData<Boolean> = MutableLiveData(false)

    // Every flip of load requests the music screen again
    val musicApiResponse: LiveData<Response<List<MusicCategory>>> =
        Transformations.switchMap(load) {
            // Each new value of load cancels the previous source and requests the music screen
            // again.
            Repository.getMusicScreen(this)
        }

    fun getAccessToken(body: LoginData, iAccessTokenListener: IAccessTokenListener) {
        iAccessTokenListener.observeAccessTokenResponse()
    }

    fun loadData() {
        // Flipping always sets a different value, so every call requests again. The !! holds
        // because load starts non-null and is only set here.
        load.value = !load.value!!
    }

    fun parseMusicResponse() {
        try {
            if (musicApiResponse.value!!.isSuccessful) {
                musicResponse.value = musicApiResponse.value!!.body()!!
            } else {
                errorResponse.value = when (musicApiResponse.value!!.code()) {
                    400 -> "Bad Request"
                    401 -> "Unauthorized request"
                    500 -> "Internal Error"
                    else -> "Error fetching data " + musicApiResponse.value!!.code()
                }
            }
        } catch (e: Exception) {
            // Any exception, including a missing body, yields an empty error string.
            errorResponse.value = ""
        }
    }

    fun cancelJobs() {
        Repository.cancelJobs()
    }
}
