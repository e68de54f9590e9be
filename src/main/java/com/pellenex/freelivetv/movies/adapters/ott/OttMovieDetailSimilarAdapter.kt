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
 * "Similar" row of OttMovieDetailsActivity. The movie on screen (currentMovieId) is left out of
 * the row; a tap opens the details of the tapped movie.
 */
class OttMovieDetailSimilarAdapter(var context: Activity, similarMovies: List<PlatformGenre>, var currentMovieId: String) :
    RecyclerView.Adapter<OttMovieDetailSimilarAdapter.SimilarViewHolder>() {

    /**
     * The list is filtered once at construction, and positions index this filtered list. For
     * example, [A, B, C] with current B shows [A, C]. Later changes to currentMovieId do not
     * refilter it.
     */
    val movies = similarMovies.filter { it.movieId != currentMovieId }

    inner class SimilarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItem(movie: PlatformGenre) {
            val thumbnailIv = itemView.findViewById<ImageView>(R.id.thumbnailIv)
            thumbnailIv.clipToOutline = true
            // The shared item layout has a platform icon, which this row always hides.
            itemView.findViewById<ImageView>(R.id.sourceIv).visibility = View.GONE
            try {
                Glide.with(context).load(movie.poster)
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(thumbnailIv)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            itemView.setOnClickListener {
                // The event is logged before the details screen opens.
                val params = Bundle()
                params.putString("section_name", "similar_titles")
                params.putString("selection_name", movie.title)
                params.putString("titleId", movie.movieId)
                AnalyticsManager.logEvent("OTT_Detail", params, false)

                // The intent has no flags, so a new details screen goes on top and back returns to
                // the movie before it.
                val intent = Intent(context, OttMovieDetailsActivity::class.java)
                intent.putExtra("ott_movie_id", movie.movieId)
                intent.putExtra("ott_movie_name", movie.title)
                intent.putExtra("ott_movie_icon_url", movie.poster)
                context.startActivity(intent)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimilarViewHolder {
        return SimilarViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_popular_movies, parent, false)
        )
    }

    override fun getItemCount(): Int = movies.size

    override fun onBindViewHolder(holder: SimilarViewHolder, position: Int) {
        holder.bindItem(movies[position])
    }
}
