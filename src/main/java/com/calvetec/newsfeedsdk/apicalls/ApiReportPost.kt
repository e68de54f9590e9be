/*
 * Sends a report against a post to the backend on an IO thread and tells a
 * ReportPostResponseListener the outcome on the main thread. The request carries the JWT token
 * stored in the shared SpUtil instance. A failure is logged through handleApiError before the
 * listener is told.
 */
package com.calvetec.newsfeedsdk.apicalls

import android.util.Log

import com.calvetec.newsfeedsdk.apiclient.APIClient
import com.calvetec.newsfeedsdk.model.ReportRequest
import com.calvetec.newsfeedsdk.utils.SpUtil

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import org.json.JSONObject

class ApiReportPost {
    private var spUtil: SpUtil?= SpUtil.getSpUtilInstance()
    interface ReportPostResponseListener {
        fun onSuccess()
        fun onFailure()
    }


    fun reportPost(userId: String?, postId: String,report:String ,responseListener: ReportPostResponseListener) {
        val client = APIClient()
        // userId!! throws at once if userId is null, before any request is built. If apiInterface
        // is null, the whole chain is skipped and neither callback fires.
        client.apiInterface?.reportPost(spUtil!!.getString("JWT_TOKEN"),userId!!,ReportRequest(docId = postId, report = report))?.subscribeOn(
            Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe({ jsonObject: JSONObject? ->
            //On Success
            if (jsonObject != null) {
               // A null response body fires neither onSuccess nor onFailure.
               responseListener.onSuccess()
            }
        }) { throwable: Throwable? ->
            //On Failure
            if (throwable != null) {
                handleApiError(throwable)
                responseListener.onFailure()
            }
        }
    }

    private fun handleApiError(throwable: Throwable) {
        throwable.message?.let { Log.e(ApiCreateOrUpdateUser::class.java.simpleName, "handleApiError: $it") }
    }

}
