/*
 * Fetches posts for a category and live channel details through Repository, and turns each HTTP
 * response into either result LiveData or an error message in errorResponse. Calling getPosts sets
 * category, and the switchMap below then starts the repository request. Callers observing
 * postsApiResponse should call parsePostsResponse once a value arrives. getPostDetails must run
 * before parsePostResponse because postApiResponse is lateinit. The favourite methods look up the
 * LiveTvDb instance on every call and store it in liveTvDb.
 */
package com.pellenex.freelivetv.movies.ui.dblivechannnel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.pellenex.freelivetv.movies.base.BaseViewModel
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.models.LoginData
import com.pellenex.freelivetv.movies.models.Posts
import com.pellenex.freelivetv.movies.models.TokenResponse
import com.pellenex.freelivetv.movies.models.livechannelmodel.LiveChannel
import com.pellenex.freelivetv.movies.networking.repo.Repository
import com.pellenex.freelivetv.movies.room.LiveTvDb
import com.pellenex.freelivetv.movies.room.fabs.Favourite

import retrofit2.Response

class DbLiveChannelsViewModel : BaseViewModel() {

    val TAG = "DbLiveChannelsViewModel"
    var errorResponse = MutableLiveData<String>()
    var tokenResponse = MutableLiveData<TokenResponse>()
    lateinit var postApiResponse: LiveData<Response<LiveChannel>>
    var postsByCategory = MutableLiveData<List<Posts>>()
    private val category = MutableLiveData<String>()
    lateinit var liveTvDb : LiveTvDb
    val postsApiResponse: LiveData<Response<List<Posts>>> =
        Transformations.switchMap(category) {
            Repository.getPostsByCategory(this as RemoteErrorEmitter, category = category.value!!, pageNo = 1)
        }
    var postList: MutableLiveData<LiveChannel> = MutableLiveData()

    fun getAccessToken(body: LoginData, iAccessTokenListener: IAccessTokenListener){
        iAccessTokenListener.observeAccessTokenResponse()
    }

    fun getPosts(cat: String) {
        category.value = cat
    }

    /**
     * This reads whatever response is current. If no response has arrived yet or the body is null,
     * the !! fails and the catch block handles it.
     */
    fun parsePostsResponse() {
        try {
            if (postsApiResponse.value!!.isSuccessful) {
                postsByCategory.value = postsApiResponse.value!!.body()!!
            } else {
                // Codes without their own branch are reported with the number, so a 404 gives
                // "Error fetching data 404".
                when (postsApiResponse.value!!.code()) {
                    401 -> {
                        errorResponse.value = "Unauthorized request"
                    }
                    500 -> {
                        errorResponse.value = "Internal Error"
                    }
                    400 -> {
                        errorResponse.value = "Bad Request"
                    }
                    else -> {
                        errorResponse.value =
                            "Error fetching data ${postsApiResponse.value!!.code()}"
                    }

                }

            }
        } catch (ex: Exception) {
            errorResponse.value = ""
        }
    }


    /**
     * This assigns a new LiveData object on each call. Observers attached to the previous object
     * will not see this response, so they must observe the new one.
     */
    fun getPostDetails(id : String) {
        postApiResponse = Repository.getLiveChannelDetailsById(this as RemoteErrorEmitter, id)
    }

    /**
     * This runs the same steps as parsePostsResponse but fills postList with the single
     * LiveChannel from the body.
     */
    fun parsePostResponse() {
        try {
            if (postApiResponse.value!!.isSuccessful) {
                postList.value = postApiResponse.value!!.body()!!
            } else {
                when (postApiResponse.value!!.code()) {
                    401 -> {
                        errorResponse.value = "Unauthorized request"
                    }
                    500 -> {
                        errorResponse.value = "Internal Error"
                    }
                    400 -> {
                        errorResponse.value = "Bad Request"
                    }
                    200 -> {
                        postList.value = postApiResponse.value!!.body()!!
                    }
                    else -> {
                        errorResponse.value =
                            "Error fetching data ${postApiResponse.value!!.code()}"
                    }

                }
            }
        } catch (ex: Exception) {
            // This also catches the error thrown when postApiResponse was never set by
            // getPostDetails.
            errorResponse.value = "Error fetching data"
        }
    }

    /**
     * This copies fields from Posts into a new Favourite row. The thumbnail must be non-null, or
     * the !! throws before anything is saved.
     */
    fun addToDb(context: Context, posts: Posts) {
        liveTvDb = LiveTvDb.getInstance(context)!!
        val favourite = Favourite()
        favourite.itemId = posts.keyId
        favourite.title = posts.postContent.caption
        favourite.desc = posts.postContent.description
        favourite.thumbnail = posts.postContent.thumbnail!!
        favourite.platform = posts.platform
        favourite.videoUrl = posts.postContent.shortcode
        // Categories are stored as one comma-joined string, so ["news","sports"] becomes
        // "news,sports".
        favourite.tagsList = posts.categoryJSON.joinToString(",")
        favourite.type = 4
        liveTvDb.favouriteDao().addFavourite(favourite)
    }


    fun removeFromDb(context: Context,itemId: String) {
        liveTvDb = LiveTvDb.getInstance(context)!!
        liveTvDb.favouriteDao().deleteById(itemId)
    }

    fun isFav(context: Context,itemId: String): Boolean {
        liveTvDb = LiveTvDb.getInstance(context)!!
        // This loads every favourite id and searches the list, so the cost grows with the number
        // of saved favourites.
        return liveTvDb.favouriteDao().getAllFavouriteIds().contains(itemId)
    }

    fun cancelJobs() {
        Repository.cancelJobs()
    }
}
