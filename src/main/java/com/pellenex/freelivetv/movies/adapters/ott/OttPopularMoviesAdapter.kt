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
import com.pellenex.freelivetv.movies.models.ott.PlatformGenre
import com.pellenex.freelivetv.movies.ui.OttMovieDetailsActivity

/**
 * The OTT tab's popular movies row. showSourceIcon picks the item layout and shows the first
 * platform icon; a tap opens OttMovieDetailsActivity.
 */
class OttPopularMoviesAdapter(var context: Activity, var movies: List<PlatformGenre>, var showSourceIcon: Boolean) :
    RecyclerView.Adapter<OttPopularMoviesAdapter.MoviesViewHolder>() {

    /**
     * The listener is set on each bind, so a recycled row opens its current movie.
     */
    inner class MoviesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItem(movie: PlatformGenre) {
            val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
            val thumbnailIv = itemView.findViewById<ImageView>(R.id.thumbnailIv)
            thumbnailIv.clipToOutline = true
            try {
                // While the activity is finishing, loads are tied to the application context
                // instead of the activity. A load error is only printed.
                val glide = if (context.isFinishing) Glide.with(context.applicationContext) else Glide.with(context)
                glide.load(movie.poster).apply(options).into(thumbnailIv)
                // Only the first platform icon is shown, and sourceIv is looked up only with
                // showSourceIcon, since the no-icon layout is used otherwise. With no icon urls,
                // no icon load is made.
                if (showSourceIcon && movie.iconUrl.isNotEmpty()) {
                    glide.load(movie.iconUrl[0]).apply(options).into(itemView.findViewById<ImageView>(R.id.sourceIv))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            itemView.setOnClickListener {
                val intent = Intent(context, OttMovieDetailsActivity::class.java)
                intent.putExtra("ott_movie_id", movie.movieId)
                intent.putExtra("ott_movie_name", movie.title)
                intent.putExtra("ott_movie_icon_url", movie.poster)
                context.startActivity(intent)

                // The event carries the movie's genreName. Platform is "NA" because the row is not
                // tied to one platform.
                val params = Bundle()
                params.putString("selection_name", movie.title)
                params.putString("titleId", movie.movieId)
                params.putString("imgLink", movie.poster)
                params.putString("genreName", movie.genreName)
                params.putString("click_type", "Title")
                params.putString("section_clicked", "Popular movies")
                params.putString("Platform", "NA")
                AnalyticsManager.logEvent("OTT", params, false)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoviesViewHolder {
        // The layout choice must match showSourceIcon, because bindItem looks up sourceIv only
        // when it is true.
        val layout = if (showSourceIcon) R.layout.item_popular_movies else R.layout.item_popular_movies_no_source_icon
        return MoviesViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    /**
     * The count is fixed by the list given at construction, since nothing here replaces or filters
     * it.
     */
    override fun getItemCount(): Int = movies.size

    override fun onBindViewHolder(holder: MoviesViewHolder, position: Int) {
        holder.bindItem(movies[position])
    }
}
