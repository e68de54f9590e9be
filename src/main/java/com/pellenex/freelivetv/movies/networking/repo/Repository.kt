/*
 * Provides one shared entry point for the app's server calls. Every method that returns a LiveData
 * first stores a new Job in the shared job field and then builds a LiveData for that request. Two
 * of them, getOthersScreen and getMovieDetailsFromId, build the LiveData inline: they keep their
 * Job in a local, launch on Dispatchers.IO from onActive so no request is sent until the LiveData
 * has an active observer, post the Response, and complete the Job. The inline ones report failures
 * only through the RemoteErrorEmitter they are given, with getErrorMessage as fallback text.
 * Request values such as languages, package id, user id, app version and country code come from
 * sharedPrefUtil, which must be assigned before any request runs.
 */
package com.pellenex.freelivetv.movies.networking.repo

import android.util.Log

import androidx.lifecycle.LiveData

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.pellenex.freelivetv.movies.App
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.models.Category
import com.pellenex.freelivetv.movies.models.EmbedVideoPostResponse
import com.pellenex.freelivetv.movies.models.FavouriteList
import com.pellenex.freelivetv.movies.models.Genre
import com.pellenex.freelivetv.movies.models.LifestyleResponse
import com.pellenex.freelivetv.movies.models.Movie
import com.pellenex.freelivetv.movies.models.MovieFavourite
import com.pellenex.freelivetv.movies.models.MovieLikeDislike
import com.pellenex.freelivetv.movies.models.NewsTabResponse
import com.pellenex.freelivetv.movies.models.PostFavourite
import com.pellenex.freelivetv.movies.models.PostLikeDislike
import com.pellenex.freelivetv.movies.models.PostResponse
import com.pellenex.freelivetv.movies.models.Posts
import com.pellenex.freelivetv.movies.models.Publisher
import com.pellenex.freelivetv.movies.models.PublisherFavourite
import com.pellenex.freelivetv.movies.models.SearchResult
import com.pellenex.freelivetv.movies.models.Series
import com.pellenex.freelivetv.movies.models.SeriesDetail
import com.pellenex.freelivetv.movies.models.SeriesFavourite
import com.pellenex.freelivetv.movies.models.SeriesLikeDislike
import com.pellenex.freelivetv.movies.models.SeriesResponse
import com.pellenex.freelivetv.movies.models.SportsResponse
import com.pellenex.freelivetv.movies.models.UserDetails
import com.pellenex.freelivetv.movies.models.elasticSearch.ElasticSearch
import com.pellenex.freelivetv.movies.models.others.OtResponse
import com.pellenex.freelivetv.movies.networking.Apifactory
import com.pellenex.freelivetv.movies.models.game.gameDetails.GameDetailsItem
import com.pellenex.freelivetv.movies.models.game.gamesScreen.GamesResponseItem
import com.pellenex.freelivetv.movies.models.game.gamesViewAll.latestGames.LatestStreamViewAllItem
import com.pellenex.freelivetv.movies.models.game.gamesViewAll.specificGame.SpecificGameViewAllItem
import com.pellenex.freelivetv.movies.models.homie.HomieItem
import com.pellenex.freelivetv.movies.models.livechannelmodel.LiveChannel
import com.pellenex.freelivetv.movies.models.loginstatus.UserLoginStatus
import com.pellenex.freelivetv.movies.models.music.MusicCategory
import com.pellenex.freelivetv.movies.models.music.Tracks
import com.pellenex.freelivetv.movies.models.newmoviserresponse.DynamicMovieResponseItem
import com.pellenex.freelivetv.movies.models.newmoviserresponse.DynamicSeriesResponseItem
import com.pellenex.freelivetv.movies.models.ott.CountryAvailability
import com.pellenex.freelivetv.movies.models.ott.OttHomeItem
import com.pellenex.freelivetv.movies.models.ott.OttMovieDetails
import com.pellenex.freelivetv.movies.models.ott.OttPlatformItem
import com.pellenex.freelivetv.movies.models.ott.OttSeriesDetails
import com.pellenex.freelivetv.movies.models.ott.PlatformGenre
import com.pellenex.freelivetv.movies.models.ottuserspecific.OttMovSeriesItem
import com.pellenex.freelivetv.movies.models.ottuserspecific.UserSpecificRecommendation
import com.pellenex.freelivetv.movies.models.postrecommendation.SelectedMoviesPostResponse
import com.pellenex.freelivetv.movies.models.recommendation.GenreNameListItem
import com.pellenex.freelivetv.movies.models.recommendation.PlatformListItem
import com.pellenex.freelivetv.movies.models.recommendation.RecommendQuestionsItem
import com.pellenex.freelivetv.movies.models.userlanguage.MovieLanguages
import com.pellenex.freelivetv.movies.models.userspecific.UserSpecificMovieItem
import com.pellenex.freelivetv.movies.models.userspecific.UserSpecificPlatformItem
import com.pellenex.freelivetv.movies.models.userspecific.UserSpecificSeriesItem

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import okhttp3.ResponseBody

