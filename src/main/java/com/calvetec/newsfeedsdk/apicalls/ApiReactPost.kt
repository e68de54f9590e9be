/*
 * Sends a user's reaction to a post to the API with the stored JWT token, running the request on
 * the IO scheduler and handling results on the Android main thread. The response is ignored, and a
 * failure only has its message logged.
 */
package com.calvetec.newsfeedsdk.apicalls

import android.util.Log
import com.calvetec.newsfeedsdk.Constants
import com.calvetec.newsfeedsdk.apiclient.APIClient
import com.calvetec.newsfeedsdk.model.FeedReactionRequest
import com.calvetec.newsfeedsdk.model.FeedReactionResponse
import com.calvetec.newsfeedsdk.utils.SpUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class ApiReactPost() {
    private var spUtil = SpUtil.getSpUtilInstance()

    /**
     * Returns nothing to the caller. The spUtil!! throws if no SpUtil instance exists, and the
     * request is silently skipped when getApiInterface yields null.
     */
    fun reactPost(userId: String?, postId: String, reaction: Constants.ReactionType) {
        APIClient().getApiInterface()?.updateReaction(
            spUtil!!.getString("JWT_TOKEN"),
            userId,
            FeedReactionRequest(postId, reaction)
        )?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ _: FeedReactionResponse? -> }, { throwable ->
                throwable?.let { handleApiError(it) }
            })
    }

    private fun handleApiError(throwable: Throwable) {
        throwable.message?.let {
            Log.e(ApiCreateOrUpdateUser::class.java.simpleName, "handleApiError: $it")
        }
    }
}
