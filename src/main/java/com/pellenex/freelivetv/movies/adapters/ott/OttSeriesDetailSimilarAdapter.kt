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
 * "Similar" row of OttSeriesDetailsActivity. The series on screen (currentSeriesId) is left out of
 * the row; a tap opens the details of the tapped series.
 */
class OttSeriesDetailSimilarAdapter(var context: Activity, similarSeries: List<PlatformGenre>, var currentSeriesId: String) :
    RecyclerView.Adapter<OttSeriesDetailSimilarAdapter.SimilarViewHolder>() {

    /**
     * Filtered once, at construction. getItemCount and onBindViewHolder both use this list, so
     * positions index it and not similarSeries. For example, 5 similar series, one of them with
     * currentSeriesId, give 4 rows.
     */
    val series = similarSeries.filter { it.seriesId != currentSeriesId }

    inner class SimilarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItem(series: PlatformGenre) {
            val thumbnailIv = itemView.findViewById<ImageView>(R.id.thumbnailIv)
            thumbnailIv.clipToOutline = true
            // This row uses the layout that has a source icon, but always hides it.
            itemView.findViewById<ImageView>(R.id.sourceIv).visibility = View.GONE
            try {
                Glide.with(context).load(series.poster)
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(thumbnailIv)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            itemView.setOnClickListener {
                val params = Bundle()
                // Logged under "OTT_Detail" rather than "OTT", with the tapped title and id.
                params.putString("section_name", "similar_titles")
                params.putString("selection_name", series.title)
                params.putString("titleId", series.seriesId)
                AnalyticsManager.logEvent("OTT_Detail", params, false)

                // Opens a further details screen for the tapped series on top of the current one.
                val intent = Intent(context, OttSeriesDetailsActivity::class.java)
                intent.putExtra("ott_series_id", series.seriesId)
                intent.putExtra("ott_series_name", series.title)
                intent.putExtra("ott_series_icon_url", series.poster)
                context.startActivity(intent)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimilarViewHolder {
        return SimilarViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_popular_movies, parent, false)
        )
    }

    override fun getItemCount(): Int = series.size

    override fun onBindViewHolder(holder: SimilarViewHolder, position: Int) {
        holder.bindItem(series[position])
    }
}
