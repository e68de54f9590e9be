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
import com.pellenex.freelivetv.movies.models.userspecific.UserSpecificSeriesItem
import com.pellenex.freelivetv.movies.ui.OttSeriesDetailsActivity

/**
 * The OTT tab's "Series for you" row, from the user's recommendations. showSourceIcon picks the
 * item layout and shows the first platform icon; a tap opens OttSeriesDetailsActivity.
 */
class UserOttPopularSeriesAdapter(var context: Activity, var userSeries: List<UserSpecificSeriesItem>, var showSourceIcon: Boolean) :
    RecyclerView.Adapter<UserOttPopularSeriesAdapter.SeriesViewHolder>() {

    inner class SeriesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItem(series: UserSpecificSeriesItem) {
            // Disk caching of both original and resized images lets recycled rows reload posters
            // without the network.
            val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
            val thumbnailIv = itemView.findViewById<ImageView>(R.id.thumbnailIv)
            thumbnailIv.clipToOutline = true
            try {
                // Glide cannot start requests for a finishing activity, so those loads use the
                // application context.
                val glide = if (context.isFinishing) Glide.with(context.applicationContext) else Glide.with(context)
                glide.load(series.poster).apply(options).into(thumbnailIv)
                // Only the first platform icon is shown. An empty list, or showSourceIcon off,
                // leaves sourceIv alone.
                if (showSourceIcon && series.iconUrls.isNotEmpty()) {
                    glide.load(series.iconUrls[0]).apply(options).into(itemView.findViewById<ImageView>(R.id.sourceIv))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            itemView.setOnClickListener {
                val params = Bundle()
                params.putString("selection_name", series.title)
                params.putString("titleId", series.mediaId)
                params.putString("imgLink", series.poster)
                // The genre and section are fixed labels, because recommended series carry no
                // genre.
                params.putString("genreName", "User Specific Series")
                params.putString("click_type", "Title")
                params.putString("section_clicked", "TV Shows for you")
                params.putString("Platform", "NA")
                AnalyticsManager.logEvent("OTT", params, false)

                val intent = Intent(context, OttSeriesDetailsActivity::class.java)
                // mediaId goes in as "ott_series_id", the same key the other series rows use for
                // seriesId.
                intent.putExtra("ott_series_id", series.mediaId)
                intent.putExtra("ott_series_name", series.title)
                intent.putExtra("ott_series_icon_url", series.poster)
                context.startActivity(intent)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeriesViewHolder {
        // The layout must match showSourceIcon, because sourceIv is looked up only when the flag
        // is true.
        val layout = if (showSourceIcon) R.layout.item_popular_movies else R.layout.item_popular_movies_no_source_icon
        return SeriesViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun getItemCount(): Int = userSeries.size

    override fun onBindViewHolder(holder: SeriesViewHolder, position: Int) {
        holder.bindItem(userSeries[position])
    }
}
