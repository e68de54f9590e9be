/*
 * Holds the state behind a movie screen: network results from Repository arrive as LiveData of
 * retrofit Responses, and the three parse methods turn each Response into either a result LiveData
 * or a message in errorResponse. A request method must run before its parse method. likeMovie or
 * dislikeMovie fills likeDislikeApiResponse, getMovieDetails fills movieApiResponse, and setGenre
 * drives moviesApiResponse through a switchMap. Favourites and like or dislike reactions are also
 * kept locally in the Room database LiveTvDb, which each local method looks up again from the
 * passed Context.
 */
package com.pellenex.freelivetv.movies.ui.dbmovies

import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.pellenex.freelivetv.movies.base.BaseViewModel
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
import com.pellenex.freelivetv.movies.models.LoginData
import com.pellenex.freelivetv.movies.models.Movie
import com.pellenex.freelivetv.movies.models.MovieLikeDislike
import com.pellenex.freelivetv.movies.models.TokenResponse
import com.pellenex.freelivetv.movies.networking.repo.Repository
import com.pellenex.freelivetv.movies.room.LiveTvDb
import com.pellenex.freelivetv.movies.room.fabs.Favourite
import com.pellenex.freelivetv.movies.room.likedislike.LikeDislike

import retrofit2.Response

class DbMovieViewModel : BaseViewModel() {

    val TAG = "MoviesViewModel"
    /**
     * All three parse methods write here, so it holds the message from whichever failed last; an
     * empty string marks a caught exception rather than an HTTP status.
     */
    var errorResponse = MutableLiveData<String>()

    var tokenResponse = MutableLiveData<TokenResponse>()


    /**
     * Reading this before likeMovie or dislikeMovie has assigned it throws inside
     * parseLikeDislikeResponse, which then sets errorResponse to an empty string.
     */
    lateinit var likeDislikeApiResponse: LiveData<Response<String>>
    var likeDislikeResponse = MutableLiveData<String>()

    private val genre = MutableLiveData<String>()
    val movieResponseByGenre = MutableLiveData<List<Movie>>()

    var movieResponse = MutableLiveData<ArrayList<Movie>>()

    val moviesApiResponse : LiveData<Response<List<Movie>>>
    lateinit var movieApiResponse : LiveData<Response<ArrayList<Movie>>>

    init {
        // Each new genre value runs this lambda, which starts a fresh Repository request, and the
        // LiveData it returns becomes the source of moviesApiResponse; genre.value is already set
        // here because the lambda only runs after a value has been stored.
        moviesApiResponse = Transformations.switchMap(genre) {
            Repository.getMoviesByGenre(this, genre.value!!)
        }


    }


    fun getAccessToken(
        body: LoginData,
        iAccessTokenListener: IAccessTokenListener
    ) {
        iAccessTokenListener.observeAccessTokenResponse()
    }


    fun likeMovie(body: MovieLikeDislike, iAccessTokenListener: IAccessTokenListener) {
        // A new LiveData replaces the old one before the listener is told, so an observer attached
        // by the listener sees this request rather than an earlier one.
        likeDislikeApiResponse = Repository.movieLike(this, body)
        iAccessTokenListener.observeAccessTokenResponse()
    }

    fun dislikeMovie(body: MovieLikeDislike, iAccessTokenListener: IAccessTokenListener) {
        likeDislikeApiResponse = Repository.movieDislike(this, body)
        iAccessTokenListener.observeAccessTokenResponse()

    }

