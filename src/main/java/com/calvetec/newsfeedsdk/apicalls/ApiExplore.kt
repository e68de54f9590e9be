/*
 * Fetches explore content for a user, language, country and extra interest, authenticated with the
 * stored JWT token. The request runs on the IO scheduler and its result is observed on the main
 * thread, where the parsed body, the final request URL and the send time go to the listener. On
 * error the listener is not called and only a log line is written.
 */
package com.calvetec.newsfeedsdk.apicalls

import android.util.Log

import com.calvetec.newsfeedsdk.apiclient.APIClient
import com.calvetec.newsfeedsdk.model.explore.ExploreResponseModel
import com.calvetec.newsfeedsdk.utils.SpUtil

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class ApiExplore {
    interface ExploreResponseListener {
        fun onSuccess(exploreResponseModel: ExploreResponseModel, url: String, timeStamp: Long)
    }


    private val spUtil = SpUtil.getSpUtilInstance()

    fun explore(
        userId: String?,
        lang: String?,
        country: String,
        another_interest: String,
        exploreResponseListener: ExploreResponseListener
    ) {
        // An empty language string is sent as null, while a null or non-empty value passes through
        // unchanged.
        var language: String? = lang
        if (language == ""){
             language = null
        }
        val api = APIClient().apiInterface
        api?.explore(spUtil!!.getString("JWT_TOKEN"), userId, language, country, another_interest)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
                { response ->
                    if (response != null) {
                        // The URL and time come from the raw response, so they describe the
                        // request actually sent, with the time in epoch milliseconds.
                        exploreResponseListener.onSuccess(
                            response.body()!!,
                            response.raw().request.url.toString(),
                            response.raw().sentRequestAtMillis
                        )
                    }
                }
            ) { throwable: Throwable? ->
                if (throwable != null) {
                    handleApiError(throwable)
                }
            }
    }

    private fun handleApiError(throwable: Throwable) {
        // A throwable with a null message writes nothing to the log.
        throwable.message?.let { Log.e(ApiCreateOrUpdateUser::class.java.simpleName, "handleApiError: $it") }
    }
}
