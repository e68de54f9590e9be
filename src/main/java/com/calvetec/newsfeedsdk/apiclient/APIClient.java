package com.calvetec.newsfeedsdk.apiclient;

import com.calvetec.newsfeedsdk.FeedSdk;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Client of the feed API at FeedSdk.baseUrl. The Retrofit instance is kept while that address
 * stays the same.
 */
public class APIClient {
    private static Retrofit retrofit;
    private static String retrofitBaseUrl;

    public ApiInterface getApiInterface() {
        // A new service proxy on each call; the Retrofit beneath it is shared.
        return getRetrofit().create(ApiInterface.class);
    }

    /**
     * synchronized so that two threads never build two clients at once.
     */
    private static synchronized Retrofit getRetrofit() {
        String baseUrl = FeedSdk.Companion.getBaseUrl();
        // Rebuilt when FeedSdk.baseUrl changes, so no call goes to an old address.
        if (retrofit == null || !baseUrl.equals(retrofitBaseUrl)) {
            // BASIC logs request and response lines only, not headers or bodies.
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC);
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logging).build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build();
            retrofitBaseUrl = baseUrl;
        }
        return retrofit;
    }
}