import retrofit2.Response

/**
 * A Kotlin object, so there is one instance per process. The job and sharedPrefUtil fields are
 * shared by every caller, and fetches started from different screens overwrite one another's job.
 */
object Repository {

    /**
     * A custom getter with no backing field, so each read constructs a new App; nothing is cached
     * between reads.
     */
    val app: App
        get() = App()

    /**
     * Must be assigned before any preference is read. In getLanguages and getSelectedGenres an
     * unassigned value throws inside the try and falls back to the default.
     */
    lateinit var sharedPrefUtil: SpUtil
    /**
     * Holds only the Job from the most recent call to a fetch method; each call overwrites it and
     * drops the previous one without cancelling it. Every LiveData returned here keeps the Job
     * this field held when it was created and runs its request under that Job.
     */
    var job: CompletableJob? = null


    val languages: String
        @JvmName("languagesValue") get() = getLanguages()

    /**
     * Renamed for the same clash with getSelectedGenres(). The Elvis fallback gives the property a
     * non-null String type even though the function is declared String?.
     */
    val selectedGenres: String
        @JvmName("selectedGenresValue") get() = getSelectedGenres() ?: "[]"

    /**
     * Renamed to avoid clashing with getPackageName(). Each read returns that function's constant,
     * which the inline requests send as packageId.
     */
    val packageName: String
        @JvmName("packageNameValue") get() = getPackageName()

    /**
     * Returns the stored string as is, with no parsing or checking. When nothing is stored, the
     * stored value is empty, or reading throws, it returns arrayListOf("English").toString(),
     * which is "[English]".
     */
    fun getLanguages(): String {
        return  try {
            val language = sharedPrefUtil.getString("languages")
            if (language.isNullOrEmpty())
                arrayListOf("English").toString()
            else
                language
        }catch (e:Exception){
            // Any exception, including an unassigned sharedPrefUtil, is printed and swallowed, so
            // callers always get a string back.
            e.printStackTrace()
            arrayListOf("English").toString()
        }
    }

    /**
     * Same shape as getLanguages, but the fallback is an empty list, whose toString() is "[]".
     * Both branches return a non-null string.
     */
    fun getSelectedGenres(): String? {
        return try {
            val genres = sharedPrefUtil.getString("genres")
            if (genres.isNullOrEmpty())
                emptyList<String>().toString()
            else
                genres
        }catch (e:Exception){
            e.printStackTrace()
            emptyList<String>().toString()
        }
    }
    fun getUserLoginStatus(emitter: RemoteErrorEmitter):LiveData<Response<UserLoginStatus>>{
        Log.d("ABC_V_getLoginStatus: ", "v2/loginStatus")
        // A fresh Job is stored before the LiveData exists, replacing whatever was there. The
        // LiveData built below keeps it for its request.
        job = Job()
        // Starts with no value, so getValue() returns null and observers receive nothing until the
        // class sets a value in its onActive.
        return UserLoginStatusLiveData(emitter)
    }

    /**
     * pageNo is handed straight to MoviesLiveData. No range check happens here, so zero or
     * negative values go through unchanged.
     */
    fun getMovies(emitter: RemoteErrorEmitter,pageNo:Int): LiveData<Response<List<Movie>>> {
        Log.d("ABC_V_ getMovies: ", "v2/movies?is_popular=true")
        job = Job()
        return MoviesLiveData(pageNo, emitter)
    }

    /**
     * Like getMovies, this takes the page number from the caller. Repository keeps no paging state
     * of its own.
     */
    fun getLatestNews(emitter: RemoteErrorEmitter,pageNo: Int): LiveData<Response<List<Posts>>> {
        Log.d("ABC_V_ getLatNews: ", "v2/home")
        job = Job()
        return LatestNewsLiveData(pageNo, emitter)
    }

    fun getHomeScreen(emitter: RemoteErrorEmitter): LiveData<Response<ArrayList<HomieItem>>> {
        Log.d("ABC_V_ getHomeScreen: ", "v2/home")
        job = Job()
        return HomeScreenLiveData(emitter)
    }

    fun getMovieScreen(emitter: RemoteErrorEmitter): LiveData<Response<ArrayList<DynamicMovieResponseItem>>> {
        Log.d("ABC_V_ getMovieScreen: ", "v2/home")
        job = Job()
        return MovieScreenLiveData(emitter)
    }

    fun getGamesScreen(emitter: RemoteErrorEmitter): LiveData<Response<ArrayList<GamesResponseItem>>> {
        Log.d("ABC_V_ getGamesScreen: ", "v2/home")
        job = Job()
        return GamesScreenLiveData(emitter)
    }

    /**
     * The recommendation question, platform and genre lists below each get their own LiveData
     * class and a fresh Job, so loading them together leaves only the last one in the job field.
     */
    fun getRecommendedQuestions(emitter: RemoteErrorEmitter): LiveData<Response<ArrayList<RecommendQuestionsItem>>> {
        Log.d("ABC_V_ getSerScreen", "getSeriesScreen.getSeriesScreen: v2/home")
        job = Job()
        return RecommendedQuestionsLiveData(emitter)
    }


