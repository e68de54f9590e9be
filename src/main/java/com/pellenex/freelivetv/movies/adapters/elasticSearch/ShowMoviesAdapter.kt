/*
 * Shows movie and series search results as poster rows and opens a details screen on tap.
 * getItemViewType splits items by whether mode is "ott", but both view types inflate the same
 * layout. onBindViewHolder uses the type to choose bindItem, which loads up to three offer icons,
 * or bindMovieItem, which shows the free label. Both bind paths send taps to launchMovieOrSeries,
 * which picks one of five activities from mode, from whether movieId is empty, and from platform.
 */
package com.pellenex.freelivetv.movies.adapters.elasticSearch

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.models.elasticSearch.ElasticSearchSubList
import com.pellenex.freelivetv.movies.models.elasticSearch.ElasticSearchSubListItem
import com.pellenex.freelivetv.movies.ui.OttMovieDetailsActivity
import com.pellenex.freelivetv.movies.ui.OttSeriesDetailsActivity
import com.pellenex.freelivetv.movies.ui.moviedetails.MovieDetailsActivityNew
import com.pellenex.freelivetv.movies.ui.tvdetails.TvDetailsActivityNew
import com.pellenex.freelivetv.movies.ui.ytmovies.YtMovieActivityNew

/**
 * context is the Glide lifecycle owner and also starts every details activity.
 */
