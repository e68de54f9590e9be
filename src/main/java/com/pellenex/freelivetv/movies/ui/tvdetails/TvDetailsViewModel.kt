/*
 * Backs a series details screen by keeping local Room records of favourites and likes or dislikes
 * in step with server calls made through Repository. Most server requests start when a trigger
 * MutableLiveData (isFavourite, isUpvoted, load, loads) is set; a Transformations.switchMap then
 * calls Repository and exposes the resulting Response LiveData, which only runs while something
 * observes it. Values the switchMap lambdas read (seriesFavouriteBody, id1) are assigned before
 * the trigger is set. The screen then calls a parse method, which moves a successful body into a
 * result LiveData or puts a message in errorResponse.
 */
package com.pellenex.freelivetv.movies.ui.tvdetails

import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.pellenex.freelivetv.movies.base.BaseViewModel
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
import com.pellenex.freelivetv.movies.models.DetailsOfSeries
import com.pellenex.freelivetv.movies.models.FavouriteList
import com.pellenex.freelivetv.movies.models.LoginData
import com.pellenex.freelivetv.movies.models.Series
import com.pellenex.freelivetv.movies.models.SeriesDetail
import com.pellenex.freelivetv.movies.models.SeriesFavourite
import com.pellenex.freelivetv.movies.models.SeriesLikeDislike
import com.pellenex.freelivetv.movies.models.TokenResponse
import com.pellenex.freelivetv.movies.networking.repo.Repository
import com.pellenex.freelivetv.movies.room.LiveTvDb
import com.pellenex.freelivetv.movies.room.fabs.Favourite
import com.pellenex.freelivetv.movies.room.likedislike.LikeDislike

import retrofit2.Response

class TvDetailsViewModel :BaseViewModel() {
    val TAG = "TvShowsViewModel"
    /**
     * Replaced on every likeSeries or dislikeSeries call and read by parseLikeDislikeResponse.
     */
    lateinit var likeDislikeApiResponse: LiveData<Response<String>>
    lateinit var liveTvDb: LiveTvDb
    lateinit var seriesFavouriteBody: SeriesFavourite
    private val isFavourite = MutableLiveData<Boolean>()
    val fav = MutableLiveData<Response<String>>()
    /**
     * The lambda ignores the Boolean and sends whatever seriesFavouriteBody holds when the trigger
     * fires, so the caller's SeriesFavourite decides the server action, not true or false.
     */
    val favresponse = Transformations.switchMap(isFavourite) {
        Repository.setSeriesFavourite(this, seriesFavouriteBody)
    }

    lateinit var id: String
    /**
     * Builds a Room Favourite with type 2 from the series; tags are comma-joined, so
     * ["drama","crime"] becomes "drama,crime", and only the first thumbnail is kept, which throws
     * if the list is empty.
     */
    fun addToDb(
        context: Context,
        series: DetailsOfSeries,
        seriesFavourite: SeriesFavourite
    ) {
        seriesFavouriteBody = seriesFavourite
        liveTvDb = LiveTvDb.getInstance(context)!!
        val favourite = Favourite()
        favourite.itemId = series.series_id
        id = series.series_id
        favourite.title = series.title
        favourite.thumbnail = series.thumbnail[0]
        favourite.platform = series.platform
        favourite.tagsList = series.tags.joinToString(",")
        favourite.type = 2
        // Setting the trigger uses setValue, so this must run on the main thread; the server
        // request fires before the local insert.
        isFavourite.value = true
        liveTvDb.favouriteDao().addFavourite(favourite)
    }

    /**
     * Same mapping as the DetailsOfSeries overload, for a Series.
     */
    fun addToDb(
        context: Context,
        series: Series,
        seriesFavourite: SeriesFavourite
    ) {
        seriesFavouriteBody = seriesFavourite
        liveTvDb = LiveTvDb.getInstance(context)!!
        val favourite = Favourite()
        favourite.itemId = series.series_id
        id = series.series_id
        favourite.title = series.title
        favourite.thumbnail = series.thumbnail[0]
        favourite.platform = series.platform
        favourite.tagsList = series.tags.joinToString(",")
        favourite.type = 2
        isFavourite.value = true
        liveTvDb.favouriteDao().addFavourite(favourite)
    }

