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
import com.pellenex.freelivetv.movies.models.OthersResponse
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
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import okhttp3.ResponseBody

import retrofit2.Response

/**
 * This is a single shared instance that wraps each API call in a cold LiveData. A method call
 * creates the object; the request starts only when the first observer makes it active, and it
 * posts at most one value. Failures go to the RemoteErrorEmitter passed in, not to the LiveData.
 */
object Repository {

    /**
     * A custom getter, so every read constructs a new App; no instance is cached.
     */
    val app: App
        get() = App()

    /**
     * Must be assigned before any method that reads preferences. getLanguages and
     * getSelectedGenres catch the uninitialized-property failure and fall back to defaults;
     * getFavouritesList does not.
     */
    lateinit var sharedPrefUtil: SpUtil
    /**
     * Holds only the Job from the most recent call to a fetch method; each call overwrites it and
     * drops the previous one without cancelling it. Every LiveData returned here reads this field
     * inside onActive, so activation order matters more than creation order.
     */
    var job: CompletableJob? = null


    /**
     * Always returns a non-empty string in the bracketed form produced by List.toString. A missing
     * or empty stored value, or any exception while reading it, including an unassigned
     * sharedPrefUtil, gives "[English]". A stored value is returned exactly as saved, with no
     * parsing or checks.
     */
    fun getLanguages(): String {
        return  try {
            val language = sharedPrefUtil.getString("languages")
            if (language.isNullOrEmpty())
                arrayListOf("English").toString()
            else
                language
        }catch (e:Exception){
            e.printStackTrace()
            arrayListOf("English").toString()
        }
    }

