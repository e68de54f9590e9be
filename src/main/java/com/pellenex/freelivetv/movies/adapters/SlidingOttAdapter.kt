/*
 * Turns a list of Banner entries into the pages of a swiping carousel, one inflated page per list
 * position. The pager gets a page from instantiateItem, uses the returned view itself as that
 * page's key in isViewFromObject, and hands the same view back to destroyItem for removal. Each
 * page shows the banner title and backdrop image. A tap logs an analytics event and then opens a
 * movie or series details screen, chosen by the banner's objectType.
 */
package com.pellenex.freelivetv.movies.adapters

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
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
import com.pellenex.freelivetv.movies.models.ott.Banner
import com.pellenex.freelivetv.movies.ui.OttMovieDetailsActivity
import com.pellenex.freelivetv.movies.ui.OttSeriesDetailsActivity

/**
 * getCount reads the list size directly, so an empty list gives a carousel with no pages.
 */
class SlidingOttAdapter(
    private val context: Activity,
    private val ottBannerList: ArrayList<Banner>
) : PagerAdapter() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * The object passed here is the View that instantiateItem returned for this position, so the
     * cast holds.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return ottBannerList.size
    }

    /**
     * inflate is told not to attach, so the page is added to the container explicitly just before
     * it is returned.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView = inflater.inflate(R.layout.item_ott_banners, container, false)
        val imageView = itemView.findViewById<View>(livetv.movies.freemovies.watchtv.tvshows.R.id.thumbnailIv) as ImageView
        val titleTv = itemView.findViewById<View>(R.id.bannerTitle) as TextView
        titleTv.text = ottBannerList[position].title

        val requestOptions = RequestOptions()
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL)
        // Any exception while building the image request is swallowed, so the page is still added
        // and clickable, only without its backdrop.
        try {
            // A finishing activity can no longer host a Glide request, so fall back to the application context
            if (context.isFinishing) {
                Glide.with(context.applicationContext)
                    .load(ottBannerList[position].backdropImageUrl)
                    .centerCrop()
                    .apply(requestOptions)
                    .into(imageView)
            } else {
                Glide.with(context)
                    .load(ottBannerList[position].backdropImageUrl)
                    .centerCrop()
                    .apply(requestOptions)
                    .into(imageView)
            }
        } catch (ignored: Exception) {
            //ignore glide error
        }
        // The listener keeps this page's position and reads the banner only when tapped; the
        // analytics event is logged before the details screen is started.
        itemView.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("selection_name", ottBannerList[position].title)
            bundle.putString("imgLink", ottBannerList[position].backdropImageUrl)
            bundle.putString("genreName", ottBannerList[position].objectType)
            bundle.putString("click_type", "Banner")
            bundle.putString("section_clicked", "Carousel")
            bundle.putString("Platform", "NA")

            AnalyticsManager.logEvent("OTT", bundle,false)
            // Only an exact, case-sensitive "movie" opens movie details keyed by movieId, and any
            // other objectType opens series details keyed by seriesId; both screens receive the
            // poster rather than the backdrop as the icon URL.
            if (ottBannerList[position].objectType == "movie") {

                Log.d("XYZ_yt", "MovieId: " + ottBannerList[position].movieId)
                val intent1 = Intent(context, OttMovieDetailsActivity::class.java)
                intent1.putExtra("ott_movie_id", ottBannerList[position].movieId)
                intent1.putExtra("ott_movie_name", ottBannerList[position].title)
                intent1.putExtra("ott_movie_icon_url", ottBannerList[position].poster)
                context.startActivity(intent1)
            } else {
                Log.d("XYZ_serDet", "SeriesId: " + ottBannerList[position].seriesId)
                val intent1 = Intent(context, OttSeriesDetailsActivity::class.java)
                intent1.putExtra("ott_series_id", ottBannerList[position].seriesId)
                intent1.putExtra("ott_series_name", ottBannerList[position].title)
                intent1.putExtra("ott_series_icon_url", ottBannerList[position].poster)
                context.startActivity(intent1)
            }
        }
        container.addView(itemView, 0)
        return itemView
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    /**
     * No adapter state is kept, so after the pager is recreated every page is rebuilt from the
     * list.
     */
    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}
    override fun saveState(): Parcelable? {
        return null
    }
}
