/*
 * Keeps the state for a series screen: favourites and like/dislike records in the local Room
 * database, plus remote series detail, season detail and like/dislike requests through Repository.
 * Each local method fetches the database instance from the given Context and runs its DAO call
 * directly inside the method. Remote calls take two steps: a request method stores the LiveData
 * returned by Repository, the caller observes it, then calls the matching parse method. The parse
 * method reads the current response and sends either the body to a result LiveData or a message to
 * the shared errorResponse. Season detail is driven instead by switchMap on load, so each new
 * season id starts a new request.
 */
package com.pellenex.freelivetv.movies.ui.dbseries

import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.pellenex.freelivetv.movies.base.BaseViewModel
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
import com.pellenex.freelivetv.movies.models.LoginData
import com.pellenex.freelivetv.movies.models.Series
import com.pellenex.freelivetv.movies.models.SeriesDetail
import com.pellenex.freelivetv.movies.models.SeriesLikeDislike
import com.pellenex.freelivetv.movies.models.TokenResponse
import com.pellenex.freelivetv.movies.networking.repo.Repository
import com.pellenex.freelivetv.movies.room.LiveTvDb
import com.pellenex.freelivetv.movies.room.fabs.Favourite
import com.pellenex.freelivetv.movies.room.likedislike.LikeDislike

import retrofit2.Response

class DbSeriesViewModel : BaseViewModel() {
    private val TAG = "DbSeriesViewModel"
    /**
     * Source for the switchMap below; each value set here becomes the season id passed to
     * Repository.getSeasonDetails.
     */
    private val load = MutableLiveData<String>()
    var seriesResponse: MutableLiveData<Series> = MutableLiveData()
    var errorResponse: MutableLiveData<String> = MutableLiveData()
    var tokenResponse: MutableLiveData<TokenResponse> = MutableLiveData()
    var seriesDetail: MutableLiveData<SeriesDetail> =
        MutableLiveData()

    var likeDislikeResponse: MutableLiveData<String> = MutableLiveData()
    lateinit var liveTvDb: LiveTvDb
    /**
     * Assigned only by getSeriesDetails; reading it earlier throws inside parseSeriesResponse's
     * try, so errorResponse becomes an empty string.
     */
    lateinit var seriesApiResponse: LiveData<Response<Series>>
    lateinit var likeDislikeApiResponse: LiveData<Response<String>>

    /**
     * Stores only the first thumbnail, so an empty thumbnail list throws IndexOutOfBoundsException
     * before anything is saved; tags such as ["drama", "crime"] are stored as "drama,crime".
     */
    fun addToDb(context: Context, series: Series) {
        liveTvDb = LiveTvDb.getInstance(context)!!
        val favourite = Favourite()
        favourite.itemId = series.series_id
        favourite.title = series.title
        favourite.desc = series.description
        favourite.thumbnail = series.thumbnail[0]
        favourite.platform = series.platform
        favourite.videoUrl = series.series_url
        favourite.tagsList = series.tags.joinToString(",")
        favourite.type = 2
        liveTvDb.favouriteDao().addFavourite(favourite)
    }

    fun removeFromDb(context: Context, itemId: String) {
        liveTvDb = LiveTvDb.getInstance(context)!!
        liveTvDb.favouriteDao().deleteById(itemId)
    }

    /**
     * Loads every favourite id and tests membership, so the cost grows with the size of the
     * favourites table.
     */
    fun isFav(context: Context, itemId: String): Boolean {
        var isFav = false
        liveTvDb = LiveTvDb.getInstance(context)!!
        val favList = liveTvDb.favouriteDao().getAllFavouriteIds()
        if (favList.contains(itemId)) {
            isFav = true
        }
        return isFav
    }


