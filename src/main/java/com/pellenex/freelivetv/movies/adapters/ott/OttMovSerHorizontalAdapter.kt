/*
 * Shows movies and series as poster rows in a RecyclerView, with the row layout picked by
 * showSourceIcon: one layout has a source icon and the other has none. bindItem loads the poster,
 * or the first source icon when the poster string is empty. It also sets a click listener that
 * opens the movie or series details screen and then logs an analytics event. Items map one-to-one
 * to list positions.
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
import com.pellenex.freelivetv.movies.models.ottuserspecific.OttMovSeriesItem
import com.pellenex.freelivetv.movies.ui.OttMovieDetailsActivity
import com.pellenex.freelivetv.movies.ui.OttSeriesDetailsActivity

class OttMovSerHorizontalAdapter(var context: Activity, var movies: List<OttMovSeriesItem>,var showSourceIcon:Boolean):
    RecyclerView.Adapter<OttMovSerHorizontalAdapter.MoviesViewHolder>() {

    val TAG = "OttMovSerHAdapter"
    /**
     * Holds whichever layout onCreateViewHolder inflated last; each call overwrites it before
     * handing it to the new holder, so it carries nothing between rows.
     */
    lateinit var view:View




    inner class MoviesViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        fun bindItem(ottMovieSeriesItem: OttMovSeriesItem){
            Log.e(TAG, "bindItem:${ottMovieSeriesItem.mediaId}")
            Log.e(TAG, "bindItem:${ottMovieSeriesItem.poster}")
            Log.e(TAG, "bindItem:${ottMovieSeriesItem.title}")
            Log.e(TAG, "bindItem:${ottMovieSeriesItem.poster}")

            val requestOptions = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
            itemView.findViewById<ImageView>(R.id.thumbnailIv)
                .clipToOutline = true
            try {
                // For a finishing Activity, both loads below are bound to the application context
                // instead of the ending Activity.
                if (context.isFinishing) {
                    // An empty poster loads iconUrls[0] into sourceIv rather than into the
                    // thumbnail; an empty iconUrls list throws IndexOutOfBoundsException, which
                    // the catch below prints, and no image is loaded.
                    if (ottMovieSeriesItem.poster.isNotEmpty()) {
                        Glide.with(context.applicationContext)
                            .load(ottMovieSeriesItem.poster)
                            .apply(requestOptions)
                            .into(itemView.findViewById<ImageView>(R.id.thumbnailIv))
                    }else{
                        Glide.with(context.applicationContext)
                            .load(ottMovieSeriesItem.iconUrls[0])
                            .apply(requestOptions)
                            .into(itemView.findViewById<ImageView>(R.id.sourceIv))
                    }
                } else {
                    if (ottMovieSeriesItem.poster.isNotEmpty()) {
                        Glide.with(context)
                            .load(ottMovieSeriesItem.poster)
                            .apply(requestOptions)
                            .into(itemView.findViewById<ImageView>(R.id.thumbnailIv))
                    }else{
                        Glide.with(context)
                            .load(ottMovieSeriesItem.iconUrls[0])
                            .apply(requestOptions)
                            .into(itemView.findViewById<ImageView>(R.id.sourceIv))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }


            itemView.setOnClickListener {

                // Only the exact value "movie" opens OttMovieDetailsActivity; every other
                // objectType is handled as a series.
                if (ottMovieSeriesItem.objectType == "movie"){
                    val movieIntent = Intent(context,OttMovieDetailsActivity::class.java)
                    movieIntent.putExtra("ott_movie_id",ottMovieSeriesItem.mediaId)
                    movieIntent.putExtra("ott_movie_name", ottMovieSeriesItem.title)
                    movieIntent.putExtra("ott_movie_icon_url",ottMovieSeriesItem.poster)
                    // The details screen is requested first, and the analytics event is built and
                    // logged only after startActivity returns.
                    context.startActivity(movieIntent)

                    val param = Bundle()
                    param.putString("selection_name", ottMovieSeriesItem.title)
                    param.putString("titleId", ottMovieSeriesItem.mediaId)
                    param.putString("imgLink", ottMovieSeriesItem.poster)
                    // firstOrNull gives null for an empty genres list, and putString stores that
                    // null as the genreName value instead of failing.
                    param.putString("genreName", ottMovieSeriesItem.genres.firstOrNull())
                    param.putString("click_type", "Title")
                    param.putString("section_clicked","TV Shows for you")
                    param.putString("Platform","NA")
                    AnalyticsManager.logEvent("Movies",param, false)

                }else{
                    val seriesIntent = Intent(context,OttSeriesDetailsActivity::class.java)
                    seriesIntent.putExtra("ott_series_id",ottMovieSeriesItem.mediaId)
                    seriesIntent.putExtra("ott_series_name", ottMovieSeriesItem.title)
                    seriesIntent.putExtra("ott_series_icon_url",ottMovieSeriesItem.poster)
                    context.startActivity(seriesIntent)

                    val param = Bundle()
                    param.putString("selection_name", ottMovieSeriesItem.title)
                    param.putString("titleId", ottMovieSeriesItem.mediaId)
                    param.putString("imgLink", ottMovieSeriesItem.poster)
                    param.putString("genreName", ottMovieSeriesItem.genres.firstOrNull())
                    param.putString("click_type", "Title")
                    param.putString("section_clicked","TV Shows for you")
                    param.putString("Platform","NA")
                    // Series taps log under "TV Shows" with the same parameter keys and values
                    // that movie taps log under "Movies".
                    AnalyticsManager.logEvent("TV Shows",param, false)
                }

            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoviesViewHolder {
        // The flag is read each time a holder is created, so changing it affects only rows
        // inflated afterwards.
        if (showSourceIcon) {
            view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_popular_movies, parent, false)
        }else{
            view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_popular_movies_no_source_icon, parent, false)
        }

        return MoviesViewHolder(view)
    }

    override fun getItemCount(): Int {
        return movies.size
    }

    override fun onBindViewHolder(holder: MoviesViewHolder, position: Int) {
        // Position maps straight to the list index, so row 0 shows the first title.
        val movie = movies[position]
        holder.bindItem(movie)
    }


}
