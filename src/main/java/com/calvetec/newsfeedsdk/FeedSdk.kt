package com.calvetec.newsfeedsdk

import android.content.Context
import android.content.Intent
import androidx.lifecycle.Lifecycle
import com.calvetec.newsfeedsdk.activity.MatchesActivity
import com.calvetec.newsfeedsdk.apicalls.ApiCreateOrUpdateUser
import com.calvetec.newsfeedsdk.model.AdsModel
import com.calvetec.newsfeedsdk.model.Interest
import com.calvetec.newsfeedsdk.model.Language
import com.calvetec.newsfeedsdk.utils.SpUtil
import java.util.Locale

/**
 * Entry point of the news-feed SDK: the host initialises it once, hands it its ad ids and
 * settings, and asks it whether a launch intent belongs to the SDK.
 */
class FeedSdk {

    companion object {
        /** Address of the feed API and of the live-score socket. */
        var baseUrl = "http://127.0.0.1:8090/"
        var socketUrl = "ws://127.0.0.1:8090/live-score"

        var appId: String? = null
        var appVersion: String? = null
        var appName: String? = null
        var userId: String? = null
        var sdkCountryCode: String? = null
        var interestsList = ArrayList<Interest>()
        /** The user's languages; Constants.selectedLanguagesMap follows them by id. */
        var languagesList = ArrayList<Language>()
            set(value) {
                field = value
                // Clearing first means a language dropped from the list leaves the map too.
                // Locale.ROOT keeps the keys independent of the device locale, so a Turkish locale
                // cannot turn "I" into a dotless "ı".
                Constants.selectedLanguagesMap.clear()
                value.forEach { Constants.selectedLanguagesMap[it.id.lowercase(Locale.ROOT)] = it }
            }
        var showAds = false
        var mAdsModel: AdsModel? = null
        var mFirebaseDynamicLink: String? = null
        var shareBody: String? = null
        private var hasPluto = false

        fun setHasPluto(hasPluto: Boolean) {
            this.hasPluto = hasPluto
        }

        /** An SDK notification opens the host with a "page" extra such as "SDK://cricketHome". */
        fun isScreenNotification(intent: Intent): Boolean =
            intent.getStringExtra("page")?.startsWith("SDK://") == true

        /** A tap on a live-match notification carries "fromLiveMatch". */
        fun fromLiveMatch(intent: Intent): Boolean = intent.getBooleanExtra("fromLiveMatch", false)

        /** True when the intent's SDK page is the given tab, e.g. "reels" for "SDK://reels". */
        fun checkFeedSdkTab(tab: String, intent: Intent): Boolean =
            intent.getStringExtra("page") == "SDK://$tab"

        /**
         * Opens the SDK screen a shared link or push names (the matches list, from a
         * "matchesMode" extra or link parameter) and says whether it did.
         */
        fun handleIntent(context: Context, intent: Intent): Boolean {
            // The extra wins over the link. An intent without data leaves the extra as the only
            // source.
            val mode = intent.getStringExtra("matchesMode") ?: intent.data?.getQueryParameter("matchesMode")
            // A null or empty mode means the intent is not the SDK's, and the host should handle
            // it itself.
            if (mode.isNullOrEmpty()) return false
            context.startActivity(Intent(context, MatchesActivity::class.java).putExtra("matchesMode", mode))
            return true
        }
    }

    /**
     * Starts the SDK for the host: its settings store, the app's name, the SDK user (created or
     * updated on the feed API, which also hands back the token) and the interests and
     * languages on offer.
     */
    fun initializeSdk(
        context: Context,
        lifecycle: Lifecycle,
        appId: String,
        appVersion: String,
        userId: String?,
        cricketNotification: Boolean
    ) {
        // The store must be initialised before getSpUtilInstance is read for the saved user id
        // below.
        SpUtil.init(context)
        FeedSdk.appId = appId
        FeedSdk.appVersion = appVersion
        // This is the label the launcher shows. If the app has no label, the package name comes
        // back instead.
        appName = context.applicationInfo.loadLabel(context.packageManager).toString()
        // A given userId wins over the stored one. A stored empty string becomes null rather than
        // an empty id.
        FeedSdk.userId = userId ?: SpUtil.getSpUtilInstance()?.getString("USER_ID")?.ifEmpty { null }
        Constants.isChecked = cricketNotification
        ApiCreateOrUpdateUser().createOrUpdateUser()
        ApiCreateOrUpdateUser().getPersonalizationOptions()
    }

    fun setAdsModel(adsModel: AdsModel) {
        mAdsModel = adsModel
    }

    fun setShowAds(showAds: Boolean) {
        FeedSdk.showAds = showAds
    }

    fun setFirebaseDynamicLink(link: String) {
        mFirebaseDynamicLink = link
    }

    fun setShareBody(body: String) {
        shareBody = body
        // The text is also stored under "SHARE_MESSAGE", so it is kept beyond this process.
        SpUtil.getSpUtilInstance()?.putString("SHARE_MESSAGE", body)
    }
}
