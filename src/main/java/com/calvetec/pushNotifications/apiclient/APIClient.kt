package com.calvetec.pushNotifications.apiclient

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class APIClient {

    companion object {
        /** The push API's address; runs and tests point it at the push API stand-in. */
        var baseUrl = "https://push-api.example/api/v0/"

        /**
         * Each call builds a new OkHttp client and Retrofit instance, so no connection pool or
         * client state is shared between callers.
         */
        fun getClient(): Retrofit {
            var retrofit: Retrofit? = null


            //Creating the interceptor, and setting the log level
            val interceptor =
                HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)

            // Level BODY logs complete request and response bodies, headers included.
            var client = OkHttpClient.Builder().addInterceptor(interceptor).build()
            // initialize the Retrofit instance and set the base URL and the client

            retrofit = Retrofit.Builder().baseUrl(baseUrl).client(client)
                .addConverterFactory(GsonConverterFactory.create()).build();
            return retrofit
        }
    }

}
