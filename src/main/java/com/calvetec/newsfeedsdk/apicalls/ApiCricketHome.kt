/*
 * Fetches a page of the cricket home feed via RxJava and passes the response to a caller's
 * listener on the Android main thread, with the request itself on the IO scheduler. Errors are
 * only logged, so the listener never hears of a failure.
 */
package com.calvetec.newsfeedsdk.apicalls

import android.util.Log

import com.calvetec.newsfeedsdk.FeedSdk
import com.calvetec.newsfeedsdk.apiclient.APIClient
import com.calvetec.newsfeedsdk.model.CricketHomeResponse
import com.calvetec.newsfeedsdk.utils.SpUtil

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class ApiCricketHome {

    private var spUtil = SpUtil.spUtilInstance

    fun getCricketHome(
        countryCode: String,
        lang: String?,
        pageNo: Int,
        cricketHomeResponseListener: CricketHomeResponseListener
    ) {
        var langNull:String? = lang
        // An empty language string is sent as null; null or any other value passes unchanged.
        if (lang==""){
            langNull=null
        }
        var postSource:String?=null
        SpUtil.getPushIntent()?.let {
            if (it.hasExtra("page")) {
                val page = it.getStringExtra("page")
                if(page == "SDK://cricketHome") {
                    if(it.hasExtra("post_source"))
                        postSource = it.getStringExtra("post_source")!!
                }
            }
        }
        // The country falls back to "in" when FeedSdk.sdkCountryCode is null.
        APIClient().apiInterface?.getCricketHome(spUtil!!.getString("JWT_TOKEN"),
            FeedSdk.sdkCountryCode ?: "in",langNull,pageNo, postSource)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                it?.let {
                    cricketHomeResponseListener.onSuccess(it)
                }
            }) {
                it?.let { handleApiError(it) }
            }
    }

    private fun handleApiError(it: Throwable) {
        it.message?.let {
            Log.e(ApiCricketHome::class.java.simpleName, "handleApiError: $it")
        }
    }

    interface CricketHomeResponseListener {
        fun onSuccess(cricketHomeResponse: CricketHomeResponse)
    }

}
