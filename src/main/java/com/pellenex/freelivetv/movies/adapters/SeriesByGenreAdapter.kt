/*
 * Binds a RecyclerView list of shows from one of two sources: a list of Series or, when that is
 * null, a list of PlatformGenre entries. onCreateViewHolder inflates one row layout for both
 * sources. onBindViewHolder calls bindItem or bindOttItem depending on which list is set, so the
 * series list wins whenever it is non-null. Each bind loads artwork through Glide with full disk
 * caching, sets one or more platform icons, and installs a click listener that opens a details
 * activity and logs an analytics event. On the OTT path, up to three icon views are filled from
 * the entry's icon URLs by one of two helpers, chosen by whether the activity is finishing.
 */
package com.pellenex.freelivetv.movies.adapters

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
import com.pellenex.freelivetv.movies.models.Series
import com.pellenex.freelivetv.movies.models.ott.PlatformGenre
import com.pellenex.freelivetv.movies.ui.OttSeriesDetailsActivity
import com.pellenex.freelivetv.movies.ui.tvdetails.TvDetailsActivityNew

import java.util.ArrayList

/**
 * At least one of series and ottSeriesList must be non-null whenever the count is read or a row is
 * bound, because both getItemCount and onBindViewHolder fall back to ottSeriesList with !!.
 */
