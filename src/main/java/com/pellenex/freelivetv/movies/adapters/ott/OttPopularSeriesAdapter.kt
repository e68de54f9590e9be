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
import com.pellenex.freelivetv.movies.ui.OttSeriesDetailsActivity

/**
 * The OTT tab's popular series row. showSourceIcon picks the item layout and shows the first
 * platform icon; a tap opens OttSeriesDetailsActivity.
 */
class OttPopularSeriesAdapter(var context: Activity, var series: List<PlatformGenre>, var showSourceIcon: Boolean) :
    RecyclerView.Adapter<OttPopularSeriesAdapter.SeriesViewHolder>() {

    inner class SeriesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItem(series: PlatformGenre) {
            val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
            val thumbnailIv = itemView.findViewById<ImageView>(R.id.thumbnailIv)
            thumbnailIv.clipToOutline = true
            // A failed Glide call is printed and skipped, so one bad row does not stop the list
            // from binding.
            try {
                // A finishing activity can no longer host Glide requests, so the loads fall back
                // to the application context.
                val glide = if (context.isFinishing) Glide.with(context.applicationContext) else Glide.with(context)
                glide.load(series.poster).apply(options).into(thumbnailIv)
                // Only the first platform icon is shown. An empty icon list loads nothing into
                // sourceIv.
                if (showSourceIcon && series.iconUrl.isNotEmpty()) {
                    glide.load(series.iconUrl[0]).apply(options).into(itemView.findViewById<ImageView>(R.id.sourceIv))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            itemView.setOnClickListener {
                val intent = Intent(context, OttSeriesDetailsActivity::class.java)
                // Every row that opens OttSeriesDetailsActivity sends these same three keys.
                intent.putExtra("ott_series_id", series.seriesId)
                intent.putExtra("ott_series_name", series.title)
                intent.putExtra("ott_series_icon_url", series.poster)
                context.startActivity(intent)

                val params = Bundle()
                params.putString("selection_name", series.title)
                params.putString("titleId", series.seriesId)
                params.putString("imgLink", series.poster)
                params.putString("genreName", series.genreName)
                params.putString("click_type", "Title")
                params.putString("section_clicked", "Popular TV Shows")
                // Title taps log Platform as "NA". The section label tells this row's clicks apart
                // from other rows in the "OTT" event.
                params.putString("Platform", "NA")
                AnalyticsManager.logEvent("OTT", params, false)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeriesViewHolder {
        // The layout has to match showSourceIcon, because bindItem looks up sourceIv only when the
        // flag is true.
        val layout = if (showSourceIcon) R.layout.item_popular_movies else R.layout.item_popular_movies_no_source_icon
        return SeriesViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun getItemCount(): Int = series.size

    override fun onBindViewHolder(holder: SeriesViewHolder, position: Int) {
        holder.bindItem(series[position])
    }
}
