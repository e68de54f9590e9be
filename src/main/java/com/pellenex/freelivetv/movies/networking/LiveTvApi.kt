/*
 * Declares the Retrofit service for the app's v4/prod backend, covering movies, series, posts,
 * publishers, live channels, search, home-screen sections, music, games, OTT catalogues and
 * recommendations, plus POST calls for users, favourites, votes and embed-video reports. Retrofit
 * builds the implementation at runtime from the annotations. Each suspend method turns its
 * arguments into query parameters, a path segment or a request body, sends the request, and
 * returns a Response holding the HTTP status and the decoded body. Several paths, such as
 * push-details, home, favourites and ott-recommendations, are shared by more than one method.
 * Those methods differ only in the parameters they send and in the type the body is decoded into,
 * so the caller chooses the decoding by choosing the method.
 */
package com.pellenex.freelivetv.movies.networking

import com.pellenex.freelivetv.movies.models.Category
import com.pellenex.freelivetv.movies.models.EmbedVideoPostResponse
import com.pellenex.freelivetv.movies.models.FavouriteList
import com.pellenex.freelivetv.movies.models.Genre
import com.pellenex.freelivetv.movies.models.LifestyleResponse
import com.pellenex.freelivetv.movies.models.Movie
import com.pellenex.freelivetv.movies.models.MovieFavourite
import com.pellenex.freelivetv.movies.models.MovieLikeDislike
import com.pellenex.freelivetv.movies.models.NewsTabResponse
import com.pellenex.freelivetv.movies.models.others.OtResponse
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

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Declares the backend's request methods; Retrofit supplies the implementation. Most methods end
 * with the same four defaulted parameters: app_version and user_id default to empty strings,
 * package_id to a fixed package name, and os_platform to "android". Retrofit drops only null query
 * values, so an empty string is still sent, for example as "app_version=". The languages default
 * is the Kotlin list string "[English]". That default often comes before required parameters, so a
 * caller must use named arguments to skip it. Because the return type is Response, a non-2xx
 * status does not throw; callers check isSuccessful() and body() themselves.
 */
interface LiveTvApi {

//  Movies

    @GET("v4/prod/movies")
    suspend fun getMovieByGenre(
        @Query("languages") userSelectedLanguage: String = arrayListOf("English").toString(),
        @Query("genre") genre: String,
        @Query("is_old") isOld: Boolean,
        @Query("countries") countryCode: String,
        @Query("app_version") appVersion: String = "",
        @Query("user_id") userId: String = "",
        @Query("package_id") packageId: String = "livetv.movies.freemovies.watchtv.tvshows",
        @Query("os_platform") osPlatform: String = "android"
    ):
            Response<List<Movie>>

    /**
     * Paged form of the genre query on the same movies path. Besides adding page, it declares
     * countries before is_old, which is the reverse of getMovieByGenre, so positional callers must
     * order those two arguments differently. Retrofit writes parameters in declaration order. With
     * genre "Action", country "IN", isOld false and page 2, the query therefore reads languages,
     * genre=Action, countries=IN, is_old=false, page=2, followed by the four defaulted parameters.
     */
    @GET("v4/prod/movies")
    suspend fun getMovieByGenrePages(
        @Query("languages") userSelectedLanguage: String = arrayListOf("English").toString(),
        @Query("genre") genre: String,
        @Query("countries") countryCode: String,
        @Query("is_old") isOld: Boolean,
        @Query("page") page: Int,
        @Query("app_version") appVersion: String = "",
        @Query("user_id") userId: String = "",
        @Query("package_id") packageId: String = "livetv.movies.freemovies.watchtv.tvshows",
        @Query("os_platform") osPlatform: String = "android"
    ):
            Response<List<Movie>>

    /**
     * The relative URL already contains is_popular=true, so Retrofit appends the declared
     * parameters after it with "&". There is no genre, page or is_old filter, so the whole popular
     * list comes back in one response. getMovies writes its path without the slash before "?", so
     * the two methods request slightly different paths.
     */
    @GET("v4/prod/movies/?is_popular=true")
    suspend fun getMovieBanners(
        @Query("languages") userSelectedLanguage: String = arrayListOf("English").toString(),
        @Query("countries") countryCode: String,
        @Query("app_version") appVersion: String = "",
        @Query("user_id") userId: String = "",
        @Query("package_id") packageId: String = "livetv.movies.freemovies.watchtv.tvshows",
        @Query("os_platform") osPlatform: String = "android"
    ):
            Response<List<Movie>>

    /**
     * Selects a single movie by movie_id on the same path as the list queries. The body is still
     * decoded as a list, so the caller reads the movie from the list and must handle an empty
     * array itself. No countries value is sent.
     */
    @GET("v4/prod/movies")
    suspend fun getMovieDetails(
        @Query("languages") userSelectedLanguage: String = arrayListOf("English").toString(),
        @Query("movie_id") movieId: String,
        @Query("app_version") appVersion: String = "",
        @Query("user_id") userId: String = "",
        @Query("package_id") packageId: String = "livetv.movies.freemovies.watchtv.tvshows",
        @Query("os_platform") osPlatform: String = "android"
    ):
            Response<ArrayList<Movie>>

    /**
     * Popular movies, one page at a time: is_popular=true is fixed in the path, and is_old and
     * page are added after it. Each page value is a separate request; the caller keeps track of
     * the page number and stops when a page comes back empty or short.
     */
    @GET("v4/prod/movies?is_popular=true")
    suspend fun getMovies(
        @Query("languages") userSelectedLanguage: String = arrayListOf("English").toString(),
        @Query("countries") countryCode: String,
        @Query("is_old") isOld: Boolean,
        @Query("page") page: Int,
        @Query("app_version") appVersion: String = "",
        @Query("user_id") userId: String = "",
        @Query("package_id") packageId: String = "livetv.movies.freemovies.watchtv.tvshows",
        @Query("os_platform") osPlatform: String = "android"
    ):
            Response<List<Movie>>

