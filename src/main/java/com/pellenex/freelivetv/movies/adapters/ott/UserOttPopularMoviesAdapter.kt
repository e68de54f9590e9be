package com.pellenex.freelivetv.movies.adapters.ott

import android.app.Activity
import android.content.Intent
import android.os.Bundle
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
import com.pellenex.freelivetv.movies.models.userspecific.UserSpecificMovieItem
import com.pellenex.freelivetv.movies.ui.OttMovieDetailsActivity

/**
 * The OTT tab's "Movies for you" row, from the user's recommendations. showSourceIcon picks the
 * item layout and shows the first platform icon; a tap opens OttMovieDetailsActivity.
 */
class UserOttPopularMoviesAdapter(var context: Activity, var userMovies: List<UserSpecificMovieItem>, var showSourceIcon: Boolean) :
    RecyclerView.Adapter<UserOttPopularMoviesAdapter.MoviesViewHolder>() {

    inner class MoviesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItem(movie: UserSpecificMovieItem) {
            // DiskCacheStrategy.ALL keeps the original and resized posters on disk for rows that
            // scroll back into view.
            val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
            val thumbnailIv = itemView.findViewById<ImageView>(R.id.thumbnailIv)
            // clipToOutline clips the poster to the view's background outline.
            thumbnailIv.clipToOutline = true
            try {
                // A finishing activity cannot host Glide requests, so the application context is
                // used instead.
                val glide = if (context.isFinishing) Glide.with(context.applicationContext) else Glide.with(context)
                glide.load(movie.poster).apply(options).into(thumbnailIv)
                // Only the first platform icon is shown. With no icons, or with showSourceIcon
                // off, sourceIv is not touched.
                if (showSourceIcon && movie.iconUrls.isNotEmpty()) {
                    glide.load(movie.iconUrls[0]).apply(options).into(itemView.findViewById<ImageView>(R.id.sourceIv))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            itemView.setOnClickListener {
                val params = Bundle()
                params.putString("selection_name", movie.title)
                params.putString("titleId", movie.mediaId)
                params.putString("imgLink", movie.poster)
                // The genre is a fixed label, because recommended movies are logged with no genre
                // of their own.
                params.putString("genreName", "User Specific Movies")
                params.putString("click_type", "Title")
                params.putString("section_clicked", "Movies for you")
                params.putString("Platform", "NA")
                AnalyticsManager.logEvent("OTT", params, false)

                val intent = Intent(context, OttMovieDetailsActivity::class.java)
                // The movie's mediaId is passed as the details screen's movie id.
                intent.putExtra("ott_movie_id", movie.mediaId)
                intent.putExtra("ott_movie_name", movie.title)
                intent.putExtra("ott_movie_icon_url", movie.poster)
                context.startActivity(intent)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoviesViewHolder {
        // The layout has to match showSourceIcon, because bindItem looks up sourceIv only when the
        // flag is true.
        val layout = if (showSourceIcon) R.layout.item_popular_movies else R.layout.item_popular_movies_no_source_icon
        return MoviesViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun getItemCount(): Int = userMovies.size

    override fun onBindViewHolder(holder: MoviesViewHolder, position: Int) {
        holder.bindItem(userMovies[position])
    }
}
