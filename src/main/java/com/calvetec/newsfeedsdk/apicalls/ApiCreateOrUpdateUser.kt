package com.calvetec.newsfeedsdk.apicalls

import android.util.Log
import com.calvetec.newsfeedsdk.Constants
import com.calvetec.newsfeedsdk.FeedSdk
import com.calvetec.newsfeedsdk.apiclient.APIClient
import com.calvetec.newsfeedsdk.model.CreateUserRequest
import com.calvetec.newsfeedsdk.utils.SpUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Locale

class ApiCreateOrUpdateUser {
    private val spUtil = SpUtil.getSpUtilInstance()

    /**
     * Registers this app's user with the feed API (or updates it) and keeps the user id, the
     * JWT and the user's saved interests and languages it hands back.
     */
    fun createOrUpdateUser() {
        // The stored JWT is sent; a null one sends no Authorization header. Results arrive on the
        // main thread.
        APIClient().getApiInterface().createOrUpdateUser(
            spUtil?.getString("JWT_TOKEN"),
            CreateUserRequest(FeedSdk.appId, FeedSdk.appVersion, FeedSdk.userId, Constants.isChecked)
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                response.userId?.let {
                    // Only fields present in the response overwrite local state; a missing field
                    // keeps its old value.
                    FeedSdk.userId = it
                    spUtil?.putString("USER_ID", it)
                }
                // The new token is saved for the Authorization header of every later call.
                response.token?.let { spUtil?.putString("JWT_TOKEN", it) }
                response.interests?.let { FeedSdk.interestsList = it }
                response.languages?.let { FeedSdk.languagesList = it }
            }) { handleApiError(it) }
    }

    /** Fills the interests and languages on offer (Constants.allInterestsMap, allLanguagesMap). */
    fun getPersonalizationOptions() {
        // Interests without a keyId are dropped; a repeated key keeps the last one.
        APIClient().getApiInterface().getPersonalizationOptions(spUtil?.getString("JWT_TOKEN"))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                response.interests.forEach { interest -> interest.keyId?.let { Constants.allInterestsMap[it] = interest } }
                // Keys are lowercased with Locale.ROOT so lookups don't depend on the device
                // locale.
                response.languages.forEach { Constants.allLanguagesMap[it.id.lowercase(Locale.ROOT)] = it }
            }) { handleApiError(it) }
    }

    /** Turns the user's live-cricket notifications on or off on the feed API. */
    fun updateCricketNotification(enabled: Boolean) {
        // No request without a user id, e.g. before createOrUpdateUser has succeeded.
        val userId = FeedSdk.userId ?: return
        APIClient().getApiInterface().updateCricketNotification(spUtil?.getString("JWT_TOKEN"), userId, enabled)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }) { handleApiError(it) }
    }

    private fun handleApiError(throwable: Throwable) {
        // Errors are only logged, and a throwable without a message logs nothing.
        throwable.message?.let { Log.e(ApiCreateOrUpdateUser::class.java.simpleName, "handleApiError: $it") }
    }
}
