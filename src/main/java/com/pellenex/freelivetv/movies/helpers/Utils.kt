package com.pellenex.freelivetv.movies.helpers

import android.graphics.Color
import android.view.View
import android.view.ViewGroup

const val PACKAGE_ID = "livetv.movies.freemovies.watchtv.tvshows"

/**
 * Each key's string must stay distinct, or lookups by two keys would hit the same entry.
 */
const val GENRE = "GENRE"
const val LOGGED_IN = "LOGGED_IN"
const val RATED = "RATED"
const val CATEGORY = "CATEGORY"
const val LAUNCH_FROM_SPLASH = "LAUNCH_FROM_SPLASH"
const val EXIT_VALUE = "EXIT_VALUE"
const val EPISODE = "EPISODE"
/**
 * Keep the trailing slash so relative endpoint paths resolve under api/.
 */
const val BASE_URL = "https://api.example/api/"
const val MOVIE = "MOVIE"
const val SERIES = "SERIES"
const val LIVECHANNEL = "LIVECHANNEL"
const val OLD_MOVIES = "oldMovies"
const val REGIONAL_MOVIES = "regionalMovies"
const val LIVE_TV = "liveTv"
const val FCM_TOKEN = "FCM_TOKEN"
const val IS_FROM_DEEPLINK = "IS_FROM_DEEPLINK"
/**
 * The stored key is "IssuedAtTime", not the constant's name.
 */
const val IAT = "IssuedAtTime"

const val TOKEN = "TOKEN"
const val JWT_TOKEN = "JWT_TOKEN"
const val USER_ID = "USER_ID"
const val IP_ADDRESS = "IP_ADDRESS"
const val COUNTRY = "COUNTRY"
const val COUNTRYCODE = "COUNTRYCODE"
const val CITY = "CITY"
const val REFRESH_TOKEN = "REFRESH_TOKEN"
/**
 * A literal platform value, not a lookup key like its neighbours.
 */
const val OS_PLATFORM = "android"
const val APPVERSION = "APPVERSION"
const val ISP = "ISP"
const val PUBLISHER = "PUBLISHER"
const val POST="POST"
const val SKIP_ONBOARDING = "SKIP_ONBOARDING"
const val TIMES="TIMES"
const val CRICKET_FEED_CARD_URL = "CRICKET_FEED_CARD_URL"
const val SHOW_CRICKET_FEED_CARD = "SHOW_CRICKET_FEED_CARD"
const val DEFAULT_URL = "https://cdn.example/cards/_IPLCard.png"

const val CURRENTLIVE_VERSION_WITH_ADS = "CURRENTLIVE_VERSION_WITH_ADS"
const val SHOW_ADS_ABOVE_LIVE_VERSION = "SHOW_ADS_ABOVE_LIVE_VERSION"
const val SHOW_ADS_ABOVE_51 = "SHOW_ADS_ABOVE_51"
const val SHOW_ADS = "SHOW_ADS"
const val OTT_AVAILABLE = "OTT_AVAILABLE"
/**
 * Type codes 1 to 4 must stay distinct to tell items apart.
 */
const val TYPE_MOVIE = 1
const val TYPE_TV = 2
const val TYPE_PUB = 3
const val TYPE_POST = 4

/** Small helpers the screens and the API client share. */
class Utils {
    /**
     * The backend address: the LIVE_TV_BASE_URL pref that MenuActivity saves, when it is set,
     * else BASE_URL.
     */
    fun getBaseUrl(): String? {
        val saved = SpUtil.getInstance()?.getString("LIVE_TV_BASE_URL")
        return if (saved.isNullOrBlank()) BASE_URL else saved
    }

    /** Sets the view's width and height in pixels (-1 is MATCH_PARENT, -2 WRAP_CONTENT). */
    fun changeLayoutParams(view: View, width: Int, height: Int) {
        val params = view.layoutParams ?: ViewGroup.LayoutParams(width, height)
        params.width = width
        params.height = height
        view.layoutParams = params
    }

    /** The two colours at the given indexes (0 to 7) of the gradient palette. */
    fun getColors(first: Int, second: Int): IntArray =
        intArrayOf(Color.parseColor(GRADIENT_COLORS[first]), Color.parseColor(GRADIENT_COLORS[second]))

    /** A duration in seconds as "2h 15m", "1h" or "45m"; "" when it is not positive. */
    fun getDurationString(seconds: Int): String? {
        if (seconds <= 0) return ""
        val hours = seconds / 3600
        val minutes = seconds % 3600 / 60
        return when {
            hours == 0 -> "${minutes}m"
            minutes == 0 -> "${hours}h"
            else -> "${hours}h ${minutes}m"
        }
    }

    private companion object {
        val GRADIENT_COLORS = arrayOf(
            "#E53935", "#8E24AA", "#3949AB", "#039BE5", "#00897B", "#7CB342", "#FB8C00", "#6D4C41"
        )
    }
}