    /**
     * Unlike the other series calls, the genre is substituted into the URL path instead of being
     * sent as a query. Retrofit URL-encodes the value, so "Sci Fi" becomes the segment "Sci%20Fi".
     * The body is decoded into the SeriesResponse wrapper rather than a bare list.
     */
    @GET("v4/prod/series/{genre}")
    suspend fun getSeriesByGenre(
        @Query("languages") userSelectedLanguage: String = arrayListOf("English").toString(),
        @Path("genre") genre: String,
        @Query("countries") countryCode: String,
        @Query("app_version") appVersion: String = "",
        @Query("user_id") userId: String = "",
        @Query("package_id") packageId: String = "livetv.movies.freemovies.watchtv.tvshows",
        @Query("os_platform") osPlatform: String = "android"
    ):
            Response<SeriesResponse>

    /**
     * Paged series by genre, with genre sent as a query parameter on the plain series path. It
     * returns a bare list, unlike getSeriesByGenre, which puts the genre in the path and returns a
     * wrapper. Note that there is no is_old parameter here, unlike the movie equivalent.
     */
    @GET("v4/prod/series")
    suspend fun getSeriesByGenrePages(
        @Query("languages") userSelectedLanguage: String = arrayListOf("English").toString(),
        @Query("genre") genre: String,
        @Query("countries") countryCode: String,
        @Query("page") page: Int,
        @Query("app_version") appVersion: String = "",
        @Query("user_id") userId: String = "",
        @Query("package_id") packageId: String = "livetv.movies.freemovies.watchtv.tvshows",
        @Query("os_platform") osPlatform: String = "android"
    ):
            Response<List<Series>>

    /**
     * Popular series with is_popular=true fixed in the URL and the page supplied by the caller.
     * Its parameter order matches getSeriesByGenrePages without the genre, so page is the third
     * positional argument.
     */
    @GET("v4/prod/series?is_popular=true")
    suspend fun getSeries(
        @Query("languages") userSelectedLanguage: String = arrayListOf("English").toString(),
        @Query("countries") countryCode: String,
        @Query("page") page: Int,
        @Query("app_version") appVersion: String = "",
        @Query("user_id") userId: String = "",
        @Query("package_id") packageId: String = "livetv.movies.freemovies.watchtv.tvshows",
        @Query("os_platform") osPlatform: String = "android"
    ):
            Response<List<Series>>

    /**
     * Popular series for banners, with no page and no languages parameter. The server receives no
     * language filter from this call, whereas getMovieBanners sends one.
     */
    @GET("v4/prod/series/?is_popular=true")
    suspend fun getSeriesBanners(
        @Query("countries") countryCode: String,
        @Query("app_version") appVersion: String = "",
        @Query("user_id") userId: String = "",
        @Query("package_id") packageId: String = "livetv.movies.freemovies.watchtv.tvshows",
        @Query("os_platform") osPlatform: String = "android"

    ):
            Response<List<Series>>

    /**
     * Loads one series by series_id. The seasons-and-episodes flag defaults to true and is sent as
     * "seasons-and-episodes=true", so unless overridden the response is decoded as a SeriesDetail
     * that includes that data.
     */
    @GET("v4/prod/series")
    suspend fun getSeasonDetails(
        @Query("languages") userSelectedLanguage: String = arrayListOf("English").toString(),
        @Query("series_id") seasonId: String,
        @Query("seasons-and-episodes") nextPath: Boolean = true,
        @Query("app_version") appVersion: String = "",
        @Query("user_id") userId: String = "",
        @Query("package_id") packageId: String = "livetv.movies.freemovies.watchtv.tvshows",
        @Query("os_platform") osPlatform: String = "android"
    ):
            Response<SeriesDetail>

    //  push notification
    @GET("v4/prod/push-details")
    suspend fun getPostDetailsById(
        @Query("languages") userSelectedLanguage: String = arrayListOf("English").toString(),
        @Query("query") postId: String,
        @Query("countries") countryCode: String,
        @Query("app_version") appVersion: String = "",
        @Query("user_id") userId: String = "",
        @Query("package_id") packageId: String = "livetv.movies.freemovies.watchtv.tvshows",
        @Query("os_platform") osPlatform: String = "android"
    ):
            Response<Posts>

    /**
     * Uses the push-details path shared with getPostDetailsById and others. Here the id in "query"
     * is a movie id, and the body is decoded as a list of Movie. No countries value is sent,
     * unlike the post and channel lookups on the same path.
     */
    @GET("v4/prod/push-details")
    suspend fun getMovieDetailsFromId(
        @Query("languages") userSelectedLanguage: String = arrayListOf("English").toString(),
        @Query("query") movieId: String,
        @Query("app_version") appVersion: String = "",
        @Query("user_id") userId: String = "",
        @Query("package_id") packageId: String = "livetv.movies.freemovies.watchtv.tvshows",
        @Query("os_platform") osPlatform: String = "android"
    ):
            Response<ArrayList<Movie>>

    /**
     * Same push-details request shape as getPostDetailsById, but the body is decoded as a single
     * LiveChannel. The caller must pick this method only when the id belongs to a live channel,
     * because nothing in the request itself names the kind of item.
     */
    @GET("v4/prod/push-details")
    suspend fun getLiveChannelDetailsById(
        @Query("languages") userSelectedLanguage: String = arrayListOf("English").toString(),
        @Query("query") postId: String,
        @Query("countries") countryCode: String,
        @Query("app_version") appVersion: String = "",
        @Query("user_id") userId: String = "",
        @Query("package_id") packageId: String = "livetv.movies.freemovies.watchtv.tvshows",
        @Query("os_platform") osPlatform: String = "android"
    ):
            Response<LiveChannel>

    /**
     * Push-details lookup whose id is decoded as a single Series object, not a list and not the
     * SeriesDetail used by getSeasonDetails. It sends no countries value.
     */
    @GET("v4/prod/push-details")
    suspend fun getSeriesDetails(
        @Query("languages") userSelectedLanguage: String = arrayListOf("English").toString(),
        @Query("query") seasonId: String,
        @Query("app_version") appVersion: String = "",
        @Query("user_id") userId: String = "",
        @Query("package_id") packageId: String = "livetv.movies.freemovies.watchtv.tvshows",
        @Query("os_platform") osPlatform: String = "android"
    ):
            Response<Series>


//  Posts

