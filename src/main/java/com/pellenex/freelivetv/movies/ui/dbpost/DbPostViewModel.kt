/*
 * Loads posts for one category and a single post's details, and keeps favourites in the local
 * database. getPosts sets a category, and switchMap turns it into a repository request. Each parse
 * method then moves a response body into postsByCategory or postList, or puts a message into
 * errorResponse. The parse methods read the response LiveData's current value, so they need it to
 * have emitted first. Each favourite method gets the database from LiveTvDb when it is called.
 */
package com.pellenex.freelivetv.movies.ui.dbpost

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.pellenex.freelivetv.movies.base.BaseViewModel
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
import com.pellenex.freelivetv.movies.models.LoginData
import com.pellenex.freelivetv.movies.models.Posts
import com.pellenex.freelivetv.movies.models.TokenResponse
import com.pellenex.freelivetv.movies.networking.repo.Repository
import com.pellenex.freelivetv.movies.room.LiveTvDb
import com.pellenex.freelivetv.movies.room.fabs.Favourite
import retrofit2.Response

class DbPostViewModel : BaseViewModel() {

    val TAG = "DbPostViewModel"
    var errorResponse = MutableLiveData<String>()
    var tokenResponse = MutableLiveData<TokenResponse>()
    lateinit var liveTvDb: LiveTvDb
    var postsByCategory = MutableLiveData<List<Posts>>()
    private val category = MutableLiveData<String>()
    /**
     * Starts a new request each time category gets a value, always for page 1; it is only
     * delivered while this LiveData has an active observer.
     */
    val postsApiResponse: LiveData<Response<List<Posts>>> = Transformations.switchMap(category) {
        Repository.getPostsByCategory(
            this,
            category = category.value!!,
            pageNo = 1
        )
    }
    lateinit var postApiResponse: LiveData<Response<Posts>>

    fun getAccessToken(body: LoginData, iAccessTokenListener: IAccessTokenListener) {
        iAccessTokenListener.observeAccessTokenResponse()
    }

    fun getPosts(cat:String) {
        category.value = cat
    }

    /**
     * Any exception, such as a response that has not arrived yet or a null body, lands in the
     * catch and sets errorResponse to an empty string.
     */
    fun parsePostsResponse() {
        try {
            val response = postsApiResponse.value!!
            when {
                // isSuccessful holds for every code from 200 to 299.
                response.isSuccessful -> {
                    postsByCategory.value = response.body()!!
                }
                else -> when (response.code()) {
                    200 -> postsByCategory.value = postsApiResponse.value!!.body()!!
                    500 -> errorResponse.value = "Internal Error"
                    400 -> errorResponse.value = "Bad Request"
                    401 -> errorResponse.value = "Unauthorized request"
                    else -> errorResponse.value =
                        "Error fetching token ${postsApiResponse.value!!.code()}"
                }
            }
        } catch (e: Exception) {
            errorResponse.value = ""
        }
    }

    var postList = MutableLiveData<Posts>()

    /**
     * This replaces the LiveData reference on each call, so observe the new postApiResponse
     * afterwards; the old one never sees this request.
     */
    fun getPostDetails(id: String) {
        postApiResponse = Repository.getPostDetails(this, id)
    }

    /**
     * Before getPostDetails runs, reading the lateinit property throws, and the catch reports
     * "Error fetching data".
     */
    fun parsePostResponse() {
        try {
            val response = postApiResponse.value!!
            when {
                response.isSuccessful -> {
                    postList.value = response.body()!!
                }
                else -> when (response.code()) {
                    200 -> postList.value = postApiResponse.value!!.body()!!
                    500 -> errorResponse.value = "Internal Error"
                    400 -> errorResponse.value = "Bad Request"
                    401 -> errorResponse.value = "Unauthorized request"
                    else -> errorResponse.value =
                        "Error fetching data ${postApiResponse.value!!.code()}"
                }
            }
        } catch (e: Exception) {
            errorResponse.value = "Error fetching data"
        }
    }

    fun addToDb(context: Context, posts: Posts) {
        liveTvDb = LiveTvDb.getInstance(context)!!
        val fav = Favourite()
        fav.itemId = posts.keyId
        fav.title = posts.postContent.caption
        fav.desc = posts.postContent.description
        // A post with a null thumbnail throws here, before anything is saved.
        fav.thumbnail = posts.postContent.thumbnail!!
        fav.platform = posts.platform
        fav.videoUrl = posts.postContent.shortcode
        // A category list holding "a" and "b" is stored as "a,b".
        fav.tagsList = posts.categoryJSON.joinToString(",")
        fav.type = 4
        liveTvDb.favouriteDao().addFavourite(fav)
    }

    fun removeFromDb(context: Context, itemId: String) {
        liveTvDb = LiveTvDb.getInstance(context)!!
        liveTvDb.favouriteDao().deleteById(itemId)
    }

    /**
     * Loads every stored favourite id and scans it, so the cost grows with the number of
     * favourites.
     */
    fun isFav(context: Context, itemId: String): Boolean {
        liveTvDb = LiveTvDb.getInstance(context)!!
        val list = liveTvDb.favouriteDao().getAllFavouriteIds()
        return list.contains(itemId)
    }

    fun cancelJobs() {
        Repository.cancelJobs()
    }
}
