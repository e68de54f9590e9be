package com.pellenex.freelivetv.movies.helpers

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