    /**
     * The declared return type is nullable, but every path returns a non-null string. A missing or
     * empty value, or any exception while reading, gives "[]", which is the toString of an empty
     * list.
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
    /**
     * This returns the login status wrapped in a Response. The emitter is held by the returned
     * LiveData until it is collected, so it stays reachable for as long as that LiveData is.
     */
    fun getUserLoginStatus(emitter: RemoteErrorEmitter):LiveData<Response<UserLoginStatus>>{
        Log.d("ABC_V_getLoginStatus: ", "v2/loginStatus")
        // A fresh Job is stored before the LiveData exists, replacing whatever was there. The
        // LiveData built below does not keep this reference; see onActive.
        job = Job()
        // Starts with no value, so getValue() returns null and observers receive nothing until the
        // single postValue in onActive succeeds.
        return object : LiveData<Response<UserLoginStatus>>() {
            override fun onActive() {
                super.onActive()
                // The shared job field is read here, when the LiveData becomes active, not when
                // getUserLoginStatus ran. If another method of this object ran in between, the
                // request joins that newer Job. If that Job has already completed or been
                // cancelled, the launched coroutine is cancelled before its body starts and
                // nothing is posted. The same holds in every method below that uses this pattern.
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            // The service call returns a Retrofit Response, so an HTTP error
                            // status arrives here as a normal value and is posted like a success;
                            // observers must check isSuccessful. Only transport, conversion or
                            // cancellation failures throw and reach the catch. postValue is used
                            // because this runs on an IO thread; the value is handed to observers
                            // on the main thread.
                            postValue(RetrofitBuilder.apiService.getUserLoginStatus())
                            // The Job completes only after a successful post. Any later onActive
                            // on the same LiveData, such as when the owner returns to started,
                            // launches a child into a finished Job; that child is cancelled at
                            // once, so each LiveData fetches once. When the call throws,
                            // complete() is skipped, the Job stays active, and the next activation
                            // sends the request again.
                            theJob.complete()
                        } catch (e: Exception) {
                            // This runs on the IO dispatcher's thread, not the main thread, so an
                            // emitter that touches views must switch threads itself. When the
                            // exception carries no message, the fixed text from getErrorMessage is
                            // sent instead. Nothing is posted on failure, so observers never
                            // receive a value for that attempt.
                            emitter.onError(e.message ?: getErrorMessage(null))
                        }
                    }
                }
            }
        }
    }

    /**
     * pageNo is passed through unchanged; this method applies no lower bound and no paging logic.
     */
    fun getMovies(emitter: RemoteErrorEmitter,pageNo:Int): LiveData<Response<List<Movie>>> {
        Log.d("ABC_V_ getMovies: ", "v2/movies?is_popular=true")
        job = Job()
        return object : LiveData<Response<List<Movie>>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.getMovies(pageNo))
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
     * This fetches one page of posts. pageNo goes straight to the service, and the list inside the
     * Response may be empty for a page past the end.
     */
    fun getLatestNews(emitter: RemoteErrorEmitter,pageNo: Int): LiveData<Response<List<Posts>>> {
        Log.d("ABC_V_ getLatNews: ", "v2/home")
        job = Job()
        return object : LiveData<Response<List<Posts>>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.getLatestNews(pageNo))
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
     * Takes no parameters. The home layout is whatever the service returns, posted as one
     * Response.
     */
    fun getHomeScreen(emitter: RemoteErrorEmitter): LiveData<Response<ArrayList<HomieItem>>> {
        Log.d("ABC_V_ getHomeScreen: ", "v2/home")
        job = Job()
        return object : LiveData<Response<ArrayList<HomieItem>>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.getHomeScreen())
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
     * It follows the same pattern as getHomeScreen, but the items are typed as
     * DynamicMovieResponseItem.
     */
    fun getMovieScreen(emitter: RemoteErrorEmitter): LiveData<Response<ArrayList<DynamicMovieResponseItem>>> {
        Log.d("ABC_V_ getMovieScreen: ", "v2/home")
        job = Job()
        return object : LiveData<Response<ArrayList<DynamicMovieResponseItem>>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.getMovieScreen())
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
     * This posts the games screen list in a single Response. A failure sends nothing to observers,
     * and the emitter is called instead.
     */
    fun getGamesScreen(emitter: RemoteErrorEmitter): LiveData<Response<ArrayList<GamesResponseItem>>> {
        Log.d("ABC_V_ getGamesScreen: ", "v2/home")
        job = Job()
        return object : LiveData<Response<ArrayList<GamesResponseItem>>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.getGamesScreen())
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
     * It loads the question list that is used with postUserRecommendationData. The Response is
     * posted without any filtering.
     */
    fun getRecommendedQuestions(emitter: RemoteErrorEmitter): LiveData<Response<ArrayList<RecommendQuestionsItem>>> {
        Log.d("ABC_V_ getSerScreen", "getSeriesScreen.getSeriesScreen: v2/home")
        job = Job()
        return object : LiveData<Response<ArrayList<RecommendQuestionsItem>>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.getRecommendedQuestions())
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
     * This fetches the platform choices as PlatformListItem objects. HTTP errors are posted in the
     * Response rather than thrown.
     */
    fun getOttPlatforms(emitter: RemoteErrorEmitter): LiveData<Response<ArrayList<PlatformListItem>>> {
        Log.d("ABC_V_ getSerScreen", "getSeriesScreen.getSeriesScreen: v2/home")
        job = Job()
        return object : LiveData<Response<ArrayList<PlatformListItem>>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.getOttPlatforms())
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
     * This fetches the genre choices as GenreNameListItem objects, with the same lifecycle as
     * getOttPlatforms.
     */
    fun getOttGenres(emitter: RemoteErrorEmitter): LiveData<Response<ArrayList<GenreNameListItem>>> {
        Log.d("ABC_V_ getSerScreen", "getSeriesScreen.getSeriesScreen: v2/home")
        job = Job()
        return object : LiveData<Response<ArrayList<GenreNameListItem>>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.getOttGenres())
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
     * The series screen items are posted as DynamicSeriesResponseItem objects in one Response.
     */
    fun getSeriesScreen(emitter: RemoteErrorEmitter): LiveData<Response<ArrayList<DynamicSeriesResponseItem>>> {
        Log.d("ABC_V_ getSerScreen", "getSeriesScreen.getSeriesScreen: v2/home")
        job = Job()
        return object : LiveData<Response<ArrayList<DynamicSeriesResponseItem>>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.getSeriesScreen())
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
     * A single NewsTabResponse object is posted, not a list.
     */
    fun getNewsScreen(emitter: RemoteErrorEmitter): LiveData<Response<NewsTabResponse>> {
        Log.d("ABC_V_ getNewsScreen: ", "v2/home")
        job = Job()
        return object : LiveData<Response<NewsTabResponse>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.getNewsScreen())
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
     * This posts the sports sections as a list of SportsResponse. The request itself starts in
     * onActive, after this method has returned.
     */
    fun getSportsScreen(emitter: RemoteErrorEmitter): LiveData<Response<ArrayList<SportsResponse>>> {
        val myTrace: Trace = FirebasePerformance.startTrace("getSportsScreen")
        Log.d("ABC_V_ getNewsScreen: ", "v2/home")
        job = Job()
        val list: LiveData<Response<ArrayList<SportsResponse>>> = object : LiveData<Response<ArrayList<SportsResponse>>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.getSportsScreen())
                            theJob.complete()
                        } catch (e: Exception) {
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
     * This posts the lifestyle sections, with the same structure as getSportsScreen.
     */
    fun getLifestyleScreen(emitter: RemoteErrorEmitter): LiveData<Response<ArrayList<LifestyleResponse>>> {
        val myTrace: Trace = FirebasePerformance.startTrace("getLifestyleScreen")
        Log.d("ABC_V_ getNewsScreen: ", "v2/home")
        job = Job()
        val list: LiveData<Response<ArrayList<LifestyleResponse>>> = object : LiveData<Response<ArrayList<LifestyleResponse>>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.getLifestyleScreen())
                            theJob.complete()
                        } catch (e: Exception) {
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
     * A single OthersResponse is posted. The request waits until the returned LiveData is
     * observed.
     */
    fun getOthersScreen(emitter: RemoteErrorEmitter): LiveData<Response<OthersResponse>> {
        val myTrace: Trace = FirebasePerformance.startTrace("getOthersScreen")
        Log.d("ABC_V_ getOthers: ", "getOthersScreen:=> v2/home")
        job = Job()
        val list: LiveData<Response<OthersResponse>> = object : LiveData<Response<OthersResponse>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.getOthersScreen())
                            theJob.complete()
                        } catch (e: Exception) {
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
     * The body is captured when this method is called and sent unchanged when the LiveData
     * activates. Changes made to the object after this call and before activation are included if
     * UserDetails is mutable.
     */
    fun updateUserDetails(
        emitter: RemoteErrorEmitter,
        body: UserDetails
    ): LiveData<Response<String>> {
        Log.d("ABC_V_updateUser ", "v2/updateUserDetails")
        job = Job()
        return object : LiveData<Response<String>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.updateUserDetails(body))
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
     * The body is sent once per LiveData. A failed attempt leaves the Job active, so the next
     * activation sends the same body again.
     */
    fun createUser(
        emitter: RemoteErrorEmitter,
        body: UserDetails
    ): LiveData<Response<String>> {
        Log.d("ABC_V_createUser ", "v2/createUser")
        job = Job()
        return object : LiveData<Response<String>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.createUser(body))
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
     * A like is sent only while the LiveData is observed; creating it without an observer sends
     * nothing.
     */
    fun movieLike(
        emitter: RemoteErrorEmitter,
        body: MovieLikeDislike
    ): LiveData<Response<String>> {
        Log.d("ABC_V_createUser ", "v2/createUser")
        job = Job()
        return object : LiveData<Response<String>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.movieLike(body))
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
     * This is the counterpart of movieLike and takes the same body type. The two are separate
     * calls, and neither one undoes the other here.
     */
    fun movieDislike(
        emitter: RemoteErrorEmitter,
        body: MovieLikeDislike
    ): LiveData<Response<String>> {
        Log.d("ABC_V_createUser ", "v2/createUser")
        job = Job()
        return object : LiveData<Response<String>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.movieDislike(body))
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
     * It sends a like for a post. The body goes out on the first activation, and again on a later
     * activation if that attempt failed.
     */
    fun postLike(
        emitter: RemoteErrorEmitter,
        body: PostLikeDislike
    ): LiveData<Response<String>> {
        Log.d("ABC_V_createUser ", "v2/createUser")
        job = Job()
        return object : LiveData<Response<String>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.postLike(body))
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
     * This is the counterpart of postLike, with the same retry-on-reactivation rule.
     */
    fun postDislike(
        emitter: RemoteErrorEmitter,
        body: PostLikeDislike
    ): LiveData<Response<String>> {
        Log.d("ABC_V_createUser ", "v2/createUser")
        job = Job()
        return object : LiveData<Response<String>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.postDislike(body))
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
     * It sends a like for a series using a SeriesLikeDislike body.
     */
    fun seriesLike(
        emitter: RemoteErrorEmitter,
        body: SeriesLikeDislike
    ): LiveData<Response<String>> {
        Log.d("ABC_V_createUser ", "v2/createUser")
        job = Job()
        return object : LiveData<Response<String>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.seriesLike(body))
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
     * This is the counterpart of seriesLike and takes the same body type.
     */
    fun seriesDislike(
        emitter: RemoteErrorEmitter,
        body: SeriesLikeDislike
    ): LiveData<Response<String>> {
        Log.d("ABC_V_createUser ", "v2/createUser")
        job = Job()
        return object : LiveData<Response<String>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.seriesDislike(body))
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
     * The body argument is never read, and null is accepted. Every caller in this object passes
     * null, and the result is always the same fixed text.
     */
    fun getErrorMessage(responseBody: ResponseBody?): String {
        Log.d("ABC_V_ getErrorMsg: ", "getErrorMessage")
        return "Something wrong happened"
    }

    /**
     * The query is passed as given. An empty string is not rejected here and reaches the service
     * unchanged.
     */
    fun getSearchResults(emitter: RemoteErrorEmitter, query: String): LiveData<Response<SearchResult>> {
        Log.d("ABC_V_ getSearchRes: ", "v2/search")
        job = Job()
        return object : LiveData<Response<SearchResult>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.getSearchResults(query))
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
     * Takes no parameters. The banner list is posted inside a Response.
     */
    fun getMovieBanners(emitter: RemoteErrorEmitter): LiveData<Response<List<Movie>>> {
        Log.d("ABC_V_ getMovBanner: ", "v2/movies/?is_popular=true")
        job = Job()
        return object : LiveData<Response<List<Movie>>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.getMovieBanners())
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
     * genreName goes to the service unchanged. Any encoding is left to the service layer.
     */
    fun getMoviesByGenre(
        emitter: RemoteErrorEmitter,
        genreName: String
    ): LiveData<Response<List<Movie>>> {
        Log.d("ABC_V_ getMovByGen: ", "v2/movies")
        job = Job()
        return object : LiveData<Response<List<Movie>>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.getMoviesByGenre(genreName))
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
     * The id is sent as given. The tracks are posted as an ArrayList in a Response.
     */
    fun getMusicTracks(
        emitter: RemoteErrorEmitter,
        id: String
    ): LiveData<Response<ArrayList<Tracks>>> {
        Log.d("ABC_V_ getNewsScreen: ", "v2/home")
        job = Job()
        return object : LiveData<Response<ArrayList<Tracks>>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.getMusicTracks(id))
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
     * This returns one MusicCategory for the id, not a list.
     */
    fun getMusicCategoryPlaylist(
        emitter: RemoteErrorEmitter,
        id: String
    ): LiveData<Response<MusicCategory>> {
        Log.d("ABC_V_ getNewsScreen: ", "v2/home")
        job = Job()
        return object : LiveData<Response<MusicCategory>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.getMusicCategoryPlaylist(id))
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
     * The id is sent as given. The result is a list, so a match arrives as its elements and no
     * match may arrive as an empty list.
     */
    fun getMovieDetailsFromId(emitter: RemoteErrorEmitter, id: String): LiveData<Response<ArrayList<Movie>>> {
        Log.d("ABC_V_ getMovDetails: ", "v2/push-details")
        job = Job()
        return object : LiveData<Response<ArrayList<Movie>>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.getMovieDetailsFromId(id))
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
     * This returns a single Series for the id.
     */
    fun getSeriesDetails(emitter: RemoteErrorEmitter, id: String): LiveData<Response<Series>> {
        Log.d("ABC_V_ getSerDetail: ", "v2/push-details")
        job = Job()
        return object : LiveData<Response<Series>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.getSeriesDetails(id))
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
     * This returns a SeriesResponse wrapper rather than a plain list, unlike
     * getSeriesByGenrePages.
     */
    fun getSeriesByGenre(
        emitter: RemoteErrorEmitter,
        genreName: String
    ): LiveData<Response<SeriesResponse>> {
        Log.d("ABC_V_ getSerByGen: ", "v2/series/{genre}")
        job = Job()
        return object : LiveData<Response<SeriesResponse>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.getSeriesByGenre(genreName))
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
     * This is the only method here that adds a CoroutineExceptionHandler to its scope. Everything
     * else about the lifecycle matches the other methods.
     */
    fun getSeasonDetails(
        emitter: RemoteErrorEmitter,
        seasonId: String
    ): LiveData<Response<SeriesDetail>> {
        Log.d("ABC_V_ getSeasnDetail: ", "v2/series")
        job = Job()
        // This handler sees only throwables that the try block below lets through, meaning those
        // that are not subclasses of Exception. The SeriesDetail it builds is neither posted nor
        // passed to the emitter, so such a failure leaves observers with no value and no error
        // callback.
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, _ ->
            SeriesDetail(
                ArrayList()
            )
        }

        return object : LiveData<Response<SeriesDetail>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob + coroutineExceptionHandler).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.getSeasonDetails(seasonId))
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
     * genreName and pageNo are passed in that order to the service.
     */
    fun getMovieByGenrePages(
        emitter: RemoteErrorEmitter,
        genreName: String,
        pageNo: Int
    ): LiveData<Response<List<Movie>>> {
        Log.d("ABC_V_ getMovByGenPgs: ", "v2/movies")
        Log.e(TAG, "onActive:")
        job = Job()
        return object : LiveData<Response<List<Movie>>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.getMovieByGenrePages(genreName, pageNo))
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
     * Only pageNo is sent. The Response holds a mixed movie and series list typed as
     * OttMovSeriesItem.
     */
    fun getOttMovSerViewAll(emitter: RemoteErrorEmitter,pageNo: Int): LiveData<Response<ArrayList<OttMovSeriesItem>>> {
        Log.d("ABC_V_ getSerByGenPg: ", "v2/series")
        job = Job()
        return object : LiveData<Response<ArrayList<OttMovSeriesItem>>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.getOttMovSerViewAll(pageNo))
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
     * This is the paged movie recommendations call; pageNo is passed unchanged.
     */
    fun getUserRecommendedOttMovies(emitter: RemoteErrorEmitter,pageNo: Int): LiveData<Response<ArrayList<UserSpecificMovieItem>>> {
        Log.d("ABC_V_ getSerByGenPg: ", "v2/series")
        job = Job()
        return object : LiveData<Response<ArrayList<UserSpecificMovieItem>>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.getUserRecommendedOttMovies(pageNo))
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
     * This is the series counterpart of getUserRecommendedOttMovies, and it is paged the same way.
     */
    fun getUserRecommendedOttSeries(emitter: RemoteErrorEmitter,pageNo: Int): LiveData<Response<ArrayList<UserSpecificSeriesItem>>> {
        Log.d("ABC_V_ getSerByGenPg: ", "v2/series")
        job = Job()
        return object : LiveData<Response<ArrayList<UserSpecificSeriesItem>>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.getUserRecommendedOttSeries(pageNo))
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
     * This call takes no page number and returns the full platform list in one Response.
     */
    fun getUserRecommendedOttPlatform(emitter: RemoteErrorEmitter): LiveData<Response<ArrayList<UserSpecificPlatformItem>>> {
        Log.d("ABC_V_ getSerByGenPg: ", "v2/series")
        job = Job()
        return object : LiveData<Response<ArrayList<UserSpecificPlatformItem>>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.getUserRecommendedOttPlatform())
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
     * The latest streams list is requested in a single call with no paging.
     */
    fun getLatestStreams(emitter: RemoteErrorEmitter): LiveData<Response<ArrayList<LatestStreamViewAllItem>>> {
        Log.d("ABC_V_ getSerByGenPg: ", "v2/series")
        job = Job()
        return object : LiveData<Response<ArrayList<LatestStreamViewAllItem>>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.getLatestStreams())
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
     * gameId goes to the service unchanged, and the result is the full list for that game.
     */
    fun getSpecificGameStreams(emitter: RemoteErrorEmitter,gameId:String): LiveData<Response<ArrayList<SpecificGameViewAllItem>>> {
        Log.d("ABC_V_ getSerByGenPg: ", "v2/series")
        job = Job()
        return object : LiveData<Response<ArrayList<SpecificGameViewAllItem>>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.getSpecificGameStreams(gameId))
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
     * The order is genreName, then pageNo, which matches getMovieByGenrePages.
     */
    fun getSeriesByGenrePages(
        emitter: RemoteErrorEmitter,
        genreName: String,
        pageNo: Int
    ): LiveData<Response<List<Series>>> {
        Log.d("ABC_V_ getSerByGenPg: ", "v2/series")
        job = Job()
        return object : LiveData<Response<List<Series>>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.getSeriesByGenrePages(genreName, pageNo))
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
     * This is paged by pageNo alone, and the results are typed as Series.
     */
    fun getTvShows(emitter: RemoteErrorEmitter, pageNo: Int): LiveData<Response<List<Series>>> {
        Log.d("ABC_V_ getSeries ", "getSeries.getTvShows:=> v2/series?is_popular=true")
        job = Job()
        return object : LiveData<Response<List<Series>>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.getTvShows(pageNo))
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
     * This fetches the movie genre list. The series genres come from getSeriesGenres through a
     * separate call.
     */
    fun getMovieGenres(emitter: RemoteErrorEmitter): LiveData<Response<List<Genre>>> {
        Log.d("ABC_V_ getGenreMovies: ", "v2/genres?type=movies")
        job = Job()
        return object : LiveData<Response<List<Genre>>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.getMovieGenres())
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
     * This fetches the series genre list, with the same result type as getMovieGenres.
     */
    fun getSeriesGenres(emitter: RemoteErrorEmitter): LiveData<Response<List<Genre>>> {
        Log.d("ABC_V_ getGenreSeries: ", "v2/genres?type=series")
        job = Job()
        return object : LiveData<Response<List<Genre>>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.getSeriesGenres())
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
     * This fetches all categories in one call, with no paging.
     */
    fun getCategories(emitter: RemoteErrorEmitter): LiveData<Response<List<Category>>> {
        Log.d("ABC_V_ getCategories: ", "v2/categories")
        job = Job()
        return object : LiveData<Response<List<Category>>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.getCategories())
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
     * The category is passed unchanged, and the publishers are returned as a list.
     */
    fun getPublishersByCategory(
        emitter: RemoteErrorEmitter,
        category: String
    ): LiveData<Response<List<Publisher>>> {
        Log.d("ABC_V_ getPubByCat: ", "v2/youtube/publishers/")
        job = Job()
        return object : LiveData<Response<List<Publisher>>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.getPublishersByCategory(category))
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
     * This returns a single Publisher for the id.
     */
    fun getPubDetails(emitter: RemoteErrorEmitter, id: String): LiveData<Response<Publisher>> {
        Log.d("ABC_V_ getPubById: ", "v2/push-details")
        job = Job()
        return object : LiveData<Response<Publisher>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.getPubDetails(id))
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
     * It returns a list of Posts for the id. getPostDetails returns a single Posts instead.
     */
    fun getPostDetail(emitter: RemoteErrorEmitter, id: String): LiveData<Response<ArrayList<Posts>>> {
        Log.d("ABC_V_ getPostDet: ", "v2/post-details")
        job = Job()
        return object : LiveData<Response<ArrayList<Posts>>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.getPostDetail(id))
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
     * This returns a single Posts object. Compare getPostDetail, which returns a list.
     */
    fun getPostDetails(emitter: RemoteErrorEmitter, id: String): LiveData<Response<Posts>> {
        Log.d("ABC_V_ getPostDetById: ", "v2/push-details")
        job = Job()
        return object : LiveData<Response<Posts>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.getPostDetails(id))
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
     * Takes no id. The channel list comes back as an ArrayList.
     */
    fun getRelatedChannels(emitter: RemoteErrorEmitter): LiveData<Response<ArrayList<LiveChannel>>> {
        Log.d("ABC_V_ getLivChDet: ", "v2/push-details")
        job = Job()
        return object : LiveData<Response<ArrayList<LiveChannel>>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.getRelatedChannels())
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
     * This returns one LiveChannel for the id.
     */
    fun getLiveChannelDetailsById(emitter: RemoteErrorEmitter, id: String): LiveData<Response<LiveChannel>> {
        Log.d("ABC_V_ getLivChDet: ", "v2/push-details")
        job = Job()
        return object : LiveData<Response<LiveChannel>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.getLiveChannelDetailsById(id))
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
     * This returns a list of LiveChannel for the id, unlike getLiveChannelDetailsById.
     */
    fun getLiveChannelDetails(emitter: RemoteErrorEmitter,id:String): LiveData<Response<ArrayList<LiveChannel>>> {
        Log.d("ABC_V_ getLivChDet: ", "v2/push-details")
        job = Job()
        return object : LiveData<Response<ArrayList<LiveChannel>>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.getLiveChannelDetails(id))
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
     * This returns a PostResponse wrapper for the page rather than a bare list.
     */
    fun getPosts(emitter: RemoteErrorEmitter, pageNo: Int): LiveData<Response<PostResponse>> {
        Log.d("ABC_V_ getPosts: ", "v2/youtube/posts/")
        job = Job()
        return object : LiveData<Response<PostResponse>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.getPosts(pageNo))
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
     * category and pageNo are passed in that order to the service.
     */
    fun getPostsByCategory(
        emitter: RemoteErrorEmitter,
        category: String,
        pageNo: Int
    ): LiveData<Response<List<Posts>>> {
        Log.d("ABC_V_ getPostsByCat: ", "v2/posts")
        job = Job()
        return object : LiveData<Response<List<Posts>>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.getPostsByCategory(category, pageNo))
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
     * pubId and pageNo are passed in that order to the service.
     */
    fun getPostsOfPublisher(
        emitter: RemoteErrorEmitter,
        pubId: String,
        pageNo: Int
    ): LiveData<Response<List<Posts>>> {
        Log.d("ABC_V_ getPostsOfPub: ", "v2/publishers")
        job = Job()
        return object : LiveData<Response<List<Posts>>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.getPostsOfPublisher(pubId, pageNo))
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
     * The body is sent unchanged. The result is the server's reply, wrapped in a Response.
     */
    fun setMovieFavourite(
        emitter: RemoteErrorEmitter,
        body: MovieFavourite
    ): LiveData<Response<String>> {
        Log.d("ABC_V_createUser ", "v2/createUser")
        job = Job()
        return object : LiveData<Response<String>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.setMovieFavourite(body))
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
     * This is the post counterpart of setMovieFavourite.
     */
    fun setPostFavourite(
        emitter: RemoteErrorEmitter,
        body: PostFavourite
    ): LiveData<Response<String>> {
        Log.d("ABC_V_createUser ", "v2/createUser")
        job = Job()
        return object : LiveData<Response<String>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.setPostFavourite(body))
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
     * The user's recommendation answers are sent once per LiveData, and sent again on reactivation
     * only after a failure.
     */
    fun postUserRecommendationData(
        emitter: RemoteErrorEmitter,
        body: SelectedMoviesPostResponse
    ): LiveData<Response<String>> {
        Log.d("ABC_V_postRecom ", "v2/postUserRecommendationData")
        job = Job()
        return object : LiveData<Response<String>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.postUserRecommendationData(body))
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
     * This reports an embed playback failure. It is sent only if the returned LiveData is
     * observed.
     */
    fun postEmbedVideoFailure(
        emitter: RemoteErrorEmitter,
        body: EmbedVideoPostResponse
    ): LiveData<Response<String>> {
        Log.d("ABC_V_postRecom ", "v2/postEmbedVideoFailure")
        job = Job()
        return object : LiveData<Response<String>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.postEmbedVideoFailure(body))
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
     * This is the series counterpart of setMovieFavourite.
     */
    fun setSeriesFavourite(
        emitter: RemoteErrorEmitter,
        body: SeriesFavourite
    ): LiveData<Response<String>> {
        Log.d("ABC_V_createUser ", "v2/createUser")
        job = Job()
        return object : LiveData<Response<String>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.setSeriesFavourite(body))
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
     * This is the publisher counterpart of setMovieFavourite.
     */
    fun setPublisherFavourite(
        emitter: RemoteErrorEmitter,
        body: PublisherFavourite
    ): LiveData<Response<String>> {
        Log.d("ABC_V_createUser ", "v2/createUser")
        job = Job()
        return object : LiveData<Response<String>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.setPublisherFavourite(body))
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
     * It takes no user id argument; the favourites returned are the ones the service resolves.
     */
    fun getFavouritesList(emitter: RemoteErrorEmitter): LiveData<Response<FavouriteList>> {
        Log.d("ABC_V_ getFav: ", "v2/favourites")
        // sharedPrefUtil is read here outside any try block. If it has not been assigned yet, this
        // throws UninitializedPropertyAccessException to the caller, whereas getLanguages and
        // getSelectedGenres fall back to defaults in the same situation.
        Log.d("FAV__92: ", sharedPrefUtil.getString("USER_ID", "").toString())
        job = Job()
        return object : LiveData<Response<FavouriteList>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.getFavouritesList())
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
     * Unlike most methods here, the result is the bare String rather than a Response. With
     * Retrofit, a suspend call declared to return the body throws HttpException on a non-2xx
     * status, so HTTP errors go to the emitter instead of to observers. Both vote flags are passed
     * as given; nothing here stops them from being set together.
     */
    fun setUpDownvoteMovie(
        emitter: RemoteErrorEmitter,
        id: String,
        upvote: Boolean,
        downvote: Boolean
    ): LiveData<String> {
        Log.d("ABC_V_ setUDMovie: ", "setUpDownvoteMovie")
        job = Job()
        return object : LiveData<String>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.setUpDownvoteMovie(id, upvote, downvote))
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
     * This is the series counterpart of setUpDownvoteMovie. It posts the bare String, so non-2xx
     * statuses reach the emitter.
     */
    fun setUpDownvoteSeries(
        emitter: RemoteErrorEmitter,
        id: String,
        upvote: Boolean,
        downvote: Boolean
    ): LiveData<String> {
        Log.d("ABC_V_ setUDSeries: ", "setUpDownvoteSeries")
        job = Job()
        return object : LiveData<String>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.setUpDownvoteSeries(id, upvote, downvote))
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
     * This is the post counterpart of setUpDownvoteMovie, with the same handling of HTTP errors.
     */
    fun setUpDownvotePosts(
        emitter: RemoteErrorEmitter,
        id: String,
        upvote: Boolean,
        downvote: Boolean
    ): LiveData<String> {
        Log.d("ABC_V_ setUDPost: ", "setUpDownvotePosts")
        job = Job()
        return object : LiveData<String>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.setUpDownvotePosts(id, upvote, downvote))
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
     * It posts the list of music categories, and each one can be opened with
     * getMusicCategoryPlaylist.
     */
    fun getMusicScreen(emitter: RemoteErrorEmitter): LiveData<Response<List<MusicCategory>>> {
        Log.d("ABC_V_ getMusicScr: ", "v2/home")
        job = Job()
        return object : LiveData<Response<List<MusicCategory>>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.getMusicScreen())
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
     * Cancels only the Job currently in the shared field. Requests launched under earlier Jobs
     * keep running and still post. The field is not cleared, so until another fetch method assigns
     * a new Job, any LiveData activated in the meantime launches into this cancelled Job and posts
     * nothing.
     */
    fun cancelJobs() {
        Log.d("ABC_V_ cancelJobs: ", "cancelJobs")
        job?.cancel()
    }

    /**
     * Declared below the methods that log with it. All property initializers of an object run when
     * the object is first accessed, before any member call, so TAG already holds "Repository"
     * whenever those methods use it.
     */
    val TAG = "Repository"


    /**
     * This posts one UserSpecificRecommendation object and takes no parameters.
     */
    fun getOttRecommendationData(emitter: RemoteErrorEmitter): LiveData<Response<UserSpecificRecommendation>> {
        Log.d("ABC_V_ getOttRec: ", "v2/ott-getOttRecc")
        job = Job()
        return object : LiveData<Response<UserSpecificRecommendation>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.getOttRecommendationData())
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
     * This posts the OTT home sections in a single Response.
     */
    fun getOttHomeScreen(emitter: RemoteErrorEmitter): LiveData<Response<ArrayList<OttHomeItem>>> {
        Log.d("ABC_V_ getOttHom: ", "v2/ott-home")
        job = Job()
        return object : LiveData<Response<ArrayList<OttHomeItem>>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.getOttHomeScreen())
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
     * The id is sent unchanged, and the result is a list of Movie.
     */
    fun getMovieDetails(emitter: RemoteErrorEmitter,id:String): LiveData<Response<ArrayList<Movie>>> {
        Log.d("ABC_V_ getMovDetails: ", "v2/movies")
        job = Job()
        return object : LiveData<Response<ArrayList<Movie>>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.getMovieDetails(id))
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
     * The id is sent unchanged, and the result is a list of GameDetailsItem.
     */
    fun getGameDetails(emitter: RemoteErrorEmitter,id: String): LiveData<Response<ArrayList<GameDetailsItem>>> {
        Log.d("ABC_V_ getGamDetails: ", "v2/movies")
        job = Job()
        return object : LiveData<Response<ArrayList<GameDetailsItem>>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.getGameDetails(id))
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
     * The id is sent unchanged, and the result is a list of OttPlatformItem.
     */
    fun getOttPlatformData(emitter: RemoteErrorEmitter,id:String): LiveData<Response<ArrayList<OttPlatformItem>>> {
        Log.d("ABC_V_ getOttHom: ", "v2/ott-home")
        job = Job()
        return object : LiveData<Response<ArrayList<OttPlatformItem>>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.getOttPlatformData(id))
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
     * The parameters arrive as pageNo, platformId, but the service takes genreNames, platformId,
     * pageNo. Keep that order when changing either signature, because both of the last two are
     * easy to swap by position.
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
        return object : LiveData<Response<List<PlatformGenre>>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.getOttMovieByGenrePages(genreNames, platformId, pageNo))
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
     * The argument reordering is the same as in getOttMovieByGenrePages: platformId is passed
     * before pageNo to the service.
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
        return object : LiveData<Response<List<PlatformGenre>>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.getOttSeriesByGenrePages(genreNames, platformId, pageNo))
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
     * Here genreNames is a single String, whereas the platform-specific variant takes a list. It
     * is passed before pageNo.
     */
    fun getSimilarOttMovieByGenrePages(
        emitter: RemoteErrorEmitter,
        genreNames: String,
        pageNo: Int
    ): LiveData<Response<List<PlatformGenre>>> {
        Log.d("ABC_V_ getMovByGenPgs: ", "v2/movies")
        Log.e(TAG, "onActive:")
        job = Job()
        return object : LiveData<Response<List<PlatformGenre>>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.getSimilarOttMovieByGenrePages(genreNames, pageNo))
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
     * This is the series counterpart of getSimilarOttMovieByGenrePages, with the same argument
     * order.
     */
    fun getSimilarOttSeriesByGenrePages(
        emitter: RemoteErrorEmitter,
        genreNames: String,
        pageNo: Int
    ): LiveData<Response<List<PlatformGenre>>> {
        Log.d("ABC_V_ getMovByGenPgs: ", "v2/series")
        Log.e(TAG, "onActive:")
        job = Job()
        return object : LiveData<Response<List<PlatformGenre>>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.getSimilarOttSeriesByGenrePages(genreNames, pageNo))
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
     * This posts the available movie languages. The user's selection is read separately by
     * getLanguages.
     */
    fun getMovieLanguages(emitter: RemoteErrorEmitter): LiveData<Response<ArrayList<MovieLanguages>>> {
        Log.d("ABC_V_ getMovByGenPgs: ", "v2/movies")
        Log.e(TAG, "onActive:")
        job = Job()
        return object : LiveData<Response<ArrayList<MovieLanguages>>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.getMovieLanguages())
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
     * This posts a CountryAvailability inside a Response.
     */
    fun getIfCountryAvailable(
        emitter: RemoteErrorEmitter,
        countryCode: String
    ): LiveData<Response<CountryAvailability>> {
        Log.d("ABC_V_ getMovByGenPgs: ", "v2/movies")
        Log.e(TAG, "onActive:")
        job = Job()
        return object : LiveData<Response<CountryAvailability>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.getIfCountryAvailable())
                            theJob.complete()
                        } catch (e: Exception) {
                            emitter.onError(e.message ?: getErrorMessage(null))
                        }
                    }
                }
            }
        }
    }

    //OTT MOVIES

    fun getOttMovieDetails(
        emitter: RemoteErrorEmitter,
        movieId: String
    ): LiveData<Response<OttMovieDetails>> {
        Log.d("ABC_V_ getMovByGenPgs: ", "v2/movies")
        Log.e(TAG, "onActive:")
        job = Job()
        return object : LiveData<Response<OttMovieDetails>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.getOttMovieDetails(movieId))
                            theJob.complete()
                        } catch (e: Exception) {
                            emitter.onError(e.message ?: getErrorMessage(null))
                        }
                    }
                }
            }
        }
    }

    //OTT SERIES

    fun getOttSeriesDetails(
        emitter: RemoteErrorEmitter,
        movieId: String
    ): LiveData<Response<OttSeriesDetails>> {
        Log.d("ABC_V_ getMovByGenPgs: ", "v2/movies")
        Log.e(TAG, "onActive:")
        job = Job()
        return object : LiveData<Response<OttSeriesDetails>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.getOttSeriesDetails(movieId))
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
     * The query is sent as given, and the result is an ElasticSearch object wrapped in a Response.
     */
    fun getOttSearchResults(
        emitter: RemoteErrorEmitter,
        query: String,
        pageNum :Int
    ): LiveData<Response<ElasticSearch>> {
        Log.d("ABC_V_ getSearchRes: ", "v2/search")
        job = Job()
        return object : LiveData<Response<ElasticSearch>>() {
            override fun onActive() {
                super.onActive()
                job?.let { theJob ->
                    CoroutineScope(Dispatchers.IO + theJob).launch {
                        try {
                            postValue(RetrofitBuilder.apiService.getOttSearchResults(query))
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
     * This returns a fixed literal. It does not read the running app's package name from a
     * Context.
     */
    public fun getPackageName(): String{
        return "livetv.movies.freemovies.watchtv.tvshows"
    }



}