    @GET("v4/prod/posts")
    suspend fun getPostDetail(
        @Query("languages") userSelectedLanguage: String = arrayListOf("English").toString(),
        @Query("key_id") postId: String,
        @Query("countries") countryCode: String,
        @Query("app_version") appVersion: String = "",
        @Query("user_id") userId: String = "",
        @Query("package_id") packageId: String = "livetv.movies.freemovies.watchtv.tvshows",
        @Query("os_platform") osPlatform: String = "android"
    ):
            Response<ArrayList<Posts>>


    /**
     * Paged posts filtered by category id, using the same posts path as getPostDetail. The filter
     * is chosen by which query key is present: category here, key_id there.
     */
    @GET("v4/prod/posts")
    suspend fun getPostsByCategory(
        @Query("languages") userSelectedLanguage: String = arrayListOf("English").toString(),
        @Query("category") catId: String,
        @Query("countries") countryCode: String,
        @Query("page") page: Int,
        @Query("app_version") appVersion: String = "",
        @Query("user_id") userId: String = "",
        @Query("package_id") packageId: String = "livetv.movies.freemovies.watchtv.tvshows",
        @Query("os_platform") osPlatform: String = "android"
    ):
            Response<List<Posts>>

    /**
     * Fetches a publisher's posts from the publishers path rather than the posts path. The posts
     * flag defaults to true and is sent as "posts=true", and the response is decoded as a list of
     * Posts. It is declared before countries, so positional callers must pass it or switch to
     * named arguments.
     */
    @GET("v4/prod/publishers")
    suspend fun getPostsOfPublisher(
        @Query("languages") userSelectedLanguage: String = arrayListOf("English").toString(),
        @Query("key_id") pubId: String,
        @Query("posts") posts: Boolean = true,
        @Query("countries") countryCode: String,
        @Query("page") page: Int,
        @Query("app_version") appVersion: String = "",
        @Query("user_id") userId: String = "",
        @Query("package_id") packageId: String = "livetv.movies.freemovies.watchtv.tvshows",
        @Query("os_platform") osPlatform: String = "android"
    ):
            Response<List<Posts>>

//  Youtube Posts

    @GET("v4/prod/youtube/posts/")
    suspend fun getPosts(
        @Query("languages") userSelectedLanguage: String = arrayListOf("English").toString(),
        @Query("countries") countryCode: String,
        @Query("page") page: Int,
        @Query("app_version") appVersion: String = "",
        @Query("user_id") userId: String = "",
        @Query("package_id") packageId: String = "livetv.movies.freemovies.watchtv.tvshows",
        @Query("os_platform") osPlatform: String = "android"
    ):
            Response<PostResponse>


//  Youtube publisher

    @GET("v4/prod/youtube/publishers/")
    suspend fun getPublisherByCategory(
        @Query("languages") userSelectedLanguage: String = arrayListOf("English").toString(),
        @Query("category_JSON") catId: String,
        @Query("countries") countryCode: String,
        @Query("app_version") appVersion: String = "",
        @Query("user_id") userId: String = "",
        @Query("package_id") packageId: String = "livetv.movies.freemovies.watchtv.tvshows",
        @Query("os_platform") osPlatform: String = "android"
    ):
            Response<List<Publisher>>

    /**
     * Push-details lookup for a publisher id, decoded as a single Publisher. The request shape is
     * identical to getPostDetailsById; only the expected body type differs.
     */
    @GET("v4/prod/push-details")
    suspend fun getPublisherById(
        @Query("languages") userSelectedLanguage: String = arrayListOf("English").toString(),
        @Query("query") pubId: String,
        @Query("countries") countryCode: String,
        @Query("app_version") appVersion: String = "",
        @Query("user_id") userId: String = "",
        @Query("package_id") packageId: String = "livetv.movies.freemovies.watchtv.tvshows",
        @Query("os_platform") osPlatform: String = "android"
    ):
            Response<Publisher>

    /**
     * Lists every YouTube publisher for a country, with no category filter and no languages
     * parameter. It shares its path with getPublisherByCategory, which adds the languages and
     * category_JSON filters.
     */
    @GET("v4/prod/youtube/publishers/")
    suspend fun getAllPublishers(
        @Query("countries") countryCode: String,
        @Query("app_version") appVersion: String = "",
        @Query("user_id") userId: String = "",
        @Query("package_id") packageId: String = "livetv.movies.freemovies.watchtv.tvshows",
        @Query("os_platform") osPlatform: String = "android"
    ):
            Response<List<Publisher>>


//  Live Channels

    @GET("v4/prod/posts")
    suspend fun getRelatedLiveChannels(
        @Query("live_channels") isLiveChannel: Boolean,
        @Query("countries") countryCode: String,
        @Query("app_version") appVersion: String = "",
        @Query("user_id") userId: String = "",
        @Query("package_id") packageId: String = "livetv.movies.freemovies.watchtv.tvshows",
        @Query("os_platform") osPlatform: String = "android"
    ):
            Response<ArrayList<LiveChannel>>

    /**
     * Looks up one live channel by key_id on the posts path and decodes the result as a list. It
     * sends no countries or languages values, so only the id and the four defaulted parameters go
     * out.
     */
    @GET("v4/prod/posts")
    suspend fun getLiveChannelDetails(
        @Query("key_id") postId: String,
        @Query("app_version") appVersion: String = "",
        @Query("user_id") userId: String = "",
        @Query("package_id") packageId: String = "livetv.movies.freemovies.watchtv.tvshows",
        @Query("os_platform") osPlatform: String = "android"
    ):
            Response<ArrayList<LiveChannel>>

    //  Search
    @GET("v4/prod/search")
    suspend fun getSearchResults(
        @Query("languages") userSelectedLanguage: String = arrayListOf("English").toString(),
        @Query("search") query: String,
        @Query("countries") countryCode: String,
        @Query("app_version") appVersion: String = "",
        @Query("user_id") userId: String = "",
        @Query("package_id") packageId: String = "livetv.movies.freemovies.watchtv.tvshows",
        @Query("os_platform") osPlatform: String = "android"
    ):
            Response<SearchResult>

