/*
 * Binds a list of movie records to grid or row items and sends a tap on an item to one of two
 * screens. For each row, onBindViewHolder passes the movie at that position to bindItem. bindItem
 * loads the artwork with Glide and picks a platform badge from the movie's platform string. It
 * also installs a click handler that first logs an analytics event and then starts an activity
 * chosen by platform.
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

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.analytics.AnalyticsManager
import com.pellenex.freelivetv.movies.models.newmoviserresponse.MoviesModel
import com.pellenex.freelivetv.movies.ui.moviedetails.MovieDetailsActivityNew
import com.pellenex.freelivetv.movies.ui.ytmovies.YtMovieActivityNew

import java.util.ArrayList

/**
 * Backs a RecyclerView with the mutable movies list, which serves as both the item count and the
 * source for each position. The Activity is kept so the click handler can call startActivity.
 */
class MoviesAdapter(
    var context: Activity,
    var movies: ArrayList<MoviesModel>,
    var screenName: String = "Movies"
) : RecyclerView.Adapter<MoviesAdapter.MoviesViewHolder>() {

    val TAG = "MoviesAdapter"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoviesViewHolder {
        return MoviesViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_popular_movies, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return movies.size
    }

    /**
     * Position indexes movies directly, so if the list is replaced or mutated without notifying
     * the adapter, positions can go stale or out of range.
     */
    override fun onBindViewHolder(holder: MoviesViewHolder, position: Int) {
        holder.bindItem(movies[position])
    }

    inner class MoviesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItem(movie: MoviesModel) {
            val options = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
            // Clips the thumbnail to its view outline, so a shaped background such as rounded
            // corners also trims the image.
            itemView.findViewById<ImageView>(R.id.thumbnailIv).setClipToOutline(true)
            try {
                Log.d("666__","Movies Adapter 2")
                // The application context ties the request to the app lifecycle rather than the
                // Activity's. The small thumbnail loads in parallel and is shown until the large
                // image is ready.
                Glide.with(context.applicationContext)
                    .load(movie.largeThumbnail)
                    .thumbnail(Glide.with(context.applicationContext).load(movie.smallThumbnail))
                    .into(itemView.findViewById<ImageView>(R.id.thumbnailIv))
                            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Matching is exact and case-sensitive, so "TubiTv" gets the Tubi badge. "tubitv", an
            // unlisted name or a null platform falls to the generic plat_new badge.
            when (movie.platform) {
                "discoveryplus" -> itemView.findViewById<ImageView>(R.id.sourceIv).setImageResource(R.drawable.plat_discovery_plus)
                "TubiTv" -> itemView.findViewById<ImageView>(R.id.sourceIv).setImageResource(R.drawable.plat_tubi)
                "youtube" -> itemView.findViewById<ImageView>(R.id.sourceIv).setImageResource(R.drawable.plat_youtube)
                "mxplayer" -> itemView.findViewById<ImageView>(R.id.sourceIv).setImageResource(R.drawable.ic_mx_palyer)
                "popcornflix" -> itemView.findViewById<ImageView>(R.id.sourceIv).setImageResource(R.drawable.plat_popcorn)
                "xumo" -> itemView.findViewById<ImageView>(R.id.sourceIv).setImageResource(R.drawable.plat_xumo)
                else -> itemView.findViewById<ImageView>(R.id.sourceIv).setImageResource(R.drawable.plat_new)
            }

            itemView.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("selection_name", movie.title)
                bundle.putString("titleId", movie.movieId)
                bundle.putString("imgLink", movie.largeThumbnail)
                // The first tag is sent as the genre, or null when tags hold no entry when
                // the item is clicked.
                bundle.putString("genreName", movie.tags.firstOrNull())
                bundle.putString("click_type", "Title")
                bundle.putString("section_clicked", "Popular movies")
                bundle.putString("Platform", movie.platform)
                // The event is logged before navigation, so it is recorded whichever screen opens.
                AnalyticsManager.logEvent("Home", bundle, false)

                // Only the exact string "youtube" opens the YouTube player screen. Every other
                // platform goes to the details screen.
                if (movie.platform == "youtube") {
                    val intent = Intent(context, YtMovieActivityNew::class.java)
                    intent.putExtra("movie_id", movie.movieId)
                    intent.putExtra("movie_poster_url", movie.posterLink)
                    intent.putExtra("movie_thumbnail_url", movie.largeThumbnail)
                    intent.putExtra("movie_platform", movie.platform)
                    intent.putExtra("movie_title", movie.title)
                    context.startActivity(intent)
                } else {
                    val intent = Intent(context, MovieDetailsActivityNew::class.java)
                    intent.putExtra("movie_id", movie.movieId)
                    intent.putExtra("movie_poster_url", movie.posterLink)
                    // Unlike the YouTube branch, which passes largeThumbnail under this key, the
                    // details screen receives the small thumbnail URL.
                    intent.putExtra("movie_thumbnail_url", movie.smallThumbnail)
                    intent.putExtra("movie_platform", movie.platform)
                    intent.putExtra("movie_title", movie.title)
                    context.startActivity(intent)
                }
            }
        }
    }
}
