package com.pellenex.freelivetv.movies.utills

import android.app.IntentService
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.Toast
import com.clevertap.android.sdk.CleverTapAPI
import com.pellenex.freelivetv.movies.models.Genre
import com.pellenex.freelivetv.movies.ui.HomeActivity
import com.pellenex.freelivetv.movies.ui.OttMovieDetailsActivity
import com.pellenex.freelivetv.movies.ui.OttPlatformActivity
import com.pellenex.freelivetv.movies.ui.OttSeriesDetailsActivity
import com.pellenex.freelivetv.movies.ui.Tracks.TracksActivity
import com.pellenex.freelivetv.movies.ui.WebViewActivity
import com.pellenex.freelivetv.movies.ui.dblivechannnel.DbLiveChannelActivity
import com.pellenex.freelivetv.movies.ui.dbmovies.DbMovieActivity
import com.pellenex.freelivetv.movies.ui.dbpost.DbPostActivity
import com.pellenex.freelivetv.movies.ui.dbpublisher.DbPublisherActivity
import com.pellenex.freelivetv.movies.ui.dbseries.DbSeriesActivity
import com.pellenex.freelivetv.movies.ui.favourites.FavouritesActivity
import com.pellenex.freelivetv.movies.ui.moviesbygenre.MoviesByGenreActivity
import com.pellenex.freelivetv.movies.ui.randompost.RandomPostActivity
import com.pellenex.freelivetv.movies.ui.seriesbygenre.SeriesByGenreActivity
import com.pellenex.freelivetv.movies.ui.splash.SplashActivity

/**
 * IntentService hands each incoming intent to onHandleIntent on a single worker thread, one at a
 * time, and stops itself once its queue is empty; the string passed to the superclass names that
 * worker thread.
 */
class PushNotifIntentService : IntentService("PushNotifIntentService") {


    companion object {
        /**
         * Log tag for the service's own lifecycle and error messages; the per-extra debug lines
         * below use separate "111__" tags instead.
         */
        private const val TAG = "PushNotifIntentService"
    }


    /**
     * A null intent is only logged and dropped, so no screen opens for it.
     */
    override fun onHandleIntent(intent: Intent?) {
        Log.d(TAG, "onHandleIntent")
        if (intent != null) {
            checkForNotifications(intent)
        }
    }