class ShowMoviesAdapter(var context: Activity, var elasticSearch: ElasticSearchSubList) :
    RecyclerView.Adapter<ShowMoviesAdapter.MoviesViewHolder>() {

    val TAG = "ShowMovAdapter"
    /**
     * These type ids are the values getItemViewType returns and the values onCreateViewHolder and
     * onBindViewHolder compare against; they must stay distinct, or every item would bind through
     * the same path.
     */
    var OTT_VIEW_TYPE = 0
        private set
    val MOVIE_VIEW_TYPE = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoviesViewHolder {
        var itemView: View? = null
        // Both branches inflate the same layout, so the view type changes only which bind method
        // runs, not which views the row has.
        when (viewType) {
            OTT_VIEW_TYPE -> {
                itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_view_all_movie_search, parent, false)
            }
            else -> {
                itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_view_all_movie_search, parent, false)
            }
        }
        return MoviesViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return elasticSearch.size
    }

    override fun onBindViewHolder(holder: MoviesViewHolder, position: Int) {
        // Calling getItemViewType again re-reads mode at this position, so the branch matches the
        // type the holder was created for as long as the item's mode has not changed.
        when (getItemViewType(position)) {
            OTT_VIEW_TYPE -> {
                holder.bindItem(elasticSearch[position])
            }
            else -> {
                holder.bindMovieItem(elasticSearch[position])
            }
        }
    }


    inner class MoviesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItem(elasticSearchItem: ElasticSearchSubListItem) {

            val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
            // Clipping to the outline makes the loaded image follow the shape of the view's
            // outline, such as rounded corners.
            itemView.findViewById<ImageView>(R.id.thumbnailIv).clipToOutline = true
            Glide.with(context).load(elasticSearchItem.thumbnail)
                .apply(
                    options
                )
                .into(itemView.findViewById<ImageView>(R.id.thumbnailIv))
            // Offer icons are set only on this path; bindMovieItem leaves the source icons as the
            // layout inflated them.
            setupPlatformIcons(elasticSearchItem, itemView, options)
            itemView.findViewById<ImageView>(R.id.thumbnailIv).setOnClickListener {
                launchMovieOrSeries(elasticSearchItem)

            }
        }

        fun bindMovieItem(elasticSearchSubListItem: ElasticSearchSubListItem) {

            val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
            itemView.findViewById<ImageView>(R.id.thumbnailIv).clipToOutline = true
            Glide.with(context).load(elasticSearchSubListItem.thumbnail)
                .apply(
                    options
                )
                .into(itemView.findViewById<ImageView>(R.id.thumbnailIv))
            // freeTv is made visible here and is not touched in bindItem; RecyclerView reuses a
            // holder only for items of the same view type, so a row showing it is bound again only
            // through this method.
            itemView.findViewById<TextView>(R.id.freeTv).isVisible = true
            itemView.findViewById<ImageView>(R.id.thumbnailIv).setOnClickListener {
                launchMovieOrSeries(elasticSearchSubListItem)
            }
        }
    }

    private fun launchMovieOrSeries(movieSeriesItem: ElasticSearchSubListItem) {
        // Mode "ott" with a movieId goes to the OTT movie screen, and without one to the OTT
        // series screen. Any other mode with a movieId goes to YtMovieActivityNew for platform
        // "youtube" or to MovieDetailsActivityNew for any other platform, and without a movieId to
        // TvDetailsActivityNew. For example, a non-"ott" mode with an empty movieId and a seriesId
        // opens TvDetailsActivityNew with that seriesId.
        if(movieSeriesItem.mode == "ott"){
            // An empty movieId is treated as meaning the item is a series, so seriesId is passed
            // as it is, even if it is empty too.
            if(movieSeriesItem.movieId.isNotEmpty()){
                context.startActivity(
                    Intent(context, OttMovieDetailsActivity::class.java)

                        .putExtra("ott_movie_id", movieSeriesItem.movieId)
                        .putExtra("ott_movie_name", movieSeriesItem.title)
                        .putExtra("ott_movie_icon_url", movieSeriesItem.thumbnail)
                )
            }
            else{
                context.startActivity(
                    Intent(context, OttSeriesDetailsActivity::class.java)

                        .putExtra("ott_series_id", movieSeriesItem.seriesId)
                        .putExtra("ott_series_name", movieSeriesItem.title)
                        .putExtra("ott_series_icon_url", movieSeriesItem.thumbnail)
                )
            }
        }
        else{
            if(movieSeriesItem.movieId.isNotEmpty()){
                // Extra keys differ between targets: the non-OTT movie screens get movie_ prefixed
                // keys that include poster and platform, while the OTT screens get ott_ prefixed
                // keys with only id, name and icon URL.
                if(movieSeriesItem.platform == "youtube") {
                    context.startActivity(
                        Intent(context, YtMovieActivityNew::class.java).putExtra(
                            "movie_id",
                            movieSeriesItem.movieId
                        ).putExtra(
                            "movie_poster_url",
                            movieSeriesItem.poster
                        ).putExtra(
                            "movie_thumbnail_url",
                            movieSeriesItem.thumbnail
                        ).putExtra("movie_platform", movieSeriesItem.platform).putExtra("movie_title", movieSeriesItem.title)
                    )
                }
                else {
                    context.startActivity(
                        Intent(context, MovieDetailsActivityNew::class.java).putExtra(
                            "movie_id",
                            movieSeriesItem.movieId
                        ).putExtra(
                            "movie_poster_url",
                            movieSeriesItem.poster
                        ).putExtra(
                            "movie_thumbnail_url",
                            movieSeriesItem.thumbnail
                        ).putExtra("movie_platform", movieSeriesItem.platform).putExtra("movie_title", movieSeriesItem.title)
                    )
                }
            }
            else{
                context.startActivity(
                    Intent(context, TvDetailsActivityNew::class.java).putExtra(
                        "series_id",
                        movieSeriesItem.seriesId
                    ).putExtra(
                        "series_poster_url",
                        movieSeriesItem.poster
                    ).putExtra(
                        "series_thumbnail_url",
                        movieSeriesItem.thumbnail
                    ).putExtra("series_platform", movieSeriesItem.platform).putExtra("series_title", movieSeriesItem.title)
                )
            }
        }
    }

        /**
         * Shows at most three offer icons, in list order. With five offers, only offers[0] to
         * offers[2] are loaded. With none, only a log line is written and the icon views are
         * hidden. Icon views beyond the offer count are hidden.
         */
        private fun setupPlatformIcons(movies: ElasticSearchSubListItem, itemView: View, options: RequestOptions) {
            // All three icons are hidden first because holders are recycled; without this, a row
            // with one offer could keep the second and third icons from the item it showed before.
            itemView.findViewById<ImageView>(R.id.sourceIv).isVisible = false
            itemView.findViewById<ImageView>(R.id.sourceIv2).isVisible = false
            itemView.findViewById<ImageView>(R.id.sourceIv3).isVisible = false
            // For example, two offers show sourceIv and sourceIv2 and load offers[0] and offers[1]
            // into them, while sourceIv3 stays hidden from the reset above.
            when (movies.offers.size) {

                0 -> {
                    Log.d(TAG,"No Platforms available")

                }
                1 -> {
                    itemView.findViewById<ImageView>(R.id.sourceIv).isVisible = true
                    Glide.with(context).load(movies.offers[0]).apply(options)
                        .into(itemView.findViewById<ImageView>(R.id.sourceIv))

                }
                2 -> {
                    itemView.findViewById<ImageView>(R.id.sourceIv).isVisible = true
                    itemView.findViewById<ImageView>(R.id.sourceIv2).isVisible = true
                    Glide.with(context).load(movies.offers[0])
                        .apply(options)
                        .into(itemView.findViewById<ImageView>(R.id.sourceIv))
                    Glide.with(context).load(movies.offers[1])
                        .apply(options)
                        .into(itemView.findViewById<ImageView>(R.id.sourceIv2))

                }
                else -> {
                    itemView.findViewById<ImageView>(R.id.sourceIv).isVisible = true
                    itemView.findViewById<ImageView>(R.id.sourceIv2).isVisible = true
                    itemView.findViewById<ImageView>(R.id.sourceIv3).isVisible = true
                    Glide.with(context).load(movies.offers[0])
                        .apply(options)
                        .into(itemView.findViewById<ImageView>(R.id.sourceIv))
                    Glide.with(context).load(movies.offers[1])
                        .apply(options)
                        .into(itemView.findViewById<ImageView>(R.id.sourceIv2))
                    Glide.with(context).load(movies.offers[2])
                        .apply(options)
                        .into(itemView.findViewById<ImageView>(R.id.sourceIv3))
                }
            }
        }

    override fun getItemViewType(position: Int): Int {
        // Only the exact mode "ott" gets OTT_VIEW_TYPE; any other mode, including a differently
        // cased one, gets MOVIE_VIEW_TYPE.
        return if(elasticSearch[position].mode == "ott"){
            OTT_VIEW_TYPE
        } else{
            MOVIE_VIEW_TYPE
        }
    }

}
