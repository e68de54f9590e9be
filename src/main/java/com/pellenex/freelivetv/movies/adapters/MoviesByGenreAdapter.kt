/*
 * Feeds a RecyclerView of genre rows from one of two sources: a list of Movie records or, when
 * that list is null, a list of PlatformGenre OTT titles. onBindViewHolder checks which source is
 * in use each time and passes the item to the holder's bindItem or bindOttItem. Those methods load
 * the poster with Glide, show platform icons and attach a click listener. Each click logs an event
 * through AnalyticsManager and then opens a details activity. The Activity passed in supplies the
 * Glide context and starts every new screen.
 */
package com.pellenex.freelivetv.movies.adapters

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.analytics.AnalyticsManager
import com.pellenex.freelivetv.movies.models.Movie
import com.pellenex.freelivetv.movies.models.ott.PlatformGenre
import com.pellenex.freelivetv.movies.ui.OttMovieDetailsActivity
import com.pellenex.freelivetv.movies.ui.OttSeriesDetailsActivity
import com.pellenex.freelivetv.movies.ui.moviedetails.MovieDetailsActivityNew
import com.pellenex.freelivetv.movies.ui.ytmovies.YtMovieActivityNew

import java.util.ArrayList

/**
 * Set movies to select Movie mode; it takes precedence even when ottMoviesList is also set.
 * ottMoviesList is read only while movies is null, so at least one of the two must be non-null.
 */