class SeriesByGenreAdapter(
    var context: Activity,
    var series: ArrayList<Series>?,
    var ottSeriesList: ArrayList<PlatformGenre>?
) :
    RecyclerView.Adapter<SeriesByGenreAdapter.SeriesViewHolder>() {

    val TAG : String = "SeriesByGenreAdapter"


    /**
     * Both data sources share item_movies_by_genre, which must contain thumbnailIv and sourceIv
     * through sourceIv3; attachToRoot is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeriesViewHolder {
        return SeriesViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_movies_by_genre, parent, false)
        )
    }

    /**
     * Declared inner so the holder can use the adapter's context and TAG.
     */
    inner class SeriesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Loads the large thumbnail with the small one as a placeholder, picks a bundled badge
         * from the platform string, and opens TvDetailsActivityNew on click.
         */
        fun bindItem(series: Series) {





            // The series path uses only the single badge view sourceIv, and it is always made
            // visible.
            itemView.findViewById<ImageView>(R.id.sourceIv).visibility = View.VISIBLE


            // DiskCacheStrategy.ALL keeps both the downloaded original and the resized result, so
            // a row scrolled back into view can load from disk.
            val requestOptions = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)

            // With clipToOutline the image is cut to the view's outline, such as a rounded
            // background.
            itemView.findViewById<ImageView>(R.id.thumbnailIv).clipToOutline = true


            try {
                // thumbnail() starts a second request for thumbnailSmall, which shows until
                // largeThumbnail arrives; an exception while starting the load is swallowed, so
                // the rest of the row still binds.
                Glide.with(context).load(series.largeThumbnail).apply(requestOptions)
                    .thumbnail(Glide.with(context).load(series.thumbnailSmall).apply(requestOptions)).into(
                    itemView.findViewById<ImageView>(R.id.thumbnailIv)
                )
            } catch (e: Exception) {

            }

            // Platform keys match exactly and by case, so for example "tubitv" falls through to
            // else and shows plat_new.
            when(series.platform){
                "discoveryplus"-> itemView.findViewById<ImageView>(R.id.sourceIv).setImageResource(R.drawable.plat_discovery_plus)
                "TubiTv"-> itemView.findViewById<ImageView>(R.id.sourceIv).setImageResource(R.drawable.plat_tubi)
                "youtube"-> itemView.findViewById<ImageView>(R.id.sourceIv).setImageResource(R.drawable.plat_youtube)
                "mxplayer"-> itemView.findViewById<ImageView>(R.id.sourceIv).setImageResource(R.drawable.ic_mx_palyer)
                "popcornflix"-> itemView.findViewById<ImageView>(R.id.sourceIv).setImageResource(R.drawable.plat_popcorn)
                "xumo"-> itemView.findViewById<ImageView>(R.id.sourceIv).setImageResource(R.drawable.plat_xumo)
                else-> itemView.findViewById<ImageView>(R.id.sourceIv).setImageResource(R.drawable.plat_new)


            }

            itemView.setOnClickListener {
                val intent = Intent(context, TvDetailsActivityNew::class.java)

                // Extras are looked up by these string keys, so the receiving screen must use
                // exactly the same names.
                intent.putExtra("series_id", series.series_id)
                intent.putExtra("series_poster_url", series.posterUrl)
                intent.putExtra("series_thumbnail_url", series.largeThumbnail)
                intent.putExtra("series_platform", series.platform)
                intent.putExtra("series_title", series.title)
                // Navigation happens before the analytics block, so an exception while building
                // the event cannot stop the details screen from opening.
                context.startActivity(intent)
                val bundle = Bundle()
                try {
                    bundle.putString("selection_name", series.title);
                    bundle.putString("titleId", series.series_id);
                    // thumbnail[0] and tags[0] throw on empty lists; the catch then drops the
                    // whole event, but the screen has already been started.
                    bundle.putString("imgLink", series.thumbnail[0]);
                    bundle.putString("genreName", series.tags[0]);
                    bundle.putString("click_type", "Title");
                    bundle.putString("section_clicked", series.genres.toString());
                    bundle.putString("Platform", series.platform);

                    AnalyticsManager.logEvent("TV Shows", bundle, false)

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

        }

        /**
         * Binds an OTT entry from its poster alone, then fills the platform icons through one of
         * the two helpers below.
         */
        fun bindOttItem(series: PlatformGenre) {
            Log.e(TAG, "bindItem:"+series.title)
            Log.e(TAG, "bindItem:"+series.poster)





            val requestOptions = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
            itemView.findViewById<ImageView>(R.id.thumbnailIv).clipToOutline = true


            try {
                // A finishing activity can't host Glide requests, so fall back to the application context
                if(context!!.isFinishing){
                    // The application context is not tied to the activity lifecycle, and
                    // setupPlatformIcons uses that context for the icons too.
                    Glide.with(context!!.applicationContext).load(series.poster).apply(requestOptions)
                        .into(
                            itemView.findViewById<ImageView>(R.id.thumbnailIv)
                        )

                    setupPlatformIcons(series, itemView, requestOptions)

                }else{
                    // Here requests follow the activity lifecycle; setupPlatformIcons2 also resets
                    // all three icon views first, so icons from a recycled row do not remain.
                    Glide.with(context!!).load(series.poster).apply(requestOptions)
                        .into(
                            itemView.findViewById<ImageView>(R.id.thumbnailIv)
                        )

                    setupPlatformIcons2(series, itemView, requestOptions)

                }

            } catch (e: Exception) {

            }


            // The OTT click logs the event first and then starts OttSeriesDetailsActivity;
            // Platform is always "NA", and genreName fills both genreName and section_clicked.
            itemView.setOnClickListener {

                val bundle = Bundle()
                bundle.putString("selection_name", series.title);
                bundle.putString("titleId", series.seriesId);
                bundle.putString("imgLink", series.poster);
                bundle.putString("genreName", series.genreName);
                bundle.putString("click_type", "Title");
                bundle.putString("section_clicked", series.genreName);
                bundle.putString("Platform", "NA");
                AnalyticsManager.logEvent("OTT",bundle, false)

                val intent = Intent(context, OttSeriesDetailsActivity::class.java)
                intent.putExtra("ott_series_id", series.seriesId)
                intent.putExtra("ott_series_name", series.title)
                intent.putExtra("ott_series_icon_url", series.poster)
                context.startActivity(intent)

            }

        }
    }

    /**
     * Reads the same list that onBindViewHolder will bind, using the same null check, so the count
     * and the bound rows match.
     */
    override fun getItemCount(): Int {

        return if(series != null){
            series!!.size
        }else{
            ottSeriesList!!.size
        }

    }

    override fun onBindViewHolder(holder: SeriesViewHolder, pos: Int) {

        if(series != null){
            // This local val shadows the property, so the property itself has to be reached as
            // this.series.
            val series = series!![pos]
            holder.bindItem(series)

            if (pos == this.series!!.size - 4) {
            }
        }else{
            // Reached only when series is null, so ottSeriesList must be non-null here.
            val series = ottSeriesList!![pos]
            holder.bindOttItem(series)
        }


    }


    /**
     * Shows one badge per icon URL, up to three: size 1 fills sourceIv, size 2 adds sourceIv2, and
     * any larger size fills all three and ignores the rest, so five URLs show the first three.
     * Views that are not filled keep whatever visibility and image they already had, because this
     * variant does not reset them.
     */
    private fun setupPlatformIcons(series: PlatformGenre, itemView: View,requestOptions: RequestOptions) {

        // An empty list only logs, so the when below never sees size 0.
        if (series.iconUrl.size != 0) {
            when (series.iconUrl.size) {
                1 -> {
                    itemView.findViewById<ImageView>(R.id.sourceIv).visibility = View.VISIBLE
                    // Loads through the application context to match the finishing-activity branch
                    // that calls this helper.
                    Glide.with(context.applicationContext).load(series.iconUrl[0]).apply(requestOptions)
                        .into(itemView.findViewById<ImageView>(R.id.sourceIv))
                }
                2 -> {
                    itemView.findViewById<ImageView>(R.id.sourceIv).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.sourceIv2).visibility = View.VISIBLE
                    Glide.with(context.applicationContext).load(series.iconUrl[0]).apply(requestOptions)
                        .into(itemView.findViewById<ImageView>(R.id.sourceIv))

                    Glide.with(context.applicationContext).load(series.iconUrl[1]).apply(requestOptions)
                        .into(itemView.findViewById<ImageView>(R.id.sourceIv2))

                }


                else -> {
                    itemView.findViewById<ImageView>(R.id.sourceIv).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.sourceIv2).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.sourceIv3).visibility = View.VISIBLE

                    Glide.with(context.applicationContext).load(series.iconUrl[0]).apply(requestOptions)
                        .into(itemView.findViewById<ImageView>(R.id.sourceIv))

                    Glide.with(context.applicationContext).load(series.iconUrl[1]).apply(requestOptions)
                        .into(itemView.findViewById<ImageView>(R.id.sourceIv2))


                    Glide.with(context.applicationContext).load(series.iconUrl[2]).apply(requestOptions)
                        .into(itemView.findViewById<ImageView>(R.id.sourceIv3))

                }
            }
        } else {
            Log.d(TAG,"No Platforms available")
        }
    }


    /**
     * Uses the same mapping from icon count to views as setupPlatformIcons, but loads through the
     * activity context and resets the views first.
     */
    private fun setupPlatformIcons2(series: PlatformGenre, itemView: View,requestOptions: RequestOptions) {

        // A recycled row starts with every icon view cleared and hidden.
        listOf(R.id.sourceIv, R.id.sourceIv2, R.id.sourceIv3).forEach {
            val iconView = itemView.findViewById<ImageView>(it)
            // clear cancels any pending load into the view and releases its image, so a late
            // result from the row's previous item cannot land here.
            Glide.with(context).clear(iconView)
            iconView.visibility = View.GONE
        }

        // Because of the reset above, an empty list leaves all three icon views gone.
        if (series.iconUrl.size != 0) {
            when (series.iconUrl.size) {
                1 -> {
                    itemView.findViewById<ImageView>(R.id.sourceIv).visibility = View.VISIBLE
                    Glide.with(context).load(series.iconUrl[0]).apply(requestOptions)
                        .into(itemView.findViewById<ImageView>(R.id.sourceIv))
                }
                2 -> {
                    itemView.findViewById<ImageView>(R.id.sourceIv).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.sourceIv2).visibility = View.VISIBLE
                    Glide.with(context).load(series.iconUrl[0]).apply(requestOptions)
                        .into(itemView.findViewById<ImageView>(R.id.sourceIv))

                    Glide.with(context).load(series.iconUrl[1]).apply(requestOptions)
                        .into(itemView.findViewById<ImageView>(R.id.sourceIv2))

                }


                else -> {
                    // With three or more URLs every icon view is shown; entries past the third are
                    // not displayed.
                    itemView.findViewById<ImageView>(R.id.sourceIv).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.sourceIv2).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.sourceIv3).visibility = View.VISIBLE

                    Glide.with(context).load(series.iconUrl[0]).apply(requestOptions)
                        .into(itemView.findViewById<ImageView>(R.id.sourceIv))

                    Glide.with(context).load(series.iconUrl[1]).apply(requestOptions)
                        .into(itemView.findViewById<ImageView>(R.id.sourceIv2))


                    Glide.with(context).load(series.iconUrl[2]).apply(requestOptions)
                        .into(itemView.findViewById<ImageView>(R.id.sourceIv3))

                }
            }
        } else {
            Log.d(TAG,"No Platforms available")
        }
    }
}