    /**
     * Same search path as getSearchResults, but it sends the country under "country" instead of
     * "countries", sends no languages, and decodes the body as ElasticSearch instead of
     * SearchResult.
     */
    @GET("v4/prod/search")
    suspend fun getOttSearchResults(
        @Query("search") query: String,
        @Query("country") countryCode: String,
        @Query("app_version") appVersion: String = "",
        @Query("user_id") userId: String = "",
        @Query("package_id") packageId: String = "livetv.movies.freemovies.watchtv.tvshows",
        @Query("os_platform") osPlatform: String = "android"
    ):
            Response<ElasticSearch>

//  Categories

    @GET("v4/prod/categories")
    suspend fun getCategories(
        @Query("languages") userSelectedLanguage: String = arrayListOf("English").toString(),
        @Query("countries") countryCode: String,
        @Query("app_version") appVersion: String = "",
        @Query("user_id") userId: String = "",
        @Query("package_id") packageId: String = "livetv.movies.freemovies.watchtv.tvshows",
        @Query("os_platform") osPlatform: String = "android"
    ):
            Response<List<Category>>

//  Genres

    @GET("v4/prod/genres?type=movies")
    suspend fun getGenreMovies(
        @Query("languages") userSelectedLanguage: String = arrayListOf("English").toString(),
        @Query("countries") countryCode: String,
        @Query("app_version") appVersion: String = "",
        @Query("user_id") userId: String = "",
        @Query("package_id") packageId: String = "livetv.movies.freemovies.watchtv.tvshows",
        @Query("os_platform") osPlatform: String = "android"
    ):
            Response<List<Genre>>

    /**
     * Series genres; type=series is fixed in the URL, mirroring the movies genre request. The
     * remaining parameters are appended after it with "&".
     */
    @GET("v4/prod/genres?type=series")
    suspend fun getGenreSeries(
        @Query("languages") userSelectedLanguage: String = arrayListOf("English").toString(),
        @Query("countries") countryCode: String,
        @Query("app_version") appVersion: String = "",
        @Query("user_id") userId: String = "",
        @Query("package_id") packageId: String = "livetv.movies.freemovies.watchtv.tvshows",
        @Query("os_platform") osPlatform: String = "android"
    ):
            Response<List<Genre>>

    /**
     * Sends the UserDetails object as the request body to create a user. The reply body is read as
     * a String, and success must be checked on the Response.
     */
    @POST("v4/prod/users")
    suspend fun createUser(
        @Body body: UserDetails
    ): Response<String>

    /**
     * Same body type as createUser but posted to update-user, so the two calls can only be told
     * apart by their path.
     */
    @POST("v4/prod/update-user")
    suspend fun updateUser(
        @Body body: UserDetails
    ): Response<String>

//  Favourites
    @POST("v4/prod/favourites")
    suspend fun setMovieFavourite(
        @Body body: MovieFavourite
    ): Response<String>

    /**
     * One of four favourite setters that post to the same path. They differ only in the body type,
     * and the server tells them apart by the fields that body carries.
     */
    @POST("v4/prod/favourites")
    suspend fun setSeriesFavourite(
        @Body body: SeriesFavourite
    ): Response<String>

    /**
     * Favourite setter for posts. It shares its path with the movie, series and publisher setters,
     * and only the PostFavourite body distinguishes it.
     */
    @POST("v4/prod/favourites")
    suspend fun setPostFavourite(
        @Body body: PostFavourite
    ): Response<String>

    /**
     * Favourite setter for publishers, on the same shared favourites path, distinguished only by
     * the PublisherFavourite body.
     */
    @POST("v4/prod/favourites")
    suspend fun setPublisherFavourite(
        @Body body: PublisherFavourite
    ): Response<String>

    /**
     * Reads the favourites stored under the given user_id from the same path the setters post to.
     * Because userId defaults to an empty string, a caller that omits it sends "user_id=" rather
     * than no id.
     */
    @GET("v4/prod/favourites")
    suspend fun getFavourites(
        @Query("languages") userSelectedLanguage: String = arrayListOf("English").toString(),
        @Query("app_version") appVersion: String = "",
        @Query("user_id") userId: String = "",
        @Query("package_id") packageId: String = "livetv.movies.freemovies.watchtv.tvshows",
        @Query("os_platform") osPlatform: String = "android"
    ):
            Response<FavouriteList>

    /**
     * Lists the available movie languages for a country. It has no languages parameter of its own,
     * so it does not depend on the user's language choice.
     */
    @GET("v4/prod/languages")
    suspend fun getMovieLanguages(
        @Query("countries") countryCode: String,
        @Query("app_version") appVersion: String = "",
        @Query("user_id") userId: String = "",
        @Query("package_id") packageId: String = "livetv.movies.freemovies.watchtv.tvshows",
        @Query("os_platform") osPlatform: String = "android"
    ):
            Response<ArrayList<MovieLanguages>>

//  Videos

    @POST("v4/prod/downvotes")
    suspend fun postDislike(
        @Body body: PostLikeDislike
    ): Response<String>

    /**
     * Downvote for a series, on the same downvotes path as postDislike and movieDislike; only the
     * body type differs between them.
     */
    @POST("v4/prod/downvotes")
    suspend fun seriesDislike(
        @Body body: SeriesLikeDislike
    ): Response<String>

    /**
     * Downvote for a movie. The body type MovieLikeDislike is also used by movieLike, so the path
     * alone decides whether the server records a like or a dislike.
     */
    @POST("v4/prod/downvotes")
    suspend fun movieDislike(
        @Body body: MovieLikeDislike
    ): Response<String>

    /**
     * Posts an EmbedVideoPostResponse to check-embed-video. The reply is read as a String.
     */
    @POST("v4/prod/check-embed-video")
    suspend fun postEmbedVideoFailure(
        @Body body: EmbedVideoPostResponse
    ): Response<String>

    /**
     * Upvote for a post. It uses the same PostLikeDislike body as postDislike, so only the upvotes
     * or downvotes path distinguishes the two actions.
     */
    @POST("v4/prod/upvotes")
    suspend fun postLike(
        @Body body: PostLikeDislike
    ): Response<String>