    fun getOttPlatforms(emitter: RemoteErrorEmitter): LiveData<Response<ArrayList<PlatformListItem>>> {
        Log.d("ABC_V_ getSerScreen", "getSeriesScreen.getSeriesScreen: v2/home")
        job = Job()
        return OttPlatformsLiveData(emitter)
    }

    fun getOttGenres(emitter: RemoteErrorEmitter): LiveData<Response<ArrayList<GenreNameListItem>>> {
        Log.d("ABC_V_ getSerScreen", "getSeriesScreen.getSeriesScreen: v2/home")
        job = Job()
        return OttGenresLiveData(emitter)
    }


    fun getSeriesScreen(emitter: RemoteErrorEmitter): LiveData<Response<ArrayList<DynamicSeriesResponseItem>>> {
        Log.d("ABC_V_ getSerScreen", "getSeriesScreen.getSeriesScreen: v2/home")
        job = Job()
        return SeriesScreenLiveData(emitter)
    }

    fun getNewsScreen(emitter: RemoteErrorEmitter): LiveData<Response<NewsTabResponse>> {
        Log.d("ABC_V_ getNewsScreen: ", "v2/home")
        job = Job()
        return NewsScreenLiveData(emitter)
    }

    fun getSportsScreen(emitter: RemoteErrorEmitter): LiveData<Response<ArrayList<SportsResponse>>> {
        // The trace starts and stops around the construction of the LiveData only. It therefore
        // times building the object, not the network request.
        val myTrace: Trace = FirebasePerformance.startTrace("getSportsScreen")
        Log.d("ABC_V_ getNewsScreen: ", "v2/home")
        job = Job()
        val list: LiveData<Response<ArrayList<SportsResponse>>> = SportsScreenLiveData(emitter)
        myTrace.stop()
        return list
    }

    /**
     * As in getSportsScreen, the trace ends before any request could have been made.
     */
    fun getLifestyleScreen(emitter: RemoteErrorEmitter): LiveData<Response<ArrayList<LifestyleResponse>>> {
        val myTrace: Trace = FirebasePerformance.startTrace("getLifestyleScreen")
        Log.d("ABC_V_ getNewsScreen: ", "v2/home")
        job = Job()
        val list: LiveData<Response<ArrayList<LifestyleResponse>>> = LifestyleScreenLiveData(emitter)
        myTrace.stop()
        return list
    }

