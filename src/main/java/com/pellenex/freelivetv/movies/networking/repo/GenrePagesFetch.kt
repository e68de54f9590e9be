/*
 * Fetches one page of titles for a genre or platform and delivers it to a LiveData, or turns the
 * failure into an ErrorType for the emitter. It reads the languages, package name and three stored
 * preferences from Repository. It then picks one of three endpoints from the first genre entry and
 * platformID. On success it sets the value and completes the job on the main thread. On failure it
 * also switches to the main thread before calling the emitter.
 */
package com.pellenex.freelivetv.movies.networking.repo

import android.util.Log
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.networking.Apifactory
import com.pellenex.freelivetv.movies.networking.ErrorType
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * Loads one page of titles for the given genre or platform, posts the response to
 * [genrePagesLiveData] and reports failures through [emitter].
 */
suspend fun fetchGenrePages(
    genre: ArrayList<String>,
    platformID: String, pageNo: Int, genrePagesLiveData: OttMovieByGenrePagesLiveData,
    job: CompletableJob, emitter: RemoteErrorEmitter
) {
    Log.e(Repository.TAG, "onActive:2")

    try {
        val languages =
            Repository.languages
        val pacName = Repository.packageName
        val countryCode =
            Repository.sharedPrefUtil.getString(
                "COUNTRYCODE",
                "US"
            )!!
        val appVersion =
            Repository.sharedPrefUtil.getString("APPVERSION", "1.0.5")!!
        // With no stored user, an empty string is sent.
        val loginState =
            Repository.sharedPrefUtil.getString("USER_ID", "")!!


        // An empty genre list throws here, and the catch below reports that as UNKNOWN.
        val retInfo = if (genre[0].contentEquals("platformX")) {
            Apifactory().getApiService().getOttMovieSeriesByPlatformPages(
                languages,
                platformID, countryCode, pageNo, appVersion, loginState, pacName
            )
        } else if (genre[0].contentEquals("popularmovies") && (platformID == null || platformID.isEmpty())) {
            // The whole list is sent as text, so ["action", "drama"] goes out as "[action,
            // drama]".
            Apifactory().getApiService().getOttPopularMovies(
                languages,
                genre.toString(), countryCode, pageNo, appVersion, loginState, pacName
            )
        } else {
            // This endpoint also serves "popularmovies" whenever platformID is non-empty.
            Apifactory().getApiService().getOttMovieByGenrePages(
                languages,
                platformID, genre.toString(), countryCode, pageNo, appVersion, loginState, pacName
            )
        }

        // LiveData.setValue must run on the main thread.
        withContext(Dispatchers.Main) {
            genrePagesLiveData.value = retInfo
            // Completing this request's job after delivery cancels coroutines later launched
            // under it.
            job.complete()
        }

    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            e.printStackTrace()
            Log.e("BaseRemoteRepo", "Call error: ${e.localizedMessage}", e.cause)
            // SocketTimeoutException is an IOException, so it must be tested before the
            // IOException branch or timeouts would be reported as NETWORK.
            if (e is HttpException) {
                if (e.code() == 401) emitter.onError(ErrorType.SESSION_EXPIRED)
                else {
                    // A missing error body reaches getErrorMessage as null.
                    val errBody = e.response()?.errorBody()
                    emitter.onError(Repository.getErrorMessage(errBody))
                }
            } else if (e is SocketTimeoutException) {
                emitter.onError(ErrorType.TIMEOUT)
            } else if (e is IOException) {
                emitter.onError(ErrorType.NETWORK)
            } else {
                emitter.onError(ErrorType.UNKNOWN)
            }
        }
    }
}
