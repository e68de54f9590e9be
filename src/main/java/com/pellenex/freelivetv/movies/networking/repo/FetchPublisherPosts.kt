/*
 * Fetches one page of a publisher's posts and hands the Retrofit response to the given LiveData
 * owner, then completes the caller's job. Request parameters come from Repository: languages,
 * package name, and values stored in preferences. Unlike PostsByCategoryLiveData, it does not
 * assign Repository.sharedPrefUtil itself. Both the value update and the error reporting switch to
 * the main thread. On failure the emitter gets an ErrorType and theJob is left uncompleted.
 */
package com.pellenex.freelivetv.movies.networking.repo

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.pellenex.freelivetv.movies.interfaces.RemoteErrorEmitter
import com.pellenex.freelivetv.movies.models.Posts
import com.pellenex.freelivetv.movies.networking.Apifactory
import com.pellenex.freelivetv.movies.networking.ErrorType
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response

suspend fun fetchPublisherPosts(
    owner: PostsOfPublisherLiveData,
    pubId: String,
    pageNo: Int,
    theJob: CompletableJob,
    emitter: RemoteErrorEmitter
) {

    try {

        val languages = Repository.languages
        val packageName = Repository.packageName
        // Missing keys fall back to "US", "1.0.5" and an empty user id. If getString returns null,
        // the !! throws inside the try and is reported as UNKNOWN.
        val countryCode = Repository.sharedPrefUtil.getString("COUNTRYCODE","US")!!
        val app_version = Repository.sharedPrefUtil.getString("APPVERSION","1.0.5")!!
        val userId = Repository.sharedPrefUtil.getString("USER_ID","")!!

        val apiService = Apifactory().getApiService()
        // The boolean parameter after pubId is left at its default
        val response = apiService.getPostsOfPublisher(
            languages,
            pubId,
            countryCode = countryCode,
            page = pageNo,
            appVersion = app_version,
            userId = userId,
            packageId = packageName
        )


        // LiveData.value may only be set on the main thread. The job is completed only after the
        // response is stored.
        withContext(Dispatchers.Main) {
            owner.value = response
            theJob.complete()
        }
    } catch (t: Exception) {

        withContext(Dispatchers.Main) {
            t.printStackTrace()
            Log.e("BaseRemoteRepo", "Call error: ${t.localizedMessage}", t.cause)

            // SocketTimeoutException is a subclass of IOException, so its branch must come before
            // the IOException one. Otherwise timeouts would be reported as NETWORK.
            when (t) {
                is HttpException -> {
                    if (t.code() == 401) {
                        emitter.onError(ErrorType.SESSION_EXPIRED)
                    } else {
                        // For HTTP errors other than 401, the server's error body is passed on. A
                        // missing response gives getErrorMessage a null.
                        emitter.onError(Repository.getErrorMessage(t.response()?.errorBody()))
                    }

                }
                is SocketTimeoutException -> {
                    emitter.onError(ErrorType.TIMEOUT)
                }
                is IOException -> emitter.onError(ErrorType.NETWORK)
                else -> {

                    emitter.onError(ErrorType.UNKNOWN)
                }
            }
        }
    }

}
