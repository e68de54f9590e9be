/*
 * Sends a user's chosen interests and languages to the backend as comma-separated id strings. The
 * request runs on an IO thread with the stored JWT token. The result reaches an
 * UpdatePersonalizationListener on the main thread.
 */
package com.calvetec.newsfeedsdk.apicalls

import android.util.Log

import com.calvetec.newsfeedsdk.apiclient.APIClient
import com.calvetec.newsfeedsdk.model.Interest
import com.calvetec.newsfeedsdk.model.Language
import com.calvetec.newsfeedsdk.model.UpdateUserPersonalizationRequest
import com.calvetec.newsfeedsdk.utils.SpUtil

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class ApiUpdateUserPersonalization {
    private var spUtil: SpUtil?= SpUtil.getSpUtilInstance()
    interface UpdatePersonalizationListener {
        fun onSuccess()
        fun onFailure()
    }

    fun updateUserPersonalization(
        userId:String,
        interestsList: ArrayList<Interest>,
        languageList: ArrayList<Language>,
        updatePersonalizationListener: UpdatePersonalizationListener) {

        // Joins the keyId values with commas and leaves no trailing comma. For example, keyIds 4,
        // 9 and 12 give "4,9,12".
        var interestsSelected = ""
        for (itr in interestsList.withIndex())
            if (itr.index < interestsList.size - 1) interestsSelected += "${itr.value.keyId},"
            else interestsSelected += itr.value.keyId

        // Language ids are joined the same way, so a single language gives just its id with no
        // comma.
        var languagesSelected = ""
        for (itr in languageList.withIndex())
            if (itr.index < languageList.size - 1) languagesSelected += "${itr.value.id},"
            else languagesSelected += itr.value.id

        // An empty list leaves its string empty, and that field is then sent as null instead.
        val updateUserPersonalizationRequest = UpdateUserPersonalizationRequest(
            userPreferences = if(interestsSelected == "") null else interestsSelected,
            userLanguagePreferences = if(languagesSelected == "") null else languagesSelected)

        val client = APIClient()
        // If apiInterface is null, the call is skipped and neither callback fires. A null response
        // value also fires neither callback.
        client.apiInterface?.updateUser(
            spUtil!!.getString("JWT_TOKEN"),
            userId,updateUserPersonalizationRequest)
            ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
                { value: String? ->
                    if (value != null) {
                        //On Success
                        updatePersonalizationListener.onSuccess()

                    }
                }, { throwable: Throwable? ->
                    //On Failure
                    if (throwable != null) {
                        // This failure branch calls onFailure without logging the error.
                        updatePersonalizationListener.onFailure()

                    }
                }
            )
    }

    private fun handleApiError(throwable: Throwable) {
        throwable.message?.let { Log.e(ApiUpdateUserPersonalization::class.java.simpleName, "handleApiError: $it") }
    }

}
