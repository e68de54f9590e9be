/*
 * Fetches cricket points-table and player-ranking data through APIClient, sending the token stored
 * under "JWT_TOKEN" in SpUtil with each request. Each call runs its request on a new background
 * thread and hands the response to the caller's CricketResponseListener on the Android main
 * thread. Before that, it caches the response in a file-level variable. SpUtil.spUtilInstance must
 * be initialised before either fetch is called.
 */
package com.calvetec.newsfeedsdk.apicalls

import com.calvetec.newsfeedsdk.apiclient.APIClient
import com.calvetec.newsfeedsdk.model.CricketResponse
import com.calvetec.newsfeedsdk.utils.SpUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

private var cricketScheduleObservable: Observable<CricketResponse?>? = null
private var pointsTableObservable: Observable<CricketResponse?>? = null
private var playerRankingObservable: Observable<CricketResponse?>? = null
/**
 * Hold the most recent delivered responses, overwritten by each successful fetch.
 */
private var playerResponse: CricketResponse? = null
private var pointsResponse: CricketResponse? = null

fun getCricketSchedule(
    cricketResponseListener: CricketResponseListener,
    matchType: String,
    pageNumber: Int
) {
}

fun getCricketPoints(cricketResponseListener: CricketResponseListener) {
    try {
        // If getApiInterface returns null, this stays null and the listener is never called.
        pointsTableObservable =
            APIClient().getApiInterface()?.getPointsTable(
                SpUtil.spUtilInstance!!.getString("JWT_TOKEN"),
                getLanguages(listOf("hi","ta","te","bn"))
            )
        // Network work runs off the main thread, while the listener runs on it so it can update
        // UI.
        pointsTableObservable?.subscribeOn(Schedulers.newThread())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ response: CricketResponse? ->
                pointsResponse = response
                cricketResponseListener.onSuccess(response!!)
            },
                { throwable: Throwable? ->
                })
    } catch (e: Exception) {
        // Catches only failures thrown while building the request; errors emitted later go to the
        // empty error lambda instead.
        e.printStackTrace()
    }
}

fun getPlayerRanking(cricketResponseListener: CricketResponseListener) {
    try {
        playerRankingObservable =
            APIClient().getApiInterface()?.getPlayerRankingData(
                SpUtil.spUtilInstance!!.getString("JWT_TOKEN"),
                getLanguages(listOf("hi"))
            )
        playerRankingObservable?.subscribeOn(Schedulers.newThread())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ response: CricketResponse? ->
                playerResponse = response
                cricketResponseListener.onSuccess(response!!)
            },
                { throwable: Throwable? ->
                })
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
