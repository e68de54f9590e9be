package com.calvetec.newsfeedsdk.apiclient;

import com.calvetec.newsfeedsdk.apicalls.ReportIssueModel;
import com.calvetec.newsfeedsdk.model.CreateUserRequest;
import com.calvetec.newsfeedsdk.model.CreateUserResponse;
import com.calvetec.newsfeedsdk.model.CricketHomeResponse;
import com.calvetec.newsfeedsdk.model.CricketResponse;
import com.calvetec.newsfeedsdk.model.CricketScheduleResponse;
import com.calvetec.newsfeedsdk.model.FeedCommentRequest;
import com.calvetec.newsfeedsdk.model.FeedCommentResponseWrapper;
import com.calvetec.newsfeedsdk.model.FeedReactionRequest;
import com.calvetec.newsfeedsdk.model.FeedReactionResponse;
import com.calvetec.newsfeedsdk.model.FollowPublisherRequest;
import com.calvetec.newsfeedsdk.model.FollowPublisherResponse;
import com.calvetec.newsfeedsdk.model.LocationResponse;
import com.calvetec.newsfeedsdk.model.PersonalizationOptionsResponse;
import com.calvetec.newsfeedsdk.model.ReportRequest;
import com.calvetec.newsfeedsdk.model.UpdateUserPersonalizationRequest;
import com.calvetec.newsfeedsdk.model.commentary.CommentaryData;
import com.calvetec.newsfeedsdk.model.explore.ExploreResponseModel;
import com.calvetec.newsfeedsdk.model.feeds.Item;
import com.calvetec.newsfeedsdk.model.scorecard.ScoreCardData;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The feed API; every call carries the user's JWT as its Authorization header.
 */
public interface ApiInterface {

    /**
     * One endpoint both registers and updates; the body carries the current userId, which may
     * still be null. A null jwt sends no Authorization header, as Retrofit skips null header
     * values.
     */
    @POST("users")
    Observable<CreateUserResponse> createOrUpdateUser(@Header("Authorization") String jwt, @Body CreateUserRequest request);

    @PUT("users/{userId}")
    Observable<String> updateUser(@Header("Authorization") String jwt, @Path("userId") String userId,
                                  @Body UpdateUserPersonalizationRequest request);

    @GET("personalization-options")
    Observable<PersonalizationOptionsResponse> getPersonalizationOptions(@Header("Authorization") String jwt);

    /**
     * Sends no Authorization header, unlike the other calls.
     */
    @GET("location")
    Observable<LocationResponse> getLocation();

    /**
     * Wrapped in Response so the caller can read the status and headers; a non-2xx reply arrives
     * as a value, not as an error. A null query value leaves that parameter out.
     */
    @GET("explore")
    Observable<Response<ExploreResponseModel>> explore(@Header("Authorization") String jwt, @Query("user_id") String userId,
                                                       @Query("language") String language, @Query("country") String country,
                                                       @Query("another_interest") String anotherInterest);

    /**
     * Like every users/{userId} call, this needs a non-null userId.
     */
    @POST("users/{userId}/comments")
    Observable<FeedCommentResponseWrapper> postComment(@Header("Authorization") String jwt, @Path("userId") String userId,
                                                       @Body FeedCommentRequest request);

    @POST("users/{userId}/reactions")
    Observable<FeedReactionResponse> updateReaction(@Header("Authorization") String jwt, @Path("userId") String userId,
                                                    @Body FeedReactionRequest request);

    @POST("users/{userId}/follow")
    Observable<FollowPublisherResponse> followPublisher(@Header("Authorization") String jwt, @Path("userId") String userId,
                                                        @Body FollowPublisherRequest request);

    /**
     * The reply is read only as raw JSON.
     */
    @POST("users/{userId}/reports")
    Observable<JSONObject> reportPost(@Header("Authorization") String jwt, @Path("userId") String userId,
                                      @Body ReportRequest request);

    @POST("issues")
    Observable<JsonObject> reportIssues(@Header("Authorization") String jwt, @Body ReportIssueModel reportIssueModel);

    @GET("cricket/home")
    Observable<CricketHomeResponse> getCricketHome(@Header("Authorization") String jwt, @Query("country") String country,
                                                   @Query("language") String language, @Query("page") int page,
                                                   @Query("post_source") String postSource);

    /**
     * match_type takes a list name such as live_matches; page counts within that list.
     */
    @GET("cricket/schedule")
    Observable<CricketScheduleResponse> getCricketSchedule(@Header("Authorization") String jwt, @Query("match_type") String matchType,
                                                           @Query("page") int page, @Query("language") String language);

    /**
     * Same endpoint as getCommentary; the tab query decides the body shape, so each has its own
     * model.
     */
    @GET("cricket/scorecard")
    Observable<ScoreCardData> getScoreCard(@Header("Authorization") String jwt, @Query("file_name") String fileName,
                                           @Query("tab") String tab, @Query("post_source") String postSource,
                                           @Query("language") String language);

    /**
     * innings and over select one over's commentary; CommentaryViewOnClick sends tab "commentary".
     */
    @GET("cricket/scorecard")
    Observable<CommentaryData> getCommentary(@Header("Authorization") String jwt, @Query("file_name") String fileName,
                                             @Query("tab") String tab, @Query("innings") int innings, @Query("over") int over,
                                             @Query("post_source") String postSource, @Query("language") String language);

    /**
     * Points table and rankings share the CricketResponse model read by CricketResponseListener.
     */
    @GET("cricket/points-table")
    Observable<CricketResponse> getPointsTable(@Header("Authorization") String jwt, @Query("language") String language);

    @GET("cricket/player-ranking")
    Observable<CricketResponse> getPlayerRankingData(@Header("Authorization") String jwt, @Query("language") String language);

    /**
     * The coin's details are read as a feed Item.
     */
    @GET("crypto/coins/{coinId}")
    Observable<Item> getCoinDetails(@Header("Authorization") String jwt, @Path("coinId") String coinId);

    /**
     * enabled goes in the query, e.g. enabled=true, not in a body.
     */
    @PUT("users/{userId}/cricket-notification")
    Observable<JsonObject> updateCricketNotification(@Header("Authorization") String jwt, @Path("userId") String userId,
                                                     @Query("enabled") boolean enabled);
}
