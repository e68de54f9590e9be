/*
 * Pages through one publisher's posts and fetches that publisher's details. setPageNo records the
 * publisher id and page, and switchMap sends a repository request for that pair.
 * parsePostsResponse copies the body into posts or puts a message into errorResponse.
 * getPubDetails and parsePubResponse follow the same order of request then parse to fill
 * pubDetails. The favourite methods add, remove and look up the publisher in the local database.
 */
package com.pellenex.freelivetv.movies.ui.dbpublisher

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.pellenex.freelivetv.movies.base.BaseViewModel
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
import com.pellenex.freelivetv.movies.models.LoginData
import com.pellenex.freelivetv.movies.models.Posts
import com.pellenex.freelivetv.movies.models.Publisher
import com.pellenex.freelivetv.movies.models.TokenResponse
import com.pellenex.freelivetv.movies.networking.repo.Repository
import com.pellenex.freelivetv.movies.room.LiveTvDb
import com.pellenex.freelivetv.movies.room.fabs.Favourite
import retrofit2.Response

class DbPublisherViewModel : BaseViewModel() {

    private val TAG = "DbPublisherViewModel"
    var errorResponse = MutableLiveData<String>()
    var tokenResponse = MutableLiveData<TokenResponse>()
    lateinit var liveTvDb: LiveTvDb

    val posts = MutableLiveData<List<Posts>>()
    /**
     * Only the switchMap lambda reads this, so changing it alone starts no request.
     */
    var publId: String = ""
    private val pageNum = MutableLiveData<Int>()
    /**
     * Starts a request each time pageNum gets a value, paired with whatever publId holds when the
     * lambda runs.
     */
    val postsApiResponse: LiveData<Response<List<Posts>>> = Transformations.switchMap(pageNum) {
        Repository.getPostsOfPublisher(
            this,
            publId,
            pageNum.value!!
        )
    }

    fun getAccessToken(body: LoginData, iAccessTokenListener: IAccessTokenListener) {
        iAccessTokenListener.observeAccessTokenResponse()
    }

    /**
     * A missing response or body throws into the catch, which sets errorResponse to an empty
     * string.
     */
    fun parsePostsResponse() {
        try {
            val response = postsApiResponse.value!!
            when {
                response.isSuccessful -> {
                    posts.value = response.body()!!
                }
                else -> when (response.code()) {
                    500 -> errorResponse.value = "Internal Error"
                    400 -> errorResponse.value = "Bad Request"
                    401 -> errorResponse.value = "Unauthorized request"
                    else -> errorResponse.value =
                        "Error fetching data ${postsApiResponse.value!!.code()}"
                }
            }
        } catch (e: Exception) {
            errorResponse.value = ""
        }
    }

    fun setPageNo(category: String, pageNo: Int) {
        publId = category
        // publId is set first because this assignment can run the switchMap at once; in the
        // reverse order the request could go out with the previous id.
        pageNum.value = pageNo
    }

    lateinit var pubDetailsApiResponse: LiveData<Response<Publisher>>
    var pubDetails = MutableLiveData<Publisher>()

    /**
     * Each call replaces the LiveData reference, so observers must attach to the new
     * pubDetailsApiResponse after calling this.
     */
    fun getPubDetails(id: String) {
        pubDetailsApiResponse = Repository.getPubDetails(this, id)
    }

    /**
     * If getPubDetails has not run, reading the lateinit property throws, and the catch reports
     * "Error fetching data".
     */
    fun parsePubResponse() {
        try {
            val response = pubDetailsApiResponse.value!!
            when {
                response.isSuccessful -> {
                    pubDetails.value = response.body()!!
                }
                else -> when (response.code()) {
                    200 -> pubDetails.value = pubDetailsApiResponse.value!!.body()!!
                    500 -> errorResponse.value = "Internal Error"
                    400 -> errorResponse.value = "Bad Request"
                    401 -> errorResponse.value = "Unauthorized request"
                    else -> errorResponse.value =
                        "Error fetching data ${pubDetailsApiResponse.value!!.code()}"
                }
            }
        } catch (e: Exception) {
            errorResponse.value = "Error fetching data"
        }
    }

    /**
     * Unlike post favourites, this never assigns videoUrl or tagsList.
     */
    fun addToDb(context: Context, publisher: Publisher) {
        liveTvDb = LiveTvDb.getInstance(context)!!
        val fav = Favourite()
        fav.itemId = publisher.keyId
        fav.title = publisher.username
        fav.desc = publisher.publisherDetails.description
        fav.thumbnail = publisher.profilePicUrl
        fav.platform = publisher.platform
        fav.type = 3
        liveTvDb.favouriteDao().addFavourite(fav)
    }

    fun removeFromDb(context: Context, itemId: String) {
        liveTvDb = LiveTvDb.getInstance(context)!!
        liveTvDb.favouriteDao().deleteById(itemId)
    }

    /**
     * Fetches all favourite ids and checks membership with a linear scan.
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