    fun removeFromDb(context: Context, itemId: String,seriesFavourite: SeriesFavourite) {
        seriesFavouriteBody = seriesFavourite
        id = itemId
        // Fires the same favourite request as adding; only the passed SeriesFavourite body
        // differs.
        isFavourite.value = false
        liveTvDb = LiveTvDb.getInstance(context)!!
        liveTvDb.favouriteDao().deleteById(itemId)
    }

    /**
     * Loads every stored favourite id and checks membership, so cost grows with the table size.
     */
    fun isFav(context: Context, itemId: String): Boolean {
        liveTvDb = LiveTvDb.getInstance(context)!!
        return liveTvDb.favouriteDao().getAllFavouriteIds().contains(itemId)
    }

    /**
     *
     * Like Dislike Functionality
     */

    lateinit var id1: String
    val isUpvoted = MutableLiveData<Boolean>()
    val updown = MutableLiveData<String>()
    /**
     * The vote flag is passed straight and negated: true sends (id1, true, false) and false sends
     * (id1, false, true); id1 must be set before isUpvoted changes.
     */
    val updownresponse = Transformations.switchMap(isUpvoted) {
        Repository.setUpDownvoteSeries(this, id1, isUpvoted.value!!, !(isUpvoted.value!!))
    }


    /**
     * Stores a LikeDislike record marked true and triggers an upvote request for the same item.
     */
    fun addLike(context: Context, itemId: String) {
        liveTvDb = LiveTvDb.getInstance(context)!!
        val dislike = LikeDislike()
        dislike.keyId = itemId
        id1 = itemId
        isUpvoted.value = true
        dislike.isLikedOrNot = true
        liveTvDb.likeDislikeDao().addLike(dislike)
    }

    /**
     * Writes through the same addLike DAO call as liking, only with the flag false, and triggers a
     * downvote request.
     */
    fun disLike(context: Context,itemId: String) {
        liveTvDb = LiveTvDb.getInstance(context)!!
        val dislike = LikeDislike()
        dislike.keyId = itemId

        id1 = itemId
        isUpvoted.value = false

        dislike.isLikedOrNot = false
        liveTvDb.likeDislikeDao().addLike(dislike)
    }

    /**
     * Checks whether itemId appears in the list returned by getAllLikes, logging that list at
     * error level first.
     */
    fun hasUserReacted(context: Context,itemId: String): Boolean {
        liveTvDb = LiveTvDb.getInstance(context)!!
        val liked = liveTvDb.likeDislikeDao().getAllLikes()
        Log.e(TAG, "liked: $liked", )
        return liked.contains(itemId)
    }

    /**
     * Scans all records linearly, letting the last match win; with no record it returns false, so
     * use hasUserReacted to tell a dislike apart from no reaction.
     */
    fun isLikedOrNot(context: Context,itemId: String): Boolean {
        liveTvDb = LiveTvDb.getInstance(context)!!
        val likedList = liveTvDb.likeDislikeDao().getAllLikesObj()
        var isLiked = false
        for (i in likedList.indices) {
            if (itemId == likedList[i].keyId) {
                isLiked = likedList[i].isLikedOrNot
            }
        }
        return isLiked
    }

    fun removeLikeOrDislike(context: Context,itemId: String) {
        liveTvDb = LiveTvDb.getInstance(context)!!
        liveTvDb.likeDislikeDao().deleteById(itemId)
    }

    var errorResponse = MutableLiveData<String>()

    var tokenResponse = MutableLiveData<TokenResponse>()
    /**
     * The login body is not used; this only asks the listener to start observing.
     */
    fun getAccessToken(body: LoginData, iAccessTokenListener: IAccessTokenListener) {
        iAccessTokenListener.observeAccessTokenResponse()
    }