    /**
     * Upvote for a series, the counterpart of seriesDislike with the same body type and a
     * different path.
     */
    @POST("v4/prod/upvotes")
    suspend fun seriesLike(
        @Body body: SeriesLikeDislike
    ): Response<String>

    /**
     * Upvote for a movie, the counterpart of movieDislike with the same body type and a different
     * path.
     */
    @POST("v4/prod/upvotes")
    suspend fun movieLike(
        @Body body: MovieLikeDislike
    ): Response<String>

//  Navigation
    @GET("v4/prod/home")
    suspend fun getHomeScreen(
        @Query("is_logged") isUserLoggedIn: Boolean = false,
        @Query("languages") userSelectedLanguage: String = arrayListOf("English").toString(),
        @Query("pageLocation") pageLocation: String = "home",
        @Query("countries") countryCode: String,
        @Query("app_version") appVersion: String = "",
        @Query("user_id") userId: String = "",
        @Query("page") page: Int = 1,
        @Query("package_id") packageId: String = "livetv.movies.freemovies.watchtv.tvshows",
        @Query("os_platform") osPlatform: String = "android"
    ):
            Response<ArrayList<HomieItem>>

    /**
     * Uses the home path with pageLocation defaulting to "News" and decodes the result as one
     * NewsTabResponse. The value is sent exactly as written, so its capitalisation differs from
     * the lowercase "home" and "movies" values used by other methods.
     */
    @GET("v4/prod/home")
    suspend fun getNewsScreen(
        @Query("languages") userSelectedLanguage: String = arrayListOf("English").toString(),
        @Query("pageLocation") pageLocation: String = "News",
        @Query("countries") countryCode: String,
        @Query("app_version") appVersion: String = "",
        @Query("user_id") userId: String = "",
        @Query("package_id") packageId: String = "livetv.movies.freemovies.watchtv.tvshows",
        @Query("os_platform") osPlatform: String = "android"
    ):
            Response<NewsTabResponse>

    /**
     * pageLocation "others" is parsed into a single OtResponse, not a list.
     */
    @GET("v4/prod/home")
    suspend fun getOthersScreen(
        @Query("languages") userSelectedLanguage: String = arrayListOf("English").toString(),
        @Query("pageLocation") pageLocation: String = "others",
        @Query("countries") countryCode: String,
        @Query("app_version") appVersion: String = "",
        @Query("user_id") userId: String = "",
        @Query("package_id") packageId: String = "livetv.movies.freemovies.watchtv.tvshows",
        @Query("os_platform") osPlatform: String = "android"
    ):
            Response<OtResponse>

    /**
     * Home path with pageLocation "latestNews", paged with page defaulting to 1. Unlike the other
     * section screens, the body is decoded as a flat list of Posts.
     */
    @GET("v4/prod/home")
    suspend fun getLatestNews(
        @Query("languages") userSelectedLanguage: String = arrayListOf("English").toString(),
        @Query("pageLocation") pageLocation: String = "latestNews",
        @Query("countries") countryCode: String,
        @Query("app_version") appVersion: String = "",
        @Query("user_id") userId: String = "",
        @Query("page") page: Int = 1,
        @Query("package_id") packageId: String = "livetv.movies.freemovies.watchtv.tvshows",
        @Query("os_platform") osPlatform: String = "android"
    ):
            Response<List<Posts>>

    /**
     * Home path with pageLocation "Music", decoded as a list of MusicCategory. A single category
     * can be refetched with getMusicCategoryPlaylist, which returns one MusicCategory.
     */
    @GET("v4/prod/home")
    suspend fun getMusicScreen(
        @Query("languages") userSelectedLanguage: String = arrayListOf("English").toString(),
        @Query("pageLocation") pageLocation: String = "Music",
        @Query("countries") countryCode: String,
        @Query("app_version") appVersion: String = "",
        @Query("user_id") userId: String = "",
        @Query("package_id") packageId: String = "livetv.movies.freemovies.watchtv.tvshows",
        @Query("os_platform") osPlatform: String = "android"
    ):
            Response<List<MusicCategory>>

    /**
     * Home path with pageLocation "Lifestyle", decoded as a list of LifestyleResponse sections.
     */
    @GET("v4/prod/home")
    suspend fun getLifestyleScreen(
        @Query("languages") userSelectedLanguage: String = arrayListOf("English").toString(),
        @Query("pageLocation") pageLocation: String = "Lifestyle",
        @Query("countries") countryCode: String,
        @Query("app_version") appVersion: String = "",
        @Query("user_id") userId: String = "",
        @Query("package_id") packageId: String = "livetv.movies.freemovies.watchtv.tvshows",
        @Query("os_platform") osPlatform: String = "android"
    ):
            Response<ArrayList<LifestyleResponse>>

    /**
     * Home path with pageLocation "Sports", decoded as a list of SportsResponse sections.
     */
    @GET("v4/prod/home")
    suspend fun getSportsScreen(
        @Query("languages") userSelectedLanguage: String = arrayListOf("English").toString(),
        @Query("pageLocation") pageLocation: String = "Sports",
        @Query("countries") countryCode: String,
        @Query("app_version") appVersion: String = "",
        @Query("user_id") userId: String = "",
        @Query("package_id") packageId: String = "livetv.movies.freemovies.watchtv.tvshows",
        @Query("os_platform") osPlatform: String = "android"
    ):
            Response<ArrayList<SportsResponse>>

    /**
     * Home path with pageLocation "movies", decoded as a list of DynamicMovieResponseItem
     * sections.
     */
    @GET("v4/prod/home")
    suspend fun getMovieScreen(
        @Query("languages") userSelectedLanguage: String = arrayListOf("English").toString(),
        @Query("pageLocation") pageLocation: String = "movies",
        @Query("countries") countryCode: String,
        @Query("app_version") appVersion: String = "",
        @Query("user_id") userId: String = "",
        @Query("package_id") packageId: String = "livetv.movies.freemovies.watchtv.tvshows",
        @Query("os_platform") osPlatform: String = "android"
    ):
            Response<ArrayList<DynamicMovieResponseItem>>

