/*
 * Shows a horizontal-style list of poster tiles for either movies or series, chosen by which list
 * is non-null, with the movie list taking precedence when both are given. The adapter decides the
 * row count and the list offset. The inner view holder loads each poster through Glide, sets a
 * platform badge and attaches a click handler. A click opens a details screen through the private
 * open methods and then logs an analytics event. When isPopular is false the first element of the
 * list is never shown, because the count is reduced by one and each position is shifted forward by
 * one.
 */
package com.pellenex.freelivetv.movies.adapters

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.perf.FirebasePerformance
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.analytics.AnalyticsManager
import com.pellenex.freelivetv.movies.models.newmoviserresponse.MoviesModel
import com.pellenex.freelivetv.movies.models.newmoviserresponse.SeriesModel
import com.pellenex.freelivetv.movies.ui.moviedetails.MovieDetailsActivityNew
import com.pellenex.freelivetv.movies.ui.tvdetails.TvDetailsActivityNew
import com.pellenex.freelivetv.movies.ui.ytmovies.YtMovieActivityNew
import kotlinx.android.synthetic.main.item_popular_movies.view.*

class MovSeriesAdapter(
    var context: Activity,
    var movieByGenreList: List<MoviesModel>?,
    var seriesByGenreList: List<SeriesModel>?,
    var isPopular: Boolean
) :
    RecyclerView.Adapter<MovSeriesAdapter.MovSeriesViewHolder>() {

    // Log tag used for the per-item debug output in both bind methods.
    val TAG = "MovSeriesAdapter"

    // Inner class so the bind code can reach the adapter's context and its private navigation
    // methods. The same layout serves movie and series rows, so one holder type fills either kind.
    inner class MovSeriesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindMovieItem(movieByGenre: MoviesModel) {
            Log.e(TAG, "bindItem:" + movieByGenre.movieId)
            Log.e(TAG, "bindItem:" + movieByGenre.platform)
            Log.e(TAG, "bindItem:" + movieByGenre.posterLink)
            Log.e(TAG, "bindItem:" + movieByGenre.title)
            // DiskCacheStrategy.ALL keeps both the downloaded source and the decoded result on
            // disk, so scrolling back to a row reloads from disk instead of the network.
            val requestOptions = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)

            // Lets the image be clipped to the view's outline shape, so the poster does not draw
            // outside that shape.
            itemView.thumbnailIv.clipToOutline = true
            // Any failure while starting the image load is only printed, so a single bad row does
            // not crash the list.
            try {
                // Glide.with(Activity) binds the request to that activity's lifecycle. While the
                // activity is finishing, the application context is used instead, so the load is
                // not bound to the closing screen.
                if (context.isFinishing) {
                    // The small thumbnail request runs alongside the large one and is displayed
                    // until the large image is ready.
                    Glide.with(context.applicationContext)
                        .load(movieByGenre.largeThumbnail)
                        .apply(requestOptions)
                        .thumbnail(
                            Glide.with(context.applicationContext)
                                .load(movieByGenre.smallThumbnail)
                                .apply(requestOptions)
                        )
                        .into(itemView.thumbnailIv)
                    Log.d("666__","MovSer Mov Adapter 1")
                } else {
                    // The trace is started and stopped around the request setup. Glide's into()
                    // returns before the image has loaded, so the trace covers only the enqueueing
                    // of the request.
                    val myTrace = FirebasePerformance.getInstance().newTrace("test_movies_trace")
                    //Add a custom metric
                    myTrace.start()
                    myTrace.incrementMetric("test_movies_trace_hit", 1)
                    Glide.with(context)
                        .load(movieByGenre.largeThumbnail)
                        .apply(requestOptions)
                        .thumbnail(
                            Glide.with(context)
                                .load(movieByGenre.smallThumbnail)
                                .apply(requestOptions)
                        )
                        .into(itemView.thumbnailIv)
                    myTrace.stop()
                    Log.d("666__","MovSer Mov Adapter 2")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // A listener is set on every bind, so a recycled row always replaces the handler left
            // by its previous item.
            itemView.setOnClickListener {
                try {
                    // Items with an empty movieId stay inert: the tap neither navigates nor logs
                    // anything.
                    if (movieByGenre.movieId.isNotEmpty()) {
                        // Navigation starts before the analytics bundle is built. An exception
                        // while logging therefore still leaves the details screen opened.
                        openMovieDetailsActivity(movieByGenre)
                        val nbundle = Bundle()
                        nbundle.putString("selection_name", movieByGenre.title)
                        nbundle.putString("titleId", movieByGenre.movieId)
                        nbundle.putString("imgLink", movieByGenre.posterLink)
                        // firstOrNull gives null when tags is empty, so an item with no tags is
                        // still logged rather than throwing.
                        nbundle.putString("genreName", movieByGenre.tags.firstOrNull())
                        nbundle.putString("click_type", "Title")
                        nbundle.putString("section_clicked", movieByGenre.genreName)
                        nbundle.putString("Platform", movieByGenre.platform)
                        AnalyticsManager.logEvent("Movies", nbundle, false)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Matching is exact and case-sensitive. For example, "TubiTv" matches but "tubitv"
            // falls to the default badge. Every branch sets an image, so a recycled row never
            // keeps the previous item's icon.
            when (movieByGenre.platform) {
                "youtube" -> {
                    itemView.sourceIv.setImageResource(R.drawable.plat_youtube)
                }

                "xumo" -> {
                    itemView.sourceIv.setImageResource(R.drawable.plat_xumo)
                }

                "mxplayer" -> {
                    itemView.sourceIv.setImageResource(R.drawable.ic_mx_palyer)
                }

                "TubiTv" -> {
                    itemView.sourceIv.setImageResource(R.drawable.plat_tubi)
                }

                "popcornflix" -> {
                    itemView.sourceIv.setImageResource(R.drawable.plat_popcorn)
                }

                "discoveryplus" -> {
                    itemView.sourceIv.setImageResource(R.drawable.plat_discovery_plus)
                }

                else -> {
                    itemView.sourceIv.setImageResource(R.drawable.plat_new)
                }
            }

        }

        /**
         * Mirrors bindMovieItem for series. It uses seriesId, its own trace name and the "TV
         * Shows" analytics category, and navigates to the series details screen.
         */
        fun bindSeriesItem(seriesByGenre: SeriesModel) {
            Log.e(TAG, "bindItem:" + seriesByGenre.seriesId)
            Log.e(TAG, "bindItem:" + seriesByGenre.platform)
            Log.e(TAG, "bindItem:" + seriesByGenre.posterLink)
            Log.e(TAG, "bindItem:" + seriesByGenre.title)
            val requestOptions = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)

            itemView.thumbnailIv.clipToOutline = true
            try {
                // The same lifecycle choice as for movies: use the application context while the
                // activity is finishing.
                if (context.isFinishing) {
                    Glide.with(context.applicationContext)
                        .load(seriesByGenre.largeThumbnail)
                        .apply(requestOptions)
                        .thumbnail(
                            Glide.with(context.applicationContext)
                                .load(seriesByGenre.smallThumbnail)
                                .apply(requestOptions)
                        )
                        .into(itemView.thumbnailIv)
                    Log.d("666__","MovSer Ser Adapter 1")
                } else {
                    // Like the movie trace, this covers only the setup of the Glide request, not
                    // the completed download.
                    val myTrace = FirebasePerformance.getInstance().newTrace("test_series_trace")

                    //Add a custom metric
                    myTrace.start()
                    myTrace.incrementMetric("test_movies_trace_hit", 1)

                    Glide.with(context)
                        .load(seriesByGenre.largeThumbnail)
                        .apply(requestOptions)
                        .thumbnail(
                            Glide.with(context)
                                .load(seriesByGenre.smallThumbnail)
                                .apply(requestOptions)
                        )
                        .into(itemView.thumbnailIv)
                    myTrace.stop()
                    Log.d("666__","MovSer Ser Adapter 2")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            itemView.setOnClickListener {
                try {
                    // Series without an id are not clickable in effect: nothing opens and nothing
                    // is logged.
                    if (seriesByGenre.seriesId.isNotEmpty()) {
                        openSeriesDetailsActivity(seriesByGenre)
                        val nbundle = Bundle()
                        nbundle.putString("selection_name", seriesByGenre.title)
                        nbundle.putString("titleId", seriesByGenre.seriesId)
                        nbundle.putString("imgLink", seriesByGenre.posterLink)
                        nbundle.putString("genreName", seriesByGenre.tags.firstOrNull())
                        nbundle.putString("click_type", "Title")
                        nbundle.putString("section_clicked", seriesByGenre.genreName)
                        nbundle.putString("Platform", seriesByGenre.platform)
                        // The bundle keys match the movie event, so both categories share the same
                        // parameter names.
                        AnalyticsManager.logEvent("TV Shows", nbundle, false)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // The badge mapping is identical to the movie one. Any platform string not listed,
            // including null, gets plat_new.
            when (seriesByGenre.platform) {
                "youtube" -> {
                    itemView.sourceIv.setImageResource(R.drawable.plat_youtube)
                }

                "xumo" -> {
                    itemView.sourceIv.setImageResource(R.drawable.plat_xumo)
                }

                "mxplayer" -> {
                    itemView.sourceIv.setImageResource(R.drawable.ic_mx_palyer)
                }

                "TubiTv" -> {
                    itemView.sourceIv.setImageResource(R.drawable.plat_tubi)
                }

                "popcornflix" -> {
                    itemView.sourceIv.setImageResource(R.drawable.plat_popcorn)
                }

                "discoveryplus" -> {
                    itemView.sourceIv.setImageResource(R.drawable.plat_discovery_plus)
                }

                else -> {
                    itemView.sourceIv.setImageResource(R.drawable.plat_new)
                }
            }

        }
    }

    // Every row, movie or series, is inflated from item_popular_movies without attaching it to the
    // parent; RecyclerView attaches it later.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MovSeriesViewHolder {
        return MovSeriesViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_popular_movies,
                parent, false
            )
        )
    }

    // At least one of the two lists must be non-null. The series list is dereferenced with !! only
    // when the movie list is null.
    override fun getItemCount(): Int {
        if (isPopular) {
            return if (movieByGenreList != null) movieByGenreList!!.size else seriesByGenreList!!.size
        } else {
            // In non-popular mode one fewer row is reported. For example, a list of 5 gives 4
            // rows, which onBindViewHolder fills from list indices 1 to 4.
            return if (movieByGenreList != null) {
                movieByGenreList!!.size - 1
            } else {
                seriesByGenreList!!.size - 1
            }
        }
    }

    // The same list precedence applies as in getItemCount: the movie list is used whenever it is
    // non-null.
    override fun onBindViewHolder(holder: MovSeriesViewHolder, position: Int) {
        if (movieByGenreList != null) {
            try {
                // With the shifted count, the highest position is size minus 2, and adding one
                // gives size minus 1, which stays in range. This check only guards the unshifted
                // popular case against a list that shrank.
                if (position < movieByGenreList!!.size) {
                    if (isPopular) {
                        holder.bindMovieItem(movieByGenreList!!.get(position))
                    } else {
                        // The offset of one skips element 0. For example, position 0 binds the
                        // second movie.
                        holder.bindMovieItem(movieByGenreList!!.get(position + 1))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            try {
                if (position < seriesByGenreList!!.size) {
                    if (isPopular) {
                        holder.bindSeriesItem(seriesByGenreList!!.get(position))
                    } else {
                        // The same offset-by-one mapping, applied to series.
                        holder.bindSeriesItem(seriesByGenreList!!.get(position + 1))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Always opens TvDetailsActivityNew, whatever the platform. It passes the id, poster, large
    // thumbnail, platform and title as string extras.
    private fun openSeriesDetailsActivity(seriesByGenre: SeriesModel) {
        val intent = Intent(context, TvDetailsActivityNew::class.java)
        intent.putExtra("series_id", seriesByGenre.seriesId)
        intent.putExtra("series_poster_url", seriesByGenre.posterLink)
        intent.putExtra("series_thumbnail_url", seriesByGenre.largeThumbnail)
        intent.putExtra("series_platform", seriesByGenre.platform)
        intent.putExtra("series_title", seriesByGenre.title)
        context.startActivity(intent)
    }

    // YouTube movies open YtMovieActivityNew and every other platform opens
    // MovieDetailsActivityNew. Both receive the same five extras under the same keys.
    private fun openMovieDetailsActivity(movieByGenre: MoviesModel) {
        var intent: Intent
        // This is the same exact, case-sensitive comparison as the badge mapping, so only
        // "youtube" reaches the YouTube screen.
        if (movieByGenre.platform == "youtube") {
            intent = Intent(context, YtMovieActivityNew::class.java)
            intent.putExtra("movie_id", movieByGenre.movieId)
            intent.putExtra("movie_poster_url", movieByGenre.posterLink)
            intent.putExtra("movie_thumbnail_url", movieByGenre.largeThumbnail)
            intent.putExtra("movie_platform", movieByGenre.platform)
            intent.putExtra("movie_title", movieByGenre.title)
            context.startActivity(intent)
        } else {
            intent = Intent(context, MovieDetailsActivityNew::class.java)
            intent.putExtra("movie_id", movieByGenre.movieId)
            intent.putExtra("movie_poster_url", movieByGenre.posterLink)
            intent.putExtra("movie_thumbnail_url", movieByGenre.largeThumbnail)
            intent.putExtra("movie_platform", movieByGenre.platform)
            intent.putExtra("movie_title", movieByGenre.title)
            context.startActivity(intent)
        }
    }
}
