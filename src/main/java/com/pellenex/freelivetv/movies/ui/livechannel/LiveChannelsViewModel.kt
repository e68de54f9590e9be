/*
 * Holds the state for a live-channel screen. Each remote request follows the same pattern: a start
 * method stores the repository's LiveData of a Retrofit response, and a matching parse method,
 * called once that LiveData holds a value, copies the body into a list LiveData or turns the HTTP
 * code into a message in errorResponse. Start must come before parse, because the parse methods
 * read lateinit fields and the response's current value. Category posts are different: they are
 * refetched through switchMap whenever category changes. Favourites are read and written directly
 * through the Room database DAO.
 */
package com.pellenex.freelivetv.movies.ui.livechannel

import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.pellenex.freelivetv.movies.base.BaseViewModel
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
import com.pellenex.freelivetv.movies.models.EmbedVideoPostResponse
import com.pellenex.freelivetv.movies.models.LoginData
import com.pellenex.freelivetv.movies.models.Posts
import com.pellenex.freelivetv.movies.models.TokenResponse
import com.pellenex.freelivetv.movies.models.livechannelmodel.LiveChannel
import com.pellenex.freelivetv.movies.networking.repo.Repository
import com.pellenex.freelivetv.movies.room.LiveTvDb
import com.pellenex.freelivetv.movies.room.fabs.Favourite

import retrofit2.Response

class LiveChannelsViewModel : BaseViewModel() {
    val TAG = "PostDetailsViewModel"
    var errorResponse = MutableLiveData<String>()
    var tokenResponse = MutableLiveData<TokenResponse>()
    /**
     * Set only by getPostDetails. If parsePostResponse runs before that, the
     * uninitialized-property exception lands in its catch and is reported as "Error fetching
     * data".
     */
    lateinit var postApiResponse: LiveData<Response<ArrayList<LiveChannel>>>
    lateinit var relatedPostApiResponse: LiveData<Response<ArrayList<LiveChannel>>>
    var postList: MutableLiveData<ArrayList<LiveChannel>> = MutableLiveData()
    var relatedChannelsList: MutableLiveData<ArrayList<LiveChannel>> = MutableLiveData()

    lateinit var liveTvDb: LiveTvDb

    var postsByCategory = MutableLiveData<List<Posts>>()
    private val category = MutableLiveData<String>()
    /**
     * The lambda reads category.value, which equals cat when switchMap calls it. The page is
     * always 1. Each new category swaps in a fresh repository request, but only while something
     * observes this LiveData.
     */
    val postsApiResponse: LiveData<Response<List<Posts>>> =
        Transformations.switchMap(category) { cat ->
            Repository.getPostsByCategory(this, category.value!!, 1)
        }
    lateinit var postEmbedVideoApiResponse: LiveData<Response<String>>
    var postEmbedVideoResponse: MutableLiveData<String> = MutableLiveData()

    /**
     * The login body is not used here. The only action is asking the listener to start observing.
     */
    fun getAccessToken(body: LoginData, iAccessTokenListener: IAccessTokenListener) {
        iAccessTokenListener.observeAccessTokenResponse()
    }

    fun getPostDetails(id: String) {
        postApiResponse = Repository.getLiveChannelDetails(this, id)
    }

    /**
     * Call this after postApiResponse has emitted. A null value, a null body or an unset field
     * throws, and the catch below turns that into an error message.
     */
    fun parsePostResponse() {
        try {
            if (postApiResponse.value!!.isSuccessful) {
                postList.value = postApiResponse.value!!.body()!!
            } else {
                // Any status not listed falls through to the generic message with the code
                // appended, so a 404 yields "Error fetching data 404".
                when (postApiResponse.value!!.code()) {
                    200 -> {
                        postList.value = postApiResponse.value!!.body()!!
                    }
                    500 -> {
                        errorResponse.value = "Internal Error"
                    }
                    400 -> {
                        errorResponse.value = "Bad Request"
                    }
                    401 -> {
                        errorResponse.value = "Unauthorized request"
                    }
                    else -> {
                        errorResponse.value = "Error fetching data " + postApiResponse.value!!.code()
                    }
                }
            }
        } catch (e: Exception) {
            errorResponse.value = "Error fetching data"
        }
    }
    fun getRelatedChannels() {
        relatedPostApiResponse = Repository.getRelatedChannels(this)
    }

