/*
 * Turns a list of SeriesModel entries into the pages of a swiping series carousel, one inflated
 * page per position. instantiateItem builds each page and returns the view as its key;
 * isViewFromObject matches views against that key, and destroyItem removes it. Each page shows the
 * series title and a poster loaded through Glide with the application context. A tap logs a "TV
 * Shows" analytics event before opening the series details screen.
 */
package com.pellenex.freelivetv.movies.adapters

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.analytics.AnalyticsManager
import com.pellenex.freelivetv.movies.models.newmoviserresponse.SeriesModel
import com.pellenex.freelivetv.movies.ui.tvdetails.TvDetailsActivityNew

class SlidingSeriesAdapter(
    private val context: Activity,
    private val seriesBannerList: ArrayList<SeriesModel>
) : PagerAdapter() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * Size is read straight from the list, so an empty list gives no pages.
     */
    override fun getCount(): Int {
        return seriesBannerList.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView = inflater.inflate(R.layout.item_home_banners, container, false)
        val imageView = itemView.findViewById<View>(livetv.movies.freemovies.watchtv.tvshows.R.id.thumbnailIv) as ImageView
        // The title is set before the image request, so it still shows if that request throws.
        val titleTv = itemView.findViewById<View>(R.id.bannerTitle) as TextView
        titleTv.text = seriesBannerList[position].title

        val requestOptions = RequestOptions()
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL)
        try {
            // All four branches load posterLink through the application context, so the request is
            // not tied to the activity's lifecycle; they differ only in that centerCrop is left
            // out when the activity is finishing and posterLink is not empty.
            if (context.isFinishing) {
                if (seriesBannerList[position].posterLink.equals("")) {
                    Glide.with(context.applicationContext)
                        .load(seriesBannerList[position].posterLink)
                        .centerCrop()
                        .apply(requestOptions)
                        .into(imageView)
                } else {
                    Glide.with(context.applicationContext)
                        .load(seriesBannerList[position].posterLink)
                        .apply(requestOptions)
                        .into(imageView)
                }
            } else {
                if (seriesBannerList[position].posterLink.equals("")) {
                    Glide.with(context.applicationContext)
                        .load(seriesBannerList[position].posterLink)
                        .centerCrop()
                        .apply(requestOptions)
                        .into(imageView)
                } else {
                    Glide.with(context.applicationContext)
                        .load(seriesBannerList[position].posterLink)
                        .centerCrop()
                        .apply(requestOptions)
                        .into(imageView)
                }
            }
        } catch (ignored: Exception) {
            //ignore glide error
        }
        // Position is captured when the page is built, and the series entry is looked up only when
        // the page is tapped.
        itemView.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("selection_name", seriesBannerList[position].title)
            bundle.putString("titleId", seriesBannerList[position].seriesId)
            bundle.putString("imgLink", seriesBannerList[position].posterLink)
            // genreName is null when tags is empty or its first entry is not a String.
            bundle.putString("genreName", seriesBannerList[position].tags.firstOrNull() as? String)
            bundle.putString("click_type", "Banner")
            bundle.putString("section_clicked", "Carousel")
            bundle.putString("Platform", "NA")

            AnalyticsManager.logEvent("TV Shows", bundle, false)
            // posterLink is sent as both the poster URL and the thumbnail URL, alongside the id,
            // platform and title.
            val intent = Intent(context, TvDetailsActivityNew::class.java)
            intent.putExtra("series_id", seriesBannerList[position].seriesId)
            intent.putExtra("series_poster_url", seriesBannerList[position].posterLink)
            intent.putExtra("series_thumbnail_url", seriesBannerList[position].posterLink)
            intent.putExtra("series_platform", seriesBannerList[position].platform)
            intent.putExtra("series_title", seriesBannerList[position].title)
            context.startActivity(intent)
        }
        // The view returned here is what the pager later passes to isViewFromObject and
        // destroyItem.
        container.addView(itemView, 0)
        return itemView
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    /**
     * The pager stores no adapter state, so pages are rebuilt from the list whenever it is
     * recreated.
     */
    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}
    override fun saveState(): Parcelable? {
        return null
    }
}
