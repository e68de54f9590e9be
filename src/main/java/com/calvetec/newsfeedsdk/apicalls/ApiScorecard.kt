/*
 * Fetches either a scorecard or commentary for a match file and hands the parsed result to a
 * ScoreCardResponseListener on the main thread. The tab value decides which of the two calls is
 * made. Both requests send the stored JWT token and one language chosen by getLanguages. The API
 * interface, the observables and the last results live in file-level variables. Every call shares
 * them, so each new call overwrites them.
 */
package com.calvetec.newsfeedsdk.apicalls

import android.util.Log

import com.calvetec.newsfeedsdk.Constants
import com.calvetec.newsfeedsdk.apiclient.APIClient
import com.calvetec.newsfeedsdk.apiclient.ApiInterface
import com.calvetec.newsfeedsdk.model.commentary.CommentaryData
import com.calvetec.newsfeedsdk.model.scorecard.ScoreCardData
import com.calvetec.newsfeedsdk.utils.SpUtil

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * These are reassigned on every getScorecard call, so they hold only the most recent request and
 * result.
 */
private var apiInterface: ApiInterface? = null
private var scoreCardObservable: Observable<ScoreCardData>? = null
private var scoreCardData: ScoreCardData? = null
private var commentaryObservable: Observable<CommentaryData>? = null
private var commentaryDatum: CommentaryData? = null

fun getScorecard(
    scoreCardResponseListener: ScoreCardResponseListener,
    fileName: String,
    tab: String,
    postSource: String,
    innings: Int = 0,
    over: Int = 0
) {

    // Only these four codes can be requested besides the English fallback. getLanguages keeps only
    // the ones present in the selected-languages map.
    val languages = listOf("hi", "ta", "te", "bn")
    apiInterface = APIClient().apiInterface

    // Any tab other than exactly "scorecard" goes to the commentary branch. Only that branch uses
    // innings and over, and both default to 0.
    if (tab == "scorecard") {
        try {
            scoreCardObservable = apiInterface!!.getScoreCard(
                SpUtil.getSpUtilInstance()!!.getString("JWT_TOKEN"),
                fileName,
                tab,
                postSource,
                getLanguages(languages)
            )
            // A request error is only logged under the tag "Failure". The listener is never told,
            // so the caller gets no signal of the failure.
            scoreCardObservable?.subscribeOn(Schedulers.newThread())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ scoreCardData1: ScoreCardData ->
                    scoreCardData = scoreCardData1
                    scoreCardResponseListener.onSuccess(scoreCardData1)
                }) { throwable: Throwable ->
                    Log.d("Failure", throwable.message.toString())
                }
        } catch (e: Exception) {
            // This catch covers exceptions thrown while building the call, such as a null API
            // interface or a null SpUtil instance hitting !!. It does not cover errors delivered
            // later through the stream.
            e.printStackTrace()
        }
    } else {
        try {
            commentaryObservable = apiInterface!!.getCommentary(
                SpUtil.getSpUtilInstance()!!.getString("JWT_TOKEN"),
                fileName,
                tab,
                innings,
                over,
                postSource,
                getLanguages(languages)
            )
            commentaryObservable?.subscribeOn(Schedulers.newThread())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ commentaryData: CommentaryData ->
                    commentaryDatum = commentaryData
                    scoreCardResponseListener.onCommentarySuccess(commentaryData)
                }) { throwable: Throwable ->
                    Log.d("Failure", throwable.message.toString())
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/**
 * Returns one language chosen at random from those in maxLanguages that are keys of
 * Constants.selectedLanguagesMap, or "en" when none are. For example, if only "hi" and "bn" are
 * selected, each call returns "hi" or "bn", and repeated calls may differ.
 */
fun getLanguages(maxLanguages: List<String>): String {
    val languages = arrayListOf<String>()
    for (lang in maxLanguages){
        if (Constants.selectedLanguagesMap.containsKey(lang))
            languages.add(lang)
    }
    return if (languages.isEmpty()) {
        "en"
    } else {
        languages.random()
    }
}