    private fun checkForNotifications(intent: Intent) {
        try {
            //ForDB
            val which = intent.getStringExtra("which")!!
            // url is required like which. In the *DB and YR branches it carries a record id rather
            // than a web address, and in "P" it carries a store package id.
            val url = intent.getStringExtra("url")!!
            // title is required even though only the "L" branch uses it, so a payload without it
            // drops into the Page format handler.
            val title = intent.getStringExtra("title")!!

            // ForCleverTap
            val extras = intent.getBundleExtra("extras")
            // CleverTap reporting runs only after the three required extras were read. A payload
            // that fails those reads records nothing here and is reported, if at all, by the
            // matching block in the catch, which needs "Page" to be present.
            if (extras != null) {
                val nm = extras.getString("nm")
                // Only bundles with a non-empty "nm" value are forwarded as a notification click;
                // an absent or empty "nm" skips reporting, but routing still continues.
                if (nm != null && nm.isNotEmpty()) {
                    val cleverTapDefaultInstance = CleverTapAPI.getDefaultInstance(this)
                    // Any exception here leaves the try before routing starts, so the Page format
                    // handler runs instead.
                    cleverTapDefaultInstance!!.pushNotificationClickedEvent(extras)
                }
            }


            // These debug lines run after the !! reads, so they never receive null.
            Log.d("111__which", which)
            Log.d("111__url", url)
            Log.d("111__title", title)
            // Chooses the destination by the "which" code. Codes outside the listed ones hit the
            // empty else, which throws nothing, so such a notification opens no screen and the
            // Page format is not tried either.
            when (which) {
                "L" -> {
                    // L opens the link inside the app's WebViewActivity, passing url and title
                    // through unchanged.
                    if (Foreground.get(this).isForeground) {
                        val intentLink =
                            Intent(this, WebViewActivity::class.java)
                        intentLink.putExtra("url", url)
                        intentLink.putExtra("title", title)
                        // Starting an activity from a Service context requires
                        // FLAG_ACTIVITY_NEW_TASK; without it Android rejects the launch with an
                        // exception, which here would land in the outer catch.
                        intentLink.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intentLink)
                    } else {
                        // startActivities launches both at once. The last intent ends on top and
                        // is shown, and SplashActivity sits beneath it in the back stack.
                        val intents =
                            arrayOf(
                                Intent(this, SplashActivity::class.java),
                                Intent(this, WebViewActivity::class.java),
                            )
                        intents[1].putExtra("url", url)
                        intents[1].putExtra("title", title)
                        // Only the first intent in the array gets NEW_TASK because it is the one
                        // that creates the task from this non-Activity context; the later intents
                        // are started into that task.
                        intents[0].flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivities(intents)
                    }

                }
                "P" -> {
                    if (Foreground.get(this).isForeground) {
                        try {

                            val intentPackage =
                                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$url"))
                            intentPackage.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(intentPackage)
                        } catch (anfe: ActivityNotFoundException) {
                            // Fallback for devices without a market handler. If this also finds no
                            // handler, its ActivityNotFoundException escapes to the outer catch.
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=$url")
                                ).apply {
                                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                }
                            )
                        }
                    } else {
                        // The second slot starts as null and is filled inside the try, so the
                        // catch can overwrite it with the web fallback while reusing the same
                        // SplashActivity intent.
                        val intents = arrayOf<Intent?>(
                            Intent(this, SplashActivity::class.java),
                            null,
                        )

                        try {
                            intents[1] = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=$url")
                            )
                            intents[0]!!.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            // requireNoNulls turns Array<Intent?> into the Array<Intent> that
                            // startActivities takes. It throws IllegalArgumentException if a slot
                            // is still null, which the assignment just above rules out.
                            startActivities(intents.requireNoNulls())
                        } catch (anfe: ActivityNotFoundException) {
                            intents[1] = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=$url")
                            )
                            // Setting the flag again keeps the fallback independent of how far the
                            // try got before it threw.
                            intents[0]!!.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivities(intents.requireNoNulls())
                        }

                    }
                }
                "B" -> {
                    // B hands url to whatever external app handles ACTION_VIEW for it. When
                    // nothing handles it, the user gets a Toast and no screen opens.
                    if (Foreground.get(this).isForeground) {
                        try {

                            // Uri.parse does not validate its input, so a malformed or schemeless
                            // url surfaces only as ActivityNotFoundException from the launch.
                            val intentBrowser = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            intentBrowser.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(intentBrowser)
                        } catch (nae: ActivityNotFoundException) {
                            Toast.makeText(
                                this,
                                "Unable to open the link",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    } else {

                        // Same splash-first stack as in P, but with no second address to try: a
                        // missing handler only produces the Toast.
                        val intents = arrayOf<Intent?>(
                            Intent(this, SplashActivity::class.java),
                            null,
                        )

                        try {
                            intents[1] = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            intents[0]!!.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivities(intents.requireNoNulls())

                        } catch (nae: ActivityNotFoundException) {
                            Toast.makeText(
                                this,
                                "Unable to open the link",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
                "SERIESDB" -> {

                    // SERIESDB, PUBDB, YDB, MDB and LIVEDB each open one detail screen and pass
                    // url under a screen-specific key (seriesId, pubId, postId, movieId,
                    // liveChannelId). The same foreground/background split repeats for each of
                    // them.
                    if (Foreground.get(this).isForeground) {
                        val intent1 =
                            Intent(this, DbSeriesActivity::class.java)
                        intent1.putExtra("seriesId", url)
                        intent1.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent1)
                    } else {
                        val intents =
                            arrayOf(
                                Intent(this, SplashActivity::class.java),
                                Intent(this, DbSeriesActivity::class.java),
                            )
                        // The id goes only on the second intent; SplashActivity receives no extras
                        // in this launch.
                        intents[1].putExtra("seriesId", url)
                        intents[0].flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivities(intents)
                    }

                }
                "PUBDB" -> {

                    // Publisher screen, keyed by pubId.
                    if (Foreground.get(this).isForeground) {
                        val intent1 =
                            Intent(this, DbPublisherActivity::class.java)
                        intent1.putExtra("pubId", url)
                        intent1.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent1)
                    } else {
                        val intents =
                            arrayOf(
                                Intent(this, SplashActivity::class.java),
                                Intent(this, DbPublisherActivity::class.java),
                            )
                        intents[1].putExtra("pubId", url)
                        intents[0].flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivities(intents)
                    }

                }
                "YDB" -> {

                    // YDB, like the news, lifestyle and sports detail pages of the Page format,
                    // opens DbPostActivity under the postId key.
                    if (Foreground.get(this).isForeground) {
                        val intent1 =
                            Intent(this, DbPostActivity::class.java)
                        intent1.putExtra("postId", url)
                        intent1.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent1)
                    } else {
                        val intents =
                            arrayOf(
                                Intent(this, SplashActivity::class.java),
                                Intent(this, DbPostActivity::class.java),
                            )
                        intents[1].putExtra("postId", url)
                        intents[0].flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivities(intents)
                    }

                }
                "YR" -> {

                    // YR is the only code that targets RandomPostActivity, and it passes url as
                    // videoId.
                    if (Foreground.get(this).isForeground) {
                        val intentYR =
                            Intent(this, RandomPostActivity::class.java)
                        intentYR.putExtra("videoId", url)
                        intentYR.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intentYR)
                    } else {
                        val intents =
                            arrayOf(
                                Intent(this, SplashActivity::class.java),
                                Intent(this, RandomPostActivity::class.java),
                            )
                        intents[1].putExtra("videoId", url)
                        intents[0].flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivities(intents)
                    }

                }
                "MDB" -> {

                    if (Foreground.get(this).isForeground) {
                        val intent1 =
                            Intent(this, DbMovieActivity::class.java)
                        intent1.putExtra("movieId", url)
                        intent1.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent1)
                    } else {
                        val intents =
                            arrayOf(
                                Intent(this, SplashActivity::class.java),
                                Intent(this, DbMovieActivity::class.java),
                            )
                        intents[1].putExtra("movieId", url)
                        intents[0].flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivities(intents)
                    }

                }
                "LIVEDB" -> {

                    // Live channel screen, keyed by liveChannelId.
                    if (Foreground.get(this).isForeground) {
                        val intent1 =
                            Intent(this, DbLiveChannelActivity::class.java)
                        intent1.putExtra("liveChannelId", url)
                        intent1.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent1)
                    } else {
                        val intents =
                            arrayOf(
                                Intent(this, SplashActivity::class.java),
                                Intent(this, DbLiveChannelActivity::class.java),
                            )
                        intents[1].putExtra("liveChannelId", url)
                        intents[0].flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivities(intents)
                    }

                }
                else -> {

                }
            }
        } catch (e: Exception) {
            // Entered on any exception from the first format, not only on missing extras. The log
            // records which exception it was, and then the Page format is tried on the same
            // intent.
            Log.e(TAG, "checkForNotifications: $e")
            try {
                // Page is the only required key in this format. Without it the !! throws into the
                // inner catch, which prints the trace and ends handling with no screen opened.
                val page = intent.getStringExtra("Page")!!
                // The other four extras are optional and are defaulted to empty strings below, so
                // the branches can pass them straight into extras without null checks.
                var titleId = intent.getStringExtra("title_id")
                var type = intent.getStringExtra("type")
                var url = intent.getStringExtra("url")
                var platformId = intent.getStringExtra("platform_id")

                // ForCleverTap
                val extras = intent.getBundleExtra("extras")
                // Same CleverTap click rule as in the first format, reached only when Page is
                // present.
                if (extras != null) {
                    val nm = extras.getString("nm")
                    if (nm != null && nm.isNotEmpty()) {
                        val cleverTapDefaultInstance = CleverTapAPI.getDefaultInstance(this)
                        cleverTapDefaultInstance!!.pushNotificationClickedEvent(extras)
                    }
                }

                // Example: a payload with Page and title_id but no type leaves type = "", and the
                // type == "movie" checks below then treat it as a series.
                titleId = titleId ?: ""
                type = type ?: ""
                url = url ?: ""
                platformId = platformId ?: ""

                // Only page, titleId and type are logged; url and platformId are not.
                Log.d("111__page", page)
                Log.d("111__titleId", titleId)
                Log.d("111__type", type)
                when (page) {

                    "LiveTV://OTT" -> {

                            // List pages open HomeActivity on a fixed "TAB" index. OTT=3,
                            // movies=1, tvshows=2, music=5, news=7, lifestyle=8, sports=9,
                            // favourite=0, search=0.
                            if (Foreground.get(this).isForeground) {
                                // Foreground case for list pages: HomeActivity is started directly
                                // with the tab index under "TAB".
                                val intentHome =
                                    Intent(this, HomeActivity::class.java)
                                    intentHome.putExtra(
                                        "TAB",
                                        3
                                    )
                                intentHome.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                startActivity(intentHome)
                            } else {
                                // Background case for list pages: only SplashActivity is started,
                                // carrying the raw page string under "Page". No HomeActivity
                                // intent or TAB value is built here, unlike the detail pages,
                                // which stack their target behind the splash.
                                val intentSplash =
                                    Intent(this, SplashActivity::class.java)
                                intentSplash.putExtra("Page", page)
                                intentSplash.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                startActivity(intentSplash)
                            }

                    }

                    "LiveTV://movies" -> {

                            // Same foreground/background split as the OTT page; across these list
                            // pages only the TAB value changes.
                            if (Foreground.get(this).isForeground) {
                                val intentHome =
                                    Intent(this, HomeActivity::class.java)
                                intentHome.putExtra("TAB", 1)
                                intentHome.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                startActivity(intentHome)
                            } else {
                                val intentSplash =
                                    Intent(this, SplashActivity::class.java)
                                intentSplash.putExtra("Page", page)
                                intentSplash.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                startActivity(intentSplash)
                            }

                    }
                    "LiveTV://tvshows" -> {

                            if (Foreground.get(this).isForeground) {
                                val intentHome =
                                    Intent(this, HomeActivity::class.java)
                                intentHome.putExtra("TAB", 2)
                                intentHome.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                startActivity(intentHome)
                            } else {
                                val intentSplash =
                                    Intent(this, SplashActivity::class.java)
                                intentSplash.putExtra("Page", page)
                                intentSplash.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                startActivity(intentSplash)
                            }

                    }
                    "LiveTV://music" -> {
                        // Music list page, using the same two-way pattern.
                        if (Foreground.get(this).isForeground) {
                            val intentHome =
                                Intent(this, HomeActivity::class.java)
                            intentHome.putExtra("TAB", 5)
                            intentHome.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(intentHome)
                        } else {
                            val intentSplash =
                                Intent(this, SplashActivity::class.java)
                            intentSplash.putExtra("Page", page)
                            intentSplash.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(intentSplash)
                        }
                    }
                    "LiveTV://news" -> {

                            if (Foreground.get(this).isForeground) {
                                val intentHome =
                                    Intent(this, HomeActivity::class.java)
                                intentHome.putExtra("TAB", 7)
                                intentHome.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                startActivity(intentHome)
                            } else {
                                val intentSplash =
                                    Intent(this, SplashActivity::class.java)
                                intentSplash.putExtra("Page", page)
                                intentSplash.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                startActivity(intentSplash)
                            }

                    }
                    "LiveTV://lifestyle" -> {

                            if (Foreground.get(this).isForeground) {
                                val intentHome =
                                    Intent(this, HomeActivity::class.java)
                                intentHome.putExtra("TAB", 8)
                                intentHome.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                startActivity(intentHome)
                            } else {
                                val intentSplash =
                                    Intent(this, SplashActivity::class.java)
                                intentSplash.putExtra("Page", page)
                                intentSplash.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                startActivity(intentSplash)
                            }

                    }
                    "LiveTV://sports" -> {
                            if (Foreground.get(this).isForeground) {
                                val intentHome =
                                    Intent(this, HomeActivity::class.java)
                                intentHome.putExtra("TAB", 9)
                                intentHome.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                startActivity(intentHome)
                            } else {
                                val intentSplash =
                                    Intent(this, SplashActivity::class.java)
                                intentSplash.putExtra("Page", page)
                                intentSplash.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                startActivity(intentSplash)
                            }

                    }

                    "LiveTV://favourite" -> {
                            // favourite and search both use TAB 0, so in the foreground they land
                            // on the same tab; in the background only the Page string handed to
                            // SplashActivity tells them apart.
                            if (Foreground.get(this).isForeground) {
                                val intentHome =
                                    Intent(this, HomeActivity::class.java)
                                intentHome.putExtra("TAB", 0)
                                intentHome.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                startActivity(intentHome)
                            } else {
                                val intentSplash =
                                    Intent(this, SplashActivity::class.java)
                                intentSplash.putExtra("Page", page)
                                intentSplash.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                startActivity(intentSplash)
                            }

                    }

                    "LiveTV://search" -> {
                            if (Foreground.get(this).isForeground) {
                                val intentHome =
                                    Intent(this, HomeActivity::class.java)
                                intentHome.putExtra("TAB", 0)
                                intentHome.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                startActivity(intentHome)
                            } else {
                                val intentSplash =
                                    Intent(this, SplashActivity::class.java)
                                intentSplash.putExtra("Page", page)
                                intentSplash.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                startActivity(intentSplash)
                            }

                    }

                    "LiveTV://Movie_Player" -> {

                        // Detail pages use title_id as the record id. It may be "" when title_id
                        // was absent, and that empty id is still passed on.
                        if (Foreground.get(this).isForeground) {
                            val intentMoives =
                                Intent(this, DbMovieActivity::class.java)
                            intentMoives.putExtra("movieId", titleId)
                            intentMoives.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(intentMoives)
                        } else {
                            // Same splash-below-target stack as in the first format, so Back from
                            // the detail screen returns to SplashActivity.
                            val intents =
                                arrayOf(
                                    Intent(this, SplashActivity::class.java),
                                    Intent(this, DbMovieActivity::class.java),
                                )
                            intents[1].putExtra("movieId", titleId)
                            intents[0].flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivities(intents)
                        }

                    }
                    "LiveTV://tv_detail" -> {

                        // Series detail, using the same DbSeriesActivity and seriesId key as
                        // SERIESDB.
                        if (Foreground.get(this).isForeground) {
                            val intentSeries =
                                Intent(this, DbSeriesActivity::class.java)
                            intentSeries.putExtra("seriesId", titleId)
                            intentSeries.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(intentSeries)
                        } else {
                            val intents =
                                arrayOf(
                                    Intent(this, SplashActivity::class.java),
                                    Intent(this, DbSeriesActivity::class.java),
                                )
                            intents[1].putExtra("seriesId", titleId)
                            intents[0].flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivities(intents)
                        }

                    }
                    "LiveTV://news_detail" -> {

                        // news_detail, lifestyle_detail and sports_detail are handled identically:
                        // DbPostActivity with postId = title_id.
                        if (Foreground.get(this).isForeground) {
                            val intentNews =
                                Intent(this, DbPostActivity::class.java)
                            intentNews.putExtra("postId", titleId)
                            intentNews.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(intentNews)
                        } else {
                            val intents =
                                arrayOf(
                                    Intent(this, SplashActivity::class.java),
                                    Intent(this, DbPostActivity::class.java),
                                )
                            intents[1].putExtra("postId", titleId)
                            intents[0].flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivities(intents)
                        }

                    }
                    "LiveTV://lifestyle_detail" -> {

                        if (Foreground.get(this).isForeground) {
                            val intentNews =
                                Intent(this, DbPostActivity::class.java)
                            intentNews.putExtra("postId", titleId)
                            intentNews.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(intentNews)
                        } else {
                            val intents =
                                arrayOf(
                                    Intent(this, SplashActivity::class.java),
                                    Intent(this, DbPostActivity::class.java),
                                )
                            intents[1].putExtra("postId", titleId)
                            intents[0].flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivities(intents)
                        }

                    }
                    "LiveTV://sports_detail" -> {

                        if (Foreground.get(this).isForeground) {
                            val intentNews =
                                Intent(this, DbPostActivity::class.java)
                            intentNews.putExtra("postId", titleId)
                            intentNews.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(intentNews)
                        } else {
                            val intents =
                                arrayOf(
                                    Intent(this, SplashActivity::class.java),
                                    Intent(this, DbPostActivity::class.java),
                                )
                            intents[1].putExtra("postId", titleId)
                            intents[0].flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivities(intents)
                        }

                    }
                    "LiveTV://Music_Player" -> {

                        // The music player page opens TracksActivity with title_id as playlistId.
                        if (Foreground.get(this).isForeground) {
                            val intentMusic =
                                Intent(this, TracksActivity::class.java)
                            intentMusic.putExtra("playlistId", titleId)
                            intentMusic.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(intentMusic)
                        } else {
                            val intents =
                                arrayOf(
                                    Intent(this, SplashActivity::class.java),
                                    Intent(this, TracksActivity::class.java),
                                )
                            intents[1].putExtra("playlistId", titleId)
                            intents[0].flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivities(intents)
                        }

                    }
                    "LiveTV://favourites" -> {

                        if (Foreground.get(this).isForeground) {
                            val intentFavourite =
                                Intent(this, FavouritesActivity::class.java)
                            intentFavourite.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(intentFavourite)
                        } else {
                            val intents =
                                arrayOf(
                                    Intent(this, SplashActivity::class.java),
                                    Intent(this, FavouritesActivity::class.java),
                                )
                            intents[0].flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivities(intents)
                        }

                    }
                    "LiveTV://ott_platform_popular" -> {

                        // Opens the movie list only when type is exactly "movie"; any other value,
                        // including the "" default, opens the series list.
                        if (Foreground.get(this).isForeground) {
                            if (type == "movie") {
                                val intentMovieGenre =
                                    Intent(this, MoviesByGenreActivity::class.java)

                                    // ott_genre_name is the fixed marker "platformX" here, while
                                    // ott_platform_name carries title_id and ott_platform_id
                                    // carries platform_id. The ott_platform_genre_detail page
                                    // instead puts title_id in ott_genre_name and sends no
                                    // platform name.
                                    intentMovieGenre.putExtra("ott_genre_name", "platformX")
                                intentMovieGenre.putExtra("ott_platform_name", titleId)
                                intentMovieGenre.putExtra("ott_platform_id", platformId)
                                    intentMovieGenre.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    startActivity(intentMovieGenre)

                            } else {
                                val intentSeriesGenre =
                                    Intent(this, SeriesByGenreActivity::class.java)

                                    intentSeriesGenre.putExtra("ott_genre_name", "platformX")
                                intentSeriesGenre.putExtra("ott_platform_name", titleId)
                                intentSeriesGenre.putExtra("ott_platform_id", platformId)
                                    intentSeriesGenre.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    startActivity(intentSeriesGenre)

                            }
                        } else {
                            if (type == "movie") {

                                // Background variant: the same three extras go on the second
                                // intent only, with SplashActivity beneath it.
                                val intents = arrayOf(
                                    Intent(this, SplashActivity::class.java),
                                    Intent(this, MoviesByGenreActivity::class.java)
                                )
                                intents[1].putExtra("ott_genre_name", "platformX")
                                intents[1].putExtra("ott_platform_name", titleId)
                                intents[1].putExtra("ott_platform_id", platformId)
                                intents[0].flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                startActivities(intents)


                            } else {

                                val intents = arrayOf(
                                    Intent(this, SplashActivity::class.java),
                                    Intent(this, SeriesByGenreActivity::class.java)
                                )
                                intents[1].putExtra("ott_genre_name", "platformX")
                                intents[1].putExtra("ott_platform_name", titleId)
                                intents[1].putExtra("ott_platform_id", platformId)
                                intents[0].flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                startActivities(intents)

                            }
                        }

                    }

                    "LiveTV://genre_detail" -> {

                        if (Foreground.get(this).isForeground) {
                            if (type == "movie") {
                                val intentMovieGenre =
                                    Intent(this, MoviesByGenreActivity::class.java)

                                    // Builds a Genre whose second constructor argument is
                                    // title_id, with null, 0.0 and null for the rest. putExtra
                                    // accepts it only because Genre is Parcelable or Serializable.
                                    intentMovieGenre.putExtra(
                                        "GENRE", Genre(null, titleId, 0.0, null)
                                    )
                                    intentMovieGenre.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    startActivity(intentMovieGenre)

                            } else {
                                val intentSeriesGenre =
                                    Intent(this, SeriesByGenreActivity::class.java)

                                    intentSeriesGenre.putExtra(
                                        "GENRE", Genre(null, titleId, 0.0, null)
                                    )
                                    intentSeriesGenre.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    startActivity(intentSeriesGenre)

                            }
                        } else {
                            if (type == "movie") {

                                val intents = arrayOf(
                                    Intent(this, SplashActivity::class.java),
                                    Intent(this, MoviesByGenreActivity::class.java)
                                )
                                // Same Genre construction as the foreground branch, built before
                                // being attached to the second intent.
                                val genre = Genre(null, titleId, 0.0, null)
                                intents[1].putExtra("GENRE", genre)
                                intents[0].flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                startActivities(intents)

                            } else {

                                val intents = arrayOf(
                                    Intent(this, SplashActivity::class.java),
                                    Intent(this, SeriesByGenreActivity::class.java)
                                )
                                val genre = Genre(null, titleId, 0.0, null)
                                intents[1].putExtra("GENRE", genre)
                                intents[0].flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                startActivities(intents)

                            }
                        }


                    }
                    "LiveTV://ott_platform_genre_detail" -> {

                        if (Foreground.get(this).isForeground) {
                            if (type == "movie") {
                                val intentMovieGenre =
                                    Intent(this, MoviesByGenreActivity::class.java)

                                    // Here title_id is the genre name and platform_id the
                                    // platform, and no ott_platform_name extra is sent.
                                    intentMovieGenre.putExtra("ott_genre_name", titleId)
                                intentMovieGenre.putExtra("ott_platform_id", platformId)
                                    intentMovieGenre.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    startActivity(intentMovieGenre)

                            } else {
                                val intentSeriesGenre =
                                    Intent(this, SeriesByGenreActivity::class.java)

                                    intentSeriesGenre.putExtra("ott_genre_name", titleId)
                                intentSeriesGenre.putExtra("ott_platform_id", platformId)
                                    intentSeriesGenre.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    startActivity(intentSeriesGenre)

                            }
                        } else {
                            if (type == "movie") {

                                val intents = arrayOf(
                                    Intent(this, SplashActivity::class.java),
                                    Intent(this, MoviesByGenreActivity::class.java)
                                )
                                intents[1].putExtra("ott_genre_name", titleId)
                                intents[1].putExtra("ott_platform_id", platformId)
                                intents[0].flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                startActivities(intents)


                            } else {
                                val intents = arrayOf(
                                    Intent(this, SplashActivity::class.java),
                                    Intent(this, SeriesByGenreActivity::class.java)
                                )
                                intents[1].putExtra("ott_genre_name", titleId)
                                intents[1].putExtra("ott_platform_id", platformId)
                                intents[0].flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                startActivities(intents)

                            }
                        }


                    }
                    "LiveTV://platform_detail" -> {

                        if (Foreground.get(this).isForeground) {
                            val intentPlatform =
                                Intent(this, OttPlatformActivity::class.java)
                            // platform_detail gives the extras other meanings: title_id becomes
                            // the platform id, type the platform name and url the platform
                            // address. Example: title_id "8", type "Name" and no url give
                            // ott_platform_id "8", ott_platform_name "Name" and ott_platform_url
                            // "".
                            intentPlatform.putExtra("ott_platform_id", titleId)
                            intentPlatform.putExtra("ott_platform_name", type)
                            intentPlatform.putExtra("ott_platform_url", url)
                            intentPlatform.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(intentPlatform)
                        } else {
                            val intents =
                                arrayOf(
                                    Intent(this, SplashActivity::class.java),
                                    Intent(this, OttPlatformActivity::class.java),
                                )
                            intents[1].putExtra("ott_platform_id", titleId)
                            intents[1].putExtra("ott_platform_name", type)
                            intents[1].putExtra("ott_platform_url", url)
                            intents[0].flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivities(intents)
                        }

                    }
                    "LiveTV://OTT_Detail" -> {

                        if (Foreground.get(this).isForeground) {
                            // Same exact "movie" test on type as the list pages, but it leads to
                            // the OTT detail screens; any other type opens the series details.
                            if (type == "movie") {
                                val intentMovie =
                                    Intent(this, OttMovieDetailsActivity::class.java)
                                intentMovie.putExtra("ott_movie_id", titleId)
                                // The name extra is sent empty; only the id comes from the
                                // notification.
                                intentMovie.putExtra("ott_movie_name", "")
                                intentMovie.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                startActivity(intentMovie)
                            } else {
                                val intentSeries =
                                    Intent(this, OttSeriesDetailsActivity::class.java)
                                intentSeries.putExtra("ott_series_id", titleId)
                                intentSeries.putExtra("ott_series_name", "")
                                intentSeries.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                startActivity(intentSeries)
                            }
                        } else {
                            // Background variant of the OTT detail launch, with SplashActivity
                            // beneath the chosen details screen.
                            if (type == "movie") {
                                val intents =
                                    arrayOf(
                                        Intent(this, SplashActivity::class.java),
                                        Intent(this, OttMovieDetailsActivity::class.java),
                                    )
                                intents[1].putExtra("ott_movie_id", titleId)
                                intents[1].putExtra("ott_movie_name", "")
                                intents[0].flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                startActivities(intents)
                            } else {
                                val intents =
                                    arrayOf(
                                        Intent(this, SplashActivity::class.java),
                                        Intent(this, OttSeriesDetailsActivity::class.java),
                                    )
                                intents[1].putExtra("ott_series_id", titleId)
                                intents[1].putExtra("ott_series_name", "")
                                intents[0].flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                startActivities(intents)
                            }
                        }

                    }

                    else -> {
                        // Unknown page: just open the app
                        val intent = Intent(
                            this,
                            SplashActivity::class.java
                        )
                        // An unmatched Page value still brings the app up through SplashActivity
                        // with no extras. The local intent shadows the method parameter inside
                        // this branch.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    }
                }

            } catch (e: Exception) {
                // Any failure in the Page format, including a missing Page, is printed and
                // swallowed. The service then moves on to its next queued intent with no further
                // attempt for this one.
                e.printStackTrace()
            }
        }
    }


}
