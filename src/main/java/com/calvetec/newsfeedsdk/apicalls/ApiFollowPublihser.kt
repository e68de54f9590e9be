/*
 * Sends a follow request for one publisher on behalf of a user, authenticated with the stored JWT
 * token. It subscribes on the IO scheduler and observes on the main thread. Callers get no result
 * back, and failures only reach the log.
 */
package com.calvetec.newsfeedsdk.apicalls

import android.util.Log

import com.calvetec.newsfeedsdk.apiclient.APIClient
import com.calvetec.newsfeedsdk.model.FollowPublisherRequest
import com.calvetec.newsfeedsdk.model.FollowPublisherResponse
import com.calvetec.newsfeedsdk.utils.SpUtil

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class ApiFollowPublihser {
    private val spUtil = SpUtil.getSpUtilInstance()

    fun followPublisher(
        userId: String?,
        publisherId: String
    ) {
        val api = APIClient().apiInterface
        // The publisher id travels in the request body, while the user id is a separate argument
        // that may be null.
        api?.followPublisher(spUtil!!.getString("JWT_TOKEN"), userId, FollowPublisherRequest(publisherId))
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
                { response: FollowPublisherResponse? ->
                    // the response is not used
                },
                { throwable: Throwable? ->
                    if (throwable != null) {
                        handleApiError(throwable)
                    }
                }
            )
    }

    private fun handleApiError(throwable: Throwable) {
        // The log tag is taken from ApiCreateOrUpdateUser, and a throwable without a message is
        // not logged.
        throwable.message?.let { Log.e(ApiCreateOrUpdateUser::class.java.simpleName, "handleApiError: $it") }
    }
}
