/*
 * Backs a post details screen by starting network requests through Repository and turning each
 * Retrofit Response into a result LiveData or a text message in the shared errorResponse. Some
 * requests are held in lateinit fields that a start method assigns, and the matching parse method
 * reads them later. Others come from switchMap chains that fire again each time a trigger LiveData
 * (category, isFavourite, loads, isUpvoted) gets a value. Favourites and reactions are also
 * written to the local Room database through LiveTvDb, and the same methods set the trigger that
 * sends them to the server.
 */
package com.pellenex.freelivetv.movies.ui.postdetails

import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.pellenex.freelivetv.movies.base.BaseViewModel
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.models.EmbedVideoPostResponse
import com.pellenex.freelivetv.movies.models.FavouriteList
import com.pellenex.freelivetv.movies.models.LoginData
import com.pellenex.freelivetv.movies.models.PostFavourite
import com.pellenex.freelivetv.movies.models.PostLikeDislike
import com.pellenex.freelivetv.movies.models.Posts
import com.pellenex.freelivetv.movies.models.TokenResponse
import com.pellenex.freelivetv.movies.networking.repo.Repository
import com.pellenex.freelivetv.movies.room.LiveTvDb
import com.pellenex.freelivetv.movies.room.fabs.Favourite
import com.pellenex.freelivetv.movies.room.likedislike.LikeDislike

import retrofit2.Response

class PostDetailsViewModel : BaseViewModel() {
    val TAG = "PostDetailsViewModel"

    /**
     * Every parse method writes here. It gets an empty string when an exception is caught, for
     * example when a value has not arrived yet or a body is null.
     */
    var errorResponse = MutableLiveData<String>()
    var tokenResponse = MutableLiveData<TokenResponse>()


    /**
     * If parsePostDetailsResponse runs before getPostDetailsData, reading this throws
     * UninitializedPropertyAccessException. That is caught there and becomes an empty
     * errorResponse.
     */
    lateinit var postDetailsApiResponse: LiveData<Response<ArrayList<Posts>>>
    var postDetailsResponse = MutableLiveData<ArrayList<Posts>>()
    /**
     * Each call replaces the LiveData reference. An observer on the previous one never sees the
     * new request, so the caller has to observe postDetailsApiResponse again after each call.
     */
    fun getPostDetailsData(id: String) {
        // The view model passes itself to Repository as the RemoteErrorEmitter. This cast throws
        // if BaseViewModel does not implement that interface.
        val context = this as RemoteErrorEmitter
        postDetailsApiResponse = Repository.getPostDetail(context, id)
    }