    /**
     * On success the body goes to likeDislikeResponse; otherwise the status code picks the
     * message, e.g. 401 gives "Unauthorized request" and 404 falls through to "Error fetching data
     * 404".
     */
    fun parseLikeDislikeResponse() {
        try {
            when {
                likeDislikeApiResponse.value!!.isSuccessful -> {
                    likeDislikeResponse.value = likeDislikeApiResponse.value!!.body()!!
                }
                else -> {
                    when (likeDislikeApiResponse.value!!.code()) {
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
                            errorResponse.value =
                                "Error fetching data ${likeDislikeApiResponse.value!!.code()}"
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Reached when the value or body is still null or the lateinit field is unset; the
            // empty message lets observers tell this apart from a status-code error.
            errorResponse.value = ""
        }
    }

    fun getMovieDetails(id: String) {
        // Only swaps in the new LiveData; the caller has to observe movieApiResponse and then call
        // parseMovieResponse to fill movieResponse or errorResponse.
        movieApiResponse = Repository.getMovieDetails(this, id)
    }

    /**
     * Uses the same status-to-message mapping as parseLikeDislikeResponse, with success writing
     * the body to movieResponse.
     */
    fun parseMovieResponse() {
        try {
            when {
                movieApiResponse.value!!.isSuccessful -> {
                    movieResponse.value = movieApiResponse.value!!.body()!!
                }
                else -> {
                    when (movieApiResponse.value!!.code()) {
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
                            errorResponse.value = "Error fetching data ${movieApiResponse.value!!.code()}"
                        }
                    }
                }
            }
        } catch (e: Exception) {
            errorResponse.value = ""
        }
    }

    /**
     * Reads whatever the switchMap last delivered, so it is only meaningful after setGenre and an
     * active observer on moviesApiResponse.
     */
    fun parseMoviesResponse() {
        try {
            when {
                moviesApiResponse.value!!.isSuccessful -> {
                    movieResponseByGenre.value = moviesApiResponse.value!!.body()!!
                }
                else -> {
                    when (moviesApiResponse.value!!.code()) {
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
                            errorResponse.value = "Error fetching data ${moviesApiResponse.value!!.code()}"
                        }
                    }
                }
            }
        } catch (e: Exception) {
            errorResponse.value = ""
        }
    }


    fun setGenre(genreName: String) {
        // Every assignment, including the same name again, fires the switchMap and so a new genre
        // request.
        genre.value = genreName
    }


    /**
     * Assigned again from getInstance at the start of every local-database method, so it is set
     * only once one of them has run.
     */
    lateinit var liveTvDb: LiveTvDb

    fun addToDb(context: Context, movie: Movie)
    {
        liveTvDb = LiveTvDb.getInstance(context)!!
        val favObj = Favourite()
        favObj.itemId = movie.movie_id
        favObj.title = movie.title
        favObj.desc = movie.description
        // Only the first thumbnail is stored, and an empty thumbnail list throws here before
        // anything is saved.
        favObj.thumbnail = movie.thumbnail[0]
        favObj.videoUrl = movie.movie_url
        favObj.duration = movie.duration
        favObj.platform = movie.platform
        // Lists are flattened to comma-joined text, e.g. tags ["drama","crime"] become
        // "drama,crime".
        favObj.tagsList = movie.tags.joinToString(",")
        favObj.actorsList = movie.actors.joinToString(",")
        favObj.directorsList = movie.directors.joinToString(",")
        favObj.type = 1
        liveTvDb.favouriteDao().addFavourite(favObj)
    }


    fun removeFromDb(context: Context, itemId: String) {
        liveTvDb = LiveTvDb.getInstance(context)!!
        liveTvDb.favouriteDao().deleteById(itemId)
    }

    fun isFav(context: Context, itemId: String): Boolean {
        liveTvDb = LiveTvDb.getInstance(context)!!
        // Loads every favourite id and checks membership in memory, so the cost grows with the
        // number of favourites.
        val ids = liveTvDb.favouriteDao().getAllFavouriteIds()
        return ids.contains(itemId)
    }

    fun addLike(context: Context, itemId: String) {
        liveTvDb = LiveTvDb.getInstance(context)!!
        val likeDislike = LikeDislike()
        likeDislike.keyId = itemId
        // A like and a dislike are both saved through addLike, and the boolean alone tells them
        // apart.
        likeDislike.isLikedOrNot = true
        liveTvDb.likeDislikeDao().addLike(likeDislike)
    }

    fun disLike(context: Context, itemId: String) {
        liveTvDb = LiveTvDb.getInstance(context)!!
        val likeDislike = LikeDislike()
        likeDislike.keyId = itemId
        likeDislike.isLikedOrNot = false
        liveTvDb.likeDislikeDao().addLike(likeDislike)

    }

    fun hasUserReacted(context: Context, itemId: String): Boolean {
        liveTvDb = LiveTvDb.getInstance(context)!!
        // This is true after either a like or a dislike, because stored ids are checked without
        // looking at the boolean.
        val ids = liveTvDb.likeDislikeDao().getAllLikes()
        Log.e(TAG, "liked: $ids")
        return ids.contains(itemId)
    }

    fun isLikedOrNot(context: Context, itemId: String): Boolean {
        liveTvDb = LiveTvDb.getInstance(context)!!
        val likesList = liveTvDb.likeDislikeDao().getAllLikesObj()
        var isLiked = false
        // Gives false when the list is empty or no entry matches; entries (x, true) then (x,
        // false) give false for x.
        if (likesList.size > 0) {
            // the last stored entry for this item decides
            likesList.mapIndexed { index, likeDislike ->
                if (itemId == likeDislike.keyId) {
                    isLiked = likeDislike.isLikedOrNot
                }
            }
        }
        return isLiked
    }

    fun removeLikeOrDislike(context: Context, itemId: String) {
        liveTvDb = LiveTvDb.getInstance(context)!!
        // After this, hasUserReacted returns false for the item and isLikedOrNot returns false as
        // well.
        liveTvDb.likeDislikeDao().deleteById(itemId)

    }

    fun cancelJobs() {
        // Passes the cancellation through to Repository, which the view model was given as `this`
        // in each request.
        Repository.cancelJobs()
    }
}