    /**
     * A single OtResponse is posted. The request waits until the returned LiveData is
     * observed.
     */
    fun getOthersScreen(emitter: RemoteErrorEmitter): LiveData<Response<OtResponse>> {
        // Here too the trace stops before onActive can run, so the request itself is never inside
        // it.
        val myTrace: Trace = FirebasePerformance.startTrace("getOthersScreen")
        Log.d("ABC_V_ getOthers: ", "getOthersScreen:=> v2/home")
        // Kept in a local so the LiveData below holds its own Job even after a later call replaces
        // the shared field. The launch and the complete() call both use this local, not the field.
        val othersJob = Job()
        job = othersJob
        val list: LiveData<Response<OtResponse>> = object : LiveData<Response<OtResponse>>() {
            // onActive runs each time the count of active observers goes from zero to one, so this
            // launch can happen more than once over the LiveData's life.
            override fun onActive() {
                super.onActive()
                othersJob.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            // postValue is used because this runs on an IO thread. The Response is
                            // posted whatever its HTTP status, so observers must check success
                            // themselves. When the preferences are absent, country code defaults
                            // to "US", app version to "1.0.5" and user id to "".
                            postValue(
                                Apifactory().getApiService().getOthersScreen(
                                    languages,
                                    countryCode = sharedPrefUtil.getString("COUNTRYCODE", "US")!!,
                                    appVersion = sharedPrefUtil.getString("APPVERSION", "1.0.5")!!,
                                    userId = sharedPrefUtil.getString("USER_ID", "")!!,
                                    packageId = packageName
                                )
                            )
                            // Completing the Job only after a successful post means a later
                            // onActive launches under a finished parent. A child of a completed
                            // Job is cancelled at once, so the request is not repeated. After a
                            // failure the Job is still active, so the next onActive sends the
                            // request again.
                            theJob.complete()
                        } catch (e: Exception) {
                            // Nothing is posted on failure, so observers of this LiveData receive
                            // no value and only the emitter hears of it. If the exception has no
                            // message, as with a failed !!, the fixed text from getErrorMessage is
                            // sent. A CancellationException thrown inside the try is an Exception
                            // too, so it would also land here.
                            emitter.onError(e.message ?: getErrorMessage(null))
                        }
                    }
                }
            }
        }
        myTrace.stop()
        return list
    }

    /**
     * The user details go to UpdateUserDetailsLiveData as given. No field is checked or filled in
     * here.
     */
    fun updateUserDetails(
        emitter: RemoteErrorEmitter,
        body: UserDetails
    ): LiveData<Response<String>> {
        Log.d("ABC_V_updateUser ", "v2/updateUserDetails")
        job = Job()
        return UpdateUserDetailsLiveData(body, emitter)
    }

    fun createUser(
        emitter: RemoteErrorEmitter,
        body: UserDetails
    ): LiveData<Response<String>> {
        Log.d("ABC_V_createUser ", "v2/createUser")
        job = Job()
        return CreateUserLiveData(body, emitter)
    }

    /**
     * movieLike and movieDislike take the same MovieLikeDislike body. Only the LiveData class
     * chosen tells the two actions apart.
     */
    fun movieLike(
        emitter: RemoteErrorEmitter,
        body: MovieLikeDislike
    ): LiveData<Response<String>> {
        Log.d("ABC_V_createUser ", "v2/createUser")
        job = Job()
        return MovieLikeLiveData(body, emitter)
    }
    fun movieDislike(
        emitter: RemoteErrorEmitter,
        body: MovieLikeDislike
    ): LiveData<Response<String>> {
        Log.d("ABC_V_createUser ", "v2/createUser")
        job = Job()
        return MovieDislikeLiveData(body, emitter)
    }

    /**
     * Same pairing as movieLike and movieDislike, using a PostLikeDislike body.
     */
    fun postLike(
        emitter: RemoteErrorEmitter,
        body: PostLikeDislike
    ): LiveData<Response<String>> {
        Log.d("ABC_V_createUser ", "v2/createUser")
        job = Job()
        return PostLikeLiveData(body, emitter)
    }
    fun postDislike(
        emitter: RemoteErrorEmitter,
        body: PostLikeDislike
    ): LiveData<Response<String>> {
        Log.d("ABC_V_createUser ", "v2/createUser")
        job = Job()
        return PostDislikeLiveData(body, emitter)
    }

    /**
     * Same pairing again, using a SeriesLikeDislike body.
     */
    fun seriesLike(
        emitter: RemoteErrorEmitter,
        body: SeriesLikeDislike
    ): LiveData<Response<String>> {
        Log.d("ABC_V_createUser ", "v2/createUser")
        job = Job()
        return SeriesLikeLiveData(body, emitter)
    }
    fun seriesDislike(
        emitter: RemoteErrorEmitter,
        body: SeriesLikeDislike
    ): LiveData<Response<String>> {
        Log.d("ABC_V_createUser ", "v2/createUser")
        job = Job()
        return SeriesDislikeLiveData(body, emitter)
    }

    /**
     * The responseBody argument is never read, and every call returns the same fixed text whatever
     * the server sent. The inline requests call it with null only when an exception has no
     * message.
     */
    fun getErrorMessage(responseBody: ResponseBody?): String {
        Log.d("ABC_V_ getErrorMsg: ", "getErrorMessage")
        return "Something wrong happened"
    }

    /**
     * The query goes to SearchResultsLiveData unchanged. It is not trimmed or checked for
     * emptiness here.
     */
    fun getSearchResults(emitter: RemoteErrorEmitter, query: String): LiveData<Response<SearchResult>> {
        Log.d("ABC_V_ getSearchRes: ", "v2/search")
        job = Job()
        return SearchResultsLiveData(query, emitter)
    }

    fun getMovieBanners(emitter: RemoteErrorEmitter): LiveData<Response<List<Movie>>> {
        Log.d("ABC_V_ getMovBanner: ", "v2/movies/?is_popular=true")
        job = Job()
        return MovieBannersLiveData(emitter)
    }

    fun getMoviesByGenre(
        emitter: RemoteErrorEmitter,
        genreName: String
    ): LiveData<Response<List<Movie>>> {
        Log.d("ABC_V_ getMovByGen: ", "v2/movies")
        job = Job()
        return MoviesByGenreLiveData(genreName, emitter)
    }


    fun getMusicTracks(
        emitter: RemoteErrorEmitter,
        id: String
    ): LiveData<Response<ArrayList<Tracks>>> {
        Log.d("ABC_V_ getNewsScreen: ", "v2/home")
        job = Job()
        return MusicTracksLiveData(id, emitter)
    }

    fun getMusicCategoryPlaylist(
        emitter: RemoteErrorEmitter,
        id: String
    ): LiveData<Response<MusicCategory>> {
        Log.d("ABC_V_ getNewsScreen: ", "v2/home")
        job = Job()
        return MusicCategoryPlaylistLiveData(id, emitter)
    }

    /**
     * Uses the same inline pattern as getOthersScreen, with its own captured Job, but has no trace
     * and sends no country code. languages and id are passed by position, ahead of the named
     * arguments. A successful post completes detailsJob, so re-observing does not fetch again.
     */
    fun getMovieDetailsFromId(emitter: RemoteErrorEmitter, id: String): LiveData<Response<ArrayList<Movie>>> {
        Log.d("ABC_V_ getMovDetails: ", "v2/push-details")
        val detailsJob = Job()
        job = detailsJob
        return object : LiveData<Response<ArrayList<Movie>>>() {
            override fun onActive() {
                super.onActive()
                detailsJob.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(
                                Apifactory().getApiService().getMovieDetailsFromId(
                                    languages, id,
                                    appVersion = sharedPrefUtil.getString("APPVERSION", "1.0.5")!!,
                                    userId = sharedPrefUtil.getString("USER_ID", "")!!,
                                    packageId = packageName
                                )
                            )
                            theJob.complete()
                        } catch (e: Exception) {
                            emitter.onError(e.message ?: getErrorMessage(null))
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns a single Series, whereas getMovieDetailsFromId and getMovieDetails return a list of
     * Movie.
     */
    fun getSeriesDetails(emitter: RemoteErrorEmitter, id: String): LiveData<Response<Series>> {
        Log.d("ABC_V_ getSerDetail: ", "v2/push-details")
        job = Job()
        return SeriesDetailsLiveData(id, emitter)
    }

    fun getSeriesByGenre(
        emitter: RemoteErrorEmitter,
        genreName: String
    ): LiveData<Response<SeriesResponse>> {
        Log.d("ABC_V_ getSerByGen: ", "v2/series/{genre}")
        job = Job()
        return SeriesByGenreLiveData(genreName, emitter)
    }

    /**
     * The seasons and episodes of one series, through series?seasons-and-episodes.
     */
    fun getSeasonDetails(
        emitter: RemoteErrorEmitter,
        seasonId: String
    ): LiveData<Response<SeriesDetail>> {
        Log.d("ABC_V_ getSeasnDetail: ", "v2/series")
        job = Job()
        return SeasonDetailsLiveData(seasonId, emitter)
    }

    /**
     * The Log.e call runs on every call, before the LiveData is built. TAG is set during the
     * object's initialisation, so it holds its value before any method runs.
     */
    fun getMovieByGenrePages(
        emitter: RemoteErrorEmitter,
        genreName: String,
        pageNo: Int
    ): LiveData<Response<List<Movie>>> {
        Log.d("ABC_V_ getMovByGenPgs: ", "v2/movies")
        Log.e(TAG, "onActive:")
        job = Job()
        return MovieByGenrePagesLiveData(genreName, pageNo, emitter)
    }

    /**
     * pageNo goes straight to OttMovSerViewAllLiveData. The caller tracks which page comes next.
     */
    fun getOttMovSerViewAll(emitter: RemoteErrorEmitter,pageNo: Int): LiveData<Response<ArrayList<OttMovSeriesItem>>> {
        Log.d("ABC_V_ getSerByGenPg: ", "v2/series")
        job = Job()
        return OttMovSerViewAllLiveData(pageNo, emitter)
    }

    fun getUserRecommendedOttMovies(emitter: RemoteErrorEmitter,pageNo: Int): LiveData<Response<ArrayList<UserSpecificMovieItem>>> {
        Log.d("ABC_V_ getSerByGenPg: ", "v2/series")
        job = Job()
        return UserRecommendedOttMoviesLiveData(pageNo, emitter)
    }
    fun getUserRecommendedOttSeries(emitter: RemoteErrorEmitter,pageNo: Int): LiveData<Response<ArrayList<UserSpecificSeriesItem>>> {
        Log.d("ABC_V_ getSerByGenPg: ", "v2/series")
        job = Job()
        return UserRecommendedOttSeriesLiveData(pageNo, emitter)
    }

    fun getUserRecommendedOttPlatform(emitter: RemoteErrorEmitter): LiveData<Response<ArrayList<UserSpecificPlatformItem>>> {
        Log.d("ABC_V_ getSerByGenPg: ", "v2/series")
        job = Job()
        return UserRecommendedOttPlatformLiveData(emitter)
    }

    fun getLatestStreams(emitter: RemoteErrorEmitter): LiveData<Response<ArrayList<LatestStreamViewAllItem>>> {
        Log.d("ABC_V_ getSerByGenPg: ", "v2/series")
        job = Job()
        return LatestStreamsLiveData(emitter)
    }


    /**
     * gameId is passed through unchanged to SpecificGameStreamsLiveData.
     */
    fun getSpecificGameStreams(emitter: RemoteErrorEmitter,gameId:String): LiveData<Response<ArrayList<SpecificGameViewAllItem>>> {
        Log.d("ABC_V_ getSerByGenPg: ", "v2/series")
        job = Job()
        return SpecificGameStreamsLiveData(gameId, emitter)
    }

    fun getSeriesByGenrePages(
        emitter: RemoteErrorEmitter,
        genreName: String,
        pageNo: Int
    ): LiveData<Response<List<Series>>> {
        Log.d("ABC_V_ getSerByGenPg: ", "v2/series")
        job = Job()
        return SeriesByGenrePagesLiveData(genreName, pageNo, emitter)
    }

    fun getTvShows(emitter: RemoteErrorEmitter, pageNo: Int): LiveData<Response<List<Series>>> {
        Log.d("ABC_V_ getSeries ", "getSeries.getTvShows:=> v2/series?is_popular=true")
        job = Job()
        return TvShowsLiveData(pageNo, emitter)
    }

    fun getMovieGenres(emitter: RemoteErrorEmitter): LiveData<Response<List<Genre>>> {
        Log.d("ABC_V_ getGenreMovies: ", "v2/genres?type=movies")
        job = Job()
        return GenreMoviesLiveData(emitter)
    }

    fun getSeriesGenres(emitter: RemoteErrorEmitter): LiveData<Response<List<Genre>>> {
        Log.d("ABC_V_ getGenreSeries: ", "v2/genres?type=series")
        job = Job()
        return SeriesGenresLiveData(emitter)
    }

    fun getCategories(emitter: RemoteErrorEmitter): LiveData<Response<List<Category>>> {
        Log.d("ABC_V_ getCategories: ", "v2/categories")
        job = Job()
        return GetCategoriesLiveData(emitter)
    }

    fun getPublishersByCategory(
        emitter: RemoteErrorEmitter,
        category: String
    ): LiveData<Response<List<Publisher>>> {
        Log.d("ABC_V_ getPubByCat: ", "v2/youtube/publishers/")
        job = Job()
        return PublishersByCategoryLiveData(category, emitter)
    }

    /**
     * Fetches one Publisher by id, while getPublishersByCategory returns a list for a category
     * name.
     */
    fun getPubDetails(emitter: RemoteErrorEmitter, id: String): LiveData<Response<Publisher>> {
        Log.d("ABC_V_ getPubById: ", "v2/push-details")
        job = Job()
        return PublisherDetailsLiveData(id, emitter)
    }

    fun getPostDetail(emitter: RemoteErrorEmitter, id: String): LiveData<Response<ArrayList<Posts>>> {
        Log.d("ABC_V_ getPostDet: ", "v2/post-details")
        job = Job()
        return PostDetailLiveData(id, emitter)
    }

    fun getPostDetails(emitter: RemoteErrorEmitter, id: String): LiveData<Response<Posts>> {
        Log.d("ABC_V_ getPostDetById: ", "v2/push-details")
        job = Job()
        return PostDetailsLiveData(id, emitter)
    }


    fun getRelatedChannels(emitter: RemoteErrorEmitter): LiveData<Response<ArrayList<LiveChannel>>> {
        Log.d("ABC_V_ getLivChDet: ", "v2/push-details")
        job = Job()
        return RelatedChannelsLiveData(emitter)
    }

    /**
     * Returns one LiveChannel for the id. getLiveChannelDetails below returns a list for an id,
     * and getRelatedChannels takes no id at all.
     */
    fun getLiveChannelDetailsById(emitter: RemoteErrorEmitter, id: String): LiveData<Response<LiveChannel>> {
        Log.d("ABC_V_ getLivChDet: ", "v2/push-details")
        job = Job()
        return LiveChannelDetailsByIdLiveData(id, emitter)
    }

    fun getLiveChannelDetails(emitter: RemoteErrorEmitter,id:String): LiveData<Response<ArrayList<LiveChannel>>> {
        Log.d("ABC_V_ getLivChDet: ", "v2/push-details")
        job = Job()
        return LiveChannelDetailsLiveData(id, emitter)
    }

    /**
     * Unlike the other paged post fetches, which return a bare list, this one returns a
     * PostResponse.
     */
    fun getPosts(emitter: RemoteErrorEmitter, pageNo: Int): LiveData<Response<PostResponse>> {
        Log.d("ABC_V_ getPosts: ", "v2/youtube/posts/")
        job = Job()
        return PostsLiveData(pageNo, emitter)
    }

    fun getPostsByCategory(
        emitter: RemoteErrorEmitter,
        category: String,
        pageNo: Int
    ): LiveData<Response<List<Posts>>> {
        Log.d("ABC_V_ getPostsByCat: ", "v2/posts")
        job = Job()
        return PostsByCategoryLiveData(category, pageNo, emitter)
    }

    fun getPostsOfPublisher(
        emitter: RemoteErrorEmitter,
        pubId: String,
        pageNo: Int
    ): LiveData<Response<List<Posts>>> {
        Log.d("ABC_V_ getPostsOfPub: ", "v2/publishers")
        job = Job()
        return PostsOfPublisherLiveData(pubId, pageNo, emitter)
    }

    /**
     * The favourite setters below each return LiveData<Response<String>> and differ only in body
     * type and LiveData class.
     */
    fun setMovieFavourite(
        emitter: RemoteErrorEmitter,
        body: MovieFavourite
    ): LiveData<Response<String>> {
        Log.d("ABC_V_createUser ", "v2/createUser")
        job = Job()
        return MovieFavouriteLiveData(body, emitter)
    }

    fun setPostFavourite(
        emitter: RemoteErrorEmitter,
        body: PostFavourite
    ): LiveData<Response<String>> {
        Log.d("ABC_V_createUser ", "v2/createUser")
        job = Job()
        return PostFavouriteLiveData(body, emitter)
    }

    /**
     * The selected-movies body is passed through unchanged to PostUserRecommendationDataLiveData.
     */
    fun postUserRecommendationData(
        emitter: RemoteErrorEmitter,
        body: SelectedMoviesPostResponse
    ): LiveData<Response<String>> {
        Log.d("ABC_V_postRecom ", "v2/postUserRecommendationData")
        job = Job()
        return PostUserRecommendationDataLiveData(body, emitter)
    }
    fun postEmbedVideoFailure(
        emitter: RemoteErrorEmitter,
        body: EmbedVideoPostResponse
    ): LiveData<Response<String>> {
        Log.d("ABC_V_postRecom ", "v2/postEmbedVideoFailure")
        job = Job()
        return EmbedVideoFailureLiveData(body, emitter)
    }

    fun setSeriesFavourite(
        emitter: RemoteErrorEmitter,
        body: SeriesFavourite
    ): LiveData<Response<String>> {
        Log.d("ABC_V_createUser ", "v2/createUser")
        job = Job()
        return SeriesFavouriteLiveData(body, emitter)
    }

    fun setPublisherFavourite(
        emitter: RemoteErrorEmitter,
        body: PublisherFavourite
    ): LiveData<Response<String>> {
        Log.d("ABC_V_createUser ", "v2/createUser")
        job = Job()
        return PublisherFavouriteLiveData(body, emitter)
    }

    fun getFavouritesList(emitter: RemoteErrorEmitter): LiveData<Response<FavouriteList>> {
        Log.d("ABC_V_ getFav: ", "v2/favourites")
        // sharedPrefUtil is read here directly, outside any try. If it is unassigned, the
        // exception is thrown to the caller instead of reaching the emitter. A missing user id is
        // logged as "".
        Log.d("FAV__92: ", sharedPrefUtil.getString("USER_ID", "").toString())
        job = Job()
        return FavouritesListLiveData(emitter)
    }

    /**
     * Unlike the other writers, this LiveData carries a plain String rather than a Response, so
     * observers get no HTTP status. upvote and downvote go through exactly as given, including
     * both true or both false.
     */
    fun setUpDownvoteMovie(
        emitter: RemoteErrorEmitter,
        id: String,
        upvote: Boolean,
        downvote: Boolean
    ): LiveData<String> {
        Log.d("ABC_V_ setUDMovie: ", "setUpDownvoteMovie")
        job = Job()
        return DownvoteMovieLiveData(id, upvote, downvote, emitter)
    }

    /**
     * Same contract as setUpDownvoteMovie, applied to series.
     */
    fun setUpDownvoteSeries(
        emitter: RemoteErrorEmitter,
        id: String,
        upvote: Boolean,
        downvote: Boolean
    ): LiveData<String> {
        Log.d("ABC_V_ setUDSeries: ", "setUpDownvoteSeries")
        job = Job()
        return DownvoteSeriesLiveData(id, upvote, downvote, emitter)
    }

    /**
     * Same contract as setUpDownvoteMovie, applied to posts.
     */
    fun setUpDownvotePosts(
        emitter: RemoteErrorEmitter,
        id: String,
        upvote: Boolean,
        downvote: Boolean
    ): LiveData<String> {
        Log.d("ABC_V_ setUDPost: ", "setUpDownvotePosts")
        job = Job()
        return DownvotePostsLiveData(id, upvote, downvote, emitter)
    }


    fun getMusicScreen(emitter: RemoteErrorEmitter): LiveData<Response<List<MusicCategory>>> {
        Log.d("ABC_V_ getMusicScr: ", "v2/home")
        job = Job()
        return MusicScreenLiveData(emitter)
    }

    /**
     * Cancels only the Job currently in the shared field, which the LiveData created last runs
     * under. Requests launched under earlier Jobs keep running and still post.
     */
    fun cancelJobs() {
        Log.d("ABC_V_ cancelJobs: ", "cancelJobs")
        // The safe call means nothing happens before any fetch has stored a Job. The field is not
        // cleared afterwards, so a second call cancels the same Job again, which has no further
        // effect.
        job?.cancel()
    }

    /**
     * Read by the Log.e calls in several fetch methods.
     */
    val TAG = "Repository"


    fun getOttRecommendationData(emitter: RemoteErrorEmitter): LiveData<Response<UserSpecificRecommendation>> {
        Log.d("ABC_V_ getOttRec: ", "v2/ott-getOttRecc")
        job = Job()
        return OttRecommendationLiveData(emitter)
    }


    fun getOttHomeScreen(emitter: RemoteErrorEmitter): LiveData<Response<ArrayList<OttHomeItem>>> {
        Log.d("ABC_V_ getOttHom: ", "v2/ott-home")
        job = Job()
        return OttHomeScreenLiveData(emitter)
    }


    /**
     * Returns the same type as getMovieDetailsFromId, but through the MovieDetailsLiveData class
     * rather than the inline request.
     */
    fun getMovieDetails(emitter: RemoteErrorEmitter,id:String): LiveData<Response<ArrayList<Movie>>> {
        Log.d("ABC_V_ getMovDetails: ", "v2/movies")
        job = Job()
        return MovieDetailsLiveData(id, emitter)
    }

    fun getGameDetails(emitter: RemoteErrorEmitter,id: String): LiveData<Response<ArrayList<GameDetailsItem>>> {
        Log.d("ABC_V_ getGamDetails: ", "v2/movies")
        job = Job()
        return GameDetailsLiveData(id, emitter)
    }
    fun getOttPlatformData(emitter: RemoteErrorEmitter,id:String): LiveData<Response<ArrayList<OttPlatformItem>>> {
        Log.d("ABC_V_ getOttHom: ", "v2/ott-home")
        job = Job()
        return OttPlatformDataLiveData(id, emitter)
    }


    /**
     * The arguments reach OttMovieByGenrePagesLiveData in the order genreNames, platformId,
     * pageNo, which differs from this method's parameter order. Check both sides when changing
     * either signature.
     */
    fun getOttMovieByGenrePages(
        emitter: RemoteErrorEmitter,
        genreNames: ArrayList<String>,
        pageNo: Int,
        platformId: String
    ): LiveData<Response<List<PlatformGenre>>> {
        Log.d("ABC_V_ getMovByGenPgs: ", "v2/movies")
        Log.e(TAG, "onActive:")
        job = Job()
        return OttMovieByGenrePagesLiveData(genreNames, platformId, pageNo, emitter)
    }


    /**
     * Builds a GenrePagesLiveData with the same reordered arguments as getOttMovieByGenrePages.
     */
    fun getOttSeriesByGenrePages(
        emitter: RemoteErrorEmitter,
        genreNames: ArrayList<String>,
        pageNo: Int,
        platformId: String
    ): LiveData<Response<List<PlatformGenre>>> {
        Log.d("ABC_V_ getMovByGenPgs: ", "v2/series")
        Log.e(TAG, "onActive:")
        job = Job()
        return GenrePagesLiveData(genreNames, platformId, pageNo, emitter)
    }


    /**
     * genreNames here is a single String, unlike the ArrayList taken by the platform versions, and
     * no platform id is passed.
     */
    fun getSimilarOttMovieByGenrePages(
        emitter: RemoteErrorEmitter,
        genreNames: String,
        pageNo: Int
    ): LiveData<Response<List<PlatformGenre>>> {
        Log.d("ABC_V_ getMovByGenPgs: ", "v2/movies")
        Log.e(TAG, "onActive:")
        job = Job()
        return SimilarOttMovieByGenreLiveData(genreNames, pageNo, emitter)
    }

    fun getSimilarOttSeriesByGenrePages(
        emitter: RemoteErrorEmitter,
        genreNames: String,
        pageNo: Int
    ): LiveData<Response<List<PlatformGenre>>> {
        Log.d("ABC_V_ getMovByGenPgs: ", "v2/series")
        Log.e(TAG, "onActive:")
        job = Job()
        return SimilarOttSeriesByGenreLiveData(genreNames, pageNo, emitter)
    }


    /**
     * Takes no input apart from the emitter. Any filtering of languages is left to
     * MovieLanguagesLiveData.
     */
    fun getMovieLanguages(emitter: RemoteErrorEmitter): LiveData<Response<ArrayList<MovieLanguages>>> {
        Log.d("ABC_V_ getMovByGenPgs: ", "v2/movies")
        Log.e(TAG, "onActive:")
        job = Job()
        return MovieLanguagesLiveData(emitter)
    }


    fun getIfCountryAvailable(
        emitter: RemoteErrorEmitter,
        countryCode: String
    ): LiveData<Response<CountryAvailability>> {
        Log.d("ABC_V_ getMovByGenPgs: ", "v2/movies")
        Log.e(TAG, "onActive:")
        job = Job()
        return CountryAvailableLiveData(emitter)
    }

    //OTT MOVIES

    fun getOttMovieDetails(
        emitter: RemoteErrorEmitter,
        movieId: String
    ): LiveData<Response<OttMovieDetails>> {
        Log.d("ABC_V_ getMovByGenPgs: ", "v2/movies")
        Log.e(TAG, "onActive:")
        job = Job()
        return OttMovieDetailsLiveData(movieId, emitter)
    }

    //OTT SERIES

    fun getOttSeriesDetails(
        emitter: RemoteErrorEmitter,
        movieId: String
    ): LiveData<Response<OttSeriesDetails>> {
        Log.d("ABC_V_ getMovByGenPgs: ", "v2/movies")
        Log.e(TAG, "onActive:")
        job = Job()
        return OttSeriesDetailsLiveData(movieId, emitter)
    }

    fun getOttSearchResults(
        emitter: RemoteErrorEmitter,
        query: String,
        pageNum :Int
    ): LiveData<Response<ElasticSearch>> {
        Log.d("ABC_V_ getSearchRes: ", "v2/search")
        job = Job()
        return OttSearchLiveData(query, emitter)
    }


    /**
     * Returns a fixed constant and does not read the running app's context. The packageName
     * property and the packageId sent by the inline requests both use this value.
     */
    public fun getPackageName(): String{
        return "livetv.movies.freemovies.watchtv.tvshows"
    }



}
