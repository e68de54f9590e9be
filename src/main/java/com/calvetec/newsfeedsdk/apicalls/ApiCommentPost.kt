/*
 * Posts a comment on a feed post and reports the outcome to a caller-supplied callback.
 * postComment reads the JWT_TOKEN string from the shared SpUtil instance and wraps the type, post
 * id and value in a FeedCommentRequest. The call runs on the RxJava io scheduler, and its result
 * is delivered on the Android main thread.
 */
package com.calvetec.newsfeedsdk.apicalls

import android.util.Log

import com.calvetec.newsfeedsdk.apiclient.APIClient
import com.calvetec.newsfeedsdk.model.FeedCommentRequest
import com.calvetec.newsfeedsdk.model.FeedCommentResponseWrapper
import com.calvetec.newsfeedsdk.utils.SpUtil

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class ApiCommentPost {

    private var spUtil: SpUtil? = SpUtil.getSpUtilInstance()


    fun postComment(
        userId: String?,
        postId: String,
        commentType: String,
        commentValue: String,
        postCommentResponse: PostCommentResponse
    ) {
        // If apiInterface is null, the safe-call chain stops here and neither callback runs.
        APIClient().apiInterface?.postComment(
            spUtil!!.getString("JWT_TOKEN"), userId, FeedCommentRequest(
                commentType,
                postId,
                commentValue
            )
        )?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ response: FeedCommentResponseWrapper? ->
                response?.let {
                    postCommentResponse.onSuccess(
                        it
                    )
                }
            }) { throwable: Throwable? ->
                throwable?.let {
                    // Failures are logged and then passed to postCommentResponse.
                    handleApiError(
                        it
                    )
                    postCommentResponse.onFailure(it)
                }
            }
    }


    private fun handleApiError(throwable: Throwable) {
        // A throwable with a null message is not logged.
        throwable.message?.let {
            Log.e(
                ApiCreateOrUpdateUser::class.java.simpleName,
                "handleApiError: $it"
            )
        }
    }

    interface PostCommentResponse {
        fun onSuccess(feedCommentResponseWrapper: FeedCommentResponseWrapper)
        /**
         * The empty default body lets implementers override only onSuccess.
         */
        fun onFailure(throwable: Throwable) {}
    }

}
