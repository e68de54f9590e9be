package com.pellenex.freelivetv.movies.adapters.ott

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.analytics.AnalyticsManager
import com.pellenex.freelivetv.movies.models.ott.OttPlatformItem
import com.pellenex.freelivetv.movies.ui.moviesbygenre.MoviesByGenreActivity
import com.pellenex.freelivetv.movies.ui.seriesbygenre.SeriesByGenreActivity

/**
 * The rows of one platform's page (OttPlatformActivity): one horizontal row per genre. As on the
 * OTT home, the first title of a row only names the row (its genreName) and OttPlatMovSeriesAdapter
 * shows the rest. "View all" opens the genre on this platform, as movies or as series.
 */
class OttPlatformActivityParentAdapter(
    var context: Activity,
    var platformRows: ArrayList<OttPlatformItem>,
    var platformId: String
) : RecyclerView.Adapter<OttPlatformActivityParentAdapter.GenreRowViewHolder>() {

    inner class GenreRowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The child list is looked up once per holder and reused for every row bound to it.
         */
        val recyclerView: RecyclerView = itemView.findViewById(R.id.ottChildRecycler)

        fun bindItem(row: OttPlatformItem) {
            val titles = row.platformGenre
            // A new layout manager and adapter are set on every bind, so a reused row starts at
            // the first title of its new genre.
            recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.adapter = OttPlatMovSeriesAdapter(context, null, titles)
            // With no titles the row's name is empty. View all then opens the series screen with
            // an empty genre name.
            val genreName = if (titles.isNotEmpty()) titles[0].genreName else ""
            itemView.findViewById<TextView>(R.id.sectionTitleTv).text = genreName
            itemView.findViewById<TextView>(R.id.ottPlatformViewAll).setOnClickListener {
                // A row counts as movies when any title has a movieId; otherwise it opens as
                // series.
                val isMovieRow = titles.any { !it.movieId.isNullOrEmpty() }
                val intent = Intent(
                    context,
                    if (isMovieRow) MoviesByGenreActivity::class.java else SeriesByGenreActivity::class.java
                )
                intent.putExtra("ott_genre_name", genreName)
                // The platform id limits the genre screen to this platform and is also logged as
                // Platform.
                intent.putExtra("ott_platform_id", platformId)
                context.startActivity(intent)

                val params = Bundle()
                params.putString("selection_name", "NA")
                params.putString("click_type", "View_All")
                params.putString("section_clicked", genreName)
                params.putString("Platform", platformId)
                AnalyticsManager.logEvent("OTT", params, false)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenreRowViewHolder {
        return GenreRowViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_ott_parent_recycler, parent, false)
        )
    }

    override fun getItemCount(): Int = platformRows.size

    override fun onBindViewHolder(holder: GenreRowViewHolder, position: Int) {
        holder.bindItem(platformRows[position])
    }
}
