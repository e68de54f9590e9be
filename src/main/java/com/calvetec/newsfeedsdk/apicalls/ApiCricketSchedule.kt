package com.calvetec.newsfeedsdk.apicalls

import android.util.Log
import com.calvetec.newsfeedsdk.apiclient.APIClient
import com.calvetec.newsfeedsdk.model.CricketScheduleResponse
import com.calvetec.newsfeedsdk.utils.SpUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class ApiCricketSchedule {

    /**
     * Fetches one page of matches of a list ("live_matches", "upcoming_matches",
     * "past_matches"); the listener hears on the main thread.
     */
    fun getCricketSchedule(
        matchType: String,
        cricketScheduleResponseListener: CricketScheduleResponseListener,
        pageNumber: Int
    ) {
        // The language query is built by getLanguages from a fixed list of four codes.
        APIClient().getApiInterface().getCricketSchedule(
            SpUtil.getSpUtilInstance()?.getString("JWT_TOKEN"),
            matchType,
            pageNumber,
            getLanguages(listOf("hi", "ta", "te", "bn"))
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                cricketScheduleResponseListener.onSuccess(it)
            }) {
                // Every failure is logged and then passed on, on the main thread.
                Log.e(ApiCricketSchedule::class.java.simpleName, "handleApiError: ${it.message}")
                cricketScheduleResponseListener.onFailure(it)
            }
    }

    /**
     * Each request ends in exactly one of these two calls.
     */
    interface CricketScheduleResponseListener {
        fun onSuccess(cricketScheduleResponse: CricketScheduleResponse)
        fun onFailure(error: Throwable)
    }
}