    /**
     * Its defaults are identical to getMovieScreen, with the same path, pageLocation "movies" and
     * decoded type. The request only differs when the caller passes other languages or another
     * pageLocation, for example a regional language list.
     */
    @GET("v4/prod/home")
    suspend fun getRegionalMovieScreen(
        @Query("languages") userSelectedLanguage: String = arrayListOf("English").toString(),
        @Query("pageLocation") pageLocation: String = "movies",
        @Query("countries") countryCode: String,
        @Query("app_version") appVersion: String = "",
        @Query("user_id") userId: String = "",
        @Query("package_id") packageId: String = "livetv.movies.freemovies.watchtv.tvshows",
        @Query("os_platform") osPlatform: String = "android"
    ):
            Response<ArrayList<DynamicMovieResponseItem>>

    /**
     * Home path with pageLocation "series", decoded as DynamicSeriesResponseItem sections, the
     * series counterpart of getMovieScreen.
     */
    @GET("v4/prod/home")
    suspend fun getSeriesScreen(
        @Query("languages") userSelectedLanguage: String = arrayListOf("English").toString(),
        @Query("pageLocation") pageLocation: String = "series",
        @Query("countries") countryCode: String,
        @Query("app_version") appVersion: String = "",
        @Query("user_id") userId: String = "",
        @Query("package_id") packageId: String = "livetv.movies.freemovies.watchtv.tvshows",
        @Query("os_platform") osPlatform: String = "android"
    ):
            Response<ArrayList<DynamicSeriesResponseItem>>

//  Music
    @GET("v4/prod/music-playlist-tracks")
    suspend fun getTracks(
        @Query("languages") userSelectedLanguage: String = arrayListOf("English").toString(),
        @Query("playlist_id") playlistId: String,
        @Query("app_version") appVersion: String = "",
        @Query("user_id") userId: String = "",
        @Query("package_id") packageId: String = "livetv.movies.freemovies.watchtv.tvshows",
        @Query("os_platform") osPlatform: String = "android"
    ):
            Response<ArrayList<Tracks>>

    /**
     * Fetches one music category by category_id from music-categories and decodes it as a single
     * MusicCategory. The same type appears as list items in getMusicScreen.
     */
    @GET("v4/prod/music-categories")
    suspend fun getMusicCategoryPlaylist(
        @Query("languages") userSelectedLanguage: String = arrayListOf("English").toString(),
        @Query("category_id") categoryId: String,
        @Query("countries") countryCode: String,
        @Query("app_version") appVersion: String = "",
        @Query("user_id") userId: String = "",
        @Query("package_id") packageId: String = "livetv.movies.freemovies.watchtv.tvshows",
        @Query("os_platform") osPlatform: String = "android"
    ):
            Response<MusicCategory>


    // Games
    @GET("v4/prod/home")
    suspend fun getGamesScreen(
        @Query("languages") userSelectedLanguage: String = arrayListOf("English").toString(),
        @Query("pageLocation") pageLocation: String = "games",
        @Query("countries") countryCode: String,
        @Query("app_version") appVersion: String = "",
        @Query("user_id") userId: String = "",
        @Query("package_id") packageId: String = "livetv.movies.freemovies.watchtv.tvshows",
        @Query("os_platform") osPlatform: String = "android"
    ):
            Response<ArrayList<GamesResponseItem>>

    /**
     * Streams for one game, selected by game_id on the games path. The same path serves
     * getLatestStreams and getGameDetails; which result comes back depends on which id query is
     * present.
     */
    @GET("v4/prod/games")
    suspend fun getSpecificStreams(
        @Query("game_id") gameId: String,
        @Query("countries") countryCode: String,
        @Query("app_version") appVersion: String = "",
        @Query("user_id") userId: String = "",
        @Query("package_id") packageId: String = "livetv.movies.freemovies.watchtv.tvshows",
        @Query("os_platform") osPlatform: String = "android"
    ):
            Response<ArrayList<SpecificGameViewAllItem>>

    /**
     * Games path with neither game_id nor stream_id, decoded as the latest streams list.
     */
    @GET("v4/prod/games")
    suspend fun getLatestStreams(
        @Query("countries") countryCode: String,
        @Query("app_version") appVersion: String = "",
        @Query("user_id") userId: String = "",
        @Query("package_id") packageId: String = "livetv.movies.freemovies.watchtv.tvshows",
        @Query("os_platform") osPlatform: String = "android"
    ):
            Response<ArrayList<LatestStreamViewAllItem>>

    /**
     * Details for one stream by stream_id on the games path. countries is declared first, so the
     * positional order is country and then stream id, the reverse of getSpecificStreams'
     * id-then-country order.
     */
    @GET("v4/prod/games")
    suspend fun getGameDetails(
        @Query("countries") countryCode: String,
        @Query("stream_id") streamId: String,
        @Query("app_version") appVersion: String = "",
        @Query("user_id") userId: String = "",
        @Query("package_id") packageId: String = "livetv.movies.freemovies.watchtv.tvshows",
        @Query("os_platform") osPlatform: String = "android"
    ):
            Response<ArrayList<GameDetailsItem>>


    // OTT
    @GET("v4/prod/ott-countries")
    suspend fun getIfCountryAvailable(
        @Query("country") countryCode: String,
        @Query("app_version") appVersion: String = "",
        @Query("user_id") userId: String = "",
        @Query("package_id") packageId: String = "livetv.movies.freemovies.watchtv.tvshows",
        @Query("os_platform") osPlatform: String = "android"
    ):
            Response<CountryAvailability>

    /**
     * Requests ott-check-preferences using only the four defaulted parameters, so the user_id
     * supplied by the caller is the only thing that selects whose status comes back.
     */
    @GET("v4/prod/ott-check-preferences")
    suspend fun getUserLoginStatus(
        @Query("app_version") appVersion: String = "",
        @Query("user_id") userId: String = "",
        @Query("package_id") packageId: String = "livetv.movies.freemovies.watchtv.tvshows",
        @Query("os_platform") osPlatform: String = "android"
    ):
            Response<UserLoginStatus>

