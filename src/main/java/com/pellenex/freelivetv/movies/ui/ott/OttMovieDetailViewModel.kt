package com.pellenex.freelivetv.movies.ui.ott

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.pellenex.freelivetv.movies.base.BaseViewModel
import com.pellenex.freelivetv.movies.models.ott.OttMovieDetails
import com.pellenex.freelivetv.movies.networking.repo.Repository
import retrofit2.Response

/** One OTT movie's details (Repository.getOttMovieDetails) for OttMovieDetailsActivity. */
class OttMovieDetailViewModel : BaseViewModel() {
    val TAG = "OttMovieDetailViewModel"
    var errorResponse: MutableLiveData<String> = MutableLiveData()
    private val movieId = MutableLiveData<String>()
    val ottMovieDetailResponse = MutableLiveData<OttMovieDetails>()
    /**
     * Each assignment to movieId starts a repository request, even a repeat of the same id.
     * switchMap stops observing the previous request's LiveData.
     */
    val ottMovieDetailApiResponse: LiveData<Response<OttMovieDetails>> =
        Transformations.switchMap(movieId) {
            Repository.getOttMovieDetails(this, it)
        }

    fun getOttMovieDetailsOf(id: String) {
        movieId.value = id
    }

    /**
     * Call this from an observer of ottMovieDetailApiResponse so that value is set. A missing
     * response or body ends in the catch as an empty error message.
     */
    fun parseOttPlatformResponse() {
        try {
            if (ottMovieDetailApiResponse.value!!.isSuccessful) {
                ottMovieDetailResponse.value = ottMovieDetailApiResponse.value!!.body()!!
            } else when (ottMovieDetailApiResponse.value!!.code()) {
                // The screens match on this exact text, so keep it in step with them.
                401 -> errorResponse.value = "Unauthorized request"
                400 -> errorResponse.value = "Bad Request"
                500 -> errorResponse.value = "Internal Error"
                else -> errorResponse.value = "Error fetching data ${ottMovieDetailApiResponse.value!!.code()}"
            }
        } catch (e: Exception) {
            errorResponse.value = ""
        }
    }

    fun cancelJobs() {
        Repository.cancelJobs()
    }
}
