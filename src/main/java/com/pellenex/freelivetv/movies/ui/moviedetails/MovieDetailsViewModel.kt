/*
 * Backs a movie details screen by pairing Repository calls, which return LiveData of retrofit
 * Responses, with parse methods that copy a successful body into a result LiveData or put a
 * message into errorResponse. Favourite and like/dislike actions first write to the local LiveTvDb
 * and then set a trigger LiveData (isFavourite, isUpvoted, load, genre), whose switchMap starts
 * the matching network call. Each switchMap lambda reads fields such as movieFavouriteBody or id1
 * rather than its argument, so those fields must be assigned before the trigger changes. The
 * lateinit response LiveData must be assigned by their request methods before the matching parse
 * method runs.
 */
package com.pellenex.freelivetv.movies.ui.moviedetails

import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.pellenex.freelivetv.movies.base.BaseViewModel
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
import com.pellenex.freelivetv.movies.models.EmbedVideoPostResponse
import com.pellenex.freelivetv.movies.models.FavouriteList
import com.pellenex.freelivetv.movies.models.LoginData
import com.pellenex.freelivetv.movies.models.Movie
import com.pellenex.freelivetv.movies.models.MovieFavourite
import com.pellenex.freelivetv.movies.models.MovieLikeDislike
import com.pellenex.freelivetv.movies.models.TokenResponse
import com.pellenex.freelivetv.movies.models.newmoviserresponse.MoviesModel
import com.pellenex.freelivetv.movies.networking.repo.Repository
import com.pellenex.freelivetv.movies.room.LiveTvDb
import com.pellenex.freelivetv.movies.room.fabs.Favourite
import com.pellenex.freelivetv.movies.room.likedislike.LikeDislike

import retrofit2.Response

class MovieDetailsViewModel : BaseViewModel() {

    val TAG = "MoviesViewModel"
    /**
     * Assigned by addToDb and removeFromDb; reading it before either runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var id: String
    /**
     * Set by addLike and disLike just before isUpvoted changes, because updownresponse reads it
     * inside its switchMap.
     */
    lateinit var id1: String
    /**
     * Shared by every parse method: it gets a fixed message for 400, 401 and 500, a message with
     * the code for other failures, and an empty string when an exception is caught.
     */
    var errorResponse = MutableLiveData<String>()
    var tokenResponse = MutableLiveData<TokenResponse>()

    /**
     * Replaced with a new LiveData on each likeMovie or dislikeMovie call, so an observer attached
     * to an earlier instance does not see later responses.
     */
    lateinit var likeDislikeApiResponse: LiveData<Response<String>>
    var likeDislikeResponse = MutableLiveData<String>()
    lateinit var movieApiResponse: LiveData<Response<ArrayList<Movie>>>
    private val genre = MutableLiveData<String>()
    val movieResponseByGenre = MutableLiveData<List<Movie>>()
    var movieResponse = MutableLiveData<ArrayList<Movie>>()
    private val isFavourite = MutableLiveData<Boolean>()
    val fav: MutableLiveData<Response<String>> = MutableLiveData()
    /**
     * Runs setMovieFavourite each time isFavourite is set, whether to true or false; the boolean
     * is not passed on, so movieFavouriteBody alone carries what is sent.
     */
    val favresponse = Transformations.switchMap(isFavourite) {
        Repository.setMovieFavourite(this, movieFavouriteBody)
    }
    var FavResponse = MutableLiveData<FavouriteList>()
    lateinit var movieFavouriteBody: MovieFavourite
    /**
     * Starts at false, so favApiResponse fetches once as soon as it is observed; loadData flips it
     * to fetch again.
     */
    var load = MutableLiveData<Boolean>(false)
    val favApiResponse = Transformations.switchMap(load) {
        Repository.getFavouritesList(this)
    }
    val moviesApiResponse = Transformations.switchMap(genre) {
        // Reads genre.value instead of the lambda argument; both hold the same name, since the
        // lambda only runs after setGenre has set one.
        Repository.getMoviesByGenre(this, genre.value!!)
    }
    lateinit var liveTvDb: LiveTvDb
    private val isUpvoted = MutableLiveData<Boolean>()
    val updown = MutableLiveData<String>()
    val updownresponse = Transformations.switchMap(isUpvoted) {
        // Sends the upvote and downvote flags as opposites: true gives (true, false) and false
        // gives (false, true).
        Repository.setUpDownvoteMovie(this, id1, isUpvoted.value!!, !isUpvoted.value!!)
    }


    /**
     * The body is not used; this only tells the listener to start observing.
     */
    fun getAccessToken(body: LoginData, iAccessTokenListener: IAccessTokenListener) {
        iAccessTokenListener.observeAccessTokenResponse()
    }

    fun likeMovie(body: MovieLikeDislike, iAccessTokenListener: IAccessTokenListener) {
        // The new LiveData is assigned before the listener is notified, so the listener observes
        // this request and not an older one.
        likeDislikeApiResponse = Repository.movieLike(this, body)
        iAccessTokenListener.observeAccessTokenResponse()
    }

