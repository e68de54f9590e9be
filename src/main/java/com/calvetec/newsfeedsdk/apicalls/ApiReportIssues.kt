/*
 * Submits a ReportIssueModel to the API with the stored JWT token, running on the IO scheduler and
 * observing on the Android main thread. A successful response calls the listener's onSuccess,
 * while errors are only logged, so the listener gets no signal on failure.
 */
package com.calvetec.newsfeedsdk.apicalls

import android.util.Log
import com.calvetec.newsfeedsdk.apiclient.APIClient
import com.calvetec.newsfeedsdk.utils.SpUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class ApiReportIssues {

    /**
     * No request is made if getApiInterface returns null.
     */
    fun reportIssues(reportIssueModel: ReportIssueModel,listener: ApiReportIssueListener ) {
        APIClient().getApiInterface()?.reportIssues(
            SpUtil.getSpUtilInstance()!!.getString("JWT_TOKEN"), reportIssueModel
        )?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                it?.let {
                    listener.onSuccess()
                }
            }, { throwable ->
                throwable?.let { handleApiError(it) }
            })
    }

    private fun handleApiError(throwable: Throwable) {
        throwable.message?.let {
            Log.e(ApiReportIssues::class.java.simpleName, "handleApiError: $it")
        }
    }
}