    /**
     * Sends pageLocation "home" to ott-home and decodes the result as a list of OttHomeItem
     * sections.
     */
    @GET("v4/prod/ott-home")
    suspend fun getOttHome(
        @Query("languages") userSelectedLanguage: String = arrayListOf("English").toString(),
        @Query("pageLocation") pageLocation: String = "home",
        @Query("countries") countryCode: String,
        @Query("app_version") appVersion: String = "",
        @Query("user_id") userId: String = "",
        @Query("package_id") packageId: String = "livetv.movies.freemovies.watchtv.tvshows",
        @Query("os_platform") osPlatform: String = "android"
    ):
            Response<ArrayList<OttHomeItem>>

    /**
     * Same ott-home path as getOttHome, but the platform id is sent in the pageLocation query. A
     * platform id "12" therefore produces "pageLocation=12", and the body is decoded as
     * OttPlatformItem sections.
     */
    @GET("v4/prod/ott-home")
    suspend fun getOttPlatform(
        @Query("languages") userSelectedLanguage: String = arrayListOf("English").toString(),
        @Query("pageLocation") platformId: String,
        @Query("countries") countryCode: String,
        @Query("app_version") appVersion: String = "",
        @Query("user_id") userId: String = "",
        @Query("package_id") packageId: String = "livetv.movies.freemovies.watchtv.tvshows",
        @Query("os_platform") osPlatform: String = "android"
    ):
            Response<ArrayList<OttPlatformItem>>

    /**
     * Lists OTT genre names with only the four defaulted parameters and no country or language
     * filter.
     */
    @GET("v4/prod/ott-genres")
    suspend fun getOttGenres(
        @Query("app_version") appVersion: String = "",
        @Query("user_id") userId: String = "",
        @Query("package_id") packageId: String = "livetv.movies.freemovies.watchtv.tvshows",
        @Query("os_platform") osPlatform: String = "android"
    ):
            Response<ArrayList<GenreNameListItem>>

    /**
     * Paged OTT movies filtered by both platform and genres. All five ott-movies and ott-series
     * list methods decode into List<PlatformGenre>, so a single adapter type can display any of
     * them.
     */
    @GET("v4/prod/ott-movies")
    suspend fun getOttMovieByGenrePages(
        @Query("languages") userSelectedLanguage: String = arrayListOf("English").toString(),
        @Query("platform") platformId: String,
        @Query("genres") genre: String,
        @Query("countries") countryCode: String,
        @Query("page") page: Int,
        @Query("app_version") appVersion: String = "",
        @Query("user_id") userId: String = "",
        @Query("package_id") packageId: String = "livetv.movies.freemovies.watchtv.tvshows",
        @Query("os_platform") osPlatform: String = "android"
    ):
            Response<List<PlatformGenre>>

    /**
     * ott-movies filtered by genres alone, with no platform parameter, one page per call.
     */
    @GET("v4/prod/ott-movies")
    suspend fun getOttPopularMovies(
        @Query("languages") userSelectedLanguage: String = arrayListOf("English").toString(),
        @Query("genres") genre: String,
        @Query("countries") countryCode: String,
        @Query("page") page: Int,
        @Query("app_version") appVersion: String = "",
        @Query("user_id") userId: String = "",
        @Query("package_id") packageId: String = "livetv.movies.freemovies.watchtv.tvshows",
        @Query("os_platform") osPlatform: String = "android"
    ):
            Response<List<PlatformGenre>>

    /**
     * The series counterpart of getOttPopularMovies: genres and page on ott-series, with no
     * platform.
     */
    @GET("v4/prod/ott-series")
    suspend fun getOttPopularSeries(
        @Query("languages") userSelectedLanguage: String = arrayListOf("English").toString(),
        @Query("genres") genre: String,
        @Query("countries") countryCode: String,
        @Query("page") page: Int,
        @Query("app_version") appVersion: String = "",
        @Query("user_id") userId: String = "",
        @Query("package_id") packageId: String = "livetv.movies.freemovies.watchtv.tvshows",
        @Query("os_platform") osPlatform: String = "android"
    ):
            Response<List<PlatformGenre>>

    /**
     * Despite covering movies and series, this calls only the ott-movies path, filtered by
     * platform with no genre.
     */
    @GET("v4/prod/ott-movies")
    suspend fun getOttMovieSeriesByPlatformPages(
        @Query("languages") userSelectedLanguage: String = arrayListOf("English").toString(),
        @Query("platform") platformId: String,
        @Query("countries") countryCode: String,
        @Query("page") page: Int,
        @Query("app_version") appVersion: String = "",
        @Query("user_id") userId: String = "",
        @Query("package_id") packageId: String = "livetv.movies.freemovies.watchtv.tvshows",
        @Query("os_platform") osPlatform: String = "android"
    ):
            Response<List<PlatformGenre>>

    /**
     * Paged ott-series filtered by platform and genres, the series twin of getOttMovieByGenrePages
     * with an identical parameter order.
     */
    @GET("v4/prod/ott-series")
    suspend fun getOttSeriesByGenrePages(
        @Query("languages") userSelectedLanguage: String = arrayListOf("English").toString(),
        @Query("platform") platformId: String,
        @Query("genres") genre: String,
        @Query("countries") countryCode: String,
        @Query("page") page: Int,
        @Query("app_version") appVersion: String = "",
        @Query("user_id") userId: String = "",
        @Query("package_id") packageId: String = "livetv.movies.freemovies.watchtv.tvshows",
        @Query("os_platform") osPlatform: String = "android"
    ):
            Response<List<PlatformGenre>>

    /**
     * Selects one OTT movie by movie_id on the ott-movies path used by the list queries; here the
     * body is decoded as a single OttMovieDetails.
     */
    @GET("v4/prod/ott-movies")
    suspend fun getOttMovieDetails(
        @Query("languages") userSelectedLanguage: String = arrayListOf("English").toString(),
        @Query("movie_id") movieId: String,
        @Query("countries") countryCode: String,
        @Query("app_version") appVersion: String = "",
        @Query("user_id") userId: String = "",
        @Query("package_id") packageId: String = "livetv.movies.freemovies.watchtv.tvshows",
        @Query("os_platform") osPlatform: String = "android"
    ):
            Response<OttMovieDetails>

