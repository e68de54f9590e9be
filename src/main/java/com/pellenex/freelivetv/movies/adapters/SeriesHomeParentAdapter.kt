/*
 * Builds the rows of a series home screen from a list of DynamicSeriesResponseItem, where each
 * item becomes a native ad, an in-app rating prompt, a banner carousel, a genre chip row or a
 * horizontal series row. getItemViewType classifies an item by which of its fields are set,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder classifies the item again
 * to choose the bind path. The adapter changes its own list in two ways: it removes the rating row
 * once that row is answered, and it writes the carousel's current page back into the first item so
 * the page survives recycling. The rating row's index is kept both in pos and in the shared
 * UpdateRateDialogRef.ratetvshows, and both removal methods read it from there.
 */
package com.pellenex.freelivetv.movies.adapters

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.analytics.AnalyticsManager
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.models.Genre
import com.pellenex.freelivetv.movies.models.newmoviserresponse.DynamicSeriesResponseItem
import com.pellenex.freelivetv.movies.models.newmoviserresponse.SeriesModel
import com.pellenex.freelivetv.movies.ui.popularseries.PopularSeriesActivity
import com.pellenex.freelivetv.movies.ui.seriesbygenre.SeriesByGenreActivity
import com.pellenex.freelivetv.movies.utills.UpdateRateDialogRef
import com.pellenex.freelivetv.movies.utills.updateNativeAdColor
import me.relex.circleindicator.CircleIndicator
import me.zhanghai.android.materialratingbar.MaterialRatingBar

/**
 * context starts activities, shows toasts and hosts the Play review flow, and seriesHomeResponse
 * is edited in place when the rating row is removed.
 */
