/*
 * Binds a list of SeriesModel items into cards that each show a thumbnail and a badge for the
 * source platform, and that open the series detail screen when tapped. onCreateViewHolder always
 * inflates the same card layout, and onBindViewHolder passes the series at that position to
 * TvShowsViewHolder.bindItem. bindItem loads the images with Glide, picks the badge and installs
 * the click listener. The holder is an inner class so it can use the adapter's Activity for Glide,
 * analytics and starting the detail screen.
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
import com.pellenex.freelivetv.movies.models.newmoviserresponse.SeriesModel
import com.pellenex.freelivetv.movies.ui.tvdetails.TvDetailsActivityNew
import java.util.ArrayList

class TvShowsAdapter(var context: Activity, var series: ArrayList<SeriesModel>,var screenName:String="Tv shows") :
    RecyclerView.Adapter<TvShowsAdapter.TvShowsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TvShowsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_popular_movies, parent, false)
        return TvShowsViewHolder(view)
    }

    override fun getItemCount(): Int {
        return series.size
    }

    override fun onBindViewHolder(holder: TvShowsViewHolder, position: Int) {
        holder.bindItem(series[position])
    }

    inner class TvShowsViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        fun bindItem(series: SeriesModel) {
            val options: RequestOptions = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
            // Clipping to the outline makes the image follow the shape of the view's outline, such
            // as a rounded background.
            itemView.findViewById<ImageView>(R.id.thumbnailIv).setClipToOutline(true);
            // Any exception from starting the image loads is ignored, leaving the thumbnail as it
            // was, while the badge and click listener are still set below.
            try {
                // When the activity is finishing, the load goes through the application context so
                // the request is not tied to an activity that is going away. The small thumbnail
                // is requested alongside and shown until the large one arrives.
                if (context.isFinishing) {
                    Glide.with(context.applicationContext).load(series.largeThumbnail)
                        .thumbnail(Glide.with(context.applicationContext).load(series.smallThumbnail))
                        .into(itemView.findViewById<ImageView>(R.id.thumbnailIv))
                    Log.d("666__","TV Shows Adapter 1")
                } else {
                    Glide.with(context).load(series.largeThumbnail)
                        .thumbnail(Glide.with(context).load(series.smallThumbnail))
                        .into(itemView.findViewById<ImageView>(R.id.thumbnailIv))
                    Log.d("666__","TV Shows Adapter 2")
                }
            } catch (e: Exception) { }
            // Matching is exact and case-sensitive: "TubiTv" gets the Tubi badge, while "tubitv"
            // or a null platform falls through to the generic plat_new badge.
            when (series.platform) {
                "discoveryplus" -> itemView.findViewById<ImageView>(R.id.sourceIv).setImageResource(R.drawable.plat_discovery_plus)
                "TubiTv" -> itemView.findViewById<ImageView>(R.id.sourceIv).setImageResource(R.drawable.plat_tubi)
                "youtube" -> itemView.findViewById<ImageView>(R.id.sourceIv).setImageResource(R.drawable.plat_youtube)
                "mxplayer" -> itemView.findViewById<ImageView>(R.id.sourceIv).setImageResource(R.drawable.ic_mx_palyer)
                "popcornflix" -> itemView.findViewById<ImageView>(R.id.sourceIv).setImageResource(R.drawable.plat_popcorn)
                "xumo"-> itemView.findViewById<ImageView>(R.id.sourceIv).setImageResource(R.drawable.plat_xumo)
                else -> itemView.findViewById<ImageView>(R.id.sourceIv).setImageResource(R.drawable.plat_new)
            }

            // Logs a Home analytics event for the Popular TV Shows section, then starts
            // TvDetailsActivityNew. The detail screen receives the series through these extra
            // keys, and it gets posterLink as its poster while analytics records largeThumbnail.
            itemView.setOnClickListener {
                val bundle= Bundle()
                bundle.putString("selection_name",series.title)
                bundle.putString("titleId",series.seriesId)
                bundle.putString("imgLink",series.largeThumbnail)
                bundle.putString("click_type","Title")
                bundle.putString("section_clicked","Popular TV Shows")
                bundle.putString("Platform",series.platform)
                AnalyticsManager.logEvent("Home",bundle,false)
                val intent = Intent(context, TvDetailsActivityNew::class.java)
                intent.putExtra("series_id", series.seriesId)
                intent.putExtra("series_poster_url", series.posterLink)
                intent.putExtra("series_thumbnail_url", series.smallThumbnail)
                intent.putExtra("series_platform", series.platform)
                intent.putExtra("series_title", series.title)

                context.startActivity(intent)
            }
        }
    }
}
