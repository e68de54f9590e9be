/*
 * Shows a horizontal-style grid of poster thumbnails backed by one of two lists: Platform items
 * when platformMovieSeries is non-null, otherwise PlatformGenre items. Whichever list is used, its
 * first entry is skipped, so every adapter position maps to list index position+1. Binding loads
 * the poster with Glide into the shared item_popular_movies layout and installs a click listener.
 * The click opens the movie details screen when movieId is non-empty, or the series details screen
 * otherwise, passing id, title and poster as intent extras and then logging an "OTT" analytics
 * event.
 */
package com.pellenex.freelivetv.movies.adapters.ott

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.analytics.AnalyticsManager
import com.pellenex.freelivetv.movies.models.ott.Platform
import com.pellenex.freelivetv.movies.models.ott.PlatformGenre
import com.pellenex.freelivetv.movies.ui.OttMovieDetailsActivity
import com.pellenex.freelivetv.movies.ui.OttSeriesDetailsActivity

class OttPlatMovSeriesAdapter : RecyclerView.Adapter<OttPlatMovSeriesAdapter.SeriesViewHolder> {

    val TAG = "OttPlatMovSeriesAdapter";

    var context : Activity
    var platformMovieSeries: List<Platform>? = null
    var platformPageGenres: List<PlatformGenre>? = null

