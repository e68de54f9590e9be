/*
 * Shows related movies as thumbnail tiles in a RecyclerView and opens one of two screens when a
 * tile is tapped. Each bind loads a large thumbnail through Glide with a small one as a preview,
 * picks a source icon from the movie's platform string, and installs a click listener. A platform
 * of exactly "youtube" starts YtMovieActivityNew, and every other value starts
 * MovieDetailsActivityNew. Each tap then logs a "videoPlayer" analytics event for the
 * "similar_titles" section. The list is read live, so changes to it need the usual RecyclerView
 * notify calls.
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
import com.pellenex.freelivetv.movies.models.Movie
import com.pellenex.freelivetv.movies.ui.moviedetails.MovieDetailsActivityNew
import com.pellenex.freelivetv.movies.ui.ytmovies.YtMovieActivityNew

/**
 * The Activity is the Glide lifecycle owner and also starts the next screen, so no new-task flag
 * is needed.
 */
class RelatedMoviesAdapter(
    var context: Activity,
    var movies: ArrayList<Movie>
) :
    RecyclerView.Adapter<RelatedMoviesAdapter.MoviesViewHolder>() {
    val TAG = "RelatedMoviesAdapter"
    // This method creates new ViewHolders
    // It inflates a layout and wraps it in a ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoviesViewHolder {
        // Inflates with attachToRoot false because RecyclerView adds the row to the parent itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_movies_by_genre, parent, false)
        return MoviesViewHolder(view)
    }

    // This method returns the number of items in the list
    override fun getItemCount(): Int {
        return movies.size
    }

    // This method replaces the contents of a ViewHolder
    // with data from an item from a data set
    // based on its position
    override fun onBindViewHolder(holder: MoviesViewHolder, position: Int) {
        // RecyclerView passes only positions in 0 until getItemCount(), so the index is valid as
        // long as list changes are notified.
        holder.bindItem(movies[position])
    }

    // This class represents the ViewHolder
   inner class MoviesViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Runs again for every recycled holder, so each view property and the click listener are
         * set here instead of once at creation.
         */
        fun bindItem(movie: Movie) {
            // The source icon is shown on every bind, whatever the platform.
            itemView.findViewById<ImageView>(R.id.sourceIv).visibility = View.VISIBLE
            Log.e(TAG, "bindItem:${movie.movie_id}")
            Log.e(TAG, "bindItem:${movie.title}")
            Log.e(TAG, "bindItem:${movie.movie_url}")
            Log.e(TAG, "bindItem:${movie.actors}")
            Log.e(TAG, "bindItem:${movie.directors}")
            // ALL keeps both the fetched original and the resized result in Glide's disk cache, so
            // scrolling back to a row loads it from disk.
            val options =
                RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
            // Clips the thumbnail's drawing to the view's outline, so the image takes whatever
            // outline shape the layout gives the view.
            itemView.findViewById<ImageView>(R.id.thumbnailIv).clipToOutline = true

            // Any exception raised while starting the loads is caught and dropped, so binding
            // still goes on to set the icon and the listener.
            try {

                // While the activity is finishing, the request is tied to the application context
                // instead of the activity's lifecycle. The small thumbnail is shown until the
                // large one is ready.
                if (context.isFinishing) {
                    Glide.with(context.applicationContext).load(movie.largeThumbnail).apply(options)
                        .thumbnail(
                            Glide.with(context.applicationContext)
                                .load(movie.thumbnailSmall)
                                .apply(options)
                        )
                        .into(itemView.findViewById<ImageView>(R.id.thumbnailIv))
                } else {
                    Glide.with(context).load(movie.largeThumbnail)
                        .apply(options)
                        .thumbnail(
                            Glide.with(context).load(movie.thumbnailSmall)
                                .apply(options)
                        )
                        .into(itemView.findViewById<ImageView>(R.id.thumbnailIv))
                }



            } catch (e: java.lang.Exception) {

            }
            // Matching is exact and case-sensitive, so "YouTube" or a null platform falls to the
            // else branch and shows plat_new.
            when(movie.platform){
                "discoveryplus" -> itemView.findViewById<ImageView>(R.id.sourceIv).setImageResource(R.drawable.plat_discovery_plus)
                "TubiTv" -> itemView.findViewById<ImageView>(R.id.sourceIv).setImageResource(R.drawable.plat_tubi)
                "youtube" -> itemView.findViewById<ImageView>(R.id.sourceIv).setImageResource(R.drawable.plat_youtube)
                "mxplayer" -> itemView.findViewById<ImageView>(R.id.sourceIv).setImageResource(R.drawable.ic_mx_palyer)
                "popcornflix" -> itemView.findViewById<ImageView>(R.id.sourceIv).setImageResource(R.drawable.plat_popcorn)
                "xumo" -> itemView.findViewById<ImageView>(R.id.sourceIv).setImageResource(R.drawable.plat_xumo)
                else -> itemView.findViewById<ImageView>(R.id.sourceIv).setImageResource(R.drawable.plat_new)
            }
            // The listener captures this bind's movie and is replaced on the next bind, so a
            // recycled row always opens its current item.
            itemView.setOnClickListener {
                // Uses the same exact comparison as the icon choice, so only rows showing
                // plat_youtube open YtMovieActivityNew.
                if (movie.platform == "youtube"){
                    Log.d("XYZ_yt", "MovieId: ${movie.movie_id} MovieUrl: ${movie.movie_url}")
                    // Both branches send the same five extras. Only the target activity and the
                    // analytics fields differ.
                    val intent = Intent(context, YtMovieActivityNew::class.java);
                    intent.putExtra("movie_id", movie.movie_id);
                    intent.putExtra("movie_poster_url", movie.posterUrl)
                    intent.putExtra("movie_thumbnail_url", movie.largeThumbnail)
                    intent.putExtra("movie_platform", movie.platform)
                    intent.putExtra("movie_title", movie.title)
                    context.startActivity(intent)
                    // Beyond the other branch's fields, this bundle adds the title id, the image
                    // link and the first tag.
                    val params = Bundle().apply {
                        putString("selection_name", movie.title)
                        putString("titleId", movie.movie_id)
                        putString("imgLink", movie.posterUrl)
                        // Reads the first tag, or null when the tags list is empty.
                        // This runs after the activity has been started.
                        putString("genreName", movie.tags.firstOrNull())
                        putString("click_type", "Title")
                        putString("section", "similar_titles")
                        putString("Platform", movie.platform)
                    }
                    AnalyticsManager.logEvent("videoPlayer", params, false)
                }else{
                    Log.d("XYZ_movDet", "MovieId: ${movie.movie_id} MovieUrl: ${movie.movie_url}")
                    // Every platform other than "youtube" lands on the details screen, including
                    // unknown ones shown with plat_new.
                    val intent = Intent(context, MovieDetailsActivityNew::class.java);
                    intent.putExtra("movie_id", movie.movie_id);
                    intent.putExtra("movie_poster_url", movie.posterUrl)
                    intent.putExtra("movie_thumbnail_url", movie.largeThumbnail)
                    intent.putExtra("movie_platform", movie.platform)
                    intent.putExtra("movie_title", movie.title)
                    context.startActivity(intent)
                    val params = Bundle().apply {
                        putString("selection_name", movie.title)
                        putString("click_type", "Title")
                        putString("section", "similar_titles")
                        putString("Platform", movie.platform)
                    }
                    AnalyticsManager.logEvent("videoPlayer", params, false)
                }

            }
        }
    }
}