class MoviesByGenreAdapter(
    var context: Activity,
    var movies: ArrayList<Movie>?,
    var ottMoviesList: java.util.ArrayList<PlatformGenre>?,
) : RecyclerView.Adapter<MoviesByGenreAdapter.MoviesViewHolder>() {

    /**
     * Shared log tag for every Log call in the adapter and its holder.
     */
    val TAG = "MoviesByGenreAdapter";


    /**
     * Each row inflates item_movies_by_genre with attachToRoot false, because RecyclerView
     * attaches the view itself. The holder looks up its child views on every bind rather than
     * caching them.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoviesViewHolder {
        return MoviesViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_movies_by_genre, parent,
                    false)
        )
    }

    // Gets the number of item sets in the list
    override fun getItemCount(): Int {
        // Counts the same list that onBindViewHolder reads, so positions always index the list
        // being shown.
        if (movies != null) {
            return movies!!.size
        } else {
            return ottMoviesList!!.size
        }
    }

    // Displays data at a certain position
    override fun onBindViewHolder(holder: MoviesViewHolder, position: Int) {
        // The null check matches getItemCount, so a position is never used against the other list.
        if (movies != null) {
            val item = movies!!.get(position);
            holder.bindItem(item)
            if (movies!!.size - 4 >= 0) {
            }
        } else {
            val item = ottMoviesList!!.get(position);
            holder.bindOttItem(item)
        }
    }



    /**
     * Used when an OTT item has no usable movieId. It logs OTT_GENRE_DETAIL with Platform fixed to
     * "NA", then opens the series screen. The seriesId, title and poster go in the extras under
     * ott_series_* keys.
     */
    private fun openOttSeriesDetailsActivityFromViewAll(series: PlatformGenre) {

        val bundle = Bundle()
        bundle.putString("selection_name", series.title)
        bundle.putString("titleId", series.seriesId)
        bundle.putString("imgLink", series.poster)
        bundle.putString("genreName", series.genreName)
        bundle.putString("Platform", "NA")
        AnalyticsManager.logEvent("OTT_GENRE_DETAIL", bundle, false)

        val intent = Intent(context, OttSeriesDetailsActivity::class.java)
        intent.putExtra("ott_series_id", series.seriesId)
        intent.putExtra("ott_series_name", series.title)
        intent.putExtra("ott_series_icon_url", series.poster)
        context.startActivity(intent)
    }

    /**
     * Mirrors the series opener but logs movieId as titleId. It then opens OttMovieDetailsActivity
     * with ott_movie_* extras.
     */
    private fun openOttMovieDetailsActivityFromViewAll(movie: PlatformGenre) {

        val bundle = Bundle()
        bundle.putString("selection_name", movie.title)
        bundle.putString("titleId", movie.movieId)
        bundle.putString("imgLink", movie.poster)
        bundle.putString("genreName", movie.genreName)
        bundle.putString("Platform", "NA")
        AnalyticsManager.logEvent("OTT_GENRE_DETAIL", bundle, false)

        val intent = Intent(context, OttMovieDetailsActivity::class.java)
        intent.putExtra("ott_movie_id", movie.movieId)
        intent.putExtra("ott_movie_name", movie.title)
        intent.putExtra("ott_movie_icon_url", movie.poster)
        context.startActivity(intent)
    }

    /**
     * Same icon layout as setupPlatformIcons, but Glide is bound to the Activity so loads follow
     * its lifecycle. bindOttItem calls this one only while the Activity is not finishing.
     */
    private fun setupPlatformIcons2(
        item: PlatformGenre,
        itemView: View,
        options: RequestOptions,
    ) {
        // The icon count decides how many of the three slots become visible. The slots were hidden
        // beforehand in bindOttItem, so unused slots stay GONE.
        when (item.iconUrl.size) {
            0 -> {
                // Nothing is made visible here, so the row shows no platform icon.
                Log.d(TAG, "No Platforms available")
                // Handle the case where there are no platforms available
            }
            1 -> {
                // Handle the case where there is only one platform
                val imageView0 = itemView.findViewById<ImageView>(R.id.sourceIv)
                imageView0.visibility = View.VISIBLE

                Glide.with(context)
                    .load(item.iconUrl[0])
                    .apply(options)
                    .into(imageView0)
            }
            2 -> {
                // Handle the case where there are two platforms
                val imageView0 = itemView.findViewById<ImageView>(R.id.sourceIv)
                imageView0.visibility = View.VISIBLE
                val imageView1 = itemView.findViewById<ImageView>(R.id.sourceIv2)
                imageView1.visibility = View.VISIBLE

                Glide.with(context)
                    .load(item.iconUrl[0])
                    .apply(options)
                    .into(imageView0)
                Glide.with(context)
                    .load(item.iconUrl[1])
                    .apply(options)
                    .into(imageView1)
            }
            else -> {
                // Handle the case where there are more than two platforms
                val imageView0 = itemView.findViewById<ImageView>(R.id.sourceIv)
                imageView0.visibility = View.VISIBLE
                val imageView1 = itemView.findViewById<ImageView>(R.id.sourceIv2)
                imageView1.visibility = View.VISIBLE
                val imageView2 = itemView.findViewById<ImageView>(R.id.sourceIv3)
                imageView2.visibility = View.VISIBLE

                Glide.with(context)
                    .load(item.iconUrl.get(0)) // Platform 1
                    .apply(options)
                    .into(imageView0)
                Glide.with(context)
                    .load(item.iconUrl.get(1)) // Platform 2
                    .apply(options)
                    .into(imageView1)
                Glide.with(context)
                    .load(item.iconUrl.get(2)) // Platform 3
                    .apply(options)
                    .into(imageView2)
            }
        }
    }

    /**
     * Used while the Activity is finishing. Glide is given the application context, so the loads
     * are not tied to the Activity's lifecycle.
     */
    private fun setupPlatformIcons(
        item: PlatformGenre,
        itemView: View,
        options: RequestOptions,
    ) {
        when (item.iconUrl.size) {
            0 -> {
                Log.d(TAG, "No Platforms available")
                // Handle the case where there are no platforms available
            }
            1 -> {
                // Handle the case where there is only one platform
                val imageView0 = itemView.findViewById<ImageView>(R.id.sourceIv)
                imageView0.visibility = View.VISIBLE

                Glide.with(context.applicationContext)
                    .load(item.iconUrl[0])
                    .apply(options)
                    .into(imageView0)
            }
            2 -> {
                // Handle the case where there are two platforms
                val imageView0 = itemView.findViewById<ImageView>(R.id.sourceIv)
                imageView0.visibility = View.VISIBLE
                val imageView1 = itemView.findViewById<ImageView>(R.id.sourceIv2)
                imageView1.visibility = View.VISIBLE

                Glide.with(context.applicationContext)
                    .load(item.iconUrl[0])
                    .apply(options)
                    .into(imageView0)
                Glide.with(context.applicationContext)
                    .load(item.iconUrl[1])
                    .apply(options)
                    .into(imageView1)
            }
            else -> {
                // Handle the case where there are more than two platforms
                val imageView0 = itemView.findViewById<ImageView>(R.id.sourceIv)
                imageView0.visibility = View.VISIBLE
                val imageView1 = itemView.findViewById<ImageView>(R.id.sourceIv2)
                imageView1.visibility = View.VISIBLE
                val imageView2 = itemView.findViewById<ImageView>(R.id.sourceIv3)
                imageView2.visibility = View.VISIBLE

                Glide.with(context.applicationContext)
                    .load(item.iconUrl.get(0)) // Platform 1
                    .apply(options)
                    .into(imageView0)
                Glide.with(context.applicationContext)
                    .load(item.iconUrl.get(1)) // Platform 2
                    .apply(options)
                    .into(imageView1)
                Glide.with(context.applicationContext)
                    .load(item.iconUrl.get(2)) // Platform 3
                    .apply(options)
                    .into(imageView2)
            }
        }
    }

    // Holds the views for adding it to image and text
    inner class MoviesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Binds a Movie row. It loads the large thumbnail with the small one as a quick preview,
         * shows a platform badge from bundled drawables and routes clicks by platform.
         */
        fun bindItem(item: Movie) {
            // The badge slot is always shown for Movie rows, since a drawable is set in every
            // branch below.
            itemView.findViewById<ImageView>(R.id.sourceIv).visibility = View.VISIBLE
            Log.e(TAG, "bindItem:" + item.movie_id)
            Log.e(TAG, "bindItem:" + item.title)
            Log.e(TAG, "bindItem:" + item.movie_url)
            Log.e(TAG, "bindItem:" + item.actors)
            Log.e(TAG, "bindItem:" + item.directors)


            // ALL caches both the original download and the resized result on disk. This lets
            // recycled rows reload posters without a network fetch.
            val options = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
            // Clips the poster to the view's outline so the image keeps the view's shape.
            itemView.findViewById<ImageView>(R.id.thumbnailIv).setClipToOutline(true);
            try {
                // The small thumbnail request runs alongside the large one and is shown until the
                // large image arrives. Any exception thrown while building the request is ignored,
                // and the row keeps whatever image it had.
                Glide.with(context)
                    .load(item.largeThumbnail)
                    .apply(options)
                    .thumbnail(
                        Glide.with(context).load(item.thumbnailSmall).apply(options)
                    )
                    .into((itemView).findViewById<ImageView>(R.id.thumbnailIv))
            } catch (e: Exception) {
            }

            // Matching is exact and case-sensitive. For example, "YouTube" or a null platform
            // falls to else and gets plat_new.
            when (item.platform) {
                "TubiTv" -> (itemView).findViewById<ImageView>(R.id.sourceIv)
                    .setImageResource(R.drawable.plat_tubi)
                "youtube" -> (itemView).findViewById<ImageView>(R.id.sourceIv)
                    .setImageResource(R.drawable.plat_youtube)
                "discoveryplus" -> (itemView).findViewById<ImageView>(R.id.sourceIv)
                    .setImageResource(R.drawable.plat_discovery_plus)
                "mxplayer" -> (itemView).findViewById<ImageView>(R.id.sourceIv)
                    .setImageResource(R.drawable.ic_mx_palyer)
                "popcornflix" -> (itemView).findViewById<ImageView>(R.id.sourceIv)
                    .setImageResource(R.drawable.plat_popcorn)
                "xumo" -> (itemView).findViewById<ImageView>(R.id.sourceIv)
                    .setImageResource(R.drawable.plat_xumo)
                else -> (itemView).findViewById<ImageView>(R.id.sourceIv)
                    .setImageResource(R.drawable.plat_new)
            }


            // On click, an analytics event is logged first, then the target screen is started.
            itemView.setOnClickListener { view ->
                val bundle = Bundle()
                bundle.putString("selection_name", item.title)
                bundle.putString("titleId", item.movie_id)
                bundle.putString("imgLink", item.posterUrl)
                // The first tag, if any, is logged as the genre name.
                bundle.putString("genreName", item.tags.firstOrNull())
                // Unlike OTT rows, the real platform string is logged here, not "NA".
                bundle.putString("Platform", item.platform)
                AnalyticsManager.logEvent("GenreDetail", bundle, false )

               // Only the exact string "youtube" opens YtMovieActivityNew, and every other
               // platform opens MovieDetailsActivityNew. Both get the same extras, with posterUrl
               // passed as both poster and thumbnail.
               if(item.platform.equals("youtube")){
                   val intent = Intent(context, YtMovieActivityNew::class.java)
                   intent.putExtra("movie_id", item.movie_id)
                   intent.putExtra("movie_poster_url", item.posterUrl)
                   intent.putExtra("movie_thumbnail_url", item.posterUrl)
                   intent.putExtra("movie_platform", item.platform)
                   intent.putExtra("movie_title", item.title)
                   context.startActivity(intent)
               } else {
                   val intent = Intent(context, MovieDetailsActivityNew::class.java)
                   intent.putExtra("movie_id", item.movie_id)
                   intent.putExtra("movie_poster_url", item.posterUrl)
                   intent.putExtra("movie_thumbnail_url", item.posterUrl)
                   intent.putExtra("movie_platform", item.platform)
                   intent.putExtra("movie_title", item.title)
                   context.startActivity(intent)
               }


            }

        }

        /**
         * Binds an OTT row. It resets the icon slots, shows an overflow count, loads the poster
         * and icons with a context chosen by the Activity's state, and routes clicks by movieId.
         */
        fun bindOttItem(item: PlatformGenre) {

            Log.e(TAG, "bindItem:" + item.title)
            Log.e(TAG, "bindItem:" + item.poster)
            Log.d(TAG, "985__: " + item)


            // Same caching and clipping as Movie rows.
            val options = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
            itemView.findViewById<ImageView>(R.id.thumbnailIv).setClipToOutline(true);
            
            // Only three icon slots exist, so the text shows how many URLs go beyond them. For
            // example, 5 URLs gives "+2", and 3 or fewer gives an empty string.
            val moreplatforms =  if (item.iconUrl.size > 3) "+"+(item.iconUrl.size-3) else ""
            itemView.findViewById<TextView>(R.id.extraSourceTv).text =moreplatforms
            // Hides all three slots before the icon setup, so a recycled view never keeps icons
            // from the item it showed before.
            itemView.findViewById<ImageView>(R.id.sourceIv).visibility = View.GONE
            itemView.findViewById<ImageView>(R.id.sourceIv2).visibility = View.GONE
            itemView.findViewById<ImageView>(R.id.sourceIv3).visibility = View.GONE

            try {
                // While the Activity is finishing, loads go through the application context and
                // setupPlatformIcons. Otherwise they are bound to the Activity through
                // setupPlatformIcons2.
                if(context.isFinishing){
                    Glide.with(context.applicationContext).load(item.poster).apply(options)
                        .into((itemView).findViewById<ImageView>(R.id.thumbnailIv))
                    setupPlatformIcons(item, itemView, options)

                }
                else{
                    Glide.with(context).load(item.poster).apply(options)
                        .into((itemView).findViewById<ImageView>(R.id.thumbnailIv))
                    setupPlatformIcons2(item, itemView, options)

                }
            } catch (e: Exception) {
                // If an exception is thrown part way, the slots reached before it stay as they are
                // and later slots remain hidden. The click listener below is still attached.
                e.printStackTrace()
                Log.e(TAG, "No platform icon present")
            }

            // A non-null, non-empty movieId marks the item as a movie. Anything else, including an
            // empty string, opens the series details screen.
            itemView.setOnClickListener { view ->

                if(item.movieId != null && item.movieId!!.length > 0){
                    openOttMovieDetailsActivityFromViewAll(item)

                } else {
                    openOttSeriesDetailsActivityFromViewAll(item)
                }

            }

        }
    }
}