class SeriesHomeParentAdapter(
    var context: Activity,
    var seriesHomeResponse: ArrayList<DynamicSeriesResponseItem>,
    var screenName: String = "Series"
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigned on every onCreateViewHolder call, so binds and rating click handlers can use it
     * only because RecyclerView always creates a holder before binding it.
     */
    lateinit var sharedPrefUtil: SpUtil
    val TAG = "SeriesHomeParentAdapter"

    /**
     * These are the values getItemViewType returns; any other value falls to the
     * PlatformViewHolder branches in both create and bind.
     */
    private val NATIVE_VIEW_TYPE = 1
    private val CAROUSEL_TYPE = 2
    private val GENRE_VIEW_TYPE = 3
    private val RATING_BAR = 4

    /**
     * GENRE_VIEW_TYPE and the fallback value inflate the same parent-row layout into
     * PlatformViewHolder; onBindViewHolder then picks bindGenreItem or bindItem.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        sharedPrefUtil = SpUtil.getInstance()!!
        val rowType = viewType
        return if (rowType == NATIVE_VIEW_TYPE) {
            val nativeLayoutView = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.ad_unified_rectangle, viewGroup, false)
            UnifiedNativeAdViewHolder(nativeLayoutView)
        } else if (rowType == RATING_BAR) {
            val view =
                LayoutInflater.from(viewGroup.context).inflate(R.layout.inapp_rate_dialog, viewGroup, false)
            RatingViewHolder(view)
        } else if (rowType == CAROUSEL_TYPE) {
            val view =
                LayoutInflater.from(viewGroup.context).inflate(R.layout.carousel_layout, viewGroup, false)
            CarouselViewHolder(view)
        } else {
            val view =
                LayoutInflater.from(viewGroup.context).inflate(R.layout.item_moives_parent_recycler, viewGroup, false)
            PlatformViewHolder(view)
        }
    }

    override fun getItemCount(): Int {
        return seriesHomeResponse.size
    }

    /**
     * Index of the last rating row that getItemViewType classified; it starts at 1 and is what
     * removeRatingDialog removes.
     */
    var pos = 1

    /**
     * Checks run in priority order, so an item with both a nativeAd and ratingBar set becomes an
     * ad row. Classifying a rating row also records its index in pos and
     * UpdateRateDialogRef.ratetvshows, and because onBindViewHolder calls this again, binding
     * refreshes them too.
     */
    override fun getItemViewType(position: Int): Int {
        return if (seriesHomeResponse[position].nativeAd != null) {
            NATIVE_VIEW_TYPE
        } else if (seriesHomeResponse[position].ratingBar) {
            pos = position
            UpdateRateDialogRef.ratetvshows = position
            RATING_BAR
        } else if (seriesHomeResponse[position].seriesBanners.isNotEmpty()) {
            CAROUSEL_TYPE
        } else if (seriesHomeResponse[position].genreNameList.isNotEmpty()) {
            GENRE_VIEW_TYPE
        } else {
            // 15 matches no constant, so such an item goes through the else branches and is bound
            // with bindItem as a popular or genre series row.
            3 * 5
        }
    }

    /**
     * This method populates an assets view with data from a native ad.
     *
     * @param nativeAd The native ad to retrieve data from.
     * @param adView previously inflated ad layout
     */
    private fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
        // The casts assume the types registered in UnifiedNativeAdViewHolder's init; if one
        // throws, the trace is printed and setNativeAd is never reached for this bind.
        try {
            (adView.headlineView as TextView).text = nativeAd.headline

            // Some assets are guaranteed to be in every NativeAd.
            (adView.bodyView as TextView).text = nativeAd.body
            (adView.callToActionView as Button).text = nativeAd.callToAction

            // These assets aren't guaranteed to be in every NativeAd, so it's important to
            // check before trying to display them.
            val icon = nativeAd.icon
            // INVISIBLE rather than GONE keeps the icon's space so the layout does not shift
            // between ads.
            if (icon == null) {
                adView.iconView?.visibility = View.INVISIBLE
            } else {
                (adView.iconView as ImageView).setImageDrawable(icon.drawable)
                adView.iconView?.visibility = View.VISIBLE
            }

            if (nativeAd.advertiser == null) {
                adView.advertiserView?.visibility = View.INVISIBLE
            } else {
                (adView.advertiserView as TextView).text = nativeAd.advertiser
                adView.advertiserView?.visibility = View.VISIBLE
            }
            // Called after every asset view is filled, so the ad is attached to views that already
            // show its content.
            adView.setNativeAd(nativeAd)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Any exception from a cast, an index or a nested bind is printed and the row stays as it was
     * last bound.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        try {
            when (getItemViewType(position)) {
                NATIVE_VIEW_TYPE -> {
                    val nativeAd = seriesHomeResponse[position].nativeAd!!
                    populateNativeAdView(nativeAd, (viewHolder as UnifiedNativeAdViewHolder).adView)
                    // The colour code is read from preferences on every bind, so a changed value
                    // shows up on the next ad bind.
                    val colorCode = sharedPrefUtil.getString("native_ad_colors")
                    viewHolder.adView.updateNativeAdColor(colorCode.toString())
                }
                // Always reads the banners and saved page of item 0, not of the item at position,
                // which matches where onViewRecycled stores the page.
                CAROUSEL_TYPE -> {
                    (viewHolder as CarouselViewHolder).bindSliderViewPager(
                        seriesHomeResponse[0].seriesBanners as ArrayList<SeriesModel>
                        ,seriesHomeResponse[0].currentBannerPosition)
                }
                RATING_BAR -> {
                    (viewHolder as RatingViewHolder).bindItem()
                }
                GENRE_VIEW_TYPE -> {
                    viewHolder as PlatformViewHolder
                    // A new horizontal LinearLayoutManager is set on every bind, replacing
                    // whatever the recycled holder carried.
                    if (position < seriesHomeResponse.size) {
                        val seriesHomePageResponse = seriesHomeResponse[position]
                        viewHolder.recyclerView.layoutManager = LinearLayoutManager(
                            viewHolder.recyclerView.context, RecyclerView.HORIZONTAL, false
                        )
                        viewHolder.bindGenreItem(position, seriesHomePageResponse)
                    }
                }
                else -> {
                    viewHolder as PlatformViewHolder
                    if (position < seriesHomeResponse.size) {
                        val seriesHomePageResponse = seriesHomeResponse[position]
                        viewHolder.recyclerView.layoutManager = LinearLayoutManager(
                            viewHolder.recyclerView.context, RecyclerView.HORIZONTAL, false
                        )
                        viewHolder.bindItem(position, seriesHomePageResponse)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Saving the slider page into item 0 lets the next bindSliderViewPager resume on the same
     * banner, for example page 2 instead of jumping back to 0.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is CarouselViewHolder) {
            seriesHomeResponse[0].currentBannerPosition = holder.sliderView.currentItem
        }
    }

    /**
     * One titled horizontal row whose child adapter and "view all" action depend on which list the
     * item fills.
     */
    inner class PlatformViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recyclerView: RecyclerView = itemView.findViewById(R.id.ottChildRecycler)

        /**
         * A non-empty popular list gives a fixed title and opens PopularSeriesActivity. Otherwise
         * the row shows seriesGenreList and takes its title from the first element, so that list
         * must be non-empty and its first element must be a SeriesModel.
         */
        fun bindItem(position: Int, seriesHomePageResponse: DynamicSeriesResponseItem) {

            if (seriesHomePageResponse.popular.isNotEmpty()) {
                recyclerView.adapter = MovSeriesAdapter(context, null, seriesHomePageResponse.popular, true)
                itemView.findViewById<TextView>(R.id.sectionTitleTv).text = context.getString(R.string.popular_tv_series)

                // The click is logged before the activity starts; every field except
                // selection_name is "NA".
                itemView.findViewById<TextView>(R.id.ottPlatformViewAll).setOnClickListener {

                    val bundle = Bundle()
                    bundle.putString("selection_name", "Popular TV Shows")
                    bundle.putString("click_type", "View_All")
                    bundle.putString("section_clicked", "NA")
                    bundle.putString("Platform", "NA")
                    AnalyticsManager.logEvent("TV Shows", bundle, false)

                    val intent = Intent(context, PopularSeriesActivity::class.java)
                    context.startActivity(intent)
                }
            } else {
                recyclerView.adapter = MovSeriesAdapter(context, null, seriesHomePageResponse.seriesGenreList, false)
                itemView.findViewById<TextView>(R.id.sectionTitleTv).text =
                    (seriesHomePageResponse.seriesGenreList[0] as SeriesModel).genreName

                // The genre screen gets a Genre carrying only genre_name under the "GENRE" extra,
                // and the analytics event is sent after startActivity.
                itemView.findViewById<TextView>(R.id.ottPlatformViewAll).setOnClickListener {
                    val genreObj =Genre()
                    genreObj.genre_name =
                        (seriesHomePageResponse.seriesGenreList[0] as SeriesModel).genreName!!
                    val intent = Intent(context, SeriesByGenreActivity::class.java)
                    intent.putExtra("GENRE", genreObj)
                    context.startActivity(intent)

                    val bundle = Bundle()
                    bundle.putString(
                        "selection_name",
                        (seriesHomePageResponse.seriesGenreList[0] as SeriesModel).genreName
                    )
                    bundle.putString("click_type", "View_All")
                    bundle.putString("section_clicked", "NA")
                    bundle.putString("Platform", "NA")
                    AnalyticsManager.logEvent("TV Shows", bundle, false)
                }
            }
        }

        /**
         * The title and "view all" group is hidden, so this row shows only the genre chips.
         */
        fun bindGenreItem(position: Int, seriesHomePageResponse: DynamicSeriesResponseItem) {
            itemView.findViewById<Group>(R.id.itemMoviesPageGrp).visibility = View.GONE
            recyclerView.adapter =
                GenresAdapter(context, seriesHomePageResponse.genreNameList as ArrayList<Genre>, false)
        }
    }

    inner class CarouselViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val sliderView: ViewPager = itemView.findViewById(R.id.sliderViewpager)
        val indicator: CircleIndicator = itemView.findViewById(R.id.indicator)

        /**
         * The indicator is attached after the adapter so it sees the page count, and currentItem
         * is set last because ViewPager ignores a page change while it has no adapter.
         */
        fun bindSliderViewPager(carouselResponse: ArrayList<SeriesModel>, currentBannerPosition: Int) {
            sliderView.adapter = SlidingSeriesAdapter(context, carouselResponse)
            indicator.setViewPager(sliderView)
            sliderView.currentItem = currentBannerPosition
        }
    }

    /**
     * Holds the inline rating prompt; its outcomes either start the Play review flow or drop the
     * row for the rest of the session.
     */
    inner class RatingViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val ratingBar: MaterialRatingBar = itemView.findViewById(R.id.rating_bar)

        fun bindItem() {
            itemView.findViewById<TextView>(R.id.rate).setOnClickListener {
                val rating = ratingBar.rating

                // Ratings of 4.0 or more go to the Play review flow and keep the row until that
                // flow completes. A rating of 3.5 gets a thank-you toast, sets
                // remove_session_rating and removes the row at once.
                if (rating >= 4.0) {
                    sendFirebaseEvent("ratingPopupShown", "true", rating)
                    startInAppReviewFlow(rating)
                } else {
                    sendFirebaseEvent("ratingPopupShown", "false", rating)
                    Toast.makeText(context, "Thanks for the rating!", Toast.LENGTH_SHORT).show()
                    sharedPrefUtil.putBoolean("remove_session_rating", true)
                    removeRatingDialog()
                }
            }

            // "Rate later" sets the same session flag and removes the row without sending an
            // analytics event.
            itemView.findViewById<TextView>(R.id.rate_later).setOnClickListener {
                sharedPrefUtil.putBoolean("remove_session_rating", true)
                removeRatingDialog()
            }
        }
    }

    /**
     * Asset views are registered once when the holder is created, so populateNativeAdView only
     * fills and casts them. The class is nested rather than inner, so it holds no reference to the
     * adapter.
     */
    class UnifiedNativeAdViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        val adView: NativeAdView = view.findViewById(com.calvetec.newsfeedsdk.R.id.ad_view)

        init {
            // Register the view used for each individual asset.
            adView.headlineView = adView.findViewById<TextView>(R.id.ad_headline)
            adView.bodyView = adView.findViewById<TextView>(R.id.ad_body)
            adView.callToActionView =
                adView.findViewById(livetv.movies.freemovies.watchtv.tvshows.R.id.ad_call_to_action)
            adView.iconView = adView.findViewById<ImageView>(R.id.ad_icon)
            adView.advertiserView =
                adView.findViewById(livetv.movies.freemovies.watchtv.tvshows.R.id.ad_advertiser)
        }
    }

    /**
     * The first argument is used as the bundle key and status as its value, so
     * ("ratingPopupShown", "true", 4.5f) gives ratingPopupShown=true and ratingPopupRated="4.5".
     */
    private fun sendFirebaseEvent(ratingPopupStatus: String, status: String, rating: Float) {
        val bundle = Bundle()
        bundle.putString(ratingPopupStatus, status)
        bundle.putString("ratingPopupRated", rating.toString())
        AnalyticsManager.logEvent("Rating", bundle, true)
    }

    /**
     * Both are assigned fresh each time startInAppReviewFlow runs, and nothing reads them before
     * that.
     */
    private lateinit var manager: ReviewManager
    private lateinit var reviewInfo: ReviewInfo

    /**
     * This is a two-step Play review: request a ReviewInfo, then launch the flow with it. Only a
     * completed launch sets rating_submitted and remove_session_rating, logs the event and removes
     * the row. If the request fails, only a toast is shown and the row and flags stay as they
     * were.
     */
    private fun startInAppReviewFlow(rating: Float) {
        manager = ReviewManagerFactory.create(context)
        val request = manager.requestReviewFlow()

        request.addOnCompleteListener { request ->
            if (request.isSuccessful) {
                // We got the ReviewInfo object
                reviewInfo = request.result
                val flow = manager.launchReviewFlow(context, reviewInfo)
                flow.addOnCompleteListener { _ ->
                    // The flow has finished. The API does not indicate whether the user
                    // reviewed or not, or even whether the review dialog was shown. Thus, no
                    // matter the result, we continue our app flow.
                    sharedPrefUtil.putBoolean("rating_submitted", true)
                    sharedPrefUtil.putBoolean("remove_session_rating", true)
                    sendFirebaseEvent("ratingPopupCompleted", "true", rating)
                    removeRatingDialog()
                    Toast.makeText(context, "Rating submitted successfully.", Toast.LENGTH_SHORT).show()
                }
            } else {
                // There was some problem; tell the user.
                Toast.makeText(context, "Something went wrong. Please try again later.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Does nothing unless pos is in range and still points at a rating row. For example, with five
     * rows and the rating row at 3, it removes index 3, notifies the removal and then calls
     * rateDialogClicked(2) on the shared listener if one is set.
     */
    private fun removeRatingDialog() {
        if (pos >= seriesHomeResponse.size || !seriesHomeResponse[pos].ratingBar) return
        seriesHomeResponse.removeAt(pos)
        notifyItemRemoved(pos)
        if (UpdateRateDialogRef.updateRateDialogRef != null) {
            UpdateRateDialogRef.updateRateDialogRef?.rateDialogClicked(2)
        }
    }

    /**
     * Removes whatever row sits at the shared ratetvshows index, without checking ratingBar. An
     * out-of-range index throws, and the exception is caught and printed.
     */
    fun removeRateDialog() {
        try {
            if (UpdateRateDialogRef.ratetvshows != null) {
                seriesHomeResponse.removeAt(UpdateRateDialogRef.ratetvshows!!)
                notifyItemRemoved(UpdateRateDialogRef.ratetvshows!!)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
