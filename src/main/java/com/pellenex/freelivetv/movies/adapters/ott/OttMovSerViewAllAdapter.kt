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
import com.pellenex.freelivetv.movies.models.ottuserspecific.OttMovSeriesItem
import com.pellenex.freelivetv.movies.ui.OttMovieDetailsActivity
import com.pellenex.freelivetv.movies.ui.OttSeriesDetailsActivity

/**
 * Grid of the movies and series recommended to the user (UserOttMovSerActivity). It keeps the
 * caller's list, so items added to it show after notifyDataSetChanged. Up to three platform icons
 * are shown; a tap opens the movie or series details screen according to objectType.
 */
class OttMovSerViewAllAdapter(var context: Activity, var items: ArrayList<OttMovSeriesItem>) :
    RecyclerView.Adapter<OttMovSerViewAllAdapter.MovSerViewHolder>() {

    /**
     * Views are looked up on each bind. Every listener and icon slot is reset, so a recycled row
     * carries nothing from its last item.
     */
    inner class MovSerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItem(item: OttMovSeriesItem) {
            val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
            val thumbnailIv = itemView.findViewById<ImageView>(R.id.thumbnailIv)
            // The poster is clipped to the view's outline taken from its background shape.
            thumbnailIv.clipToOutline = true
            // There are three icon slots in order, so icon urls past the third are not shown.
            val icons = listOf(R.id.sourceIv, R.id.sourceIv2, R.id.sourceIv3)
                .map { itemView.findViewById<ImageView>(it) }
            try {
                // While the activity is finishing, loads are tied to the application context
                // instead of the activity. A load error is only printed.
                val glide = if (context.isFinishing) Glide.with(context.applicationContext) else Glide.with(context)
                glide.load(item.poster).apply(options).into(thumbnailIv)
                // Every slot is set on each bind, so a recycled row shows no icon of its last item.
                icons.forEachIndexed { i, iconIv ->
                    if (i < item.iconUrls.size) {
                        iconIv.visibility = View.VISIBLE
                        glide.load(item.iconUrls[i]).apply(options).into(iconIv)
                    } else {
                        iconIv.visibility = View.GONE
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Setting the listener on each bind replaces the old one, so a recycled row opens its
            // current item.
            itemView.setOnClickListener {
                // Only objectType exactly "movie" opens the movie screen. Any other value, null
                // included, opens the series screen.
                val isMovie = item.objectType == "movie"
                val intent = if (isMovie) {
                    Intent(context, OttMovieDetailsActivity::class.java)
                        .putExtra("ott_movie_id", item.mediaId)
                        .putExtra("ott_movie_name", item.title)
                        .putExtra("ott_movie_icon_url", item.poster)
                } else {
                    Intent(context, OttSeriesDetailsActivity::class.java)
                        .putExtra("ott_series_id", item.mediaId)
                        .putExtra("ott_series_name", item.title)
                        .putExtra("ott_series_icon_url", item.poster)
                }
                context.startActivity(intent)

                val params = Bundle()
                params.putString("selection_name", item.title)
                params.putString("titleId", item.mediaId)
                params.putString("imgLink", item.poster)
                params.putString("click_type", "Title")
                params.putString("section_clicked", "Movies and shows for you")
                params.putString("Platform", "NA")
                // The event name follows the same test, giving "Movies" or "TV Shows". The screen
                // is started before the event is logged.
                AnalyticsManager.logEvent(if (isMovie) "Movies" else "TV Shows", params, false)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MovSerViewHolder {
        return MovSerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_movies_by_genre, parent, false)
        )
    }

    /**
     * The count reads the caller's list as it is now, so additions show after
     * notifyDataSetChanged.
     */
    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: MovSerViewHolder, position: Int) {
        holder.bindItem(items[position])
    }
}
