package com.calvetec.newsfeedsdk

import android.content.Context
import android.widget.Toast
import com.calvetec.newsfeedsdk.model.Interest
import com.calvetec.newsfeedsdk.model.Language
import com.calvetec.newsfeedsdk.model.feeds.Card

/**
 * SDK-wide state shared by its screens, views and API calls.
 */
object Constants {

    /** Card types; a card's cardType is the lowercased name. */
    enum class CardType {
        /**
         * getItemViewType compares the lowercased name of each constant with cardType, so renaming
         * a constant changes which cards it matches.
         */
        TABS, CRICKET_MATCHES, CRICKET_MATCHES_LIVE, CRICKET_UPCOMING_MATCHES, CRICKET_PAST_MATCHES,
        CRICKET_POINTS_TABLE, CRICKET_PLAYER_RANKING, POPULAR_ACCOUNT, TITLE, AD, NEWS,
        LIVE_MATCHES, CRICKET_HOME, PODCAST
    }

    enum class ReactionType { LIKE, ANGRY, LAUGH, LOVE, SAD, WOW }

    object Toaster {
        fun show(context: Context, message: String) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    /** Every interest and language on offer, by key id and by lowercased language id. */
    val allInterestsMap = LinkedHashMap<String, Interest>()
    val allLanguagesMap = LinkedHashMap<String, Language>()
    /**
     * Keyed by lowercased language id. The languagesList setter in FeedSdk clears and refills this
     * map.
     */
    val selectedLanguagesMap = HashMap<String, Language>()

    /** Cards already fetched, by list ("live_matches", ...), shared between screens. */
    val cardsMap = HashMap<String, ArrayList<Card>>()

    /** Banner ad unit of the SDK's own screens; empty when the host shows none. */
    var homeBannerAd = ""
    /**
     * This holds the cricketNotification flag the host passes to initializeSdk.
     */
    var isChecked = false
    var isMuted = true
    var showLiveMatchSmall = true

    /** True when the SDK's screens carry their own banner (a banner unit is set). */
    fun checkFeedApp(): Boolean = homeBannerAd.isNotEmpty()
}
