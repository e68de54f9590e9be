package com.pellenex.freelivetv.movies;

/**
 * Build constants of the live-TV build, in the form the Android build generates them. FLAVOR picks
 * the home pager layout and the push topic; APPLICATION_ID is the store package the backend knows
 * (PACKAGE_ID in helpers/Utils.kt); VERSION_CODE and VERSION_NAME are the values the code already
 * sends as literals (64 and "1.2.42" to the feed SDK).
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "livetv.movies.freemovies.watchtv.tvshows";
    public static final String FLAVOR = "liveTv";
    public static final int VERSION_CODE = 64;
    public static final String VERSION_NAME = "1.2.42";

    private BuildConfig() {
    }
}
