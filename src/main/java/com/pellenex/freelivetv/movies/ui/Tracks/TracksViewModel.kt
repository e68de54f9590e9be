/*
 * Holds the state for a track list screen: getTrackDetails fetches the tracks for an id from
 * Repository, and parseTracksResponse turns the raw Retrofit response into either a track list or
 * an error message. Screens observe tracksListResponse for data and errorResponse for failures, so
 * getTrackDetails must run, and its response must arrive, before parsing.
 */
package com.pellenex.freelivetv.movies.ui.Tracks

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.pellenex.freelivetv.movies.base.BaseViewModel
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
import com.pellenex.freelivetv.movies.models.LoginData
import com.pellenex.freelivetv.movies.models.TokenResponse
import com.pellenex.freelivetv.movies.models.music.Tracks
import com.pellenex.freelivetv.movies.networking.repo.Repository

import retrofit2.Response

class TracksViewModel : BaseViewModel() {

    val TAG = "TracksViewModel"
    var errorResponse: MutableLiveData<String> = MutableLiveData()
    /**
     * Only assigned by getTrackDetails, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tracksListApiResponse: LiveData<Response<ArrayList<Tracks>>>
    var tracksListResponse: MutableLiveData<ArrayList<Tracks>> = MutableLiveData()
    var tokenResponse: MutableLiveData<TokenResponse> = MutableLiveData()
    private val load = MutableLiveData(false)


    fun getAccessToken(
        body: LoginData,
        iAccessTokenListener: IAccessTokenListener
    ) {
        iAccessTokenListener.observeAccessTokenResponse()
    }

    fun loadData() {
        // Flips the flag on each call, for example false to true, so every call changes the value.
        load.value = !load.value!!
    }


    fun getTrackDetails(id:String) {
        // Replaces the LiveData on every call, so observers of an earlier instance are not moved
        // to the new one.
        tracksListApiResponse = Repository.getMusicTracks(this, id)
    }

    fun parseTracksResponse() {
        try {
            // A null response or a null body throws here, and the catch below handles it.
            when (tracksListApiResponse.value!!.isSuccessful) {
                true -> tracksListResponse.value = tracksListApiResponse.value!!.body()!!
                false -> {
                    // Only 400, 401 and 500 get fixed text; for example, a 404 produces "Error
                    // fetching data 404".
                    when (this.tracksListApiResponse.value!!.code()) {
                        400 -> errorResponse.value = "Bad Request"
                        401 -> errorResponse.value = "Unauthorized request"
                        500 -> errorResponse.value = "Internal Error"
                        else -> errorResponse.value = "Error fetching data " + tracksListApiResponse.value!!.code()
                    }
                }
            }
        } catch (exceptions: Exception) {
            // Any exception, including an uninitialized or null response, is reported with an
            // empty message.
            errorResponse.value = ""
        }
    }


    fun cancelJobs() {
        Repository.cancelJobs()
    }


}