    fun dislikeMovie(body: MovieLikeDislike, iAccessTokenListener: IAccessTokenListener) {
        likeDislikeApiResponse = Repository.movieDislike(this, body)
        iAccessTokenListener.observeAccessTokenResponse()
    }

    /**
     * A null value or body throws at !!, which lands in the catch; for example, a 404 response
     * sets "Error fetching data 404".
     */
    fun parseLikeDislikeResponse() {
        try {
            if (likeDislikeApiResponse.value!!.isSuccessful) {
                likeDislikeResponse.value = likeDislikeApiResponse.value!!.body()!!
            } else {
                when (likeDislikeApiResponse.value!!.code()) {
                    400 -> {
                        errorResponse.value = "Bad Request"
                    }
                    401 -> {
                        errorResponse.value = "Unauthorized request"
                    }
                    500 -> {
                        errorResponse.value = "Internal Error"
                    }
                    else -> errorResponse.value =
                        "Error fetching data " + likeDislikeApiResponse.value!!.code()
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            errorResponse.value = ""
        }
    }

    /**
     * No listener is notified here; the caller must observe movieApiResponse after this call and
     * then run parseMovieResponse.
     */
    fun getMovieDetails(id: String) {
        movieApiResponse =
            Repository.getMovieDetails(this, id)

    }

    fun parseMovieResponse() {
        try {
            if (movieApiResponse.value!!.isSuccessful) {
                movieResponse.value = movieApiResponse.value!!.body()!!
            } else {
                when (movieApiResponse.value!!.code()) {
                    400 -> {
                        errorResponse.value = "Bad Request"
                    }
                    401 -> {
                        errorResponse.value = "Unauthorized request"
                    }
                    500 -> {
                        errorResponse.value = "Internal Error"
                    }
                    else -> errorResponse.value =
                        "Error fetching data " + movieApiResponse.value!!.code()
                }
            }
        } catch (ex: Exception) {
            errorResponse.value = ""
        }

    }

    fun parseMoviesResponse() {
        try {
            // moviesApiResponse is a switchMap result, so its value stays null until it is
            // observed and setGenre has run; a null value ends in the catch.
            if (moviesApiResponse.value!!.isSuccessful) {
                movieResponseByGenre.value = moviesApiResponse.value!!.body()!!
            } else {
                when (moviesApiResponse.value!!.code()) {
                    400 -> {
                        errorResponse.value = "Bad Request"
                    }
                    401 -> {
                        errorResponse.value = "Unauthorized request"
                    }
                    500 -> {
                        errorResponse.value = "Internal Error"
                    }
                    else -> errorResponse.value =
                        "Error fetching data " + moviesApiResponse.value!!.code()
                }
            }
        } catch (ex: Exception) {
            errorResponse.value = ""
        }
    }


    fun loadData() {
        // Flipping the value makes every call a change, for example false to true and then back to
        // false, so each call repeats the fetch.
        load.value = !load.value!!
    }

    fun parseFavResponse() {
        try {
            if (favApiResponse.value!!.isSuccessful) {
                FavResponse.value = favApiResponse.value!!.body()!!
            } else {
                when (favApiResponse.value!!.code()) {
                    400 -> {
                        errorResponse.value = "Bad Request"
                    }
                    401 -> {
                        errorResponse.value = "Unauthorized request"
                    }
                    500 -> {
                        errorResponse.value = "Internal Error"
                    }
                    else -> errorResponse.value =
                        "Error fetching data " + favApiResponse.value!!.code()
                }
            }
        } catch (ex: Exception) {
            errorResponse.value = ""
        }
    }


    fun setGenre(genreName: String) {
        genre.value = genreName
    }

    /**
     * movieFavouriteBody is stored before isFavourite is set, so favresponse sends this body.
     * thumbnail[0] throws when the list is empty, and the tags are stored joined, for example a
     * and b become "a,b".
     */
    fun addToDb(context: Context, movie: MoviesModel, movieFavourite: MovieFavourite) {
        movieFavouriteBody = movieFavourite
        liveTvDb = LiveTvDb.getInstance(context)!!
        val favourite = Favourite()
        favourite.itemId = movie.movieId
        id = movie.movieId
        favourite.title = movie.title
        favourite.thumbnail = movie.thumbnail[0]
        favourite.platform = movie.platform
        favourite.tagsList = movie.tags.joinToString(",")
        favourite.type = 1
        liveTvDb.favouriteDao().addFavourite(favourite)
        isFavourite.value = true
    }

    /**
     * Same steps as the MoviesModel overload, reading movie_id where the other reads movieId.
     */
    fun addToDb(context: Context, movie: Movie, movieFavourite: MovieFavourite) {
        movieFavouriteBody = movieFavourite
        liveTvDb = LiveTvDb.getInstance(context)!!
        val favourite = Favourite()
        favourite.itemId = movie.movie_id
        id = movie.movie_id
        favourite.title = movie.title
        favourite.thumbnail = movie.thumbnail[0]
        favourite.platform = movie.platform
        favourite.tagsList = movie.tags.joinToString(",")
        favourite.type = 1
        liveTvDb.favouriteDao().addFavourite(favourite)
        isFavourite.value = true
    }

    /**
     * isFavourite is set to false before the local delete, so the network request is triggered
     * even if the delete throws.
     */
    fun removeFromDb(context: Context, itemId: String, movieFavourite: MovieFavourite) {
        movieFavouriteBody = movieFavourite
        id = itemId
        isFavourite.value = false
        liveTvDb = LiveTvDb.getInstance(context)!!
        liveTvDb.favouriteDao().deleteById(itemId)
    }


    fun isFav(context: Context, itemId: String): Boolean {
        liveTvDb = LiveTvDb.getInstance(context)!!
        // Loads every stored favourite id and checks whether the list contains this one.
        return liveTvDb.favouriteDao().getAllFavouriteIds().contains(itemId)
    }


    fun isUpvoted(): MutableLiveData<Boolean> {
        return isUpvoted
    }

    /**
     * Likes and dislikes are both saved through addLike; only isLikedOrNot tells them apart.
     */
    fun addLike(context: Context, itemId: String) {
        val like = LikeDislike()
        liveTvDb = LiveTvDb.getInstance(context)!!
        like.keyId = itemId
        // id1 must be set before isUpvoted changes, because the switchMap reads it.
        id1 = itemId
        like.isLikedOrNot = true
        isUpvoted.value = true
        liveTvDb.likeDislikeDao().addLike(like)
    }

    fun disLike(context: Context, itemId: String) {
        val dislike = LikeDislike()
        liveTvDb = LiveTvDb.getInstance(context)!!
        dislike.keyId = itemId
        id1 = itemId
        dislike.isLikedOrNot = false
        isUpvoted.value = false
        liveTvDb.likeDislikeDao().addLike(dislike)
    }

    /**
     * True when the list from getAllLikes contains itemId.
     */
    fun hasUserReacted(context: Context, itemId: String): Boolean {
        liveTvDb = LiveTvDb.getInstance(context)!!
        val likedList = liveTvDb.likeDislikeDao().getAllLikes()
        Log.e(TAG, "liked: $likedList")
        return likedList.contains(itemId)
    }

    /**
     * Returns false both when there is no entry and when the entry is a dislike, so a caller needs
     * hasUserReacted to tell these apart.
     */
    fun isLikedOrNot(context: Context, itemId: String): Boolean {
        liveTvDb = LiveTvDb.getInstance(context)!!
        val likedList = liveTvDb.likeDislikeDao().getAllLikesObj()
        var likeOrNot = false
        // the last stored entry for this item decides
        if (likedList.isNotEmpty()) {
            likedList.forEach {
                if (itemId == it.keyId) {
                    likeOrNot = it.isLikedOrNot
                }
            }
        }
        return likeOrNot
    }

    /**
     * Removes only the local row; no network call or trigger change follows.
     */
    fun removeLikeOrDislike(context: Context, itemId: String) {
        liveTvDb = LiveTvDb.getInstance(context)!!
        liveTvDb.likeDislikeDao().deleteById(itemId)
    }

    var postEmbedVideoResponse = MutableLiveData<String>()
    lateinit var postEmbedVideoApiResponse: LiveData<Response<String>>

    /**
     * Like getMovieDetails, this only assigns the LiveData; the caller observes it and then calls
     * parseEmbedVideoResponse.
     */
    fun postEmbeddedVideoData(embedVideoPostResponse: EmbedVideoPostResponse) {
        postEmbedVideoApiResponse =
            Repository.postEmbedVideoFailure(
                this,
                embedVideoPostResponse
            )
    }

    /**
     * Returns the HTTP code from the response, or 0 when an exception is caught. For example, 201
     * posts the body and returns 201, while 404 sets errorResponse to an empty string and returns
     * 404.
     */
    fun parseEmbedVideoResponse(): Int {
        return try {
            val code: Int
            if (postEmbedVideoApiResponse.value!!.isSuccessful) {
                postEmbedVideoResponse.value = postEmbedVideoApiResponse.value!!.body()!!
                code = postEmbedVideoApiResponse.value!!.code()
            } else {
                when (postEmbedVideoApiResponse.value!!.code()) {
                    400 -> {
                        errorResponse.value = ""
                    }
                    401 -> {
                        errorResponse.value = "Unauthorized request"
                    }
                    500 -> {
                        errorResponse.value = "Internal Error"
                    }

                    else -> {
                        errorResponse.value = ""
                    }
                }
                Log.d("TAG", "Create user error")
                code = postEmbedVideoApiResponse.value!!.code()
            }
            code
        } catch (ex: Exception) {
            Log.d("TAG", "Create user error")
            ex.printStackTrace()
            errorResponse.value = ""
            0
        }

    }


    /**
     * Hands cancellation to Repository.cancelJobs, which this ViewModel and its switchMap requests
     * use.
     */
    fun cancelJobs() {
        Repository.cancelJobs()
    }
}
