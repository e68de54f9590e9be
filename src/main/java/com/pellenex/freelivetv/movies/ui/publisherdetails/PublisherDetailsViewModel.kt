/*
 * Backs a publisher screen: it pages through the publisher's posts, loads the user's favourites
 * list, and keeps a publisher favourite in step between the local database and the server. Three
 * trigger LiveData values drive three switchMap requests: pageNum with publId for posts, loads for
 * the favourites list, and isFavourite for the favourite call. The caller invokes each parse
 * method after its response arrives, turning it into data or an error message. addToDb and
 * removeFromDb write or delete the local Favourite row and change isFavourite, so a server call
 * follows each local change.
 */
package com.pellenex.freelivetv.movies.ui.publisherdetails

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.pellenex.freelivetv.movies.base.BaseViewModel
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
import com.pellenex.freelivetv.movies.models.FavouriteList
import com.pellenex.freelivetv.movies.models.LoginData
import com.pellenex.freelivetv.movies.models.Posts
import com.pellenex.freelivetv.movies.models.Publisher
import com.pellenex.freelivetv.movies.models.PublisherFavourite
import com.pellenex.freelivetv.movies.models.TokenResponse
import com.pellenex.freelivetv.movies.networking.repo.Repository
import com.pellenex.freelivetv.movies.room.LiveTvDb
import com.pellenex.freelivetv.movies.room.fabs.Favourite

import retrofit2.Response

class PublisherDetailsViewModel : BaseViewModel() {
    val TAG = "PublisherDetailsViewModel"

    var errorResponse: MutableLiveData<String> = MutableLiveData()
    var tokenResponse: MutableLiveData<TokenResponse> = MutableLiveData()
    /**
     * The publisher id, read when pageNum changes; setPageNo assigns it first.
     */
    var publId: String = ""
    private val pageNum: MutableLiveData<Int> = MutableLiveData()
    val posts: MutableLiveData<List<Posts>> = MutableLiveData()
    /**
     * A new page replaces the observed response source, so parsePostsResponse reads only the
     * newest page.
     */
    val postsApiResponse: LiveData<Response<List<Posts>>> = Transformations.switchMap(pageNum) {
        Repository.getPostsOfPublisher(
            this,
            publId,
            pageNum.value!!
        )
    }
    /**
     * Only a change in this value matters to favresponse; the boolean itself is never passed to
     * the repository.
     */
    private val isFavourite = MutableLiveData<Boolean>()

    //API Favourite publisher
    val fav: MutableLiveData<Response<String>> = MutableLiveData()
    /**
     * Every isFavourite change, true or false, sends publisherFavouriteBody to
     * setPublisherFavourite, so that body must be set beforehand. addToDb and removeFromDb set it.
     */
    val favresponse: LiveData<Response<String>> = Transformations.switchMap(isFavourite) {
        Repository.setPublisherFavourite(
            this,
            publisherFavouriteBody
        )
    }

    fun getAccessToken(body: LoginData, iAccessTokenListener: IAccessTokenListener) {
        iAccessTokenListener.observeAccessTokenResponse()
    }

    fun parsePostsResponse() {
        try {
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

    /**
     * The first argument becomes publId before the page is set, because setting pageNum triggers
     * the request that reads publId.
     */
    fun setPageNo(category: String, pageNo: Int) {
        publId = category
        pageNum.value = pageNo
    }

    /**
     * Set by addToDb and removeFromDb before they change isFavourite; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var publisherFavouriteBody: PublisherFavourite
    lateinit var liveTvDb: LiveTvDb
    var FavResponse: MutableLiveData<FavouriteList> = MutableLiveData()
    var loads = MutableLiveData(false)
    /**
     * The boolean value is ignored, so each flip simply requests the whole favourites list again.
     */
    val favApiResponse: LiveData<Response<FavouriteList>> = Transformations.switchMap(loads) {
        Repository.getFavouritesList(
            this
        )
    }

    // Flipping the trigger makes the favourites list load again
    fun loadData() {
        // loads starts as false, so the first call sets true and later calls alternate, each
        // giving observers a new value.
        loads.value = !loads.value!!
    }

    /**
     * Uses the same status mapping as the posts parser, but a success fills FavResponse.
     */
    fun parseFavResponse() {
        try {
            if (favApiResponse.value!!.isSuccessful)
                FavResponse.value = favApiResponse.value!!.body()!!
            else when (favApiResponse.value!!.code()) {
                401 -> errorResponse.value = "Unauthorized request"
                400 -> errorResponse.value = "Bad Request"
                500 -> errorResponse.value = "Internal Error"
                else -> errorResponse.value = "Error fetching data ${favApiResponse.value!!.code()}"
            }
        } catch (e: Exception) {
            errorResponse.value = ""
        }
    }

    /**
     * Holds the key of the publisher last added or removed.
     */
    lateinit var id: String
    fun addToDb(context: Context, publisher: Publisher, publisherFavourite: PublisherFavourite) {
        publisherFavouriteBody = publisherFavourite
        liveTvDb = LiveTvDb.getInstance(context)!!
        val favourite = Favourite()
        favourite.itemId = publisher.keyId
        id = (publisher.keyId)
        favourite.title = publisher.username
        favourite.desc = publisher.publisherDetails.description
        favourite.thumbnail = publisher.profilePicUrl
        favourite.platform = (publisher.platform)
        favourite.type = 3
        // The local row is written before isFavourite changes, so the server call starts only
        // after the insert returns.
        liveTvDb.favouriteDao().addFavourite(favourite)
        isFavourite.value = true
    }

    fun removeFromDb(context: Context, itemId: String) {
        id = (itemId)
        // The body names this item and user, so it also works when this screen never added it.
        publisherFavouriteBody = PublisherFavourite(itemId, Repository.sharedPrefUtil.getString("USER_ID"),
            Repository.sharedPrefUtil.getString("APPVERSION"))
        // Here the server call is triggered before the local row is deleted, the reverse of the
        // order in addToDb.
        isFavourite.value = false
        liveTvDb = LiveTvDb.getInstance(context)!!
        liveTvDb.favouriteDao().deleteById(itemId)
    }

    fun isFav(context: Context, itemId: String): Boolean {
        liveTvDb = LiveTvDb.getInstance(context)!!
        // Loads every stored favourite id and checks membership, so the cost grows with the number
        // of favourites; an unknown id gives false.
        return liveTvDb.favouriteDao().getAllFavouriteIds()
            .contains(itemId)
    }

    fun cancelJobs() {
        Repository.cancelJobs()
    }
}
