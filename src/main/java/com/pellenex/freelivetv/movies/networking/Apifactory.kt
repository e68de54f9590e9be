/*
 * Builds the Retrofit service for the app's main API and also sends vote requests to a separate
 * votes service. Retrofit uses one shared OkHttp client that adds a JWT Authorization header to
 * each request and logs full bodies with that header hidden. Votes skip Retrofit:
 * doLikeOrDislikePOST builds its own client, JSON body and URL, and returns the raw response text.
 */
package com.pellenex.freelivetv.movies.networking

import com.pellenex.freelivetv.movies.helpers.RSAKeyGenerator
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.helpers.Utils

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class Apifactory {

    /**
     * Built once per Apifactory instance; a null base URL throws here as soon as the object is
     * constructed.
     */
    val retrofitBuilder: Retrofit.Builder = Retrofit.Builder().client(provideOkHttpClient())
        .baseUrl(Utils().getBaseUrl()!!)
        .addConverterFactory(GsonConverterFactory.create())

    @JvmField
    val apiService: LiveTvApi = retrofitBuilder.build().create(LiveTvApi::class.java)

    fun getApiService(): LiveTvApi = apiService

    /** The votes service's address: the VOTES_BASE_URL setting, else the service's own. */
    private fun getVotesUrl(): String =
        SpUtil.getInstance()?.getString(VOTES_BASE_URL, DEFAULT_VOTES_URL) ?: DEFAULT_VOTES_URL

    private fun provideOkHttpClient(): OkHttpClient {
        var httpLoggingInterceptor: HttpLoggingInterceptor;
        httpLoggingInterceptor = HttpLoggingInterceptor()
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        httpLoggingInterceptor.redactHeader("Authorization")
        // The token is fetched once, when the client is built, so every request from this client
        // carries the same value for the life of this Apifactory.
        val authToken=RSAKeyGenerator.getJwtToken()
        val interceptor = Interceptor { chain: Interceptor.Chain ->
            val request = chain.request()
            val builder = request.newBuilder()
            builder.addHeader("Authorization", authToken)
            val newRequest = builder.build()
            chain.proceed(newRequest)
        }

         // The auth interceptor runs before the logger, so the logged request already has the
         // header and redactHeader hides its value.
         return OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .addInterceptor(httpLoggingInterceptor)
            .build()
    }

    /**
     * Downvote is checked first, so when both flags are true only a downvote is sent, and when
     * neither is true it returns an empty string with no network call. The call is synchronous and
     * blocks the calling thread, and a response without a body also yields an empty string.
     */
    fun doLikeOrDislikePOST(
        userid: String,
        id: String,
        appversion: String,
        type: String,
        upvote: Boolean,
        downvote: Boolean
    ): String {
        // This client has neither the JWT nor the logging interceptor, so vote requests go out
        // without an Authorization header.
        val client = okhttp3.OkHttpClient().newBuilder()
            .build()
        val mediaType = "application/json".toMediaTypeOrNull()
        return if (downvote) {
            val body =
                "{\r\n  \"user_id\":\"$userid\",\r\n  \"package_id\":\"livetv.movies.freemovies.watchtv.tvshows\",\r\n  \"os_platform\":\"android\",\r\n  \"$type\":\"$id\",\r\n  \"app_version\":\"$appversion\" \r\n}"
                    .toRequestBody(mediaType)
            // The path is appended as it stands, so a stored votes URL must end with a slash.
            val request: Request = okhttp3.Request.Builder()
                .url(getVotesUrl() + "v4/prod/downvotes")
                .method("POST", body)
                .addHeader("Content-Type", "application/json")
                .build()
            client.newCall(request).execute().use { it.body?.string() ?: "" }
        } else if (upvote) {
            val body =
                "{\r\n  \"user_id\":\"$userid\",\r\n  \"package_id\":\"livetv.movies.freemovies.watchtv.tvshows\",\r\n  \"os_platform\":\"android\",\r\n  \"$type\":\"$id\",\r\n  \"app_version\":\"$appversion\" \r\n}"
                    .toRequestBody(mediaType)
            val request: Request = okhttp3.Request.Builder()
                .url(getVotesUrl() + "v4/prod/upvotes")
                .method("POST", body)
                .addHeader("Content-Type", "application/json")
                .build()
            client.newCall(request).execute().use { it.body?.string() ?: "" }
        } else {
            ""
        }


    }
}

const val VOTES_BASE_URL = "VOTES_BASE_URL"
const val DEFAULT_VOTES_URL = "https://votes-service.example/api/"