    /**
     * Same flow as parsePostResponse, but it fills relatedChannelsList and must follow
     * getRelatedChannels.
     */
    fun parseRelatedChannelsResponse() {
        try {
            if (relatedPostApiResponse.value!!.isSuccessful) {
                relatedChannelsList.value = relatedPostApiResponse.value!!.body()!!
            } else {
                when (relatedPostApiResponse.value!!.code()) {
                    200 -> {
                        relatedChannelsList.value = relatedPostApiResponse.value!!.body()!!
                    }
                    500 -> {
                        errorResponse.value = "Internal Error"
                    }
                    400 -> {
                        errorResponse.value = "Bad Request"
                    }
                    401 -> {
                        errorResponse.value = "Unauthorized request"
                    }
                    else -> {
                        errorResponse.value = "Error fetching data " + relatedPostApiResponse.value!!.code()
                    }
                }
            }
        } catch (e: Exception) {
            errorResponse.value = "Error fetching data"
        }
    }

    /**
     * Setting the value triggers the switchMap above. postsByCategory is updated only when
     * parsePostsResponse is called afterwards.
     */
    fun getPosts(cat: String) {
        category.value = cat
    }

    fun parsePostsResponse() {
        try {
            if (postsApiResponse.value!!.isSuccessful) {
                postsByCategory.value = postsApiResponse.value!!.body()!!
            } else {
                when (postsApiResponse.value!!.code()) {
                    500 -> {
                        errorResponse.value = "Internal Error"
                    }
                    400 -> {
                        errorResponse.value = "Bad Request"
                    }
                    401 -> {
                        errorResponse.value = "Unauthorized request"
                    }
                    else -> {
                        errorResponse.value = "Error fetching data " + postsApiResponse.value!!.code()
                    }
                }
            }
        } catch (e: Exception) {
            // Unlike the other parsers, an exception here posts an empty string, so observers get
            // an empty message rather than a description.
            errorResponse.value = ""
        }
    }

    /**
     * The database instance is fetched again on every call, so none of these DB methods depend on
     * an earlier setup. The DAO call runs on whatever thread calls this method.
     */
    fun addToDb(context: Context, posts: Posts) {
        liveTvDb = LiveTvDb.getInstance(context)!!
        val favourite = Favourite()
        favourite.itemId = posts.keyId
        favourite.title = posts.postContent.caption
        favourite.desc = posts.postContent.description
        // A post without a thumbnail is saved with an empty thumbnail.
        favourite.thumbnail = posts.postContent.thumbnail ?: ""
        favourite.platform = posts.platform
        favourite.videoUrl = posts.postContent.shortcode
        // Categories are stored as one comma-joined string, so ["news","sports"] becomes
        // "news,sports".
        favourite.tagsList = posts.categoryJSON.joinToString(",")
        // Type 4 is the value this screen writes for its favourites.
        favourite.type = 4
        liveTvDb.favouriteDao().addFavourite(favourite)
    }

    fun removeFromDb(context: Context, itemId: String) {
        liveTvDb = LiveTvDb.getInstance(context)!!
        liveTvDb.favouriteDao().deleteById(itemId)
    }

    /**
     * Loads every favourite id and checks membership, so the cost grows with the size of the
     * table.
     */
    fun isFav(context: Context, itemId: String): Boolean {
        liveTvDb = LiveTvDb.getInstance(context)!!
        val favIds = liveTvDb.favouriteDao().getAllFavouriteIds()
        return favIds.contains(itemId)
    }

    fun postEmbeddedVideoData(embedVideoPostResponse: EmbedVideoPostResponse) {
        postEmbedVideoApiResponse =
            Repository.postEmbedVideoFailure(this, embedVideoPostResponse)
    }

    /**
     * Returns the HTTP code on both success and failure, so 401 sets "Unauthorized request" and
     * returns 401. It returns 0 only when an exception was caught, for example when the response
     * value or body is null.
     */
    fun parseEmbedVideoResponse(): Int {
        try {
            if (postEmbedVideoApiResponse.value!!.isSuccessful) {
                postEmbedVideoResponse.value = postEmbedVideoApiResponse.value!!.body()!!
                return postEmbedVideoApiResponse.value!!.code()

            } else {
                when (postEmbedVideoApiResponse.value!!.code()) {
                    500 -> {
                        errorResponse.value = "Internal Error"
                    }
                    400 -> {
                        // For a 400, and for any unlisted code, observers receive an empty
                        // message. The caller has to rely on the returned code instead.
                        errorResponse.value = ""
                    }
                    401 -> {
                        errorResponse.value = "Unauthorized request"
                    }
                    else -> {
                        errorResponse.value = ""
                    }
                }
            }
            Log.d("TAG", "Create user error")
            return postEmbedVideoApiResponse.value!!.code()
        } catch (e: Exception) {
            Log.d("TAG", "Create user error")
            e.printStackTrace()
            errorResponse.value = ""
        }

        return 0
    }

    /**
     * Delegates to the repository so that any requests it has started are cancelled.
     */
    fun cancelJobs() {
        Repository.cancelJobs()
    }
}
