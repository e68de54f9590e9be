/*
 * Fetches posts for one category a page at a time and converts each response into a post list or
 * an error text. getPosts stores the category and then sets the page, which makes postsApiResponse
 * request that category and page from the repository. parsePostsResponse must then be called after
 * a response arrives, to publish either posts or errorResponse.
 */
package com.pellenex.freelivetv.movies.ui.postsbycategory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.pellenex.freelivetv.movies.base.BaseViewModel
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
import com.pellenex.freelivetv.movies.models.LoginData
import com.pellenex.freelivetv.movies.models.Posts
import com.pellenex.freelivetv.movies.models.TokenResponse
import com.pellenex.freelivetv.movies.networking.repo.Repository

import retrofit2.Response

class PostsByCategoryViewModel : BaseViewModel() {

    val TAG = "PostsByCategoryViewModel"

    var errorResponse: MutableLiveData<String> = MutableLiveData()
    var tokenResponse: MutableLiveData<TokenResponse> = MutableLiveData()
    var posts: MutableLiveData<List<Posts>> = MutableLiveData()
    /**
     * Read by the switchMap lambda at request time, so it must hold the wanted category before
     * pageNum changes.
     */
    var category = ""
    private val pageNum: MutableLiveData<Int> = MutableLiveData()
    val postsApiResponse: LiveData<Response<List<Posts>>> = Transformations.switchMap(pageNum) {
        Repository.getPostsByCategory(
            this,
            category,
            pageNum.value!!
        )
    }

    fun getAccessToken(body: LoginData, iAccessTokenListener: IAccessTokenListener) {
        iAccessTokenListener.observeAccessTokenResponse()
    }

    fun getPosts(cat: String, pageNo: Int) {
        // The category is set first because writing pageNum triggers the request that reads it,
        // e.g. getPosts("news", 2) asks for page 2 of news.
        category = cat
        pageNum.value = pageNo
    }

    fun parsePostsResponse() {
        try {
            // Failure codes 401, 400 and 500 map to fixed texts and any other code is shown by
            // number; a null response or body falls into the catch.
            if (postsApiResponse.value!!.isSuccessful)
                posts.value = postsApiResponse.value!!.body()!!
            else when (postsApiResponse.value!!.code()) {
                401 -> errorResponse.value = "Unauthorized request"
                400 -> errorResponse.value = "Bad Request"
                500 -> errorResponse.value = "Internal Error"
                else -> errorResponse.value = "Error fetching data ${postsApiResponse.value!!.code()}"
            }
        } catch (e: Exception) {
            errorResponse.value = ""
        }

    }

    fun cancelJobs() {
        Repository.cancelJobs()
    }
}
