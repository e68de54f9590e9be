package com.pellenex.freelivetv.movies.ui.news

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.pellenex.freelivetv.movies.base.BaseViewModel
import com.pellenex.freelivetv.movies.models.NewsTabResponse
import com.pellenex.freelivetv.movies.models.TokenResponse
import com.pellenex.freelivetv.movies.networking.repo.Repository
import retrofit2.Response

/**
 * The news tab: one row per news publisher with its latest posts.
 */
class NewsViewModel : BaseViewModel() {
    val TAG = "NewsViewModel"
    var errorResponse = MutableLiveData<String>()
    var tokenResponse = MutableLiveData<TokenResponse>()
    var newsResponse = MutableLiveData<NewsTabResponse>()
    /**
     * Starting set means the first observer already triggers one request. loadData then triggers
     * each further one.
     */
    private val load = MutableLiveData(false)

    // Every flip of load requests the news screen again
    val newsApiResponse: LiveData<Response<NewsTabResponse>> = Transformations.switchMap(load) {
        Repository.getNewsScreen(this)
    }

    fun loadData() {
        // Flipping guarantees a new value, so every call requests the news screen again.
        load.value = !load.value!!
    }

    fun parseNewsResponse() {
        try {
            if (newsApiResponse.value!!.isSuccessful) {
                newsResponse.value = newsApiResponse.value!!.body()!!
            } else {
                errorResponse.value = when (newsApiResponse.value!!.code()) {
                    400 -> "Bad Request"
                    401 -> "Unauthorized request"
                    500 -> "Internal Error"
                    else -> "Error fetching data ${newsApiResponse.value!!.code()}"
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
