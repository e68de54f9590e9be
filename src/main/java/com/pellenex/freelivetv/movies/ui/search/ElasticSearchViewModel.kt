package com.pellenex.freelivetv.movies.ui.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.pellenex.freelivetv.movies.base.BaseViewModel
import com.pellenex.freelivetv.movies.models.elasticSearch.ElasticSearch
import com.pellenex.freelivetv.movies.networking.repo.Repository
import retrofit2.Response

/**
 * Search across movies, series, music, posts and games for ElasticSearchActivity, through
 * Repository.getOttSearchResults (GET search). Mirrors SearchViewModel.
 */
class ElasticSearchViewModel : BaseViewModel() {
    val TAG: String = "ElasticSearchViewModel"

    var errorResponse: MutableLiveData<String> = MutableLiveData()
    private val query: MutableLiveData<String> = MutableLiveData()
    val searchResponse: MutableLiveData<ElasticSearch> = MutableLiveData()

    /** Each new query replaces the previous source, so only the latest search is delivered. */
    val searchApiResponse: LiveData<Response<ElasticSearch>> =
        Transformations.switchMap(query) {
            Repository.getOttSearchResults(this, query.value!!, 1)
        }

    fun parseSearchResponse() {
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