    /**
     * Likes and dislikes both go through the DAO's addLike and differ only in the isLikedOrNot
     * flag.
     */
    fun addLike(context: Context, itemId: String) {
        liveTvDb = LiveTvDb.getInstance(context)!!
        val likeDislike = LikeDislike()
        likeDislike.keyId = itemId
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

    /**
     * Reports true when itemId is among the values getAllLikes returns, whatever the stored flag
     * is.
     */
    fun hasUserReacted(context: Context, itemId: String): Boolean {
        var reacted = false
        liveTvDb = LiveTvDb.getInstance(context)!!
        val liked = liveTvDb.likeDislikeDao().getAllLikes()
        Log.e(TAG, "liked: $liked")
        if (liked.contains(itemId)) {
            reacted = true
        }
        return reacted
    }

    /**
     * Returns false both for a stored dislike and for no entry at all, so callers use
     * hasUserReacted to tell these apart; for entries (x, true) then (x, false), the result for x
     * is false.
     */
    fun isLikedOrNot(context: Context, itemId: String): Boolean {
        var isLikedOrNot = false
        liveTvDb = LiveTvDb.getInstance(context)!!
        val likedObj = liveTvDb.likeDislikeDao().getAllLikesObj()
        if (likedObj.isNotEmpty()) {
            // the last matching entry wins
            for (idx in likedObj.indices) {
                if (itemId == likedObj[idx].keyId) {
                    isLikedOrNot = likedObj[idx].isLikedOrNot
                }
            }
        }
        return isLikedOrNot
    }

    fun removeLikeOrDislike(context: Context, itemId: String) {
        liveTvDb = LiveTvDb.getInstance(context)!!
        liveTvDb.likeDislikeDao().deleteById(itemId)
    }

    fun getSeriesDetails(id: String) {
        // Replaces the previous LiveData, so an observer on the old instance never sees this
        // request's response.
        seriesApiResponse = Repository.getSeriesDetails(this, id)
    }

    fun parseSeriesResponse() {
        try {
            // A 2xx response posts its body. The codes 401, 400 and 500 get fixed messages, and
            // any other code, e.g. 404, gives "Error fetching data 404". A null value or null body
            // throws and ends in the catch.
            if (seriesApiResponse.value!!.isSuccessful) {
                seriesResponse.value = seriesApiResponse.value!!.body()!!
            } else if (seriesApiResponse.value!!.code() == 401) {
                errorResponse.value = "Unauthorized request"
            } else if (seriesApiResponse.value!!.code() == 400) {
                errorResponse.value = "Bad Request"
            } else if (seriesApiResponse.value!!.code() == 500) {
                errorResponse.value = "Internal Error"
            } else {
                errorResponse.value = "Error fetching data " + seriesApiResponse.value!!.code()
            }
        } catch (ex: Exception) {
            errorResponse.value = ""
        }
    }

    fun getAccessToken(body: LoginData, iAccessTokenListener: IAccessTokenListener) {
        // The login body is not used here; the method only tells the listener to start observing.
        iAccessTokenListener.observeAccessTokenResponse()
    }


    fun getSeasonsAndEpisodes(seasonId: String) {
        load.value = seasonId
    }

    /**
     * switchMap runs only while this LiveData has an active observer, and each new season id swaps
     * in the LiveData from a new Repository call.
     */
    val seriesDetailApiResponse: LiveData<Response<SeriesDetail>> = Transformations.switchMap(load) {
        Repository.getSeasonDetails(this, load.value!!)
    }

    /**
     * Uses the same status-to-message mapping as parseSeriesResponse, but writes a successful body
     * to seriesDetail.
     */
    fun parseSeriesDetailResponse() {
        try {
            if (seriesDetailApiResponse.value!!.isSuccessful) {
                seriesDetail.value = seriesDetailApiResponse.value!!.body()!!
            } else if (seriesDetailApiResponse.value!!.code() == 401) {
                errorResponse.value = "Unauthorized request"
            } else if (seriesDetailApiResponse.value!!.code() == 400) {
                errorResponse.value = "Bad Request"
            } else if (seriesDetailApiResponse.value!!.code() == 500) {
                errorResponse.value = "Internal Error"
            } else {
                errorResponse.value =
                    "Error fetching data " + seriesDetailApiResponse.value!!.code()
            }
        } catch (ex: Exception) {
            errorResponse.value = ""
        }
    }

    fun likeSeries(
        body: SeriesLikeDislike,
        iAccessTokenListener: IAccessTokenListener
    ) {
        // The response LiveData is assigned before the listener is notified, so an observer the
        // listener attaches binds to this request rather than the previous one.
        likeDislikeApiResponse = Repository.seriesLike(this, body)
        iAccessTokenListener.observeAccessTokenResponse()
    }

    fun dislikeSeries(
        body: SeriesLikeDislike,
        iAccessTokenListener: IAccessTokenListener
    ) {
        likeDislikeApiResponse = Repository.seriesDislike(this, body)
        iAccessTokenListener.observeAccessTokenResponse()
    }

    /**
     * Shares errorResponse with the other parse methods, so an observer cannot tell which request
     * produced a given message.
     */
    fun parseLikeDislikeResponse() {
        try {
            if (likeDislikeApiResponse.value!!.isSuccessful) {
                likeDislikeResponse.value = likeDislikeApiResponse.value!!.body()!!
            } else if (likeDislikeApiResponse.value!!.code() == 401) {
                errorResponse.value = "Unauthorized request"
            } else if (likeDislikeApiResponse.value!!.code() == 400) {
                errorResponse.value = "Bad Request"
            } else if (likeDislikeApiResponse.value!!.code() == 500) {
                errorResponse.value = "Internal Error"
            } else {
                errorResponse.value =
                    "Error fetching data " + likeDislikeApiResponse.value!!.code()
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            errorResponse.value = ""
        }
    }

    /**
     * Delegates cancellation to Repository, which owns the running request jobs.
     */
    fun cancelJobs() {
        Repository.cancelJobs()
    }
}