    /**
     * Reads the current value synchronously, so it is meant to run from the observer once a
     * response is there. Any failed !! lands in the catch. Non-success codes map to fixed texts;
     * for example, a 404 gives "Error fetching data 404".
     */
    fun parsePostDetailsResponse() {
        try {
            if (postDetailsApiResponse.value!!.isSuccessful) {
                postDetailsResponse.value = postDetailsApiResponse.value!!.body()!!
            } else {
                when (postDetailsApiResponse.value!!.code()) {

                    500 -> {
                        errorResponse.value = "Internal Error"
                    }
                    401 -> {
                        errorResponse.value = "Unauthorized request"
                    }
                    400 -> {
                        errorResponse.value = "Bad Request"
                    }
                    else -> {
                        errorResponse.value = "Error fetching data " + postDetailsApiResponse.value!!.code()
                    }
                }

            }
        } catch (e: Exception) {
            errorResponse.value = ""

        }
    }
//Set post favourite
    var favPostResponse = MutableLiveData<String>()
    lateinit var favPostApiResponse: LiveData<Response<String>>
    /**
     * Read by the favresponse switchMap. addToDb and removeFromDb set it before they change
     * isFavourite, so the request carries the body from that call.
     */
    lateinit var postFavouriteBody:PostFavourite
    fun setFavouritePost(body: PostFavourite) {
        val context = this as RemoteErrorEmitter
        favPostApiResponse = Repository.setPostFavourite(context, body)
    }
    /**
     * Same mapping as parsePostDetailsResponse, but for the response set by setFavouritePost. It
     * also prints the stack trace when an exception is caught.
     */
    fun parseFavPostResponse() {
        try {
            if (favPostApiResponse.value!!.isSuccessful) {
                favPostResponse.value = favPostApiResponse.value!!.body()!!
            } else {
                when (favPostApiResponse.value!!.code()) {

                    500 -> {
                        errorResponse.value = "Internal Error"
                    }
                    401 -> {
                        errorResponse.value = "Unauthorized request"
                    }
                    400 -> {
                        errorResponse.value = "Bad Request"
                    }
                    else -> {
                        errorResponse.value = "Error fetching data " + favPostApiResponse.value!!.code()
                    }
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
            errorResponse.value = ""

        }
    }




    //like / dislike

    var likeDislikeResponse = MutableLiveData<String>()
    lateinit var likeDislikeApiResponse: LiveData<Response<String>>
    /**
     * Read by the updownresponse switchMap. addLike and disLike set it before they change
     * isUpvoted.
     */
    lateinit var id1:String

    /**
     * The body is not used here. The method only tells the listener to start observing.
     */
    fun getAccessToken(body: LoginData, iAccessTokenListener: IAccessTokenListener) {
        iAccessTokenListener.observeAccessTokenResponse()
    }

    /**
     * The request LiveData is assigned before the listener callback, so the listener can observe
     * the new likeDislikeApiResponse.
     */
    fun likePost(body: PostLikeDislike, iAccessTokenListener: IAccessTokenListener) {
        val context = this as RemoteErrorEmitter
        likeDislikeApiResponse = Repository.postLike(context, body)
        iAccessTokenListener.observeAccessTokenResponse()
    }

    /**
     * Shares likeDislikeApiResponse with likePost, so parseLikeDislikeResponse reads whichever of
     * the two ran last.
     */
    fun dislikePost(body: PostLikeDislike, iAccessTokenListener: IAccessTokenListener) {
        val context = this as RemoteErrorEmitter
        likeDislikeApiResponse = Repository.postDislike(context, body)
        iAccessTokenListener.observeAccessTokenResponse()
    }

    fun parseLikeDislikeResponse() {
        try {
            if (likeDislikeApiResponse.value!!.isSuccessful) {
                likeDislikeResponse.value = likeDislikeApiResponse.value!!.body()!!
            } else {

                when (likeDislikeApiResponse.value!!.code()) {

                    500 -> {
                        errorResponse.value = "Internal Error"
                    }
                    401 -> {
                        errorResponse.value = "Unauthorized request"
                    }
                    400 -> {
                        errorResponse.value = "Bad Request"
                    }
                    else -> {
                        errorResponse.value = "Error fetching data " + likeDislikeApiResponse.value!!.code()
                    }
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
            errorResponse.value = ""

        }
    }

    //Get posts by category

    var postsByCategory = MutableLiveData<List<Posts>>()
    private val category = MutableLiveData<String>()
    /**
     * Each category value fetches page 1 of that category. switchMap only runs while
     * postsApiResponse has an active observer.
     */
    val postsApiResponse: LiveData<Response<List<Posts>>> = Transformations.switchMap(category) { input ->
        val context = this as RemoteErrorEmitter
        Repository.getPostsByCategory(context, category.value!!, 1)

    }

    /**
     * LiveData dispatches every set, even an equal value, so asking for the same category again
     * fetches it again.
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
                    401 -> {
                        errorResponse.value = "Unauthorized request"
                    }
                    400 -> {
                        errorResponse.value = "Bad Request"
                    }
                    else -> {
                        errorResponse.value = "Error fetching data " + postsApiResponse.value!!.code()
                    }
                }
            }
        } catch (e: Exception) {
            errorResponse.value = ""

        }
    }
    //Favourites

    private val isFavourite = MutableLiveData<Boolean>()
    val fav = MutableLiveData<Response<String>>()
    /**
     * The Boolean is ignored. Both true from addToDb and false from removeFromDb send the same
     * setPostFavourite call with the current postFavouriteBody.
     */
    val favresponse: LiveData<Response<String>> = Transformations.switchMap(isFavourite) { _ ->

        val context = this as RemoteErrorEmitter
        Repository.setPostFavourite(context, postFavouriteBody)

    }

    /*Favorites */
    var FavResponse = MutableLiveData<FavouriteList>()

    /**
     * Starts as false so that loadData can dereference it without a null check.
     */
    var loads = MutableLiveData<Boolean>(false)


    /**
     * The initial false value already triggers one getFavouritesList request as soon as
     * favApiResponse is observed.
     */
    val favApiResponse: LiveData<Response<FavouriteList>> = Transformations.switchMap(loads) {

        val context = this as RemoteErrorEmitter
        Repository.getFavouritesList(context)
    }

    fun parseFavResponse() {
        try {
            if (favApiResponse.value!!.isSuccessful) {
                FavResponse.value = favApiResponse.value!!.body()!!
            } else {

                when (favApiResponse.value!!.code()) {

                    500 -> {
                        errorResponse.value = "Internal Error"
                    }
                    401 -> {
                        errorResponse.value = "Unauthorized request"
                    }
                    400 -> {
                        errorResponse.value = "Bad Request"
                    }
                    else -> {
                        errorResponse.value = "Error fetching data " + favApiResponse.value!!.code()
                    }
                }
            }
        } catch (e: Exception) {

            errorResponse.value = ""

        }
    }

    /**
     * Toggling yields a new value each time (false to true, then back to false), and each one
     * makes the switchMap above fetch again.
     */
    fun loadData(){
        loads.value = !loads.value!!
    }

    lateinit var liveTvDb: LiveTvDb
    lateinit var id:String
    /**
     * Stores the post as a local favourite and then triggers the remote favourite call.
     * postFavouriteBody must be set first because the isFavourite switchMap reads it. A null
     * thumbnail throws before anything is written.
     */
    fun addToDb(context:Context,posts:Posts,postFavourite: PostFavourite){
        this.postFavouriteBody = postFavourite
        liveTvDb = LiveTvDb.getInstance(context)!!
        val favorite = Favourite()
        id = posts.keyId
        favorite.itemId = posts.keyId
        favorite.title = posts.postContent.caption
        favorite.desc = posts.postContent.description
        favorite.thumbnail = posts.postContent.thumbnail!!
        favorite.platform = posts.platform
        favorite.videoUrl = posts.postContent.shortcode
        // For example, a categoryJSON of ["a","b"] is stored as "a,b".
        favorite.tagsList  = posts.categoryJSON.joinToString(separator = ",")
        favorite.type = 4
        liveTvDb.favouriteDao().addFavourite(favorite)
        // setValue must run on the main thread, so addToDb has to be called from it.
        isFavourite.value = true
    }

    /**
     * The trigger is set before the row is deleted, so the remote call fires (when observed)
     * whatever happens to the delete.
     */
    fun removeFromDb(context: Context,itemId: String,postFavourite: PostFavourite){
        this.postFavouriteBody = postFavourite
        id = itemId
        isFavourite.value = false
        liveTvDb = LiveTvDb.getInstance(context)!!
        liveTvDb.favouriteDao().deleteById(itemId)
    }
    fun isFav(context: Context,itemId: String):Boolean{
      liveTvDb = LiveTvDb.getInstance(context)!!
      // Loads every stored favourite id and checks membership in memory.
      return  liveTvDb.favouriteDao().getAllFavouriteIds().contains(itemId)
    }


    //Reactions
    val isUpvoted = MutableLiveData<Boolean>()
    val updown = MutableLiveData<String>()
    /**
     * Sends id1 with the flag and its negation. true sends (true, false) and false sends (false,
     * true). id1 must already be set, as addLike and disLike do.
     */
    val updownresponse: LiveData<String> = Transformations.switchMap(isUpvoted) { upVoted ->

        val context = this as RemoteErrorEmitter
        Repository.setUpDownvotePosts(context, id1,isUpvoted.value!!,!isUpvoted.value!!)

    }
    /**
     * Sets id1, then isUpvoted, then inserts. The remote vote is triggered before the local insert
     * runs.
     */
    fun addLike(context: Context,itemId: String){
        liveTvDb = LiveTvDb.getInstance(context)!!
        val like = LikeDislike()
        like.keyId = itemId
        id1 = itemId
        isUpvoted.value = true
        like.isLikedOrNot = true
        liveTvDb.likeDislikeDao().addLike(like)
    }

    /**
     * Stores through the same addLike DAO call as addLike does, with isLikedOrNot set to false.
     */
    fun disLike(context: Context,itemId: String){
        liveTvDb = LiveTvDb.getInstance(context)!!
        val disLike = LikeDislike()
        disLike.keyId = itemId
        id1 = itemId
        isUpvoted.value = false
        disLike.isLikedOrNot = false
        liveTvDb.likeDislikeDao().addLike(disLike)
    }

    /**
     * Because dislikes use the same DAO insert, a stored dislike also counts as a reaction here.
     * Logs the whole id list at error level.
     */
    fun hasUserReacted(context: Context,itemId:String):Boolean{
        liveTvDb = LiveTvDb.getInstance(context)!!
        val you = liveTvDb.likeDislikeDao().getAllLikes()
        Log.e(TAG, "liked: $you" )
        return you.contains(itemId)
    }

    // The last stored reaction for the item wins; no reaction counts as not liked
    fun isLikedOrNot(context: Context,itemId: String):Boolean{
        liveTvDb = LiveTvDb.getInstance(context)!!
        return liveTvDb.likeDislikeDao().getAllLikesObj().lastOrNull { itemId == it.keyId }?.isLikedOrNot ?: false
    }

    /**
     * Only removes local rows for the item and sends nothing to the server.
     */
    fun removeLikeOrDislike(context: Context,itemId: String){
        liveTvDb = LiveTvDb.getInstance(context)!!
        liveTvDb.likeDislikeDao().deleteById(itemId)
    }
    //embedded video response
    var postEmbedVideoResponse = MutableLiveData<String>()
    lateinit var postEmbedVideoApiResponse: LiveData<Response<String>>

    fun postEmbeddedVideoData(embedVideoPostResponse: EmbedVideoPostResponse){
        val context = this as RemoteErrorEmitter
        postEmbedVideoApiResponse = Repository.postEmbedVideoFailure(context , embedVideoPostResponse)
    }
    /**
     * Returns the HTTP status for both success and failure, and returns 0 only when an exception
     * was caught. Unlike the other parse methods, codes other than 500 and 401 set an empty
     * errorResponse.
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
                    401 -> {
                        errorResponse.value = "Unauthorized request"
                    }
                    400 -> {
                        errorResponse.value = ""
                    }
                    else -> {
                        errorResponse.value = ""
                    }
                }
            }
                // Only reached on the non-success path, because success has already returned.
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
     * Only forwards to Repository.cancelJobs. This view model holds no job of its own.
     */
    fun cancelJobs() {
        Repository.cancelJobs()
    }
}