    /**
     * At least one list must be non-null; platformMovieSeries takes priority when both are set,
     * and the other list is then ignored.
     */
    constructor(context: Activity, platformMovieSeries : List<Platform>?, platformPageGenres : List<PlatformGenre>?) {
        this.context = context
        this.platformMovieSeries = platformMovieSeries
        this.platformPageGenres = platformPageGenres
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeriesViewHolder {
        val viewInflater = LayoutInflater.from(parent.context)
        val v = viewInflater.inflate(R.layout.item_popular_movies, parent, false)
        return SeriesViewHolder(v)
    }

    // The first entry of the list is not shown
    override fun getItemCount(): Int {
        // Example: a list of 5 entries gives 4 rows, and positions 0..3 read indices 1..4. If
        // platformMovieSeries is null, the !! on platformPageGenres throws when that list is null
        // too.
        return if(platformMovieSeries!=null) {
            platformMovieSeries!!.size-1
        } else {
            platformPageGenres!!.size-1
        }
    }

    override fun onBindViewHolder(holder: SeriesViewHolder, position: Int) {
        if(platformMovieSeries!=null) {
            try {
                // Because the count is size-1, position+1 normally stays within the list; the
                // check and the catch keep a stale position from ending the bind with an
                // exception, printing the stack trace instead.
                if(position < platformMovieSeries!!.size) {
                    holder.bindItem(platformMovieSeries!!.get(position+1))
                }
            } catch (e: java.lang.Exception) {
               e.printStackTrace()
            }

        } else {
            try {
                if(position < platformPageGenres!!.size) {
                    holder.bindPlatformItem(platformPageGenres!!.get(position+1))
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Inner so it can read the adapter's context and TAG and call the adapter's private open
     * methods.
     */
    inner class SeriesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItem(platformMovieSeries : Platform) {
            // Each field of the bound item is written at error level under TAG on every bind.
            Log.e(TAG, "bindItem:"+platformMovieSeries.seriesId)
            Log.e(TAG, "bindItem:"+platformMovieSeries.movieId)
            Log.e(TAG, "bindItem:"+platformMovieSeries.platformName)
            Log.e(TAG, "bindItem:"+platformMovieSeries.type)
            Log.e(TAG, "bindItem:"+platformMovieSeries.poster)
            Log.e(TAG, "bindItem:"+platformMovieSeries.title)

            // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk, so
            // rebinding a recycled row can reuse the cached poster.
            val requestOptions = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
            // Clipping to the outline makes the thumbnail follow the rounded shape of its
            // background.
            itemView.findViewById<ImageView>(R.id.thumbnailIv).setClipToOutline(true)
            // The shared layout has a source badge that this adapter never uses, so it is hidden
            // on every bind.
            itemView.findViewById<ImageView>(R.id.sourceIv).visibility = View.GONE
            // Shadows the adapter's context with the same Activity.
            val context =  context
            try {
                // Glide rejects loads tied to an Activity that is being destroyed, so a finishing
                // Activity falls back to the application context; any other load failure is caught
                // and printed.
                if(context.isFinishing) {
                    Glide.with(context.applicationContext)
                        .load(platformMovieSeries.poster)
                        .apply(requestOptions)
                        .into(itemView.findViewById<ImageView>(R.id.thumbnailIv))
                } else {
                    Glide.with(context)
                        .load(platformMovieSeries.poster)
                        .apply(requestOptions)
                        .into(itemView.findViewById<ImageView>(R.id.thumbnailIv))
                }
            } catch (e : Exception) {
                e.printStackTrace()
            }
            // The listener reads the captured item, so it is replaced on every bind and a recycled
            // row never opens a previous title. Example: movieId "" or null opens the series
            // screen using seriesId.
            itemView.setOnClickListener { view ->
                 if(platformMovieSeries.movieId!=null && platformMovieSeries.movieId!!.length>0) {
                     openOttMovieDetailsActivityFromPlatformActivity(platformMovieSeries)
                 } else {
                     openOttSeriesDetailsActivityFromPlatformActivity(platformMovieSeries)
                 }
            }

        }

        /**
         * Same binding as bindItem for PlatformGenre entries, without logging; clicks route to the
         * HomeOtt launch methods, which also report genre data.
         */
        fun bindPlatformItem(platformGenre : PlatformGenre) {
            val requestOptions = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
            itemView.findViewById<ImageView>(R.id.thumbnailIv).setClipToOutline(true)
            itemView.findViewById<ImageView>(R.id.sourceIv).visibility = View.GONE
            val context =  context
            try {
                if(context.isFinishing) {
                    Glide.with(context.applicationContext)
                        .load(platformGenre.poster)
                        .apply(requestOptions)
                        .into(itemView.findViewById<ImageView>(R.id.thumbnailIv))
                } else {
                    Glide.with(context)
                        .load(platformGenre.poster)
                        .apply(requestOptions)
                        .into(itemView.findViewById<ImageView>(R.id.thumbnailIv))
                }
            } catch (e : Exception) {
                e.printStackTrace()
            }
            itemView.setOnClickListener { view ->
                if(platformGenre.movieId!=null && platformGenre.movieId!!.length>0) {
                    openOttMovieDetailsActivityFromHomeOtt(platformGenre)
                } else {
                    openOttSeriesDetailsActivityFromHomeOtt(platformGenre)
                }
            }

        }
    }

    /**
     * Starts the movie details screen with the id, title and poster under the ott_movie_* keys,
     * then logs a click event that includes the genre as both genreName and section_clicked and
     * sets Platform to "NA".
     */
    private fun openOttMovieDetailsActivityFromHomeOtt(platformGenre : PlatformGenre) {
        val intent = Intent(context, OttMovieDetailsActivity::class.java)
        intent.putExtra("ott_movie_id", platformGenre.movieId)
        intent.putExtra("ott_movie_name", platformGenre.title)
        intent.putExtra("ott_movie_icon_url", platformGenre.poster)
        context.startActivity(intent)
        val params = Bundle().apply {
            this.putString("selection_name", platformGenre.title)
            this.putString("titleId", platformGenre.movieId)
            this.putString("imgLink", platformGenre.poster)
            this.putString("genreName", platformGenre.genreName)
            this.putString("click_type", "Title")
            this.putString("section_clicked", platformGenre.genreName)
            this.putString("Platform", "NA")
        }
        AnalyticsManager.logEvent("OTT", params, false)
    }

    /**
     * Uses the same ott_movie_* extras as the genre variant, but its event carries only the title,
     * the platform name and section_clicked "NA", with no titleId or imgLink.
     */
    private fun openOttMovieDetailsActivityFromPlatformActivity(platformMovieSeries : Platform) {
        val intent = Intent(context, OttMovieDetailsActivity::class.java)
        intent.putExtra("ott_movie_id", platformMovieSeries.movieId)
        intent.putExtra("ott_movie_name", platformMovieSeries.title)
        intent.putExtra("ott_movie_icon_url", platformMovieSeries.poster)
        context.startActivity(intent)
        val params = Bundle().apply {
            this.putString("selection_name", platformMovieSeries.title)
            this.putString("click_type", "Title")
            this.putString("section_clicked", "NA")
            this.putString("Platform", platformMovieSeries.platformName)
        }
        AnalyticsManager.logEvent("OTT", params, false)
    }

    /**
     * Series counterpart of the genre movie launcher; the id comes from seriesId and is sent under
     * the ott_series_* keys and as titleId.
     */
    private fun openOttSeriesDetailsActivityFromHomeOtt(platformGenre: PlatformGenre) {
        val intent = Intent(context, OttSeriesDetailsActivity::class.java)
        intent.putExtra("ott_series_id", platformGenre.seriesId)
        intent.putExtra("ott_series_name", platformGenre.title)
        intent.putExtra("ott_series_icon_url", platformGenre.poster)
        context.startActivity(intent)
        val params = Bundle().apply {
            this.putString("selection_name", platformGenre.title)
            this.putString("titleId", platformGenre.seriesId)
            this.putString("imgLink", platformGenre.poster)
            this.putString("genreName", platformGenre.genreName)
            this.putString("click_type", "Title")
            this.putString("section_clicked", platformGenre.genreName)
            this.putString("Platform", "NA")
        }
        AnalyticsManager.logEvent("OTT", params, false)
    }

    /**
     * Series counterpart of the platform movie launcher, sending seriesId under ott_series_id and
     * logging the platform name with section_clicked "NA".
     */
    private fun openOttSeriesDetailsActivityFromPlatformActivity(platformMovieSeries : Platform) {
        val intent = Intent(context, OttSeriesDetailsActivity::class.java)
        intent.putExtra("ott_series_id", platformMovieSeries.seriesId)
        intent.putExtra("ott_series_name", platformMovieSeries.title)
        intent.putExtra("ott_series_icon_url", platformMovieSeries.poster)
        context.startActivity(intent)
        val params = Bundle().apply {
            this.putString("selection_name", platformMovieSeries.title)
            this.putString("click_type", "Title")
            this.putString("section_clicked", "NA")
            this.putString("Platform", platformMovieSeries.platformName)
        }
        AnalyticsManager.logEvent("OTT", params, false)
    }
}