      var seriesDetail: MutableLiveData<SeriesDetail> = MutableLiveData<SeriesDetail>()

    private val load = MutableLiveData<String>()

    /**
     * Each seasonId set by getSeasonsAndEpisodes starts a getSeasonDetails call for that id.
     */
    val seriesDetailApiResponse = Transformations.switchMap(load) {
        Repository.getSeasonDetails(this, load.value!!)
    }
    fun getSeasonsAndEpisodes(seasonId: String) {
        load.value = seasonId
    }

    /**
     * Meant to be called from an observer of seriesDetailApiResponse once it has a value; a 404,
     * for example, yields "Error fetching data 404", and any exception such as a null value or
     * body yields an empty message.
     */
    fun parseSeriesDetailResponse() {
        try {
            if (seriesDetailApiResponse.value!!.isSuccessful) {
                val mSource: SeriesDetail = seriesDetailApiResponse.value!!.body()!!
                seriesDetail.value = mSource
            } else {
                when (seriesDetailApiResponse.value!!.code()) {
                    400 -> {
                        errorResponse.value = "Bad Request"
                    }
                    401 -> {
                        errorResponse.value = "Unauthorized request"
                    }
                    500 -> {
                        errorResponse.value = "Internal Error"
                    }
                    else -> {
                        errorResponse.value =
                            "Error fetching data ${seriesDetailApiResponse.value!!.code()}"
                    }
                }
            }
        } catch (e: Exception) {
            errorResponse.value = ""
        }
    }


    var FavResponse: MutableLiveData<FavouriteList> = MutableLiveData<FavouriteList>()

    var loads = MutableLiveData<Boolean>(false)

    /**
     * The Boolean is ignored, so every emission of loads refetches the whole favourites list.
     */
    val favApiResponse = Transformations.switchMap(loads) {
        Repository.getFavouritesList(this)
    }
    fun loadData(  ) {
        // Flips the flag (false to true, then back) so each call emits a new value and starts
        // another fetch.
        loads.value = !loads.value!!
    }

    /**
     * Same status mapping as parseSeriesDetailResponse, publishing the body to FavResponse.
     */
    fun parseFavResponse() {
        try {
            if (favApiResponse.value!!.isSuccessful) {
                val mSource: FavouriteList = favApiResponse.value!!.body()!!
                FavResponse.value = mSource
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
                    else -> {
                        errorResponse.value =
                            "Error fetching data ${favApiResponse.value!!.code()}"
                    }
                }
            }
        } catch (e: Exception) {
            errorResponse.value = ""
        }
    }


    fun cancelJobs() {
        Repository.cancelJobs()
    }

    var likeDislikeResponse = MutableLiveData<String>()

    /**
     * The new LiveData replaces the old one, so the listener is told to observe only after the
     * assignment; otherwise it would observe the previous request.
     */
    fun likeSeries(body: SeriesLikeDislike, iAccessTokenListener: IAccessTokenListener) {
        likeDislikeApiResponse =
            Repository.seriesLike(this, body)
        iAccessTokenListener.observeAccessTokenResponse()
    }

    /**
     * Mirrors likeSeries but calls seriesDislike with the same body type.
     */
    fun dislikeSeries(body: SeriesLikeDislike, iAccessTokenListener: IAccessTokenListener) {
        likeDislikeApiResponse =
            Repository.seriesDislike(this, body)
        iAccessTokenListener.observeAccessTokenResponse()
    }

    /**
     * If no like or dislike call has run yet, reading the lateinit field throws, which the catch
     * turns into a printed stack trace and an empty error message.
     */
    fun parseLikeDislikeResponse() {
        try {
            if (likeDislikeApiResponse.value!!.isSuccessful) {
                val mSource: String =
                    likeDislikeApiResponse.value!!.body()!!
                likeDislikeResponse.value = mSource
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
                    else -> {
                        errorResponse.value =
                            "Error fetching data ${likeDislikeApiResponse.value!!.code()}"
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            errorResponse.value = ""
        }
    }
}