    /**
     * The parameter is named movieId but is sent as series_id to ott-series, and the body is
     * decoded as OttSeriesDetails.
     */
    @GET("v4/prod/ott-series")
    suspend fun getOttSeriesDetails(
        @Query("languages") userSelectedLanguage: String = arrayListOf("English").toString(),
        @Query("series_id") movieId: String,
        @Query("countries") countryCode: String,
        @Query("app_version") appVersion: String = "",
        @Query("user_id") userId: String = "",
        @Query("package_id") packageId: String = "livetv.movies.freemovies.watchtv.tvshows",
        @Query("os_platform") osPlatform: String = "android"
    ):
            Response<OttSeriesDetails>

    /**
     * ott-recommendations with pageLocation defaulting to "home" and the country sent as
     * "country". The body is decoded as a UserSpecificRecommendation object, whereas the two paged
     * recommendation methods on the same path decode lists.
     */
    @GET("v4/prod/ott-recommendations")
    suspend fun getOttRecommendation(
        @Query("pageLocation") pageLocation: String = "home",
        @Query("country") countryCode: String,
        @Query("app_version") appVersion: String = "",
        @Query("user_id") userId: String = "",
        @Query("package_id") packageId: String = "livetv.movies.freemovies.watchtv.tvshows",
        @Query("os_platform") osPlatform: String = "android"
    ):
            Response<UserSpecificRecommendation>

    /**
     * Home path with pageLocation "ott_movies_series", paged and carrying is_logged like
     * getHomeScreen. It sends "is_logged=false" unless the caller passes true.
     */
    @GET("v4/prod/home")
    suspend fun getOttMovSerViewAll(
        @Query("is_logged") isUserLoggedIn: Boolean = false,
        @Query("languages") userSelectedLanguage: String = arrayListOf("English").toString(),
        @Query("pageLocation") pageLocation: String = "ott_movies_series",
        @Query("countries") countryCode: String,
        @Query("app_version") appVersion: String = "",
        @Query("user_id") userId: String = "",
        @Query("page") page: Int = 1,
        @Query("package_id") packageId: String = "livetv.movies.freemovies.watchtv.tvshows",
        @Query("os_platform") osPlatform: String = "android"
    ):
            Response<ArrayList<OttMovSeriesItem>>


    /**
     * Every filter defaults to an empty string, so a call with no arguments sends
     * "country=&genres=&languages=" rather than omitting those keys. Any filtering is therefore up
     * to how the server treats empty values.
     */
    @GET("v4/prod/ott-recommended-questions")
    suspend fun getRecommendedQuestions(
        @Query("country") country: String = "",
        @Query("genres") genres: String = "",
        @Query("languages") languages: String = "",
        @Query("app_version") appVersion: String = "",
        @Query("user_id") userId: String = "",
        @Query("package_id") packageId: String = "livetv.movies.freemovies.watchtv.tvshows",
        @Query("os_platform") osPlatform: String = "android"
    ):
            Response<ArrayList<RecommendQuestionsItem>>

    /**
     * Lists OTT platforms, with the country defaulting to empty. It shares the ott-platforms path
     * with getUserPlatforms, which requires the country and decodes the body as
     * UserSpecificPlatformItem.
     */
    @GET("v4/prod/ott-platforms")
    suspend fun getOttPlatformsList(
        @Query("country") country: String = "",
        @Query("app_version") appVersion: String = "",
        @Query("user_id") userId: String = "",
        @Query("package_id") packageId: String = "livetv.movies.freemovies.watchtv.tvshows",
        @Query("os_platform") osPlatform: String = "android"
    ):
            Response<ArrayList<PlatformListItem>>



    /**
     * Posts the user's selected movies to ott-recommendation-response and reads the reply as a
     * String. The parameter type is nullable, so the compiler does not stop a caller from passing
     * null here.
     */
    @POST("v4/prod/ott-recommendation-response")
    suspend fun postUserRecommendationData(
        @Body body: SelectedMoviesPostResponse?
    ): Response<String>



    /**
     * Paged ott-recommendations decoded as UserSpecificMovieItem. pageLocation has no default
     * here, so the caller must name the section that the server should fill.
     */
    @GET("v4/prod/ott-recommendations")
    suspend fun getUserRecommendedOttMovies(
        @Query("country") countryCode: String,
        @Query("page") page: Int,
        @Query("pageLocation") pageLocation: String,
        @Query("app_version") appVersion: String = "",
        @Query("user_id") userId: String = "",
        @Query("package_id") packageId: String = "livetv.movies.freemovies.watchtv.tvshows",
        @Query("os_platform") osPlatform: String = "android"
    ):
            Response<ArrayList<UserSpecificMovieItem>>


    /**
     * Same path and parameters as getOttPlatformsList, except that the country is required and the
     * body is decoded as a list of UserSpecificPlatformItem.
     */
    @GET("v4/prod/ott-platforms")
    suspend fun getUserPlatforms(
        @Query("country") countryCode: String,
        @Query("app_version") appVersion: String = "",
        @Query("user_id") userId: String = "",
        @Query("package_id") packageId: String = "livetv.movies.freemovies.watchtv.tvshows",
        @Query("os_platform") osPlatform: String = "android"
    ):
            Response<ArrayList<UserSpecificPlatformItem>>


    /**
     * Identical request shape to getUserRecommendedOttMovies; only the decoded type,
     * UserSpecificSeriesItem, differs. The pageLocation the caller passes is what must select
     * series on the server.
     */
    @GET("v4/prod/ott-recommendations")
    suspend fun getUserRecommendedOttSeries(
        @Query("country") countryCode: String,
        @Query("page") page: Int,
        @Query("pageLocation") pageLocation: String,
        @Query("app_version") appVersion: String = "",
        @Query("user_id") userId: String = "",
        @Query("package_id") packageId: String = "livetv.movies.freemovies.watchtv.tvshows",
        @Query("os_platform") osPlatform: String = "android"
    ):
            Response<ArrayList<UserSpecificSeriesItem>>
}
