/*
 * Drives a search screen. setQuery puts a string into query, and the switchMap on query asks
 * Repository for results, exposing the raw Retrofit Response as searchApiResponse. The screen then
 * calls parsePostsResponse, which posts either the body to searchResponse or a message to
 * errorResponse. getAccessToken only hands control to the listener, and cancelJobs forwards to
 * Repository.
 */
package com.pellenex.freelivetv.movies.ui.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.pellenex.freelivetv.movies.base.BaseViewModel
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
import com.pellenex.freelivetv.movies.models.LoginData
import com.pellenex.freelivetv.movies.models.SearchResult
import com.pellenex.freelivetv.movies.models.TokenResponse
import com.pellenex.freelivetv.movies.networking.repo.Repository
import retrofit2.Response

class SearchViewModel : BaseViewModel() {
    val TAG: String = "SearchViewModel"

    var errorResponse: MutableLiveData<String> = MutableLiveData()
    var tokenResponse: MutableLiveData<TokenResponse> = MutableLiveData()

    private val query: MutableLiveData<String> = MutableLiveData()

    val searchResponse: MutableLiveData<SearchResult> = MutableLiveData()

    fun getAccessToken(body: LoginData, iAccessTokenListener: IAccessTokenListener) {
        iAccessTokenListener.observeAccessTokenResponse()
    }

    val searchApiResponse: LiveData<Response<SearchResult>> =
        Transformations.switchMap(query) {
            // Passes this view model and the current query to Repository; switchMap stops
            // observing the previous result each time query changes.
            Repository.getSearchResults(this, query.value!!)
        }


    /**
     * Call only after searchApiResponse has a value, such as from its observer; a null value or
     * null body throws, and the catch posts an empty string.
     */
    fun parsePostsResponse() {
        try {
            if (searchApiResponse.value!!.isSuccessful) {
                searchResponse.value = searchApiResponse.value!!.body()!!
            } else
                when (searchApiResponse.value!!.code()) {
                    401 -> errorResponse.value = "Unauthorized request"
                    400 -> errorResponse.value = "Bad Request"
                    500 -> errorResponse.value = "Internal Error"
                    else -> errorResponse.value = "Error fetching data ${searchApiResponse.value!!.code()}"
                }
        } catch (e: Exception) {
            errorResponse.value = ""
        }
    }

    fun setQuery(searchQuery: String) {
        this.query.value = searchQuery
    }

    fun cancelJobs() {
        Repository.cancelJobs()
    }
}
